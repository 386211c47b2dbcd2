/*
 * Binds the views of the fragment_patient_home layout to typed fields, so callers reach them
 * without their own findViewById calls. The layout's views fall into eleven LinearLayoutCompat
 * containers and eleven status_indicator views held as plain View. Either inflate overload
 * inflates the layout and passes the root to bind. Bind finds all twenty-two by id and gives them,
 * with the root cast to ConstraintLayout, to the private constructor. The binding holds only these
 * final references, and getRoot returns the bound root. Any absent id makes bind throw, so no
 * partial binding is ever returned.
 */
package care.photon.photonplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import care.photon.photonplus.R;

/**
 * Instances come only from bind, which tests every lookup for null before constructing, so all
 * twenty-two public fields of a returned binding are non-null.
 */
public final class FragmentPatientHomeBinding implements ViewBinding {
  /**
   * The inflated layout's root; the ViewBinding interface exposes it through getRoot, and bind's
   * cast fixes its type as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat allergies;

  @NonNull
  public final LinearLayoutCompat cardiology;

  @NonNull
  public final LinearLayoutCompat demographics;

  /**
   * Its id is home_medications, which sorts after demographics and before labs; that position
   * matters only for which id a missing-view error reports.
   */
  @NonNull
  public final LinearLayoutCompat homeMedications;

  @NonNull
  public final LinearLayoutCompat labs;

  @NonNull
  public final LinearLayoutCompat pastMedicalHistory;

  @NonNull
  public final LinearLayoutCompat pastSurgicalHistory;

  @NonNull
  public final LinearLayoutCompat radiology;

  @NonNull
  public final LinearLayoutCompat socialHistory;

  /**
   * The status_indicator fields are typed as plain View, so bind checks only that a view with each
   * id exists, whatever its class.
   */
  @NonNull
  public final View statusIndicatorAllergies;

  @NonNull
  public final View statusIndicatorCardiology;

  @NonNull
  public final View statusIndicatorDemographics;

  @NonNull
  public final View statusIndicatorLabs;

  /**
   * The id here is status_indicator_medication, not status_indicator_home_medications; bind looks
   * up exactly this name.
   */
  @NonNull
  public final View statusIndicatorMedication;

  @NonNull
  public final View statusIndicatorPastMedicalHistory;

  @NonNull
  public final View statusIndicatorRadiology;

  @NonNull
  public final View statusIndicatorSocialHistory;

  @NonNull
  public final View statusIndicatorSurgicalHistory;

  @NonNull
  public final View statusIndicatorTranscriptions;

  @NonNull
  public final View statusIndicatorVitals;

  /**
   * The transcriptions and vitals containers sort after every status_indicator id, so their
   * lookups come last in bind.
   */
  @NonNull
  public final LinearLayoutCompat transcriptions;

  @NonNull
  public final LinearLayoutCompat vitals;

  /**
   * Private, so bind is the only way to build an instance; it assigns each argument unchecked and
   * relies on bind's earlier null tests.
   */
  private FragmentPatientHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat allergies, @NonNull LinearLayoutCompat cardiology,
      @NonNull LinearLayoutCompat demographics, @NonNull LinearLayoutCompat homeMedications,
      @NonNull LinearLayoutCompat labs, @NonNull LinearLayoutCompat pastMedicalHistory,
      @NonNull LinearLayoutCompat pastSurgicalHistory, @NonNull LinearLayoutCompat radiology,
      @NonNull LinearLayoutCompat socialHistory, @NonNull View statusIndicatorAllergies,
      @NonNull View statusIndicatorCardiology, @NonNull View statusIndicatorDemographics,
      @NonNull View statusIndicatorLabs, @NonNull View statusIndicatorMedication,
      @NonNull View statusIndicatorPastMedicalHistory, @NonNull View statusIndicatorRadiology,
      @NonNull View statusIndicatorSocialHistory, @NonNull View statusIndicatorSurgicalHistory,
      @NonNull View statusIndicatorTranscriptions, @NonNull View statusIndicatorVitals,
      @NonNull LinearLayoutCompat transcriptions, @NonNull LinearLayoutCompat vitals) {
    this.rootView = rootView;
    this.allergies = allergies;
    this.cardiology = cardiology;
    this.demographics = demographics;
    this.homeMedications = homeMedications;
    this.labs = labs;
    this.pastMedicalHistory = pastMedicalHistory;
    this.pastSurgicalHistory = pastSurgicalHistory;
    this.radiology = radiology;
    this.socialHistory = socialHistory;
    this.statusIndicatorAllergies = statusIndicatorAllergies;
    this.statusIndicatorCardiology = statusIndicatorCardiology;
    this.statusIndicatorDemographics = statusIndicatorDemographics;
    this.statusIndicatorLabs = statusIndicatorLabs;
    this.statusIndicatorMedication = statusIndicatorMedication;
    this.statusIndicatorPastMedicalHistory = statusIndicatorPastMedicalHistory;
    this.statusIndicatorRadiology = statusIndicatorRadiology;
    this.statusIndicatorSocialHistory = statusIndicatorSocialHistory;
    this.statusIndicatorSurgicalHistory = statusIndicatorSurgicalHistory;
    this.statusIndicatorTranscriptions = statusIndicatorTranscriptions;
    this.statusIndicatorVitals = statusIndicatorVitals;
    this.transcriptions = transcriptions;
    this.vitals = vitals;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build LayoutParams from; the root's
   * layout_ attributes are not applied and it stays detached.
   */
  @NonNull
  public static FragmentPatientHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls inflate with attachToRoot false even when attachToParent is true, so the returned view
   * is the layout root rather than parent. The root is added by hand afterwards, and parent is
   * still passed so its LayoutParams apply. A true attachToParent needs a non-null parent, as
   * addView is called on it directly.
   */
  @NonNull
  public static FragmentPatientHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_patient_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id in id, and lookups run in alphabetical order of id name, so a
   * break leaves id naming the first absent view. All nine containers from allergies to
   * social_history come before the eleven indicators. For example, if both vitals and
   * status_indicator_vitals are missing, the error names status_indicator_vitals because it sorts
   * first.
   */
  @NonNull
  public static FragmentPatientHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.allergies;
      // The generic result is cast to LinearLayoutCompat at this assignment, so a view of another
      // class with this id throws ClassCastException instead of reaching the missing-view error.
      LinearLayoutCompat allergies = ViewBindings.findChildViewById(rootView, id);
      if (allergies == null) {
        break missingId;
      }

      id = R.id.cardiology;
      LinearLayoutCompat cardiology = ViewBindings.findChildViewById(rootView, id);
      if (cardiology == null) {
        break missingId;
      }

      id = R.id.demographics;
      LinearLayoutCompat demographics = ViewBindings.findChildViewById(rootView, id);
      if (demographics == null) {
        break missingId;
      }

      id = R.id.home_medications;
      LinearLayoutCompat homeMedications = ViewBindings.findChildViewById(rootView, id);
      if (homeMedications == null) {
        break missingId;
      }

      id = R.id.labs;
      LinearLayoutCompat labs = ViewBindings.findChildViewById(rootView, id);
      if (labs == null) {
        break missingId;
      }

      id = R.id.past_medical_history;
      LinearLayoutCompat pastMedicalHistory = ViewBindings.findChildViewById(rootView, id);
      if (pastMedicalHistory == null) {
        break missingId;
      }

      id = R.id.past_surgical_history;
      LinearLayoutCompat pastSurgicalHistory = ViewBindings.findChildViewById(rootView, id);
      if (pastSurgicalHistory == null) {
        break missingId;
      }

      id = R.id.radiology;
      LinearLayoutCompat radiology = ViewBindings.findChildViewById(rootView, id);
      if (radiology == null) {
        break missingId;
      }

      id = R.id.social_history;
      LinearLayoutCompat socialHistory = ViewBindings.findChildViewById(rootView, id);
      if (socialHistory == null) {
        break missingId;
      }

      id = R.id.status_indicator_allergies;
      // A View target accepts any class, so this and the other indicator lookups fail only when
      // the id is absent.
      View statusIndicatorAllergies = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicatorAllergies == null) {
        break missingId;
      }

      id = R.id.status_indicator_cardiology;
      View statusIndicatorCardiology = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicatorCardiology == null) {
        break missingId;
      }

      id = R.id.status_indicator_demographics;
      View statusIndicatorDemographics = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicatorDemographics == null) {
        break missingId;
      }

      id = R.id.status_indicator_labs;
      View statusIndicatorLabs = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicatorLabs == null) {
        break missingId;
      }

      id = R.id.status_indicator_medication;
      View statusIndicatorMedication = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicatorMedication == null) {
        break missingId;
      }

      id = R.id.status_indicator_past_medical_history;
      View statusIndicatorPastMedicalHistory = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicatorPastMedicalHistory == null) {
        break missingId;
      }

      id = R.id.status_indicator_radiology;
      View statusIndicatorRadiology = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicatorRadiology == null) {
        break missingId;
      }

      id = R.id.status_indicator_social_history;
      View statusIndicatorSocialHistory = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicatorSocialHistory == null) {
        break missingId;
      }

      id = R.id.status_indicator_surgical_history;
      View statusIndicatorSurgicalHistory = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicatorSurgicalHistory == null) {
        break missingId;
      }

      id = R.id.status_indicator_transcriptions;
      View statusIndicatorTranscriptions = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicatorTranscriptions == null) {
        break missingId;
      }

      id = R.id.status_indicator_vitals;
      View statusIndicatorVitals = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicatorVitals == null) {
        break missingId;
      }

      id = R.id.transcriptions;
      LinearLayoutCompat transcriptions = ViewBindings.findChildViewById(rootView, id);
      if (transcriptions == null) {
        break missingId;
      }

      id = R.id.vitals;
      LinearLayoutCompat vitals = ViewBindings.findChildViewById(rootView, id);
      if (vitals == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeed; the root must itself be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentPatientHomeBinding((ConstraintLayout) rootView, allergies, cardiology,
          demographics, homeMedications, labs, pastMedicalHistory, pastSurgicalHistory, radiology,
          socialHistory, statusIndicatorAllergies, statusIndicatorCardiology,
          statusIndicatorDemographics, statusIndicatorLabs, statusIndicatorMedication,
          statusIndicatorPastMedicalHistory, statusIndicatorRadiology, statusIndicatorSocialHistory,
          statusIndicatorSurgicalHistory, statusIndicatorTranscriptions, statusIndicatorVitals,
          transcriptions, vitals);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in something like id/status_indicator_labs.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked and is raised only after the view search has stopped, so
    // callers of either inflate overload see it with no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
