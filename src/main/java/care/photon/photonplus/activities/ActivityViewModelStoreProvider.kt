/*
 * Returns the activity's own ViewModelStore on each call, so view models created through it are
 * held in that store.
 */
package care.photon.photonplus.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider constructor(private val activity: ComponentActivity) : () -> ViewModelStore {

  override fun invoke(): ViewModelStore {
    return activity.viewModelStore
  }
}
