/*
 * Abstract data-binding class for the activity_air8 layout. It holds final references to its views
 * and two bindable variables, an Air8Activity.Presenter and a Data model, whose setters are left
 * abstract. The inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads in
 * ViewDataBinding.bind with the activity_air8 layout id. Overloads given no component fill in
 * DataBindingUtil's default component.
 */
package com.belbefen.isdlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.device.charger.air8.Air8Activity;
import com.belbefen.isdlink.device.charger.air8.model.Data;
import com.belbefen.isdlink.universalview.ProgressView;
import com.zyao89.view.zloading.ZLoadingView;

public abstract class ActivityAir8Binding extends ViewDataBinding {
  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ZLoadingView loadingView;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar scanToolbar;

  @NonNull
  public final ImageButton taskIB;

  @NonNull
  public final ImageButton verifyTouch;

  /**
   * Both view and views are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View views;

  @NonNull
  public final LinearLayout voltageLL;

  @NonNull
  public final TextView volts0TV;

  @Bindable
  protected Air8Activity.Presenter mPresenter;

  @Bindable
  protected Data mData;

  /**
   * The views arrive in alphabetical order of their field names, and several share a type (two
   * LinearLayouts, two ImageButtons, two TextViews, two Views), so two swapped arguments would
   * still compile.
   */
  protected ActivityAir8Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImageView, LinearLayout linear, ZLoadingView loadingView, TextView nameTV,
      ProgressView progressView, RecyclerView recyclerView, Toolbar scanToolbar, ImageButton taskIB,
      ImageButton verifyTouch, View view, View views, LinearLayout voltageLL, TextView volts0TV) {
    // Passes the component, root view and local field count to ViewDataBinding unchanged before
    // the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.linear = linear;
    this.loadingView = loadingView;
    this.nameTV = nameTV;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.scanToolbar = scanToolbar;
    this.taskIB = taskIB;
    this.verifyTouch = verifyTouch;
    this.view = view;
    this.views = views;
    this.voltageLL = voltageLL;
    this.volts0TV = volts0TV;
  }

  /**
   * Storing the presenter is left to the subclass, as is storing the Data model below.
   */
  public abstract void setPresenter(@Nullable Air8Activity.Presenter presenter);

  @Nullable
  public Air8Activity.Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setData(@Nullable Data data);

  @Nullable
  public Data getData() {
    return mData;
  }

  @NonNull
  public static ActivityAir8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the four-argument overload does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAir8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated because it takes an explicit component; the layout id is fixed to activity_air8.
    return ViewDataBinding.<ActivityAir8Binding>inflateInternal(inflater, R.layout.activity_air8, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAir8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAir8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root-less inflate: no parent and no attachment, so no parent layout params reach the root.
    return ViewDataBinding.<ActivityAir8Binding>inflateInternal(inflater, R.layout.activity_air8, null, false, component);
  }

  public static ActivityAir8Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAir8Binding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type for the activity_air8 layout, hence the cast.
    return (ActivityAir8Binding)bind(component, view, R.layout.activity_air8);
  }
}
