/*
 * Declares the data-binding view holder for the dialog_608pd layout: eight RelativeLayout rows, a
 * preset-task label and icon, four task-value text views, and one bindable Presenters variable.
 * The static inflate and bind methods resolve the layout resource and delegate to ViewDataBinding,
 * which builds the concrete subclass. That subclass implements setPresenters and attaches the
 * click handlers. getPresenters returns whatever was last set, or null before any call.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.device.util.Presenters;

public abstract class Dialog608pdBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout item11;

  @NonNull
  public final RelativeLayout item12;

  @NonNull
  public final RelativeLayout item21;

  @NonNull
  public final RelativeLayout item22;

  @NonNull
  public final RelativeLayout item31;

  @NonNull
  public final RelativeLayout item32;

  @NonNull
  public final RelativeLayout item331;

  @NonNull
  public final RelativeLayout item332;

  @NonNull
  public final TextView presetTask;

  @NonNull
  public final ImageView presetTaskIv;

  @NonNull
  public final TextView taskValue1;

  @NonNull
  public final TextView taskValue2;

  @NonNull
  public final TextView taskValue3;

  @NonNull
  public final TextView taskValue4;

  /**
   * Written by the subclass's setPresenters; the bindable mark lets property-change notifications
   * refer to it.
   */
  @Bindable
  protected Presenters mPresenters;

  /**
   * Receives views that the subclass has already located. _localFieldCount is the number of
   * observable fields the binding tracks and is passed straight to ViewDataBinding.
   */
  protected Dialog608pdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout item11, RelativeLayout item12, RelativeLayout item21, RelativeLayout item22,
      RelativeLayout item31, RelativeLayout item32, RelativeLayout item331,
      RelativeLayout item332, TextView presetTask, ImageView presetTaskIv, TextView taskValue1,
      TextView taskValue2, TextView taskValue3, TextView taskValue4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item11 = item11;
    this.item12 = item12;
    this.item21 = item21;
    this.item22 = item22;
    this.item31 = item31;
    this.item32 = item32;
    this.item331 = item331;
    this.item332 = item332;
    this.presetTask = presetTask;
    this.presetTaskIv = presetTaskIv;
    this.taskValue1 = taskValue1;
    this.taskValue2 = taskValue2;
    this.taskValue3 = taskValue3;
    this.taskValue4 = taskValue4;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind so the click listeners
   * pick up the new presenter.
   */
  public abstract void setPresenters(@Nullable Presenters presenters);

  @Nullable
  public Presenters getPresenters() {
    return mPresenters;
  }

  @NonNull
  public static Dialog608pdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless the app has installed one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Dialog608pdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_608pd and returns the binding for its root; when
    // attachToRoot is true, the root is added to the given parent.
    return ViewDataBinding.<Dialog608pdBinding>inflateInternal(inflater, R.layout.dialog_608pd, root, attachToRoot, component);
  }

  @NonNull
  public static Dialog608pdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Dialog608pdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches, because null and false are passed for the parent and the attach flag; the
    // tree is returned without a parent.
    return ViewDataBinding.<Dialog608pdBinding>inflateInternal(inflater, R.layout.dialog_608pd, null, false, component);
  }

  public static Dialog608pdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Dialog608pdBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast relies on the view having been inflated from the
    // dialog_608pd layout.
    return (Dialog608pdBinding)bind(component, view, R.layout.dialog_608pd);
  }
}
