// Stand-in for the StatusBarUtil library (not served by any reachable registry): colours the status bar.
package com.jaeger.library;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import androidx.drawerlayout.widget.DrawerLayout;

public class StatusBarUtil {

    private StatusBarUtil() {
    }

    /**
     * Gives the status bar this opaque colour; the content stays below the bar.
     */
    public static void setColorNoTranslucent(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * As setColorNoTranslucent, for a screen whose root is a DrawerLayout: the drawer paints the
     * same colour behind the bar when it lays its content out under it.
     */
    public static void setColorNoTranslucentForDrawerLayout(Activity activity, DrawerLayout drawerLayout, int color) {
        setColorNoTranslucent(activity, color);
        drawerLayout.setStatusBarBackgroundColor(color);
    }
}
