/*
 * Wraps the views of the widget_layout resource so callers reach eleven child views through final
 * fields instead of looking each one up. A caller either inflates the layout through one of the
 * inflate overloads, which end in bind, or passes an already inflated root straight to bind. bind
 * resolves each required child by ID and builds the object through the private constructor. If a
 * child is missing, no binding is returned and a NullPointerException names the missing resource.
 */
package com.belbefen.isdlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbefen.isdlink.R;

public final class WidgetLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the given view to RelativeLayout,
   * so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout appwidgetDevice11;

  @NonNull
  public final LinearLayout appwidgetDevice21;

  @NonNull
  public final TextView appwidgetDeviceName11;

  @NonNull
  public final TextView appwidgetDeviceName21;

  @NonNull
  public final TextView appwidgetDeviceNo1;

  @NonNull
  public final ImageView appwidgetImage11;

  @NonNull
  public final ImageView appwidgetImage1Ic1;

  @NonNull
  public final ImageView appwidgetImage21;

  @NonNull
  public final ImageView appwidgetImage2Ic1;

  @NonNull
  public final TextView appwidgetUserName11;

  @NonNull
  public final TextView appwidgetUserName21;

  /**
   * Private, so an instance can only come from bind, which passes in views it has already checked
   * to be non-null.
   */
  private WidgetLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout appwidgetDevice11, @NonNull LinearLayout appwidgetDevice21,
      @NonNull TextView appwidgetDeviceName11, @NonNull TextView appwidgetDeviceName21,
      @NonNull TextView appwidgetDeviceNo1, @NonNull ImageView appwidgetImage11,
      @NonNull ImageView appwidgetImage1Ic1, @NonNull ImageView appwidgetImage21,
      @NonNull ImageView appwidgetImage2Ic1, @NonNull TextView appwidgetUserName11,
      @NonNull TextView appwidgetUserName21) {
    this.rootView = rootView;
    this.appwidgetDevice11 = appwidgetDevice11;
    this.appwidgetDevice21 = appwidgetDevice21;
    this.appwidgetDeviceName11 = appwidgetDeviceName11;
    this.appwidgetDeviceName21 = appwidgetDeviceName21;
    this.appwidgetDeviceNo1 = appwidgetDeviceNo1;
    this.appwidgetImage11 = appwidgetImage11;
    this.appwidgetImage1Ic1 = appwidgetImage1Ic1;
    this.appwidgetImage21 = appwidgetImage21;
    this.appwidgetImage2Ic1 = appwidgetImage2Ic1;
    this.appwidgetUserName11 = appwidgetUserName11;
    this.appwidgetUserName21 = appwidgetUserName21;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, so the
    // root's layout attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root by hand afterwards, so the layout
    // itself is what gets bound rather than the parent. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // A lookup that returns null breaks out of this block, which skips the constructor and falls
    // through to the exception below. Lookups stop at the first missing view, so only that one is
    // reported.
    missingId: {
      id = R.id.appwidget_device1_1;
      LinearLayout appwidgetDevice11 = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetDevice11 == null) {
        break missingId;
      }

      id = R.id.appwidget_device2_1;
      LinearLayout appwidgetDevice21 = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetDevice21 == null) {
        break missingId;
      }

      id = R.id.appwidget_deviceName1_1;
      TextView appwidgetDeviceName11 = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetDeviceName11 == null) {
        break missingId;
      }

      id = R.id.appwidget_deviceName2_1;
      TextView appwidgetDeviceName21 = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetDeviceName21 == null) {
        break missingId;
      }

      id = R.id.appwidget_device_no_1;
      TextView appwidgetDeviceNo1 = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetDeviceNo1 == null) {
        break missingId;
      }

      id = R.id.appwidget_image1_1;
      ImageView appwidgetImage11 = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetImage11 == null) {
        break missingId;
      }

      id = R.id.appwidget_image1_ic_1;
      ImageView appwidgetImage1Ic1 = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetImage1Ic1 == null) {
        break missingId;
      }

      id = R.id.appwidget_image2_1;
      ImageView appwidgetImage21 = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetImage21 == null) {
        break missingId;
      }

      id = R.id.appwidget_image2_ic_1;
      ImageView appwidgetImage2Ic1 = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetImage2Ic1 == null) {
        break missingId;
      }

      id = R.id.appwidget_userName1_1;
      TextView appwidgetUserName11 = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetUserName11 == null) {
        break missingId;
      }

      id = R.id.appwidget_userName2_1;
      TextView appwidgetUserName21 = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetUserName21 == null) {
        break missingId;
      }

      return new WidgetLayoutBinding((RelativeLayout) rootView, appwidgetDevice11,
          appwidgetDevice21, appwidgetDeviceName11, appwidgetDeviceName21, appwidgetDeviceNo1,
          appwidgetImage11, appwidgetImage1Ic1, appwidgetImage21, appwidgetImage2Ic1,
          appwidgetUserName11, appwidgetUserName21);
    }
    // Turns the numeric ID into its resource name for the message. For example, a missing
    // appwidget_image2_1 is reported by its package-qualified name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
