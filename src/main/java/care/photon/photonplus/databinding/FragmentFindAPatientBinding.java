/*
 * Holds typed references to four child views of the fragment_find_a_patient layout. inflate builds
 * the tree and bind resolves each id beneath the root, so an instance is produced only when all
 * four are present. Otherwise a NullPointerException names the first missing view.
 */
package care.photon.photonplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import care.photon.photonplus.R;

/**
 * The four fields are final and non-null once built, and they refer to views owned by the inflated
 * hierarchy.
 */
public final class FragmentFindAPatientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dismisser;

  @NonNull
  public final ConstraintLayout navbar;

  @NonNull
  public final RecyclerView patientList;

  @NonNull
  public final AppCompatEditText searchInput;

  private FragmentFindAPatientBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dismisser, @NonNull ConstraintLayout navbar,
      @NonNull RecyclerView patientList, @NonNull AppCompatEditText searchInput) {
    this.rootView = rootView;
    this.dismisser = dismisser;
    this.navbar = navbar;
    this.patientList = patientList;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindAPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindAPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams, but attaching stays manual so the inflated root, not the
    // parent, is passed to bind.
    View root = inflater.inflate(R.layout.fragment_find_a_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindAPatientBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order dismisser, navbar, patient_list, search_input; the first one that
    // fails leaves the block with id naming it.
    missingId: {
      id = R.id.dismisser;
      AppCompatImageView dismisser = ViewBindings.findChildViewById(rootView, id);
      if (dismisser == null) {
        break missingId;
      }

      id = R.id.navbar;
      ConstraintLayout navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.patient_list;
      RecyclerView patientList = ViewBindings.findChildViewById(rootView, id);
      if (patientList == null) {
        break missingId;
      }

      id = R.id.search_input;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentFindAPatientBinding((ConstraintLayout) rootView, dismisser, navbar,
          patientList, searchInput);
    }
    // For example, a missing search_input yields a message ending with the app package followed by
    // :id/search_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
