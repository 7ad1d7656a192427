/*
 * Gives typed access to the launcher layout's root RelativeLayout and its three ImageViews. Both
 * inflate overloads inflate R.layout.activity_launcher and then hand the root to bind. bind looks
 * up each required child by id, in a fixed order, and builds the binding only if all three are
 * found. Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.belbefen.isdlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbefen.isdlink.R;

public final class ActivityLauncherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView logoHide;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final ImageView logoImageView1;

  private ActivityLauncherBinding(@NonNull RelativeLayout rootView, @NonNull ImageView logoHide,
      @NonNull ImageView logoImageView, @NonNull ImageView logoImageView1) {
    this.rootView = rootView;
    this.logoHide = logoHide;
    this.logoImageView = logoImageView;
    this.logoImageView1 = logoImageView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must place getRoot() into a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attachment happens only through addView below, so
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. A break therefore leaves id holding the
    // first missing view's id, and later views are not checked.
    missingId: {
      id = R.id.logo_hide;
      ImageView logoHide = ViewBindings.findChildViewById(rootView, id);
      if (logoHide == null) {
        break missingId;
      }

      id = R.id.logo_image_view;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.logo_image_view_1;
      ImageView logoImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityLauncherBinding((RelativeLayout) rootView, logoHide, logoImageView,
          logoImageView1);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
