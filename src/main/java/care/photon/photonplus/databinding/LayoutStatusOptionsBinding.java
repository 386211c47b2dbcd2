/*
 * Abstract binding for layout_status_options. The concrete subclass fills the view fields through
 * the constructor and implements setUser, while the static methods create an instance or attach
 * one to an existing view. Every inflate and bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. That overload calls
 * ViewDataBinding with R.layout.layout_status_options and casts the result to this type.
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
import care.photon.photonplus.models.security.User;

/**
 * Base binding for layout_status_options. It holds fields for the card, header, subheader, location
 * container and the two status options, unavailable and vacation, plus a nullable user.
 */
public abstract class LayoutStatusOptionsBinding extends ViewDataBinding {
  @NonNull
  public final CardView containerCard;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final LinearLayoutCompat locationContainer;

  @NonNull
  public final AppCompatTextView subheader;

  @NonNull
  public final LinearLayoutCompat unavailable;

  @NonNull
  public final LinearLayoutCompat vacation;

  /**
   * Written by the subclass's setUser and read back by getUser; it stays null until a user is set.
   */
  @Bindable
  protected User mUser;

  /**
   * _localFieldCount is handed to ViewDataBinding, and the view arguments come straight from the
   * subclass's mapped views array.
   */
  protected LayoutStatusOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView containerCard, AppCompatTextView header, LinearLayoutCompat locationContainer,
      AppCompatTextView subheader, LinearLayoutCompat unavailable, LinearLayoutCompat vacation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerCard = containerCard;
    this.header = header;
    this.locationContainer = locationContainer;
    this.subheader = subheader;
    this.unavailable = unavailable;
    this.vacation = vacation;
  }

  /**
   * Implementations store the user and schedule a rebind that restyles both options.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static LayoutStatusOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStatusOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root, which may be null.
    return (LayoutStatusOptionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_status_options, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStatusOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStatusOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given and attachToRoot false, the caller must add the returned root view
    // itself.
    return (LayoutStatusOptionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_status_options, null, false, component);
  }

  public static LayoutStatusOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStatusOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from layout_status_options.
    return (LayoutStatusOptionsBinding)bind(component, view, R.layout.layout_status_options);
  }
}
