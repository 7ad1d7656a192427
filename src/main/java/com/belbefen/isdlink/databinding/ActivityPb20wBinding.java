/*
 * Connects the activity_pb20w layout to Java code: the static inflate methods build the tree from
 * R.layout.activity_pb20w, and bind attaches to one that already exists. The result is this
 * abstract type, whose constructor keeps each view of the layout in a final public field. A
 * Presenters and a PB20WBase are the two bindable properties, held in protected fields. Their
 * abstract setters leave storage and view refresh to a concrete subclass, and the getters return
 * the fields unchanged.
 */
package com.belbefen.isdlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.belbefen.isdlink.device.pb.pb20w.PB20WBase;
import com.belbefen.isdlink.device.util.Presenters;
import com.belbefen.isdlink.universalview.ProgressView;
import com.zyao89.view.zloading.ZLoadingView;

/**
 * Fields hold fixed references to the layout's views, assigned once in the constructor and never
 * replaced.
 */
public abstract class ActivityPb20wBinding extends ViewDataBinding {
  @NonNull
  public final Switch autoCloseSwitch;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final ImageView batteryCareImgView;

  @NonNull
  public final Switch batterySwitch;

  @NonNull
  public final Switch beepSwitch;

  @NonNull
  public final ImageView cableLeft;

  @NonNull
  public final ImageView cableRight;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final TextView debugTv;

  @NonNull
  public final Switch fastChargingSwitch;

  @NonNull
  public final TextView fourTitle;

  @NonNull
  public final Switch lampSwitch;

  @NonNull
  public final ConstraintLayout layoutRight;

  @NonNull
  public final RelativeLayout ll;

  @NonNull
  public final ZLoadingView loadingView;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final TextView percent;

  @NonNull
  public final TextView powerRight;

  @NonNull
  public final Switch powerSwitch;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final TextView protocolRight;

  @NonNull
  public final Toolbar scanToolbar;

  @NonNull
  public final TextView shakeSensitivity;

  @NonNull
  public final TextView shakeSensitivityLimit;

  @NonNull
  public final TextView statusLeft;

  @NonNull
  public final TextView statusRight;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tmpTV;

  @NonNull
  public final TextView wirelessChargingOff;

  @Bindable
  protected Presenters mPresenter;

  @Bindable
  protected PB20WBase mBase;

  /**
   * The view parameters come in alphabetical order of the field names, from autoCloseSwitch to
   * wirelessChargingOff. They are assigned by position only, so swapping same-typed ones compiles
   * but binds the wrong views.
   */
  protected ActivityPb20wBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch autoCloseSwitch, ImageView backImageView, ImageView batteryCareImgView,
      Switch batterySwitch, Switch beepSwitch, ImageView cableLeft, ImageView cableRight,
      TextView dateTV, TextView debugTv, Switch fastChargingSwitch, TextView fourTitle,
      Switch lampSwitch, ConstraintLayout layoutRight, RelativeLayout ll, ZLoadingView loadingView,
      TextView nameTV, TextView percent, TextView powerRight, Switch powerSwitch,
      ProgressView progressView, TextView protocolRight, Toolbar scanToolbar,
      TextView shakeSensitivity, TextView shakeSensitivityLimit, TextView statusLeft,
      TextView statusRight, TextView symbol, TextView textView4, TextView textView6, TextView time,
      TextView tmpTV, TextView wirelessChargingOff) {
    // Passes the component, root view and local field count to ViewDataBinding before the view
    // fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCloseSwitch = autoCloseSwitch;
    this.backImageView = backImageView;
    this.batteryCareImgView = batteryCareImgView;
    this.batterySwitch = batterySwitch;
    this.beepSwitch = beepSwitch;
    this.cableLeft = cableLeft;
    this.cableRight = cableRight;
    this.dateTV = dateTV;
    this.debugTv = debugTv;
    this.fastChargingSwitch = fastChargingSwitch;
    this.fourTitle = fourTitle;
    this.lampSwitch = lampSwitch;
    this.layoutRight = layoutRight;
    this.ll = ll;
    this.loadingView = loadingView;
    this.nameTV = nameTV;
    this.percent = percent;
    this.powerRight = powerRight;
    this.powerSwitch = powerSwitch;
    this.progressView = progressView;
    this.protocolRight = protocolRight;
    this.scanToolbar = scanToolbar;
    this.shakeSensitivity = shakeSensitivity;
    this.shakeSensitivityLimit = shakeSensitivityLimit;
    this.statusLeft = statusLeft;
    this.statusRight = statusRight;
    this.symbol = symbol;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.time = time;
    this.tmpTV = tmpTV;
    this.wirelessChargingOff = wirelessChargingOff;
  }

  /**
   * Abstract; a concrete subclass stores the Presenters into mPresenter, and null is accepted.
   */
  public abstract void setPresenter(@Nullable Presenters presenter);

  @Nullable
  public Presenters getPresenter() {
    return mPresenter;
  }

  /**
   * Abstract; the stored value is what getBase returns, or null before any call.
   */
  public abstract void setBase(@Nullable PB20WBase base);

  @Nullable
  public PB20WBase getBase() {
    return mBase;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent(), null when no default component was registered.
   */
  @NonNull
  public static ActivityPb20wBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPb20wBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through ViewDataBinding.inflateInternal; attachToRoot chooses between adding the
    // tree to root and only borrowing root's layout parameters.
    return ViewDataBinding.<ActivityPb20wBinding>inflateInternal(inflater, R.layout.activity_pb20w, root, attachToRoot, component);
  }

  /**
   * Routes through the overload below, which passes a null root and false, so the tree gets no
   * parent.
   */
  @NonNull
  public static ActivityPb20wBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPb20wBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPb20wBinding>inflateInternal(inflater, R.layout.activity_pb20w, null, false, component);
  }

  /**
   * Wraps an existing activity_pb20w tree instead of inflating a new one.
   */
  public static ActivityPb20wBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPb20wBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id identifying this binding class.
    return (ActivityPb20wBinding)bind(component, view, R.layout.activity_pb20w);
  }
}
