/*
 * Binds the cell_patient_cardiology_group layout, a titled cell with a RecyclerView, modalityList.
 * cellBg is not looked up by id: bind takes the root itself, so cellBg and getRoot() return the
 * same view. Only breaker, modality_list, status_indicator and title are checked, and a binding is
 * built once all four are found.
 */
package care.photon.photonplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import care.photon.photonplus.R;

public final class CellPatientCardiologyGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View breaker;

  /**
   * Same object as rootView, assigned in bind from the root rather than found by id.
   */
  @NonNull
  public final ConstraintLayout cellBg;

  /**
   * bind sets no adapter or layout manager on this list; it only stores the reference.
   */
  @NonNull
  public final RecyclerView modalityList;

  @NonNull
  public final View statusIndicator;

  @NonNull
  public final AppCompatTextView title;

  private CellPatientCardiologyGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull View breaker, @NonNull ConstraintLayout cellBg,
      @NonNull RecyclerView modalityList, @NonNull View statusIndicator,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.breaker = breaker;
    this.cellBg = cellBg;
    this.modalityList = modalityList;
    this.statusIndicator = statusIndicator;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellPatientCardiologyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellPatientCardiologyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is done by hand below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_patient_cardiology_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellPatientCardiologyGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.breaker;
      View breaker = ViewBindings.findChildViewById(rootView, id);
      if (breaker == null) {
        break missingId;
      }

      // The root layout itself is the cell background.
      ConstraintLayout cellBg = (ConstraintLayout) rootView;

      // If modality_list and title are both missing, the break happens here and modality_list is
      // reported.
      id = R.id.modality_list;
      RecyclerView modalityList = ViewBindings.findChildViewById(rootView, id);
      if (modalityList == null) {
        break missingId;
      }

      id = R.id.status_indicator;
      View statusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicator == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout already fails at the cellBg cast, after the breaker
      // check but before the other lookups.
      return new CellPatientCardiologyGroupBinding((ConstraintLayout) rootView, breaker, cellBg,
          modalityList, statusIndicator, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
