package care.photon.photonplus.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Holds the Microsoft sign-in state of STEWARD mode; that sign-in service is not part of this build.
 */
class MSALViewModel : ViewModel()
