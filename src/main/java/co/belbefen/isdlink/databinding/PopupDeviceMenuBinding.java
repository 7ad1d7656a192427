/*
 * Turns the popup_device_menu layout into typed view references. Both inflate overloads build the
 * view tree from that layout and pass its root to bind. bind looks up eighteen required children
 * by id and wraps them, with the root cast to LinearLayout, in one holder whose fields are never
 * reassigned. Each of the four rows (top, rename, remove, recover) has a ConstraintLayout, left
 * and right RelativeLayouts and a TextView, and the recover row also has an ImageView. Callers
 * read the public fields and getRoot, and bind throws if any listed child is absent.
 */
package co.belbefen.isdlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.belbefen.isdlink.R;

/**
 * Instances come only from bind, so every public field refers to a view inside the same inflated
 * tree as getRoot.
 */
public final class PopupDeviceMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogRecover;

  @NonNull
  public final TextView dialogRemove;

  @NonNull
  public final TextView dialogRename;

  @NonNull
  public final TextView dialogTop;

  @NonNull
  public final ImageView imgV;

  @NonNull
  public final ConstraintLayout recover;

  @NonNull
  public final ImageView recoverImg;

  @NonNull
  public final RelativeLayout recoverLeft;

  @NonNull
  public final RelativeLayout recoverRight;

  @NonNull
  public final ConstraintLayout remove;

  @NonNull
  public final RelativeLayout removeLeft;

  @NonNull
  public final RelativeLayout removeRight;

  @NonNull
  public final ConstraintLayout rename;

  @NonNull
  public final RelativeLayout renameLeft;

  @NonNull
  public final RelativeLayout renameRight;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final RelativeLayout topLeft;

  @NonNull
  public final RelativeLayout topRight;

  /**
   * Private, so the only way in is bind, which calls this only after all eighteen lookups have
   * returned non-null views.
   */
  private PopupDeviceMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogRecover,
      @NonNull TextView dialogRemove, @NonNull TextView dialogRename, @NonNull TextView dialogTop,
      @NonNull ImageView imgV, @NonNull ConstraintLayout recover, @NonNull ImageView recoverImg,
      @NonNull RelativeLayout recoverLeft, @NonNull RelativeLayout recoverRight,
      @NonNull ConstraintLayout remove, @NonNull RelativeLayout removeLeft,
      @NonNull RelativeLayout removeRight, @NonNull ConstraintLayout rename,
      @NonNull RelativeLayout renameLeft, @NonNull RelativeLayout renameRight,
      @NonNull ConstraintLayout top, @NonNull RelativeLayout topLeft,
      @NonNull RelativeLayout topRight) {
    this.rootView = rootView;
    this.dialogRecover = dialogRecover;
    this.dialogRemove = dialogRemove;
    this.dialogRename = dialogRename;
    this.dialogTop = dialogTop;
    this.imgV = imgV;
    this.recover = recover;
    this.recoverImg = recoverImg;
    this.recoverLeft = recoverLeft;
    this.recoverRight = recoverRight;
    this.remove = remove;
    this.removeLeft = removeLeft;
    this.removeRight = removeRight;
    this.rename = rename;
    this.renameLeft = renameLeft;
    this.renameRight = renameRight;
    this.top = top;
    this.topLeft = topLeft;
    this.topRight = topRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDeviceMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDeviceMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done below with addView. Passing
    // parent still lets the inflater build layout params for the root. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_device_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child throws from bind here, so the view already added to parent stays attached
    // even though no binding is returned.
    return bind(root);
  }

  @NonNull
  public static PopupDeviceMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each break leaves this labeled block with id still holding the id that failed, skipping the
    // return and falling through to the exception below.
    missingId: {
      id = R.id.dialog_recover;
      // Lookups run in a fixed order, and only the first missing view is reported. For example, if
      // both dialog_rename and top are absent, the message names dialog_rename and top is never
      // checked.
      TextView dialogRecover = ViewBindings.findChildViewById(rootView, id);
      if (dialogRecover == null) {
        break missingId;
      }

      id = R.id.dialog_remove;
      TextView dialogRemove = ViewBindings.findChildViewById(rootView, id);
      if (dialogRemove == null) {
        break missingId;
      }

      id = R.id.dialog_rename;
      TextView dialogRename = ViewBindings.findChildViewById(rootView, id);
      if (dialogRename == null) {
        break missingId;
      }

      id = R.id.dialog_top;
      TextView dialogTop = ViewBindings.findChildViewById(rootView, id);
      if (dialogTop == null) {
        break missingId;
      }

      id = R.id.imgV;
      ImageView imgV = ViewBindings.findChildViewById(rootView, id);
      if (imgV == null) {
        break missingId;
      }

      id = R.id.recover;
      ConstraintLayout recover = ViewBindings.findChildViewById(rootView, id);
      if (recover == null) {
        break missingId;
      }

      id = R.id.recover_img;
      ImageView recoverImg = ViewBindings.findChildViewById(rootView, id);
      if (recoverImg == null) {
        break missingId;
      }

      id = R.id.recover_left;
      RelativeLayout recoverLeft = ViewBindings.findChildViewById(rootView, id);
      if (recoverLeft == null) {
        break missingId;
      }

      id = R.id.recover_right;
      RelativeLayout recoverRight = ViewBindings.findChildViewById(rootView, id);
      if (recoverRight == null) {
        break missingId;
      }

      id = R.id.remove;
      ConstraintLayout remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.remove_left;
      RelativeLayout removeLeft = ViewBindings.findChildViewById(rootView, id);
      if (removeLeft == null) {
        break missingId;
      }

      id = R.id.remove_right;
      RelativeLayout removeRight = ViewBindings.findChildViewById(rootView, id);
      if (removeRight == null) {
        break missingId;
      }

      id = R.id.rename;
      ConstraintLayout rename = ViewBindings.findChildViewById(rootView, id);
      if (rename == null) {
        break missingId;
      }

      id = R.id.rename_left;
      RelativeLayout renameLeft = ViewBindings.findChildViewById(rootView, id);
      if (renameLeft == null) {
        break missingId;
      }

      id = R.id.rename_right;
      RelativeLayout renameRight = ViewBindings.findChildViewById(rootView, id);
      if (renameRight == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.top_left;
      RelativeLayout topLeft = ViewBindings.findChildViewById(rootView, id);
      if (topLeft == null) {
        break missingId;
      }

      id = R.id.top_right;
      RelativeLayout topRight = ViewBindings.findChildViewById(rootView, id);
      if (topRight == null) {
        break missingId;
      }

      // Reached only when none of the eighteen checks broke out, so every constructor argument is
      // non-null.
      return new PopupDeviceMenuBinding((LinearLayout) rootView, dialogRecover, dialogRemove,
          dialogRename, dialogTop, imgV, recover, recoverImg, recoverLeft, recoverRight, remove,
          removeLeft, removeRight, rename, renameLeft, renameRight, top, topLeft, topRight);
    }
    // The message carries the full resource name, e.g. "Missing required view with ID:
    // co.belbefen.isdlink:id/dialog_recover".
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id back into its package:type/entry form, so the message
    // names the missing view rather than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
