/*
 * Gives typed access to the banner_view layout: a LinearLayout root with a back image, a back
 * layout, a BannerView and a top line view. inflate creates the layout and hands it to bind. bind
 * needs all four children and throws, naming the first one missing, if any lookup fails.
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
import com.belbefen.isdlink.universalview.viewpager.BannerView;

public final class BannerViewBinding
  implements ViewBinding
{
  public final ImageView bannerBack;
  public final LinearLayout bannerBackLayout;
  public final BannerView bannerView;
  private final LinearLayout rootView;
  public final View topLine;
  
  private BannerViewBinding(LinearLayout rootView, ImageView bannerBack, LinearLayout bannerBackLayout, BannerView bannerView, View topLine)
  {
    this.rootView = rootView;
    this.bannerBack = bannerBack;
    this.bannerBackLayout = bannerBackLayout;
    this.bannerView = bannerView;
    this.topLine = topLine;
  }
  
  @Override
  public LinearLayout getRoot()
  {
    return this.rootView;
  }
  
  public static BannerViewBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  public static BannerViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    // attachToRoot is false so the parent only supplies layout params. The view is added by hand
    // when attachToParent is true, which needs a non-null parent.
    View view = inflater.inflate(R.layout.banner_view, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
  
  public static BannerViewBinding bind(View rootView)
  {
    // id is updated before each lookup, so after a failed lookup it still names that child. If
    // banner_view is absent, the exception reports R.id.banner_view.
    int id = R.id.banner_back;
    ImageView backImage = (ImageView)ViewBindings.findChildViewById(rootView, R.id.banner_back);
    if (backImage != null)
    {
      id = R.id.banner_back_layout;
      LinearLayout backLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.banner_back_layout);
      if (backLayout != null)
      {
        id = R.id.banner_view;
        BannerView banner = (BannerView)ViewBindings.findChildViewById(rootView, R.id.banner_view);
        if (banner != null)
        {
          id = R.id.top_line;
          View topLineView = ViewBindings.findChildViewById(rootView, R.id.top_line);
          if (topLineView != null) {
            // The root must be a LinearLayout or the cast throws ClassCastException. The top line
            // is kept as a plain View, so any view type is accepted there.
            return new BannerViewBinding((LinearLayout)rootView, backImage, backLayout, banner, topLineView);
          }
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
