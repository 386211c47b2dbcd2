/*
 * Binds the views of the fragment_patient_flipbook layout to typed fields, so callers reach them
 * without their own findViewById calls. Both inflate overloads inflate that layout and pass its
 * root to bind. Bind finds twenty-two required child views by id in a fixed order and hands them,
 * with the root cast to ConstraintLayout, to the private constructor. The binding keeps no state
 * beyond those final references, and getRoot returns the bound root. A missing id makes bind throw
 * instead of returning a binding with gaps.
 */
package care.photon.photonplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import care.photon.photonplus.R;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.ortiz.touchview.TouchImageView;

/**
 * Built only through bind, which checks each view for null first, so every field of a returned
 * instance is non-null for its whole life.
 */
public final class FragmentPatientFlipbookBinding implements ViewBinding {
  /**
   * The root from the inflated layout, exposed only through getRoot as the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView compose;

  @NonNull
  public final RecyclerView folderList;

  @NonNull
  public final ConstraintLayout footer;

  /**
   * Declared as plain View, so bind accepts a view of any class carrying this id; only its
   * presence is checked.
   */
  @NonNull
  public final View footerBackground;

  @NonNull
  public final AppCompatImageView forward;

  @NonNull
  public final AppCompatImageView fullscreen;

  @NonNull
  public final CircularProgressIndicator loading;

  @NonNull
  public final AppCompatTextView locationName;

  @NonNull
  public final AppCompatImageView moreInformation;

  @NonNull
  public final LinearLayoutCompat navbar;

  @NonNull
  public final AppCompatTextView patientName;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final LinearLayoutCompat playbackControls;

  /**
   * Typed as TouchImageView from the com.ortiz.touchview library, so the layout must put that
   * class, or a subclass, under this id.
   */
  @NonNull
  public final TouchImageView playbackView;

  @NonNull
  public final AppCompatButton report;

  @NonNull
  public final AppCompatImageView rewind;

  /**
   * Typed as the Material Components Slider; a view of another class with this id fails the cast
   * in bind.
   */
  @NonNull
  public final Slider scrubber;

  @NonNull
  public final AppCompatTextView studyDate;

  @NonNull
  public final ConstraintLayout studyInformation;

  @NonNull
  public final AppCompatTextView studyName;

  @NonNull
  public final RecyclerView xrayFeed;

  /**
   * Private, so outside code must go through bind; it copies each argument into its field without
   * checks and relies on bind's prior null tests.
   */
  private FragmentPatientFlipbookBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull AppCompatImageView compose,
      @NonNull RecyclerView folderList, @NonNull ConstraintLayout footer,
      @NonNull View footerBackground, @NonNull AppCompatImageView forward,
      @NonNull AppCompatImageView fullscreen, @NonNull CircularProgressIndicator loading,
      @NonNull AppCompatTextView locationName, @NonNull AppCompatImageView moreInformation,
      @NonNull LinearLayoutCompat navbar, @NonNull AppCompatTextView patientName,
      @NonNull AppCompatImageView play, @NonNull LinearLayoutCompat playbackControls,
      @NonNull TouchImageView playbackView, @NonNull AppCompatButton report,
      @NonNull AppCompatImageView rewind, @NonNull Slider scrubber,
      @NonNull AppCompatTextView studyDate, @NonNull ConstraintLayout studyInformation,
      @NonNull AppCompatTextView studyName, @NonNull RecyclerView xrayFeed) {
    this.rootView = rootView;
    this.back = back;
    this.compose = compose;
    this.folderList = folderList;
    this.footer = footer;
    this.footerBackground = footerBackground;
    this.forward = forward;
    this.fullscreen = fullscreen;
    this.loading = loading;
    this.locationName = locationName;
    this.moreInformation = moreInformation;
    this.navbar = navbar;
    this.patientName = patientName;
    this.play = play;
    this.playbackControls = playbackControls;
    this.playbackView = playbackView;
    this.report = report;
    this.rewind = rewind;
    this.scrubber = scrubber;
    this.studyDate = studyDate;
    this.studyInformation = studyInformation;
    this.studyName = studyName;
    this.xrayFeed = xrayFeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is null, so the inflater cannot build LayoutParams for the root; its layout_
   * attributes are not applied and the root stays unattached.
   */
  @NonNull
  public static FragmentPatientFlipbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflate call, so it returns the layout's root rather than
   * parent; the root is then added by hand when asked. A true attachToParent needs a non-null
   * parent, since addView is called on it directly.
   */
  @NonNull
  public static FragmentPatientFlipbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_patient_flipbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each lookup its id is stored in id, and lookups run in alphabetical order of id name,
   * so a break leaves id naming the first absent view. For example, with both footer and
   * footer_background missing, footer is reported because it sorts first.
   */
  @NonNull
  public static FragmentPatientFlipbookBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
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

      id = R.id.folder_list;
      RecyclerView folderList = ViewBindings.findChildViewById(rootView, id);
      if (folderList == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.footer_background;
      // Since the target type is View, this lookup can only fail by absence, never by a class
      // mismatch.
      View footerBackground = ViewBindings.findChildViewById(rootView, id);
      if (footerBackground == null) {
        break missingId;
      }

      id = R.id.forward;
      AppCompatImageView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      AppCompatImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.loading;
      CircularProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.location_name;
      AppCompatTextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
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

      id = R.id.play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.playback_controls;
      LinearLayoutCompat playbackControls = ViewBindings.findChildViewById(rootView, id);
      if (playbackControls == null) {
        break missingId;
      }

      id = R.id.playback_view;
      // The result is cast to TouchImageView at this assignment, so a plain ImageView with this id
      // throws ClassCastException rather than reaching the missing-view error.
      TouchImageView playbackView = ViewBindings.findChildViewById(rootView, id);
      if (playbackView == null) {
        break missingId;
      }

      id = R.id.report;
      AppCompatButton report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.rewind;
      AppCompatImageView rewind = ViewBindings.findChildViewById(rootView, id);
      if (rewind == null) {
        break missingId;
      }

      id = R.id.scrubber;
      // As with playbackView, the cast to Slider happens here, so a wrong widget class surfaces as
      // ClassCastException.
      Slider scrubber = ViewBindings.findChildViewById(rootView, id);
      if (scrubber == null) {
        break missingId;
      }

      id = R.id.study_date;
      AppCompatTextView studyDate = ViewBindings.findChildViewById(rootView, id);
      if (studyDate == null) {
        break missingId;
      }

      id = R.id.study_information;
      ConstraintLayout studyInformation = ViewBindings.findChildViewById(rootView, id);
      if (studyInformation == null) {
        break missingId;
      }

      id = R.id.study_name;
      AppCompatTextView studyName = ViewBindings.findChildViewById(rootView, id);
      if (studyName == null) {
        break missingId;
      }

      id = R.id.xray_feed;
      RecyclerView xrayFeed = ViewBindings.findChildViewById(rootView, id);
      if (xrayFeed == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed; the root itself must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentPatientFlipbookBinding((ConstraintLayout) rootView, back, compose,
          folderList, footer, footerBackground, forward, fullscreen, loading, locationName,
          moreInformation, navbar, patientName, play, playbackControls, playbackView, report,
          rewind, scrubber, studyDate, studyInformation, studyName, xrayFeed);
    }
    // Turns the numeric id into its full package:type/entry name so the message identifies the
    // view, for example ending in id/xray_feed.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it propagates through both inflate overloads without
    // any throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
