/*
 * Base data-binding class for R.layout.include_optional, which exposes ten text views (values and
 * titles for c1, c2 and the wireless lower limit) and one bindable Presenters variable. inflate
 * and bind go through ViewDataBinding and DataBindingUtil. These return the concrete class
 * registered for this layout id, and that class implements setPresenter. Callers inflate or bind
 * first, then set the presenter so the layout's expressions have an object to read.
 */
package com.belbefen.isdlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.device.util.Presenters;

public abstract class IncludeOptionalBinding extends ViewDataBinding {
  @NonNull
  public final TextView c1LowerLimit;

  @NonNull
  public final TextView c1LowerLimitTitle;

  @NonNull
  public final TextView c1Ploy;

  @NonNull
  public final TextView c1PloyTitle;

  @NonNull
  public final TextView c2LowerLimit;

  @NonNull
  public final TextView c2LowerLimitTitle;

  @NonNull
  public final TextView c2Ploy;

  @NonNull
  public final TextView c2PloyTitle;

  @NonNull
  public final TextView wirelessLowerLimit;

  @NonNull
  public final TextView wirelessLowerLimitTitle;

  /**
   * The bound Presenters. It is set only through the subclass's setPresenter and can be null until
   * that call.
   */
  @Bindable
  protected Presenters mPresenter;

  protected IncludeOptionalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView c1LowerLimit, TextView c1LowerLimitTitle, TextView c1Ploy, TextView c1PloyTitle,
      TextView c2LowerLimit, TextView c2LowerLimitTitle, TextView c2Ploy, TextView c2PloyTitle,
      TextView wirelessLowerLimit, TextView wirelessLowerLimitTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.c1LowerLimit = c1LowerLimit;
    this.c1LowerLimitTitle = c1LowerLimitTitle;
    this.c1Ploy = c1Ploy;
    this.c1PloyTitle = c1PloyTitle;
    this.c2LowerLimit = c2LowerLimit;
    this.c2LowerLimitTitle = c2LowerLimitTitle;
    this.c2Ploy = c2Ploy;
    this.c2PloyTitle = c2PloyTitle;
    this.wirelessLowerLimit = wirelessLowerLimit;
    this.wirelessLowerLimitTitle = wirelessLowerLimitTitle;
  }

  /**
   * Left to the generated subclass, which stores the value in mPresenter and schedules the view
   * refresh.
   */
  public abstract void setPresenter(@Nullable Presenters presenter);

  @Nullable
  public Presenters getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static IncludeOptionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component; attachToRoot is forwarded unchanged, so a true value
    // needs a non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeOptionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates include_optional and creates the binding registered for that layout
    // id, which is why the result can be typed as this abstract class.
    return ViewDataBinding.<IncludeOptionalBinding>inflateInternal(inflater, R.layout.include_optional, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeOptionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeOptionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation but always detached, with no parent to take layout parameters from.
    return ViewDataBinding.<IncludeOptionalBinding>inflateInternal(inflater, R.layout.include_optional, null, false, component);
  }

  /**
   * For a view already inflated from include_optional, for example one placed inside another
   * layout with an include.
   */
  public static IncludeOptionalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeOptionalBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class; a view from a different layout does not produce
    // this binding.
    return (IncludeOptionalBinding)bind(component, view, R.layout.include_optional);
  }
}
