/*
 * View binding for R.layout.dialog_upgrade: a LinearLayout root holding an image, an
 * UpgradeProgressView and a text view. inflate builds the tree without attaching it, attaches it
 * if asked, then calls bind. bind finds the three children by id and returns them together, or
 * throws naming the first one it could not find.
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
import com.belbefen.isdlink.universalview.UpgradeProgressView;

public final class DialogUpgradeBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView image;

  @NonNull public final UpgradeProgressView progressV;

  @NonNull public final TextView textV;

  private DialogUpgradeBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView image,
      @NonNull UpgradeProgressView progressV,
      @NonNull TextView textV) {
    this.rootView = rootView;
    this.image = image;
    this.progressV = progressV;
    this.textV = textV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value equal to the layout root, which bind
    // casts; with attachToParent set, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out of the block leaves the failing view's id
    // for the message.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progress_v;
      // The id is looked up as an UpgradeProgressView, so the layout element with this id must be
      // that class or a subclass.
      UpgradeProgressView progressV = ViewBindings.findChildViewById(rootView, id);
      if (progressV == null) {
        break missingId;
      }

      id = R.id.text_v;
      TextView textV = ViewBindings.findChildViewById(rootView, id);
      if (textV == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new DialogUpgradeBinding((LinearLayout) rootView, image, progressV, textV);
    }
    // The resource name in the message identifies the missing child by name and not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
