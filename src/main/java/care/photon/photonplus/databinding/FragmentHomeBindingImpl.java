/*
 * Implements the home screen binding: it unpacks the nineteen child views from a single mapping
 * pass over the inflated hierarchy and keeps the three filter tabs in step with the patient view
 * model's filter state. setPatientViewModel and invalidateAll set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits, turns the filter state's ordinal
 * into one selected tab, and passes each tab with its boolean to
 * UtilitiesKt.selectedTabBackground. Nothing inside the view model is observed, so the tabs change
 * only after one of those two methods has set a flag.
 */
package care.photon.photonplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import care.photon.photonplus.BR;
import care.photon.photonplus.R;
import care.photon.photonplus.util.UtilitiesKt;
import care.photon.photonplus.util.ViewModels;

@SuppressWarnings("unused")
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each plainly identified view to its slot in the bindings array, 4 to 19; slots 0 to 3,
     * the root and the three filter tabs, are not listed here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 4);
        sViewsWithIds.put(R.id.patients_content, 5);
        sViewsWithIds.put(R.id.navbar, 6);
        sViewsWithIds.put(R.id.location_filter_text, 7);
        sViewsWithIds.put(R.id.location_badge, 8);
        sViewsWithIds.put(R.id.edit, 9);
        sViewsWithIds.put(R.id.compose, 10);
        sViewsWithIds.put(R.id.loading, 11);
        sViewsWithIds.put(R.id.search_container, 12);
        sViewsWithIds.put(R.id.search_background, 13);
        sViewsWithIds.put(R.id.search_icon, 14);
        sViewsWithIds.put(R.id.search_input, 15);
        sViewsWithIds.put(R.id.sort_patients, 16);
        sViewsWithIds.put(R.id.patient_list, 17);
        sViewsWithIds.put(R.id.patient_list_empty_state, 18);
        sViewsWithIds.put(R.id.add_a_patient, 19);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings walks the hierarchy once and returns an array of 20 slots, one per bound
        // view, which the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Each index must match the slot table above; e.g. bindings[19] is add_a_patient, passed
        // first as addAPatient. The 0 tells the base class that this binding observes no fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[16]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        // The three tabs and the root, the views missing from sViewsWithIds, have their tags reset
        // to null once the array holds them.
        this.filterAdmitted.setTag(null);
        this.filterDischarged.setTag(null);
        this.filterPreAdmit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the root view to this binding so later lookups of a binding for that view find this
        // instance.
        setRootTag(root);
        // Raises the invalidate-all flag so the first pass styles the tabs even before any model
        // is set; with no model, the ordinal falls back to 0 and only the admitted tab is
        // selected.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing: bit 0x2 alone is enough, because executeBindings checks
            // 0x3 and treats either bit the same way.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is due; sIncludes is null, so no included bindings
            // need checking as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // Only BR.patientViewModel is recognised; any other id leaves the binding unchanged and
        // returns false. A value of the wrong class makes the cast throw ClassCastException.
        if (BR.patientViewModel == variableId) {
            setPatientViewModel((care.photon.photonplus.util.ViewModels.PatientLiveDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPatientViewModel(@Nullable final care.photon.photonplus.util.ViewModels.PatientLiveDataViewModel PatientViewModel) {
        // Stored before the flag is raised, so the pass triggered by that flag reads the new
        // model.
        this.mPatientViewModel = PatientViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the patientViewModel property, then schedules the rebind through
        // the base class.
        notifyPropertyChanged(BR.patientViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Always false because the constructor declared no observed fields, so no field change can
        // arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the same lock the setters use; a setter that runs during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so all three tabs come from the same model even if the field is
        // replaced during the pass.
        care.photon.photonplus.util.ViewModels.PatientLiveDataViewModel patientViewModel = mPatientViewModel;
        boolean patientViewModelFilterFilterStateAdmitted = false;
        boolean patientViewModelFilterFilterStateDischarged = false;
        boolean patientViewModelFilterFilterStatePreAdmit = false;

        // Bit 0x1 (a new model) and bit 0x2 (invalidate all) both force recomputation; no other
        // bits are assigned in this class.
        if ((dirtyFlags & 0x3L) != 0) {
                // a missing view model, filter or filter state counts as ordinal 0
                int patientViewModelFilterFilterStateJavaLangObjectNull = 0;

                if (patientViewModel != null) {
                    // read patientViewModel.filter
                    care.photon.photonplus.util.ViewModels.PatientLiveDataViewModel.FilterStruct patientViewModelFilter = patientViewModel.getFilter();


                    if (patientViewModelFilter != null) {
                        // read patientViewModel.filter.filterState
                        care.photon.photonplus.util.ViewModels.PatientLiveDataViewModel.FilterState patientViewModelFilterFilterState = patientViewModelFilter.getFilterState();


                        if (patientViewModelFilterFilterState != null) {
                            // read patientViewModel.filter.filterState.ordinal()
                            patientViewModelFilterFilterStateJavaLangObjectNull = patientViewModelFilterFilterState.ordinal();
                        }
                    }
                }

                // For ordinals 0 to 2 exactly one of the three is true; e.g. ordinal 2 gives
                // false, false, true, so only the pre-admit tab is selected. Any higher ordinal
                // would leave all three false.
                patientViewModelFilterFilterStateAdmitted = (patientViewModelFilterFilterStateJavaLangObjectNull) == (((int) 0L));
                patientViewModelFilterFilterStateDischarged = (patientViewModelFilterFilterStateJavaLangObjectNull) == (((int) 1L));
                patientViewModelFilterFilterStatePreAdmit = (patientViewModelFilterFilterStateJavaLangObjectNull) == (((int) 2L));
        }
        // The tabs are updated only in a pass that recomputed the booleans; a pass with neither
        // bit set leaves them unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            // Each tab receives its own boolean, and UtilitiesKt.selectedTabBackground decides how
            // the view reflects it.
            UtilitiesKt.selectedTabBackground(this.filterAdmitted, patientViewModelFilterFilterStateAdmitted);
            UtilitiesKt.selectedTabBackground(this.filterDischarged, patientViewModelFilterFilterStateDischarged);
            UtilitiesKt.selectedTabBackground(this.filterPreAdmit, patientViewModelFilterFilterStatePreAdmit);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): patientViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
