/*
 * Inflates or wraps the item_device layout and exposes its ConstraintLayout root, that same root
 * again as cardView, and eight child views: five TextViews and three ImageViews. inflate builds
 * the tree and hands it to bind, which checks each child by id in order. bind calls the private
 * constructor only when every child is found. Otherwise it throws with the name of the first
 * missing id.
 */
package co.belbefen.isdlink.databinding;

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

import co.belbefen.isdlink.R;

public final class ItemDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cardView is not looked up by id. bind assigns it the root itself, so cardView and rootView
   * always refer to the same ConstraintLayout instance.
   */
  @NonNull
  public final ConstraintLayout cardView;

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
   * Private, with bind as its only caller, which passes the root twice: once as rootView and once
   * as cardView.
   */
  private ItemDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull TextView ch1TV, @NonNull TextView ch2TV,
      @NonNull ImageView iconIV, @NonNull TextView modelTV, @NonNull TextView nameTV,
      @NonNull TextView onlineVT, @NonNull ImageView switchIV, @NonNull ImageView updateIcon) {
    this.rootView = rootView;
    this.cardView = cardView;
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
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Because of the manual addView below, attachToParent set
    // to true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout therefore fails
      // with ClassCastException before any missing child could be reported.
      ConstraintLayout cardView = (ConstraintLayout) rootView;

      // Lookups run in this sequence. If both ch1_t_v and updateIcon are absent, only ch1_t_v is
      // named in the exception.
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

      return new ItemDeviceBinding((ConstraintLayout) rootView, cardView, ch1TV, ch2TV, iconIV,
          modelTV, nameTV, onlineVT, switchIV, updateIcon);
    }
    // Reached only by a break, so id is the last id assigned, which is the missing one. It is
    // turned into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
