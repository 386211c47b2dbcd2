/*
 * Binds the cell_patient_list layout to typed fields for eight child views and its root
 * ConstraintLayout. Either inflate overload inflates the layout and passes the result to bind, or
 * a caller passes an existing view to bind directly. bind finds each child by id in a fixed order
 * and only then calls the private constructor, so a returned binding never has a null field. The
 * first id that cannot be found ends binding with a NullPointerException naming that id.
 */
package care.photon.photonplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import care.photon.photonplus.R;

public final class CellPatientListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View breaker;

  @NonNull
  public final AppCompatTextView chiefComplaint;

  @NonNull
  public final AppCompatImageView notificationIcon;

  @NonNull
  public final AppCompatTextView notificationText;

  @NonNull
  public final AppCompatTextView patientDetails;

  @NonNull
  public final AppCompatTextView patientName;

  @NonNull
  public final ConstraintLayout patientNotificationChip;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View statusIndicator;

  /**
   * Only bind calls this, and only after every argument has passed its null check.
   */
  private CellPatientListBinding(@NonNull ConstraintLayout rootView, @NonNull View breaker,
      @NonNull AppCompatTextView chiefComplaint, @NonNull AppCompatImageView notificationIcon,
      @NonNull AppCompatTextView notificationText, @NonNull AppCompatTextView patientDetails,
      @NonNull AppCompatTextView patientName,
      @NonNull ConstraintLayout patientNotificationChip, @NonNull View statusIndicator) {
    this.rootView = rootView;
    this.breaker = breaker;
    this.chiefComplaint = chiefComplaint;
    this.notificationIcon = notificationIcon;
    this.notificationText = notificationText;
    this.patientDetails = patientDetails;
    this.patientName = patientName;
    this.patientNotificationChip = patientNotificationChip;
    this.statusIndicator = statusIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellPatientListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root has no container layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellPatientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false and attaches manually below; attachToParent true
    // with a null parent fails on addView with a NullPointerException.
    View root = inflater.inflate(R.layout.cell_patient_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellPatientListBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error code after the block knows which id failed.
    int id;
    // Any null lookup breaks straight to the throw. For example, if patient_name is absent, the
    // five earlier lookups succeed, id equals R.id.patient_name at the break, and that name
    // appears in the message.
    missingId: {
      id = R.id.breaker;
      View breaker = ViewBindings.findChildViewById(rootView, id);
      if (breaker == null) {
        break missingId;
      }

      id = R.id.chief_complaint;
      AppCompatTextView chiefComplaint = ViewBindings.findChildViewById(rootView, id);
      if (chiefComplaint == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      AppCompatImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notification_text;
      AppCompatTextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.patient_details;
      AppCompatTextView patientDetails = ViewBindings.findChildViewById(rootView, id);
      if (patientDetails == null) {
        break missingId;
      }

      id = R.id.patient_name;
      AppCompatTextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.patient_notification_chip;
      ConstraintLayout patientNotificationChip = ViewBindings.findChildViewById(rootView, id);
      if (patientNotificationChip == null) {
        break missingId;
      }

      id = R.id.status_indicator;
      View statusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicator == null) {
        break missingId;
      }

      // Casting the root throws a ClassCastException if the layout root is of another type.
      return new CellPatientListBinding((ConstraintLayout) rootView, breaker, chiefComplaint,
          notificationIcon, notificationText, patientDetails, patientName, patientNotificationChip,
          statusIndicator);
    }
    // Converts the failed int id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
