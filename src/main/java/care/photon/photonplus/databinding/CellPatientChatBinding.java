/*
 * Binds the cell_patient_chat layout to eight child views: three text views, three image views
 * (one of them a CircleImageView) and two plain views. inflate loads the layout and passes its
 * root to bind. bind resolves every id in order and calls the private constructor only when all
 * eight were found. The root must be a ConstraintLayout, since both bind and getRoot treat it as
 * one.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class CellPatientChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView attachmentThumbnail;

  /**
   * bind needs a CircleImageView or a subclass under the avatar id; a plain ImageView there fails
   * with ClassCastException.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final View breaker;

  @NonNull
  public final AppCompatTextView date;

  /**
   * A plain View, so any view class under me_background satisfies bind.
   */
  @NonNull
  public final View meBackground;

  @NonNull
  public final AppCompatTextView senderName;

  @NonNull
  public final AppCompatTextView senderText;

  @NonNull
  public final AppCompatImageView thumbnailVideo;

  private CellPatientChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView attachmentThumbnail, @NonNull CircleImageView avatar,
      @NonNull View breaker, @NonNull AppCompatTextView date, @NonNull View meBackground,
      @NonNull AppCompatTextView senderName, @NonNull AppCompatTextView senderText,
      @NonNull AppCompatImageView thumbnailVideo) {
    this.rootView = rootView;
    this.attachmentThumbnail = attachmentThumbnail;
    this.avatar = avatar;
    this.breaker = breaker;
    this.date = date;
    this.meBackground = meBackground;
    this.senderName = senderName;
    this.senderText = senderText;
    this.thumbnailVideo = thumbnailVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellPatientChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellPatientChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; with attachToParent true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.cell_patient_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellPatientChatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so a layout missing both avatar and date reports
    // avatar, which is checked second.
    missingId: {
      id = R.id.attachment_thumbnail;
      AppCompatImageView attachmentThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (attachmentThumbnail == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.breaker;
      View breaker = ViewBindings.findChildViewById(rootView, id);
      if (breaker == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.me_background;
      View meBackground = ViewBindings.findChildViewById(rootView, id);
      if (meBackground == null) {
        break missingId;
      }

      id = R.id.sender_name;
      AppCompatTextView senderName = ViewBindings.findChildViewById(rootView, id);
      if (senderName == null) {
        break missingId;
      }

      id = R.id.sender_text;
      AppCompatTextView senderText = ViewBindings.findChildViewById(rootView, id);
      if (senderText == null) {
        break missingId;
      }

      id = R.id.thumbnail_video;
      AppCompatImageView thumbnailVideo = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailVideo == null) {
        break missingId;
      }

      // All eight references are non-null here; casting the root throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new CellPatientChatBinding((ConstraintLayout) rootView, attachmentThumbnail, avatar,
          breaker, date, meBackground, senderName, senderText, thumbnailVideo);
    }
    // getResourceName maps the id to its package:type/entry form, so a missing sender_text
    // produces a message ending in id/sender_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
