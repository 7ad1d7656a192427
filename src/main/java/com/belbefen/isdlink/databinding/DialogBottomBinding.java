/*
 * Holds the four LinearLayout rows of the dialog_bottom layout under a RelativeLayout root.
 * inflate turns the layout resource into a view tree and calls bind. bind resolves the rows in the
 * order remove, rename, top, upgrade and throws with the resource name of the first missing id.
 * After construction the fields stay the same for the life of the binding.
 */
package com.belbefen.isdlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbefen.isdlink.R;

public final class DialogBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout removeL;

  @NonNull
  public final LinearLayout renameL;

  @NonNull
  public final LinearLayout topL;

  @NonNull
  public final LinearLayout upgradeL;

  private DialogBottomBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout removeL,
      @NonNull LinearLayout renameL, @NonNull LinearLayout topL, @NonNull LinearLayout upgradeL) {
    this.rootView = rootView;
    this.removeL = removeL;
    this.renameL = renameL;
    this.topL = topL;
    this.upgradeL = upgradeL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation through addView, and only when attachToParent is true; a
    // null parent with a true flag fails there.
    View root = inflater.inflate(R.layout.dialog_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the row being looked up, so the message after a break names the row that was
    // missing.
    missingId: {
      id = R.id.remove_l;
      LinearLayout removeL = ViewBindings.findChildViewById(rootView, id);
      if (removeL == null) {
        break missingId;
      }

      id = R.id.rename_l;
      LinearLayout renameL = ViewBindings.findChildViewById(rootView, id);
      if (renameL == null) {
        break missingId;
      }

      id = R.id.top_l;
      LinearLayout topL = ViewBindings.findChildViewById(rootView, id);
      if (topL == null) {
        break missingId;
      }

      id = R.id.upgrade_l;
      LinearLayout upgradeL = ViewBindings.findChildViewById(rootView, id);
      if (upgradeL == null) {
        break missingId;
      }

      // Reached only if all four rows were found; the cast additionally requires the root to be a
      // RelativeLayout.
      return new DialogBottomBinding((RelativeLayout) rootView, removeL, renameL, topL, upgradeL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
