/*
 * Binds the nav_header_main layout to typed fields so callers reach its three text views, four
 * switches, five images and toolbar without repeated lookups. Either inflate overload builds the
 * view tree and passes its root to bind, which looks up each required child by id and throws if
 * any is absent. getRoot then returns that same LinearLayout. Fields are final and set once in the
 * private constructor, so a binding object always refers to one inflated tree.
 */
package com.belbefen.isdlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbefen.isdlink.R;

public final class NavHeaderMainBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the passed view to LinearLayout, so a root of another
   * type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appVerTextView;

  @NonNull
  public final Switch beepSwitch;

  @NonNull
  public final TextView feedbackTV;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image6;

  @NonNull
  public final RelativeLayout navToolbar;

  @NonNull
  public final Switch offlineSwitch;

  @NonNull
  public final TextView privacyTextView;

  @NonNull
  public final Switch shockSwitch;

  @NonNull
  public final Switch sortSwitch;

  /**
   * Private, so instances come only from bind, which calls this after every lookup has succeeded;
   * no field can hold null.
   */
  private NavHeaderMainBinding(@NonNull LinearLayout rootView, @NonNull TextView appVerTextView,
      @NonNull Switch beepSwitch, @NonNull TextView feedbackTV, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4,
      @NonNull ImageView image6, @NonNull RelativeLayout navToolbar, @NonNull Switch offlineSwitch,
      @NonNull TextView privacyTextView, @NonNull Switch shockSwitch, @NonNull Switch sortSwitch) {
    this.rootView = rootView;
    this.appVerTextView = appVerTextView;
    this.beepSwitch = beepSwitch;
    this.feedbackTV = feedbackTV;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image6 = image6;
    this.navToolbar = navToolbar;
    this.offlineSwitch = offlineSwitch;
    this.privacyTextView = privacyTextView;
    this.shockSwitch = shockSwitch;
    this.sortSwitch = sortSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand, so the returned root is
    // the layout's own view rather than the parent; attachToParent true with a null parent fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a null result breaks out with id naming
    // the first absent view, which the code after the block turns into a resource name for the
    // error.
    missingId: {
      id = R.id.app_ver_text_view;
      TextView appVerTextView = ViewBindings.findChildViewById(rootView, id);
      if (appVerTextView == null) {
        break missingId;
      }

      id = R.id.beep_switch;
      Switch beepSwitch = ViewBindings.findChildViewById(rootView, id);
      if (beepSwitch == null) {
        break missingId;
      }

      id = R.id.feedbackTV;
      TextView feedbackTV = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTV == null) {
        break missingId;
      }

      id = R.id.image_1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image_2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image_3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image_4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image_6;
      ImageView image6 = ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      id = R.id.nav_toolbar;
      RelativeLayout navToolbar = ViewBindings.findChildViewById(rootView, id);
      if (navToolbar == null) {
        break missingId;
      }

      id = R.id.offline_switch;
      Switch offlineSwitch = ViewBindings.findChildViewById(rootView, id);
      if (offlineSwitch == null) {
        break missingId;
      }

      id = R.id.privacy_text_view;
      TextView privacyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyTextView == null) {
        break missingId;
      }

      id = R.id.shock_switch;
      Switch shockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (shockSwitch == null) {
        break missingId;
      }

      id = R.id.sort_switch;
      Switch sortSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sortSwitch == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view.
      return new NavHeaderMainBinding((LinearLayout) rootView, appVerTextView, beepSwitch,
          feedbackTV, image1, image2, image3, image4, image6, navToolbar, offlineSwitch,
          privacyTextView, shockSwitch, sortSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the layout lacked R.id.beep_switch, id still holds that value and the message
    // ends with its full resource name in the package:id/name form, here
    // com.belbefen.isdlink:id/beep_switch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
