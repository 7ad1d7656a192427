/*
 * Inflates or wraps the layout_bottom_slide_panel layout, exposing its ConstraintLayout root, that
 * root again as panelRoot, and seven child views. These are two ImageViews, two RelativeLayouts, a
 * ZLoadingView, a RecyclerView and a Toolbar. Both inflate overloads end in bind, which checks
 * each child by id in a fixed order. bind stops at the first absent child with a
 * NullPointerException naming it, and otherwise passes all of them to the private constructor.
 */
package co.belbefen.isdlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.belbefen.isdlink.R;

import com.zyao89.view.zloading.ZLoadingView;

public final class LayoutBottomSlidePanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPanelClose;

  @NonNull
  public final ImageView btnPanelRefresh;

  @NonNull
  public final RelativeLayout contentPanel;

  @NonNull
  public final RelativeLayout hint;

  @NonNull
  public final ZLoadingView loadingView;

  /**
   * panelRoot is not found by id; bind casts the root into it, so it is the same instance as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout panelRoot;

  @NonNull
  public final RecyclerView rvScanDevices;

  @NonNull
  public final Toolbar scanToolbar;

  /**
   * Private, so instances come only from bind once every child has been found.
   */
  private LayoutBottomSlidePanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnPanelClose, @NonNull ImageView btnPanelRefresh,
      @NonNull RelativeLayout contentPanel, @NonNull RelativeLayout hint,
      @NonNull ZLoadingView loadingView, @NonNull ConstraintLayout panelRoot,
      @NonNull RecyclerView rvScanDevices, @NonNull Toolbar scanToolbar) {
    this.rootView = rootView;
    this.btnPanelClose = btnPanelClose;
    this.btnPanelRefresh = btnPanelRefresh;
    this.contentPanel = contentPanel;
    this.hint = hint;
    this.loadingView = loadingView;
    this.panelRoot = panelRoot;
    this.rvScanDevices = rvScanDevices;
    this.scanToolbar = scanToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSlidePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSlidePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params. Attaching is left to the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bottom_slide_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSlidePanelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_panel_close;
      ImageView btnPanelClose = ViewBindings.findChildViewById(rootView, id);
      if (btnPanelClose == null) {
        break missingId;
      }

      id = R.id.btn_panel_refresh;
      ImageView btnPanelRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnPanelRefresh == null) {
        break missingId;
      }

      id = R.id.content_panel;
      RelativeLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.hint;
      RelativeLayout hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // DialogToastBinding looks up the same R.id.loading_view. Each binding searches only under
      // its own root, so the two lookups do not interfere.
      id = R.id.loading_view;
      ZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast sits between lookups. A wrong root type shows up as ClassCastException only if
      // the five earlier children were all found; a missing earlier child is reported first.
      ConstraintLayout panelRoot = (ConstraintLayout) rootView;

      id = R.id.rv_scan_devices;
      RecyclerView rvScanDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvScanDevices == null) {
        break missingId;
      }

      id = R.id.scan_toolbar;
      Toolbar scanToolbar = ViewBindings.findChildViewById(rootView, id);
      if (scanToolbar == null) {
        break missingId;
      }

      return new LayoutBottomSlidePanelBinding((ConstraintLayout) rootView, btnPanelClose,
          btnPanelRefresh, contentPanel, hint, loadingView, panelRoot, rvScanDevices, scanToolbar);
    }
    // With btn_panel_close present and btn_panel_refresh absent, id is R.id.btn_panel_refresh
    // here, and the exception text carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
