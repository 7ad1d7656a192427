/*
 * Binds the setting_value_dialog layout, exposing a title and a unit label, a WheelPicker for
 * choosing the value and a floating confirm button. Inflation goes through bind, which fails with
 * a NullPointerException naming the first of the four views it cannot find.
 */
package com.belbefen.isdlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belbefen.isdlink.R;

public final class SettingValueDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton confirmButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unit;

  @NonNull
  public final WheelPicker value;

  private SettingValueDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton confirmButton, @NonNull TextView title, @NonNull TextView unit,
      @NonNull WheelPicker value) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.title = title;
    this.unit = unit;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingValueDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingValueDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only on request; the returned root is the inflated
    // LinearLayout even when attached, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.setting_value_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingValueDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order confirm button, title, unit, value; the first null breaks out with
    // id still holding that view's id, so only one absent view is reported even if several are
    // absent.
    missingId: {
      id = R.id.confirm_button;
      FloatingActionButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.value;
      WheelPicker value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root throws
      // ClassCastException here.
      return new SettingValueDialogBinding((LinearLayout) rootView, confirmButton, title, unit,
          value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
