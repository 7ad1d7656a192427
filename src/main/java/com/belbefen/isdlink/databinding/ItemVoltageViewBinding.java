/*
 * Gives typed access to the root LinearLayout of the item_voltage_view layout and its two text
 * views arrayTV and voltageTV, built by inflating that layout or by binding an existing view, and
 * failing with NullPointerException when either child is absent.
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

import com.belbefen.isdlink.R;

public final class ItemVoltageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arrayTV;

  @NonNull
  public final TextView voltageTV;

  /**
   * Private, so instances come only from bind after both children were found.
   */
  private ItemVoltageViewBinding(@NonNull LinearLayout rootView, @NonNull TextView arrayTV,
      @NonNull TextView voltageTV) {
    this.rootView = rootView;
    this.arrayTV = arrayTV;
    this.voltageTV = voltageTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoltageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false leave the root unattached, with no layout parameters taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoltageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below, and true with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.item_voltage_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoltageViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks to the error path with id still holding the missing view's id.
    missingId: {
      id = R.id.array_t_v;
      TextView arrayTV = ViewBindings.findChildViewById(rootView, id);
      if (arrayTV == null) {
        break missingId;
      }

      id = R.id.voltage_t_v;
      TextView voltageTV = ViewBindings.findChildViewById(rootView, id);
      if (voltageTV == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ItemVoltageViewBinding((LinearLayout) rootView, arrayTV, voltageTV);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
