/*
 * Binds the cell_network_invite layout to three children: two text views, hint and label, and a
 * status indicator. inflate loads the layout and hands the root to bind. bind resolves the three
 * ids in order, and the private constructor runs only when all of them were found, so every field
 * of a binding is non-null.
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

public final class CellNetworkInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView hint;

  @NonNull
  public final AppCompatTextView label;

  /**
   * Held as a plain View, so any view class with the status_indicator id satisfies bind.
   */
  @NonNull
  public final View statusIndicator;

  private CellNetworkInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView hint, @NonNull AppCompatTextView label,
      @NonNull View statusIndicator) {
    this.rootView = rootView;
    this.hint = hint;
    this.label = label;
    this.statusIndicator = statusIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNetworkInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNetworkInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the manual addView below means attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.cell_network_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNetworkInviteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run hint, label, status_indicator in that order, so with hint and status_indicator
    // both missing only hint is reported.
    missingId: {
      id = R.id.hint;
      AppCompatTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.status_indicator;
      View statusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicator == null) {
        break missingId;
      }

      return new CellNetworkInviteBinding((ConstraintLayout) rootView, hint, label,
          statusIndicator);
    }
    // getResourceName converts the integer id to a package:type/entry string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
