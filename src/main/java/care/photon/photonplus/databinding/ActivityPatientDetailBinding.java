/*
 * Gives typed, final references to the views of the activity_patient_detail layout, so an activity
 * can reach them without doing its own id lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds ten child views by id in a fixed order and throws as soon as
 * one is missing, so a partly filled binding never exists. Callers that already hold an inflated
 * root can call bind directly, and getRoot returns that same root, for example to set as the
 * content view.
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

import care.photon.photonplus.R;

public final class ActivityPatientDetailBinding implements ViewBinding {

    /**
     * Private and reached only through getRoot; bind casts the passed root to ConstraintLayout
     * before it is stored here.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView age;

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final AppCompatImageView compose;

    @NonNull
    public final ConstraintLayout footer;

    @NonNull
    public final LinearLayoutCompat navbar;

    @NonNull
    public final ConstraintLayout patientContent;

    @NonNull
    public final AppCompatTextView patientDetails;

    @NonNull
    public final AppCompatTextView patientName;

    @NonNull
    public final AppCompatTextView room;

    @NonNull
    public final AppCompatImageView videoChat;

    /**
     * Private, so bind is the only way to create an instance, and each argument has already passed
     * its null check there.
     */
    private ActivityPatientDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView age, @NonNull AppCompatImageView back,
            @NonNull AppCompatImageView compose, @NonNull ConstraintLayout footer,
            @NonNull LinearLayoutCompat navbar, @NonNull ConstraintLayout patientContent,
            @NonNull AppCompatTextView patientDetails, @NonNull AppCompatTextView patientName,
            @NonNull AppCompatTextView room, @NonNull AppCompatImageView videoChat) {
        this.rootView = rootView;
        this.age = age;
        this.back = back;
        this.compose = compose;
        this.footer = footer;
        this.navbar = navbar;
        this.patientContent = patientContent;
        this.patientDetails = patientDetails;
        this.patientName = patientName;
        this.room = room;
        this.videoChat = videoChat;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPatientDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false means the root gets no layout params from a parent and is
        // returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPatientDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for its layout params. Attaching is left to the next step so
        // that bind gets the inflated root, not the parent that inflate would return when
        // attaching.
        View root = inflater.inflate(R.layout.activity_patient_detail, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, because addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPatientDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Each step stores its id before searching, so a break leaves id naming the view that
        // failed. If age and back are found but compose is not, the block exits with R.id.compose
        // and the later ids are never searched.
        missingId: {
            id = R.id.age;
            // The search covers the descendants of rootView, not rootView itself.
            AppCompatTextView age = ViewBindings.findChildViewById(rootView, id);
            if (age == null) {
                break missingId;
            }

            id = R.id.back;
            AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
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

            id = R.id.video_chat;
            AppCompatImageView videoChat = ViewBindings.findChildViewById(rootView, id);
            if (videoChat == null) {
                break missingId;
            }

            // rootView must itself be a ConstraintLayout. Otherwise this cast throws
            // ClassCastException, and it does so only after every lookup has succeeded.
            return new ActivityPatientDetailBinding((ConstraintLayout) rootView, age, back, compose,
                    footer, navbar, patientContent, patientDetails, patientName, room, videoChat);
        }
        // Reached only through a break. getResourceName gives the full package:type/name form, so
        // the message names the exact missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
