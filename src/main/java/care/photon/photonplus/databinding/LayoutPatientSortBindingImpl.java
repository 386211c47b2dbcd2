/*
 * Shows which of three patient sort orders is active (urgency, bed and room, or name) by reading
 * the sort from the patient view model's filter. setPatientViewModel and invalidateAll set dirty
 * bits and ask for a rebind. executeBindings takes the bits, reads the model, then the filter,
 * then the sort, and derives one selected flag per option. Each option's text and container then
 * go through the shared urgency helpers, and its marker is shown only when it is selected. A null
 * model, a null filter or a sort matching none of the three leaves every option unselected.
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
import care.photon.photonplus.util.ViewModels;

public class LayoutPatientSortBindingImpl extends LayoutPatientSortBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the card and the location container are found by ID, so they take the last two of
        // the twelve slots, 10 and 11.
        sViewsWithIds.put(R.id.container_card, 10);
        sViewsWithIds.put(R.id.location_container, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;

    public LayoutPatientSortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root and slots 1 to 9 are the tagged views, three per option: container,
        // text and marker.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutPatientSortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the base constructor's order: card 10, location container 11, bed-room 4 and
        // 6, name 7 and 9, urgency 1 and 3. Slots 2, 5 and 8 are the option texts kept in this
        // class.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.sortBedRoom.setTag(null);
        this.sortBedRoomMarker.setTag(null);
        this.sortName.setTag(null);
        this.sortNameMarker.setTag(null);
        this.sortUrgency.setTag(null);
        this.sortUrgencyMarker.setTag(null);
        // Registers this binding on the root, so it can be found again from that view.
        setRootTag(root);
        // The first pass runs with a null model, so all three markers start GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full rebind and overwrites any pending bits. It alone reruns
                // every branch keyed on 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a new model or a full invalidation, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only patientViewModel is recognised. Any other id is ignored and false is returned.
        if (BR.patientViewModel == variableId) {
            setPatientViewModel((care.photon.photonplus.util.ViewModels.PatientLiveDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPatientViewModel(@Nullable care.photon.photonplus.util.ViewModels.PatientLiveDataViewModel PatientViewModel) {
        this.mPatientViewModel = PatientViewModel;
        synchronized(this) {
            // ORed in, so a pending full invalidation survives. Either bit alone drives the whole
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.patientViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The filter and sort are read as plain values, not observed. A change inside the model
        // therefore does not rebind this layout until setPatientViewModel or invalidateAll is
        // called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock, so a model set during this pass leaves its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        care.photon.photonplus.util.ViewModels.PatientLiveDataViewModel PatientViewModel = mPatientViewModel;
        ViewModels.PatientLiveDataViewModel.FilterStruct filter = null;
        ViewModels.PatientLiveDataViewModel.Sort sort = null;
        boolean filterNotNull = false;
        boolean urgencySelected = false;
        boolean bedRoomSelected = false;
        boolean nameSelected = false;
        int bedRoomMarkerVisibility = 0;
        int urgencyMarkerVisibility = 0;
        int nameMarkerVisibility = 0;
        // Both a new model and a full invalidation recompute every derived value below.
        if ((dirtyFlags & 0x3L) != 0) {

            if (PatientViewModel != null) {
                // read PatientViewModel.filter
                filter = PatientViewModel.getFilter();
            }

            filterNotNull = filter != null;

            // When a filter is present, bits 0x8, 0x20 and 0x80 allow the urgency, bed-room and
            // name comparisons. The 0x4, 0x10 and 0x40 bits of the absent case are not read later.
            if ((dirtyFlags & 0x3L) != 0) {
                if (filterNotNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // 0xa8 is those three permit bits combined, so the sort is read only when a filter exists.
        if ((dirtyFlags & 0xa8L) != 0) {

            if (filter != null) {
                // read PatientViewModel.filter.sort
                sort = filter.getSort();
            }
            // Enum constants are compared by identity, and a null sort equals none of them.
            // Example: sort NAME gives nameSelected true and the other two false.
            urgencySelected = (sort == ViewModels.PatientLiveDataViewModel.Sort.URGENCY) && ((dirtyFlags & 0x8L) != 0);
            bedRoomSelected = (sort == ViewModels.PatientLiveDataViewModel.Sort.BED_ROOM) && ((dirtyFlags & 0x20L) != 0);
            nameSelected = (sort == ViewModels.PatientLiveDataViewModel.Sort.NAME) && ((dirtyFlags & 0x80L) != 0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // With no filter, every option is forced off even if the flags above were set.
                urgencySelected = filterNotNull ? urgencySelected : false;
                bedRoomSelected = filterNotNull ? bedRoomSelected : false;
                nameSelected = filterNotNull ? nameSelected : false;


            // The pairs from 0x100 to 0x2000 only record which visibility branch each option took.
            // Nothing reads them afterwards.
            if ((dirtyFlags & 0x3L) != 0) {
                if (urgencySelected) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (bedRoomSelected) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (nameSelected) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // VISIBLE only for the selected option. At most one option can be selected,
                // because the sort holds a single value compared against three distinct constants.
                bedRoomMarkerVisibility = bedRoomSelected ? android.view.View.VISIBLE : android.view.View.GONE;
                urgencyMarkerVisibility = urgencySelected ? android.view.View.VISIBLE : android.view.View.GONE;
                nameMarkerVisibility = nameSelected ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The texts in slots 2, 5 and 8 belong to urgency, bed-room and name. Each receives
            // the same flag as its container and marker.
            UtilitiesKt.selectedUrgencyText(this.mboundView2, urgencySelected);
            UtilitiesKt.selectedUrgencyText(this.mboundView5, bedRoomSelected);
            UtilitiesKt.selectedUrgencyText(this.mboundView8, nameSelected);
            UtilitiesKt.selectedUrgencyContainer(this.sortBedRoom, bedRoomSelected);
            this.sortBedRoomMarker.setVisibility(bedRoomMarkerVisibility);
            UtilitiesKt.selectedUrgencyContainer(this.sortName, nameSelected);
            this.sortNameMarker.setVisibility(nameMarkerVisibility);
            UtilitiesKt.selectedUrgencyContainer(this.sortUrgency, urgencySelected);
            this.sortUrgencyMarker.setVisibility(urgencyMarkerVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
