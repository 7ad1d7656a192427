/*
 * Exposes the six views of R.layout.activity_scan as typed fields and one bindable variable, a
 * ScanActivity.Presenter, for AndroidX data binding. The static inflate and bind methods resolve
 * that layout id through ViewDataBinding helpers and return a concrete subclass, which must
 * implement setPresenter. A caller sets the presenter after obtaining the binding, and
 * getPresenter returns it, or null before that.
 */
package com.belbefen.isdlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.scan.ScanActivity;
import com.zyao89.view.zloading.ZLoadingView;

/**
 * Abstract so that setPresenter comes from a subclass; instances are obtained through the static
 * methods because the constructor is protected.
 */
public abstract class ActivityScanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addImageView;

  @NonNull
  public final ImageView drawerLayoutImageView;

  @NonNull
  public final RelativeLayout hint;

  @NonNull
  public final ZLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar scanToolbar;

  /**
   * Null until the subclass's setPresenter stores a value.
   */
  @Bindable
  protected ScanActivity.Presenter mPresenter;

  /**
   * The views come in declaration order; _localFieldCount is passed on to ViewDataBinding.
   */
  protected ActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addImageView, ImageView drawerLayoutImageView, RelativeLayout hint,
      ZLoadingView loadingView, RecyclerView recyclerView, Toolbar scanToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImageView = addImageView;
    this.drawerLayoutImageView = drawerLayoutImageView;
    this.hint = hint;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.scanToolbar = scanToolbar;
  }

  /**
   * The annotation allows null, so a caller can clear the presenter.
   */
  public abstract void setPresenter(@Nullable ScanActivity.Presenter presenter);

  @Nullable
  public ScanActivity.Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the default component and, through the two-argument overload, inflates with no parent and
   * without attaching.
   */
  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated but still called by the three-argument inflate; inflates R.layout.activity_scan.
    return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, null, false, component);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed because the helper returns the base type; the view should be the root of an
    // R.layout.activity_scan tree.
    return (ActivityScanBinding)bind(component, view, R.layout.activity_scan);
  }
}
