/*
 * Wraps one inflated cell_lab_graph_item layout and holds direct references to twelve of its child
 * views, so callers reach them without repeated lookups. Either inflate entry point loads the
 * layout and hands the root to bind. bind resolves each child by id in a fixed order and calls the
 * private constructor only after that, so a binding exists only when every listed child was found.
 * The root must be a ConstraintLayout, because bind casts it. All view references are final and
 * set once, so a binding stays tied to the one view tree it was built from.
 */
package care.photon.photonplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import care.photon.photonplus.R;

public final class CellLabGraphItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addAPatient;

  /**
   * Typed as a plain View, so bind accepts any view class under the breaker id.
   */
  @NonNull
  public final View breaker;

  @NonNull
  public final ConstraintLayout cellBg;

  @NonNull
  public final AppCompatImageView chevron;

  @NonNull
  public final AppCompatTextView groupTitle;

  @NonNull
  public final AppCompatTextView midRightValue;

  @NonNull
  public final AppCompatImageButton remove;

  @NonNull
  public final AppCompatTextView singleValue;

  @NonNull
  public final ConstraintLayout statusIndicator;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView topRightValue;

  @NonNull
  public final ConstraintLayout values;

  private CellLabGraphItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addAPatient, @NonNull View breaker,
      @NonNull ConstraintLayout cellBg, @NonNull AppCompatImageView chevron,
      @NonNull AppCompatTextView groupTitle, @NonNull AppCompatTextView midRightValue,
      @NonNull AppCompatImageButton remove, @NonNull AppCompatTextView singleValue,
      @NonNull ConstraintLayout statusIndicator, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView topRightValue, @NonNull ConstraintLayout values) {
    this.rootView = rootView;
    this.addAPatient = addAPatient;
    this.breaker = breaker;
    this.cellBg = cellBg;
    this.chevron = chevron;
    this.groupTitle = groupTitle;
    this.midRightValue = midRightValue;
    this.remove = remove;
    this.singleValue = singleValue;
    this.statusIndicator = statusIndicator;
    this.title = title;
    this.topRightValue = topRightValue;
    this.values = values;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellLabGraphItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and is left detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellLabGraphItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching is done by hand
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cell_lab_graph_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellLabGraphItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, and the checks run in this order: if chevron and title
    // are both absent, the break happens at chevron and only chevron is reported.
    missingId: {
      id = R.id.add_a_patient;
      // The result is cast to the declared type, so a view with this id that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      ConstraintLayout addAPatient = ViewBindings.findChildViewById(rootView, id);
      if (addAPatient == null) {
        break missingId;
      }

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

      id = R.id.chevron;
      AppCompatImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.group_title;
      AppCompatTextView groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.mid_right_value;
      AppCompatTextView midRightValue = ViewBindings.findChildViewById(rootView, id);
      if (midRightValue == null) {
        break missingId;
      }

      id = R.id.remove;
      AppCompatImageButton remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.single_value;
      AppCompatTextView singleValue = ViewBindings.findChildViewById(rootView, id);
      if (singleValue == null) {
        break missingId;
      }

      id = R.id.status_indicator;
      ConstraintLayout statusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicator == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_right_value;
      AppCompatTextView topRightValue = ViewBindings.findChildViewById(rootView, id);
      if (topRightValue == null) {
        break missingId;
      }

      id = R.id.values;
      ConstraintLayout values = ViewBindings.findChildViewById(rootView, id);
      if (values == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new CellLabGraphItemBinding((ConstraintLayout) rootView, addAPatient, breaker,
          cellBg, chevron, groupTitle, midRightValue, remove, singleValue, statusIndicator, title,
          topRightValue, values);
    }
    // getResourceName turns the integer id into its package:type/entry name, so a missing chevron
    // gives a message ending in id/chevron.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
