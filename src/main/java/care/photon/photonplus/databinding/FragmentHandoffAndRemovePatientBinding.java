/*
 * Binds the handoff-and-remove-patient layout to typed references for its root and seven named
 * child views. Callers either inflate the layout, which always ends in bind, or pass an
 * already-inflated root straight to bind. bind resolves every child before building anything and
 * throws at once with the resource name of the first missing one, so a built instance holds every
 * reference non-null.
 */
package care.photon.photonplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import care.photon.photonplus.R;

import com.google.android.material.progressindicator.CircularProgressIndicator;

@SuppressWarnings("unused")
public final class FragmentHandoffAndRemovePatientBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot; typed as ConstraintLayout because bind casts
     * the given view to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView dismisser;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final CircularProgressIndicator loading;
    @NonNull
    public final ConstraintLayout navbar;
    @NonNull
    public final LinearLayoutCompat nurses;
    @NonNull
    public final AppCompatEditText searchInput;
    @NonNull
    public final CardView shortcutSearch;

    private FragmentHandoffAndRemovePatientBinding(@NonNull final ConstraintLayout rootView, @NonNull final AppCompatImageView dismisser,
                                                   @NonNull final RecyclerView list, @NonNull final CircularProgressIndicator loading,
                                                   @NonNull final ConstraintLayout navbar, @NonNull final LinearLayoutCompat nurses,
                                                   @NonNull final AppCompatEditText searchInput, @NonNull final CardView shortcutSearch) {
        this.rootView = rootView;
        this.dismisser = dismisser;
        this.list = list;
        this.loading = loading;
        this.navbar = navbar;
        this.nurses = nurses;
        this.searchInput = searchInput;
        this.shortcutSearch = shortcutSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHandoffAndRemovePatientBinding inflate(@NonNull final LayoutInflater inflater) {
        // No parent and no attaching: the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    @SuppressWarnings("unused")
    public static FragmentHandoffAndRemovePatientBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The inflater is always told not to attach, yet still receives the parent, which
        // LayoutInflater uses to build layout params for the root; attaching is done by hand
        // below.
        final View root = inflater.inflate(R.layout.fragment_handoff_and_remove_patient, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHandoffAndRemovePatientBinding bind(@NonNull final View rootView) {
        // viewId is set before each lookup so that, after a break, it still names the view that
        // was not found.
        int viewId = R.id.dismisser;
        missingId: {
        // Lookups run in this order, which only decides which missing view is reported when
        // several are absent.
        AppCompatImageView dismisser = ViewBindings.findChildViewById(rootView, viewId);
        if (dismisser == null) {
            break missingId;
        }

        viewId = R.id.list;
        RecyclerView list = ViewBindings.findChildViewById(rootView, viewId);
        if (list == null) {
            break missingId;
        }

        viewId = R.id.loading;
        CircularProgressIndicator loading = ViewBindings.findChildViewById(rootView, viewId);
        if (loading == null) {
            break missingId;
        }

        viewId = R.id.navbar;
        ConstraintLayout navbar = ViewBindings.findChildViewById(rootView, viewId);
        if (navbar == null) {
            break missingId;
        }

        viewId = R.id.nurses;
        LinearLayoutCompat nurses = ViewBindings.findChildViewById(rootView, viewId);
        if (nurses == null) {
            break missingId;
        }

        viewId = R.id.search_input;
        AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, viewId);
        if (searchInput == null) {
            break missingId;
        }

        viewId = R.id.shortcut_search;
        CardView shortcutSearch = ViewBindings.findChildViewById(rootView, viewId);
        if (shortcutSearch == null) {
            break missingId;
        }

        // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
        // rootView is not a ConstraintLayout.
        return new FragmentHandoffAndRemovePatientBinding((ConstraintLayout) rootView, dismisser, list, loading, navbar, nurses, searchInput, shortcutSearch);
        }
        // Reached only through a break; e.g. if list is missing, viewId still holds R.id.list and
        // its full resource name goes into the message.
        final String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
