/*
 * Wraps the fragment_patient_lab_graph layout so callers reach its fourteen child views through
 * typed final fields instead of repeated findViewById calls. Both inflate overloads build the view
 * tree and pass it to bind, which looks up each required child by resource ID and throws if any is
 * absent. bind can also be called directly on a tree inflated elsewhere. A returned binding
 * therefore holds non-null references for every field, and getRoot exposes the ConstraintLayout
 * that contains them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import care.photon.photonplus.R;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentPatientLabGraphBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  /**
   * A line chart view from the MPAndroidChart library; like every field here it is assigned once
   * in the constructor and never changes.
   */
  @NonNull
  public final LineChart chart;

  @NonNull
  public final AppCompatImageView compose;

  @NonNull
  public final RecyclerView data;

  @NonNull
  public final LinearLayoutCompat labDetails;

  @NonNull
  public final CircularProgressIndicator loading;

  @NonNull
  public final AppCompatTextView locationName;

  @NonNull
  public final AppCompatImageView moreInformation;

  @NonNull
  public final LinearLayoutCompat navbar;

  @NonNull
  public final AppCompatTextView note;

  @NonNull
  public final AppCompatTextView patientName;

  @NonNull
  public final AppCompatTextView referenceRange;

  @NonNull
  public final AppCompatTextView source;

  @NonNull
  public final AppCompatImageView videoChat;

  /**
   * Private, so instances come only from bind, which has already confirmed that each argument was
   * found; the constructor itself checks nothing.
   */
  private FragmentPatientLabGraphBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull LineChart chart,
      @NonNull AppCompatImageView compose, @NonNull RecyclerView data,
      @NonNull LinearLayoutCompat labDetails, @NonNull CircularProgressIndicator loading,
      @NonNull AppCompatTextView locationName, @NonNull AppCompatImageView moreInformation,
      @NonNull LinearLayoutCompat navbar, @NonNull AppCompatTextView note,
      @NonNull AppCompatTextView patientName, @NonNull AppCompatTextView referenceRange,
      @NonNull AppCompatTextView source, @NonNull AppCompatImageView videoChat) {
    this.rootView = rootView;
    this.back = back;
    this.chart = chart;
    this.compose = compose;
    this.data = data;
    this.labDetails = labDetails;
    this.loading = loading;
    this.locationName = locationName;
    this.moreInformation = moreInformation;
    this.navbar = navbar;
    this.note = note;
    this.patientName = patientName;
    this.referenceRange = referenceRange;
    this.source = source;
    this.videoChat = videoChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientLabGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientLabGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the parent generate LayoutParams for the
    // root without adding it, and the addView below attaches it only when asked. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_patient_lab_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientLabGraphBinding bind(@NonNull View rootView) {
    // Each step stores its ID here before searching, so when a break leaves the labeled block, id
    // holds the first view that was not found.
    int id;
    // A labeled block gives all failures one exit: any missing view breaks to the error path after
    // the block, while full success returns from inside it.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // rather than throwing. Lookups run in this order, so if both back and chart were missing,
      // the error would name back.
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.compose;
      AppCompatImageView compose = ViewBindings.findChildViewById(rootView, id);
      if (compose == null) {
        break missingId;
      }

      id = R.id.data;
      RecyclerView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.lab_details;
      LinearLayoutCompat labDetails = ViewBindings.findChildViewById(rootView, id);
      if (labDetails == null) {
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

      id = R.id.note;
      AppCompatTextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.patient_name;
      AppCompatTextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.reference_range;
      AppCompatTextView referenceRange = ViewBindings.findChildViewById(rootView, id);
      if (referenceRange == null) {
        break missingId;
      }

      id = R.id.source;
      AppCompatTextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.video_chat;
      AppCompatImageView videoChat = ViewBindings.findChildViewById(rootView, id);
      if (videoChat == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with a ClassCastException instead of the missing-view error.
      return new FragmentPatientLabGraphBinding((ConstraintLayout) rootView, back, chart, compose,
          data, labDetails, loading, locationName, moreInformation, navbar, note, patientName,
          referenceRange, source, videoChat);
    }
    // Converts the integer ID into its resource name so the exception message identifies the view
    // in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
