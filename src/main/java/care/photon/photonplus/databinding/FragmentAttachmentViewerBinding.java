/*
 * Binds the fragment_attachment_viewer layout to a holder for its root ConstraintLayout and four
 * descendants: attachmentImage, a zoomable TouchImageView; videoPlayer, a media3 PlayerView; a
 * dismisser icon; and a navbar layout. inflate builds the tree and passes it to bind. bind
 * resolves the four ids in a fixed order and either returns the holder or throws for the first one
 * that is absent.
 */
package care.photon.photonplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import care.photon.photonplus.R;

import com.ortiz.touchview.TouchImageView;

public final class FragmentAttachmentViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TouchImageView attachmentImage;

  @NonNull
  public final AppCompatImageView dismisser;

  @NonNull
  public final ConstraintLayout navbar;

  /**
   * The binding only holds this PlayerView; it sets no player on it.
   */
  @NonNull
  public final PlayerView videoPlayer;

  private FragmentAttachmentViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TouchImageView attachmentImage, @NonNull AppCompatImageView dismisser,
      @NonNull ConstraintLayout navbar, @NonNull PlayerView videoPlayer) {
    this.rootView = rootView;
    this.attachmentImage = attachmentImage;
    this.dismisser = dismisser;
    this.navbar = navbar;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttachmentViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttachmentViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent used for layout parameters. If attachToParent
    // is true, the root is added to parent next, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_attachment_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttachmentViewerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run as attachment_image, dismisser, navbar, video_player, and id is overwritten
    // before each one. When two are missing, the message names only the earlier; for example,
    // attachment_image is reported ahead of video_player.
    missingId: {
      id = R.id.attachment_image;
      TouchImageView attachmentImage = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImage == null) {
        break missingId;
      }

      id = R.id.dismisser;
      AppCompatImageView dismisser = ViewBindings.findChildViewById(rootView, id);
      if (dismisser == null) {
        break missingId;
      }

      id = R.id.navbar;
      ConstraintLayout navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.video_player;
      PlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new FragmentAttachmentViewerBinding((ConstraintLayout) rootView, attachmentImage,
          dismisser, navbar, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
