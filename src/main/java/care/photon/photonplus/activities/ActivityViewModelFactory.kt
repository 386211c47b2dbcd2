/*
 * Hands out the activity's default ViewModelProvider.Factory on each call, so the factory can be
 * passed around as a function.
 */
package care.photon.photonplus.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory constructor(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

  override fun invoke(): ViewModelProvider.Factory {
    return activity.defaultViewModelProviderFactory
  }

}
