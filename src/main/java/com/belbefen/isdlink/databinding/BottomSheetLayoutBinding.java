/*
 * Gives typed access to the bottom_sheet_layout views: a BannerView, a container ConstraintLayout,
 * a fake background view, a back image and a back layout. Unlike the other bindings, inflate
 * requires a parent, inflates straight into it and binds from the parent. getRoot therefore
 * returns that parent rather than a view of the layout itself. bind throws, naming the first
 * missing child, if any of the five lookups fails.
 */
package com.belbefen.isdlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.universalview.viewpager.BannerView;

public final class BottomSheetLayoutBinding
  implements ViewBinding
{
  public final BannerView bannerView;
  public final ConstraintLayout container;
  public final View fakeBg;
  public final ImageView ivBack;
  public final LinearLayout llBack;
  private final View rootView;
  
  private BottomSheetLayoutBinding(View rootView, BannerView bannerView, ConstraintLayout container, View fakeBg, ImageView ivBack, LinearLayout llBack)
  {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.container = container;
    this.fakeBg = fakeBg;
    this.ivBack = ivBack;
    this.llBack = llBack;
  }
  
  @Override
  public View getRoot()
  {
    return this.rootView;
  }
  
  public static BottomSheetLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent)
  {
    // A null parent throws NullPointerException with the message "parent" before anything is
    // inflated.
    if (parent != null)
    {
      // With a non-null root, inflate attaches the layout to it, so the children are found by
      // searching from the parent.
      inflater.inflate(R.layout.bottom_sheet_layout, parent);
      return bind(parent);
    }
    throw new NullPointerException("parent");
  }
  
  public static BottomSheetLayoutBinding bind(View rootView)
  {
    // id tracks the child being looked up, so the exception message names the first missing one.
    // If iv_back is absent, the message reports R.id.iv_back.
    int id = R.id.banner_view;
    BannerView banner = (BannerView)ViewBindings.findChildViewById(rootView, R.id.banner_view);
    if (banner != null)
    {
      id = R.id.container;
      ConstraintLayout containerLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.container);
      if (containerLayout != null)
      {
        id = R.id.fake_bg;
        View fakeBgView = ViewBindings.findChildViewById(rootView, R.id.fake_bg);
        if (fakeBgView != null)
        {
          id = R.id.iv_back;
          ImageView backImage = (ImageView)ViewBindings.findChildViewById(rootView, R.id.iv_back);
          if (backImage != null)
          {
            id = R.id.ll_back;
            LinearLayout backLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.ll_back);
            if (backLayout != null) {
              // rootView is stored without a cast, so any View, including the parent passed to
              // inflate, is accepted as the root.
              return new BottomSheetLayoutBinding(rootView, banner, containerLayout, fakeBgView, backImage, backLayout);
            }
          }
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
