/*
 * Gives typed access to the views of the activity_web layout and holds one bindable presenter.
 * Callers get an instance through inflate or bind, which pass the layout id to the data binding
 * library, and then call setPresenter. The concrete subclass implements that setter and turns the
 * presenter into click listeners on the arrow and close images. The view fields are final, so they
 * are fixed when the binding is built.
 */
package com.belbefen.isdlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.WebActivity;

public abstract class ActivityWebBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView9;

    @NonNull
    public final ImageView leftArrow;

    /**
     * Only the subclass's setPresenter stores this value. It stays null until a presenter is set,
     * and getPresenter returns it as is.
     */
    @Bindable
    protected WebActivity.Presenter mPresenter;

    @NonNull
    public final ImageView rightArrow;

    @NonNull
    public final ConstraintLayout toolBar;

    @NonNull
    public final FrameLayout webFullscreen;

    /**
     * Each view argument is stored in the field of the same name. The three ImageView arguments
     * share a type, so passing them in the wrong order would still compile but would wire the
     * wrong views.
     */
    protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView9,
            ImageView leftArrow, ImageView rightArrow, ConstraintLayout toolBar, FrameLayout webFullscreen) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView9 = imageView9;
        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
        this.toolBar = toolBar;
        this.webFullscreen = webFullscreen;
    }

    public abstract void setPresenter(@Nullable WebActivity.Presenter presenter);

    @Nullable
    public WebActivity.Presenter getPresenter() {
        return this.mPresenter;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component. When attachToRoot is false, the layout is
        // not added to root, and root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityWebBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root is not attached to anything and has
        // no parent layout parameters.
        return (ActivityWebBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_web, null, false, component);
    }

    public static ActivityWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view that was inflated from activity_web. The cast relies on the library
        // returning a binding for that layout.
        return (ActivityWebBinding) bind(component, view, R.layout.activity_web);
    }
}
