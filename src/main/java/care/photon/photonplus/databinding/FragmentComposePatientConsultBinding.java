/*
 * Bundles the views of the fragment_compose_patient_consult layout into one object of typed, final
 * references, so callers reach each view without looking it up themselves. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up twenty-four child views by id in
 * a fixed order and stops at the first one that is absent. Only a complete set reaches the private
 * constructor, so an instance exists only when every view was found; otherwise bind throws with
 * the missing view's resource name.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import care.photon.photonplus.R;

import com.google.android.flexbox.FlexboxLayout;

/**
 * Holds references into the inflated hierarchy rather than views of its own. Every field is final
 * and set once, so a binding always reflects the tree given to bind and a freshly inflated tree
 * needs a new binding.
 */
public final class FragmentComposePatientConsultBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; typed as ConstraintLayout because bind casts the root it
   * receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView attachCamera;

  @NonNull
  public final AppCompatImageView attachGallery;

  @NonNull
  public final ConstraintLayout attachmentContainer;

  @NonNull
  public final RecyclerView attachmentList;

  @NonNull
  public final AppCompatImageView attachmentToggle;

  /**
   * Typed as plain View, so a widget of any class carrying this id passes the lookup, and callers
   * get only the View API on it.
   */
  @NonNull
  public final View breaker;

  @NonNull
  public final AppCompatTextView cannotParticipate;

  @NonNull
  public final AppCompatTextView delivery;

  @NonNull
  public final ConstraintLayout deliveryContainer;

  @NonNull
  public final AppCompatImageView dismisser;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final AppCompatTextView locationName;

  @NonNull
  public final AppCompatEditText messageInput;

  @NonNull
  public final ConstraintLayout navbar;

  @NonNull
  public final LinearLayoutCompat onCallSpecialists;

  @NonNull
  public final AppCompatTextView onCallSpecialistsLabel;

  @NonNull
  public final AppCompatTextView patientName;

  @NonNull
  public final FlexboxLayout recipientsFlexbox;

  @NonNull
  public final AppCompatEditText searchForRecipients;

  @NonNull
  public final RecyclerView searchResults;

  @NonNull
  public final AppCompatImageButton send;

  @NonNull
  public final CardView shortcutSearch;

  @NonNull
  public final ConstraintLayout subnav;

  @NonNull
  public final AppCompatTextView toLabel;

  private FragmentComposePatientConsultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView attachCamera, @NonNull AppCompatImageView attachGallery,
      @NonNull ConstraintLayout attachmentContainer, @NonNull RecyclerView attachmentList,
      @NonNull AppCompatImageView attachmentToggle, @NonNull View breaker,
      @NonNull AppCompatTextView cannotParticipate, @NonNull AppCompatTextView delivery,
      @NonNull ConstraintLayout deliveryContainer, @NonNull AppCompatImageView dismisser,
      @NonNull ConstraintLayout footer, @NonNull AppCompatTextView locationName,
      @NonNull AppCompatEditText messageInput, @NonNull ConstraintLayout navbar,
      @NonNull LinearLayoutCompat onCallSpecialists,
      @NonNull AppCompatTextView onCallSpecialistsLabel, @NonNull AppCompatTextView patientName,
      @NonNull FlexboxLayout recipientsFlexbox, @NonNull AppCompatEditText searchForRecipients,
      @NonNull RecyclerView searchResults, @NonNull AppCompatImageButton send,
      @NonNull CardView shortcutSearch, @NonNull ConstraintLayout subnav,
      @NonNull AppCompatTextView toLabel) {
    this.rootView = rootView;
    this.attachCamera = attachCamera;
    this.attachGallery = attachGallery;
    this.attachmentContainer = attachmentContainer;
    this.attachmentList = attachmentList;
    this.attachmentToggle = attachmentToggle;
    this.breaker = breaker;
    this.cannotParticipate = cannotParticipate;
    this.delivery = delivery;
    this.deliveryContainer = deliveryContainer;
    this.dismisser = dismisser;
    this.footer = footer;
    this.locationName = locationName;
    this.messageInput = messageInput;
    this.navbar = navbar;
    this.onCallSpecialists = onCallSpecialists;
    this.onCallSpecialistsLabel = onCallSpecialistsLabel;
    this.patientName = patientName;
    this.recipientsFlexbox = recipientsFlexbox;
    this.searchForRecipients = searchForRecipients;
    this.searchResults = searchResults;
    this.send = send;
    this.shortcutSearch = shortcutSearch;
    this.subnav = subnav;
    this.toLabel = toLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows ViewBinding's View return type to ConstraintLayout and returns the very object
    // handed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentComposePatientConsultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has no container from which to build LayoutParams for
    // the root, and the root's layout_ attributes are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComposePatientConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create LayoutParams from the root's layout_
    // attributes. attachToRoot stays false so the call returns the inflated root itself, which
    // bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.fragment_compose_patient_consult, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView. Adding the
    // view after inflation keeps the returned binding pointed at the new root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComposePatientConsultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id just searched, and
    // only a run in which all lookups succeed reaches the return inside.
    missingId: {
      // id is set before each lookup, so after a break it names the view that was not found. The
      // checks run in this listed order, so when several views are missing only the first of them
      // in this order is reported.
      id = R.id.attach_camera;
      // The lookup searches beneath rootView, and its result is assigned to the declared type. A
      // view with this id but of another class fails here with a ClassCastException, not with the
      // missing-view error.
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

      id = R.id.breaker;
      View breaker = ViewBindings.findChildViewById(rootView, id);
      if (breaker == null) {
        break missingId;
      }

      id = R.id.cannot_participate;
      AppCompatTextView cannotParticipate = ViewBindings.findChildViewById(rootView, id);
      if (cannotParticipate == null) {
        break missingId;
      }

      id = R.id.delivery;
      AppCompatTextView delivery = ViewBindings.findChildViewById(rootView, id);
      if (delivery == null) {
        break missingId;
      }

      id = R.id.delivery_container;
      ConstraintLayout deliveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContainer == null) {
        break missingId;
      }

      id = R.id.dismisser;
      AppCompatImageView dismisser = ViewBindings.findChildViewById(rootView, id);
      if (dismisser == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.location_name;
      AppCompatTextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.message_input;
      AppCompatEditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.navbar;
      ConstraintLayout navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.on_call_specialists;
      LinearLayoutCompat onCallSpecialists = ViewBindings.findChildViewById(rootView, id);
      if (onCallSpecialists == null) {
        break missingId;
      }

      id = R.id.on_call_specialists_label;
      AppCompatTextView onCallSpecialistsLabel = ViewBindings.findChildViewById(rootView, id);
      if (onCallSpecialistsLabel == null) {
        break missingId;
      }

      id = R.id.patient_name;
      AppCompatTextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.recipients_flexbox;
      FlexboxLayout recipientsFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (recipientsFlexbox == null) {
        break missingId;
      }

      id = R.id.search_for_recipients;
      AppCompatEditText searchForRecipients = ViewBindings.findChildViewById(rootView, id);
      if (searchForRecipients == null) {
        break missingId;
      }

      id = R.id.search_results;
      RecyclerView searchResults = ViewBindings.findChildViewById(rootView, id);
      if (searchResults == null) {
        break missingId;
      }

      id = R.id.send;
      AppCompatImageButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.shortcut_search;
      CardView shortcutSearch = ViewBindings.findChildViewById(rootView, id);
      if (shortcutSearch == null) {
        break missingId;
      }

      id = R.id.subnav;
      ConstraintLayout subnav = ViewBindings.findChildViewById(rootView, id);
      if (subnav == null) {
        break missingId;
      }

      id = R.id.to_label;
      AppCompatTextView toLabel = ViewBindings.findChildViewById(rootView, id);
      if (toLabel == null) {
        break missingId;
      }

      // The root is cast without a check. A root that is not a ConstraintLayout throws
      // ClassCastException even when all child views were found.
      return new FragmentComposePatientConsultBinding((ConstraintLayout) rootView, attachCamera,
          attachGallery, attachmentContainer, attachmentList, attachmentToggle, breaker,
          cannotParticipate, delivery, deliveryContainer, dismisser, footer, locationName,
          messageInput, navbar, onCallSpecialists, onCallSpecialistsLabel, patientName,
          recipientsFlexbox, searchForRecipients, searchResults, send, shortcutSearch, subnav,
          toLabel);
    }
    // Converts the failing id to its full resource name in package:type/entry form. For example,
    // if attach_camera is found but attach_gallery is not, id holds R.id.attach_gallery and the
    // message ends with the app package followed by :id/attach_gallery.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a caller never receives a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
