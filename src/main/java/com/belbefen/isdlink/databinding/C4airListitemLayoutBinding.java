/*
 * Holds direct references to the two text views of a list-item layout whose root is a
 * RelativeLayout. inflate builds the view tree from the c4air_listitem_layout resource and hands
 * its root to bind. bind looks up both children by id and throws with the missing view's resource
 * name if either is absent, so callers never get a partial binding.
 */
package com.belbefen.isdlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbefen.isdlink.R;

public final class C4airListitemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final TextView rightTv;

  private C4airListitemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView leftTv,
      @NonNull TextView rightTv) {
    this.rootView = rootView;
    this.leftTv = leftTv;
    this.rightTv = rightTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static C4airListitemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned tree is detached and must be added to a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static C4airListitemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, then adds the root explicitly;
    // a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.c4air_listitem_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static C4airListitemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup so that, after a break out of this block, it still names
    // the view that was not found.
    missingId: {
      id = R.id.left_tv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new C4airListitemLayoutBinding((RelativeLayout) rootView, leftTv, rightTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
