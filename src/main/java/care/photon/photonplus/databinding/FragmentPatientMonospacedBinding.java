/*
 * Wraps the view tree of the fragment_patient_monospaced layout, whose root is a ConstraintLayout,
 * and holds typed references to eight of its child views. inflate builds the tree from the layout
 * resource and passes its root to bind. bind looks up each child by id in a fixed order, then
 * either returns a binding with every field set or throws with the first id it could not find.
 * Every public field is final and set once in the private constructor, so callers read views
 * straight off the binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import care.photon.photonplus.R;

public final class FragmentPatientMonospacedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView compose;

  @NonNull
  public final AppCompatTextView locationName;

  @NonNull
  public final AppCompatTextView monospacedText;

  @NonNull
  public final AppCompatImageView moreInformation;

  @NonNull
  public final LinearLayoutCompat navbar;

  @NonNull
  public final AppCompatTextView patientName;

  @NonNull
  public final AppCompatImageView videoChat;

  /**
   * Private so that instances come only from bind, which passes only non-null views. The arguments
   * are positional, so two same-typed views passed in swapped order would still compile but wire
   * the wrong fields.
   */
  private FragmentPatientMonospacedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull AppCompatImageView compose,
      @NonNull AppCompatTextView locationName, @NonNull AppCompatTextView monospacedText,
      @NonNull AppCompatImageView moreInformation, @NonNull LinearLayoutCompat navbar,
      @NonNull AppCompatTextView patientName, @NonNull AppCompatImageView videoChat) {
    this.rootView = rootView;
    this.back = back;
    this.compose = compose;
    this.locationName = locationName;
    this.monospacedText = monospacedText;
    this.moreInformation = moreInformation;
    this.navbar = navbar;
    this.patientName = patientName;
    this.videoChat = videoChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientMonospacedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout params for the root, so the root
    // element's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientMonospacedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as false keeps the returned view as the layout root rather than the
    // parent, which is what bind must receive. Passing parent still lets the root get layout
    // params from it.
    View root = inflater.inflate(R.layout.fragment_patient_monospaced, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientMonospacedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break from any lookup skips the return and lands at the throw below, with id still holding
    // the id that failed.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.compose;
      AppCompatImageView compose = ViewBindings.findChildViewById(rootView, id);
      if (compose == null) {
        break missingId;
      }

      id = R.id.location_name;
      AppCompatTextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.monospaced_text;
      AppCompatTextView monospacedText = ViewBindings.findChildViewById(rootView, id);
      if (monospacedText == null) {
        break missingId;
      }

      id = R.id.more_information;
      AppCompatImageView moreInformation = ViewBindings.findChildViewById(rootView, id);
      if (moreInformation == null) {
        break missingId;
      }

      id = R.id.navbar;
      LinearLayoutCompat navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.patient_name;
      AppCompatTextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.video_chat;
      AppCompatImageView videoChat = ViewBindings.findChildViewById(rootView, id);
      if (videoChat == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPatientMonospacedBinding((ConstraintLayout) rootView, back, compose,
          locationName, monospacedText, moreInformation, navbar, patientName, videoChat);
    }
    // For example, if compose is absent, back has already passed, id is R.id.compose, and its full
    // resource name goes into the message. Lookups after the failing one are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
