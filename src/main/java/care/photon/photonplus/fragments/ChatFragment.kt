/*
 * Lists chat threads, refetching them on start, on pull-to-refresh, on a new push or on an update
 * request. fetchThreads shows a spinner and asks the activity to fetch. Results arrive through the
 * thread LiveData of the activity's shared chat view model, whose observer rebuilds the list and
 * hides the spinner.
 */
package care.photon.photonplus.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.Observer
import care.photon.photonplus.adapters.ChatThreadAdapter
import care.photon.photonplus.databinding.FragmentChatBinding
import care.photon.photonplus.models.chat.ChatThread

class ChatFragment : RootFragment() {
    private var _binding: FragmentChatBinding? = null
    private val binding get() = _binding!!
    val viewModel by lazy {
        _activity.chatViewModel
    }

    companion object {
        val TAG: String = "HomeFragment"
    }

    /**
     * Null push maps are ignored; any other map triggers a refetch.
     */
    val lastPushObserver by lazy {
        Observer<Map<String, String>?> {
            if(it != null) {
                fetchThreads()
            }
        }
    }

    private val updateObserver by lazy {
        // Any value, null included, triggers a refetch.
        Observer<Long?> {
            fetchThreads()
        }
    }

    fun fetchThreads() {
        binding.loading.visibility = View.VISIBLE
        _activity.fetchChatThreads()
    }

    private val threadsObserver by lazy {
        Observer<List<ChatThread>> {
            binding.swipeRefresh.isRefreshing = false
            threadsUpdated()
        }
    }

    /**
     * Reads viewModel.threads rather than the observed value, and builds a new layout manager and
     * adapter on each update.
     */
    fun threadsUpdated() {
        val chatThreads = binding.chatThreads
        chatThreads.layoutManager = LinearLayoutManager(_activity)
        chatThreads.adapter = ChatThreadAdapter(viewModel.threads, _activity)
        binding.loading.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChatBinding.inflate(inflater, container, false)
        // The activity, not the view, is the owner, so these observers outlive the view. If the
        // LiveData already hold values, the observers may fire here as well as in the fetch below.
        _activity.patientViewModel._requestUpdate.observe(_activity, updateObserver)
        _activity.photonApplication.lastPush.observe(_activity, lastPushObserver)
        viewModel._threads.observe(_activity, threadsObserver)

        binding.swipeRefresh.setOnRefreshListener {
            fetchThreads()
        }

        binding.composeChat.setOnClickListener {
            _activity.showChatCompose(true)
        }

        fetchThreads()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _activity.photonApplication.lastPush.removeObserver(lastPushObserver)
        _activity.patientViewModel._requestUpdate.removeObserver(updateObserver)
        // Removed before the binding is nulled because each observer touches binding and would
        // throw once it is null.
        viewModel._threads.removeObserver(threadsObserver)
        _binding = null
    }
}
