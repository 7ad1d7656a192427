/*
 * Wraps the banner_item layout, a LinearLayout root whose only required child is the banner_iv
 * image view. inflate creates the view and bind checks that the child exists.
 */
package com.belbefen.isdlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbefen.isdlink.R;

public final class BannerItemBinding
  implements ViewBinding
{
  public final ImageView bannerIv;
  private final LinearLayout rootView;
  
  private BannerItemBinding(LinearLayout rootView, ImageView bannerIv)
  {
    this.rootView = rootView;
    this.bannerIv = bannerIv;
  }
  
  @Override
  public LinearLayout getRoot()
  {
    return this.rootView;
  }
  
  public static BannerItemBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  public static BannerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    // Inflated without attaching so the parent's layout params apply. It is added only when
    // attachToParent is true, and a null parent then throws.
    View view = inflater.inflate(R.layout.banner_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
  
  public static BannerItemBinding bind(View rootView)
  {
    ImageView bannerImage = (ImageView)ViewBindings.findChildViewById(rootView, R.id.banner_iv);
    // A missing banner_iv ends in a NullPointerException naming its resource, never in a binding
    // with a null field.
    if (bannerImage != null) {
      return new BannerItemBinding((LinearLayout)rootView, bannerImage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.banner_iv)));
  }
}
