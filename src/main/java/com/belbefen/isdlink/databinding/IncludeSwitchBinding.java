/*
 * Declares the binding for the include_switch layout, exposing nine views as final fields: five
 * switches, an image, two text views and a relative layout. It also holds a bindable presenter
 * that a subclass sets through setPresenter. The static inflate and bind factories go to the data
 * binding runtime with this layout's resource id, and the overloads without a component pass the
 * default component from DataBindingUtil.
 */
package com.belbefen.isdlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeSwitchBinding extends ViewDataBinding {
    @NonNull
    public final Switch autoCloseSwitch;
    @NonNull
    public final ImageView batteryCareImgView;
    @NonNull
    public final Switch batterySwitch;
    @NonNull
    public final Switch beepSwitch;
    @NonNull
    public final TextView fourTitle;
    @NonNull
    public final Switch lampSwitch;
    @NonNull
    public final RelativeLayout ll;
    @NonNull
    public final Switch powerSwitch;
    @NonNull
    public final TextView wirelessChargingOff;
    /**
     * Written only through the subclass's setPresenter; getPresenter returns it unchanged, and it
     * is null until it is set.
     */
    @Bindable
    protected com.belbefen.isdlink.device.util.Presenters mPresenter;

    /**
     * _localFieldCount is the number of observable fields the binding watches; the view arguments
     * are stored as given, with no checks.
     */
    protected IncludeSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Switch autoCloseSwitch, ImageView batteryCareImgView, Switch batterySwitch,
        Switch beepSwitch, TextView fourTitle, Switch lampSwitch, RelativeLayout ll,
        Switch powerSwitch, TextView wirelessChargingOff) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoCloseSwitch = autoCloseSwitch;
        this.batteryCareImgView = batteryCareImgView;
        this.batterySwitch = batterySwitch;
        this.beepSwitch = beepSwitch;
        this.fourTitle = fourTitle;
        this.lampSwitch = lampSwitch;
        this.ll = ll;
        this.powerSwitch = powerSwitch;
        this.wirelessChargingOff = wirelessChargingOff;
    }
    public abstract void setPresenter(@Nullable com.belbefen.isdlink.device.util.Presenters Presenter);
    @Nullable
    public com.belbefen.isdlink.device.util.Presenters getPresenter() {
        return mPresenter;
    }
    @NonNull
    public static IncludeSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Follows the LayoutInflater rules: when attachToRoot is true, the inflated tree is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncludeSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated view is not attached to any parent.
        return (IncludeSwitchBinding)ViewDataBinding.<IncludeSwitchBinding>inflateInternal(inflater, com.belbefen.isdlink.R.layout.include_switch, null, false, component);
    }
    @NonNull
    @Deprecated
    public static IncludeSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (IncludeSwitchBinding)ViewDataBinding.<IncludeSwitchBinding>inflateInternal(inflater, com.belbefen.isdlink.R.layout.include_switch, root, attachToRoot, component);
    }
    @NonNull
    public static IncludeSwitchBinding bind(@NonNull View view) {
        // The view must be the root of an inflated include_switch layout for the cast to the
        // binding type to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncludeSwitchBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the include_switch layout id so the runtime builds the matching binding for this
        // view.
        return (IncludeSwitchBinding)bind(component, view, com.belbefen.isdlink.R.layout.include_switch);
    }
}
