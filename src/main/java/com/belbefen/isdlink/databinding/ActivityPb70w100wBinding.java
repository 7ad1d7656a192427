/*
 * Holds typed references to the views of the R.layout.activity_pb70w100w layout and two bindable
 * variables, a Presenters object and a PB70W100WBase, for AndroidX data binding. Every static
 * inflate or bind method ends in a ViewDataBinding helper, which creates or walks the view tree
 * for that layout id and returns a concrete subclass of this type. That subclass passes the views
 * to the protected constructor and must implement the two abstract setters. Callers get the
 * binding from inflate or bind and then supply both variables through setPresenters and setBase.
 * The getters only hand back whatever those setters stored.
 */
package com.belbefen.isdlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.device.adapter.gp68c2.DragProgressLayout;
import com.belbefen.isdlink.device.pb.pb70w100w.BorderProgressView;
import com.belbefen.isdlink.device.pb.pb70w100w.PB70W100WBase;
import com.belbefen.isdlink.device.util.Presenters;
import com.belbefen.isdlink.universalview.DragProgressView;
import com.belbefen.isdlink.universalview.ProgressView;
import com.zyao89.view.zloading.ZLoadingView;

/**
 * Abstract because the variable setters are left to a subclass; the constructor is protected, so
 * outside code gets instances through the static inflate and bind methods.
 */
public abstract class ActivityPb70w100wBinding extends ViewDataBinding {
  @NonNull
  public final ImageView averageDistributionStatus;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final TextView batteryTemp;

  @NonNull
  public final BorderProgressView borderProgress;

  @NonNull
  public final LinearLayout c1LimitValue;

  @NonNull
  public final TextView c1Ploy;

  @NonNull
  public final TextView c1PloyTitle;

  @NonNull
  public final LinearLayout c2LimitValue;

  @NonNull
  public final TextView c2Ploy;

  @NonNull
  public final TextView c2PloyTitle;

  @NonNull
  public final ImageView cableCenter;

  @NonNull
  public final ImageView cableLeft;

  @NonNull
  public final ImageView cableRight;

  @NonNull
  public final ImageView cableWireless;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final TextView debugTv;

  @NonNull
  public final DragProgressView dragProgress;

  @NonNull
  public final DragProgressLayout dragProgressLayout;

  @NonNull
  public final ImageView imageSearch;

  /**
   * A nested binding for an included layout, so its own views are reached through this object
   * rather than as fields of this class.
   */
  @NonNull
  public final IncludeSwitchBinding includeItem;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final ZLoadingView loadingView;

  @NonNull
  public final TextView mWhTV;

  @NonNull
  public final LinearLayout manualAllocationSet;

  @NonNull
  public final ImageView manualAllocationStatus;

  @NonNull
  public final TextView manualPowerDistribution;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final TextView percent;

  @NonNull
  public final LinearLayout percentLayout;

  @NonNull
  public final TextView portLeft;

  @NonNull
  public final TextView portRight;

  @NonNull
  public final TextView powerCenter;

  @NonNull
  public final TextView powerLeft;

  @NonNull
  public final TextView powerRight;

  @NonNull
  public final ProgressView progressSearch;

  @NonNull
  public final TextView protocolLeft;

  @NonNull
  public final TextView protocolRight;

  @NonNull
  public final Toolbar scanToolbar;

  @NonNull
  public final TextView statusLeft;

  @NonNull
  public final TextView statusRight;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView systemTemp;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tmpTV;

  @NonNull
  public final TextView versionBLETV;

  @NonNull
  public final TextView wirelessLowerLimit;

  @NonNull
  public final TextView wirelessLowerLimitTitle;

  /**
   * Protected so the subclass's setPresenters can store into it; it is null until a value has been
   * stored, so getPresenters can return null.
   */
  @Bindable
  protected Presenters mPresenters;

  @Bindable
  protected PB70W100WBase mBase;

  /**
   * Takes one argument per view field, in the same order as the fields are declared. Several
   * neighbours share a type, such as the many TextViews, so swapping two of them still compiles
   * but wires the wrong views. _localFieldCount goes to ViewDataBinding, which uses it to size its
   * tracking of observable variables.
   */
  protected ActivityPb70w100wBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView averageDistributionStatus, ImageView backImageView, TextView batteryTemp,
      BorderProgressView borderProgress, LinearLayout c1LimitValue, TextView c1Ploy,
      TextView c1PloyTitle, LinearLayout c2LimitValue, TextView c2Ploy, TextView c2PloyTitle,
      ImageView cableCenter, ImageView cableLeft, ImageView cableRight, ImageView cableWireless,
      TextView dateTV, TextView debugTv, DragProgressView dragProgress,
      DragProgressLayout dragProgressLayout, ImageView imageSearch, IncludeSwitchBinding includeItem,
      LinearLayout layoutLeft, LinearLayout layoutRight, ZLoadingView loadingView, TextView mWhTV,
      LinearLayout manualAllocationSet, ImageView manualAllocationStatus,
      TextView manualPowerDistribution, TextView nameTV, TextView percent,
      LinearLayout percentLayout, TextView portLeft, TextView portRight, TextView powerCenter,
      TextView powerLeft, TextView powerRight, ProgressView progressSearch, TextView protocolLeft,
      TextView protocolRight, Toolbar scanToolbar, TextView statusLeft, TextView statusRight,
      TextView symbol, TextView systemTemp, TextView time, TextView tmpTV, TextView versionBLETV,
      TextView wirelessLowerLimit, TextView wirelessLowerLimitTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.averageDistributionStatus = averageDistributionStatus;
    this.backImageView = backImageView;
    this.batteryTemp = batteryTemp;
    this.borderProgress = borderProgress;
    this.c1LimitValue = c1LimitValue;
    this.c1Ploy = c1Ploy;
    this.c1PloyTitle = c1PloyTitle;
    this.c2LimitValue = c2LimitValue;
    this.c2Ploy = c2Ploy;
    this.c2PloyTitle = c2PloyTitle;
    this.cableCenter = cableCenter;
    this.cableLeft = cableLeft;
    this.cableRight = cableRight;
    this.cableWireless = cableWireless;
    this.dateTV = dateTV;
    this.debugTv = debugTv;
    this.dragProgress = dragProgress;
    this.dragProgressLayout = dragProgressLayout;
    this.imageSearch = imageSearch;
    this.includeItem = includeItem;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.loadingView = loadingView;
    this.mWhTV = mWhTV;
    this.manualAllocationSet = manualAllocationSet;
    this.manualAllocationStatus = manualAllocationStatus;
    this.manualPowerDistribution = manualPowerDistribution;
    this.nameTV = nameTV;
    this.percent = percent;
    this.percentLayout = percentLayout;
    this.portLeft = portLeft;
    this.portRight = portRight;
    this.powerCenter = powerCenter;
    this.powerLeft = powerLeft;
    this.powerRight = powerRight;
    this.progressSearch = progressSearch;
    this.protocolLeft = protocolLeft;
    this.protocolRight = protocolRight;
    this.scanToolbar = scanToolbar;
    this.statusLeft = statusLeft;
    this.statusRight = statusRight;
    this.symbol = symbol;
    this.systemTemp = systemTemp;
    this.time = time;
    this.tmpTV = tmpTV;
    this.versionBLETV = versionBLETV;
    this.wirelessLowerLimit = wirelessLowerLimit;
    this.wirelessLowerLimitTitle = wirelessLowerLimitTitle;
  }

  /**
   * Abstract, so each subclass decides how a new Presenters value reaches the views; null is
   * allowed by the annotation.
   */
  public abstract void setPresenters(@Nullable Presenters presenters);

  @Nullable
  public Presenters getPresenters() {
    // Returns the stored field directly and starts no binding work, so it reflects the last
    // setPresenters call, or null.
    return mPresenters;
  }

  /**
   * Same contract as setPresenters, applied to the PB70W100WBase variable.
   */
  public abstract void setBase(@Nullable PB70W100WBase base);

  @Nullable
  public PB70W100WBase getBase() {
    return mBase;
  }

  /**
   * Uses the default binding component and goes through the two-argument overload, which inflates
   * with no parent and does not attach.
   */
  @NonNull
  public static ActivityPb70w100wBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller supply a parent and choose attachToRoot, then adds the default component and
   * delegates to the four-argument overload.
   */
  @NonNull
  public static ActivityPb70w100wBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, but the three-argument inflate still calls it, so removing it breaks that
   * overload. inflateInternal inflates R.layout.activity_pb70w100w and returns its binding typed
   * as this class.
   */
  @NonNull
  @Deprecated
  public static ActivityPb70w100wBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPb70w100wBinding>inflateInternal(inflater, R.layout.activity_pb70w100w, root, attachToRoot, component);
  }

  /**
   * Reached from inflate(inflater). It fixes root to null and attachToRoot to false, so the new
   * tree has no parent and takes no layout params from one.
   */
  @NonNull
  @Deprecated
  public static ActivityPb70w100wBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPb70w100wBinding>inflateInternal(inflater, R.layout.activity_pb70w100w, null, false, component);
  }

  /**
   * For a tree that already exists, for example one set with setContentView; the default component
   * is added here.
   */
  @NonNull
  public static ActivityPb70w100wBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPb70w100wBinding bind(@NonNull View view, @Nullable Object component) {
    // The ViewDataBinding helper returns the base type, hence the cast. The view should be the
    // root of an R.layout.activity_pb70w100w tree, since that layout id is what the lookup uses.
    return (ActivityPb70w100wBinding)bind(component, view, R.layout.activity_pb70w100w);
  }
}
