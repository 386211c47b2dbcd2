/*
 * Binds the fragment_patient_overview layout to typed references. inflate builds the view tree
 * from that layout resource and hands its root to bind, which can also be called on a tree
 * inflated elsewhere. bind looks up each required child by id in a fixed order and either passes
 * them all, with the root, to the private constructor or throws a NullPointerException naming the
 * first id it could not find. Each successful call returns a new binding whose final fields point
 * into the one tree it was given. The root must be a ConstraintLayout because bind casts it.
 */
package care.photon.photonplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import care.photon.photonplus.R;

/**
 * The class is final and its constructor private, so instances come only from bind, either
 * directly or through one of the inflate methods; callers reach the tree through getRoot as with
 * any other ViewBinding.
 */
public final class FragmentPatientOverviewBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and returned by getRoot; it is the very object bind
   * received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and set once in the constructor to a view bind found, so it
   * keeps pointing into that root's tree for the life of this object; a new tree needs a new
   * binding.
   */
  @NonNull
  public final AppCompatTextView age;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ConstraintLayout chat;

  @NonNull
  public final AppCompatImageView chatBadge;

  @NonNull
  public final AppCompatImageView chatIcon;

  @NonNull
  public final View chatMarker;

  @NonNull
  public final AppCompatImageView compose;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final AppCompatImageView homeIcon;

  @NonNull
  public final View homeMarker;

  /**
   * Typed as the androidx ContentLoadingProgressBar, so if the layout puts a different progress
   * class under this id, bind fails with a ClassCastException at the lookup.
   */
  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final AppCompatTextView locationName;

  @NonNull
  public final ConstraintLayout media;

  @NonNull
  public final AppCompatImageView mediaIcon;

  @NonNull
  public final View mediaMarker;

  @NonNull
  public final AppCompatImageView moreInformation;

  @NonNull
  public final LinearLayoutCompat navbar;

  @NonNull
  public final ConstraintLayout patientContent;

  @NonNull
  public final AppCompatTextView patientDetails;

  @NonNull
  public final ConstraintLayout patientHome;

  @NonNull
  public final AppCompatTextView patientName;

  @NonNull
  public final ConstraintLayout patientSummary;

  @NonNull
  public final AppCompatTextView room;

  @NonNull
  public final ConstraintLayout settings;

  @NonNull
  public final AppCompatImageView settingsIcon;

  @NonNull
  public final View settingsMarker;

  @NonNull
  public final AppCompatImageView summaryIcon;

  @NonNull
  public final View summaryMarker;

  @NonNull
  public final AppCompatImageView videoChat;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only stores its arguments; it checks nothing itself, so the non-null promise on every field
   * rests on bind having rejected each null lookup first.
   */
  private FragmentPatientOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView age, @NonNull AppCompatImageView back,
      @NonNull ConstraintLayout chat, @NonNull AppCompatImageView chatBadge,
      @NonNull AppCompatImageView chatIcon, @NonNull View chatMarker,
      @NonNull AppCompatImageView compose, @NonNull ConstraintLayout footer,
      @NonNull AppCompatImageView homeIcon, @NonNull View homeMarker,
      @NonNull ContentLoadingProgressBar loading, @NonNull AppCompatTextView locationName,
      @NonNull ConstraintLayout media, @NonNull AppCompatImageView mediaIcon,
      @NonNull View mediaMarker, @NonNull AppCompatImageView moreInformation,
      @NonNull LinearLayoutCompat navbar, @NonNull ConstraintLayout patientContent,
      @NonNull AppCompatTextView patientDetails, @NonNull ConstraintLayout patientHome,
      @NonNull AppCompatTextView patientName, @NonNull ConstraintLayout patientSummary,
      @NonNull AppCompatTextView room, @NonNull ConstraintLayout settings,
      @NonNull AppCompatImageView settingsIcon, @NonNull View settingsMarker,
      @NonNull AppCompatImageView summaryIcon, @NonNull View summaryMarker,
      @NonNull AppCompatImageView videoChat, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.age = age;
    this.back = back;
    this.chat = chat;
    this.chatBadge = chatBadge;
    this.chatIcon = chatIcon;
    this.chatMarker = chatMarker;
    this.compose = compose;
    this.footer = footer;
    this.homeIcon = homeIcon;
    this.homeMarker = homeMarker;
    this.loading = loading;
    this.locationName = locationName;
    this.media = media;
    this.mediaIcon = mediaIcon;
    this.mediaMarker = mediaMarker;
    this.moreInformation = moreInformation;
    this.navbar = navbar;
    this.patientContent = patientContent;
    this.patientDetails = patientDetails;
    this.patientHome = patientHome;
    this.patientName = patientName;
    this.patientSummary = patientSummary;
    this.room = room;
    this.settings = settings;
    this.settingsIcon = settingsIcon;
    this.settingsMarker = settingsMarker;
    this.summaryIcon = summaryIcon;
    this.summaryMarker = summaryMarker;
    this.videoChat = videoChat;
    this.viewPager = viewPager;
  }

  /**
   * Returns the stored root rather than finding it again; after the three-argument inflate with
   * attachToParent true, this root already has that parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout parameters from a parent
   * until some caller adds it to one.
   */
  @NonNull
  public static FragmentPatientOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent may be null only while attachToParent is false, because the attach branch
   * calls parent.addView.
   */
  @NonNull
  public static FragmentPatientOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so it returns the new root itself
    // rather than the parent; a non-null parent still lets the inflater give the root layout
    // parameters of that parent's type.
    View root = inflater.inflate(R.layout.fragment_patient_overview, parent, false);
    // Attaching after inflation keeps root pointing at the inflated view, which bind needs, while
    // still giving the caller an attached tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that holds every id below and whose root is a ConstraintLayout.
   */
  @NonNull
  public static FragmentPatientOverviewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so when the labeled block is left early it still names the
    // view that was not found.
    int id;
    // Every lookup runs in this labeled block. The first null result breaks past the return to the
    // error path, so later ids are never searched and the message names only the first missing one
    // in this order.
    missingId: {
      id = R.id.age;
      // findChildViewById searches the views under rootView, and its result is cast to the
      // declared local type, so a view with this id but another class throws ClassCastException
      // here instead of breaking out of the block.
      AppCompatTextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.chat;
      ConstraintLayout chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.chat_badge;
      AppCompatImageView chatBadge = ViewBindings.findChildViewById(rootView, id);
      if (chatBadge == null) {
        break missingId;
      }

      id = R.id.chat_icon;
      AppCompatImageView chatIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatIcon == null) {
        break missingId;
      }

      id = R.id.chat_marker;
      View chatMarker = ViewBindings.findChildViewById(rootView, id);
      if (chatMarker == null) {
        break missingId;
      }

      id = R.id.compose;
      AppCompatImageView compose = ViewBindings.findChildViewById(rootView, id);
      if (compose == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.home_icon;
      AppCompatImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.home_marker;
      View homeMarker = ViewBindings.findChildViewById(rootView, id);
      if (homeMarker == null) {
        break missingId;
      }

      id = R.id.loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.location_name;
      AppCompatTextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.media;
      ConstraintLayout media = ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      id = R.id.media_icon;
      AppCompatImageView mediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaIcon == null) {
        break missingId;
      }

      id = R.id.media_marker;
      View mediaMarker = ViewBindings.findChildViewById(rootView, id);
      if (mediaMarker == null) {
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

      id = R.id.patient_content;
      ConstraintLayout patientContent = ViewBindings.findChildViewById(rootView, id);
      if (patientContent == null) {
        break missingId;
      }

      id = R.id.patient_details;
      AppCompatTextView patientDetails = ViewBindings.findChildViewById(rootView, id);
      if (patientDetails == null) {
        break missingId;
      }

      id = R.id.patient_home;
      ConstraintLayout patientHome = ViewBindings.findChildViewById(rootView, id);
      if (patientHome == null) {
        break missingId;
      }

      id = R.id.patient_name;
      AppCompatTextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.patient_summary;
      ConstraintLayout patientSummary = ViewBindings.findChildViewById(rootView, id);
      if (patientSummary == null) {
        break missingId;
      }

      id = R.id.room;
      AppCompatTextView room = ViewBindings.findChildViewById(rootView, id);
      if (room == null) {
        break missingId;
      }

      id = R.id.settings;
      ConstraintLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.settings_icon;
      AppCompatImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.settings_marker;
      View settingsMarker = ViewBindings.findChildViewById(rootView, id);
      if (settingsMarker == null) {
        break missingId;
      }

      id = R.id.summary_icon;
      AppCompatImageView summaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (summaryIcon == null) {
        break missingId;
      }

      id = R.id.summary_marker;
      View summaryMarker = ViewBindings.findChildViewById(rootView, id);
      if (summaryMarker == null) {
        break missingId;
      }

      id = R.id.video_chat;
      AppCompatImageView videoChat = ViewBindings.findChildViewById(rootView, id);
      if (videoChat == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded. The cast of rootView comes after them, so
      // a missing id is reported ahead of a wrong root type, which would throw ClassCastException
      // here.
      return new FragmentPatientOverviewBinding((ConstraintLayout) rootView, age, back, chat,
          chatBadge, chatIcon, chatMarker, compose, footer, homeIcon, homeMarker, loading,
          locationName, media, mediaIcon, mediaMarker, moreInformation, navbar, patientContent,
          patientDetails, patientHome, patientName, patientSummary, room, settings, settingsIcon,
          settingsMarker, summaryIcon, summaryMarker, videoChat, viewPager);
    }
    // Turns the failed integer id back into its resource name. For example, if age, back and chat
    // are found but chat_badge is not, id still holds R.id.chat_badge and the name takes the form
    // package:id/chat_badge.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view makes the binding fail at the point where it is created, so no binding ever
    // exists with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
