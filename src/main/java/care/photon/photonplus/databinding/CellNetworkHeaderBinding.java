/*
 * Binds the cell_network_header layout, whose ConstraintLayout root holds one required text view,
 * label. With a single child there is no labelled block: bind looks up label and throws at once if
 * it is absent, otherwise it builds the binding.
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

public final class CellNetworkHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView label;

  private CellNetworkHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNetworkHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root receives no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNetworkHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_network_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNetworkHeaderBinding bind(@NonNull View rootView) {
    int id = R.id.label;
    AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
    // The message carries the resource name of label's id rather than the raw integer, so the log
    // shows a readable id.
    if (label == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    return new CellNetworkHeaderBinding((ConstraintLayout) rootView, label);
  }
}
