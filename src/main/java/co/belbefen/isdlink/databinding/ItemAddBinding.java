/*
 * Inflates or wraps the item_add layout, whose root is a CardView, and exposes three ImageViews
 * and two TextViews inside it. Both inflate overloads build the view tree and pass it to bind.
 * bind searches for each child by id in a fixed order and stops at the first one that is absent.
 * It builds the binding through the private constructor only when all five are present.
 */
package co.belbefen.isdlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.belbefen.isdlink.R;

public final class ItemAddBinding implements ViewBinding {
  /**
   * Root of the inflated item; getRoot returns this same CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView icAddScan;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView scanDeviceImg;

  @NonNull
  public final TextView scanDeviceName;

  @NonNull
  public final TextView scanUserName;

  private ItemAddBinding(@NonNull CardView rootView, @NonNull ImageView icAddScan,
      @NonNull ImageView imageView10, @NonNull ImageView scanDeviceImg,
      @NonNull TextView scanDeviceName, @NonNull TextView scanUserName) {
    this.rootView = rootView;
    this.icAddScan = icAddScan;
    this.imageView10 = imageView10;
    this.scanDeviceImg = scanDeviceImg;
    this.scanDeviceName = scanDeviceName;
    this.scanUserName = scanUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; the addView below does it instead, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The checks run in this order, so only the earliest absent child is reported. If
      // ic_add_scan and scan_user_name are both absent, the error names ic_add_scan.
      id = R.id.ic_add_scan;
      ImageView icAddScan = ViewBindings.findChildViewById(rootView, id);
      if (icAddScan == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.scan_device_img;
      ImageView scanDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (scanDeviceImg == null) {
        break missingId;
      }

      id = R.id.scan_device_name;
      TextView scanDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (scanDeviceName == null) {
        break missingId;
      }

      id = R.id.scan_user_name;
      TextView scanUserName = ViewBindings.findChildViewById(rootView, id);
      if (scanUserName == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a CardView, or it throws ClassCastException.
      return new ItemAddBinding((CardView) rootView, icAddScan, imageView10, scanDeviceImg,
          scanDeviceName, scanUserName);
    }
    // Builds the error text from the id held at the break, using the resource's full name form
    // instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
