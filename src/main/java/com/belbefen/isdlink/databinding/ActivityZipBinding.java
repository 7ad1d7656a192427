/*
 * Gives typed access to the views of the activity_zip layout and carries two bindable values, a
 * ZIPBase and a Presenters. Callers get an instance from inflate or bind, which pass the layout id
 * to the data binding library. They then supply the two values through setBase and setPresenters,
 * which a concrete subclass must implement. The view fields are final and are set once in the
 * constructor, so only mBase and mPresenters can change over the binding's life.
 */
package com.belbefen.isdlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.device.adapter.zip.ZIPBase;
import com.belbefen.isdlink.device.pb.pb70w100w.BorderProgressView;
import com.belbefen.isdlink.device.util.MaskLayerLayout;
import com.belbefen.isdlink.device.util.Presenters;
import com.zyao89.view.zloading.ZLoadingView;

public abstract class ActivityZipBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout activeCoolingLayout;

    @NonNull
    public final ImageView backImageView;

    /**
     * The c1 and c2 fields form two parallel groups with the same members: a layout, an outer
     * layout, power text, protocol text, a state icon and VA text. Each member in one group has a
     * counterpart of the same type in the other group.
     */
    @NonNull
    public final RelativeLayout c1Layout;

    @NonNull
    public final RelativeLayout c1LayoutAll;

    @NonNull
    public final TextView c1Power;

    @NonNull
    public final TextView c1Protocol;

    @NonNull
    public final ImageView c1StateIv;

    @NonNull
    public final TextView c1VA;

    @NonNull
    public final RelativeLayout c2Layout;

    @NonNull
    public final RelativeLayout c2LayoutAll;

    @NonNull
    public final TextView c2Power;

    @NonNull
    public final TextView c2Protocol;

    @NonNull
    public final ImageView c2StateIv;

    @NonNull
    public final TextView c2VA;

    @NonNull
    public final RelativeLayout cLayout;

    @NonNull
    public final ZLoadingView loadingView;

    @NonNull
    public final MaskLayerLayout maskLayer;

    @NonNull
    public final TextView nameTV;

    /**
     * The phone group has a similar shape, but it has title and state text in place of the
     * protocol and VA text.
     */
    @NonNull
    public final RelativeLayout phoneLayout;

    @NonNull
    public final RelativeLayout phoneLayoutAll;

    @NonNull
    public final TextView phonePower;

    @NonNull
    public final TextView phoneState;

    @NonNull
    public final ImageView phoneStateIv;

    @NonNull
    public final TextView phoneTitle;

    @NonNull
    public final BorderProgressView progressBar;

    @NonNull
    public final Toolbar scanToolbar;

    @NonNull
    public final TextView set1State;

    @NonNull
    public final ImageView set1StateIv;

    @NonNull
    public final TextView set1Title;

    @NonNull
    public final TextView versionBLETV;

    /**
     * The watch group adds watchCLayout alongside its layout and outer layout, and it has no power
     * text.
     */
    @NonNull
    public final RelativeLayout watchCLayout;

    @NonNull
    public final RelativeLayout watchLayout;

    @NonNull
    public final RelativeLayout watchLayoutAll;

    @NonNull
    public final TextView watchState;

    @NonNull
    public final ImageView watchStateIv;

    @NonNull
    public final TextView watchTitle;

    /**
     * Holds the value from the subclass's setBase. It is null before the first call, and getBase
     * returns it unchanged.
     */
    @Bindable
    protected ZIPBase mBase;

    /**
     * Holds the value from the subclass's setPresenters. It is null until set, and getPresenters
     * returns it unchanged.
     */
    @Bindable
    protected Presenters mPresenters;

    /**
     * Each argument is assigned to the field of the same name. Many arguments share the types
     * TextView, ImageView and RelativeLayout, so passing them in the wrong order still compiles
     * but binds the wrong views.
     */
    protected ActivityZipBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout activeCoolingLayout,
            ImageView backImageView, RelativeLayout c1Layout, RelativeLayout c1LayoutAll, TextView c1Power,
            TextView c1Protocol, ImageView c1StateIv, TextView c1VA, RelativeLayout c2Layout,
            RelativeLayout c2LayoutAll, TextView c2Power, TextView c2Protocol, ImageView c2StateIv,
            TextView c2VA, RelativeLayout cLayout, ZLoadingView loadingView,
            MaskLayerLayout maskLayer, TextView nameTV, RelativeLayout phoneLayout,
            RelativeLayout phoneLayoutAll, TextView phonePower, TextView phoneState, ImageView phoneStateIv,
            TextView phoneTitle, BorderProgressView progressBar, Toolbar scanToolbar, TextView set1State,
            ImageView set1StateIv, TextView set1Title, TextView versionBLETV, RelativeLayout watchCLayout,
            RelativeLayout watchLayout, RelativeLayout watchLayoutAll, TextView watchState, ImageView watchStateIv,
            TextView watchTitle) {
        // _localFieldCount tells the base class how many observable local fields to track for
        // change callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.activeCoolingLayout = activeCoolingLayout;
        this.backImageView = backImageView;
        this.c1Layout = c1Layout;
        this.c1LayoutAll = c1LayoutAll;
        this.c1Power = c1Power;
        this.c1Protocol = c1Protocol;
        this.c1StateIv = c1StateIv;
        this.c1VA = c1VA;
        this.c2Layout = c2Layout;
        this.c2LayoutAll = c2LayoutAll;
        this.c2Power = c2Power;
        this.c2Protocol = c2Protocol;
        this.c2StateIv = c2StateIv;
        this.c2VA = c2VA;
        this.cLayout = cLayout;
        this.loadingView = loadingView;
        this.maskLayer = maskLayer;
        this.nameTV = nameTV;
        this.phoneLayout = phoneLayout;
        this.phoneLayoutAll = phoneLayoutAll;
        this.phonePower = phonePower;
        this.phoneState = phoneState;
        this.phoneStateIv = phoneStateIv;
        this.phoneTitle = phoneTitle;
        this.progressBar = progressBar;
        this.scanToolbar = scanToolbar;
        this.set1State = set1State;
        this.set1StateIv = set1StateIv;
        this.set1Title = set1Title;
        this.versionBLETV = versionBLETV;
        this.watchCLayout = watchCLayout;
        this.watchLayout = watchLayout;
        this.watchLayoutAll = watchLayoutAll;
        this.watchState = watchState;
        this.watchStateIv = watchStateIv;
        this.watchTitle = watchTitle;
    }

    /**
     * Both setters are abstract, so each concrete binding decides how a new value is stored and
     * applied. The getters below only read the protected fields.
     */
    public abstract void setBase(@Nullable ZIPBase base);

    public abstract void setPresenters(@Nullable Presenters presenters);

    @Nullable
    public ZIPBase getBase() {
        return this.mBase;
    }

    @Nullable
    public Presenters getPresenters() {
        return this.mPresenters;
    }

    @NonNull
    public static ActivityZipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component. If attachToRoot is true, the inflated layout is
        // added to root; otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityZipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated variant lets the caller choose the binding component that is passed to
        // the library along with the activity_zip layout id.
        return (ActivityZipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_zip, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityZipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityZipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root is not attached and has no parent
        // layout parameters until it is added somewhere.
        return (ActivityZipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_zip, null, false, component);
    }

    public static ActivityZipBinding bind(@NonNull View view) {
        // Expects a view that was inflated from activity_zip. The cast relies on the library
        // returning a binding for that layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityZipBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityZipBinding) bind(component, view, R.layout.activity_zip);
    }
}
