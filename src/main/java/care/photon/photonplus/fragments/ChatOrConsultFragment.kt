/*
 * Shows a slide-up panel for starting a chat message. Its dismiss control hides the keyboard and
 * asks the hosting activity to close the panel, and its create control asks the activity to open
 * chat composition.
 */
package care.photon.photonplus.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import care.photon.photonplus.databinding.FragmentChatOrConsultBinding
import care.photon.photonplus.util.hideKeyboard

class ChatOrConsultFragment : RootFragment() {

    private var _binding: FragmentChatOrConsultBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    companion object {
        val TAG = "HomeFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChatOrConsultBinding.inflate(inflater, container, false)
        val root: View = binding.root!!

        binding.dismisser.setOnClickListener {
            hideKeyboard(binding.dismisser)
            _activity.dismissSlideupFragment()
        }

        binding.createChatMessage.setOnClickListener {
            _activity.showChatCompose()
        }

        return root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the fragment does not hold a destroyed view hierarchy.
        _binding = null
    }
}
