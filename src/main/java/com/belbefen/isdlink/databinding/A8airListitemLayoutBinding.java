/*
 * View binding for a list item whose root RelativeLayout is also exposed as itemAll, with a left
 * and a right TextView inside it. inflate creates the layout and passes it to bind. bind looks up
 * the two text views by id and throws a NullPointerException naming the first id it cannot find.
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

public final class A8airListitemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemAll;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final TextView rightTv;

  private A8airListitemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemAll, @NonNull TextView leftTv, @NonNull TextView rightTv) {
    this.rootView = rootView;
    this.itemAll = itemAll;
    this.leftTv = leftTv;
    this.rightTv = rightTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static A8airListitemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static A8airListitemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the root is added by hand when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.a8air_listitem_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static A8airListitemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    RelativeLayout itemAll = (RelativeLayout) rootView;

    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed, and the
    // code after the block turns that id into the exception message.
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

      return new A8airListitemLayoutBinding((RelativeLayout) rootView, itemAll, leftTv, rightTv);
    }
    // Resolves the numeric id to its resource name so the message reads as a layout id rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
