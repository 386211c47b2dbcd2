/*
 * Binds the cell_patient_subvital layout to typed fields for six child views and its root
 * ConstraintLayout. Both inflate overloads inflate the layout and call bind, and bind can also
 * take a view inflated elsewhere. bind resolves each child by id in a fixed order and stops with a
 * NullPointerException at the first one it cannot find. Otherwise it casts the root and hands
 * everything to the private constructor.
 */
package care.photon.photonplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import care.photon.photonplus.R;

public final class CellPatientSubvitalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View breaker;

  /**
   * Found by id as a child of the root, so unlike in the media grid cell it is a separate view
   * from the one getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout cellBg;

  @NonNull
  public final AppCompatTextView singleValue;

  /**
   * A plain View, as in the list cell, rather than the ConstraintLayout that the lab cell uses for
   * its status_indicator field.
   */
  @NonNull
  public final View statusIndicator;

  @NonNull
  public final AppCompatTextView subline;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private; bind is its only caller and passes only views that were found.
   */
  private CellPatientSubvitalBinding(@NonNull ConstraintLayout rootView, @NonNull View breaker,
      @NonNull ConstraintLayout cellBg, @NonNull AppCompatTextView singleValue,
      @NonNull View statusIndicator, @NonNull AppCompatTextView subline,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.breaker = breaker;
    this.cellBg = cellBg;
    this.singleValue = singleValue;
    this.statusIndicator = statusIndicator;
    this.subline = subline;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellPatientSubvitalBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached view that has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellPatientSubvitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView instead of through the inflater means attachToParent true with a
    // null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.cell_patient_subvital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellPatientSubvitalBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it names the id that failed.
    int id;
    // Lookups stop at the first null. For example, with only subline missing, the first four
    // lookups succeed and the fifth breaks with id set to R.id.subline.
    missingId: {
      id = R.id.breaker;
      View breaker = ViewBindings.findChildViewById(rootView, id);
      if (breaker == null) {
        break missingId;
      }

      id = R.id.cell_bg;
      ConstraintLayout cellBg = ViewBindings.findChildViewById(rootView, id);
      if (cellBg == null) {
        break missingId;
      }

      id = R.id.single_value;
      AppCompatTextView singleValue = ViewBindings.findChildViewById(rootView, id);
      if (singleValue == null) {
        break missingId;
      }

      id = R.id.status_indicator;
      View statusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicator == null) {
        break missingId;
      }

      id = R.id.subline;
      AppCompatTextView subline = ViewBindings.findChildViewById(rootView, id);
      if (subline == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout root is not a ConstraintLayout.
      return new CellPatientSubvitalBinding((ConstraintLayout) rootView, breaker, cellBg,
          singleValue, statusIndicator, subline, title);
    }
    // getResourceName gives the readable name of the id that failed, which becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
