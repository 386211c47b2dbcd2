/*
 * Declares the views and the bindable hours value of the layout_status_hours_off layout. The views
 * are a card, a header, a subheader, a location container and twenty-three hour rows named hour1
 * to hour23. A concrete subclass supplies setHours and the binding logic. The static inflate and
 * bind helpers create or attach an instance through ViewDataBinding with this layout's resource
 * id, using the default binding component unless one is given.
 */
package care.photon.photonplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import care.photon.photonplus.R;

public abstract class LayoutStatusHoursOffBinding extends ViewDataBinding {
  @NonNull
  public final CardView containerCard;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final LinearLayoutCompat hour1;

  @NonNull
  public final LinearLayoutCompat hour10;

  @NonNull
  public final LinearLayoutCompat hour11;

  @NonNull
  public final LinearLayoutCompat hour12;

  @NonNull
  public final LinearLayoutCompat hour13;

  @NonNull
  public final LinearLayoutCompat hour14;

  @NonNull
  public final LinearLayoutCompat hour15;

  @NonNull
  public final LinearLayoutCompat hour16;

  @NonNull
  public final LinearLayoutCompat hour17;

  @NonNull
  public final LinearLayoutCompat hour18;

  @NonNull
  public final LinearLayoutCompat hour19;

  @NonNull
  public final LinearLayoutCompat hour2;

  @NonNull
  public final LinearLayoutCompat hour20;

  @NonNull
  public final LinearLayoutCompat hour21;

  @NonNull
  public final LinearLayoutCompat hour22;

  @NonNull
  public final LinearLayoutCompat hour23;

  @NonNull
  public final LinearLayoutCompat hour3;

  @NonNull
  public final LinearLayoutCompat hour4;

  @NonNull
  public final LinearLayoutCompat hour5;

  @NonNull
  public final LinearLayoutCompat hour6;

  @NonNull
  public final LinearLayoutCompat hour7;

  @NonNull
  public final LinearLayoutCompat hour8;

  @NonNull
  public final LinearLayoutCompat hour9;

  @NonNull
  public final LinearLayoutCompat locationContainer;

  @NonNull
  public final AppCompatTextView subheader;

  @Bindable
  protected Integer mHours;

  /**
   * Stores each view once. The fields are final, so a binding keeps the same view objects for its
   * whole life. _localFieldCount tells ViewDataBinding how many observable fields the subclass
   * watches.
   */
  protected LayoutStatusHoursOffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView containerCard, AppCompatTextView header, LinearLayoutCompat hour1,
      LinearLayoutCompat hour10, LinearLayoutCompat hour11, LinearLayoutCompat hour12,
      LinearLayoutCompat hour13, LinearLayoutCompat hour14, LinearLayoutCompat hour15,
      LinearLayoutCompat hour16, LinearLayoutCompat hour17, LinearLayoutCompat hour18,
      LinearLayoutCompat hour19, LinearLayoutCompat hour2, LinearLayoutCompat hour20,
      LinearLayoutCompat hour21, LinearLayoutCompat hour22, LinearLayoutCompat hour23,
      LinearLayoutCompat hour3, LinearLayoutCompat hour4, LinearLayoutCompat hour5,
      LinearLayoutCompat hour6, LinearLayoutCompat hour7, LinearLayoutCompat hour8,
      LinearLayoutCompat hour9, LinearLayoutCompat locationContainer,
      AppCompatTextView subheader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerCard = containerCard;
    this.header = header;
    this.hour1 = hour1;
    this.hour10 = hour10;
    this.hour11 = hour11;
    this.hour12 = hour12;
    this.hour13 = hour13;
    this.hour14 = hour14;
    this.hour15 = hour15;
    this.hour16 = hour16;
    this.hour17 = hour17;
    this.hour18 = hour18;
    this.hour19 = hour19;
    this.hour2 = hour2;
    this.hour20 = hour20;
    this.hour21 = hour21;
    this.hour22 = hour22;
    this.hour23 = hour23;
    this.hour3 = hour3;
    this.hour4 = hour4;
    this.hour5 = hour5;
    this.hour6 = hour6;
    this.hour7 = hour7;
    this.hour8 = hour8;
    this.hour9 = hour9;
    this.locationContainer = locationContainer;
    this.subheader = subheader;
  }

  /**
   * Implemented by the concrete binding class for this layout; null is an allowed value.
   */
  public abstract void setHours(@Nullable Integer hours);

  @Nullable
  public Integer getHours() {
    return mHours;
  }

  /**
   * Inflates layout_status_hours_off under root, attaching it only when attachToRoot is true, and
   * returns the binding for the new view tree.
   */
  @NonNull
  public static LayoutStatusHoursOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component, which may be null. The cast assumes the layout resource
   * maps to this binding class.
   */
  @NonNull
  @Deprecated
  public static LayoutStatusHoursOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutStatusHoursOffBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_status_hours_off, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new root is not attached and its layout parameters are not
   * resolved against a parent.
   */
  @NonNull
  public static LayoutStatusHoursOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStatusHoursOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutStatusHoursOffBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_status_hours_off, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one, using the
   * default binding component.
   */
  public static LayoutStatusHoursOffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStatusHoursOffBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutStatusHoursOffBinding)bind(component, view, R.layout.layout_status_hours_off);
  }
}
