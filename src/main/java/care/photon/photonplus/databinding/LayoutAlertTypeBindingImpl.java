/*
 * Binds an alert-structure schedule to a two-option layout and marks either the push option or the
 * robocall option as selected, based on the schedule's integer type. setSchedule and invalidateAll
 * set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits,
 * derives one selected flag per option, and applies them to the option texts, containers and
 * marker icons. Type 1 selects push and type 2 selects robocall. Any other value, a null type or a
 * null schedule selects neither.
 */
package care.photon.photonplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import care.photon.photonplus.BR;
import care.photon.photonplus.R;
import care.photon.photonplus.util.UtilitiesKt;

public class LayoutAlertTypeBindingImpl extends LayoutAlertTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by ID rather than by binding tag take the array slots after the tagged
        // views: 7, 8 and 9 of the ten.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 7);
        sViewsWithIds.put(R.id.container_card, 8);
        sViewsWithIds.put(R.id.location_container, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;

    public LayoutAlertTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 10 views. Slot 0 is the root, slots
        // 1 to 6 are views carrying binding tags, and slots 7 to 9 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutAlertTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags used to locate each view are cleared once the view is captured, so the layout's
        // binding tags do not stay on the views.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.push.setTag(null);
        this.pushMarker.setTag(null);
        this.robocall.setTag(null);
        this.robocallMarker.setTag(null);
        // Registers this binding on the root view, so a later lookup from that view returns it.
        setRootTag(root);
        // Schedules the first pass, so the views reflect the initial null schedule: neither option
        // selected and both markers GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. It replaces any pending bits, including the
                // all-ones start value, and 0x2 alone still passes every 0x3 check in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it comes from a new schedule (0x1) or a full
            // invalidation (0x2).
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the schedule variable is recognised. Any other id leaves state untouched and
        // reports false.
        if (BR.schedule == variableId) {
            setSchedule((care.photon.photonplus.models.api.responses.NotificationSchedule.AlertStructure) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSchedule(@Nullable care.photon.photonplus.models.api.responses.NotificationSchedule.AlertStructure Schedule) {
        this.mSchedule = Schedule;
        synchronized(this) {
            // Bit 0x1 records the new schedule. It is ORed in, so a pending full invalidation is
            // kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.schedule);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so there is
        // never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock. A schedule set while this pass runs
        // therefore leaves a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        care.photon.photonplus.models.api.responses.NotificationSchedule.AlertStructure Schedule = mSchedule;
        java.lang.Integer scheduleType = null;
        boolean scheduleTypeNotNull = false;
        boolean robocallSelected = false;
        boolean pushSelected = false;
        int markerVisibility = 0;
        // Either a new schedule or a full invalidation recomputes everything. The other bits
        // tested below are only set within this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            if (Schedule != null) {
                // read Schedule.type
                scheduleType = Schedule.getType();
            }

            scheduleTypeNotNull = scheduleType != null;

            // Bits 0x20 and 0x80 mark that the type is present, which allows the comparisons below
            // to run. Bits 0x10 and 0x40 mark the absent case and are not read again.
            if ((dirtyFlags & 0x3L) != 0) {
                if (scheduleTypeNotNull) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
        }

        if ((dirtyFlags & 0xa0L) != 0) {

            // safeUnbox maps a null Integer to 0, which matches neither option.
            int scheduleTypeValue = ViewDataBinding.safeUnbox(scheduleType);
            // Example: type 2 gives robocallSelected true and pushSelected false, type 1 gives the
            // reverse, and type 0 or 3 leaves both false.
            robocallSelected = (scheduleTypeValue == 2) && ((dirtyFlags & 0x20L) != 0);
            pushSelected = (scheduleTypeValue == 1) && ((dirtyFlags & 0x80L) != 0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // A missing type forces both options off, whatever the comparisons above produced.
                robocallSelected = scheduleTypeNotNull ? robocallSelected : false;
                pushSelected = scheduleTypeNotNull ? pushSelected : false;


            if ((dirtyFlags & 0x3L) != 0) {
                // Bits 0x4 and 0x8 only record which visibility branch was taken. Nothing later in
                // this method reads them.
                if (pushSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // the push marker follows the push selection
                markerVisibility = pushSelected ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each option gets the same two helper calls, text then container, with its own
            // selected flag, and its marker is VISIBLE only when that flag is true. With a null
            // schedule both helpers receive false and both markers are GONE.
            UtilitiesKt.selectedUrgencyText(this.mboundView2, pushSelected);
            UtilitiesKt.selectedUrgencyText(this.mboundView5, robocallSelected);
            UtilitiesKt.selectedUrgencyContainer(this.push, pushSelected);
            this.pushMarker.setVisibility(markerVisibility);
            UtilitiesKt.selectedUrgencyContainer(this.robocall, robocallSelected);
            this.robocallMarker.setVisibility(robocallSelected ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
