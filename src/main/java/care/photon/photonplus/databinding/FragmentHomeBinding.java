/*
 * Declares the data-binding holder for the home screen layout: public references to its nineteen
 * child views plus one bindable patient view model. How the model is applied to the views is left
 * to a subclass through the abstract setter. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or the static ViewDataBinding.bind with R.layout.fragment_home.
 * The overloads without a component argument supply DataBindingUtil.getDefaultComponent(), and the
 * ones that take it are deprecated.
 */
package care.photon.photonplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import care.photon.photonplus.R;
import care.photon.photonplus.util.ViewModels;

@SuppressWarnings("unused")
public abstract class FragmentHomeBinding extends ViewDataBinding {
    /**
     * Holds whatever was last passed to setPatientViewModel and is null until then; protected so
     * the implementing subclass can write it in the setter and read it while binding.
     */
    @Bindable
    protected ViewModels.PatientLiveDataViewModel mPatientViewModel;
    @NonNull
    public final ConstraintLayout addAPatient;
    @NonNull
    public final AppCompatImageView compose;
    @NonNull
    public final AppCompatButton edit;
    @NonNull
    public final AppCompatTextView filterAdmitted;
    @NonNull
    public final AppCompatTextView filterDischarged;
    @NonNull
    public final AppCompatTextView filterPreAdmit;
    @NonNull
    public final ContentLoadingProgressBar loading;
    @NonNull
    public final AppCompatTextView locationBadge;
    @NonNull
    public final AppCompatTextView locationFilterText;
    @NonNull
    public final LinearLayoutCompat navbar;
    @NonNull
    public final RecyclerView patientList;
    @NonNull
    public final AppCompatTextView patientListEmptyState;
    @NonNull
    public final ConstraintLayout patientsContent;
    @NonNull
    public final View searchBackground;
    @NonNull
    public final ConstraintLayout searchContainer;
    @NonNull
    public final AppCompatImageButton searchIcon;
    @NonNull
    public final AppCompatEditText searchInput;
    @NonNull
    public final AppCompatImageButton sortPatients;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Protected so only subclasses construct it; _localFieldCount tells ViewDataBinding how many
     * observable fields the subclass will watch, and each view argument is stored exactly as
     * given.
     */
    protected FragmentHomeBinding(final Object _bindingComponent, final View _root,
                                  final int _localFieldCount, @NonNull final ConstraintLayout addAPatient,
                                  @NonNull final AppCompatImageView compose, @NonNull final AppCompatButton edit,
                                  @NonNull final AppCompatTextView filterAdmitted,
                                  @NonNull final AppCompatTextView filterDischarged,
                                  @NonNull final AppCompatTextView filterPreAdmit,
                                  @NonNull final ContentLoadingProgressBar loading,
                                  @NonNull final AppCompatTextView locationBadge,
                                  @NonNull final AppCompatTextView locationFilterText,
                                  @NonNull final LinearLayoutCompat navbar, @NonNull final RecyclerView patientList,
                                  @NonNull final AppCompatTextView patientListEmptyState,
                                  @NonNull final ConstraintLayout patientsContent, @NonNull final View searchBackground,
                                  @NonNull final ConstraintLayout searchContainer,
                                  @NonNull final AppCompatImageButton searchIcon,
                                  @NonNull final AppCompatEditText searchInput,
                                  @NonNull final AppCompatImageButton sortPatients,
                                  @NonNull final SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addAPatient = addAPatient;
        this.compose = compose;
        this.edit = edit;
        this.filterAdmitted = filterAdmitted;
        this.filterDischarged = filterDischarged;
        this.filterPreAdmit = filterPreAdmit;
        this.loading = loading;
        this.locationBadge = locationBadge;
        this.locationFilterText = locationFilterText;
        this.navbar = navbar;
        this.patientList = patientList;
        this.patientListEmptyState = patientListEmptyState;
        this.patientsContent = patientsContent;
        this.searchBackground = searchBackground;
        this.searchContainer = searchContainer;
        this.searchIcon = searchIcon;
        this.searchInput = searchInput;
        this.sortPatients = sortPatients;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * FragmentHomeBindingImpl implements this by storing the model, raising a dirty flag and
     * requesting a rebind; null is accepted.
     */
    public abstract void setPatientViewModel(@Nullable ViewModels.PatientLiveDataViewModel patientViewModel);

    /**
     * Returns the stored field unchanged, so it is null before any model is set or after null is
     * set.
     */
    @Nullable
    public ViewModels.PatientLiveDataViewModel getPatientViewModel() {
        return mPatientViewModel;
    }

    /**
     * The usual entry point when inflating into a container; attachToParent is forwarded
     * unchanged, so true adds the root to parent.
     */
    @NonNull
    @SuppressWarnings("unused")
    public static FragmentHomeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit binding component instead of the default one; the layout id is fixed, so
     * the result is always this layout's binding.
     */
    @Deprecated
    @NonNull public static FragmentHomeBinding inflate(@NonNull final LayoutInflater inflater,
                                                       @Nullable final ViewGroup parent, final boolean attachToParent,
                                                       @Nullable final Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, parent, attachToParent, component);
    }

    /**
     * No parent is given, so the root is neither attached nor given layout params from a
     * container.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull public static FragmentHomeBinding inflate(@NonNull final LayoutInflater inflater,
                                                       @Nullable final Object component) {
        // Passing null and false leaves attaching getRoot() to the caller.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }

    /**
     * Binds a view that is already inflated instead of inflating a new one.
     */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeBinding bind(@NonNull final View view, @Nullable final Object component) {
        // The static ViewDataBinding.bind receives the layout id so the binding matching this
        // layout is created for the view; the cast then narrows it to this type.
        return (FragmentHomeBinding) bind(component, view, R.layout.fragment_home);
    }

}
