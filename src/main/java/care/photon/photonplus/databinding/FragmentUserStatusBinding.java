/*
 * Holds typed references to the fifteen required views of the user status layout, among them the
 * available and save buttons, the note entry field, the off-status date and note containers and
 * the loading bar. Inflation goes through R.layout.fragment_user_status and then bind, which looks
 * each view up in a fixed order. bind constructs the holder only when all fifteen exist; otherwise
 * it throws with the resource name of the first one missing. The public fields are final, so a
 * holder stays tied to the one view tree it was bound from.
 */
package care.photon.photonplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import care.photon.photonplus.R;

public final class FragmentUserStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton available;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatTextView dateReturnedValue;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final LinearLayoutCompat navbar;

  @NonNull
  public final AppCompatEditText noteEntry;

  @NonNull
  public final LinearLayoutCompat offStatusDateContainer;

  @NonNull
  public final LinearLayoutCompat offStatusNoteContainer;

  @NonNull
  public final AppCompatTextView patientName;

  /**
   * Typed as plain View, so its lookup accepts any view class carrying that id and callers get
   * only View methods on it.
   */
  @NonNull
  public final View popupMarker;

  @NonNull
  public final AppCompatTextView returnLabel;

  @NonNull
  public final AppCompatButton save;

  @NonNull
  public final LinearLayoutCompat statusContainer;

  @NonNull
  public final LinearLayoutCompat statusContent;

  @NonNull
  public final AppCompatTextView statusLabel;

  /**
   * Parameters are positional and several share a type: five LinearLayoutCompat, four
   * AppCompatTextView and two AppCompatButton. Reordering the arguments in bind would therefore
   * swap fields without any compile error.
   */
  private FragmentUserStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton available, @NonNull AppCompatImageView back,
      @NonNull AppCompatTextView dateReturnedValue, @NonNull ContentLoadingProgressBar loading,
      @NonNull LinearLayoutCompat navbar, @NonNull AppCompatEditText noteEntry,
      @NonNull LinearLayoutCompat offStatusDateContainer,
      @NonNull LinearLayoutCompat offStatusNoteContainer, @NonNull AppCompatTextView patientName,
      @NonNull View popupMarker, @NonNull AppCompatTextView returnLabel,
      @NonNull AppCompatButton save, @NonNull LinearLayoutCompat statusContainer,
      @NonNull LinearLayoutCompat statusContent, @NonNull AppCompatTextView statusLabel) {
    this.rootView = rootView;
    this.available = available;
    this.back = back;
    this.dateReturnedValue = dateReturnedValue;
    this.loading = loading;
    this.navbar = navbar;
    this.noteEntry = noteEntry;
    this.offStatusDateContainer = offStatusDateContainer;
    this.offStatusNoteContainer = offStatusNoteContainer;
    this.patientName = patientName;
    this.popupMarker = popupMarker;
    this.returnLabel = returnLabel;
    this.save = save;
    this.statusContainer = statusContainer;
    this.statusContent = statusContent;
    this.statusLabel = statusLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is then called on it
    // directly after inflation.
    View root = inflater.inflate(R.layout.fragment_user_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserStatusBinding bind(@NonNull View rootView) {
    int id;
    // Example: if the layout had every view but note_entry, the first five lookups succeed, id is
    // then set to R.id.note_entry, the sixth lookup returns null, and control jumps past the
    // return to the throw below.
    missingId: {
      id = R.id.available;
      // findChildViewById infers its type from the assignment target, so a view with this id but
      // an unrelated class fails with ClassCastException here rather than coming back null.
      AppCompatButton available = ViewBindings.findChildViewById(rootView, id);
      if (available == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.date_returned_value;
      AppCompatTextView dateReturnedValue = ViewBindings.findChildViewById(rootView, id);
      if (dateReturnedValue == null) {
        break missingId;
      }

      id = R.id.loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.navbar;
      LinearLayoutCompat navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.note_entry;
      AppCompatEditText noteEntry = ViewBindings.findChildViewById(rootView, id);
      if (noteEntry == null) {
        break missingId;
      }

      id = R.id.off_status_date_container;
      LinearLayoutCompat offStatusDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (offStatusDateContainer == null) {
        break missingId;
      }

      id = R.id.off_status_note_container;
      LinearLayoutCompat offStatusNoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (offStatusNoteContainer == null) {
        break missingId;
      }

      id = R.id.patient_name;
      AppCompatTextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.popup_marker;
      View popupMarker = ViewBindings.findChildViewById(rootView, id);
      if (popupMarker == null) {
        break missingId;
      }

      id = R.id.return_label;
      AppCompatTextView returnLabel = ViewBindings.findChildViewById(rootView, id);
      if (returnLabel == null) {
        break missingId;
      }

      id = R.id.save;
      AppCompatButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.status_container;
      LinearLayoutCompat statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.status_content;
      LinearLayoutCompat statusContent = ViewBindings.findChildViewById(rootView, id);
      if (statusContent == null) {
        break missingId;
      }

      id = R.id.status_label;
      AppCompatTextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null views, which is what lets every
      // constructor parameter stay @NonNull.
      return new FragmentUserStatusBinding((ConstraintLayout) rootView, available, back,
          dateReturnedValue, loading, navbar, noteEntry, offStatusDateContainer,
          offStatusNoteContainer, patientName, popupMarker, returnLabel, save, statusContainer,
          statusContent, statusLabel);
    }
    // getResourceName gives the full package:type/entry form, so the message ends with something
    // like id/note_entry after the package prefix, which is easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
