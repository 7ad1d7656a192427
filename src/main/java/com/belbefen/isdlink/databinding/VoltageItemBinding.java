/*
 * Binds the voltage_item layout, a LinearLayout holding two text views reached through IRTv and
 * voltageTv. inflate builds the tree and hands it to bind, which requires both views and throws a
 * NullPointerException naming the first one absent.
 */
package com.belbefen.isdlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbefen.isdlink.R;

public final class VoltageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView IRTv;

  @NonNull
  public final TextView voltageTv;

  private VoltageItemBinding(@NonNull LinearLayout rootView, @NonNull TextView IRTv,
      @NonNull TextView voltageTv) {
    this.rootView = rootView;
    this.IRTv = IRTv;
    this.voltageTv = voltageTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoltageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoltageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens separately when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.voltage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoltageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found; for
    // example, R.id.voltage_tv when only the IR text view exists.
    missingId: {
      id = R.id.IR_tv;
      TextView IRTv = ViewBindings.findChildViewById(rootView, id);
      if (IRTv == null) {
        break missingId;
      }

      id = R.id.voltage_tv;
      TextView voltageTv = ViewBindings.findChildViewById(rootView, id);
      if (voltageTv == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new VoltageItemBinding((LinearLayout) rootView, IRTv, voltageTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
