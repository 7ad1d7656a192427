/*
 * Base data-binding class for R.layout.dialog_np2go, exposing the dialog's text views, an inner
 * LinearLayout and a ProgressView, plus one bindable variable of type NP2GOBase. The static
 * inflate and bind methods go through ViewDataBinding and DataBindingUtil, which return the
 * concrete subclass for this layout id. Callers then supply data with setBase; the subclass turns
 * that value and its observable fields into view updates.
 */
package com.belbefen.isdlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.device.charger.np2go.NP2GOBase;
import com.belbefen.isdlink.universalview.ProgressView;

public abstract class DialogNp2goBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout np2goDialogEle;

  @NonNull
  public final TextView np2goDialogEle1;

  @NonNull
  public final TextView np2goDialogEle2;

  @NonNull
  public final TextView np2goDialogIr;

  @NonNull
  public final TextView np2goDialogMh;

  @NonNull
  public final TextView np2goDialogState;

  @NonNull
  public final TextView np2goDialogTime;

  @NonNull
  public final TextView np2goDialogTitle;

  @NonNull
  public final TextView np2goDialogVc;

  @NonNull
  public final ProgressView progressView;

  /**
   * The bound NP2GOBase. It is written only through the subclass's setBase, and getBase returns it
   * as it was last set, which can be null.
   */
  @Bindable
  protected NP2GOBase mBase;

  protected DialogNp2goBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout np2goDialogEle, TextView np2goDialogEle1, TextView np2goDialogEle2,
      TextView np2goDialogIr, TextView np2goDialogMh, TextView np2goDialogState,
      TextView np2goDialogTime, TextView np2goDialogTitle, TextView np2goDialogVc,
      ProgressView progressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.np2goDialogEle = np2goDialogEle;
    this.np2goDialogEle1 = np2goDialogEle1;
    this.np2goDialogEle2 = np2goDialogEle2;
    this.np2goDialogIr = np2goDialogIr;
    this.np2goDialogMh = np2goDialogMh;
    this.np2goDialogState = np2goDialogState;
    this.np2goDialogTime = np2goDialogTime;
    this.np2goDialogTitle = np2goDialogTitle;
    this.np2goDialogVc = np2goDialogVc;
    this.progressView = progressView;
  }

  /**
   * Implementations store the value in mBase and schedule a rebind, so views refresh on the next
   * frame and not inside this call.
   */
  public abstract void setBase(@Nullable NP2GOBase base);

  @Nullable
  public NP2GOBase getBase() {
    return mBase;
  }

  /**
   * Uses the application-wide default binding component; attachToRoot is passed through, so a true
   * value needs a non-null root.
   */
  @NonNull
  public static DialogNp2goBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNp2goBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_np2go and builds the binding class registered for that
    // layout id, which is why the result can be cast to this abstract type.
    return ViewDataBinding.<DialogNp2goBinding>inflateInternal(inflater, R.layout.dialog_np2go, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNp2goBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNp2goBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNp2goBinding>inflateInternal(inflater, R.layout.dialog_np2go, null, false, component);
  }

  /**
   * Binds a view that was already inflated from dialog_np2go; passing a view from another layout
   * does not yield this binding.
   */
  public static DialogNp2goBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNp2goBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to create for the view.
    return (DialogNp2goBinding)bind(component, view, R.layout.dialog_np2go);
  }
}
