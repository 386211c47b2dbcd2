/*
 * Binds the fragment_patient_notification_settings layout to typed fields: a ConstraintLayout
 * root, a dismisser image, location and patient name texts, and a ConstraintLayout navbar. It also
 * binds eleven rows, each pairing a LinearLayoutCompat container with a SwitchCompat. inflate
 * creates the view tree and hands its root to bind, which resolves all 26 child ids one at a time
 * in a fixed order. If every lookup succeeds, bind returns a binding whose public final fields are
 * all non-null; the first lookup that finds nothing stops the walk and throws with that id's
 * resource name.
 */
package care.photon.photonplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import care.photon.photonplus.R;

public final class FragmentPatientNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dismisser;

  @NonNull
  public final AppCompatTextView locationName;

  /**
   * Each row container and its switch are separate views with separate ids. A layout change must
   * keep both ids present, or bind throws for whichever is missing first.
   */
  @NonNull
  public final LinearLayoutCompat myLabOrderResults;

  @NonNull
  public final SwitchCompat myLabOrderResultsSwitch;

  @NonNull
  public final LinearLayoutCompat myRadiologyOrderResults;

  @NonNull
  public final SwitchCompat myRadiologyOrderResultsSwitch;

  /**
   * Typed as ConstraintLayout, unlike the row containers. The layout's navbar element must be that
   * class, since bind assigns the value from findChildViewById to this type.
   */
  @NonNull
  public final ConstraintLayout navbar;

  @NonNull
  public final LinearLayoutCompat newCardiology;

  @NonNull
  public final SwitchCompat newCardiologySwitch;

  @NonNull
  public final LinearLayoutCompat newLabs;

  @NonNull
  public final SwitchCompat newLabsSwitch;

  @NonNull
  public final LinearLayoutCompat newMedia;

  @NonNull
  public final SwitchCompat newMediaSwitch;

  @NonNull
  public final LinearLayoutCompat newRadiology;

  @NonNull
  public final SwitchCompat newRadiologySwitch;

  @NonNull
  public final LinearLayoutCompat newReports;

  @NonNull
  public final SwitchCompat newReportsSwitch;

  @NonNull
  public final LinearLayoutCompat newTranscriptions;

  @NonNull
  public final SwitchCompat newTranscriptionsSwitch;

  @NonNull
  public final LinearLayoutCompat newVitals;

  @NonNull
  public final SwitchCompat newVitalsSwitch;

  @NonNull
  public final LinearLayoutCompat patientAdmit;

  @NonNull
  public final SwitchCompat patientAdmitSwitch;

  @NonNull
  public final LinearLayoutCompat patientDischarge;

  @NonNull
  public final SwitchCompat patientDischargeSwitch;

  /**
   * Last in both the constructor's parameter list and bind's lookup order, so it is checked only
   * after all eleven row pairs have been found.
   */
  @NonNull
  public final AppCompatTextView patientName;

  /**
   * Only bind calls this, after every lookup has returned non-null. Eleven SwitchCompat and eleven
   * LinearLayoutCompat parameters sit side by side, so swapping two of the same type compiles
   * silently and wires a view to the wrong field. Keep the argument order in bind matching this
   * list.
   */
  private FragmentPatientNotificationSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dismisser, @NonNull AppCompatTextView locationName,
      @NonNull LinearLayoutCompat myLabOrderResults,
      @NonNull SwitchCompat myLabOrderResultsSwitch,
      @NonNull LinearLayoutCompat myRadiologyOrderResults,
      @NonNull SwitchCompat myRadiologyOrderResultsSwitch, @NonNull ConstraintLayout navbar,
      @NonNull LinearLayoutCompat newCardiology, @NonNull SwitchCompat newCardiologySwitch,
      @NonNull LinearLayoutCompat newLabs, @NonNull SwitchCompat newLabsSwitch,
      @NonNull LinearLayoutCompat newMedia, @NonNull SwitchCompat newMediaSwitch,
      @NonNull LinearLayoutCompat newRadiology, @NonNull SwitchCompat newRadiologySwitch,
      @NonNull LinearLayoutCompat newReports, @NonNull SwitchCompat newReportsSwitch,
      @NonNull LinearLayoutCompat newTranscriptions,
      @NonNull SwitchCompat newTranscriptionsSwitch, @NonNull LinearLayoutCompat newVitals,
      @NonNull SwitchCompat newVitalsSwitch, @NonNull LinearLayoutCompat patientAdmit,
      @NonNull SwitchCompat patientAdmitSwitch, @NonNull LinearLayoutCompat patientDischarge,
      @NonNull SwitchCompat patientDischargeSwitch, @NonNull AppCompatTextView patientName) {
    this.rootView = rootView;
    this.dismisser = dismisser;
    this.locationName = locationName;
    this.myLabOrderResults = myLabOrderResults;
    this.myLabOrderResultsSwitch = myLabOrderResultsSwitch;
    this.myRadiologyOrderResults = myRadiologyOrderResults;
    this.myRadiologyOrderResultsSwitch = myRadiologyOrderResultsSwitch;
    this.navbar = navbar;
    this.newCardiology = newCardiology;
    this.newCardiologySwitch = newCardiologySwitch;
    this.newLabs = newLabs;
    this.newLabsSwitch = newLabsSwitch;
    this.newMedia = newMedia;
    this.newMediaSwitch = newMediaSwitch;
    this.newRadiology = newRadiology;
    this.newRadiologySwitch = newRadiologySwitch;
    this.newReports = newReports;
    this.newReportsSwitch = newReportsSwitch;
    this.newTranscriptions = newTranscriptions;
    this.newTranscriptionsSwitch = newTranscriptionsSwitch;
    this.newVitals = newVitals;
    this.newVitalsSwitch = newVitalsSwitch;
    this.patientAdmit = patientAdmit;
    this.patientAdmitSwitch = patientAdmitSwitch;
    this.patientDischarge = patientDischarge;
    this.patientDischargeSwitch = patientDischargeSwitch;
    this.patientName = patientName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, cast to ConstraintLayout. It is the root of the inflated
    // tree, not a parent container.
    return rootView;
  }

  @NonNull
  public static FragmentPatientNotificationSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout's root element loses its layout_ attributes and nothing is
    // attached. Suited to callers that place the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientNotificationSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout root itself; with true it would return
    // parent, and bind would search and cast the wrong view. Passing parent still lets the root
    // receive matching layout params.
    View root = inflater.inflate(R.layout.fragment_patient_notification_settings, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. The view is added before bind
      // runs, so it is already in parent if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientNotificationSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any break leaves this block without reaching the return, so control falls through to the
    // throw after it with id set to the lookup that failed.
    missingId: {
      // Lookups run top to bottom and stop at the first null. With two views missing, only the
      // earlier one in this order appears in the exception.
      id = R.id.dismisser;
      AppCompatImageView dismisser = ViewBindings.findChildViewById(rootView, id);
      if (dismisser == null) {
        break missingId;
      }

      id = R.id.location_name;
      AppCompatTextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.my_lab_order_results;
      LinearLayoutCompat myLabOrderResults = ViewBindings.findChildViewById(rootView, id);
      if (myLabOrderResults == null) {
        break missingId;
      }

      // findChildViewById searches the children of rootView, not rootView itself, so these ids
      // must belong to views inside the root.
      id = R.id.my_lab_order_results_switch;
      SwitchCompat myLabOrderResultsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (myLabOrderResultsSwitch == null) {
        break missingId;
      }

      id = R.id.my_radiology_order_results;
      LinearLayoutCompat myRadiologyOrderResults = ViewBindings.findChildViewById(rootView, id);
      if (myRadiologyOrderResults == null) {
        break missingId;
      }

      id = R.id.my_radiology_order_results_switch;
      SwitchCompat myRadiologyOrderResultsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (myRadiologyOrderResultsSwitch == null) {
        break missingId;
      }

      // If the navbar element is some other view class, the assignment to ConstraintLayout throws
      // ClassCastException here rather than returning null, and the missing-view message is not
      // produced.
      id = R.id.navbar;
      ConstraintLayout navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.new_cardiology;
      LinearLayoutCompat newCardiology = ViewBindings.findChildViewById(rootView, id);
      if (newCardiology == null) {
        break missingId;
      }

      id = R.id.new_cardiology_switch;
      SwitchCompat newCardiologySwitch = ViewBindings.findChildViewById(rootView, id);
      if (newCardiologySwitch == null) {
        break missingId;
      }

      id = R.id.new_labs;
      LinearLayoutCompat newLabs = ViewBindings.findChildViewById(rootView, id);
      if (newLabs == null) {
        break missingId;
      }

      id = R.id.new_labs_switch;
      SwitchCompat newLabsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (newLabsSwitch == null) {
        break missingId;
      }

      id = R.id.new_media;
      LinearLayoutCompat newMedia = ViewBindings.findChildViewById(rootView, id);
      if (newMedia == null) {
        break missingId;
      }

      id = R.id.new_media_switch;
      SwitchCompat newMediaSwitch = ViewBindings.findChildViewById(rootView, id);
      if (newMediaSwitch == null) {
        break missingId;
      }

      id = R.id.new_radiology;
      LinearLayoutCompat newRadiology = ViewBindings.findChildViewById(rootView, id);
      if (newRadiology == null) {
        break missingId;
      }

      id = R.id.new_radiology_switch;
      SwitchCompat newRadiologySwitch = ViewBindings.findChildViewById(rootView, id);
      if (newRadiologySwitch == null) {
        break missingId;
      }

      id = R.id.new_reports;
      LinearLayoutCompat newReports = ViewBindings.findChildViewById(rootView, id);
      if (newReports == null) {
        break missingId;
      }

      id = R.id.new_reports_switch;
      SwitchCompat newReportsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (newReportsSwitch == null) {
        break missingId;
      }

      id = R.id.new_transcriptions;
      LinearLayoutCompat newTranscriptions = ViewBindings.findChildViewById(rootView, id);
      if (newTranscriptions == null) {
        break missingId;
      }

      id = R.id.new_transcriptions_switch;
      SwitchCompat newTranscriptionsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (newTranscriptionsSwitch == null) {
        break missingId;
      }

      id = R.id.new_vitals;
      LinearLayoutCompat newVitals = ViewBindings.findChildViewById(rootView, id);
      if (newVitals == null) {
        break missingId;
      }

      id = R.id.new_vitals_switch;
      SwitchCompat newVitalsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (newVitalsSwitch == null) {
        break missingId;
      }

      id = R.id.patient_admit;
      LinearLayoutCompat patientAdmit = ViewBindings.findChildViewById(rootView, id);
      if (patientAdmit == null) {
        break missingId;
      }

      id = R.id.patient_admit_switch;
      SwitchCompat patientAdmitSwitch = ViewBindings.findChildViewById(rootView, id);
      if (patientAdmitSwitch == null) {
        break missingId;
      }

      id = R.id.patient_discharge;
      LinearLayoutCompat patientDischarge = ViewBindings.findChildViewById(rootView, id);
      if (patientDischarge == null) {
        break missingId;
      }

      // The id is reassigned before each lookup, never after, so at a break it always names the
      // view just searched for.
      id = R.id.patient_discharge_switch;
      SwitchCompat patientDischargeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (patientDischargeSwitch == null) {
        break missingId;
      }

      id = R.id.patient_name;
      AppCompatTextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      // Reached only when all 26 lookups are non-null. The cast on rootView requires the layout
      // root to be a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentPatientNotificationSettingsBinding((ConstraintLayout) rootView, dismisser,
          locationName, myLabOrderResults, myLabOrderResultsSwitch, myRadiologyOrderResults,
          myRadiologyOrderResultsSwitch, navbar, newCardiology, newCardiologySwitch, newLabs,
          newLabsSwitch, newMedia, newMediaSwitch, newRadiology, newRadiologySwitch, newReports,
          newReportsSwitch, newTranscriptions, newTranscriptionsSwitch, newVitals, newVitalsSwitch,
          patientAdmit, patientAdmitSwitch, patientDischarge, patientDischargeSwitch, patientName);
    }
    // For example, if the patient_admit_switch lookup returns null, the 22 earlier ones have
    // passed and id is R.id.patient_admit_switch. getResourceName turns it into the
    // package-qualified name used in the message, and patientDischarge and later views are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
