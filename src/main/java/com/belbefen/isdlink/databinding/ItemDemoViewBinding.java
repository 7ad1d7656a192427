/*
 * Gives typed access to the root LinearLayout of the item_demo_view layout and its children img,
 * line, title and value. Both inflate overloads inflate that layout and pass the root to bind,
 * which resolves every child by id and either returns a binding holding all four or throws
 * NullPointerException; the fields are final, so one instance stays tied to one view tree.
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

public final class ItemDemoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  /**
   * Private, so instances come only from bind after every child was found.
   */
  private ItemDemoViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull View line, @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.img = img;
    this.line = line;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDemoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false leave the root unattached, with no layout parameters taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDemoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below, and true with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.item_demo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDemoViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks to the error path with id still holding the missing view's id.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ItemDemoViewBinding((LinearLayout) rootView, img, line, title, value);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
