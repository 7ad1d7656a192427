/*
 * Gives typed access to the root ConstraintLayout of the item_device_view layout and its eight
 * children: text views ch1TV, ch2TV, modelTV, nameTV and onlineVT, and image views iconIV,
 * switchIV and updateIcon. Both inflate overloads inflate that layout and pass the root to bind,
 * which looks up the children by id in a fixed order and either returns a binding holding all of
 * them or throws NullPointerException naming the first one absent; the fields are final, so one
 * instance stays tied to one view tree.
 */
package com.belbefen.isdlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbefen.isdlink.R;

public final class ItemDeviceViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ch1TV;

  @NonNull
  public final TextView ch2TV;

  @NonNull
  public final ImageView iconIV;

  @NonNull
  public final TextView modelTV;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final TextView onlineVT;

  @NonNull
  public final ImageView switchIV;

  @NonNull
  public final ImageView updateIcon;

  /**
   * Private, so instances come only from bind after all eight children were found.
   */
  private ItemDeviceViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ch1TV,
      @NonNull TextView ch2TV, @NonNull ImageView iconIV, @NonNull TextView modelTV,
      @NonNull TextView nameTV, @NonNull TextView onlineVT, @NonNull ImageView switchIV,
      @NonNull ImageView updateIcon) {
    this.rootView = rootView;
    this.ch1TV = ch1TV;
    this.ch2TV = ch2TV;
    this.iconIV = iconIV;
    this.modelTV = modelTV;
    this.nameTV = nameTV;
    this.onlineVT = onlineVT;
    this.switchIV = switchIV;
    this.updateIcon = updateIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false leave the root unattached, with no layout parameters taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below, and true with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.item_device_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks to the error path with id still holding the missing view's id, so
    // with several views absent only the earliest in this order is reported.
    missingId: {
      id = R.id.ch1_t_v;
      TextView ch1TV = ViewBindings.findChildViewById(rootView, id);
      if (ch1TV == null) {
        break missingId;
      }

      id = R.id.ch2_t_v;
      TextView ch2TV = ViewBindings.findChildViewById(rootView, id);
      if (ch2TV == null) {
        break missingId;
      }

      id = R.id.icon_i_v;
      ImageView iconIV = ViewBindings.findChildViewById(rootView, id);
      if (iconIV == null) {
        break missingId;
      }

      id = R.id.model_t_v;
      TextView modelTV = ViewBindings.findChildViewById(rootView, id);
      if (modelTV == null) {
        break missingId;
      }

      id = R.id.name_t_v;
      TextView nameTV = ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.online_v_t;
      TextView onlineVT = ViewBindings.findChildViewById(rootView, id);
      if (onlineVT == null) {
        break missingId;
      }

      // Field switchIV maps to the layout id switch_i_v; the field names and layout ids differ in
      // form, so a renamed id must be changed here as well.
      id = R.id.switch_i_v;
      ImageView switchIV = ViewBindings.findChildViewById(rootView, id);
      if (switchIV == null) {
        break missingId;
      }

      id = R.id.updateIcon;
      ImageView updateIcon = ViewBindings.findChildViewById(rootView, id);
      if (updateIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ItemDeviceViewBinding((ConstraintLayout) rootView, ch1TV, ch2TV, iconIV, modelTV,
          nameTV, onlineVT, switchIV, updateIcon);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
