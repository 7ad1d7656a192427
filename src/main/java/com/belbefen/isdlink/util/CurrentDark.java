/*
 * Reports whether the app should currently look dark, from a night-mode value stored in
 * SharedPreferences under night_mode_state_sp, falling back to the system UI mode when that value
 * means follow the system.
 */
package com.belbefen.isdlink.util;

import static androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
import static androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO;
import static androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES;

import android.content.Context;
import android.content.res.Configuration;

public class CurrentDark {

    public static boolean getCurrent(Context context){
        int nightModel = getNightModel(context);
        if (nightModel == MODE_NIGHT_FOLLOW_SYSTEM) {
            boolean isNightMode = (context.getResources().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
            return isNightMode;
        } else if (nightModel == MODE_NIGHT_YES) {
            return true;
        } else if (nightModel == MODE_NIGHT_NO) {
            return false;
        }else{
            // Any other stored value counts as light.
            return false;
        }
    }

    private static int getNightModel(Context context){
        // An absent key yields follow-system, so a fresh install tracks the device setting.
        return context.getSharedPreferences("night_mode_state_sp", Context.MODE_PRIVATE).getInt("night_mode_state_sp", MODE_NIGHT_FOLLOW_SYSTEM);
    }
}
