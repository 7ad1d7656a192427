/*
 * Gives typed access to the views of the activity_demo layout, among them four RecyclerViews, and
 * carries the two values it binds to, a DemoBase and a Presenters object. Instances come from
 * inflate, which builds the tree from that layout, or from bind, which wraps an existing one.
 * Bound values go in through the abstract setters and come back from the getters.
 */
package com.belbefen.isdlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.device.esc.demo.DemoBase;
import com.belbefen.isdlink.device.util.Presenters;
import com.zyao89.view.zloading.ZLoadingView;

/**
 * Abstract because setBase and setPresenter have no body here and must be supplied by a subclass.
 */
public abstract class ActivityDemoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final ZLoadingView loadingView;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final RecyclerView recyclerBasic;

  @NonNull
  public final RecyclerView recyclerCurve;

  @NonNull
  public final RecyclerView recyclerMotor;

  @NonNull
  public final RecyclerView recyclerReceiver;

  @NonNull
  public final Toolbar scanToolbar;

  @NonNull
  public final TextView versionTV;

  /**
   * Nothing here writes it, so getBase returns what a subclass stored, or null before that.
   */
  @Bindable
  protected DemoBase mBase;

  @Bindable
  protected Presenters mPresenter;

  /**
   * The first three arguments go to ViewDataBinding. The four RecyclerView arguments are matched
   * by position only, so their order must stay basic, curve, motor, receiver for each to land in
   * the right field.
   */
  protected ActivityDemoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImageView, ZLoadingView loadingView, TextView nameTV,
      RecyclerView recyclerBasic, RecyclerView recyclerCurve, RecyclerView recyclerMotor,
      RecyclerView recyclerReceiver, Toolbar scanToolbar, TextView versionTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.loadingView = loadingView;
    this.nameTV = nameTV;
    this.recyclerBasic = recyclerBasic;
    this.recyclerCurve = recyclerCurve;
    this.recyclerMotor = recyclerMotor;
    this.recyclerReceiver = recyclerReceiver;
    this.scanToolbar = scanToolbar;
    this.versionTV = versionTV;
  }

  public abstract void setBase(@Nullable DemoBase base);

  @Nullable
  public DemoBase getBase() {
    return mBase;
  }

  public abstract void setPresenter(@Nullable Presenters presenter);

  @Nullable
  public Presenters getPresenter() {
    return mPresenter;
  }

  /**
   * Passes the default component, which is null unless one is installed, to the four-argument
   * overload, which inflates R.layout.activity_demo.
   */
  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDemoBinding>inflateInternal(inflater, R.layout.activity_demo, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null root and attachToRoot false.
   */
  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDemoBinding>inflateInternal(inflater, R.layout.activity_demo, null, false, component);
  }

  public static ActivityDemoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDemoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for roots of activity_demo, the layout id passed here.
    return (ActivityDemoBinding)bind(component, view, R.layout.activity_demo);
  }
}
