/*
 * Binds the cell_study_folder layout to a holder of four views: the root ConstraintLayout, which
 * also serves as cellBg, plus a thumbnail image, an image-count text and a CardView named
 * selectedIndicator. inflate builds the tree and calls bind. bind looks up the three children in a
 * fixed order and stops at the first one that is absent, throwing a NullPointerException that
 * carries that view's resource name.
 */
package care.photon.photonplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import care.photon.photonplus.R;

public final class CellStudyFolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cellBg;

  @NonNull
  public final AppCompatImageView folderThumbnail;

  @NonNull
  public final AppCompatTextView imageCount;

  @NonNull
  public final CardView selectedIndicator;

  private CellStudyFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cellBg, @NonNull AppCompatImageView folderThumbnail,
      @NonNull AppCompatTextView imageCount, @NonNull CardView selectedIndicator) {
    this.rootView = rootView;
    this.cellBg = cellBg;
    this.folderThumbnail = folderThumbnail;
    this.imageCount = imageCount;
    this.selectedIndicator = selectedIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellStudyFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellStudyFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only for layout parameters;
    // adding to parent is a separate step and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_study_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellStudyFolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // cellBg is not looked up: it is the root view itself, so cellBg and getRoot() return the
      // same object and a change made through one shows in the other.
      ConstraintLayout cellBg = (ConstraintLayout) rootView;

      // Lookups run in field order. If both folder_thumbnail and image_count were absent, only
      // folder_thumbnail would be reported, because id is left holding the first failing id.
      id = R.id.folder_thumbnail;
      AppCompatImageView folderThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (folderThumbnail == null) {
        break missingId;
      }

      id = R.id.image_count;
      AppCompatTextView imageCount = ViewBindings.findChildViewById(rootView, id);
      if (imageCount == null) {
        break missingId;
      }

      id = R.id.selected_indicator;
      CardView selectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicator == null) {
        break missingId;
      }

      return new CellStudyFolderBinding((ConstraintLayout) rootView, cellBg, folderThumbnail,
          imageCount, selectedIndicator);
    }
    // This is reached only through a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
