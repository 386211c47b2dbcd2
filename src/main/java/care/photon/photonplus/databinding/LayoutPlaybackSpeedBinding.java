/*
 * Declares the view fields and the bindable flipbook view model for the playback speed layout: a
 * card, a location container, three speed rows and three marker icons. A subclass provides
 * setFlipbookViewModel, and getFlipbookViewModel returns whatever it stored, possibly null. Every
 * static inflate and bind method resolves to the base class's helpers for layout_playback_speed,
 * using the default binding component unless one is passed in.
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

public abstract class LayoutPlaybackSpeedBinding extends ViewDataBinding {
  @NonNull
  public final CardView containerCard;

  @NonNull
  public final LinearLayoutCompat doubleSpeed;

  @NonNull
  public final AppCompatImageView doubleSpeedMarker;

  @NonNull
  public final LinearLayoutCompat fullSpeed;

  @NonNull
  public final AppCompatImageView fullSpeedMarker;

  @NonNull
  public final LinearLayoutCompat halfSpeed;

  @NonNull
  public final LinearLayoutCompat locationContainer;

  @NonNull
  public final AppCompatImageView sortUrgencyMarker;

  /**
   * Only written through a subclass setter; nothing in this class assigns it.
   */
  @Bindable
  protected ViewModels.FlipbookViewModel mFlipbookViewModel;

  /**
   * Stores each view once, and the final fields keep these references for the life of the binding.
   */
  protected LayoutPlaybackSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView containerCard, LinearLayoutCompat doubleSpeed, AppCompatImageView doubleSpeedMarker,
      LinearLayoutCompat fullSpeed, AppCompatImageView fullSpeedMarker,
      LinearLayoutCompat halfSpeed, LinearLayoutCompat locationContainer,
      AppCompatImageView sortUrgencyMarker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerCard = containerCard;
    this.doubleSpeed = doubleSpeed;
    this.doubleSpeedMarker = doubleSpeedMarker;
    this.fullSpeed = fullSpeed;
    this.fullSpeedMarker = fullSpeedMarker;
    this.halfSpeed = halfSpeed;
    this.locationContainer = locationContainer;
    this.sortUrgencyMarker = sortUrgencyMarker;
  }

  /**
   * Abstract here, so the view model can only be set through a concrete subclass.
   */
  public abstract void setFlipbookViewModel(
      @Nullable ViewModels.FlipbookViewModel flipbookViewModel);

  @Nullable
  public ViewModels.FlipbookViewModel getFlipbookViewModel() {
    return mFlipbookViewModel;
  }

  @NonNull
  public static LayoutPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates layout_playback_speed under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<LayoutPlaybackSpeedBinding>inflateInternal(inflater, R.layout.layout_playback_speed, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the returned tree is unattached.
    return ViewDataBinding.<LayoutPlaybackSpeedBinding>inflateInternal(inflater, R.layout.layout_playback_speed, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutPlaybackSpeedBinding bind(@NonNull View view) {
    // Uses the default binding component for the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPlaybackSpeedBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must belong to a layout_playback_speed tree, and the binding found for it is cast
    // to this type.
    return (LayoutPlaybackSpeedBinding)bind(bindingComponent, view, R.layout.layout_playback_speed);
  }
}
