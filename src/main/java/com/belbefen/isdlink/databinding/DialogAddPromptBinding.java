/*
 * Holds direct references to the six named views of the dialog_add_prompt layout, whose root is a
 * ConstraintLayout. The views are an add text view, an inner ConstraintLayout, a cancel image,
 * hint and title text views, and a VideoView. inflate creates the tree from the layout resource
 * and passes its root to bind. bind finds each view by id in a fixed order and throws with the
 * resource name of the first one missing, so a partial binding is never returned.
 */
package com.belbefen.isdlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbefen.isdlink.R;

public final class DialogAddPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addTV;

  @NonNull
  public final ConstraintLayout cLayout;

  @NonNull
  public final ImageView cancelV;

  @NonNull
  public final TextView hintV;

  @NonNull
  public final TextView titleV;

  @NonNull
  public final VideoView videoView;

  private DialogAddPromptBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addTV,
      @NonNull ConstraintLayout cLayout, @NonNull ImageView cancelV, @NonNull TextView hintV,
      @NonNull TextView titleV, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.addTV = addTV;
    this.cLayout = cLayout;
    this.cancelV = cancelV;
    this.hintV = hintV;
    this.titleV = titleV;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed without attaching; attachment is done explicitly below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_add_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddPromptBinding bind(@NonNull View rootView) {
    int id;
    // After any break, id still holds the id that failed to resolve, because it is updated just
    // before each lookup.
    missingId: {
      id = R.id.addTV;
      TextView addTV = ViewBindings.findChildViewById(rootView, id);
      if (addTV == null) {
        break missingId;
      }

      id = R.id.cLayout;
      // cLayout is a nested ConstraintLayout found by id, separate from the root held in rootView.
      ConstraintLayout cLayout = ViewBindings.findChildViewById(rootView, id);
      if (cLayout == null) {
        break missingId;
      }

      id = R.id.cancelV;
      ImageView cancelV = ViewBindings.findChildViewById(rootView, id);
      if (cancelV == null) {
        break missingId;
      }

      id = R.id.hintV;
      TextView hintV = ViewBindings.findChildViewById(rootView, id);
      if (hintV == null) {
        break missingId;
      }

      id = R.id.titleV;
      TextView titleV = ViewBindings.findChildViewById(rootView, id);
      if (titleV == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogAddPromptBinding((ConstraintLayout) rootView, addTV, cLayout, cancelV, hintV,
          titleV, videoView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
