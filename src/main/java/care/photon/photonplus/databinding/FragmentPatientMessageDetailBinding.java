/*
 * Binds the fragment_patient_message_detail layout, the largest of these views, exposing twenty
 * required children through final fields. The flow matches the other bindings: inflate builds the
 * tree without attaching it and optionally adds it to a parent, then bind looks up each child in a
 * fixed order. A missing ID stops the process with an exception that names it, so a binding only
 * exists when the layout has every view. getRoot returns the top ConstraintLayout, which is kept
 * private.
 */
package care.photon.photonplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import care.photon.photonplus.R;

public final class FragmentPatientMessageDetailBinding implements ViewBinding {
  /**
   * The view returned by getRoot; the fields below are located inside this tree, not in the parent
   * it may be attached to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView attachCamera;

  @NonNull
  public final AppCompatImageView attachGallery;

  /**
   * One of three ConstraintLayouts nested below the root, along with footer and subnav; each is a
   * separate view found by its own ID.
   */
  @NonNull
  public final ConstraintLayout attachmentContainer;

  @NonNull
  public final RecyclerView attachmentList;

  @NonNull
  public final AppCompatImageView attachmentToggle;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView call;

  @NonNull
  public final AppCompatTextView cannotParticipate;

  @NonNull
  public final RecyclerView chatFeed;

  @NonNull
  public final ConstraintLayout footer;

  /**
   * A ContentLoadingProgressBar from androidx.core, a different type from the
   * CircularProgressIndicator bound under the same field name in the lab graph binding, so code
   * written against one binding's loading field will not compile against the other.
   */
  @NonNull
  public final ContentLoadingProgressBar loading;

  /**
   * The one editable text field in this layout; it is bound as AppCompatEditText, so callers get
   * EditText methods without casting.
   */
  @NonNull
  public final AppCompatEditText messageInput;

  @NonNull
  public final AppCompatImageView moreInformation;

  @NonNull
  public final LinearLayoutCompat navbar;

  @NonNull
  public final AppCompatTextView participantNames;

  @NonNull
  public final AppCompatTextView patientDetails;

  @NonNull
  public final AppCompatTextView patientName;

  /**
   * Bound as an AppCompatImageButton, unlike the AppCompatImageView fields around it, so the
   * declared type must match the layout element for the assignment in bind to work.
   */
  @NonNull
  public final AppCompatImageButton send;

  @NonNull
  public final ConstraintLayout subnav;

  @NonNull
  public final AppCompatImageView videoChat;

  /**
   * Twenty view arguments plus the root, in the same order as the lookups in bind; the order of
   * the fields themselves does not matter.
   */
  private FragmentPatientMessageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView attachCamera, @NonNull AppCompatImageView attachGallery,
      @NonNull ConstraintLayout attachmentContainer, @NonNull RecyclerView attachmentList,
      @NonNull AppCompatImageView attachmentToggle, @NonNull AppCompatImageView back,
      @NonNull AppCompatImageView call, @NonNull AppCompatTextView cannotParticipate,
      @NonNull RecyclerView chatFeed, @NonNull ConstraintLayout footer,
      @NonNull ContentLoadingProgressBar loading, @NonNull AppCompatEditText messageInput,
      @NonNull AppCompatImageView moreInformation, @NonNull LinearLayoutCompat navbar,
      @NonNull AppCompatTextView participantNames, @NonNull AppCompatTextView patientDetails,
      @NonNull AppCompatTextView patientName, @NonNull AppCompatImageButton send,
      @NonNull ConstraintLayout subnav, @NonNull AppCompatImageView videoChat) {
    this.rootView = rootView;
    this.attachCamera = attachCamera;
    this.attachGallery = attachGallery;
    this.attachmentContainer = attachmentContainer;
    this.attachmentList = attachmentList;
    this.attachmentToggle = attachmentToggle;
    this.back = back;
    this.call = call;
    this.cannotParticipate = cannotParticipate;
    this.chatFeed = chatFeed;
    this.footer = footer;
    this.loading = loading;
    this.messageInput = messageInput;
    this.moreInformation = moreInformation;
    this.navbar = navbar;
    this.participantNames = participantNames;
    this.patientDetails = patientDetails;
    this.patientName = patientName;
    this.send = send;
    this.subnav = subnav;
    this.videoChat = videoChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; it only decides whether addView runs below,
    // and when it is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_patient_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientMessageDetailBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that after a break it still holds the ID that failed, and the
    // message reports that view and not the last one tried.
    int id;
    // Success returns from inside this labeled block, so the code after it runs only when a lookup
    // failed.
    missingId: {
      id = R.id.attach_camera;
      // findChildViewById searches only below rootView and returns null instead of throwing when
      // the ID is absent; a null result breaks out of the block.
      AppCompatImageView attachCamera = ViewBindings.findChildViewById(rootView, id);
      if (attachCamera == null) {
        break missingId;
      }

      id = R.id.attach_gallery;
      AppCompatImageView attachGallery = ViewBindings.findChildViewById(rootView, id);
      if (attachGallery == null) {
        break missingId;
      }

      id = R.id.attachment_container;
      ConstraintLayout attachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContainer == null) {
        break missingId;
      }

      id = R.id.attachment_list;
      RecyclerView attachmentList = ViewBindings.findChildViewById(rootView, id);
      if (attachmentList == null) {
        break missingId;
      }

      id = R.id.attachment_toggle;
      AppCompatImageView attachmentToggle = ViewBindings.findChildViewById(rootView, id);
      if (attachmentToggle == null) {
        break missingId;
      }

      // The same resource ID, back, also appears in the lab graph layout; the search is limited to
      // this root's tree, so the other layout's view is never returned.
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.call;
      AppCompatImageView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.cannot_participate;
      AppCompatTextView cannotParticipate = ViewBindings.findChildViewById(rootView, id);
      if (cannotParticipate == null) {
        break missingId;
      }

      id = R.id.chat_feed;
      RecyclerView chatFeed = ViewBindings.findChildViewById(rootView, id);
      if (chatFeed == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.message_input;
      AppCompatEditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.more_information;
      AppCompatImageView moreInformation = ViewBindings.findChildViewById(rootView, id);
      if (moreInformation == null) {
        break missingId;
      }

      id = R.id.navbar;
      LinearLayoutCompat navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.participant_names;
      AppCompatTextView participantNames = ViewBindings.findChildViewById(rootView, id);
      if (participantNames == null) {
        break missingId;
      }

      id = R.id.patient_details;
      AppCompatTextView patientDetails = ViewBindings.findChildViewById(rootView, id);
      if (patientDetails == null) {
        break missingId;
      }

      id = R.id.patient_name;
      AppCompatTextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.send;
      AppCompatImageButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.subnav;
      ConstraintLayout subnav = ViewBindings.findChildViewById(rootView, id);
      if (subnav == null) {
        break missingId;
      }

      id = R.id.video_chat;
      AppCompatImageView videoChat = ViewBindings.findChildViewById(rootView, id);
      if (videoChat == null) {
        break missingId;
      }

      // Reached only if all twenty lookups found a view. The cast needs the layout's top element
      // to be a ConstraintLayout; otherwise a ClassCastException is thrown here.
      return new FragmentPatientMessageDetailBinding((ConstraintLayout) rootView, attachCamera,
          attachGallery, attachmentContainer, attachmentList, attachmentToggle, back, call,
          cannotParticipate, chatFeed, footer, loading, messageInput, moreInformation, navbar,
          participantNames, patientDetails, patientName, send, subnav, videoChat);
    }
    // For example, if the lookups up to footer succeed but loading is missing, id still holds
    // R.id.loading, and the message names that resource instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
