/*
 * Declares the typed view handles and the two bindable variables for the `activity_np2_lp2`
 * layout: a presenter and an `NP2LP2Model`. The static `inflate` and `bind` methods all end up in
 * the data binding library with this layout's id, which constructs a concrete subclass that fills
 * the fields. The setters are abstract, so storing a variable and refreshing the views is up to
 * that subclass; the getters just return the stored fields.
 */
package com.belbefen.isdlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.belbefen.isdlink.device.charger.np2lp2.NP2LP2Activity;
import com.belbefen.isdlink.device.charger.np2lp2.model.NP2LP2Model;
import com.belbefen.isdlink.universalview.ProgressView;
import com.zyao89.view.zloading.ZLoadingView;

public abstract class ActivityNp2Lp2Binding extends ViewDataBinding {

  public final ImageView backImageView;
  public final Switch beepSwitch;
  public final ProgressView cH1ProgressView;
  public final ProgressView cH2ProgressView;
  public final TextView capacityCh1TextView;
  public final TextView capacityCh2TextView;
  public final TextView chemistryCh1TextView;
  public final TextView chemistryCh2TextView;
  public final ImageView image;
  public final ImageView img1View;
  public final ImageView imgView;
  public final ImageView imgView1;
  public final TextView irCh1TextView;
  public final TextView irCh2TextView;
  public final ZLoadingView loadingView;
  public final TextView nameTV;
  public final Switch quickCh1Switch;
  public final TextView quickCh1TextView;
  public final Switch quickCh2Switch;
  public final TextView quickCh2TextView;
  public final Toolbar scanToolbar;
  public final ImageView settingImageView;
  public final TextView text2V;
  public final TextView textV;
  public final TextView timeCh1TextView;
  public final TextView timeCh2TextView;
  public final TextView voltageCurrentCh1TextView;
  public final TextView voltageCurrentCh2TextView;
  /**
   * Null until a concrete setter stores a presenter. `getPresenter` returns this field as it is.
   */
  @Bindable
  protected NP2LP2Activity.Presenter mPresenter;
  /**
   * Holds the bound model. It is null until `setModel` runs on the concrete binding.
   */
  @Bindable
  protected NP2LP2Model mModel;

  /**
   * `_localFieldCount` sizes the slots the base class keeps for registering observable fields. It
   * must match the highest slot the subclass registers plus one.
   */
  protected ActivityNp2Lp2Binding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView backImageView, Switch beepSwitch, ProgressView cH1ProgressView,
                                  ProgressView cH2ProgressView, TextView capacityCh1TextView,
                                  TextView capacityCh2TextView, TextView chemistryCh1TextView,
                                  TextView chemistryCh2TextView, ImageView image, ImageView img1View,
                                  ImageView imgView, ImageView imgView1, TextView irCh1TextView,
                                  TextView irCh2TextView, ZLoadingView loadingView, TextView nameTV,
                                  Switch quickCh1Switch, TextView quickCh1TextView, Switch quickCh2Switch,
                                  TextView quickCh2TextView, Toolbar scanToolbar,
                                  ImageView settingImageView, TextView text2V, TextView textV,
                                  TextView timeCh1TextView, TextView timeCh2TextView,
                                  TextView voltageCurrentCh1TextView, TextView voltageCurrentCh2TextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.beepSwitch = beepSwitch;
    this.cH1ProgressView = cH1ProgressView;
    this.cH2ProgressView = cH2ProgressView;
    this.capacityCh1TextView = capacityCh1TextView;
    this.capacityCh2TextView = capacityCh2TextView;
    this.chemistryCh1TextView = chemistryCh1TextView;
    this.chemistryCh2TextView = chemistryCh2TextView;
    this.image = image;
    this.img1View = img1View;
    this.imgView = imgView;
    this.imgView1 = imgView1;
    this.irCh1TextView = irCh1TextView;
    this.irCh2TextView = irCh2TextView;
    this.loadingView = loadingView;
    this.nameTV = nameTV;
    this.quickCh1Switch = quickCh1Switch;
    this.quickCh1TextView = quickCh1TextView;
    this.quickCh2Switch = quickCh2Switch;
    this.quickCh2TextView = quickCh2TextView;
    this.scanToolbar = scanToolbar;
    this.settingImageView = settingImageView;
    this.text2V = text2V;
    this.textV = textV;
    this.timeCh1TextView = timeCh1TextView;
    this.timeCh2TextView = timeCh2TextView;
    this.voltageCurrentCh1TextView = voltageCurrentCh1TextView;
    this.voltageCurrentCh2TextView = voltageCurrentCh2TextView;
  }

  /**
   * The implementation must store the value in `mPresenter`, or `getPresenter` keeps returning the
   * old one.
   */
  public abstract void setPresenter(@Nullable NP2LP2Activity.Presenter Presenter);

  @Nullable
  public NP2LP2Activity.Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * The implementation must store the value in `mModel` for `getModel` to reflect it.
   */
  public abstract void setModel(@Nullable NP2LP2Model Model);

  @Nullable
  public NP2LP2Model getModel() {
    return mModel;
  }

  /**
   * Uses the app-wide default binding component. When `attachToRoot` is false, `root` only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityNp2Lp2Binding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNp2Lp2Binding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable Object component) {
    // The layout id here and in `bind` must name the same layout as this class, or the returned
    // object will not match these fields.
    return ViewDataBinding.<ActivityNp2Lp2Binding>inflateInternal(inflater, R.layout.activity_np2_lp2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNp2Lp2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNp2Lp2Binding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
    return ViewDataBinding.<ActivityNp2Lp2Binding>inflateInternal(inflater, R.layout.activity_np2_lp2, null, false, component);
  }

  public static ActivityNp2Lp2Binding bind(@NonNull View view) {
    // Wraps a view that already shows this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNp2Lp2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns the binding class registered for `activity_np2_lp2`.
    return (ActivityNp2Lp2Binding)bind(component, view, R.layout.activity_np2_lp2);
  }
}
