/*
 * Translates between Android layout resource ids, root-view tag strings and numeric binding ids so
 * the data binding library can build the right ViewDataBinding for an inflated layout. A layout
 * resource id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 28.
 * That number's switch case checks the root view's tag and constructs the matching binding class.
 * getLayoutId runs the other way, from a tag string back to the resource id, through
 * InnerLayoutIdLookup, while convertBrIdToString turns a binding id into its property name through
 * InnerBrLookup. All three tables are static, filled once in static initializers and only read by
 * the methods here.
 */
package com.belbefen.isdlink;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belbefen.isdlink.databinding.ActivityA8AirBindingImpl;
import com.belbefen.isdlink.databinding.ActivityAir8BindingImpl;
import com.belbefen.isdlink.databinding.ActivityB80BindingImpl;
import com.belbefen.isdlink.databinding.ActivityC4airBindingImpl;
import com.belbefen.isdlink.databinding.ActivityC608pdBindingImpl;
import com.belbefen.isdlink.databinding.ActivityDemoBindingImpl;
import com.belbefen.isdlink.databinding.ActivityGp68C2BindingImpl;
import com.belbefen.isdlink.databinding.ActivityK4BindingImpl;
import com.belbefen.isdlink.databinding.ActivityMainBindingImpl;
import com.belbefen.isdlink.databinding.ActivityMc100c2wBindingImpl;
import com.belbefen.isdlink.databinding.ActivityNp2Lp2BindingImpl;
import com.belbefen.isdlink.databinding.ActivityNp2goBindingImpl;
import com.belbefen.isdlink.databinding.ActivityPb10dwBindingImpl;
import com.belbefen.isdlink.databinding.ActivityPb20wBindingImpl;
import com.belbefen.isdlink.databinding.ActivityPb40BindingImpl;
import com.belbefen.isdlink.databinding.ActivityPb50dwBindingImpl;
import com.belbefen.isdlink.databinding.ActivityPb70w100wBindingImpl;
import com.belbefen.isdlink.databinding.ActivityPower200BindingImpl;
import com.belbefen.isdlink.databinding.ActivityScanBindingImpl;
import com.belbefen.isdlink.databinding.ActivityTestVpb40BindingImpl;
import com.belbefen.isdlink.databinding.ActivityTestvPb25dwBindingImpl;
import com.belbefen.isdlink.databinding.ActivityWebBindingImpl;
import com.belbefen.isdlink.databinding.ActivityZipBindingImpl;
import com.belbefen.isdlink.databinding.Dialog608pdBindingImpl;
import com.belbefen.isdlink.databinding.DialogNp2goBindingImpl;
import com.belbefen.isdlink.databinding.IncludeOptionalBindingImpl;
import com.belbefen.isdlink.databinding.IncludeSwitchBindingImpl;
import com.belbefen.isdlink.databinding.ViewChBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers for each bindable layout, used only as switch labels and as values in
   * INTERNAL_LAYOUT_ID_LOOKUP; each must be distinct and greater than zero, because getDataBinder
   * treats 0 as a layout it does not know.
   */
  private static final int LAYOUT_ACTIVITYA8AIR = 1;

  private static final int LAYOUT_ACTIVITYAIR8 = 2;

  private static final int LAYOUT_ACTIVITYB80 = 3;

  private static final int LAYOUT_ACTIVITYC4AIR = 4;

  private static final int LAYOUT_ACTIVITYC608PD = 5;

  private static final int LAYOUT_ACTIVITYDEMO = 6;

  private static final int LAYOUT_ACTIVITYGP68C2 = 7;

  private static final int LAYOUT_ACTIVITYK4 = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYMC100C2W = 10;

  /**
   * Numbered 12 while the next constant is 11; only uniqueness matters, since these values are
   * compared for equality and never ordered or used as indexes.
   */
  private static final int LAYOUT_ACTIVITYNP2GO = 12;

  private static final int LAYOUT_ACTIVITYNP2LP2 = 11;

  private static final int LAYOUT_ACTIVITYPB10DW = 13;

  private static final int LAYOUT_ACTIVITYPB20W = 14;

  private static final int LAYOUT_ACTIVITYPB40 = 15;

  private static final int LAYOUT_ACTIVITYPB50DW = 16;

  private static final int LAYOUT_ACTIVITYPB70W100W = 17;

  private static final int LAYOUT_ACTIVITYPOWER200 = 18;

  private static final int LAYOUT_ACTIVITYSCAN = 19;

  /**
   * Numbered 21 ahead of the 20 below; as above, the order of declaration has no effect.
   */
  private static final int LAYOUT_ACTIVITYTESTVPB25DW = 21;

  private static final int LAYOUT_ACTIVITYTESTVPB40 = 20;

  private static final int LAYOUT_ACTIVITYWEB = 22;

  private static final int LAYOUT_ACTIVITYZIP = 23;

  private static final int LAYOUT_DIALOG608PD = 24;

  private static final int LAYOUT_DIALOGNP2GO = 25;

  private static final int LAYOUT_INCLUDEOPTIONAL = 26;

  private static final int LAYOUT_INCLUDESWITCH = 27;

  private static final int LAYOUT_VIEWCH = 28;

  /**
   * Maps an R.layout resource id to its local number; SparseIntArray.get returns 0 for a missing
   * key, which is how unregistered layouts end up with a null binding. The capacity of 28 matches
   * the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Registers all 28 layouts. A layout left out here is never bound by getDataBinder even if its
    // switch case exists, and a wrong pairing would send one layout's id to another layout's tag
    // check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_a8_air, LAYOUT_ACTIVITYA8AIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_air8, LAYOUT_ACTIVITYAIR8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_b80, LAYOUT_ACTIVITYB80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_c4air, LAYOUT_ACTIVITYC4AIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_c608pd, LAYOUT_ACTIVITYC608PD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_demo, LAYOUT_ACTIVITYDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gp68_c2, LAYOUT_ACTIVITYGP68C2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_k4, LAYOUT_ACTIVITYK4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mc100c2w, LAYOUT_ACTIVITYMC100C2W);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_np2_lp2, LAYOUT_ACTIVITYNP2LP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_np2go, LAYOUT_ACTIVITYNP2GO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pb10dw, LAYOUT_ACTIVITYPB10DW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pb20w, LAYOUT_ACTIVITYPB20W);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pb40, LAYOUT_ACTIVITYPB40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pb50dw, LAYOUT_ACTIVITYPB50DW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pb70w100w, LAYOUT_ACTIVITYPB70W100W);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_power200, LAYOUT_ACTIVITYPOWER200);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_vpb40, LAYOUT_ACTIVITYTESTVPB40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_testv_pb25dw, LAYOUT_ACTIVITYTESTVPB25DW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zip, LAYOUT_ACTIVITYZIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_608pd, LAYOUT_DIALOG608PD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_np2go, LAYOUT_DIALOGNP2GO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_optional, LAYOUT_INCLUDEOPTIONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_switch, LAYOUT_INCLUDESWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ch, LAYOUT_VIEWCH);
  }

  /**
   * Builds the binding for a single root view. Example: layoutId R.layout.activity_main gives
   * local number 9, so the LAYOUT_ACTIVITYMAIN case runs; a tag equal to "layout/activity_main_0"
   * returns a new ActivityMainBindingImpl, any other non-null tag throws IllegalArgumentException,
   * and a null tag throws RuntimeException before the switch is reached.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Resource ids that were never registered above, including those of other modules, are absent
    // keys and yield 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only registered layouts reach the tag checks; any other id skips them and falls through to
    // the null return at the end.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be registered, so views of unregistered
      // layouts may carry no tag at all without an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new java.lang.RuntimeException("view must have a tag");
      }
      // Every case has the same shape: an exact, case-sensitive match against one tag string, then
      // a new binding built from the given component and view, or else an IllegalArgumentException
      // that quotes the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYA8AIR: {
          // Calling equals on the string literal rather than on tag lets the comparison accept a
          // tag of any Object type; a non-String tag simply fails to match and reaches the throw.
          if ("layout/activity_a8_air_0".equals(tag)) {
            return new ActivityA8AirBindingImpl(component, view);
          }
          // A view inflated from a different layout, or a different variant of this one, carries
          // another tag and lands here rather than being bound to the wrong class.
          throw new java.lang.IllegalArgumentException("The tag for activity_a8_air is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAIR8: {
          if ("layout/activity_air8_0".equals(tag)) {
            return new ActivityAir8BindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_air8 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYB80: {
          if ("layout/activity_b80_0".equals(tag)) {
            return new ActivityB80BindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_b80 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYC4AIR: {
          if ("layout/activity_c4air_0".equals(tag)) {
            return new ActivityC4airBindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_c4air is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYC608PD: {
          if ("layout/activity_c608pd_0".equals(tag)) {
            return new ActivityC608pdBindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_c608pd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEMO: {
          if ("layout/activity_demo_0".equals(tag)) {
            return new ActivityDemoBindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGP68C2: {
          if ("layout/activity_gp68_c2_0".equals(tag)) {
            return new ActivityGp68C2BindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_gp68_c2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYK4: {
          if ("layout/activity_k4_0".equals(tag)) {
            return new ActivityK4BindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_k4 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMC100C2W: {
          if ("layout/activity_mc100c2w_0".equals(tag)) {
            return new ActivityMc100c2wBindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_mc100c2w is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNP2LP2: {
          if ("layout/activity_np2_lp2_0".equals(tag)) {
            return new ActivityNp2Lp2BindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_np2_lp2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNP2GO: {
          if ("layout/activity_np2go_0".equals(tag)) {
            return new ActivityNp2goBindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_np2go is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPB10DW: {
          if ("layout/activity_pb10dw_0".equals(tag)) {
            return new ActivityPb10dwBindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_pb10dw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPB20W: {
          if ("layout/activity_pb20w_0".equals(tag)) {
            return new ActivityPb20wBindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_pb20w is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPB40: {
          if ("layout/activity_pb40_0".equals(tag)) {
            return new ActivityPb40BindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_pb40 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPB50DW: {
          if ("layout/activity_pb50dw_0".equals(tag)) {
            return new ActivityPb50dwBindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_pb50dw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPB70W100W: {
          if ("layout/activity_pb70w100w_0".equals(tag)) {
            return new ActivityPb70w100wBindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_pb70w100w is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOWER200: {
          if ("layout/activity_power200_0".equals(tag)) {
            return new ActivityPower200BindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_power200 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCAN: {
          if ("layout/activity_scan_0".equals(tag)) {
            return new ActivityScanBindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
        }
        // Cases are checked by local number only, so their order in the switch does not matter;
        // this one has number 20, the next has 21.
        case  LAYOUT_ACTIVITYTESTVPB40: {
          if ("layout/activity_test_vpb40_0".equals(tag)) {
            return new ActivityTestVpb40BindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_test_vpb40 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTVPB25DW: {
          if ("layout/activity_testv_pb25dw_0".equals(tag)) {
            return new ActivityTestvPb25dwBindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_testv_pb25dw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZIP: {
          if ("layout/activity_zip_0".equals(tag)) {
            return new ActivityZipBindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_zip is invalid. Received: " + tag);
        }
        // Dialog and include layouts go through the same tag check as the activity layouts above.
        case  LAYOUT_DIALOG608PD: {
          if ("layout/dialog_608pd_0".equals(tag)) {
            return new Dialog608pdBindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for dialog_608pd is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNP2GO: {
          if ("layout/dialog_np2go_0".equals(tag)) {
            return new DialogNp2goBindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for dialog_np2go is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEOPTIONAL: {
          if ("layout/include_optional_0".equals(tag)) {
            return new IncludeOptionalBindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for include_optional is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESWITCH: {
          if ("layout/include_switch_0".equals(tag)) {
            return new IncludeSwitchBindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for include_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCH: {
          if ("layout/view_ch_0".equals(tag)) {
            return new ViewChBindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for view_ch is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every registered
    // number has a case that either returns a binding or throws.
    return null;
  }

  /**
   * Variant taking several root views of one layout. A null or empty array returns null at once;
   * otherwise a registered layout still requires views[0] to carry a tag, and every path that does
   * not throw ends with null, as no layout here is matched against several roots.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id lookup as the single-view method; an unregistered id gives 0 and skips the
    // tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining elements of the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new java.lang.RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag checks in getDataBinder: returns the R.layout id whose tag string is given.
   * Example: "layout/view_ch_0" yields R.layout.view_ch, while a null tag, or one absent from the
   * 28 keys such as "layout/view_ch_1", yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here is what first loads InnerLayoutIdLookup and fills its map. The Integer is
    // unboxed only after the null check, because unboxing a null Integer would throw
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding id into its property name. Example: 7 gives "capacity" and 0 gives
   * "_all"; any id outside 0 to 127 is absent, SparseArray.get then returns null, and that null is
   * passed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Supplies the other mappers to consult alongside this one: a single instance of the mapper from
   * androidx.databinding.library.baseAdapters, placed in a new list on every call, sized 1 for
   * that one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the binding-id names; as a nested static class it is initialized on its first
   * access in convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys run without gaps from 0 to 127, 128 in all, which matches the initial capacity given
     * here.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(128);

    static {
      // Id 0 maps to "_all" and every other id to a single property name. Each number must stay
      // paired with its name, because renumbering one entry changes what convertBrIdToString
      // reports for that id.
      sKeys.put(0, "_all");
      sKeys.put(1, "alarmTone");
      sKeys.put(2, "alarmToneImg");
      sKeys.put(3, "background");
      sKeys.put(4, "backgroundCH1");
      sKeys.put(5, "backgroundCH2");
      sKeys.put(6, "base");
      sKeys.put(7, "capacity");
      sKeys.put(8, "capacityCH1");
      sKeys.put(9, "capacityCH2");
      sKeys.put(10, "capacityCHA");
      sKeys.put(11, "capacityCHB");
      sKeys.put(12, "capacityLimitCH1");
      sKeys.put(13, "capacityLimitCH2");
      sKeys.put(14, "capacityLimitCH3");
      sKeys.put(15, "capacityLimitCH4");
      sKeys.put(16, "capacityLimitCHA");
      sKeys.put(17, "capacityLimitCHB");
      sKeys.put(18, "chViewModel");
      sKeys.put(19, "chemistry");
      sKeys.put(20, "chemistryCH1");
      sKeys.put(21, "chemistryCH2");
      sKeys.put(22, "chemistryCH3");
      sKeys.put(23, "chemistryCH4");
      sKeys.put(24, "chemistryCHA");
      sKeys.put(25, "chemistryCHAInt");
      sKeys.put(26, "chemistryCHB");
      sKeys.put(27, "chemistryCHBInt");
      sKeys.put(28, "chemistryCapacityCH1");
      sKeys.put(29, "chemistryCapacityCH2");
      sKeys.put(30, "chemistryCapacityCH3");
      sKeys.put(31, "chemistryCapacityCH4");
      sKeys.put(32, "chemistryImgCH1");
      sKeys.put(33, "chemistryImgCH2");
      sKeys.put(34, "current");
      sKeys.put(35, "currentCH1");
      sKeys.put(36, "currentCH2");
      sKeys.put(37, "currentCH3");
      sKeys.put(38, "currentCH4");
      sKeys.put(39, "currentCHA");
      sKeys.put(40, "currentCHAString");
      sKeys.put(41, "currentCHB");
      sKeys.put(42, "currentCHBString");
      sKeys.put(43, "currentInfo");
      sKeys.put(44, "currentTime");
      sKeys.put(45, "data");
      sKeys.put(46, "destroyHintBool");
      sKeys.put(47, "destroyHintBoolCH1");
      sKeys.put(48, "destroyHintBoolCH2");
      sKeys.put(49, "errorCH1");
      sKeys.put(50, "errorCH2");
      sKeys.put(51, "errorImgBoolCH1");
      sKeys.put(52, "errorImgBoolCH2");
      sKeys.put(53, "firmwareVersion");
      sKeys.put(54, "fullConditionCH1");
      sKeys.put(55, "fullConditionCH2");
      sKeys.put(56, "fullConditionCH3");
      sKeys.put(57, "fullConditionCH4");
      sKeys.put(58, "fullConditionCHA");
      sKeys.put(59, "fullConditionCHB");
      sKeys.put(60, "hardwareVersion");
      sKeys.put(61, "iRCH1");
      sKeys.put(62, "iRCH2");
      sKeys.put(63, "iRCH3");
      sKeys.put(64, "iRCH4");
      sKeys.put(65, "iRCHA");
      sKeys.put(66, "iRCHB");
      sKeys.put(67, "model");
      sKeys.put(68, "name");
      sKeys.put(69, "notConnectedImgBool");
      sKeys.put(70, "notConnectedImgBoolCH1");
      sKeys.put(71, "notConnectedImgBoolCH2");
      sKeys.put(72, "parallelBool");
      sKeys.put(73, "parallelViewModel");
      sKeys.put(74, "phoneBrand");
      sKeys.put(75, "phoneProgressVisibleBool");
      sKeys.put(76, "power200Base");
      sKeys.put(77, "presenter");
      sKeys.put(78, "presenters");
      sKeys.put(79, "progress");
      sKeys.put(80, "progressCH1");
      sKeys.put(81, "progressCH2");
      sKeys.put(82, "statusImgBool");
      sKeys.put(83, "statusImgBoolCH1");
      sKeys.put(84, "statusImgBoolCH2");
      sKeys.put(85, "statusImgID");
      sKeys.put(86, "statusImgIDCH1");
      sKeys.put(87, "statusImgIDCH2");
      sKeys.put(88, "taskNavVisibleBool");
      sKeys.put(89, "time");
      sKeys.put(90, "timeCH1");
      sKeys.put(91, "timeCH2");
      sKeys.put(92, "timeCH3");
      sKeys.put(93, "timeCH4");
      sKeys.put(94, "timeCHA");
      sKeys.put(95, "timeCHB");
      sKeys.put(96, "totalPower");
      sKeys.put(97, "uSBImg");
      sKeys.put(98, "uSBPower");
      sKeys.put(99, "usbInfo");
      sKeys.put(100, "version");
      sKeys.put(101, "versionString");
      sKeys.put(102, "voltage");
      sKeys.put(103, "voltageCH1");
      sKeys.put(104, "voltageCH2");
      sKeys.put(105, "voltageCHA");
      sKeys.put(106, "voltageCHB");
      sKeys.put(107, "voltageCurrentCH1");
      sKeys.put(108, "voltageCurrentCH2");
      sKeys.put(109, "voltageCurrentIRCH1");
      sKeys.put(110, "voltageCurrentIRCH2");
      sKeys.put(111, "voltageCurrentIRCH3");
      sKeys.put(112, "voltageCurrentIRCH4");
      sKeys.put(113, "voltageTextBool");
      sKeys.put(114, "voltageTextBoolCH1");
      sKeys.put(115, "voltageTextBoolCH2");
      sKeys.put(116, "voltageViewBool");
      sKeys.put(117, "voltageViewBoolCH1");
      sKeys.put(118, "voltageViewBoolCH2");
      sKeys.put(119, "waitImgBool");
      sKeys.put(120, "wirelessPower");
      sKeys.put(121, "wirelessVisibleBool");
      sKeys.put(122, "workStatusImgCH1");
      sKeys.put(123, "workStatusImgCH2");
      sKeys.put(124, "workStatusImgCH3");
      sKeys.put(125, "workStatusImgCH4");
      sKeys.put(126, "workStatusImgCHA");
      sKeys.put(127, "workStatusImgCHB");
    }
  }

  /**
   * Holder for the tag-to-resource map read by getLayoutId; it is initialized on first access,
   * separately from the outer class's static block that fills INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same 28 tag strings that getDataBinder compares against, so a tag accepted
     * there resolves back to its resource id here; a new layout needs an entry in this map, in
     * INTERNAL_LAYOUT_ID_LOOKUP and in the switch.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Values are full R.layout resource ids, not the local numbers 1 to 28; if a tag key were
      // put twice, the HashMap would keep only the last value.
      sKeys.put("layout/activity_a8_air_0", com.belbefen.isdlink.R.layout.activity_a8_air);
      sKeys.put("layout/activity_air8_0", com.belbefen.isdlink.R.layout.activity_air8);
      sKeys.put("layout/activity_b80_0", com.belbefen.isdlink.R.layout.activity_b80);
      sKeys.put("layout/activity_c4air_0", com.belbefen.isdlink.R.layout.activity_c4air);
      sKeys.put("layout/activity_c608pd_0", com.belbefen.isdlink.R.layout.activity_c608pd);
      sKeys.put("layout/activity_demo_0", com.belbefen.isdlink.R.layout.activity_demo);
      sKeys.put("layout/activity_gp68_c2_0", com.belbefen.isdlink.R.layout.activity_gp68_c2);
      sKeys.put("layout/activity_k4_0", com.belbefen.isdlink.R.layout.activity_k4);
      sKeys.put("layout/activity_main_0", com.belbefen.isdlink.R.layout.activity_main);
      sKeys.put("layout/activity_mc100c2w_0", com.belbefen.isdlink.R.layout.activity_mc100c2w);
      sKeys.put("layout/activity_np2_lp2_0", com.belbefen.isdlink.R.layout.activity_np2_lp2);
      sKeys.put("layout/activity_np2go_0", com.belbefen.isdlink.R.layout.activity_np2go);
      sKeys.put("layout/activity_pb10dw_0", com.belbefen.isdlink.R.layout.activity_pb10dw);
      sKeys.put("layout/activity_pb20w_0", com.belbefen.isdlink.R.layout.activity_pb20w);
      sKeys.put("layout/activity_pb40_0", com.belbefen.isdlink.R.layout.activity_pb40);
      sKeys.put("layout/activity_pb50dw_0", com.belbefen.isdlink.R.layout.activity_pb50dw);
      sKeys.put("layout/activity_pb70w100w_0", com.belbefen.isdlink.R.layout.activity_pb70w100w);
      sKeys.put("layout/activity_power200_0", com.belbefen.isdlink.R.layout.activity_power200);
      sKeys.put("layout/activity_scan_0", com.belbefen.isdlink.R.layout.activity_scan);
      sKeys.put("layout/activity_test_vpb40_0", com.belbefen.isdlink.R.layout.activity_test_vpb40);
      sKeys.put("layout/activity_testv_pb25dw_0", com.belbefen.isdlink.R.layout.activity_testv_pb25dw);
      sKeys.put("layout/activity_web_0", com.belbefen.isdlink.R.layout.activity_web);
      sKeys.put("layout/activity_zip_0", com.belbefen.isdlink.R.layout.activity_zip);
      sKeys.put("layout/dialog_608pd_0", com.belbefen.isdlink.R.layout.dialog_608pd);
      sKeys.put("layout/dialog_np2go_0", com.belbefen.isdlink.R.layout.dialog_np2go);
      sKeys.put("layout/include_optional_0", com.belbefen.isdlink.R.layout.include_optional);
      sKeys.put("layout/include_switch_0", com.belbefen.isdlink.R.layout.include_switch);
      sKeys.put("layout/view_ch_0", com.belbefen.isdlink.R.layout.view_ch);
    }
  }
}
