/*
 * Shows a user's pending network invitations and lets them accept or decline one location at a
 * time through a sliding popup card. onCreateView inflates the binding and fills the list from the
 * activity's current user. Each location view receives this fragment, and showPopupView wires the
 * accept and decline buttons to the chosen location. Either button sends an update request, then
 * logs in again with the same apiToken to get the refreshed user. That user replaces the
 * activity's currentUser, and the fragment then either navigates home when no invites remain or
 * closes the card and rebuilds the list.
 */
package care.photon.photonplus.fragments

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import care.photon.photonplus.R
import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.components.NetworkHeaderView
import care.photon.photonplus.components.NetworkInviteView
import care.photon.photonplus.databinding.FragmentNetworkInvitesBinding
import care.photon.photonplus.models.security.Location
import care.photon.photonplus.models.security.User
import care.photon.photonplus.net.Api
import care.photon.photonplus.util.getToPx
import java.io.Serializable

class NetworkInviteFragment : RootFragment() {
    private var _binding: FragmentNetworkInvitesBinding? = null;
    /**
     * Non-null view of _binding; the !! throws if it is read before onCreateView or after
     * onDestroyView, so view access belongs between those two calls.
     */
    private val binding get() = _binding!!

    companion object {
        val TAG = "NetworkInvite"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNetworkInvitesBinding.inflate(inflater, container, false)
        val view = binding.root
        // A null user, or one with no invites, leaves the container empty.
        reloadInvites(get_activity().currentUser)
        return view
    }

    fun closePopupView()
    {
        // Slides the card back down by 310.getToPx() from the resting translationY of 0 that
        // showPopupView sets, using the same 300 ms overshoot animation.
        binding.approveOrDeclineCard.animate().translationY(310.getToPx())
            .setDuration(300)
            .setUpdateListener {

            }
            .setInterpolator(OvershootInterpolator())
            .start();

        // Hiding the dismiss overlay stops taps outside the card from reaching its listener while
        // the card is closed.
        binding.dismissClick.visibility = View.GONE
        // RESET undoes the DOWN animation that showPopupView applies to the scroll view.
        get_activity().animateContainer(RootActivity.AnimationDirection.RESET,              binding.networksScrollview)

    }
    fun showPopupView(network: Location?)
    {
        // The click handlers disable both buttons while a response is pending, so both must be
        // enabled again each time the card opens.
        binding.accept.isEnabled = true
        binding.decline.isEnabled = true
        binding.dismissClick.visibility = View.VISIBLE
        binding.dismissClick.setOnClickListener {
            closePopupView()
        }
        binding.approveLocationName.setText(network?.name ?: "")
        // Listeners are replaced on every call, so each handler acts on the network passed to the
        // most recent showPopupView.
        binding.accept.setOnClickListener {
            binding.accept.isEnabled = false
            binding.decline.isEnabled = false
            // Sends IsAccepted 1 for this location; the decline path below is identical except
            // that its request sends 0.
            val request = AcceptNetworkInviteRequest(network)
            Api.updateUser(request, apiToken, Looper.getMainLooper(), {error ->
                closePopupView()
                get_activity().showSnackbar("Error responding to Network Invitation. Please try again later or contact support.")
            }, {response ->
                Api.login(apiToken, Looper.getMainLooper(), {error ->
                    closePopupView()
                    get_activity().showSnackbar("Error responding to Network Invitation. Please try again later or contact support.")
                }) {user ->
                    get_activity()?.currentUser = user
                    // With no invites left, the screen goes home; otherwise the card closes and
                    // the list is rebuilt from the fresh user. For example, if one invite remains,
                    // its header and locations are shown again.
                    if(user.inviteNetworks.size == 0) {
                        val bundle = Bundle()
                        bundle.putSerializable("currentUser", currentUser as Serializable?)
                        get_activity().navigate(R.id.action_networkInviteFragment_to_homeFragment, bundle)
                    } else {
                        closePopupView()
                        reloadInvites(user)
                    }
                }
            })
        }
        binding.decline.setOnClickListener {
            binding.accept.isEnabled = false
            binding.decline.isEnabled = false
            val request = DeclineNetworkInviteRequest(network)
            Api.updateUser(request, apiToken, Looper.getMainLooper(), {error ->
                closePopupView()
                get_activity().showSnackbar("Error responding to Network Invitation. Please try again later or contact support.")
            }, {response ->
                Api.login(apiToken, Looper.getMainLooper(), {error ->
                    closePopupView()
                    get_activity().showSnackbar("Error responding to Network Invitation. Please try again later or contact support.")
                }) {user ->
                    get_activity()?.currentUser = user
                    if (user.inviteNetworks.size == 0) {
                        val bundle = Bundle()
                        bundle.putSerializable("currentUser", currentUser as Serializable?)
                        get_activity().navigate(
                            R.id.action_networkInviteFragment_to_homeFragment,
                            bundle
                        )
                    } else {
                        closePopupView()
                        reloadInvites(user)
                    }
                }
            })
        }
        get_activity().animateContainer(RootActivity.AnimationDirection.DOWN,              binding.networksScrollview)


        // A translationY of 0 is the card's open position; closePopupView moves it back down.
        binding.approveOrDeclineCard.animate().translationY(0F)
            .setDuration(300)
            .setUpdateListener {

            }
            .setInterpolator(OvershootInterpolator())
            .start();
    }


    // The user is passed in, as currentUser is set by posting and still reads the old user here.
    private fun reloadInvites(user: User?) {
        // Clearing first keeps a rebuild from appending duplicates of the previous list.
        binding.networkInviteContainer.removeAllViews()
        // Each network adds one header and then one view per location, so two networks with 3 and
        // 1 locations produce 6 child views.
        user?.inviteNetworks?.forEach { network ->
            val networkHeader = NetworkHeaderView(get_activity())
            networkHeader.currentNetwork = network
            binding.networkInviteContainer.addView(networkHeader)
            network.locations.forEach { location ->
                val networkView: NetworkInviteView = NetworkInviteView(get_activity(), this)
                networkView.currentLocation = location
                binding.networkInviteContainer.addView(networkView)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment no longer holds the destroyed view hierarchy.
        _binding = null
    }

}
