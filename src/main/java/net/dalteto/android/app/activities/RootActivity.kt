package net.dalteto.android.app.activities

import android.os.Bundle
import com.google.firebase.installations.FirebaseInstallations

class RootActivity : care.photon.photonplus.activities.RootActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first; Android throws SuperNotCalledException if the base onCreate is skipped.
        super.onCreate(savedInstanceState)
        // Requests the Firebase installation ID; the returned value is not used.
        FirebaseInstallations.getInstance().id.addOnSuccessListener { }
    }
}
