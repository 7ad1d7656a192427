/*
 * Gives typed access to the views of the activity_b80 layout and carries the two values that
 * layout binds to, a B80Base and a B80Activity.Presenter. An instance comes from one of the static
 * inflate methods, which build the view tree from that layout, or from bind, which wraps a view
 * tree already built from it. Either way the constructor stores one final reference per view.
 * Values go in through setBase and setPresenter, which have no body here and must come from a
 * subclass, and come back out through getters that read the protected fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.device.charger.b80.B80Activity;
import com.belbefen.isdlink.device.charger.b80.B80Base;
import com.belbefen.isdlink.device.charger.b80.MyListView;
import com.zyao89.view.zloading.ZLoadingView;

/**
 * Abstract because setBase and setPresenter are left to a subclass, so inflate and bind can only
 * hand back a subclass instance, which callers hold as this type.
 */
public abstract class ActivityB80Binding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so each reference stays fixed
   * for the life of the binding.
   */
  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView cellConfirm;

  @NonNull
  public final RecyclerView cellRecycler;

  /**
   * The fast-charge, standard and storage groups repeat one set of views: a mode label, battery
   * type, battery cell, current and voltage values, a title for each of those four, a balance
   * title and a Switch. The three sets line up name for name, for example fastChargeCurrent,
   * standardModeCurrent and storageModeCurrent.
   */
  @NonNull
  public final TextView fastChargeBalanceTitle;

  @NonNull
  public final TextView fastChargeBatteryCell;

  @NonNull
  public final TextView fastChargeBatteryCellTitle;

  @NonNull
  public final TextView fastChargeBatteryType;

  @NonNull
  public final TextView fastChargeBatteryTypeTitle;

  @NonNull
  public final TextView fastChargeCurrent;

  @NonNull
  public final TextView fastChargeCurrentTitle;

  @NonNull
  public final TextView fastChargeMode;

  @NonNull
  public final Switch fastChargeSwitch;

  @NonNull
  public final TextView fastChargeVoltage;

  @NonNull
  public final TextView fastChargeVoltageTitle;

  @NonNull
  public final MyListView listview;

  @NonNull
  public final ZLoadingView loadingView;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final Toolbar scanToolbar;

  @NonNull
  public final TextView standardMode;

  @NonNull
  public final TextView standardModeBalanceTitle;

  @NonNull
  public final TextView standardModeBatteryCell;

  @NonNull
  public final TextView standardModeBatteryCellTitle;

  @NonNull
  public final TextView standardModeBatteryType;

  @NonNull
  public final TextView standardModeBatteryTypeTitle;

  @NonNull
  public final TextView standardModeCurrent;

  @NonNull
  public final TextView standardModeCurrentTitle;

  @NonNull
  public final TextView standardModeVoltage;

  @NonNull
  public final TextView standardModeVoltageTitle;

  @NonNull
  public final Switch standardSwitch;

  @NonNull
  public final TextView storageMode;

  @NonNull
  public final TextView storageModeBalanceTitle;

  @NonNull
  public final TextView storageModeBatteryCell;

  @NonNull
  public final TextView storageModeBatteryCellTitle;

  @NonNull
  public final TextView storageModeBatteryType;

  @NonNull
  public final TextView storageModeBatteryTypeTitle;

  @NonNull
  public final TextView storageModeCurrent;

  @NonNull
  public final TextView storageModeCurrentTitle;

  @NonNull
  public final TextView storageModeVoltage;

  @NonNull
  public final TextView storageModeVoltageTitle;

  @NonNull
  public final Switch storageSwitch;

  @NonNull
  public final TextView switchLanguage;

  @Bindable
  protected B80Base mBase;

  /**
   * Same pattern as mBase, for the presenter value.
   */
  @Bindable
  protected B80Activity.Presenter mPresenter;

  /**
   * The first three arguments go to ViewDataBinding, and the views follow in field order. They are
   * matched only by position and most are TextView, so swapping two in a call still compiles but
   * leaves fields pointing at the wrong views.
   */
  protected ActivityB80Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImageView, TextView cancelButton, TextView cellConfirm,
      RecyclerView cellRecycler, TextView fastChargeBalanceTitle, TextView fastChargeBatteryCell,
      TextView fastChargeBatteryCellTitle, TextView fastChargeBatteryType,
      TextView fastChargeBatteryTypeTitle, TextView fastChargeCurrent,
      TextView fastChargeCurrentTitle, TextView fastChargeMode, Switch fastChargeSwitch,
      TextView fastChargeVoltage, TextView fastChargeVoltageTitle, MyListView listview,
      ZLoadingView loadingView, TextView nameTV, TextView saveButton, Toolbar scanToolbar,
      TextView standardMode, TextView standardModeBalanceTitle, TextView standardModeBatteryCell,
      TextView standardModeBatteryCellTitle, TextView standardModeBatteryType,
      TextView standardModeBatteryTypeTitle, TextView standardModeCurrent,
      TextView standardModeCurrentTitle, TextView standardModeVoltage,
      TextView standardModeVoltageTitle, Switch standardSwitch, TextView storageMode,
      TextView storageModeBalanceTitle, TextView storageModeBatteryCell,
      TextView storageModeBatteryCellTitle, TextView storageModeBatteryType,
      TextView storageModeBatteryTypeTitle, TextView storageModeCurrent,
      TextView storageModeCurrentTitle, TextView storageModeVoltage,
      TextView storageModeVoltageTitle, Switch storageSwitch, TextView switchLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.cancelButton = cancelButton;
    this.cellConfirm = cellConfirm;
    this.cellRecycler = cellRecycler;
    this.fastChargeBalanceTitle = fastChargeBalanceTitle;
    this.fastChargeBatteryCell = fastChargeBatteryCell;
    this.fastChargeBatteryCellTitle = fastChargeBatteryCellTitle;
    this.fastChargeBatteryType = fastChargeBatteryType;
    this.fastChargeBatteryTypeTitle = fastChargeBatteryTypeTitle;
    this.fastChargeCurrent = fastChargeCurrent;
    this.fastChargeCurrentTitle = fastChargeCurrentTitle;
    this.fastChargeMode = fastChargeMode;
    this.fastChargeSwitch = fastChargeSwitch;
    this.fastChargeVoltage = fastChargeVoltage;
    this.fastChargeVoltageTitle = fastChargeVoltageTitle;
    this.listview = listview;
    this.loadingView = loadingView;
    this.nameTV = nameTV;
    this.saveButton = saveButton;
    this.scanToolbar = scanToolbar;
    this.standardMode = standardMode;
    this.standardModeBalanceTitle = standardModeBalanceTitle;
    this.standardModeBatteryCell = standardModeBatteryCell;
    this.standardModeBatteryCellTitle = standardModeBatteryCellTitle;
    this.standardModeBatteryType = standardModeBatteryType;
    this.standardModeBatteryTypeTitle = standardModeBatteryTypeTitle;
    this.standardModeCurrent = standardModeCurrent;
    this.standardModeCurrentTitle = standardModeCurrentTitle;
    this.standardModeVoltage = standardModeVoltage;
    this.standardModeVoltageTitle = standardModeVoltageTitle;
    this.standardSwitch = standardSwitch;
    this.storageMode = storageMode;
    this.storageModeBalanceTitle = storageModeBalanceTitle;
    this.storageModeBatteryCell = storageModeBatteryCell;
    this.storageModeBatteryCellTitle = storageModeBatteryCellTitle;
    this.storageModeBatteryType = storageModeBatteryType;
    this.storageModeBatteryTypeTitle = storageModeBatteryTypeTitle;
    this.storageModeCurrent = storageModeCurrent;
    this.storageModeCurrentTitle = storageModeCurrentTitle;
    this.storageModeVoltage = storageModeVoltage;
    this.storageModeVoltageTitle = storageModeVoltageTitle;
    this.storageSwitch = storageSwitch;
    this.switchLanguage = switchLanguage;
  }

  /**
   * No body here, so the subclass decides how a new value reaches the views; null is accepted per
   * its annotation.
   */
  public abstract void setBase(@Nullable B80Base base);

  @Nullable
  public B80Base getBase() {
    return mBase;
  }

  public abstract void setPresenter(@Nullable B80Activity.Presenter presenter);

  @Nullable
  public B80Activity.Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Passes DataBindingUtil's default component, which is null unless one has been installed, to
   * the four-argument overload. As with LayoutInflater, root supplies layout parameters and
   * becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static ActivityB80Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityB80Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_b80 through DataBindingUtil and returns the
    // binding, typed by the explicit type argument.
    return ViewDataBinding.<ActivityB80Binding>inflateInternal(inflater, R.layout.activity_b80, root, attachToRoot, component);
  }

  /**
   * Inflates detached: the overload it calls passes a null root and false.
   */
  @NonNull
  public static ActivityB80Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityB80Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityB80Binding>inflateInternal(inflater, R.layout.activity_b80, null, false, component);
  }

  /**
   * For a view tree already built from activity_b80. It uses the default component, as inflate
   * does.
   */
  public static ActivityB80Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityB80Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns ViewDataBinding. It holds only for
    // roots of activity_b80, the layout id passed here.
    return (ActivityB80Binding)bind(component, view, R.layout.activity_b80);
  }
}
