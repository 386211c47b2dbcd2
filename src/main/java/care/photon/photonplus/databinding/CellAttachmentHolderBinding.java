/*
 * Binds the cell_attachment_holder layout to its root ConstraintLayout, which also serves as
 * cellBg, plus typed references to three child views. inflate builds the tree and hands it to
 * bind, which checks each child ID in turn and throws a NullPointerException naming the first one
 * that is absent.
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

public final class CellAttachmentHolderBinding implements ViewBinding {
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

  /**
   * Here rootView and cellBg are the same object, because bind passes the root for both.
   */
  private CellAttachmentHolderBinding(@NonNull ConstraintLayout rootView,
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
  public static CellAttachmentHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   * Inflation itself never attaches, so inflate always returns this layout's root for bind.
   */
  @NonNull
  public static CellAttachmentHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_attachment_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellAttachmentHolderBinding bind(@NonNull View rootView) {
    // cellBg is the root cast to ConstraintLayout, not a lookup, so a root of another type fails
    // here with ClassCastException before any child is searched.
    ConstraintLayout cellBg = (ConstraintLayout) rootView;
    int id;
    // After a break, id still holds the failed lookup. For example, if selected_indicator is
    // missing, the message names id/selected_indicator even though the two earlier views were
    // found.
    missingId: {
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

      return new CellAttachmentHolderBinding((ConstraintLayout) rootView, cellBg, folderThumbnail,
          imageCount, selectedIndicator);
    }
    // The numeric ID is converted to its resource name so that the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
