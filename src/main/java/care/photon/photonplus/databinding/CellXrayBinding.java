/*
 * Binds the cell_xray layout to a holder with the root ConstraintLayout, also exposed as cellBg,
 * and one zoomable TouchImageView, xray. inflate creates the tree and calls bind, which checks for
 * xray and throws a NullPointerException with its resource name if it is absent.
 */
package care.photon.photonplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import care.photon.photonplus.R;

import com.ortiz.touchview.TouchImageView;

public final class CellXrayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cellBg;

  @NonNull
  public final TouchImageView xray;

  private CellXrayBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cellBg,
      @NonNull TouchImageView xray) {
    this.rootView = rootView;
    this.cellBg = cellBg;
    this.xray = xray;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellXrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellXrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached, with parent only lending layout parameters. It is added to
    // parent afterwards when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_xray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellXrayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // cellBg is the root cast to ConstraintLayout rather than a looked-up child, so cellBg and
      // getRoot() are the same object.
      ConstraintLayout cellBg = (ConstraintLayout) rootView;

      id = R.id.xray;
      TouchImageView xray = ViewBindings.findChildViewById(rootView, id);
      if (xray == null) {
        break missingId;
      }

      return new CellXrayBinding((ConstraintLayout) rootView, cellBg, xray);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
