/*
 * Colors a ProgressView by percentage band and then sets its percent. Values of 90 or more use
 * pb40_progress_green1, 75 to 89 use pb40_progress_green, 21 to 74 use pb40_progress_orange, and
 * the rest use pb40_progress_red. The background, track and two transparent slots are the same in
 * every band.
 */
package com.belbefen.isdlink.device.util;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.universalview.ProgressView;

public class PublicUIHandling {
    public static void setProgress(ProgressView mProgress,int mPercentage) {
        if (mPercentage >= 90) {
            mProgress.setColors(R.color.pb50dw_progress_bg,
                    R.color.transparent,
                    R.color.transparent,
                    R.color.pb40_progress_green1,
                    R.color.pb50dw_progress_track);
        } else if (mPercentage >= 75) {
            mProgress.setColors(R.color.pb50dw_progress_bg,
                    R.color.transparent,
                    R.color.transparent,
                    R.color.pb40_progress_green,
                    R.color.pb50dw_progress_track);
        } else if (mPercentage > 20) {
            mProgress.setColors(R.color.pb50dw_progress_bg,
                    R.color.transparent,
                    R.color.transparent,
                    R.color.pb40_progress_orange,
                    R.color.pb50dw_progress_track);
        } else {
            // Reached for 20 or less, because the orange test is strictly greater than 20;
            // negative values also land here.
            mProgress.setColors(R.color.pb50dw_progress_bg,
                    R.color.transparent,
                    R.color.transparent,
                    R.color.pb40_progress_red,
                    R.color.pb50dw_progress_track);
        }
        mProgress.setPercent(mPercentage);
    }
}
