/*
 * Connects the activity_pb10dw layout to Java code: the static inflate methods create the view
 * tree from R.layout.activity_pb10dw, and bind attaches to a tree inflated earlier. Either path
 * returns this abstract type, whose constructor stores every view of the layout in a final public
 * field. Two bindable properties, a PB10DWActivity.Presenter and a PB10DWModel, sit in protected
 * fields. Their abstract setters leave the storing and any view refresh to a concrete subclass,
 * and the getters here just return the fields.
 */
package com.belbefen.isdlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.device.pb.pb10dw.PB10DWActivity;
import com.belbefen.isdlink.device.pb.pb10dw.model.PB10DWModel;
import com.belbefen.isdlink.universalview.ProgressView;
import com.zyao89.view.zloading.ZLoadingView;

/**
 * The view fields are final and set only by the constructor, so code holding this binding can keep
 * references to them without fear of them being replaced.
 */
public abstract class ActivityPb10dwBinding extends ViewDataBinding {
  @NonNull
  public final TextView abnormalTemperature;

  @NonNull
  public final Switch autoCloseSwitch;

  @NonNull
  public final TextView batteryCare;

  @NonNull
  public final TextView batteryHint;

  @NonNull
  public final Switch beepSwitch;

  @NonNull
  public final TextView broadcastPower;

  @NonNull
  public final Switch broadcastPowerSwitch;

  @NonNull
  public final Switch chargeOffSwitch;

  @NonNull
  public final TextView chargingElectricity;

  @NonNull
  public final ImageView chargingItemIcon;

  @NonNull
  public final TextView chargingTime;

  @NonNull
  public final ImageView comfort;

  @NonNull
  public final LinearLayout comfortLayout;

  @NonNull
  public final Switch comfortModeSwitch;

  @NonNull
  public final ImageView dial;

  @NonNull
  public final TextView inputVoltagePower;

  @NonNull
  public final Switch lampSwitch;

  @NonNull
  public final TextView lightsOff;

  @NonNull
  public final RelativeLayout ll;

  @NonNull
  public final ZLoadingView loadingView;

  @NonNull
  public final TextView mWhTV;

  @NonNull
  public final TextView operationBeep;

  @NonNull
  public final TextView pb10dwActivationDate;

  @NonNull
  public final TextView pb10dwDebugInfo1;

  @NonNull
  public final TextView pb10dwDebugInfo2;

  @NonNull
  public final ImageView pb10dwInterfaceArrowDirection;

  @NonNull
  public final ImageView pb10dwInterfaceIcon;

  @NonNull
  public final ImageView pb10dwPosition;

  @NonNull
  public final ProgressView pb10dwProgress;

  @NonNull
  public final ProgressView pb10dwProgressSearch;

  @NonNull
  public final TextView pb10dwVersion;

  @NonNull
  public final ConstraintLayout pb10dwView;

  @NonNull
  public final TextView protocol;

  @NonNull
  public final TextView stopCharging;

  @NonNull
  public final TextView wirelessChargingOff;

  @Bindable
  protected PB10DWActivity.Presenter mPresenter;

  @Bindable
  protected PB10DWModel mModel;

  /**
   * The view parameters follow the fields in alphabetical order of their names, for example
   * abnormalTemperature first and wirelessChargingOff last. Because assignment is purely
   * positional, reordering two same-typed parameters such as two Switches would wire the wrong
   * widget without a compile error.
   */
  protected ActivityPb10dwBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView abnormalTemperature, Switch autoCloseSwitch, TextView batteryCare,
      TextView batteryHint, Switch beepSwitch, TextView broadcastPower, Switch broadcastPowerSwitch,
      Switch chargeOffSwitch, TextView chargingElectricity, ImageView chargingItemIcon,
      TextView chargingTime, ImageView comfort, LinearLayout comfortLayout, Switch comfortModeSwitch,
      ImageView dial, TextView inputVoltagePower, Switch lampSwitch, TextView lightsOff,
      RelativeLayout ll, ZLoadingView loadingView, TextView mWhTV, TextView operationBeep,
      TextView pb10dwActivationDate, TextView pb10dwDebugInfo1, TextView pb10dwDebugInfo2,
      ImageView pb10dwInterfaceArrowDirection, ImageView pb10dwInterfaceIcon,
      ImageView pb10dwPosition, ProgressView pb10dwProgress, ProgressView pb10dwProgressSearch,
      TextView pb10dwVersion, ConstraintLayout pb10dwView, TextView protocol, TextView stopCharging,
      TextView wirelessChargingOff) {
    // Passes the component, root view and local field count to ViewDataBinding before the view
    // fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.abnormalTemperature = abnormalTemperature;
    this.autoCloseSwitch = autoCloseSwitch;
    this.batteryCare = batteryCare;
    this.batteryHint = batteryHint;
    this.beepSwitch = beepSwitch;
    this.broadcastPower = broadcastPower;
    this.broadcastPowerSwitch = broadcastPowerSwitch;
    this.chargeOffSwitch = chargeOffSwitch;
    this.chargingElectricity = chargingElectricity;
    this.chargingItemIcon = chargingItemIcon;
    this.chargingTime = chargingTime;
    this.comfort = comfort;
    this.comfortLayout = comfortLayout;
    this.comfortModeSwitch = comfortModeSwitch;
    this.dial = dial;
    this.inputVoltagePower = inputVoltagePower;
    this.lampSwitch = lampSwitch;
    this.lightsOff = lightsOff;
    this.ll = ll;
    this.loadingView = loadingView;
    this.mWhTV = mWhTV;
    this.operationBeep = operationBeep;
    this.pb10dwActivationDate = pb10dwActivationDate;
    this.pb10dwDebugInfo1 = pb10dwDebugInfo1;
    this.pb10dwDebugInfo2 = pb10dwDebugInfo2;
    this.pb10dwInterfaceArrowDirection = pb10dwInterfaceArrowDirection;
    this.pb10dwInterfaceIcon = pb10dwInterfaceIcon;
    this.pb10dwPosition = pb10dwPosition;
    this.pb10dwProgress = pb10dwProgress;
    this.pb10dwProgressSearch = pb10dwProgressSearch;
    this.pb10dwVersion = pb10dwVersion;
    this.pb10dwView = pb10dwView;
    this.protocol = protocol;
    this.stopCharging = stopCharging;
    this.wirelessChargingOff = wirelessChargingOff;
  }

  /**
   * Abstract; a concrete subclass stores the Presenter into mPresenter and decides what the layout
   * does with it, and null is allowed.
   */
  public abstract void setPresenter(@Nullable PB10DWActivity.Presenter presenter);

  /**
   * Returns the Presenter last stored, or null before any was set.
   */
  @Nullable
  public PB10DWActivity.Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Abstract counterpart for the model; its value is what getModel returns.
   */
  public abstract void setModel(@Nullable PB10DWModel model);

  @Nullable
  public PB10DWModel getModel() {
    return mModel;
  }

  /**
   * Supplies DataBindingUtil.getDefaultComponent(), which is null unless a default component was
   * registered.
   */
  @NonNull
  public static ActivityPb10dwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.inflateInternal with the layout id. Root and attachToRoot keep
   * their LayoutInflater meaning: attach to root, or only take its layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityPb10dwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPb10dwBinding>inflateInternal(inflater, R.layout.activity_pb10dw, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent by routing through the overload below, which passes a null root and
   * false.
   */
  @NonNull
  public static ActivityPb10dwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPb10dwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPb10dwBinding>inflateInternal(inflater, R.layout.activity_pb10dw, null, false, component);
  }

  /**
   * Binds an already inflated activity_pb10dw tree rather than creating one, using the default
   * component.
   */
  public static ActivityPb10dwBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPb10dwBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id identifying this binding class, since the inherited bind
    // returns ViewDataBinding.
    return (ActivityPb10dwBinding)bind(component, view, R.layout.activity_pb10dw);
  }
}
