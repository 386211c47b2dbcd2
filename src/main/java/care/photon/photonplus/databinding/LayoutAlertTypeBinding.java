/*
 * Declares the data-binding holder for the alert type layout. It exposes a card, a header, a
 * location container, and two option rows, push and robocall, each paired with its marker image,
 * plus a bindable NotificationSchedule.AlertStructure. Instances come from the static inflate and
 * bind methods, which go through ViewDataBinding with R.layout.layout_alert_type. The schedule is
 * set through the abstract setSchedule and read back through getSchedule.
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
import care.photon.photonplus.models.api.responses.NotificationSchedule;

public abstract class LayoutAlertTypeBinding extends ViewDataBinding {
  @NonNull
  public final CardView containerCard;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final LinearLayoutCompat locationContainer;

  @NonNull
  public final LinearLayoutCompat push;

  @NonNull
  public final AppCompatImageView pushMarker;

  @NonNull
  public final LinearLayoutCompat robocall;

  @NonNull
  public final AppCompatImageView robocallMarker;

  @Bindable
  protected NotificationSchedule.AlertStructure mSchedule;

  /**
   * Arguments are positional: push, robocall and locationContainer share one type and the two
   * marker images share another, so a swapped order would compile and misassign views.
   */
  protected LayoutAlertTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView containerCard, AppCompatTextView header, LinearLayoutCompat locationContainer,
      LinearLayoutCompat push, AppCompatImageView pushMarker, LinearLayoutCompat robocall,
      AppCompatImageView robocallMarker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerCard = containerCard;
    this.header = header;
    this.locationContainer = locationContainer;
    this.push = push;
    this.pushMarker = pushMarker;
    this.robocall = robocall;
    this.robocallMarker = robocallMarker;
  }

  /**
   * Left abstract, so how a schedule reaches the push and robocall views is decided by the
   * concrete binding; null is accepted.
   */
  public abstract void setSchedule(@Nullable NotificationSchedule.AlertStructure schedule);

  @Nullable
  public NotificationSchedule.AlertStructure getSchedule() {
    return mSchedule;
  }

  @NonNull
  public static LayoutAlertTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAlertTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_alert_type with the given component and lets the inflater perform any
    // attaching to root.
    return ViewDataBinding.<LayoutAlertTypeBinding>inflateInternal(inflater, R.layout.layout_alert_type, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAlertTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAlertTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false give a detached tree without parent layout params.
    return ViewDataBinding.<LayoutAlertTypeBinding>inflateInternal(inflater, R.layout.layout_alert_type, null, false, component);
  }

  @NonNull
  public static LayoutAlertTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAlertTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is picked by the layout_alert_type id, so the cast assumes the view was
    // inflated from that layout.
    return (LayoutAlertTypeBinding) bind(component, view, R.layout.layout_alert_type);
  }
}
