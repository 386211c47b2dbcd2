/*
 * Binds the cell_notification_schedule layout, a cell whose seven bound children include a title,
 * a SwitchCompat toggle, a chevron image, a values container and plain breaker and status
 * indicator views. inflate loads the layout and passes its root to bind, which finds every child
 * by id in a fixed order. The private constructor stores them only after every lookup succeeds, so
 * a returned binding never holds a null view.
 */
package care.photon.photonplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import care.photon.photonplus.R;

public final class CellNotificationScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View breaker;

  @NonNull
  public final ConstraintLayout cellBg;

  @NonNull
  public final AppCompatImageView chevron;

  @NonNull
  public final View statusIndicator;

  @NonNull
  public final AppCompatTextView title;

  /**
   * bind requires a SwitchCompat under the toggle id; a view of another class there fails with
   * ClassCastException.
   */
  @NonNull
  public final SwitchCompat toggle;

  @NonNull
  public final ConstraintLayout values;

  private CellNotificationScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View breaker, @NonNull ConstraintLayout cellBg,
      @NonNull AppCompatImageView chevron, @NonNull View statusIndicator,
      @NonNull AppCompatTextView title, @NonNull SwitchCompat toggle,
      @NonNull ConstraintLayout values) {
    this.rootView = rootView;
    this.breaker = breaker;
    this.cellBg = cellBg;
    this.chevron = chevron;
    this.statusIndicator = statusIndicator;
    this.title = title;
    this.toggle = toggle;
    this.values = values;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNotificationScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNotificationScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the manual addView below means attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.cell_notification_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNotificationScheduleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before each of the seven lookups, so a layout lacking both cell_bg and toggle
    // reports cell_bg, which is checked first.
    missingId: {
      id = R.id.breaker;
      View breaker = ViewBindings.findChildViewById(rootView, id);
      if (breaker == null) {
        break missingId;
      }

      id = R.id.cell_bg;
      ConstraintLayout cellBg = ViewBindings.findChildViewById(rootView, id);
      if (cellBg == null) {
        break missingId;
      }

      id = R.id.chevron;
      AppCompatImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.status_indicator;
      View statusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicator == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggle;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.values;
      ConstraintLayout values = ViewBindings.findChildViewById(rootView, id);
      if (values == null) {
        break missingId;
      }

      // Only reached when all seven lookups returned views; the root is cast to ConstraintLayout
      // here.
      return new CellNotificationScheduleBinding((ConstraintLayout) rootView, breaker, cellBg,
          chevron, statusIndicator, title, toggle, values);
    }
    // The resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
