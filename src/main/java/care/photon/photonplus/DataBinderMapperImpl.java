/*
 * Picks and builds the generated binding class for each of this module's eight layouts.
 * getDataBinder turns an Android layout resource id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag names that layout, and constructs the
 * matching binding. getLayoutId runs the other way, from a tag string to a resource id, and
 * convertBrIdToString turns a variable id back into its name. collectDependencies returns the
 * base-adapters library mapper as the one dependency.
 */
package care.photon.photonplus;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import care.photon.photonplus.databinding.FragmentHomeBindingImpl;
import care.photon.photonplus.databinding.LayoutAlertChimesBindingImpl;
import care.photon.photonplus.databinding.LayoutAlertTypeBindingImpl;
import care.photon.photonplus.databinding.LayoutPatientSortBindingImpl;
import care.photon.photonplus.databinding.LayoutPlaybackSpeedBindingImpl;
import care.photon.photonplus.databinding.LayoutProfileTimeoutBindingImpl;
import care.photon.photonplus.databinding.LayoutStatusHoursOffBindingImpl;
import care.photon.photonplus.databinding.LayoutStatusOptionsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * "not one of these layouts" and the "> 0" checks below depend on no constant being 0.
   */
  private static final int LAYOUT_FRAGMENTHOME = 1;

  private static final int LAYOUT_LAYOUTALERTCHIMES = 2;

  private static final int LAYOUT_LAYOUTALERTTYPE = 3;

  private static final int LAYOUT_LAYOUTPATIENTSORT = 4;

  private static final int LAYOUT_LAYOUTPLAYBACKSPEED = 5;

  private static final int LAYOUT_LAYOUTPROFILETIMEOUT = 6;

  private static final int LAYOUT_LAYOUTSTATUSHOURSOFF = 7;

  private static final int LAYOUT_LAYOUTSTATUSOPTIONS = 8;

  /**
   * Filled once in the static block below; capacity 8 matches the eight layouts, and each resource
   * id maps to exactly one local constant.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_alert_chimes, LAYOUT_LAYOUTALERTCHIMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_alert_type, LAYOUT_LAYOUTALERTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_patient_sort, LAYOUT_LAYOUTPATIENTSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_playback_speed, LAYOUT_LAYOUTPLAYBACKSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_profile_timeout, LAYOUT_LAYOUTPROFILETIMEOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_status_hours_off, LAYOUT_LAYOUTSTATUSHOURSOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_status_options, LAYOUT_LAYOUTSTATUSOPTIONS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id not in the table yields 0, so the whole branch is skipped and the method
    // returns null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is what tells the layouts apart at runtime; a known layout whose root view has no
      // tag is treated as an error rather than an unknown layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own "layout/<name>_0" tag string; any other tag for that layout
      // throws IllegalArgumentException quoting the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTALERTCHIMES: {
          if ("layout/layout_alert_chimes_0".equals(tag)) {
            return new LayoutAlertChimesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_alert_chimes is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTALERTTYPE: {
          if ("layout/layout_alert_type_0".equals(tag)) {
            return new LayoutAlertTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_alert_type is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPATIENTSORT: {
          if ("layout/layout_patient_sort_0".equals(tag)) {
            return new LayoutPatientSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_patient_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPLAYBACKSPEED: {
          if ("layout/layout_playback_speed_0".equals(tag)) {
            return new LayoutPlaybackSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_playback_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPROFILETIMEOUT: {
          if ("layout/layout_profile_timeout_0".equals(tag)) {
            return new LayoutProfileTimeoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_profile_timeout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTATUSHOURSOFF: {
          if ("layout/layout_status_hours_off_0".equals(tag)) {
            return new LayoutStatusHoursOffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_status_hours_off is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTATUSOPTIONS: {
          if ("layout/layout_status_options_0".equals(tag)) {
            return new LayoutStatusOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_status_options is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside this module's table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked, and for a known layout a missing tag throws
    // RuntimeException.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag, so callers see one "not found" value.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids unboxing a missing entry; for example "layout/fragment_home_0" returns
    // R.layout.fragment_home and an unknown string returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so an id outside 0 to 5 yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the single dependency added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the name table is built by Java class initialization only when sKeys
   * is first read.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Keys and names match the constants in BR one for one.
      sKeys.put(0, "_all");
      sKeys.put(1, "flipbookViewModel");
      sKeys.put(2, "hours");
      sKeys.put(3, "patientViewModel");
      sKeys.put(4, "schedule");
      sKeys.put(5, "user");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder, with the same eight tag strings; values are
   * resource ids, not the local constants.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/fragment_home_0", care.photon.photonplus.R.layout.fragment_home);
      sKeys.put("layout/layout_alert_chimes_0", care.photon.photonplus.R.layout.layout_alert_chimes);
      sKeys.put("layout/layout_alert_type_0", care.photon.photonplus.R.layout.layout_alert_type);
      sKeys.put("layout/layout_patient_sort_0", care.photon.photonplus.R.layout.layout_patient_sort);
      sKeys.put("layout/layout_playback_speed_0", care.photon.photonplus.R.layout.layout_playback_speed);
      sKeys.put("layout/layout_profile_timeout_0", care.photon.photonplus.R.layout.layout_profile_timeout);
      sKeys.put("layout/layout_status_hours_off_0", care.photon.photonplus.R.layout.layout_status_hours_off);
      sKeys.put("layout/layout_status_options_0", care.photon.photonplus.R.layout.layout_status_options);
    }
  }
}
