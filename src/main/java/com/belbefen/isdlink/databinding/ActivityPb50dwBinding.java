/*
 * A typed view holder for the activity_pb50dw layout, built on Android data binding. Each static
 * inflate and bind method ends in ViewDataBinding with R.layout.activity_pb50dw, which creates the
 * views and passes them to the protected constructor for storage in public final fields. Two
 * included sub-layouts arrive as their own binding objects rather than plain views. The bindable
 * variables, a Presenters and a PB50DWBase, sit in protected fields; their setters are abstract
 * for a concrete subclass, and the getters only read the fields.
 */
package com.belbefen.isdlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.device.pb.pb50dw.base.PB50DWBase;
import com.belbefen.isdlink.device.util.Presenters;
import com.belbefen.isdlink.universalview.ProgressView;
import com.zyao89.view.zloading.ZLoadingView;

/**
 * Abstract so that a subclass supplies the variable setters. The protected constructor means
 * callers obtain instances through the static factories.
 */
public abstract class ActivityPb50dwBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so these references stay the same
   * for the life of the binding.
   */
  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final TextView batteryTemp;

  @NonNull
  public final ImageView cableLeft;

  @NonNull
  public final ImageView cableRight;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final TextView debugTv;

  @NonNull
  public final ImageView imageSearch;

  /**
   * Included layouts are exposed as nested bindings, so their inner views are reached through
   * includeItem and includeOptional rather than directly on this class.
   */
  @NonNull
  public final IncludeSwitchBinding includeItem;

  @NonNull
  public final IncludeOptionalBinding includeOptional;

  @NonNull
  public final ConstraintLayout layoutLeft;

  @NonNull
  public final ConstraintLayout layoutRight;

  @NonNull
  public final LinearLayout lll;

  @NonNull
  public final ZLoadingView loadingView;

  @NonNull
  public final TextView mWhTV;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final TextView percent;

  @NonNull
  public final ImageView phone;

  @NonNull
  public final TextView portLeft;

  @NonNull
  public final TextView portRight;

  @NonNull
  public final TextView powerLeft;

  @NonNull
  public final TextView powerRight;

  @NonNull
  public final ProgressView progressSearch;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final TextView protocolLeft;

  @NonNull
  public final TextView protocolRight;

  /**
   * The Toolbar comes from androidx.appcompat, so it belongs with an AppCompat-based screen rather
   * than the platform Toolbar.
   */
  @NonNull
  public final Toolbar scanToolbar;

  @NonNull
  public final TextView statusLeft;

  @NonNull
  public final TextView statusRight;

  @NonNull
  public final TextView systemTemp;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tmpTV;

  @NonNull
  public final TextView versionBLETV;

  @NonNull
  public final ImageView watch;

  @NonNull
  public final LinearLayout wireless;

  /**
   * Backing field for the presenters variable. Bindable gives it a generated property id, and it
   * is protected so the subclass setter can write it.
   */
  @Bindable
  protected Presenters mPresenters;

  /**
   * Backing field for the base variable; it stays null until a value is stored.
   */
  @Bindable
  protected PB50DWBase mBase;

  /**
   * The _localFieldCount value goes to ViewDataBinding so it can size its tracking of observable
   * fields. The super call must come first, and each view argument is then copied into its field.
   */
  protected ActivityPb50dwBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImageView, TextView batteryTemp, ImageView cableLeft, ImageView cableRight,
      TextView dateTV, TextView debugTv, ImageView imageSearch, IncludeSwitchBinding includeItem,
      IncludeOptionalBinding includeOptional, ConstraintLayout layoutLeft,
      ConstraintLayout layoutRight, LinearLayout lll, ZLoadingView loadingView, TextView mWhTV,
      TextView nameTV, TextView percent, ImageView phone, TextView portLeft, TextView portRight,
      TextView powerLeft, TextView powerRight, ProgressView progressSearch,
      ProgressView progressView, TextView protocolLeft, TextView protocolRight,
      Toolbar scanToolbar, TextView statusLeft, TextView statusRight, TextView systemTemp,
      TextView time, TextView tmpTV, TextView versionBLETV, ImageView watch,
      LinearLayout wireless) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.batteryTemp = batteryTemp;
    this.cableLeft = cableLeft;
    this.cableRight = cableRight;
    this.dateTV = dateTV;
    this.debugTv = debugTv;
    this.imageSearch = imageSearch;
    this.includeItem = includeItem;
    this.includeOptional = includeOptional;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.lll = lll;
    this.loadingView = loadingView;
    this.mWhTV = mWhTV;
    this.nameTV = nameTV;
    this.percent = percent;
    this.phone = phone;
    this.portLeft = portLeft;
    this.portRight = portRight;
    this.powerLeft = powerLeft;
    this.powerRight = powerRight;
    this.progressSearch = progressSearch;
    this.progressView = progressView;
    this.protocolLeft = protocolLeft;
    this.protocolRight = protocolRight;
    this.scanToolbar = scanToolbar;
    this.statusLeft = statusLeft;
    this.statusRight = statusRight;
    this.systemTemp = systemTemp;
    this.time = time;
    this.tmpTV = tmpTV;
    this.versionBLETV = versionBLETV;
    this.watch = watch;
    this.wireless = wireless;
  }

  /**
   * The subclass implements this setter, and null is permitted. getPresenters returns whatever
   * mPresenters holds.
   */
  public abstract void setPresenters(@Nullable Presenters presenters);

  @Nullable
  public Presenters getPresenters() {
    return mPresenters;
  }

  /**
   * Counterpart of setPresenters for the PB50DWBase variable. getBase returns null until mBase is
   * set.
   */
  public abstract void setBase(@Nullable PB50DWBase base);

  @Nullable
  public PB50DWBase getBase() {
    return mBase;
  }

  /**
   * Supplies DataBindingUtil.getDefaultComponent(), so it behaves like the deprecated
   * four-argument overload called with the default component.
   */
  @NonNull
  public static ActivityPb50dwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPb50dwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, LayoutInflater uses root only for layout parameters and leaves
    // the new view detached.
    return ViewDataBinding.<ActivityPb50dwBinding>inflateInternal(inflater, R.layout.activity_pb50dw, root, attachToRoot, component);
  }

  /**
   * Parentless inflation: it delegates with the default component, and the two-argument form
   * passes a null root and false.
   */
  @NonNull
  public static ActivityPb50dwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPb50dwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a root, LayoutInflater cannot resolve the root element's layout attributes, so they
    // take effect only once the view is added to a parent.
    return ViewDataBinding.<ActivityPb50dwBinding>inflateInternal(inflater, R.layout.activity_pb50dw, null, false, component);
  }

  /**
   * Binds to a view that is already inflated instead of creating a new one, using the default
   * component.
   */
  public static ActivityPb50dwBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPb50dwBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by activity_pb50dw, so the cast to this type holds only for a view that
    // came from that layout.
    return (ActivityPb50dwBinding)bind(component, view, R.layout.activity_pb50dw);
  }
}
