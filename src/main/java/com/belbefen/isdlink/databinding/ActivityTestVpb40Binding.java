/*
 * Holds typed references to the views of the activity_test_vpb40 layout, along with two bindable
 * variables: a TestVPB40Activity.Presenter and a TestVPB40Base. The class is abstract; a subclass
 * supplies the view objects through the constructor and implements setPresenter and setBase, which
 * store into the protected fields that the getters read. The static inflate and bind methods are
 * the ways to get an instance. Every overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's resource id, and the overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.device.customDevice.testvpb40.HorizontalWaveProgressView;
import com.belbefen.isdlink.device.customDevice.testvpb40.TestVPB40Activity;
import com.belbefen.isdlink.device.customDevice.testvpb40.TestVPB40Base;
import com.zyao89.view.zloading.ZLoadingView;

public abstract class ActivityTestVpb40Binding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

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
  public final LinearLayout c2Layout;

  @NonNull
  public final FrameLayout centerView;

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
  public final LinearLayout lastTime;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final TextView limit;

  @NonNull
  public final TextView limit80;

  /**
   * Typed as the third-party ZLoadingView class, so the layout must use that exact view type for
   * the constructor's argument to fit.
   */
  @NonNull
  public final ZLoadingView loadingView;

  @NonNull
  public final ImageView lowerIv;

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
  public final ConstraintLayout talkback1;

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
  public final ImageView typec2Iv;

  @NonNull
  public final TextView typec2Power;

  @NonNull
  public final TextView typec2Protocol;

  @NonNull
  public final TextView typec2Tv;

  @NonNull
  public final TextView usbStateLeft;

  @NonNull
  public final TextView usbStateRight;

  @NonNull
  public final TextView version;

  /**
   * Typed as the app's HorizontalWaveProgressView, so code can call that view's own methods
   * through this field without casting.
   */
  @NonNull
  public final HorizontalWaveProgressView waveview;

  /**
   * Only the subclass's setPresenter writes this field; it stays null until then, and getPresenter
   * returns it as is.
   */
  @Bindable
  protected TestVPB40Activity.Presenter mPresenter;

  /**
   * Stored by the subclass's setBase and null until that is called; getBase returns it unchanged.
   */
  @Bindable
  protected TestVPB40Base mBase;

  /**
   * Arguments are matched by position, so the subclass must pass the views in exactly this order;
   * a swap between two views of the same type would still compile but leave the fields pointing at
   * the wrong views.
   */
  protected ActivityTestVpb40Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, ImageView backImage, TextView battery, LinearLayout batteryCare,
      ImageView batteryCareStatus, TextView batterycare, TextView broadcast, LinearLayout c1Layout,
      LinearLayout c2Layout, FrameLayout centerView, TextView charge, ImageView chargeIv,
      TextView chargeTime, TextView comfort, LinearLayout comfortMode, ImageView comfortModeStatus,
      TextView comfortText, TextView cycle, TextView hintTv, TextView hour, TextView hourTv,
      LinearLayout lastTime, ImageView leftArrow, TextView limit, TextView limit80,
      ZLoadingView loadingView, ImageView lowerIv, TextView minute, TextView minuteTv,
      LinearLayout offAfterCharging, ImageView offAfterChargingStatus, TextView operation,
      LinearLayout operationSound, ImageView operationSoundStatus, TextView percent,
      LinearLayout powerBroadcast, ImageView powerBroadcastStatus, TextView remainEle,
      TextView remainTv, TextView sound, LinearLayout soundLocation, ImageView soundLocationStatus,
      ConstraintLayout talkback1, LinearLayout timeAll, ImageView typec1Iv, TextView typec1Power,
      TextView typec1Protocol, TextView typec1Tv, ImageView typec2Iv, TextView typec2Power,
      TextView typec2Protocol, TextView typec2Tv, TextView usbStateLeft, TextView usbStateRight,
      TextView version, HorizontalWaveProgressView waveview) {
    // _localFieldCount tells the superclass how many observable fields the subclass will track for
    // change notifications.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.backImage = backImage;
    this.battery = battery;
    this.batteryCare = batteryCare;
    this.batteryCareStatus = batteryCareStatus;
    this.batterycare = batterycare;
    this.broadcast = broadcast;
    this.c1Layout = c1Layout;
    this.c2Layout = c2Layout;
    this.centerView = centerView;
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
    this.lastTime = lastTime;
    this.leftArrow = leftArrow;
    this.limit = limit;
    this.limit80 = limit80;
    this.loadingView = loadingView;
    this.lowerIv = lowerIv;
    this.minute = minute;
    this.minuteTv = minuteTv;
    this.offAfterCharging = offAfterCharging;
    this.offAfterChargingStatus = offAfterChargingStatus;
    this.operation = operation;
    this.operationSound = operationSound;
    this.operationSoundStatus = operationSoundStatus;
    this.percent = percent;
    this.powerBroadcast = powerBroadcast;
    this.powerBroadcastStatus = powerBroadcastStatus;
    this.remainEle = remainEle;
    this.remainTv = remainTv;
    this.sound = sound;
    this.soundLocation = soundLocation;
    this.soundLocationStatus = soundLocationStatus;
    this.talkback1 = talkback1;
    this.timeAll = timeAll;
    this.typec1Iv = typec1Iv;
    this.typec1Power = typec1Power;
    this.typec1Protocol = typec1Protocol;
    this.typec1Tv = typec1Tv;
    this.typec2Iv = typec2Iv;
    this.typec2Power = typec2Power;
    this.typec2Protocol = typec2Protocol;
    this.typec2Tv = typec2Tv;
    this.usbStateLeft = usbStateLeft;
    this.usbStateRight = usbStateRight;
    this.version = version;
    this.waveview = waveview;
  }

  /**
   * Left abstract so that the subclass can both store the presenter and mark the binding for a
   * rebind.
   */
  public abstract void setPresenter(@Nullable TestVPB40Activity.Presenter presenter);

  @Nullable
  public TestVPB40Activity.Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setBase(@Nullable TestVPB40Base base);

  @Nullable
  public TestVPB40Base getBase() {
    return mBase;
  }

  @NonNull
  public static ActivityTestVpb40Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload below, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTestVpb40Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated root is added to root; when false, root is used only
    // for the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestVpb40Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Passing R.layout.activity_test_vpb40 is what ties this binding class to that layout file.
    return ViewDataBinding.<ActivityTestVpb40Binding>inflateInternal(inflater, R.layout.activity_test_vpb40, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityTestVpb40Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflating with no parent means the root view's layout parameters from the layout are not
    // resolved against any container.
    return ViewDataBinding.<ActivityTestVpb40Binding>inflateInternal(inflater, R.layout.activity_test_vpb40, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityTestVpb40Binding bind(@NonNull View view) {
    // Binds a view tree that is already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestVpb40Binding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast to this type relies on the view having been inflated from activity_test_vpb40,
    // which is the layout id passed here.
    return (ActivityTestVpb40Binding)bind(bindingComponent, view, R.layout.activity_test_vpb40);
  }
}
