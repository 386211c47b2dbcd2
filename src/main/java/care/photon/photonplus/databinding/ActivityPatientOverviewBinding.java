/*
 * Gives typed, final references to the root and the twenty-three child views of the
 * activity_patient_overview layout. Both inflate overloads create the view tree and pass its root
 * to bind, which a caller can also call directly with a root it already holds. bind looks up every
 * child by id in a fixed order, builds the object only when all are found, and otherwise throws
 * with the resource name of the first missing one. Because every field is final and set once by
 * the private constructor, a binding always refers to the single tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import care.photon.photonplus.R;

public final class ActivityPatientOverviewBinding implements ViewBinding {

    /**
     * Private and exposed only through getRoot; it holds the same object that was passed to bind,
     * after the ConstraintLayout cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView age;

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final ConstraintLayout chat;

    @NonNull
    public final AppCompatImageView chatIcon;

    /**
     * This field and the other two marker fields are declared as plain View, so only View methods
     * are available on them without a further cast.
     */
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

    @NonNull
    public final ConstraintLayout media;

    @NonNull
    public final AppCompatImageView mediaIcon;

    @NonNull
    public final View mediaMarker;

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
    public final AppCompatTextView room;

    @NonNull
    public final ConstraintLayout settings;

    @NonNull
    public final AppCompatImageView settingsIcon;

    @NonNull
    public final View settingsMarker;

    @NonNull
    public final AppCompatImageView videoChat;

    /**
     * Nothing in this class configures the pager; it only holds the reference found under
     * view_pager.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The parameters run in the same order as the arguments in bind. Several share a type: seven
     * image views, six constraint layouts besides the root, four text views and three plain views.
     * Swapping two of the same type would still compile but would store the wrong view in a field.
     */
    private ActivityPatientOverviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView age, @NonNull AppCompatImageView back,
            @NonNull ConstraintLayout chat, @NonNull AppCompatImageView chatIcon,
            @NonNull View chatMarker, @NonNull AppCompatImageView compose,
            @NonNull ConstraintLayout footer, @NonNull AppCompatImageView homeIcon,
            @NonNull View homeMarker, @NonNull ConstraintLayout media,
            @NonNull AppCompatImageView mediaIcon, @NonNull View mediaMarker,
            @NonNull LinearLayoutCompat navbar, @NonNull ConstraintLayout patientContent,
            @NonNull AppCompatTextView patientDetails, @NonNull ConstraintLayout patientHome,
            @NonNull AppCompatTextView patientName, @NonNull AppCompatTextView room,
            @NonNull ConstraintLayout settings, @NonNull AppCompatImageView settingsIcon,
            @NonNull View settingsMarker, @NonNull AppCompatImageView videoChat,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.age = age;
        this.back = back;
        this.chat = chat;
        this.chatIcon = chatIcon;
        this.chatMarker = chatMarker;
        this.compose = compose;
        this.footer = footer;
        this.homeIcon = homeIcon;
        this.homeMarker = homeMarker;
        this.media = media;
        this.mediaIcon = mediaIcon;
        this.mediaMarker = mediaMarker;
        this.navbar = navbar;
        this.patientContent = patientContent;
        this.patientDetails = patientDetails;
        this.patientHome = patientHome;
        this.patientName = patientName;
        this.room = room;
        this.settings = settings;
        this.settingsIcon = settingsIcon;
        this.settingsMarker = settingsMarker;
        this.videoChat = videoChat;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPatientOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false give a detached root that has no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPatientOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always done in the next step rather than by inflate, so that bind gets the
        // inflated root instead of the parent that inflate returns when attaching.
        View root = inflater.inflate(R.layout.activity_patient_overview, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, because addView is called on it
            // directly.
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws while the root is already in the
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityPatientOverviewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Each step sets id before searching, so a break leaves it naming the failed view. The
        // checks follow the order below and the first failure ends the block: if both chat_icon
        // and media are missing, the block exits with R.id.chat_icon and media is never searched.
        missingId: {
            id = R.id.age;
            // The lookup searches only the descendants of rootView. The result is cast to the
            // declared type, so a different widget class under this id throws ClassCastException
            // instead of returning null.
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

            id = R.id.chat_icon;
            AppCompatImageView chatIcon = ViewBindings.findChildViewById(rootView, id);
            if (chatIcon == null) {
                break missingId;
            }

            id = R.id.chat_marker;
            // Because this is declared as View, any widget class under chat_marker is accepted;
            // only its absence fails the step.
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

            id = R.id.video_chat;
            AppCompatImageView videoChat = ViewBindings.findChildViewById(rootView, id);
            if (videoChat == null) {
                break missingId;
            }

            id = R.id.view_pager;
            // Checked last, so any earlier failure stops the block before the pager is searched.
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // rootView must itself be a ConstraintLayout. Otherwise this cast throws
            // ClassCastException, and only after all twenty-three lookups have succeeded.
            return new ActivityPatientOverviewBinding((ConstraintLayout) rootView, age, back, chat,
                    chatIcon, chatMarker, compose, footer, homeIcon, homeMarker, media, mediaIcon,
                    mediaMarker, navbar, patientContent, patientDetails, patientHome, patientName,
                    room, settings, settingsIcon, settingsMarker, videoChat, viewPager);
        }
        // Reached only through a break. getResourceName gives the package:type/name form, so the
        // message points at the exact id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException carrying that name, not as a null
        // field later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
