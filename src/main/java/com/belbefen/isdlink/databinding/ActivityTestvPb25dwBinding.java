/*
 * Holds typed references to the views of the activity_testv_pb25dw layout, along with two bindable
 * variables: a TestVPB25DWBase and a shared Presenters object. The class is abstract; a subclass
 * passes in every view through the positional constructor and implements setBase and
 * setPresenters, which store into the protected fields that the getters return. To get an
 * instance, callers use the static inflate overloads, which inflate the layout, or bind, which
 * attaches to an existing view tree. Each of these resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id, and the default component is filled in whenever none
 * is given.
 */
package com.belbefen.isdlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.device.customDevice.testvpb25dw.TestVPB25DWBase;
import com.belbefen.isdlink.device.customDevice.testvpb40.HorizontalWaveProgressView;
import com.belbefen.isdlink.device.util.MaskLayerLayout;
import com.belbefen.isdlink.device.util.Presenters;
import com.zyao89.view.zloading.ZLoadingView;

public abstract class ActivityTestvPb25dwBinding extends ViewDataBinding {
  @NonNull
  public final TextView autoClose;

  @NonNull
  public final ImageView autoCloseStatus;

  @NonNull
  public final TextView autoCloseText;

  @NonNull
  public final LinearLayout autoCloseWireless;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView battery;

  @NonNull
  public final LinearLayout batteryCare;

  @NonNull
  public final ImageView batteryCareStatus;

  @NonNull
  public final TextView batterycare;

  @NonNull
  public final TextView broadcast;

  @NonNull
  public final LinearLayout c1Layout;

  @NonNull
  public final FrameLayout centerLayout;

  @NonNull
  public final TextView charge;

  @NonNull
  public final ImageView chargeIv;

  @NonNull
  public final TextView chargeTime;

  @NonNull
  public final TextView comfort;

  @NonNull
  public final LinearLayout comfortMode;

  @NonNull
  public final ImageView comfortModeStatus;

  @NonNull
  public final TextView comfortText;

  @NonNull
  public final TextView cycle;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TextView hour;

  @NonNull
  public final TextView hourTv;

  @NonNull
  public final LinearLayout iconLeftLayout;

  @NonNull
  public final LinearLayout iconRightLayout;

  @NonNull
  public final LinearLayout lastTime;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final TextView limit80;

  @NonNull
  public final ZLoadingView loadingView;

  @NonNull
  public final ImageView lowerIv;

  /**
   * Typed as the app's MaskLayerLayout, so the view at this position in the layout has to be that
   * class or a subclass of it.
   */
  @NonNull
  public final MaskLayerLayout maskLayer;

  @NonNull
  public final TextView minute;

  @NonNull
  public final TextView minuteTv;

  @NonNull
  public final LinearLayout offAfterCharging;

  @NonNull
  public final ImageView offAfterChargingStatus;

  @NonNull
  public final TextView operation;

  @NonNull
  public final LinearLayout operationSound;

  @NonNull
  public final ImageView operationSoundStatus;

  @NonNull
  public final TextView percent;

  @NonNull
  public final ImageView phoneIv;

  @NonNull
  public final FrameLayout phoneShadow;

  @NonNull
  public final LinearLayout powerBroadcast;

  @NonNull
  public final ImageView powerBroadcastStatus;

  @NonNull
  public final TextView remainEle;

  @NonNull
  public final TextView remainTv;

  @NonNull
  public final TextView sound;

  @NonNull
  public final LinearLayout soundLocation;

  @NonNull
  public final ImageView soundLocationStatus;

  @NonNull
  public final LinearLayout timeAll;

  @NonNull
  public final ImageView typec1Iv;

  @NonNull
  public final TextView typec1Power;

  @NonNull
  public final TextView typec1Protocol;

  @NonNull
  public final TextView typec1Tv;

  @NonNull
  public final FrameLayout usbShadow;

  @NonNull
  public final TextView usbStateLeft;

  @NonNull
  public final TextView version;

  /**
   * Declared as a plain View, so only the base View methods are available on it without a cast.
   */
  @NonNull
  public final View view4;

  @NonNull
  public final FrameLayout watchShadow;

  /**
   * Reuses the HorizontalWaveProgressView class from the testvpb40 package, so changes to that
   * class also affect this screen.
   */
  @NonNull
  public final HorizontalWaveProgressView waveview;

  @NonNull
  public final ImageView wirelessIv;

  /**
   * Stored only by the subclass's setBase and null until then; getBase returns it without
   * checking.
   */
  @Bindable
  protected TestVPB25DWBase mBase;

  /**
   * Holds the Presenters instance given to setPresenters; getPresenters returns it, or null if
   * nothing has been set.
   */
  @Bindable
  protected Presenters mPresenters;

  /**
   * The subclass must pass the views in exactly this order, because the arguments are matched by
   * position; swapping two views of the same type would compile but point the fields at the wrong
   * views.
   */
  protected ActivityTestvPb25dwBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView autoClose, ImageView autoCloseStatus, TextView autoCloseText,
      LinearLayout autoCloseWireless, ImageView backImage, TextView battery,
      LinearLayout batteryCare, ImageView batteryCareStatus, TextView batterycare, TextView broadcast,
      LinearLayout c1Layout, FrameLayout centerLayout, TextView charge, ImageView chargeIv,
      TextView chargeTime, TextView comfort, LinearLayout comfortMode, ImageView comfortModeStatus,
      TextView comfortText, TextView cycle, TextView hintTv, TextView hour, TextView hourTv,
      LinearLayout iconLeftLayout, LinearLayout iconRightLayout, LinearLayout lastTime,
      ImageView leftArrow, TextView limit80, ZLoadingView loadingView, ImageView lowerIv,
      MaskLayerLayout maskLayer, TextView minute, TextView minuteTv, LinearLayout offAfterCharging,
      ImageView offAfterChargingStatus, TextView operation, LinearLayout operationSound,
      ImageView operationSoundStatus, TextView percent, ImageView phoneIv, FrameLayout phoneShadow,
      LinearLayout powerBroadcast, ImageView powerBroadcastStatus, TextView remainEle,
      TextView remainTv, TextView sound, LinearLayout soundLocation, ImageView soundLocationStatus,
      LinearLayout timeAll, ImageView typec1Iv, TextView typec1Power, TextView typec1Protocol,
      TextView typec1Tv, FrameLayout usbShadow, TextView usbStateLeft, TextView version,
      View view4, FrameLayout watchShadow, HorizontalWaveProgressView waveview, ImageView wirelessIv) {
    // _localFieldCount is passed on so the superclass knows how many observable fields the
    // subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoClose = autoClose;
    this.autoCloseStatus = autoCloseStatus;
    this.autoCloseText = autoCloseText;
    this.autoCloseWireless = autoCloseWireless;
    this.backImage = backImage;
    this.battery = battery;
    this.batteryCare = batteryCare;
    this.batteryCareStatus = batteryCareStatus;
    this.batterycare = batterycare;
    this.broadcast = broadcast;
    this.c1Layout = c1Layout;
    this.centerLayout = centerLayout;
    this.charge = charge;
    this.chargeIv = chargeIv;
    this.chargeTime = chargeTime;
    this.comfort = comfort;
    this.comfortMode = comfortMode;
    this.comfortModeStatus = comfortModeStatus;
    this.comfortText = comfortText;
    this.cycle = cycle;
    this.hintTv = hintTv;
    this.hour = hour;
    this.hourTv = hourTv;
    this.iconLeftLayout = iconLeftLayout;
    this.iconRightLayout = iconRightLayout;
    this.lastTime = lastTime;
    this.leftArrow = leftArrow;
    this.limit80 = limit80;
    this.loadingView = loadingView;
    this.lowerIv = lowerIv;
    this.maskLayer = maskLayer;
    this.minute = minute;
    this.minuteTv = minuteTv;
    this.offAfterCharging = offAfterCharging;
    this.offAfterChargingStatus = offAfterChargingStatus;
    this.operation = operation;
    this.operationSound = operationSound;
    this.operationSoundStatus = operationSoundStatus;
    this.percent = percent;
    this.phoneIv = phoneIv;
    this.phoneShadow = phoneShadow;
    this.powerBroadcast = powerBroadcast;
    this.powerBroadcastStatus = powerBroadcastStatus;
    this.remainEle = remainEle;
    this.remainTv = remainTv;
    this.sound = sound;
    this.soundLocation = soundLocation;
    this.soundLocationStatus = soundLocationStatus;
    this.timeAll = timeAll;
    this.typec1Iv = typec1Iv;
    this.typec1Power = typec1Power;
    this.typec1Protocol = typec1Protocol;
    this.typec1Tv = typec1Tv;
    this.usbShadow = usbShadow;
    this.usbStateLeft = usbStateLeft;
    this.version = version;
    this.view4 = view4;
    this.watchShadow = watchShadow;
    this.waveview = waveview;
    this.wirelessIv = wirelessIv;
  }

  /**
   * Abstract so that the implementation can record the change and ask for a rebind, not only store
   * the value.
   */
  public abstract void setBase(@Nullable TestVPB25DWBase base);

  @Nullable
  public TestVPB25DWBase getBase() {
    // Returns whatever was last stored, so callers must handle null before setBase has run.
    return mBase;
  }

  /**
   * Implemented by the subclass, which stores the value in mPresenters.
   */
  public abstract void setPresenters(@Nullable Presenters presenters);

  @Nullable
  public Presenters getPresenters() {
    // Returns the Presenters last stored, or null if none has been set yet.
    return mPresenters;
  }

  @NonNull
  public static ActivityTestvPb25dwBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the layout is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTestvPb25dwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new root is added to root; with false, root only supplies the
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestvPb25dwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // R.layout.activity_testv_pb25dw is what links this binding class to its layout.
    return ViewDataBinding.<ActivityTestvPb25dwBinding>inflateInternal(inflater, R.layout.activity_testv_pb25dw, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityTestvPb25dwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false leaves the root's layout parameters unresolved until
    // the caller adds the view somewhere.
    return ViewDataBinding.<ActivityTestvPb25dwBinding>inflateInternal(inflater, R.layout.activity_testv_pb25dw, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityTestvPb25dwBinding bind(@NonNull View view) {
    // For a view tree that was inflated without data binding; the default component is supplied.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestvPb25dwBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only if the view was inflated from activity_testv_pb25dw, the layout id
    // passed in this call.
    return (ActivityTestvPb25dwBinding)bind(bindingComponent, view, R.layout.activity_testv_pb25dw);
  }
}
