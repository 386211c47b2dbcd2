/*
 * Holds typed references to the location changer layout's root and its three required children: a
 * card, the scroll view inside it and a linear container. The static inflate methods build the
 * view tree and hand it to bind. bind looks up each child by ID and creates the holder only when
 * all three are found.
 */
package care.photon.photonplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import care.photon.photonplus.R;

public final class LayoutLocationChangerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView containerCard;

  @NonNull
  public final NestedScrollView containerCardScrollview;

  @NonNull
  public final LinearLayoutCompat locationContainer;

  private LayoutLocationChangerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView containerCard, @NonNull NestedScrollView containerCardScrollview,
      @NonNull LinearLayoutCompat locationContainer) {
    this.rootView = rootView;
    this.containerCard = containerCard;
    this.containerCardScrollview = containerCardScrollview;
    this.locationContainer = locationContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocationChangerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocationChangerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, so the root itself, not the parent, is returned, and
    // attaching is done by hand below. A non-null parent is required whenever attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_location_changer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocationChangerViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, while id still
    // holds the ID that was not found.
    missingId: {
      id = R.id.container_card;
      CardView containerCard = ViewBindings.findChildViewById(rootView, id);
      if (containerCard == null) {
        break missingId;
      }

      id = R.id.container_card_scrollview;
      NestedScrollView containerCardScrollview = ViewBindings.findChildViewById(rootView, id);
      if (containerCardScrollview == null) {
        break missingId;
      }

      id = R.id.location_container;
      LinearLayoutCompat locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutLocationChangerViewBinding((ConstraintLayout) rootView, containerCard,
          containerCardScrollview, locationContainer);
    }
    // Reached only through a break. The resource name of the first missing child goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
