/*
 * Declares the data binding for R.layout.activity_mc100c2w. It exposes 30 view references (status
 * images, text fields, layouts, a loading view, a progress view and a toolbar) plus two bindable
 * variables, an MC100C2WBase and an MC100C2WActivity.Presenter. The static inflate and bind
 * overloads all delegate to ViewDataBinding with the activity_mc100c2w layout id. Those without a
 * component argument substitute DataBindingUtil.getDefaultComponent(). The class is abstract, so
 * setBase and setPresenter, and with them how variable changes reach the views, belong to a
 * subclass.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.device.adapter.mc100c2w.MC100C2WActivity;
import com.belbefen.isdlink.device.adapter.mc100c2w.base.MC100C2WBase;
import com.belbefen.isdlink.universalview.ProgressView;
import com.zyao89.view.zloading.ZLoadingView;

public abstract class ActivityMc100c2wBinding extends ViewDataBinding {
  @NonNull
  public final ImageView autoImage;

  @NonNull
  public final LinearLayout autolayout;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final LinearLayout clicklayout;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView lightImage;

  @NonNull
  public final LinearLayout lightlayout;

  @NonNull
  public final ZLoadingView loadingView;

  @NonNull
  public final TextView maxpower;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final TextView outInfo11;

  @NonNull
  public final TextView outInfo21;

  @NonNull
  public final TextView outInfo31;

  @NonNull
  public final TextView output0;

  @NonNull
  public final TextView output1;

  @NonNull
  public final TextView output2;

  @NonNull
  public final TextView output3;

  @NonNull
  public final LinearLayout powerlayout;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final ImageView progressViewIc;

  @NonNull
  public final TextView protocol0;

  @NonNull
  public final TextView protocol1;

  @NonNull
  public final Toolbar scanToolbar;

  @NonNull
  public final ImageView typeC1;

  @NonNull
  public final ImageView typeC2;

  @NonNull
  public final ImageView typeC3;

  @NonNull
  public final TextView versionTV;

  @NonNull
  public final ConstraintLayout viewAll;

  @NonNull
  public final ImageView wirelessImage;

  /**
   * Set only through a subclass's setBase and returned unchanged by getBase; it is null until a
   * base is supplied.
   */
  @Bindable
  protected MC100C2WBase mBase;

  /**
   * Set only through a subclass's setPresenter and returned unchanged by getPresenter; it is null
   * until set.
   */
  @Bindable
  protected MC100C2WActivity.Presenter mPresenter;

  /**
   * Receives every view already cast by the subclass from its mapped bindings array; each is
   * marked non-null, so the layout must contain all of them. _localFieldCount tells
   * ViewDataBinding how many observable fields the subclass watches.
   */
  protected ActivityMc100c2wBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView autoImage, LinearLayout autolayout, ImageView backImageView,
      LinearLayout clicklayout, TextView dateTV, ImageView icon, ImageView lightImage,
      LinearLayout lightlayout, ZLoadingView loadingView, TextView maxpower, TextView nameTV,
      TextView outInfo11, TextView outInfo21, TextView outInfo31, TextView output0,
      TextView output1, TextView output2, TextView output3, LinearLayout powerlayout,
      ProgressView progressView, ImageView progressViewIc, TextView protocol0, TextView protocol1,
      Toolbar scanToolbar, ImageView typeC1, ImageView typeC2, ImageView typeC3, TextView versionTV,
      ConstraintLayout viewAll, ImageView wirelessImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoImage = autoImage;
    this.autolayout = autolayout;
    this.backImageView = backImageView;
    this.clicklayout = clicklayout;
    this.dateTV = dateTV;
    this.icon = icon;
    this.lightImage = lightImage;
    this.lightlayout = lightlayout;
    this.loadingView = loadingView;
    this.maxpower = maxpower;
    this.nameTV = nameTV;
    this.outInfo11 = outInfo11;
    this.outInfo21 = outInfo21;
    this.outInfo31 = outInfo31;
    this.output0 = output0;
    this.output1 = output1;
    this.output2 = output2;
    this.output3 = output3;
    this.powerlayout = powerlayout;
    this.progressView = progressView;
    this.progressViewIc = progressViewIc;
    this.protocol0 = protocol0;
    this.protocol1 = protocol1;
    this.scanToolbar = scanToolbar;
    this.typeC1 = typeC1;
    this.typeC2 = typeC2;
    this.typeC3 = typeC3;
    this.versionTV = versionTV;
    this.viewAll = viewAll;
    this.wirelessImage = wirelessImage;
  }

  /**
   * Abstract; the subclass decides how the base is stored and when the bound views refresh.
   */
  public abstract void setBase(@Nullable MC100C2WBase base);

  @Nullable
  public MC100C2WBase getBase() {
    return mBase;
  }

  /**
   * Abstract; the subclass decides how the presenter is stored and when any click handlers change.
   */
  public abstract void setPresenter(@Nullable MC100C2WActivity.Presenter presenter);

  @Nullable
  public MC100C2WActivity.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityMc100c2wBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component so callers need no DataBindingComponent of their own.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMc100c2wBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates activity_mc100c2w, attaching to parent only when asked, and casts
    // the binding to this type.
    return ViewDataBinding.<ActivityMc100c2wBinding>inflateInternal(inflater, R.layout.activity_mc100c2w, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityMc100c2wBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMc100c2wBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches; the caller must place the root view itself.
    return ViewDataBinding.<ActivityMc100c2wBinding>inflateInternal(inflater, R.layout.activity_mc100c2w, null, false, component);
  }

  @NonNull
  public static ActivityMc100c2wBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMc100c2wBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for the given view and the activity_mc100c2w layout
    // id; the result is cast to this type.
    return (ActivityMc100c2wBinding)bind(component, view, R.layout.activity_mc100c2w);
  }
}
