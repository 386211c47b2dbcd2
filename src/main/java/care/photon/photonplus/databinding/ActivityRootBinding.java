/*
 * Gives typed, final references to the root and four child views of the activity_root layout. Both
 * inflate overloads create the tree and pass its root to bind, which a caller can also use
 * directly on a root it already holds. bind finds each child by id and throws with the resource
 * name of the first one that is absent, so an instance always has all four children set.
 */
package care.photon.photonplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import care.photon.photonplus.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityRootBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final FragmentContainerView composeContainer;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final ConstraintLayout loadingOverlay;

    /**
     * composeContainer and fragmentContainer share a type, so bind must pass them in this order;
     * swapping them would compile but store each container in the other's field.
     */
    private ActivityRootBinding(@NonNull ConstraintLayout rootView,
            @NonNull BottomNavigationView bottomNavigation,
            @NonNull FragmentContainerView composeContainer,
            @NonNull FragmentContainerView fragmentContainer,
            @NonNull ConstraintLayout loadingOverlay) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.composeContainer = composeContainer;
        this.fragmentContainer = fragmentContainer;
        this.loadingOverlay = loadingOverlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRootBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false yields a detached root without layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done in the next step so that bind receives the inflated root rather than
        // the parent; a true attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRootBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Each id is stored before its search, so a break reports the first missing view in the
        // order below, and the later ids are never searched.
        missingId: {
            id = R.id.bottom_navigation;
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.compose_container;
            FragmentContainerView composeContainer = ViewBindings.findChildViewById(rootView, id);
            if (composeContainer == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.loading_overlay;
            ConstraintLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
            if (loadingOverlay == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException after
            // all four lookups have succeeded.
            return new ActivityRootBinding((ConstraintLayout) rootView, bottomNavigation,
                    composeContainer, fragmentContainer, loadingOverlay);
        }
        // Reached only through a break. The full resource name identifies the failed id in the
        // thrown message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
