/*
 * Binds the cell_demographics_item layout to its root ConstraintLayout plus nine child views. Two
 * of those views are held as plain View, and cellBg is a separate child found by ID rather than
 * the root itself. inflate builds the tree and passes it to bind, which looks up each ID in a
 * fixed order and either builds the binding or throws a NullPointerException naming the first
 * missing ID.
 */
package care.photon.photonplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import care.photon.photonplus.R;

public final class CellDemographicsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * breaker and statusIndicator are typed as plain View, so bind accepts any view class under
   * those IDs without a cast failure.
   */
  @NonNull
  public final View breaker;

  /**
   * Unlike getRoot, this is a child found by R.id.cell_bg, so it is a different object from the
   * root.
   */
  @NonNull
  public final ConstraintLayout cellBg;

  @NonNull
  public final AppCompatImageView chevron;

  @NonNull
  public final AppCompatTextView detail;

  @NonNull
  public final AppCompatTextView groupTitle;

  @NonNull
  public final AppCompatTextView singleValue;

  @NonNull
  public final View statusIndicator;

  @NonNull
  public final AppCompatTextView title;

  /**
   * values is a ConstraintLayout looked up by ID, so the layout must keep that container type
   * under R.id.values.
   */
  @NonNull
  public final ConstraintLayout values;

  /**
   * Parameters are positional and repeat types: two View and four AppCompatTextView. Swapping
   * breaker with statusIndicator, or title with detail, would compile but wire the wrong views.
   */
  private CellDemographicsItemBinding(@NonNull ConstraintLayout rootView, @NonNull View breaker,
      @NonNull ConstraintLayout cellBg, @NonNull AppCompatImageView chevron,
      @NonNull AppCompatTextView detail, @NonNull AppCompatTextView groupTitle,
      @NonNull AppCompatTextView singleValue, @NonNull View statusIndicator,
      @NonNull AppCompatTextView title, @NonNull ConstraintLayout values) {
    this.rootView = rootView;
    this.breaker = breaker;
    this.cellBg = cellBg;
    this.chevron = chevron;
    this.detail = detail;
    this.groupTitle = groupTitle;
    this.singleValue = singleValue;
    this.statusIndicator = statusIndicator;
    this.title = title;
    this.values = values;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellDemographicsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellDemographicsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is this layout's root. When attachToParent
    // is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.cell_demographics_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellDemographicsItemBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so it still holds the failed ID after a break.
    int id;
    missingId: {
      id = R.id.breaker;
      View breaker = ViewBindings.findChildViewById(rootView, id);
      if (breaker == null) {
        break missingId;
      }

      // Searched beneath the root like every other ID here, so the cell_bg view must be a
      // descendant of the root.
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

      id = R.id.detail;
      AppCompatTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.group_title;
      AppCompatTextView groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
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

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // values is the last lookup. If it alone is missing, all eight earlier views were found and
      // the message ends in id/values.
      id = R.id.values;
      ConstraintLayout values = ViewBindings.findChildViewById(rootView, id);
      if (values == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup has succeeded.
      return new CellDemographicsItemBinding((ConstraintLayout) rootView, breaker, cellBg, chevron,
          detail, groupTitle, singleValue, statusIndicator, title, values);
    }
    // Turns the numeric ID into its package:type/entry name, so the exception states which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
