/*
 * View binding for the R.layout.dialog_debug layout, whose root must be a LinearLayout. Both
 * inflate overloads inflate that layout and pass the root to bind, which looks up the three child
 * views by id. It either returns a binding that holds direct references to those views or throws
 * if any of them is absent.
 */
package com.belbefen.isdlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbefen.isdlink.R;

/**
 * Holds no state beyond the view references it is given, so one instance stays tied to a single
 * inflated view tree.
 */
public final class DialogDebugBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView buttonTextView;

  @NonNull public final EditText editText;

  @NonNull public final TextView textView2;

  private DialogDebugBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView buttonTextView,
      @NonNull EditText editText,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.buttonTextView = buttonTextView;
    this.editText = editText;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDebugBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so that the call returns the layout's own
    // root and not the parent, which bind needs; attaching is then done by hand, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDebugBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves the id
    // of the first missing view for the error message below.
    missingId: {
      id = R.id.button_text_view;
      TextView buttonTextView = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextView == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Any root view that is not a LinearLayout fails this cast with a ClassCastException.
      return new DialogDebugBinding((LinearLayout) rootView, buttonTextView, editText, textView2);
    }
    // getResourceName turns the numeric id into its full resource name, which makes the exception
    // text readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
