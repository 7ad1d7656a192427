/*
 * Inflates or wraps the nav_header_main layout, exposing its LinearLayout root, that root again as
 * mainSet, and thirteen child views. These are four Switches, three TextViews, five ImageViews and
 * a RelativeLayout. Both inflate overloads hand the view tree to bind, which looks up each child
 * in a fixed order. bind builds the binding only when all thirteen are found. Otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package co.belbefen.isdlink.databinding;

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

import co.belbefen.isdlink.R;

/**
 * A view binding that holds the content in nav_header_main.xml.
 */
public final class NavHeaderMainBinding implements ViewBinding {
  /**
   * The object getRoot returns; mainSet holds this same instance.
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

  /**
   * Filled from the root by a cast in bind rather than by an id lookup, so it is always identical
   * to rootView.
   */
  @NonNull
  public final LinearLayout mainSet;

  @NonNull
  public final RelativeLayout navToolbar;

  @NonNull
  public final Switch offlineSwitch;

  @NonNull
  public final TextView privacyTextView;

  @NonNull
  public final Switch shockSwitch;

  @NonNull
  public final ImageView sideList1;

  @NonNull
  public final ImageView sideList2;

  @NonNull
  public final ImageView sideList3;

  @NonNull
  public final ImageView sideList4;

  @NonNull
  public final Switch sortSwitch;

  /**
   * Takes fifteen references, two of which are the same root, in field-name order. Only bind calls
   * it.
   */
  private NavHeaderMainBinding(@NonNull LinearLayout rootView, @NonNull TextView appVerTextView,
      @NonNull Switch beepSwitch, @NonNull TextView feedbackTV, @NonNull ImageView image1,
      @NonNull LinearLayout mainSet, @NonNull RelativeLayout navToolbar,
      @NonNull Switch offlineSwitch, @NonNull TextView privacyTextView,
      @NonNull Switch shockSwitch, @NonNull ImageView sideList1, @NonNull ImageView sideList2,
      @NonNull ImageView sideList3, @NonNull ImageView sideList4, @NonNull Switch sortSwitch) {
    this.rootView = rootView;
    this.appVerTextView = appVerTextView;
    this.beepSwitch = beepSwitch;
    this.feedbackTV = feedbackTV;
    this.image1 = image1;
    this.mainSet = mainSet;
    this.navToolbar = navToolbar;
    this.offlineSwitch = offlineSwitch;
    this.privacyTextView = privacyTextView;
    this.shockSwitch = shockSwitch;
    this.sideList1 = sideList1;
    this.sideList2 = sideList2;
    this.sideList3 = sideList3;
    this.sideList4 = sideList4;
    this.sortSwitch = sortSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the addView below does so when asked, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups follow field-name order. If privacy_text_view and sort_switch are both missing,
      // only privacy_text_view is reported.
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

      // The cast comes after the image_1 lookup. A root that is not a LinearLayout surfaces as
      // ClassCastException only if the first four children were found.
      LinearLayout mainSet = (LinearLayout) rootView;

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

      // Each of the four side_list ids is checked separately. A layout that has only three of them
      // still fails, naming whichever one is absent.
      id = R.id.side_list_1;
      ImageView sideList1 = ViewBindings.findChildViewById(rootView, id);
      if (sideList1 == null) {
        break missingId;
      }

      id = R.id.side_list_2;
      ImageView sideList2 = ViewBindings.findChildViewById(rootView, id);
      if (sideList2 == null) {
        break missingId;
      }

      id = R.id.side_list_3;
      ImageView sideList3 = ViewBindings.findChildViewById(rootView, id);
      if (sideList3 == null) {
        break missingId;
      }

      id = R.id.side_list_4;
      ImageView sideList4 = ViewBindings.findChildViewById(rootView, id);
      if (sideList4 == null) {
        break missingId;
      }

      id = R.id.sort_switch;
      Switch sortSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sortSwitch == null) {
        break missingId;
      }

      // The same cast already succeeded for mainSet, so it cannot fail at this point.
      return new NavHeaderMainBinding((LinearLayout) rootView, appVerTextView, beepSwitch,
          feedbackTV, image1, mainSet, navToolbar, offlineSwitch, privacyTextView, shockSwitch,
          sideList1, sideList2, sideList3, sideList4, sortSwitch);
    }
    // id still holds the value assigned just before the break, and its full resource name goes
    // into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
