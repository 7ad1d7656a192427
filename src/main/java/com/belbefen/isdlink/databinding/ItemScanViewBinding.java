/*
 * Gives typed access to the root LinearLayout of the item_scan_view layout and its six children:
 * image views addIV, iconIV and imageView10 and text views deviceNameTV, nameTV and textV. Both
 * inflate overloads inflate that layout and hand the root to bind, which resolves the children by
 * id and either returns a binding holding all six or throws NullPointerException; the fields are
 * final, so one instance stays tied to one view tree.
 */
package com.belbefen.isdlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbefen.isdlink.R;

public final class ItemScanViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addIV;

  @NonNull
  public final TextView deviceNameTV;

  @NonNull
  public final ImageView iconIV;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final TextView textV;

  /**
   * Private, so instances come only from bind after all six children were found.
   */
  private ItemScanViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView addIV,
      @NonNull TextView deviceNameTV, @NonNull ImageView iconIV, @NonNull ImageView imageView10,
      @NonNull TextView nameTV, @NonNull TextView textV) {
    this.rootView = rootView;
    this.addIV = addIV;
    this.deviceNameTV = deviceNameTV;
    this.iconIV = iconIV;
    this.imageView10 = imageView10;
    this.nameTV = nameTV;
    this.textV = textV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false leave the root unattached, with no layout parameters taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below, and true with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.item_scan_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks to the error path with id still holding the missing view's id;
    // later lookups are then skipped.
    missingId: {
      id = R.id.add_i_v;
      ImageView addIV = ViewBindings.findChildViewById(rootView, id);
      if (addIV == null) {
        break missingId;
      }

      id = R.id.device_name_t_v;
      TextView deviceNameTV = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTV == null) {
        break missingId;
      }

      id = R.id.icon_i_v;
      ImageView iconIV = ViewBindings.findChildViewById(rootView, id);
      if (iconIV == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.name_t_v;
      TextView nameTV = ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.text_v;
      TextView textV = ViewBindings.findChildViewById(rootView, id);
      if (textV == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ItemScanViewBinding((LinearLayout) rootView, addIV, deviceNameTV, iconIV,
          imageView10, nameTV, textV);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
