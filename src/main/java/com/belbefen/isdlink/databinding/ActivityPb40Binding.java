/*
 * A typed view holder for the activity_pb40 layout, built on Android data binding. Each static
 * inflate and bind entry point ends in ViewDataBinding with R.layout.activity_pb40, and the
 * resulting views reach the protected constructor, which stores each one in a public final field.
 * Two bindable variables, a PB40Base and a PB40Activity.Presenter, live in protected fields. Their
 * setters are abstract, so a concrete subclass decides how setting them updates the views; the
 * getters here only read the fields.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.device.pb.pb40.PB40Activity;
import com.belbefen.isdlink.device.pb.pb40.PB40Base;
import com.belbefen.isdlink.device.pb.pb40.pbview.ScorllingView;
import com.belbefen.isdlink.universalview.ProgressView;
import com.zyao89.view.zloading.ZLoadingView;

/**
 * Abstract because the variable setters are left to a subclass. The constructor is protected, so
 * outside code gets instances through the static inflate and bind methods.
 */
public abstract class ActivityPb40Binding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so a binding keeps the same
   * view objects for its whole life. NonNull declares that each view is expected to be present.
   */
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView batt;

  @NonNull
  public final ImageView battery;

  @NonNull
  public final TextView batteryHint;

  @NonNull
  public final Switch batterySwitch;

  @NonNull
  public final ImageView beep;

  @NonNull
  public final Switch beepSwitch;

  @NonNull
  public final ImageView chargeLeft;

  @NonNull
  public final ImageView chargeRight;

  @NonNull
  public final ImageView comfort;

  @NonNull
  public final LinearLayout comfortLayout;

  @NonNull
  public final Switch comfortModeSwitch;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final TextView debugVoltage;

  @NonNull
  public final TextView devicePb40;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final ImageView lightning;

  @NonNull
  public final Switch lightningSwitch;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final ZLoadingView loadingView;

  @NonNull
  public final TextView mWhTV;

  @NonNull
  public final ImageView pb40Bank;

  @NonNull
  public final TextView pdText1;

  @NonNull
  public final TextView pdText2;

  @NonNull
  public final TextView percent;

  @NonNull
  public final TextView powerText1;

  @NonNull
  public final TextView powerText2;

  @NonNull
  public final ProgressView progressSearch;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final ScorllingView svLeft;

  @NonNull
  public final ScorllingView svRight;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final ImageView touch;

  @NonNull
  public final Switch touchingSwitch;

  @NonNull
  public final TextView versionTV;

  /**
   * Backing field for the base variable. It is protected so the subclass setter can write it, and
   * Bindable lets the data binding library give it a property id for change notification.
   */
  @Bindable
  protected PB40Base mBase;

  /**
   * Backing field for the presenter variable. It starts null and is read back unchanged by
   * getPresenter.
   */
  @Bindable
  protected PB40Activity.Presenter mPresenter;

  /**
   * ViewDataBinding needs _localFieldCount to know how many observable fields to track. Java
   * requires the super call first; the view assignments that follow only copy arguments into
   * fields.
   */
  protected ActivityPb40Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, TextView batt, ImageView battery, TextView batteryHint,
      Switch batterySwitch, ImageView beep, Switch beepSwitch, ImageView chargeLeft,
      ImageView chargeRight, ImageView comfort, LinearLayout comfortLayout,
      Switch comfortModeSwitch, TextView dateTV, TextView debugVoltage, TextView devicePb40,
      ImageView imageSearch, ImageView lightning, Switch lightningSwitch, LinearLayout linear1,
      ZLoadingView loadingView, TextView mWhTV, ImageView pb40Bank, TextView pdText1,
      TextView pdText2, TextView percent, TextView powerText1, TextView powerText2,
      ProgressView progressSearch, ProgressView progressView, ScorllingView svLeft,
      ScorllingView svRight, TextView textView, TextView textView3, TextView textView5,
      ImageView touch, Switch touchingSwitch, TextView versionTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.batt = batt;
    this.battery = battery;
    this.batteryHint = batteryHint;
    this.batterySwitch = batterySwitch;
    this.beep = beep;
    this.beepSwitch = beepSwitch;
    this.chargeLeft = chargeLeft;
    this.chargeRight = chargeRight;
    this.comfort = comfort;
    this.comfortLayout = comfortLayout;
    this.comfortModeSwitch = comfortModeSwitch;
    this.dateTV = dateTV;
    this.debugVoltage = debugVoltage;
    this.devicePb40 = devicePb40;
    this.imageSearch = imageSearch;
    this.lightning = lightning;
    this.lightningSwitch = lightningSwitch;
    this.linear1 = linear1;
    this.loadingView = loadingView;
    this.mWhTV = mWhTV;
    this.pb40Bank = pb40Bank;
    this.pdText1 = pdText1;
    this.pdText2 = pdText2;
    this.percent = percent;
    this.powerText1 = powerText1;
    this.powerText2 = powerText2;
    this.progressSearch = progressSearch;
    this.progressView = progressView;
    this.svLeft = svLeft;
    this.svRight = svRight;
    this.textView = textView;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.touch = touch;
    this.touchingSwitch = touchingSwitch;
    this.versionTV = versionTV;
  }

  /**
   * The subclass supplies the behaviour. Null is allowed, and getPresenter returns whatever
   * mPresenter holds, which is null until something stores a value there.
   */
  public abstract void setPresenter(@Nullable PB40Activity.Presenter presenter);

  @Nullable
  public PB40Activity.Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Works like setPresenter but for the PB40Base variable; getBase returns null until a value is
   * stored in mBase.
   */
  public abstract void setBase(@Nullable PB40Base base);

  @Nullable
  public PB40Base getBase() {
    return mBase;
  }

  /**
   * Convenience overload that supplies DataBindingUtil.getDefaultComponent(), so it matches the
   * deprecated four-argument form called with the default component.
   */
  @NonNull
  public static ActivityPb40Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPb40Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, LayoutInflater uses root only for layout parameters, and the caller
    // must add the returned root view to a parent.
    return ViewDataBinding.<ActivityPb40Binding>inflateInternal(inflater, R.layout.activity_pb40, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: it delegates with the default component, and the two-argument form
   * passes a null root and false.
   */
  @NonNull
  public static ActivityPb40Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPb40Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, LayoutInflater has no parent to build layout parameters from, so the root
    // element's layout attributes are not applied until the view is added somewhere.
    return ViewDataBinding.<ActivityPb40Binding>inflateInternal(inflater, R.layout.activity_pb40, null, false, component);
  }

  /**
   * Wraps a view that already exists, such as one inflated elsewhere, instead of inflating a new
   * one; it uses the default component.
   */
  public static ActivityPb40Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPb40Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding registered for activity_pb40, so the view passed in must
    // come from that layout for the cast to this type to hold.
    return (ActivityPb40Binding)bind(component, view, R.layout.activity_pb40);
  }
}
