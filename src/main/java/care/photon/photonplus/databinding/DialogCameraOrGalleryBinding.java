/*
 * Binds the dialog_camera_or_gallery layout to a holder for its root ConstraintLayout, also
 * exposed as background, and two CardView children, openCamera and openGallery. inflate builds the
 * tree and calls bind, which finds both cards in order and returns the holder, or throws naming
 * the first card that is absent.
 */
package care.photon.photonplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import care.photon.photonplus.R;

public final class DialogCameraOrGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final CardView openCamera;

  @NonNull
  public final CardView openGallery;

  private DialogCameraOrGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull CardView openCamera,
      @NonNull CardView openGallery) {
    this.rootView = rootView;
    this.background = background;
    this.openCamera = openCamera;
    this.openGallery = openGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraOrGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no layout parameters from a container and leaves
    // it detached, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraOrGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_camera_or_gallery, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it after
    // the detached inflation above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraOrGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // background is the root itself, cast to ConstraintLayout, so it needs no lookup and can
      // never be reported missing.
      ConstraintLayout background = (ConstraintLayout) rootView;

      // If open_camera is absent, the block exits at once, so open_gallery is never checked and
      // only open_camera appears in the message.
      id = R.id.open_camera;
      CardView openCamera = ViewBindings.findChildViewById(rootView, id);
      if (openCamera == null) {
        break missingId;
      }

      id = R.id.open_gallery;
      CardView openGallery = ViewBindings.findChildViewById(rootView, id);
      if (openGallery == null) {
        break missingId;
      }

      return new DialogCameraOrGalleryBinding((ConstraintLayout) rootView, background, openCamera,
          openGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
