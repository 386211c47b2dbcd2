/*
 * Binds the cell_patient_media_grid layout, whose root ConstraintLayout is exposed both by getRoot
 * and as the cellBg field. The inflate overloads inflate the layout and defer to bind, which finds
 * three image views by id and fails with a NullPointerException naming the first id it cannot
 * find.
 */
package care.photon.photonplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import care.photon.photonplus.R;

public final class CellPatientMediaGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addMedia;

  /**
   * Same object as the private root: bind assigns it from rootView rather than looking it up by
   * id.
   */
  @NonNull
  public final ConstraintLayout cellBg;

  @NonNull
  public final AppCompatImageView folderThumbnail;

  @NonNull
  public final AppCompatImageView thumbnailVideo;

  private CellPatientMediaGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addMedia, @NonNull ConstraintLayout cellBg,
      @NonNull AppCompatImageView folderThumbnail, @NonNull AppCompatImageView thumbnailVideo) {
    this.rootView = rootView;
    this.addMedia = addMedia;
    this.cellBg = cellBg;
    this.folderThumbnail = folderThumbnail;
    this.thumbnailVideo = thumbnailVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellPatientMediaGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellPatientMediaGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching happens through addView only when requested, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_patient_media_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellPatientMediaGridBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a failed lookup can be reported by name.
    int id;
    missingId: {
      id = R.id.add_media;
      AppCompatImageView addMedia = ViewBindings.findChildViewById(rootView, id);
      if (addMedia == null) {
        break missingId;
      }

      // Not looked up: findChildViewById searches only below rootView, so the root itself is cast
      // and used. No null check or id update is needed at this step.
      ConstraintLayout cellBg = (ConstraintLayout) rootView;

      id = R.id.folder_thumbnail;
      AppCompatImageView folderThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (folderThumbnail == null) {
        break missingId;
      }

      id = R.id.thumbnail_video;
      AppCompatImageView thumbnailVideo = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailVideo == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cellBg, so both references always
      // stay identical.
      return new CellPatientMediaGridBinding((ConstraintLayout) rootView, addMedia, cellBg,
          folderThumbnail, thumbnailVideo);
    }
    // Only reached after a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
