/*
 * Binds the views of the fragment_patient_detail_list layout to typed fields, so callers reach
 * them without their own findViewById calls. Either inflate overload builds the view tree and
 * hands its root to bind. Bind looks up thirteen child views by id and passes them, with the root
 * cast to ConstraintLayout, to the private constructor. The result holds only final references,
 * and getRoot returns the same root that was bound. If any required id is absent, bind throws
 * instead of returning a partial binding.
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

/**
 * Every public field is final and set once by the constructor; bind builds an instance only after
 * every lookup returned non-null, so a returned binding holds no null field.
 */
public final class FragmentPatientDetailListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which ViewBinding requires; its static type is
   * ConstraintLayout because bind casts the root to that.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView compose;

  @NonNull
  public final AppCompatTextView emptyState;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CircularProgressIndicator loading;

  @NonNull
  public final AppCompatTextView locationName;

  @NonNull
  public final AppCompatImageView moreInformation;

  @NonNull
  public final LinearLayoutCompat navbar;

  @NonNull
  public final LinearLayoutCompat optionsSwitch;

  @NonNull
  public final AppCompatTextView patientName;

  @NonNull
  public final AppCompatButton reports;

  @NonNull
  public final AppCompatButton studies;

  @NonNull
  public final AppCompatImageView videoChat;

  /**
   * Private, so bind is the only way to build one; it stores each argument without checks because
   * bind has already ruled out nulls.
   */
  private FragmentPatientDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull AppCompatImageView compose,
      @NonNull AppCompatTextView emptyState, @NonNull RecyclerView list,
      @NonNull CircularProgressIndicator loading, @NonNull AppCompatTextView locationName,
      @NonNull AppCompatImageView moreInformation, @NonNull LinearLayoutCompat navbar,
      @NonNull LinearLayoutCompat optionsSwitch, @NonNull AppCompatTextView patientName,
      @NonNull AppCompatButton reports, @NonNull AppCompatButton studies,
      @NonNull AppCompatImageView videoChat) {
    this.rootView = rootView;
    this.back = back;
    this.compose = compose;
    this.emptyState = emptyState;
    this.list = list;
    this.loading = loading;
    this.locationName = locationName;
    this.moreInformation = moreInformation;
    this.navbar = navbar;
    this.optionsSwitch = optionsSwitch;
    this.patientName = patientName;
    this.reports = reports;
    this.studies = studies;
    this.videoChat = videoChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build LayoutParams from, so the root's
   * layout_ attributes are not applied and the root is left detached.
   */
  @NonNull
  public static FragmentPatientDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root by hand, so inflate returns the layout's
   * own root rather than parent; parent is still passed so its LayoutParams apply. A true
   * attachToParent needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static FragmentPatientDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_patient_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable is reassigned before each lookup and the checks run in alphabetical order of
   * id name, so after a break it holds the first absent id. For example, if both compose and list
   * are missing, the error names compose.
   */
  @NonNull
  public static FragmentPatientDetailListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.back;
      // The generic result is cast to the declared type at this assignment, so a view of another
      // class with this id fails with ClassCastException instead of the missing-view error.
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.compose;
      AppCompatImageView compose = ViewBindings.findChildViewById(rootView, id);
      if (compose == null) {
        break missingId;
      }

      id = R.id.empty_state;
      AppCompatTextView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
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

      id = R.id.options_switch;
      LinearLayoutCompat optionsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (optionsSwitch == null) {
        break missingId;
      }

      id = R.id.patient_name;
      AppCompatTextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.reports;
      AppCompatButton reports = ViewBindings.findChildViewById(rootView, id);
      if (reports == null) {
        break missingId;
      }

      id = R.id.studies;
      AppCompatButton studies = ViewBindings.findChildViewById(rootView, id);
      if (studies == null) {
        break missingId;
      }

      id = R.id.video_chat;
      AppCompatImageView videoChat = ViewBindings.findChildViewById(rootView, id);
      if (videoChat == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root itself must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentPatientDetailListBinding((ConstraintLayout) rootView, back, compose,
          emptyState, list, loading, locationName, moreInformation, navbar, optionsSwitch,
          patientName, reports, studies, videoChat);
    }
    // getResourceName gives the full package:type/entry form, so the message ends in something
    // like id/back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
