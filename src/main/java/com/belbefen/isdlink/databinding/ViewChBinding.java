/*
 * Declares the data-binding contract for the view_ch layout: nine typed view fields plus two
 * bindable variables, a K4Activity.Presenter and a CHViewModel. Instances come from the static
 * inflate and bind methods, which route to ViewDataBinding and return the concrete binding for
 * that layout. Variables are set through the abstract setters, whose implementation decides what
 * happens on a change. The getters return the last value stored in the protected fields, or null
 * before any set.
 */
package com.belbefen.isdlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.device.charger.k4.K4Activity;
import com.belbefen.isdlink.device.charger.k4.model.CHViewModel;
import com.belbefen.isdlink.universalview.ProgressView;

public abstract class ViewChBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout ch1RL;

  @NonNull
  public final ProgressView progressCh1View;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeView;

  @NonNull
  public final ImageButton taskCh1IB;

  @NonNull
  public final TextView textV;

  @NonNull
  public final View view;

  @NonNull
  public final LinearLayout voltageLL;

  @NonNull
  public final TextView volts0TV;

  /**
   * Protected so the implementing subclass's setter can store into it; the getter below reads it
   * back.
   */
  @Bindable
  protected K4Activity.Presenter mPresenter;

  @Bindable
  protected CHViewModel mChViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
   * view arguments are stored as given.
   */
  protected ViewChBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout ch1RL, ProgressView progressCh1View, RecyclerView recyclerView,
      RelativeLayout relativeView, ImageButton taskCh1IB, TextView textV, View view,
      LinearLayout voltageLL, TextView volts0TV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ch1RL = ch1RL;
    this.progressCh1View = progressCh1View;
    this.recyclerView = recyclerView;
    this.relativeView = relativeView;
    this.taskCh1IB = taskCh1IB;
    this.textV = textV;
    this.view = view;
    this.voltageLL = voltageLL;
    this.volts0TV = volts0TV;
  }

  public abstract void setPresenter(@Nullable K4Activity.Presenter presenter);

  @Nullable
  public K4Activity.Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setChViewModel(@Nullable CHViewModel chViewModel);

  @Nullable
  public CHViewModel getChViewModel() {
    return mChViewModel;
  }

  @NonNull
  public static ViewChBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_ch into root according to attachToRoot and returns
    // the binding created for that layout.
    return ViewDataBinding.<ViewChBinding>inflateInternal(inflater, R.layout.view_ch, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<ViewChBinding>inflateInternal(inflater, R.layout.view_ch, null, false, component);
  }

  @NonNull
  public static ViewChBinding bind(@NonNull View view) {
    // Binds a view already inflated from view_ch, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChBinding bind(@NonNull View view, @Nullable Object component) {
    // This bind is ViewDataBinding's static bind(component, view, layoutId); the cast assumes the
    // view_ch layout maps to this class.
    return (ViewChBinding)bind(component, view, R.layout.view_ch);
  }
}
