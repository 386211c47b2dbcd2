/*
 * Shows the terms page in a web view. Tapping accept records acceptance in shared preferences and
 * navigates to the home screen. The binding exists only between onCreateView and onDestroyView.
 */
package care.photon.photonplus.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import care.photon.photonplus.R
import care.photon.photonplus.databinding.FragmentTermsBinding
import care.photon.photonplus.util.AppConstants
import care.photon.photonplus.util.NetworkingConstants

class TermsFragment: RootFragment() {
	companion object {
		val TAG: String = "NetworkInvite"
	}

	private var _binding: FragmentTermsBinding? = null
	/**
	 * Reading this after onDestroyView has cleared _binding throws.
	 */
	private val binding get() = _binding!!

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		_binding = FragmentTermsBinding.inflate(inflater, container, false)
		val view = binding.root
		// The address is the base URL and the terms path joined with a slash.
		binding.termsWebview.loadUrl(String.format("%s/%s", NetworkingConstants.BASE_URL, AppConstants.TERMS_HTML))
		binding.acceptTerms.setOnClickListener {
			preference.sharedPrefs.edit().putBoolean("accept_tou", true).apply()
			_activity.navigate(R.id.action_termsFragment_to_homeFragment)
		}
		return view
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}
}
