/*
 * Concrete binding for layout_status_options that turns one User into selection state for the two
 * status options. The constructor maps the 11 tagged views, keeps the ones with expressions in
 * fields and calls invalidateAll; setUser stores the user and sets a dirty bit. When the rebind
 * runs, executeBindings takes and clears the dirty bits under a lock. It then derives two booleans
 * from user.status.type and passes them to the UtilitiesKt styling helpers and the icon
 * visibilities. Bit 0x1 marks a new user and bit 0x2 a full invalidation.
 */
package care.photon.photonplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import care.photon.photonplus.BR;
import care.photon.photonplus.R;
import care.photon.photonplus.util.UtilitiesKt;

/**
 * Binds one User to the two status options. The option whose type equals user.status.type
 * (1 unavailable, 2 vacation) is marked as selected and shows its icon; the other is unselected.
 */
public class LayoutStatusOptionsBindingImpl extends LayoutStatusOptionsBinding  {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no binding expressions take the indices 7 to 10, after the bound views
     * (0 to 6).
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 7);
        sViewsWithIds.put(R.id.subheader, 8);
        sViewsWithIds.put(R.id.container_card, 9);
        sViewsWithIds.put(R.id.location_container, 10);
    }
    /**
     * unavailable is bindings[1] with its text mboundView2 and icon mboundView3; vacation is
     * bindings[4] with its text mboundView5 and icon mboundView6.
     */
    private final ConstraintLayout mboundView0;
    private final AppCompatTextView mboundView2;
    private final AppCompatImageView mboundView3;
    private final AppCompatTextView mboundView5;
    private final AppCompatImageView mboundView6;
    public LayoutStatusOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indices 0 to 10: the bound views plus the four id-only views from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutStatusOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            );
        // Tags are reset to null once each view is held by the binding.
        this.unavailable.setTag(null);
        this.vacation.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        // Links the binding to its root view so it can be found again from that view.
        setRootTag(root);
        // The first pass runs with a null user, so both options start unselected and both icons
        // start gone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1 bit, which is enough because 0x2 alone
                // passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending; there are no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.user belongs to this layout; any other id returns false and is ignored.
        if (BR.user == variableId) {
            setUser((care.photon.photonplus.models.security.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable care.photon.photonplus.models.security.User User) {
        // The field is set before the dirty bit, so the next pass reads the new user.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the @Bindable user property.
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a setUser during this pass sets a
            // fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        care.photon.photonplus.models.security.User user = mUser;
        care.photon.photonplus.models.api.requests.UserStatus userStatus = null;
        int userStatusType = 0;
        boolean userStatusTypeInt1 = false;
        boolean userStatusTypeInt2 = false;
        int userStatusTypeInt1ViewVISIBLEViewGONE = 0;
        int userStatusTypeInt2ViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null user or status leaves the type at 0, which matches neither option.
                // Example: type 2 gives false for unavailable and true for vacation, so only the
                // vacation icon is VISIBLE; type 3 leaves both options unselected.
                if (user != null) {
                    // read user.status
                    userStatus = user.getStatus();
                }
                if (userStatus != null) {
                    // read user.status.type
                    userStatusType = userStatus.getType();
                }

                // read user.status.type == 1
                userStatusTypeInt1 = (userStatusType) == (1);
                // read user.status.type == 2
                userStatusTypeInt2 = (userStatusType) == (2);
                userStatusTypeInt1ViewVISIBLEViewGONE = ((userStatusTypeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                userStatusTypeInt2ViewVISIBLEViewGONE = ((userStatusTypeInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // This uses the same mask as above, so views change only in a pass where the values were
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            UtilitiesKt.selectedUrgencyContainer(this.unavailable, userStatusTypeInt1);
            UtilitiesKt.selectedUrgencyText(this.mboundView2, userStatusTypeInt1);
            this.mboundView3.setVisibility(userStatusTypeInt1ViewVISIBLEViewGONE);
            UtilitiesKt.selectedUrgencyContainer(this.vacation, userStatusTypeInt2);
            UtilitiesKt.selectedUrgencyText(this.mboundView5, userStatusTypeInt2);
            this.mboundView6.setVisibility(userStatusTypeInt2ViewVISIBLEViewGONE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so no change ever triggers a rebind here.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
