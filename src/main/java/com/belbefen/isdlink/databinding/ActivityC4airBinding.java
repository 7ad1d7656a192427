/*
 * Gives typed access to the views of the activity_c4air layout and carries the two values that
 * layout binds to, a C4AirActivity.Presenter and a C4AirModel. An instance comes from the static
 * inflate methods, which build the tree from that layout, or from bind, which wraps a tree already
 * built from it. The constructor then keeps one final reference per view. The views fall into six
 * battery slots, numbered 1 to 4 and lettered a and b, each with its own image, text fields, cogs
 * button and lightning image, plus shared controls and containers. Bound values go in through the
 * abstract setters and come back from the getters.
 */
package com.belbefen.isdlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.device.charger.c4air.C4AirActivity;
import com.belbefen.isdlink.device.charger.c4air.model.C4AirModel;
import com.belbefen.isdlink.universalview.RippleView;
import com.belbefen.isdlink.universalview.WaveView;
import com.zyao89.view.zloading.ZLoadingView;

/**
 * Abstract because setPresenter and setModel have no body here, so inflate and bind hand back a
 * subclass that supplies them.
 */
public abstract class ActivityC4airBinding extends ViewDataBinding {
  /**
   * Slots 1 to 4 share one shape: an ImageView followed by four TextViews, Tv1 to Tv4.
   */
  @NonNull
  public final ImageView battery1;

  @NonNull
  public final TextView battery1Tv1;

  @NonNull
  public final TextView battery1Tv2;

  @NonNull
  public final TextView battery1Tv3;

  @NonNull
  public final TextView battery1Tv4;

  @NonNull
  public final ImageView battery2;

  @NonNull
  public final TextView battery2Tv1;

  @NonNull
  public final TextView battery2Tv2;

  @NonNull
  public final TextView battery2Tv3;

  @NonNull
  public final TextView battery2Tv4;

  @NonNull
  public final ImageView battery3;

  @NonNull
  public final TextView battery3Tv1;

  @NonNull
  public final TextView battery3Tv2;

  @NonNull
  public final TextView battery3Tv3;

  @NonNull
  public final TextView battery3Tv4;

  @NonNull
  public final ImageView battery4;

  @NonNull
  public final TextView battery4Tv1;

  @NonNull
  public final TextView battery4Tv2;

  @NonNull
  public final TextView battery4Tv3;

  @NonNull
  public final TextView battery4Tv4;

  /**
   * Slots a and b have a wider shape than slots 1 to 4. Tv3 is split into Tv31 and Tv32, and Tv5
   * and Tv6 are added, giving seven TextViews per slot instead of four.
   */
  @NonNull
  public final ImageView batterya;

  @NonNull
  public final TextView batteryaTv1;

  @NonNull
  public final TextView batteryaTv2;

  @NonNull
  public final TextView batteryaTv31;

  @NonNull
  public final TextView batteryaTv32;

  @NonNull
  public final TextView batteryaTv4;

  @NonNull
  public final TextView batteryaTv5;

  @NonNull
  public final TextView batteryaTv6;

  @NonNull
  public final ImageView batteryb;

  @NonNull
  public final TextView batterybTv1;

  @NonNull
  public final TextView batterybTv2;

  @NonNull
  public final TextView batterybTv31;

  @NonNull
  public final TextView batterybTv32;

  @NonNull
  public final TextView batterybTv4;

  @NonNull
  public final TextView batterybTv5;

  @NonNull
  public final TextView batterybTv6;

  @NonNull
  public final ImageButton beep;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ConstraintLayout cc;

  @NonNull
  public final LinearLayout close;

  /**
   * There is one ImageButton per slot, using the same 1 to 4, a and b suffixes as the battery
   * fields, so code that walks the slots can pair batteryN with cogsN.
   */
  @NonNull
  public final ImageButton cogs1;

  @NonNull
  public final ImageButton cogs2;

  @NonNull
  public final ImageButton cogs3;

  @NonNull
  public final ImageButton cogs4;

  @NonNull
  public final ImageButton cogsa;

  @NonNull
  public final ImageButton cogsb;

  @NonNull
  public final FrameLayout f1;

  @NonNull
  public final FrameLayout f2;

  @NonNull
  public final FrameLayout f3;

  @NonNull
  public final FrameLayout f4;

  @NonNull
  public final TextView firmwareInfo;

  @NonNull
  public final TextView hardwareInfo;

  /**
   * horizontalBatterys is a ConstraintLayout while verticalBatterys below is a LinearLayout. Code
   * that treats the two alike has to go through their common ViewGroup type.
   */
  @NonNull
  public final ConstraintLayout horizontalBatterys;

  @NonNull
  public final RelativeLayout include;

  /**
   * There is also one of these per slot, with the same suffixes as the battery and cogs fields.
   */
  @NonNull
  public final ImageView lightning1;

  @NonNull
  public final ImageView lightning2;

  @NonNull
  public final ImageView lightning3;

  @NonNull
  public final ImageView lightning4;

  @NonNull
  public final ImageView lightninga;

  @NonNull
  public final ImageView lightningb;

  @NonNull
  public final ListView listview;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ZLoadingView loadingView;

  @NonNull
  public final ImageView middle;

  @NonNull
  public final RippleView rv1;

  @NonNull
  public final RippleView rv2;

  @NonNull
  public final RippleView rv3;

  @NonNull
  public final RippleView rv4;

  @NonNull
  public final LinearLayout text;

  @NonNull
  public final TextView tv;

  @NonNull
  public final RelativeLayout usb;

  @NonNull
  public final TextView userName;

  @NonNull
  public final LinearLayout verticalBatterys;

  @NonNull
  public final WaveView wvA;

  @NonNull
  public final WaveView wvB;

  @Bindable
  protected C4AirActivity.Presenter mPresenter;

  /**
   * Same pattern as mPresenter, for the C4AirModel value.
   */
  @Bindable
  protected C4AirModel mModel;

  /**
   * The first three arguments go to ViewDataBinding, and the views follow in field order. They are
   * matched only by position, and runs of the same type are long, such as the TextViews of each
   * slot. A swapped pair therefore compiles yet wires fields to the wrong views.
   */
  protected ActivityC4airBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView battery1, TextView battery1Tv1, TextView battery1Tv2, TextView battery1Tv3,
      TextView battery1Tv4, ImageView battery2, TextView battery2Tv1, TextView battery2Tv2,
      TextView battery2Tv3, TextView battery2Tv4, ImageView battery3, TextView battery3Tv1,
      TextView battery3Tv2, TextView battery3Tv3, TextView battery3Tv4, ImageView battery4,
      TextView battery4Tv1, TextView battery4Tv2, TextView battery4Tv3, TextView battery4Tv4,
      ImageView batterya, TextView batteryaTv1, TextView batteryaTv2, TextView batteryaTv31,
      TextView batteryaTv32, TextView batteryaTv4, TextView batteryaTv5, TextView batteryaTv6,
      ImageView batteryb, TextView batterybTv1, TextView batterybTv2, TextView batterybTv31,
      TextView batterybTv32, TextView batterybTv4, TextView batterybTv5, TextView batterybTv6,
      ImageButton beep, ImageView cancel, ConstraintLayout cc, LinearLayout close,
      ImageButton cogs1, ImageButton cogs2, ImageButton cogs3, ImageButton cogs4, ImageButton cogsa,
      ImageButton cogsb, FrameLayout f1, FrameLayout f2, FrameLayout f3, FrameLayout f4,
      TextView firmwareInfo, TextView hardwareInfo, ConstraintLayout horizontalBatterys,
      RelativeLayout include, ImageView lightning1, ImageView lightning2, ImageView lightning3,
      ImageView lightning4, ImageView lightninga, ImageView lightningb, ListView listview,
      LinearLayout ll, ZLoadingView loadingView, ImageView middle, RippleView rv1, RippleView rv2,
      RippleView rv3, RippleView rv4, LinearLayout text, TextView tv, RelativeLayout usb,
      TextView userName, LinearLayout verticalBatterys, WaveView wvA, WaveView wvB) {
    super(_bindingComponent, _root, _localFieldCount);
    this.battery1 = battery1;
    this.battery1Tv1 = battery1Tv1;
    this.battery1Tv2 = battery1Tv2;
    this.battery1Tv3 = battery1Tv3;
    this.battery1Tv4 = battery1Tv4;
    this.battery2 = battery2;
    this.battery2Tv1 = battery2Tv1;
    this.battery2Tv2 = battery2Tv2;
    this.battery2Tv3 = battery2Tv3;
    this.battery2Tv4 = battery2Tv4;
    this.battery3 = battery3;
    this.battery3Tv1 = battery3Tv1;
    this.battery3Tv2 = battery3Tv2;
    this.battery3Tv3 = battery3Tv3;
    this.battery3Tv4 = battery3Tv4;
    this.battery4 = battery4;
    this.battery4Tv1 = battery4Tv1;
    this.battery4Tv2 = battery4Tv2;
    this.battery4Tv3 = battery4Tv3;
    this.battery4Tv4 = battery4Tv4;
    this.batterya = batterya;
    this.batteryaTv1 = batteryaTv1;
    this.batteryaTv2 = batteryaTv2;
    this.batteryaTv31 = batteryaTv31;
    this.batteryaTv32 = batteryaTv32;
    this.batteryaTv4 = batteryaTv4;
    this.batteryaTv5 = batteryaTv5;
    this.batteryaTv6 = batteryaTv6;
    this.batteryb = batteryb;
    this.batterybTv1 = batterybTv1;
    this.batterybTv2 = batterybTv2;
    this.batterybTv31 = batterybTv31;
    this.batterybTv32 = batterybTv32;
    this.batterybTv4 = batterybTv4;
    this.batterybTv5 = batterybTv5;
    this.batterybTv6 = batterybTv6;
    this.beep = beep;
    this.cancel = cancel;
    this.cc = cc;
    this.close = close;
    this.cogs1 = cogs1;
    this.cogs2 = cogs2;
    this.cogs3 = cogs3;
    this.cogs4 = cogs4;
    this.cogsa = cogsa;
    this.cogsb = cogsb;
    this.f1 = f1;
    this.f2 = f2;
    this.f3 = f3;
    this.f4 = f4;
    this.firmwareInfo = firmwareInfo;
    this.hardwareInfo = hardwareInfo;
    this.horizontalBatterys = horizontalBatterys;
    this.include = include;
    this.lightning1 = lightning1;
    this.lightning2 = lightning2;
    this.lightning3 = lightning3;
    this.lightning4 = lightning4;
    this.lightninga = lightninga;
    this.lightningb = lightningb;
    this.listview = listview;
    this.ll = ll;
    this.loadingView = loadingView;
    this.middle = middle;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.rv3 = rv3;
    this.rv4 = rv4;
    this.text = text;
    this.tv = tv;
    this.usb = usb;
    this.userName = userName;
    this.verticalBatterys = verticalBatterys;
    this.wvA = wvA;
    this.wvB = wvB;
  }

  /**
   * No body here, so a subclass decides how a new presenter reaches the views; null is accepted
   * per its annotation.
   */
  public abstract void setPresenter(@Nullable C4AirActivity.Presenter presenter);

  @Nullable
  public C4AirActivity.Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Works like setPresenter, for the C4AirModel value; null is accepted per its annotation.
   */
  public abstract void setModel(@Nullable C4AirModel model);

  @Nullable
  public C4AirModel getModel() {
    return mModel;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless one has been installed, then
   * defers to the four-argument overload. root supplies layout parameters and becomes the parent
   * only if attachToRoot is true.
   */
  @NonNull
  public static ActivityC4airBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityC4airBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_c4air through DataBindingUtil and returns the
    // binding, typed by the explicit type argument.
    return ViewDataBinding.<ActivityC4airBinding>inflateInternal(inflater, R.layout.activity_c4air, root, attachToRoot, component);
  }

  /**
   * Inflates detached, via an overload that passes a null root and false.
   */
  @NonNull
  public static ActivityC4airBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityC4airBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the same layout id as the attached variant; only the parent and the attach flag differ.
    return ViewDataBinding.<ActivityC4airBinding>inflateInternal(inflater, R.layout.activity_c4air, null, false, component);
  }

  /**
   * For a view tree already built from activity_c4air. It takes the default component, as inflate
   * does.
   */
  public static ActivityC4airBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityC4airBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns ViewDataBinding. It holds only for
    // roots of activity_c4air, the layout id passed here.
    return (ActivityC4airBinding)bind(component, view, R.layout.activity_c4air);
  }
}
