/*
 * Declares the views of the activity_k4 layout as public final fields and three bindable
 * variables: a presenter, a CHViewModel and a Data model for the parallel view. Each variable has
 * an abstract setter and a getter. A concrete subclass passes the views to the constructor and
 * implements the setters, while the getters only return the stored fields. The static inflate and
 * bind overloads all end in ViewDataBinding calls with R.layout.activity_k4; those without a
 * component argument add DataBindingUtil.getDefaultComponent().
 */
package com.belbefen.isdlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.device.charger.air8.model.Data;
import com.belbefen.isdlink.device.charger.k4.K4Activity;
import com.belbefen.isdlink.device.charger.k4.model.CHViewModel;
import com.belbefen.isdlink.universalview.ProgressView;
import com.zyao89.view.zloading.ZLoadingView;

/**
 * Every view field is NonNull and final, assigned once from the constructor argument of the same
 * name.
 */
public abstract class ActivityK4Binding extends ViewDataBinding {
  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final ProgressView ch1ProgressView;

  @NonNull
  public final RelativeLayout ch1RL;

  @NonNull
  public final RecyclerView ch1RecyclerView;

  @NonNull
  public final ProgressView ch2ProgressView;

  @NonNull
  public final RelativeLayout ch2RL;

  @NonNull
  public final RecyclerView ch2RecyclerView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ZLoadingView loadingView;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final RecyclerView parallelRecyclerView;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RelativeLayout relative2View;

  @NonNull
  public final RelativeLayout relativeView;

  @NonNull
  public final Toolbar scanToolbar;

  @NonNull
  public final ImageView settingImageView;

  @NonNull
  public final ImageButton taskCh1IB;

  @NonNull
  public final ImageButton taskCh2IB;

  @NonNull
  public final ImageButton taskPIB;

  @NonNull
  public final TextView text2V;

  @NonNull
  public final TextView textV;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View views;

  @NonNull
  public final LinearLayout voltage2LL;

  @NonNull
  public final LinearLayout voltageLL;

  @NonNull
  public final TextView volts0TV;

  @NonNull
  public final TextView volts2TV;

  /**
   * Holds the presenter type nested in K4Activity. Only the subclass's setPresenter writes it;
   * getPresenter reads it.
   */
  @Bindable
  protected K4Activity.Presenter mPresenter;

  /**
   * Holds the k4 model package's CHViewModel, written by setChViewModel and returned by
   * getChViewModel.
   */
  @Bindable
  protected CHViewModel mChViewModel;

  /**
   * Typed as Data from the air8 model package rather than a k4 model. setParallelViewModel takes
   * the same type.
   */
  @Bindable
  protected Data mParallelViewModel;

  /**
   * The arguments are alphabetical by field name and are stored unchanged, so a subclass must pass
   * its views in exactly this order.
   */
  protected ActivityK4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImageView, ProgressView ch1ProgressView, RelativeLayout ch1RL,
      RecyclerView ch1RecyclerView, ProgressView ch2ProgressView, RelativeLayout ch2RL,
      RecyclerView ch2RecyclerView, ImageView image, LinearLayout linear, ZLoadingView loadingView,
      TextView nameTV, RecyclerView parallelRecyclerView, ProgressView progressView,
      RelativeLayout relative2View, RelativeLayout relativeView, Toolbar scanToolbar,
      ImageView settingImageView, ImageButton taskCh1IB, ImageButton taskCh2IB,
      ImageButton taskPIB, TextView text2V, TextView textV, View view, View view1, View view2,
      View views, LinearLayout voltage2LL, LinearLayout voltageLL, TextView volts0TV,
      TextView volts2TV) {
    // _localFieldCount is the number of observable fields the subclass may register; this class
    // stores none itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.ch1ProgressView = ch1ProgressView;
    this.ch1RL = ch1RL;
    this.ch1RecyclerView = ch1RecyclerView;
    this.ch2ProgressView = ch2ProgressView;
    this.ch2RL = ch2RL;
    this.ch2RecyclerView = ch2RecyclerView;
    this.image = image;
    this.linear = linear;
    this.loadingView = loadingView;
    this.nameTV = nameTV;
    this.parallelRecyclerView = parallelRecyclerView;
    this.progressView = progressView;
    this.relative2View = relative2View;
    this.relativeView = relativeView;
    this.scanToolbar = scanToolbar;
    this.settingImageView = settingImageView;
    this.taskCh1IB = taskCh1IB;
    this.taskCh2IB = taskCh2IB;
    this.taskPIB = taskPIB;
    this.text2V = text2V;
    this.textV = textV;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.views = views;
    this.voltage2LL = voltage2LL;
    this.voltageLL = voltageLL;
    this.volts0TV = volts0TV;
    this.volts2TV = volts2TV;
  }

  /**
   * Abstract so the subclass decides how a new presenter is stored and how a rebind follows.
   */
  public abstract void setPresenter(@Nullable K4Activity.Presenter presenter);

  @Nullable
  public K4Activity.Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Like setPresenter, this is implemented by the subclass; getChViewModel returns whatever was
   * last stored in mChViewModel.
   */
  public abstract void setChViewModel(@Nullable CHViewModel chViewModel);

  @Nullable
  public CHViewModel getChViewModel() {
    return mChViewModel;
  }

  public abstract void setParallelViewModel(@Nullable Data parallelViewModel);

  @Nullable
  public Data getParallelViewModel() {
    return mParallelViewModel;
  }

  /**
   * Adds the default component and delegates to the deprecated four-argument overload, which does
   * the inflation.
   */
  @NonNull
  public static ActivityK4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityK4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_k4 into root, adding the view to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityK4Binding>inflateInternal(inflater, R.layout.activity_k4, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityK4Binding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and delegates to the overload that inflates with no parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityK4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityK4Binding>inflateInternal(inflater, R.layout.activity_k4, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from activity_k4, using the default component.
   */
  public static ActivityK4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityK4Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type, so the view must come from the activity_k4
    // layout.
    return (ActivityK4Binding)bind(component, view, R.layout.activity_k4);
  }
}
