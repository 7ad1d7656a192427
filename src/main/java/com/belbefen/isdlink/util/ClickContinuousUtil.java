/*
 * Detects a burst of taps: after init, each bool call records one tap and reports whether the last
 * counts taps fell within millis.
 */
package com.belbefen.isdlink.util;

import android.os.SystemClock;

public class ClickContinuousUtil {
    private long DURATION;
    private long[] mHits;
    private int COUNTS = 0;

    public void init(int counts,long millis){
        COUNTS = counts;
        mHits = new long[counts];
        DURATION = millis;
    }

    public boolean bool(){

        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        if (mHits[0] >= (SystemClock.uptimeMillis() - DURATION)){
            // Clearing the window means a new burst needs a full set of fresh taps.
            mHits = new long[COUNTS];
            return true;
        }
        return false;
    }
}
