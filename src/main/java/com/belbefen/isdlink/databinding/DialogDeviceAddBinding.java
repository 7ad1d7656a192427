/*
 * View binding for R.layout.dialog_device_add, a LinearLayout root with a button text, an image
 * and title and time texts. inflate creates the view tree and hands its root to bind. bind
 * resolves the four children by id in a fixed order and fails on the first one it cannot find.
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

public final class DialogDeviceAddBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView buttonTextView;

  @NonNull public final ImageView imageView;

  @NonNull public final TextView timeTextView;

  @NonNull public final TextView titleTextView;

  private DialogDeviceAddBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView buttonTextView,
      @NonNull ImageView imageView,
      @NonNull TextView timeTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.buttonTextView = buttonTextView;
    this.imageView = imageView;
    this.timeTextView = timeTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceAddBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned View equal to the layout root; when attachToParent is
    // true the root is added to parent afterwards, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.dialog_device_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceAddBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order of the fields below, and id is overwritten just before each
    // one, so after a break it names exactly the child that was not found.
    missingId: {
      id = R.id.button_text_view;
      TextView buttonTextView = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.time_text_view;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind only accepts the top view of this layout, not
      // some other container holding these ids.
      return new DialogDeviceAddBinding((LinearLayout) rootView, buttonTextView, imageView,
          timeTextView, titleTextView);
    }
    // The numeric id is converted to its resource name so the NullPointerException says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
