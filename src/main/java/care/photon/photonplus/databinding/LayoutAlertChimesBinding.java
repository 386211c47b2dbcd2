/*
 * Declares the data-binding holder for the alert chime layout: thirty chime rows plus a card,
 * header, subheader, location container and push marker image. It also carries a bindable schedule
 * of type NotificationSchedule.AlertStructure. The class is abstract; its static inflate and bind
 * methods obtain an instance through ViewDataBinding, keyed by R.layout.layout_alert_chimes, and
 * the schedule is supplied through setSchedule. The non-deprecated overloads pass
 * DataBindingUtil's default component, while the deprecated ones let the caller pass one
 * explicitly.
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

public abstract class LayoutAlertChimesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat chimeAllAboard;

  @NonNull
  public final LinearLayoutCompat chimeAmbulance;

  @NonNull
  public final LinearLayoutCompat chimeBalloonBounce;

  @NonNull
  public final LinearLayoutCompat chimeBoomBox;

  @NonNull
  public final LinearLayoutCompat chimeButtonSmash;

  @NonNull
  public final LinearLayoutCompat chimeCymbal;

  @NonNull
  public final LinearLayoutCompat chimeDeepBass;

  /**
   * One of the thirty rows, all typed LinearLayoutCompat, so only the field a row is stored in
   * tells it apart from the others.
   */
  @NonNull
  public final LinearLayoutCompat chimeDefault;

  @NonNull
  public final LinearLayoutCompat chimeDingDongDash;

  @NonNull
  public final LinearLayoutCompat chimeElectricity;

  @NonNull
  public final LinearLayoutCompat chimeFactoryWhistle;

  @NonNull
  public final LinearLayoutCompat chimeFanfare;

  @NonNull
  public final LinearLayoutCompat chimeFuture;

  @NonNull
  public final LinearLayoutCompat chimeHighPitch;

  @NonNull
  public final LinearLayoutCompat chimeHornBlow;

  @NonNull
  public final LinearLayoutCompat chimeJitter;

  @NonNull
  public final LinearLayoutCompat chimeLittleRobot;

  @NonNull
  public final LinearLayoutCompat chimeMachineGun;

  @NonNull
  public final LinearLayoutCompat chimeNewWave;

  @NonNull
  public final LinearLayoutCompat chimeRedAlert;

  @NonNull
  public final LinearLayoutCompat chimeSiren;

  @NonNull
  public final LinearLayoutCompat chimeSiren2;

  @NonNull
  public final LinearLayoutCompat chimeSoIncredible;

  @NonNull
  public final LinearLayoutCompat chimeSpring;

  @NonNull
  public final LinearLayoutCompat chimeThump;

  @NonNull
  public final LinearLayoutCompat chimeTidal;

  @NonNull
  public final LinearLayoutCompat chimeTruckHorn;

  @NonNull
  public final LinearLayoutCompat chimeTrumpet;

  @NonNull
  public final LinearLayoutCompat chimeWhoosh;

  @NonNull
  public final LinearLayoutCompat chimeWoodward;

  @NonNull
  public final CardView containerCard;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final LinearLayoutCompat locationContainer;

  @NonNull
  public final AppCompatImageView pushMarker;

  @NonNull
  public final AppCompatTextView subheader;

  @Bindable
  protected NotificationSchedule.AlertStructure mSchedule;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its table of observed local fields. All
   * thirty chime parameters share the LinearLayoutCompat type, so positional order alone maps each
   * row to its field, and a swap would still compile.
   */
  protected LayoutAlertChimesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat chimeAllAboard, LinearLayoutCompat chimeAmbulance,
      LinearLayoutCompat chimeBalloonBounce, LinearLayoutCompat chimeBoomBox,
      LinearLayoutCompat chimeButtonSmash, LinearLayoutCompat chimeCymbal,
      LinearLayoutCompat chimeDeepBass, LinearLayoutCompat chimeDefault,
      LinearLayoutCompat chimeDingDongDash, LinearLayoutCompat chimeElectricity,
      LinearLayoutCompat chimeFactoryWhistle, LinearLayoutCompat chimeFanfare,
      LinearLayoutCompat chimeFuture, LinearLayoutCompat chimeHighPitch,
      LinearLayoutCompat chimeHornBlow, LinearLayoutCompat chimeJitter,
      LinearLayoutCompat chimeLittleRobot, LinearLayoutCompat chimeMachineGun,
      LinearLayoutCompat chimeNewWave, LinearLayoutCompat chimeRedAlert,
      LinearLayoutCompat chimeSiren, LinearLayoutCompat chimeSiren2,
      LinearLayoutCompat chimeSoIncredible, LinearLayoutCompat chimeSpring,
      LinearLayoutCompat chimeThump, LinearLayoutCompat chimeTidal,
      LinearLayoutCompat chimeTruckHorn, LinearLayoutCompat chimeTrumpet,
      LinearLayoutCompat chimeWhoosh, LinearLayoutCompat chimeWoodward, CardView containerCard,
      AppCompatTextView header, LinearLayoutCompat locationContainer,
      AppCompatImageView pushMarker, AppCompatTextView subheader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chimeAllAboard = chimeAllAboard;
    this.chimeAmbulance = chimeAmbulance;
    this.chimeBalloonBounce = chimeBalloonBounce;
    this.chimeBoomBox = chimeBoomBox;
    this.chimeButtonSmash = chimeButtonSmash;
    this.chimeCymbal = chimeCymbal;
    this.chimeDeepBass = chimeDeepBass;
    this.chimeDefault = chimeDefault;
    this.chimeDingDongDash = chimeDingDongDash;
    this.chimeElectricity = chimeElectricity;
    this.chimeFactoryWhistle = chimeFactoryWhistle;
    this.chimeFanfare = chimeFanfare;
    this.chimeFuture = chimeFuture;
    this.chimeHighPitch = chimeHighPitch;
    this.chimeHornBlow = chimeHornBlow;
    this.chimeJitter = chimeJitter;
    this.chimeLittleRobot = chimeLittleRobot;
    this.chimeMachineGun = chimeMachineGun;
    this.chimeNewWave = chimeNewWave;
    this.chimeRedAlert = chimeRedAlert;
    this.chimeSiren = chimeSiren;
    this.chimeSiren2 = chimeSiren2;
    this.chimeSoIncredible = chimeSoIncredible;
    this.chimeSpring = chimeSpring;
    this.chimeThump = chimeThump;
    this.chimeTidal = chimeTidal;
    this.chimeTruckHorn = chimeTruckHorn;
    this.chimeTrumpet = chimeTrumpet;
    this.chimeWhoosh = chimeWhoosh;
    this.chimeWoodward = chimeWoodward;
    this.containerCard = containerCard;
    this.header = header;
    this.locationContainer = locationContainer;
    this.pushMarker = pushMarker;
    this.subheader = subheader;
  }

  /**
   * Abstract here: the concrete binding decides how a new schedule is stored and pushed into the
   * views. Null is permitted by the annotation.
   */
  public abstract void setSchedule(@Nullable NotificationSchedule.AlertStructure schedule);

  @Nullable
  public NotificationSchedule.AlertStructure getSchedule() {
    return mSchedule;
  }

  @NonNull
  public static LayoutAlertChimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument form, so both paths end in
    // the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAlertChimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id through the data-binding machinery and returns its
    // binding. attachToRoot is honoured by the inflater itself, unlike the view-binding classes
    // that attach with addView.
    return ViewDataBinding.<LayoutAlertChimesBinding>inflateInternal(inflater, R.layout.layout_alert_chimes, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAlertChimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAlertChimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the inflated tree stands alone and gets no
    // layout params from a parent.
    return ViewDataBinding.<LayoutAlertChimesBinding>inflateInternal(inflater, R.layout.layout_alert_chimes, null, false, component);
  }

  @NonNull
  public static LayoutAlertChimesBinding bind(@NonNull View view) {
    // Supplies the default component, matching the inflate overloads without a component argument.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAlertChimesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the binding is chosen by the layout_alert_chimes id, so the
    // cast relies on the view having come from that layout.
    return (LayoutAlertChimesBinding) bind(component, view, R.layout.layout_alert_chimes);
  }
}
