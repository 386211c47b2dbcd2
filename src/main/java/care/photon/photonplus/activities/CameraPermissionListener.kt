/*
 * Handles the result of a Dexter request for several camera-related permissions. When every
 * permission is granted, it asks the RootActivity to open the camera. Otherwise it explains the
 * denial with red snackbars anchored to the given view. The rationale text is read from a shared
 * Ref.ObjectRef each time a snackbar is built, so a value set after construction is still shown.
 */
package care.photon.photonplus.activities

import android.view.View

import androidx.core.content.ContextCompat

import care.photon.photonplus.R
import care.photon.photonplus.util._e

import com.google.android.material.snackbar.Snackbar
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import kotlin.jvm.internal.Ref

class CameraPermissionListener constructor(private val view: View, private val rationale: Ref.ObjectRef<String>, private val activity: RootActivity) : MultiplePermissionsListener {

  /**
   * Shows the rationale first, then continues the request so the permission dialog still goes
   * ahead.
   */
  override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>?, token: PermissionToken?) {
    Snackbar.make(view, rationale.element, Snackbar.LENGTH_SHORT)
      .setBackgroundTint(ContextCompat.getColor(activity, R.color.red))
      .setTextColor(ContextCompat.getColor(activity, R.color.white))
      .setAnchorView(view)
      .show()
    token?.continuePermissionRequest()
  }

  override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
    if (report?.areAllPermissionsGranted() == true) {
      _e(this, "Should open camera")
      activity.openCamera()
    } else {
      _e(this, "Should open permissions")
      // Builds one snackbar for each permanently denied permission and names it in the message. A
      // null report skips this loop.
      if (report?.deniedPermissionResponses != null)
        for (i in report.deniedPermissionResponses)
          if (i.isPermanentlyDenied)
            Snackbar.make(
              view,
              "${i.permissionName} has been permanently denied. Allow this permission in your Settings to use the Camera.",
              Snackbar.LENGTH_SHORT
            )
              .setBackgroundTint(ContextCompat.getColor(activity, R.color.red))
              .setTextColor(ContextCompat.getColor(activity, R.color.white))
              .setAnchorView(view)
              .show()

      // The rationale is repeated only when no permission is permanently denied. With a null
      // report the check gives null rather than false, so no snackbar is shown.
      if (report?.isAnyPermissionPermanentlyDenied == false)
        Snackbar.make(
          view,
          rationale.element,
          Snackbar.LENGTH_SHORT
        )
          .setBackgroundTint(ContextCompat.getColor(activity, R.color.red))
          .setTextColor(ContextCompat.getColor(activity, R.color.white))
          .setAnchorView(view)
          .show()
    }
  }

}
