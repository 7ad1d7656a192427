/*
 * Declares the data binding for R.layout.activity_main: nine view references plus one bindable
 * MainActivity.Presenter variable. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the activity_main layout id.
 * Overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). The class
 * is abstract. A subclass such as ActivityMainBindingImpl supplies setPresenter, stores the
 * presenter and wires its click handlers onto the views.
 */
package com.belbefen.isdlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.belbefen.isdlink.MainActivity;
import com.belbefen.isdlink.R;
import com.belbefen.isdlink.universalview.TapBarMenu;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addImageView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView drawerLayoutImageView;

  @NonNull
  public final RelativeLayout hint;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar scanToolbar;

  @NonNull
  public final TapBarMenu tapBarMenu;

  /**
   * Written only by a subclass's setPresenter and returned as-is by getPresenter; it stays null
   * until a presenter is set.
   */
  @Bindable
  protected MainActivity.Presenter mPresenter;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ActivityMainBindingImpl passes 0. The views arrive already cast by the subclass from its
   * mapped bindings array.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addImageView, DrawerLayout drawerLayout, ImageView drawerLayoutImageView,
      RelativeLayout hint, ImageView logoImageView, NavigationView navigationView,
      RecyclerView recyclerView, Toolbar scanToolbar, TapBarMenu tapBarMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImageView = addImageView;
    this.drawerLayout = drawerLayout;
    this.drawerLayoutImageView = drawerLayoutImageView;
    this.hint = hint;
    this.logoImageView = logoImageView;
    this.navigationView = navigationView;
    this.recyclerView = recyclerView;
    this.scanToolbar = scanToolbar;
    this.tapBarMenu = tapBarMenu;
  }

  /**
   * In ActivityMainBindingImpl, passing null makes the next rebind remove the click listeners from
   * the add, drawer and banner views.
   */
  public abstract void setPresenter(@Nullable MainActivity.Presenter presenter);

  @Nullable
  public MainActivity.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component, so callers without a custom DataBindingComponent can
    // use this overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates activity_main with the given parent and attach flag; the type
    // argument casts the resulting binding to this class.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement of the root to the caller.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for an existing view using the activity_main layout
    // id; the result is cast to this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
