/*
 * Binds the network invites layout by inflating it or taking an existing view, then resolving 11
 * child views by id into final fields alongside the root ConstraintLayout. Both inflate methods
 * end in bind, so the lookup order and the missing-view error are the same on every path. An
 * instance exists only once all 11 lookups have found a view.
 */
package care.photon.photonplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import care.photon.photonplus.R;

/**
 * Implements ViewBinding, so code that works with any binding can get the root through getRoot.
 */
public final class FragmentNetworkInvitesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton accept;

  @NonNull
  public final AppCompatTextView approveLocationName;

  @NonNull
  public final CardView approveOrDeclineCard;

  /**
   * content is a ConstraintLayout looked up beneath the root, so it is a different view from the
   * one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatButton decline;

  /**
   * Typed as plain View, so callers needing more than View methods must cast.
   */
  @NonNull
  public final View dismissClick;

  @NonNull
  public final AppCompatTextView footer;

  @NonNull
  public final LinearLayoutCompat navbarContent;

  @NonNull
  public final LinearLayoutCompat networkInviteContainer;

  @NonNull
  public final CardView networksCard;

  @NonNull
  public final NestedScrollView networksScrollview;

  /**
   * Private and only called from bind, after every argument has been checked for null.
   */
  private FragmentNetworkInvitesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton accept, @NonNull AppCompatTextView approveLocationName,
      @NonNull CardView approveOrDeclineCard, @NonNull ConstraintLayout content,
      @NonNull AppCompatButton decline, @NonNull View dismissClick,
      @NonNull AppCompatTextView footer, @NonNull LinearLayoutCompat navbarContent,
      @NonNull LinearLayoutCompat networkInviteContainer, @NonNull CardView networksCard,
      @NonNull NestedScrollView networksScrollview) {
    this.rootView = rootView;
    this.accept = accept;
    this.approveLocationName = approveLocationName;
    this.approveOrDeclineCard = approveOrDeclineCard;
    this.content = content;
    this.decline = decline;
    this.dismissClick = dismissClick;
    this.footer = footer;
    this.navbarContent = navbarContent;
    this.networkInviteContainer = networkInviteContainer;
    this.networksCard = networksCard;
    this.networksScrollview = networksScrollview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkInvitesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetworkInvitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated layout, not the parent, is returned and bound.
    // Attaching happens afterwards by hand.
    View root = inflater.inflate(R.layout.fragment_network_invites, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView, before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already holding this layout. The root must be a ConstraintLayout for the
   * final cast to succeed.
   */
  @NonNull
  public static FragmentNetworkInvitesBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, keeping its id for the error below.
    int id;
    missingId: {
      id = R.id.accept;
      // The element type comes from the variable, so a view with this id but another class fails
      // with a ClassCastException rather than counting as missing.
      AppCompatButton accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.approve_location_name;
      AppCompatTextView approveLocationName = ViewBindings.findChildViewById(rootView, id);
      if (approveLocationName == null) {
        break missingId;
      }

      id = R.id.approve_or_decline_card;
      CardView approveOrDeclineCard = ViewBindings.findChildViewById(rootView, id);
      if (approveOrDeclineCard == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Checked after content, so if both were absent the error would name content.
      id = R.id.decline;
      AppCompatButton decline = ViewBindings.findChildViewById(rootView, id);
      if (decline == null) {
        break missingId;
      }

      id = R.id.dismiss_click;
      View dismissClick = ViewBindings.findChildViewById(rootView, id);
      if (dismissClick == null) {
        break missingId;
      }

      id = R.id.footer;
      AppCompatTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.navbar_content;
      LinearLayoutCompat navbarContent = ViewBindings.findChildViewById(rootView, id);
      if (navbarContent == null) {
        break missingId;
      }

      id = R.id.network_invite_container;
      LinearLayoutCompat networkInviteContainer = ViewBindings.findChildViewById(rootView, id);
      if (networkInviteContainer == null) {
        break missingId;
      }

      id = R.id.networks_card;
      CardView networksCard = ViewBindings.findChildViewById(rootView, id);
      if (networksCard == null) {
        break missingId;
      }

      id = R.id.networks_scrollview;
      NestedScrollView networksScrollview = ViewBindings.findChildViewById(rootView, id);
      if (networksScrollview == null) {
        break missingId;
      }

      // The cast runs only after all 11 lookups have succeeded, so a wrong root type never shows
      // up as the missing-view error.
      return new FragmentNetworkInvitesBinding((ConstraintLayout) rootView, accept,
          approveLocationName, approveOrDeclineCard, content, decline, dismissClick, footer,
          navbarContent, networkInviteContainer, networksCard, networksScrollview);
    }
    // id still holds the first failed lookup. For a missing networks card, the message would end
    // in id/networks_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
