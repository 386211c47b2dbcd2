/*
 * Ties the cell_patient_lab layout to typed references for its fourteen child views plus the root
 * ConstraintLayout. Callers either inflate the layout through one of the inflate overloads or pass
 * an already inflated view to bind. Both paths end in bind, which looks up every child by id and
 * then builds the instance through the private constructor. After construction the object holds
 * only final references, so each field points at the same view for the life of the binding. A
 * layout that lacks any of the ids, or whose root is not a ConstraintLayout, makes bind throw
 * instead of returning a partial binding.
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

public final class CellPatientLabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addAPatient;

  @NonNull
  public final View breaker;

  @NonNull
  public final ConstraintLayout cellBg;

  @NonNull
  public final AppCompatImageView chevron;

  @NonNull
  public final AppCompatTextView detail;

  @NonNull
  public final AppCompatTextView groupTitle;

  @NonNull
  public final AppCompatTextView midRightValue;

  @NonNull
  public final AppCompatImageButton remove;

  @NonNull
  public final AppCompatTextView singleValue;

  /**
   * Typed as ConstraintLayout here, while the list, subvital and thread cells type their
   * status_indicator field as a plain View, so code shared between these cells cannot treat the
   * field the same way without a cast.
   */
  @NonNull
  public final ConstraintLayout statusIndicator;

  @NonNull
  public final AppCompatTextView subline;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView topRightValue;

  @NonNull
  public final ConstraintLayout values;

  /**
   * Private, so instances come only from bind; it stores the views as given and relies on bind
   * having checked each one for null.
   */
  private CellPatientLabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addAPatient, @NonNull View breaker,
      @NonNull ConstraintLayout cellBg, @NonNull AppCompatImageView chevron,
      @NonNull AppCompatTextView detail, @NonNull AppCompatTextView groupTitle,
      @NonNull AppCompatTextView midRightValue, @NonNull AppCompatImageButton remove,
      @NonNull AppCompatTextView singleValue, @NonNull ConstraintLayout statusIndicator,
      @NonNull AppCompatTextView subline, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView topRightValue, @NonNull ConstraintLayout values) {
    this.rootView = rootView;
    this.addAPatient = addAPatient;
    this.breaker = breaker;
    this.cellBg = cellBg;
    this.chevron = chevron;
    this.detail = detail;
    this.groupTitle = groupTitle;
    this.midRightValue = midRightValue;
    this.remove = remove;
    this.singleValue = singleValue;
    this.statusIndicator = statusIndicator;
    this.subline = subline;
    this.title = title;
    this.topRightValue = topRightValue;
    this.values = values;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that bind was given and cast, not a copy.
    return rootView;
  }

  @NonNull
  public static CellPatientLabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // and the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellPatientLabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching happens afterwards through addView, so
    // attachToParent true with a null parent throws a NullPointerException on the next line.
    // Passing a parent with attachToParent false still lets the inflater build layout params for
    // the root from that parent.
    View root = inflater.inflate(R.layout.cell_patient_lab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated views go through the same lookup and checks as a view a caller binds directly.
    return bind(root);
  }

  @NonNull
  public static CellPatientLabBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code below; reaching the
    // return means all fourteen lookups succeeded. Lookups run in a fixed order and stop at the
    // first miss, so only that id is reported: if both detail and title are absent, the message
    // names detail.
    missingId: {
      id = R.id.add_a_patient;
      // findChildViewById searches the children of rootView, not rootView itself, so the root's
      // own id is never matched here.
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

      // The cast throws a ClassCastException if the layout root is not a ConstraintLayout, even
      // when every child was found.
      return new CellPatientLabBinding((ConstraintLayout) rootView, addAPatient, breaker, cellBg,
          chevron, detail, groupTitle, midRightValue, remove, singleValue, statusIndicator, subline,
          title, topRightValue, values);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name, so a missing chevron gives a name ending in id/chevron.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException, so a caller that catches only other
    // exception types will not catch this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
