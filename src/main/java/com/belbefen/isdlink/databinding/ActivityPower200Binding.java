/*
 * Gives typed access to the views of R.layout.activity_power200 and holds two bindable variables,
 * a Power200Activity.Presenter and a Power200Base, for AndroidX data binding. The static inflate
 * and bind methods pass that layout id to ViewDataBinding helpers, and the result is a concrete
 * subclass. That subclass fills every final view field through the protected constructor and
 * implements setPresenter and setPower200Base. After obtaining the binding, a caller supplies both
 * variables through those setters; getPresenter and getPower200Base return the stored values, or
 * null before any were set.
 */
package com.belbefen.isdlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbefen.isdlink.AAChartView;
import com.belbefen.isdlink.R;
import com.belbefen.isdlink.device.adapter.power200.Power200Activity;
import com.belbefen.isdlink.device.adapter.power200.base.Power200Base;
import com.belbefen.isdlink.universalview.ProgressBarView;
import com.belbefen.isdlink.universalview.ProgressView;
import com.zyao89.view.zloading.ZLoadingView;

/**
 * Abstract because the two variable setters are left to a subclass; outside code obtains instances
 * through the static inflate and bind methods, not the protected constructor.
 */
public abstract class ActivityPower200Binding extends ViewDataBinding {
  @NonNull
  public final ImageView backImageView;

  /**
   * A platform Switch, so its checked state can be read or changed directly through this field.
   */
  @NonNull
  public final Switch beepSwitch;

  @NonNull
  public final TextView beepTextView;

  @NonNull
  public final ImageView chartLineView;

  /**
   * Typed as the app's own AAChartView, so chart-specific calls can be made without casting.
   */
  @NonNull
  public final AAChartView chartView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView currentInfoTextView;

  @NonNull
  public final TextView currentTextView;

  @NonNull
  public final TextView currentTimeTextView;

  @NonNull
  public final TextView dcTextView;

  /**
   * This field and imageView2 to imageView8 differ only by number; find where each sits in
   * R.layout.activity_power200 before changing code that uses one.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView img1View;

  @NonNull
  public final ImageView inputImageView;

  /**
   * Declared as plain View, as is view3, so only View methods are available here without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final ZLoadingView loadingView;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final RelativeLayout otherView;

  @NonNull
  public final TextView phoneBrandTextView;

  @NonNull
  public final ProgressBarView phoneProgress;

  @NonNull
  public final TextView powerTextView;

  @NonNull
  public final Toolbar scanToolbar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView shareImgView;

  /**
   * One of four ImageViews numbered 1 to 4. The same numbering is used for uSBImgView and
   * uSBLineImgView, and code that picks one by index must map the index to these fields itself.
   */
  @NonNull
  public final ImageView statusImgView1;

  @NonNull
  public final ImageView statusImgView2;

  @NonNull
  public final ImageView statusImgView3;

  @NonNull
  public final ImageView statusImgView4;

  @NonNull
  public final LinearLayout taskNavView;

  @NonNull
  public final ImageView taskStartView;

  @NonNull
  public final ConstraintLayout taskView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView totalPowerTextView;

  @NonNull
  public final ProgressView totalProgressView;

  /**
   * Numbered 1 to 4 like statusImgView; the first letter is lower case, so write uSBImgView1 and
   * not USBImgView1.
   */
  @NonNull
  public final ImageView uSBImgView1;

  @NonNull
  public final ImageView uSBImgView2;

  @NonNull
  public final ImageView uSBImgView3;

  @NonNull
  public final ImageView uSBImgView4;

  @NonNull
  public final TextView uSBInfoTextView;

  @NonNull
  public final ImageView uSBLineImgView1;

  @NonNull
  public final ImageView uSBLineImgView2;

  @NonNull
  public final ImageView uSBLineImgView3;

  @NonNull
  public final ImageView uSBLineImgView4;

  /**
   * Like lineView, a plain View reference; the number carries no meaning in this class.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final TextView voltageTextView;

  @NonNull
  public final ProgressView wirelesProgressView;

  @NonNull
  public final TextView wirelessPowerTextView;

  /**
   * Protected so the subclass's setPresenter can store into it; null until then, which
   * getPresenter passes straight through.
   */
  @Bindable
  protected Power200Activity.Presenter mPresenter;

  /**
   * Written only by the subclass's setPower200Base as far as this class goes, and read back
   * unchanged by getPower200Base.
   */
  @Bindable
  protected Power200Base mPower200Base;

  /**
   * Takes one argument per view field, in declaration order. Runs of same-typed arguments, such as
   * the eight numbered ImageViews, would compile if swapped but bind the wrong views.
   * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observable
   * variables.
   */
  protected ActivityPower200Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImageView, Switch beepSwitch, TextView beepTextView, ImageView chartLineView,
      AAChartView chartView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2,
      TextView currentInfoTextView, TextView currentTextView, TextView currentTimeTextView,
      TextView dcTextView, ImageView imageView, ImageView imageView2, ImageView imageView3,
      ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7,
      ImageView imageView8, ImageView img1View, ImageView inputImageView, View lineView,
      ZLoadingView loadingView, TextView nameTV, RelativeLayout otherView,
      TextView phoneBrandTextView, ProgressBarView phoneProgress, TextView powerTextView,
      Toolbar scanToolbar, ScrollView scrollView, ImageView shareImgView, ImageView statusImgView1,
      ImageView statusImgView2, ImageView statusImgView3, ImageView statusImgView4,
      LinearLayout taskNavView, ImageView taskStartView, ConstraintLayout taskView,
      TextView timeTextView, TextView totalPowerTextView, ProgressView totalProgressView,
      ImageView uSBImgView1, ImageView uSBImgView2, ImageView uSBImgView3, ImageView uSBImgView4,
      TextView uSBInfoTextView, ImageView uSBLineImgView1, ImageView uSBLineImgView2,
      ImageView uSBLineImgView3, ImageView uSBLineImgView4, View view3, TextView voltageTextView,
      ProgressView wirelesProgressView, TextView wirelessPowerTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.beepSwitch = beepSwitch;
    this.beepTextView = beepTextView;
    this.chartLineView = chartLineView;
    this.chartView = chartView;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.currentInfoTextView = currentInfoTextView;
    this.currentTextView = currentTextView;
    this.currentTimeTextView = currentTimeTextView;
    this.dcTextView = dcTextView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.img1View = img1View;
    this.inputImageView = inputImageView;
    this.lineView = lineView;
    this.loadingView = loadingView;
    this.nameTV = nameTV;
    this.otherView = otherView;
    this.phoneBrandTextView = phoneBrandTextView;
    this.phoneProgress = phoneProgress;
    this.powerTextView = powerTextView;
    this.scanToolbar = scanToolbar;
    this.scrollView = scrollView;
    this.shareImgView = shareImgView;
    this.statusImgView1 = statusImgView1;
    this.statusImgView2 = statusImgView2;
    this.statusImgView3 = statusImgView3;
    this.statusImgView4 = statusImgView4;
    this.taskNavView = taskNavView;
    this.taskStartView = taskStartView;
    this.taskView = taskView;
    this.timeTextView = timeTextView;
    this.totalPowerTextView = totalPowerTextView;
    this.totalProgressView = totalProgressView;
    this.uSBImgView1 = uSBImgView1;
    this.uSBImgView2 = uSBImgView2;
    this.uSBImgView3 = uSBImgView3;
    this.uSBImgView4 = uSBImgView4;
    this.uSBInfoTextView = uSBInfoTextView;
    this.uSBLineImgView1 = uSBLineImgView1;
    this.uSBLineImgView2 = uSBLineImgView2;
    this.uSBLineImgView3 = uSBLineImgView3;
    this.uSBLineImgView4 = uSBLineImgView4;
    this.view3 = view3;
    this.voltageTextView = voltageTextView;
    this.wirelesProgressView = wirelesProgressView;
    this.wirelessPowerTextView = wirelessPowerTextView;
  }

  /**
   * Abstract, so the subclass decides how a new presenter reaches the views; the annotation
   * permits null.
   */
  public abstract void setPresenter(@Nullable Power200Activity.Presenter presenter);

  @Nullable
  public Power200Activity.Presenter getPresenter() {
    // Returns the field without starting any binding pass.
    return mPresenter;
  }

  /**
   * Same contract as setPresenter, for the Power200Base variable.
   */
  public abstract void setPower200Base(@Nullable Power200Base power200Base);

  @Nullable
  public Power200Base getPower200Base() {
    return mPower200Base;
  }

  /**
   * Uses the default component and, through the two-argument overload, inflates with no parent and
   * without attaching.
   */
  @NonNull
  public static ActivityPower200Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For callers that need a parent or attachment; it only adds the default component and
   * delegates.
   */
  @NonNull
  public static ActivityPower200Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, yet the three-argument inflate relies on it, so it must stay while that overload
   * delegates here. inflateInternal inflates R.layout.activity_power200 and returns its binding as
   * this type.
   */
  @NonNull
  @Deprecated
  public static ActivityPower200Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPower200Binding>inflateInternal(inflater, R.layout.activity_power200, root, attachToRoot, component);
  }

  /**
   * Reached from inflate(inflater); fixes root to null and attachToRoot to false.
   */
  @NonNull
  @Deprecated
  public static ActivityPower200Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPower200Binding>inflateInternal(inflater, R.layout.activity_power200, null, false, component);
  }

  /**
   * Binds an existing tree, for example one set with setContentView, using the default component.
   */
  @NonNull
  public static ActivityPower200Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPower200Binding bind(@NonNull View view, @Nullable Object component) {
    // The helper returns the base type, hence the cast; the view should be the root of an
    // R.layout.activity_power200 tree.
    return (ActivityPower200Binding)bind(component, view, R.layout.activity_power200);
  }
}
