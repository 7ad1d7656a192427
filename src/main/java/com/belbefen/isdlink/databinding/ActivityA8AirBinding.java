/*
 * Abstract data-binding class for the activity_a8_air layout. It holds final references to the
 * layout's views and two bindable variables, an A8AirActivity.Presenter and an A8AirBase, whose
 * setters are left abstract. Views numbered 1 to 8 come in five parallel sets (allBattery,
 * battery, ivStatus, tv, wv), next to single controls such as the list, loading view and info
 * texts. The inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads in
 * ViewDataBinding.bind, each with the activity_a8_air layout id. Overloads without a component
 * argument fill in DataBindingUtil's default component.
 */
package com.belbefen.isdlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.device.charger.a8air.A8AirActivity;
import com.belbefen.isdlink.device.charger.a8air.base.A8AirBase;
import com.belbefen.isdlink.universalview.WaveView;
import com.zyao89.view.zloading.ZLoadingView;

public abstract class ActivityA8AirBinding extends ViewDataBinding {
  /**
   * First of eight slot containers, allBattery1 to allBattery8; the battery, ivStatus, tv and wv
   * sets below use the same 1 to 8 numbering.
   */
  @NonNull
  public final RelativeLayout allBattery1;

  @NonNull
  public final RelativeLayout allBattery2;

  @NonNull
  public final RelativeLayout allBattery3;

  @NonNull
  public final RelativeLayout allBattery4;

  @NonNull
  public final RelativeLayout allBattery5;

  @NonNull
  public final RelativeLayout allBattery6;

  @NonNull
  public final RelativeLayout allBattery7;

  @NonNull
  public final RelativeLayout allBattery8;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView battery1;

  @NonNull
  public final ImageView battery2;

  @NonNull
  public final ImageView battery3;

  @NonNull
  public final ImageView battery4;

  @NonNull
  public final ImageView battery5;

  @NonNull
  public final ImageView battery6;

  @NonNull
  public final ImageView battery7;

  @NonNull
  public final ImageView battery8;

  @NonNull
  public final RelativeLayout cancelConfirm;

  @NonNull
  public final View cancelConfirmLine;

  @NonNull
  public final TextView devicePb40;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final LinearLayout infoSetAll;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final ImageView ivStatus1;

  @NonNull
  public final ImageView ivStatus2;

  @NonNull
  public final ImageView ivStatus3;

  @NonNull
  public final ImageView ivStatus4;

  @NonNull
  public final ImageView ivStatus5;

  @NonNull
  public final ImageView ivStatus6;

  @NonNull
  public final ImageView ivStatus7;

  @NonNull
  public final ImageView ivStatus8;

  @NonNull
  public final ListView listview;

  /**
   * ZLoadingView comes from an external library, while WaveView below comes from the app's
   * universalview package.
   */
  @NonNull
  public final ZLoadingView loadingView;

  @NonNull
  public final ImageView setIv;

  /**
   * Only five title views, unlike the eight-member sets.
   */
  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  @NonNull
  public final TextView title5;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView typeError;

  @NonNull
  public final ImageView usbIv;

  @NonNull
  public final LinearLayout versionInfo;

  @NonNull
  public final TextView voltagePower;

  @NonNull
  public final WaveView wv1;

  @NonNull
  public final WaveView wv2;

  @NonNull
  public final WaveView wv3;

  @NonNull
  public final WaveView wv4;

  @NonNull
  public final WaveView wv5;

  @NonNull
  public final WaveView wv6;

  @NonNull
  public final WaveView wv7;

  @NonNull
  public final WaveView wv8;

  @Bindable
  protected A8AirActivity.Presenter mPresenter;

  @Bindable
  protected A8AirBase mBase;

  /**
   * The views arrive in alphabetical order of their field names, 59 in all, and many share a type
   * (eight WaveViews, more than a dozen TextViews), so two swapped arguments would still compile.
   */
  protected ActivityA8AirBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout allBattery1, RelativeLayout allBattery2, RelativeLayout allBattery3,
      RelativeLayout allBattery4, RelativeLayout allBattery5, RelativeLayout allBattery6,
      RelativeLayout allBattery7, RelativeLayout allBattery8, ImageView backImage,
      ImageView battery1, ImageView battery2, ImageView battery3, ImageView battery4,
      ImageView battery5, ImageView battery6, ImageView battery7, ImageView battery8,
      RelativeLayout cancelConfirm, View cancelConfirmLine, TextView devicePb40, LinearLayout info,
      LinearLayout infoSetAll, TextView infoTv, ImageView ivStatus1, ImageView ivStatus2,
      ImageView ivStatus3, ImageView ivStatus4, ImageView ivStatus5, ImageView ivStatus6,
      ImageView ivStatus7, ImageView ivStatus8, ListView listview, ZLoadingView loadingView,
      ImageView setIv, TextView title1, TextView title2, TextView title3, TextView title4,
      TextView title5, TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5,
      TextView tv6, TextView tv7, TextView tv8, TextView typeError, ImageView usbIv,
      LinearLayout versionInfo, TextView voltagePower, WaveView wv1, WaveView wv2, WaveView wv3,
      WaveView wv4, WaveView wv5, WaveView wv6, WaveView wv7, WaveView wv8) {
    // Passes the binding component, root view and local field count to ViewDataBinding unchanged
    // before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.allBattery1 = allBattery1;
    this.allBattery2 = allBattery2;
    this.allBattery3 = allBattery3;
    this.allBattery4 = allBattery4;
    this.allBattery5 = allBattery5;
    this.allBattery6 = allBattery6;
    this.allBattery7 = allBattery7;
    this.allBattery8 = allBattery8;
    this.backImage = backImage;
    this.battery1 = battery1;
    this.battery2 = battery2;
    this.battery3 = battery3;
    this.battery4 = battery4;
    this.battery5 = battery5;
    this.battery6 = battery6;
    this.battery7 = battery7;
    this.battery8 = battery8;
    this.cancelConfirm = cancelConfirm;
    this.cancelConfirmLine = cancelConfirmLine;
    this.devicePb40 = devicePb40;
    this.info = info;
    this.infoSetAll = infoSetAll;
    this.infoTv = infoTv;
    this.ivStatus1 = ivStatus1;
    this.ivStatus2 = ivStatus2;
    this.ivStatus3 = ivStatus3;
    this.ivStatus4 = ivStatus4;
    this.ivStatus5 = ivStatus5;
    this.ivStatus6 = ivStatus6;
    this.ivStatus7 = ivStatus7;
    this.ivStatus8 = ivStatus8;
    this.listview = listview;
    this.loadingView = loadingView;
    this.setIv = setIv;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.title5 = title5;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.typeError = typeError;
    this.usbIv = usbIv;
    this.versionInfo = versionInfo;
    this.voltagePower = voltagePower;
    this.wv1 = wv1;
    this.wv2 = wv2;
    this.wv3 = wv3;
    this.wv4 = wv4;
    this.wv5 = wv5;
    this.wv6 = wv6;
    this.wv7 = wv7;
    this.wv8 = wv8;
  }

  /**
   * Storing the presenter is left to the subclass; this class only exposes the getter below.
   */
  public abstract void setPresenter(@Nullable A8AirActivity.Presenter presenter);

  @Nullable
  public A8AirActivity.Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setBase(@Nullable A8AirBase base);

  @Nullable
  public A8AirBase getBase() {
    return mBase;
  }

  /**
   * Supplies DataBindingUtil's default component and delegates to the four-argument overload;
   * attachToRoot true adds the inflated view to root.
   */
  @NonNull
  public static ActivityA8AirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityA8AirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads are those taking an explicit component; every inflate path ends
    // here or in the root-less variant below, always with the same layout id.
    return ViewDataBinding.<ActivityA8AirBinding>inflateInternal(inflater, R.layout.activity_a8_air, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityA8AirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityA8AirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no parent layout params are applied to the
    // root.
    return ViewDataBinding.<ActivityA8AirBinding>inflateInternal(inflater, R.layout.activity_a8_air, null, false, component);
  }

  public static ActivityA8AirBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityA8AirBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type for the given layout id, hence the cast to this
    // class.
    return (ActivityA8AirBinding)bind(component, view, R.layout.activity_a8_air);
  }
}
