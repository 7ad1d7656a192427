package com.belbefen.isdlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.device.charger.c608pd.C608PDBase;
import com.belbefen.isdlink.device.util.Presenters;
import com.belbefen.isdlink.universalview.ProgressView;
import com.zyao89.view.zloading.ZLoadingView;

/**
 * Holds the views with an id in R.layout.activity_c608pd and the bindable mBase and mPresenters.
 * It is built only through the static factories.
 */
public abstract class ActivityC608pdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final Switch beepSwitch;

  @NonNull
  public final TextView cellTV;

  @NonNull
  public final TextView infoTV;

  @NonNull
  public final ZLoadingView loadingView;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final TextView percentTV;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final Toolbar scanToolbar;

  @NonNull
  public final Button stopButton;

  @NonNull
  public final Button taskButton;

  @NonNull
  public final TextView versionTV;

  @Bindable
  protected C608PDBase mBase;

  @Bindable
  protected Presenters mPresenters;

  protected ActivityC608pdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImageView, Switch beepSwitch, TextView cellTV, TextView infoTV,
      ZLoadingView loadingView, TextView nameTV, TextView percentTV, ProgressView progressView,
      Toolbar scanToolbar, Button stopButton, Button taskButton, TextView versionTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.beepSwitch = beepSwitch;
    this.cellTV = cellTV;
    this.infoTV = infoTV;
    this.loadingView = loadingView;
    this.nameTV = nameTV;
    this.percentTV = percentTV;
    this.progressView = progressView;
    this.scanToolbar = scanToolbar;
    this.stopButton = stopButton;
    this.taskButton = taskButton;
    this.versionTV = versionTV;
  }

  public abstract void setBase(@Nullable C608PDBase base);

  @Nullable
  public C608PDBase getBase() {
    return mBase;
  }

  public abstract void setPresenters(@Nullable Presenters presenters);

  @Nullable
  public Presenters getPresenters() {
    return mPresenters;
  }

  @NonNull
  public static ActivityC608pdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityC608pdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityC608pdBinding>inflateInternal(inflater, R.layout.activity_c608pd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityC608pdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityC608pdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityC608pdBinding>inflateInternal(inflater, R.layout.activity_c608pd, null, false, component);
  }

  public static ActivityC608pdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityC608pdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityC608pdBinding)bind(component, view, R.layout.activity_c608pd);
  }
}
