/*
 * Declares the view fields and bindable variables of the activity_gp68_c2 layout, along with the
 * static entry points that inflate that layout or attach to an existing view. Each inflate and
 * bind overload ends in a ViewDataBinding call with R.layout.activity_gp68_c2; the overloads
 * without a component argument add DataBindingUtil.getDefaultComponent(). A concrete subclass
 * passes the views to the constructor and implements setBase and setPresenter. The getters only
 * return what is stored in mBase and mPresenter.
 */
package com.belbefen.isdlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.device.adapter.gp68c2.DragProgressLayout;
import com.belbefen.isdlink.device.adapter.gp68c2.GP68C2Activity;
import com.belbefen.isdlink.device.adapter.gp68c2.GP68C2Base;
import com.belbefen.isdlink.device.util.MaskLayerLayout;
import com.belbefen.isdlink.universalview.DragProgressView;
import com.zyao89.view.zloading.ZLoadingView;

/**
 * The views are public final fields, so callers use them directly after inflation, and none can be
 * replaced once the constructor has run.
 */
public abstract class ActivityGp68C2Binding extends ViewDataBinding {
  /**
   * Every view field is marked NonNull and is assigned exactly once, from the constructor argument
   * of the same name.
   */
  @NonNull
  public final ImageView alarmLeft;

  @NonNull
  public final LinearLayout alarmLeftLayout;

  @NonNull
  public final ImageView alarmRight;

  @NonNull
  public final LinearLayout alarmRightLayout;

  @NonNull
  public final ImageView averageDistributionStatus;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final TextView c1AlarmOffValue;

  @NonNull
  public final TextView c1AlarmOnValue;

  @NonNull
  public final LinearLayout c1AlarmSet;

  @NonNull
  public final Switch c1AlarmSwitch;

  @NonNull
  public final TextView c1AlarmTitle;

  @NonNull
  public final LinearLayout c1LimitValue;

  @NonNull
  public final TextView c2AlarmOffValue;

  @NonNull
  public final TextView c2AlarmOnValue;

  @NonNull
  public final LinearLayout c2AlarmSet;

  @NonNull
  public final Switch c2AlarmSwitch;

  @NonNull
  public final TextView c2AlarmTitle;

  @NonNull
  public final LinearLayout c2LimitValue;

  @NonNull
  public final ImageView cableLeft;

  @NonNull
  public final ImageView cableRight;

  @NonNull
  public final View centerLine;

  @NonNull
  public final ImageView connectFirstStatus;

  /**
   * dragProgress and dragProgressLayout are separate views of different classes: DragProgressView
   * from the universalview package and DragProgressLayout from the gp68c2 adapter package.
   */
  @NonNull
  public final DragProgressView dragProgress;

  @NonNull
  public final DragProgressLayout dragProgressLayout;

  @NonNull
  public final ConstraintLayout layoutLeft;

  @NonNull
  public final ConstraintLayout layoutRight;

  @NonNull
  public final TextView lightBrightValue;

  @NonNull
  public final ZLoadingView loadingView;

  @NonNull
  public final LinearLayout manualAllocationSet;

  @NonNull
  public final ImageView manualAllocationStatus;

  @NonNull
  public final TextView manualPowerDistribution;

  @NonNull
  public final MaskLayerLayout maskLayer;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final TextView portLeft;

  @NonNull
  public final TextView portRight;

  @NonNull
  public final TextView powerLeft;

  @NonNull
  public final TextView powerRight;

  @NonNull
  public final TextView protocolLeft;

  @NonNull
  public final TextView protocolRight;

  @NonNull
  public final Toolbar scanToolbar;

  @NonNull
  public final TextView statusLeft;

  @NonNull
  public final TextView versionBLETV;

  @Bindable
  protected GP68C2Base mBase;

  /**
   * Holds the presenter type nested in GP68C2Activity. It follows the same write-in-subclass,
   * read-through-getter pattern as mBase.
   */
  @Bindable
  protected GP68C2Activity.Presenter mPresenter;

  /**
   * The arguments arrive in the fixed order of this signature, which is alphabetical by field
   * name, and are stored unchanged. Any subclass must pass its views in this same order.
   */
  protected ActivityGp68C2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView alarmLeft, LinearLayout alarmLeftLayout, ImageView alarmRight,
      LinearLayout alarmRightLayout, ImageView averageDistributionStatus, ImageView backImageView,
      TextView c1AlarmOffValue, TextView c1AlarmOnValue, LinearLayout c1AlarmSet,
      Switch c1AlarmSwitch, TextView c1AlarmTitle, LinearLayout c1LimitValue,
      TextView c2AlarmOffValue, TextView c2AlarmOnValue, LinearLayout c2AlarmSet,
      Switch c2AlarmSwitch, TextView c2AlarmTitle, LinearLayout c2LimitValue, ImageView cableLeft,
      ImageView cableRight, View centerLine, ImageView connectFirstStatus,
      DragProgressView dragProgress, DragProgressLayout dragProgressLayout,
      ConstraintLayout layoutLeft, ConstraintLayout layoutRight, TextView lightBrightValue,
      ZLoadingView loadingView, LinearLayout manualAllocationSet, ImageView manualAllocationStatus,
      TextView manualPowerDistribution, MaskLayerLayout maskLayer, TextView nameTV,
      TextView portLeft, TextView portRight, TextView powerLeft, TextView powerRight,
      TextView protocolLeft, TextView protocolRight, Toolbar scanToolbar, TextView statusLeft,
      TextView versionBLETV) {
    // _localFieldCount tells the base class how many observable fields this binding may register
    // listeners for; the subclass supplies the number.
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmLeft = alarmLeft;
    this.alarmLeftLayout = alarmLeftLayout;
    this.alarmRight = alarmRight;
    this.alarmRightLayout = alarmRightLayout;
    this.averageDistributionStatus = averageDistributionStatus;
    this.backImageView = backImageView;
    this.c1AlarmOffValue = c1AlarmOffValue;
    this.c1AlarmOnValue = c1AlarmOnValue;
    this.c1AlarmSet = c1AlarmSet;
    this.c1AlarmSwitch = c1AlarmSwitch;
    this.c1AlarmTitle = c1AlarmTitle;
    this.c1LimitValue = c1LimitValue;
    this.c2AlarmOffValue = c2AlarmOffValue;
    this.c2AlarmOnValue = c2AlarmOnValue;
    this.c2AlarmSet = c2AlarmSet;
    this.c2AlarmSwitch = c2AlarmSwitch;
    this.c2AlarmTitle = c2AlarmTitle;
    this.c2LimitValue = c2LimitValue;
    this.cableLeft = cableLeft;
    this.cableRight = cableRight;
    this.centerLine = centerLine;
    this.connectFirstStatus = connectFirstStatus;
    this.dragProgress = dragProgress;
    this.dragProgressLayout = dragProgressLayout;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.lightBrightValue = lightBrightValue;
    this.loadingView = loadingView;
    this.manualAllocationSet = manualAllocationSet;
    this.manualAllocationStatus = manualAllocationStatus;
    this.manualPowerDistribution = manualPowerDistribution;
    this.maskLayer = maskLayer;
    this.nameTV = nameTV;
    this.portLeft = portLeft;
    this.portRight = portRight;
    this.powerLeft = powerLeft;
    this.powerRight = powerRight;
    this.protocolLeft = protocolLeft;
    this.protocolRight = protocolRight;
    this.scanToolbar = scanToolbar;
    this.statusLeft = statusLeft;
    this.versionBLETV = versionBLETV;
  }

  /**
   * Abstract so that the subclass controls how a new base is stored and how a rebind follows;
   * getBase just returns mBase.
   */
  public abstract void setBase(@Nullable GP68C2Base base);

  @Nullable
  public GP68C2Base getBase() {
    return mBase;
  }

  /**
   * Abstract for the same reason as setBase; getPresenter returns mPresenter as the subclass last
   * set it.
   */
  public abstract void setPresenter(@Nullable GP68C2Activity.Presenter presenter);

  @Nullable
  public GP68C2Activity.Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Adds the default component and delegates to the deprecated four-argument overload, which does
   * the actual inflation.
   */
  @NonNull
  public static ActivityGp68C2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGp68C2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; a null root means nothing
    // to attach to.
    return ViewDataBinding.<ActivityGp68C2Binding>inflateInternal(inflater, R.layout.activity_gp68_c2, root, attachToRoot, component);
  }

  /**
   * Adds the default component and delegates to the two-argument overload below, which passes a
   * null root and false.
   */
  @NonNull
  public static ActivityGp68C2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGp68C2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the returned root view is not added to any container.
    return ViewDataBinding.<ActivityGp68C2Binding>inflateInternal(inflater, R.layout.activity_gp68_c2, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from activity_gp68_c2, using the default
   * component.
   */
  public static ActivityGp68C2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGp68C2Binding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind call is cast to this type, so the view must come from the
    // activity_gp68_c2 layout.
    return (ActivityGp68C2Binding)bind(component, view, R.layout.activity_gp68_c2);
  }
}
