/*
 * Connects the activity_np2go layout to Java code: the static inflate methods build the view tree
 * from R.layout.activity_np2go, and bind wraps a tree that already exists. Both return this
 * abstract type, whose constructor receives each view of the layout and keeps it in a final field.
 * Two bindable properties, an NP2GOBase and a Presenters, live in protected fields. Their setters
 * are abstract, so a concrete subclass decides how storing them reaches the views, while the
 * getters here only read the fields back. A caller gets an instance from inflate or bind, then
 * supplies the two properties through setBase and setPresenters.
 */
package com.belbefen.isdlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.device.charger.np2go.NP2GOBase;
import com.belbefen.isdlink.device.pb.pb70w100w.BorderProgressView;
import com.belbefen.isdlink.device.util.Presenters;
import com.zyao89.view.zloading.ZLoadingView;

/**
 * Every public view field is final and assigned once in the constructor, so a binding keeps
 * referring to the same widgets for its whole life.
 */
public abstract class ActivityNp2goBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final BorderProgressView borderProgress;

  @NonNull
  public final BorderProgressView borderProgress11;

  @NonNull
  public final BorderProgressView borderProgress12;

  @NonNull
  public final BorderProgressView borderProgress21;

  @NonNull
  public final BorderProgressView borderProgress22;

  @NonNull
  public final TextView debugTv;

  @NonNull
  public final TextView deviceEle;

  @NonNull
  public final TextView deviceEle1;

  @NonNull
  public final RelativeLayout item1;

  @NonNull
  public final RelativeLayout item2;

  @NonNull
  public final RelativeLayout item3;

  @NonNull
  public final RelativeLayout item4;

  @NonNull
  public final RelativeLayout item5;

  @NonNull
  public final RelativeLayout item6;

  @NonNull
  public final LinearLayout leftTwoBarn;

  @NonNull
  public final LinearLayout leftTwoBarnEle1;

  @NonNull
  public final TextView leftTwoBarnEle11;

  @NonNull
  public final TextView leftTwoBarnEle12;

  @NonNull
  public final LinearLayout leftTwoBarnEle2;

  @NonNull
  public final TextView leftTwoBarnEle21;

  @NonNull
  public final TextView leftTwoBarnEle22;

  @NonNull
  public final TextView leftTwoBarnTv1;

  @NonNull
  public final TextView leftTwoBarnTv2;

  @NonNull
  public final ZLoadingView loadingView;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final LinearLayout portInfo;

  @NonNull
  public final LinearLayout rightTwoBarn;

  @NonNull
  public final LinearLayout rightTwoBarnEle1;

  @NonNull
  public final TextView rightTwoBarnEle11;

  @NonNull
  public final TextView rightTwoBarnEle12;

  @NonNull
  public final LinearLayout rightTwoBarnEle2;

  @NonNull
  public final TextView rightTwoBarnEle21;

  @NonNull
  public final TextView rightTwoBarnEle22;

  @NonNull
  public final TextView rightTwoBarnTv1;

  @NonNull
  public final TextView rightTwoBarnTv2;

  @NonNull
  public final Toolbar scanToolbar;

  @NonNull
  public final Switch switch1;

  @NonNull
  public final Switch switch2;

  @NonNull
  public final Switch switch3;

  @NonNull
  public final Switch switch4;

  @NonNull
  public final Switch switch5;

  @NonNull
  public final Switch switch6;

  @NonNull
  public final ImageView tcIV;

  @NonNull
  public final TextView typeCPower;

  @NonNull
  public final TextView typeCState;

  @Bindable
  protected NP2GOBase mBase;

  @Bindable
  protected Presenters mPresenters;

  /**
   * After the component, the root view and the local field count, the arguments come one per view
   * field in alphabetical order of the field names. They are matched only by position, so swapping
   * two arguments of the same type, for example two TextViews, still compiles and wires the wrong
   * widget.
   */
  protected ActivityNp2goBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImageView, BorderProgressView borderProgress, BorderProgressView borderProgress11,
      BorderProgressView borderProgress12, BorderProgressView borderProgress21,
      BorderProgressView borderProgress22, TextView debugTv, TextView deviceEle, TextView deviceEle1,
      RelativeLayout item1, RelativeLayout item2, RelativeLayout item3, RelativeLayout item4,
      RelativeLayout item5, RelativeLayout item6, LinearLayout leftTwoBarn,
      LinearLayout leftTwoBarnEle1, TextView leftTwoBarnEle11, TextView leftTwoBarnEle12,
      LinearLayout leftTwoBarnEle2, TextView leftTwoBarnEle21, TextView leftTwoBarnEle22,
      TextView leftTwoBarnTv1, TextView leftTwoBarnTv2, ZLoadingView loadingView, TextView nameTV,
      LinearLayout portInfo, LinearLayout rightTwoBarn, LinearLayout rightTwoBarnEle1,
      TextView rightTwoBarnEle11, TextView rightTwoBarnEle12, LinearLayout rightTwoBarnEle2,
      TextView rightTwoBarnEle21, TextView rightTwoBarnEle22, TextView rightTwoBarnTv1,
      TextView rightTwoBarnTv2, Toolbar scanToolbar, Switch switch1, Switch switch2, Switch switch3,
      Switch switch4, Switch switch5, Switch switch6, ImageView tcIV, TextView typeCPower,
      TextView typeCState) {
    // Hands the component, root view and local field count to ViewDataBinding before any view
    // field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.borderProgress = borderProgress;
    this.borderProgress11 = borderProgress11;
    this.borderProgress12 = borderProgress12;
    this.borderProgress21 = borderProgress21;
    this.borderProgress22 = borderProgress22;
    this.debugTv = debugTv;
    this.deviceEle = deviceEle;
    this.deviceEle1 = deviceEle1;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.leftTwoBarn = leftTwoBarn;
    this.leftTwoBarnEle1 = leftTwoBarnEle1;
    this.leftTwoBarnEle11 = leftTwoBarnEle11;
    this.leftTwoBarnEle12 = leftTwoBarnEle12;
    this.leftTwoBarnEle2 = leftTwoBarnEle2;
    this.leftTwoBarnEle21 = leftTwoBarnEle21;
    this.leftTwoBarnEle22 = leftTwoBarnEle22;
    this.leftTwoBarnTv1 = leftTwoBarnTv1;
    this.leftTwoBarnTv2 = leftTwoBarnTv2;
    this.loadingView = loadingView;
    this.nameTV = nameTV;
    this.portInfo = portInfo;
    this.rightTwoBarn = rightTwoBarn;
    this.rightTwoBarnEle1 = rightTwoBarnEle1;
    this.rightTwoBarnEle11 = rightTwoBarnEle11;
    this.rightTwoBarnEle12 = rightTwoBarnEle12;
    this.rightTwoBarnEle2 = rightTwoBarnEle2;
    this.rightTwoBarnEle21 = rightTwoBarnEle21;
    this.rightTwoBarnEle22 = rightTwoBarnEle22;
    this.rightTwoBarnTv1 = rightTwoBarnTv1;
    this.rightTwoBarnTv2 = rightTwoBarnTv2;
    this.scanToolbar = scanToolbar;
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.switch3 = switch3;
    this.switch4 = switch4;
    this.switch5 = switch5;
    this.switch6 = switch6;
    this.tcIV = tcIV;
    this.typeCPower = typeCPower;
    this.typeCState = typeCState;
  }

  /**
   * Abstract, so storing into mBase and any view update happen in a concrete subclass; the
   * annotation allows null.
   */
  public abstract void setBase(@Nullable NP2GOBase base);

  /**
   * Returns mBase as last stored, or null while nothing has been set.
   */
  @Nullable
  public NP2GOBase getBase() {
    return mBase;
  }

  /**
   * Abstract like setBase; the value backs the mPresenters field read by getPresenters.
   */
  public abstract void setPresenters(@Nullable Presenters presenters);

  @Nullable
  public Presenters getPresenters() {
    return mPresenters;
  }

  /**
   * Fills in DataBindingUtil.getDefaultComponent(), the component registered through
   * DataBindingUtil.setDefaultComponent, or null when none was registered.
   */
  @NonNull
  public static ActivityNp2goBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies
   * layout parameters, as with LayoutInflater.inflate. The deprecated mark steers callers to the
   * three-argument form.
   */
  @NonNull
  @Deprecated
  public static ActivityNp2goBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNp2goBinding>inflateInternal(inflater, R.layout.activity_np2go, root, attachToRoot, component);
  }

  /**
   * Has no parent: the overload below passes a null root and false, so no parent layout parameters
   * are applied to the top view.
   */
  @NonNull
  public static ActivityNp2goBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNp2goBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNp2goBinding>inflateInternal(inflater, R.layout.activity_np2go, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_np2go instead of inflating a new tree, again with
   * the default component.
   */
  public static ActivityNp2goBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNp2goBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns the base type, so the cast relies on the layout id identifying
    // this binding class.
    return (ActivityNp2goBinding)bind(component, view, R.layout.activity_np2go);
  }
}
