/*
 * Declares the typed view references and the User variable for the profile-timeout layout, plus
 * static factories that inflate or bind that layout. Each container field, minutes5 through hour8,
 * is paired with a marker image, alongside a card, a header and a location container. A concrete
 * subclass supplies setUser. The inflate and bind helpers all route through ViewDataBinding with
 * R.layout.layout_profile_timeout and return the result typed as this class.
 */
package care.photon.photonplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import care.photon.photonplus.R;
import care.photon.photonplus.models.security.User;

public abstract class LayoutProfileTimeoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView containerCard;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final LinearLayoutCompat hour1;

  @NonNull
  public final AppCompatImageView hour1Marker;

  @NonNull
  public final LinearLayoutCompat hour3;

  @NonNull
  public final AppCompatImageView hour3Marker;

  @NonNull
  public final LinearLayoutCompat hour8;

  @NonNull
  public final AppCompatImageView hour8Marker;

  @NonNull
  public final LinearLayoutCompat locationContainer;

  @NonNull
  public final LinearLayoutCompat minutes10;

  @NonNull
  public final AppCompatImageView minutes10Marker;

  @NonNull
  public final LinearLayoutCompat minutes15;

  @NonNull
  public final AppCompatImageView minutes15Marker;

  @NonNull
  public final LinearLayoutCompat minutes30;

  @NonNull
  public final AppCompatImageView minutes30Marker;

  @NonNull
  public final LinearLayoutCompat minutes45;

  @NonNull
  public final AppCompatImageView minutes45Marker;

  @NonNull
  public final LinearLayoutCompat minutes5;

  @NonNull
  public final AppCompatImageView minutes5Marker;

  @Bindable
  protected User mUser;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
   * tracks; the views arrive already located and are only stored here.
   */
  protected LayoutProfileTimeoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView containerCard, AppCompatTextView header, LinearLayoutCompat hour1,
      AppCompatImageView hour1Marker, LinearLayoutCompat hour3, AppCompatImageView hour3Marker,
      LinearLayoutCompat hour8, AppCompatImageView hour8Marker,
      LinearLayoutCompat locationContainer, LinearLayoutCompat minutes10,
      AppCompatImageView minutes10Marker, LinearLayoutCompat minutes15,
      AppCompatImageView minutes15Marker, LinearLayoutCompat minutes30,
      AppCompatImageView minutes30Marker, LinearLayoutCompat minutes45,
      AppCompatImageView minutes45Marker, LinearLayoutCompat minutes5,
      AppCompatImageView minutes5Marker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerCard = containerCard;
    this.header = header;
    this.hour1 = hour1;
    this.hour1Marker = hour1Marker;
    this.hour3 = hour3;
    this.hour3Marker = hour3Marker;
    this.hour8 = hour8;
    this.hour8Marker = hour8Marker;
    this.locationContainer = locationContainer;
    this.minutes10 = minutes10;
    this.minutes10Marker = minutes10Marker;
    this.minutes15 = minutes15;
    this.minutes15Marker = minutes15Marker;
    this.minutes30 = minutes30;
    this.minutes30Marker = minutes30Marker;
    this.minutes45 = minutes45;
    this.minutes45Marker = minutes45Marker;
    this.minutes5 = minutes5;
    this.minutes5Marker = minutes5Marker;
  }

  /**
   * Each concrete binding supplies this; this class only reads mUser.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static LayoutProfileTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProfileTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<LayoutProfileTimeoutBinding>inflateInternal(inflater, R.layout.layout_profile_timeout, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutProfileTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProfileTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent inflates the view detached and without parent layout params.
    return ViewDataBinding.<LayoutProfileTimeoutBinding>inflateInternal(inflater, R.layout.layout_profile_timeout, null, false, component);
  }

  @NonNull
  public static LayoutProfileTimeoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProfileTimeoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view should be the root of a
    // layout_profile_timeout inflation for the cast to hold.
    return (LayoutProfileTimeoutBinding)bind(component, view, R.layout.layout_profile_timeout);
  }
}
