/*
 * Declares the view fields and the bindable patient view model for the patient sort layout. The
 * layout has three sort options, each a container with a marker icon, plus a card and a location
 * container. Subclasses supply setPatientViewModel and do the binding itself; the one in this
 * document reads the sort order from the model's filter. Every static inflate and bind method ends
 * in the base class's layout-keyed helpers for layout_patient_sort, using the default binding
 * component unless one is given.
 */
package care.photon.photonplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import care.photon.photonplus.R;
import care.photon.photonplus.util.ViewModels;

public abstract class LayoutPatientSortBinding extends ViewDataBinding {
  @NonNull
  public final CardView containerCard;

  @NonNull
  public final LinearLayoutCompat locationContainer;

  @NonNull
  public final LinearLayoutCompat sortBedRoom;

  @NonNull
  public final AppCompatImageView sortBedRoomMarker;

  @NonNull
  public final LinearLayoutCompat sortName;

  @NonNull
  public final AppCompatImageView sortNameMarker;

  @NonNull
  public final LinearLayoutCompat sortUrgency;

  @NonNull
  public final AppCompatImageView sortUrgencyMarker;

  /**
   * Written by the subclass setter and returned by getPatientViewModel. It may be null, in which
   * case no sort option is shown as selected.
   */
  @Bindable
  protected ViewModels.PatientLiveDataViewModel mPatientViewModel;

  /**
   * The views arrive already cast by the subclass and are stored once. The local field count tells
   * the base class how many observable fields it tracks.
   */
  protected LayoutPatientSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView containerCard, LinearLayoutCompat locationContainer,
      LinearLayoutCompat sortBedRoom, AppCompatImageView sortBedRoomMarker,
      LinearLayoutCompat sortName, AppCompatImageView sortNameMarker,
      LinearLayoutCompat sortUrgency, AppCompatImageView sortUrgencyMarker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerCard = containerCard;
    this.locationContainer = locationContainer;
    this.sortBedRoom = sortBedRoom;
    this.sortBedRoomMarker = sortBedRoomMarker;
    this.sortName = sortName;
    this.sortNameMarker = sortNameMarker;
    this.sortUrgency = sortUrgency;
    this.sortUrgencyMarker = sortUrgencyMarker;
  }

  /**
   * The implementation in this document stores the model, marks it dirty and schedules a rebind
   * rather than updating the views at once.
   */
  public abstract void setPatientViewModel(
      @Nullable ViewModels.PatientLiveDataViewModel patientViewModel);

  @Nullable
  public ViewModels.PatientLiveDataViewModel getPatientViewModel() {
    return mPatientViewModel;
  }

  @NonNull
  public static LayoutPatientSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPatientSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates layout_patient_sort into root, attaching only when attachToRoot is
    // true, and returns the binding for the new tree.
    return ViewDataBinding.<LayoutPatientSortBinding>inflateInternal(inflater, R.layout.layout_patient_sort, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutPatientSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPatientSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the new tree is returned unattached.
    return ViewDataBinding.<LayoutPatientSortBinding>inflateInternal(inflater, R.layout.layout_patient_sort, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutPatientSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPatientSortBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of a layout_patient_sort tree. The base bind looks up the binding
    // for that layout id, and the result is cast to this type.
    return (LayoutPatientSortBinding)bind(bindingComponent, view, R.layout.layout_patient_sort);
  }
}
