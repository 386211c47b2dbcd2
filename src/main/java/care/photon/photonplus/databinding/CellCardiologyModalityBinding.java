/*
 * Binds the cell_cardiology_modality layout to its root ConstraintLayout, which is reused as
 * cellBg, plus five typed child views. inflate creates the tree from
 * R.layout.cell_cardiology_modality and passes it to bind. bind searches beneath the root for each
 * child ID in a fixed order and builds the instance only if all are found; otherwise it throws,
 * naming the first missing ID.
 */
package care.photon.photonplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import care.photon.photonplus.R;

/**
 * All fields are final and filled once by the private constructor, so the view references cannot
 * change for the life of the binding.
 */
public final class CellCardiologyModalityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cellBg;

  @NonNull
  public final AppCompatTextView imageCount;

  @NonNull
  public final AppCompatImageView modalityThumbnail;

  @NonNull
  public final AppCompatTextView newIndicator;

  @NonNull
  public final AppCompatTextView subline;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Four of these parameters are AppCompatTextView and are passed by position, so their order must
   * match the order of arguments in bind.
   */
  private CellCardiologyModalityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cellBg, @NonNull AppCompatTextView imageCount,
      @NonNull AppCompatImageView modalityThumbnail, @NonNull AppCompatTextView newIndicator,
      @NonNull AppCompatTextView subline, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.cellBg = cellBg;
    this.imageCount = imageCount;
    this.modalityThumbnail = modalityThumbnail;
    this.newIndicator = newIndicator;
    this.subline = subline;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCardiologyModalityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true. Inflating unattached means inflate
   * returns the layout root rather than the parent, and bind needs that root.
   */
  @NonNull
  public static CellCardiologyModalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_cardiology_modality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCardiologyModalityBinding bind(@NonNull View rootView) {
    // cellBg and getRoot return the same object. A root that is not a ConstraintLayout fails this
    // cast before any child lookup.
    ConstraintLayout cellBg = (ConstraintLayout) rootView;
    int id;
    // Checks run from image_count to title. If only title is missing, the four earlier lookups
    // succeed and the message names id/title.
    missingId: {
      id = R.id.image_count;
      AppCompatTextView imageCount = ViewBindings.findChildViewById(rootView, id);
      if (imageCount == null) {
        break missingId;
      }

      id = R.id.modality_thumbnail;
      AppCompatImageView modalityThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (modalityThumbnail == null) {
        break missingId;
      }

      id = R.id.new_indicator;
      AppCompatTextView newIndicator = ViewBindings.findChildViewById(rootView, id);
      if (newIndicator == null) {
        break missingId;
      }

      id = R.id.subline;
      AppCompatTextView subline = ViewBindings.findChildViewById(rootView, id);
      if (subline == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five child lookups returned non-null views.
      return new CellCardiologyModalityBinding((ConstraintLayout) rootView, cellBg, imageCount,
          modalityThumbnail, newIndicator, subline, title);
    }
    // Converts the failed numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
