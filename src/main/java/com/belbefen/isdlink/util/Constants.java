/*
 * Holds app-wide shared values and helpers. Fonts, label tables and the error-string table are
 * built in static initializers from the application context when the class is first used, so that
 * context must already exist by then. The static methods turn raw integer readings into display
 * strings, compare firmware version strings, report whether Bluetooth and GPS are on, and apply
 * the night-mode setting.
 */
package com.belbefen.isdlink.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.os.Environment;

import androidx.appcompat.app.AppCompatDelegate;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.ble.BleMessage;
import co.belbefen.isdlink.main.MyApplication;
import co.belbefen.isdlink.util.MathUtil;

import java.io.File;
import java.util.Locale;

public class Constants {

    public static boolean debugBool = false;

    /**
     * Each font is read from assets once, at class load, and reused by all callers.
     */
    public static Typeface HarmonyOS_Bold = Typeface.createFromAsset(MyApplication.getContext().getAssets(), "fonts/HarmonyOS_Sans_Condensed_Bold.ttf");
    public static Typeface HarmonyOS_Light = Typeface.createFromAsset(MyApplication.getContext().getAssets(), "fonts/HarmonyOS_Sans_Condensed_Light.ttf");
    public static Typeface HarmonyOS_Medium = Typeface.createFromAsset(MyApplication.getContext().getAssets(), "fonts/HarmonyOS_Sans_Condensed_Medium.ttf");
    public static Typeface HarmonyOS_Regular = Typeface.createFromAsset(MyApplication.getContext().getAssets(), "fonts/HarmonyOS_Sans_Condensed_Regular.ttf");
    public static Typeface Ubuntu_Regular = Typeface.createFromAsset(MyApplication.getContext().getAssets(), "fonts/Ubuntu-C.ttf");
    public static Typeface Ubuntu_Light = Typeface.createFromAsset(MyApplication.getContext().getAssets(), "fonts/Ubuntu-L.ttf");
    public static Typeface OPPPSans_Middle = Typeface.createFromAsset(MyApplication.getContext().getAssets(), "fonts/OPPOSans-M.ttf");

    public static BleMessage kBleMessage = BleMessage.getInstance();

    /**
     * Indexed by a charging-protocol code: index 0 gives an empty label, and indices 1 and 7 give
     * the same localized quick-charge string.
     */
    public static String[] chargingProtocol = {
            "",
            MyApplication.sContext.getString(R.string.quick_charge40),
            "QC2.0",
            "QC3.0", "PD2.0",
            "PD3.0",
            "PD",
            MyApplication.sContext.getString(R.string.quick_charge40)};

    /**
     * Indexed by a battery-chemistry code from 0 to 6; 0 is LiHv.
     */
    public static String[] chemistrys = {
            "LiHv",
            "LiPo",
            "LiIon",
            "LiFe",
            "PbAc",
            "NiMH",
            "ULiHv",
    };

    public static File DirectoryDownloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

    public static String getStorePath(){
        return MyApplication.sContext.getFilesDir().getAbsolutePath();
    }

    /**
     * Uses the first locale of the current configuration; for English in the United States it
     * returns "en-US", and a locale without a country ends in a bare hyphen.
     */
    public static String getLanguage(){
        Locale language = MyApplication.sContext.getResources().getConfiguration().getLocales().get(0);
        return language.getLanguage() + "-" + language.getCountry();
    }

    /**
     * Returns true when remote counts as an update for local. Both are dot-separated integers with
     * at least two parts; different part counts return false, and a non-numeric part throws
     * NumberFormatException. If remote's major is higher, local's major is 255, or majors match
     * but remote's minor is higher, the else branch returns true. Otherwise the loop walks the
     * parts: a higher local part stops with false, and a lower one after equal earlier parts gives
     * true. Examples: "1.2.3" vs "1.2.4" is true, "1.3.0" vs "1.2.9" is false, and equal versions
     * are false.
     */
    public static boolean getVersionBool(String local,String remote) {
        String[] localArray = local.split("\\.");
        String[] remoteArray = remote.split("\\.");
        boolean bool = false;
        if (localArray.length == remoteArray.length) {
            if (Integer.parseInt(localArray[0]) >= Integer.parseInt(remoteArray[0]) && Integer.parseInt(localArray[0]) != 255
                    && ((Integer.parseInt(localArray[1]) >= Integer.parseInt(remoteArray[1])) || (Integer.parseInt(localArray[0]) > Integer.parseInt(remoteArray[0])))) {
                for (int i = 0; i < localArray.length; i++) {
                    if (Integer.parseInt(localArray[i]) > Integer.parseInt(remoteArray[i])) {
                        break;
                    }
                    if (Integer.parseInt(localArray[i]) < Integer.parseInt(remoteArray[i])) {
                        // Reaching index i means every earlier part was equal, so this check holds
                        // for any i above 0.
                        if (i > 0 && (Integer.parseInt(localArray[i - 1])) == (Integer.parseInt(remoteArray[i - 1]))) {
                            bool = true;
                            break;
                        }
                        if (i == 0) {
                            bool = true;
                            break;
                        }
                        bool = false;
                        break;
                    }
                }
            } else {
                //远程版本号更高或者本地是255（尚未固定版本）
                bool = true;
            }
        }
        return bool;
    }

    /**
     * 检测蓝牙是否打开
     */
    public static boolean isBluetoothEnabled() {
        BluetoothManager bluetoothManager = (BluetoothManager) MyApplication.getContext()
                .getSystemService(Context.BLUETOOTH_SERVICE);
        // getAdapter returns null on hardware without Bluetooth, which is reported as off.
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();

        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    /**
     * 检测位置服务是否打开
     */
    public static boolean isGpsOpen() {
        LocationManager locationManager
                = (LocationManager) MyApplication.getContext().getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked; network location being on does not count.
        boolean isGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return isGps;
    }

    /**
     * 主题切换
     */
    public static class ThemeHelper {

        public static final String DEFAULT_MODE = "default";//跟随系统
        public static final String LIGHT_MODE = "light";//白天模式
        public static final String DARK_MODE = "dark";//夜间模式

        /**
         * 应用主题
         * @param themeMode
         */
        public static void applyTheme(String themeMode) {
            // Any value other than light or dark, including default, follows the system; a null
            // mode throws NullPointerException from the string switch.
            switch (themeMode) {
                case LIGHT_MODE:
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    break;
                case DARK_MODE:
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    break;
                default:
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                    break;
            }
        }
    }

    /**
     * 充电协议 字符
     */
    public static String getVoltagePower(int voltage, int industry) {
        // Rounds each value half up from thousandths to whole units, ignoring sign: 5000 and 18000
        // give "5V / 18W", while a second value under 500 rounds to 0 and only the voltage is
        // shown.
        if ((Math.abs(industry) + 500) / 1000 == 0) {
            return ((Math.abs(voltage) + 500) / 1000) + "V";
        } else {
            return ((Math.abs(voltage) + 500) / 1000) + "V" + " / " + ((Math.abs(industry) + 500) / 1000) + "W";
        }
    }

    /**
     * 充电协议 字符
     */
    public static String getVoltageCurrent(int voltage, int current) {
        // Same rounding as getVoltagePower, always showing both parts: 9000 and 1500 give "9V /
        // 2A".
        return ((Math.abs(voltage) + 500) / 1000) + "V" + " / " + ((Math.abs(current) + 500) / 1000) + "A";
    }

    public static String getVoltageCurrentPower(int voltage, int current, int power) {
        return ((Math.abs(voltage) + 500) / 1000) + "V" + " / " + ((Math.abs(current) + 500) / 1000) + "A" + " / " + ((Math.abs(power) + 500) / 1000) + "W";
    }

    public static int getPower(int power) {
        // Rounds to whole units half up after dropping the sign: 1499 gives 1, 1500 gives 2.
        return ((Math.abs(power) + 500) / 1000);
    }

    public static String getVoltageW(int currentvoltage) {
        // Unlike the rounding helpers, keeps the sign and divides as a double before formatting
        // with MathUtil's pattern.
        return MathUtil.accuracy1.format(currentvoltage / 1000.0) + "V";
    }

    public static String getVoltageT(int currentvoltage) {
        return MathUtil.accuracy2.format(currentvoltage / 1000.0) + "V";
    }

    public static String getCurrent(int mCurrent) {
        return MathUtil.accuracy1.format(mCurrent / 1000.0) + "A";
    }

    public static String getIR(int resistance) {
        // The input is in tenths of a milliohm: 125 is divided to 12.5 before formatting.
        return MathUtil.accuracy1.format((resistance / 10.0)) + "mΩ";
    }

    public static String getTime(int resistance) {
        // Treats the argument as seconds and formats hours:minutes:seconds; hours do not wrap, so
        // 3725 gives "01:02:05" and 90000 gives "25:00:00".
        String s = String.format(Locale.getDefault(),"%02d", (resistance / 3600)) +
                ":" + String.format(Locale.getDefault(),"%02d", resistance % 3600 / 60) +
                ":" + String.format(Locale.getDefault(),"%02d", resistance % 60);
        return s;
    }

    /**
     * Indexed by error code 0 to 15 in table order; some strings repeat at several indices
     * (ErrorCode14 at 4 and 13, ErrorCode15 at 14 and 15), so position, not resource name, decides
     * which text a code shows.
     */
    public static String[] c4Error = new String[]{MyApplication.getContext().getString(R.string.ErrorCode1),
            MyApplication.getContext().getString(R.string.ErrorCode2),
            MyApplication.getContext().getString(R.string.ErrorCode3),
            MyApplication.getContext().getString(R.string.ErrorCode4),
            MyApplication.getContext().getString(R.string.ErrorCode14),
            MyApplication.getContext().getString(R.string.ErrorCode6),
            MyApplication.getContext().getString(R.string.ErrorCode7),
            MyApplication.getContext().getString(R.string.ErrorCode8),
            MyApplication.getContext().getString(R.string.ErrorCode9),
            MyApplication.getContext().getString(R.string.ErrorCode10),
            MyApplication.getContext().getString(R.string.ErrorCode11),
            MyApplication.getContext().getString(R.string.ErrorCode12),
            MyApplication.getContext().getString(R.string.ErrorCode13),
            MyApplication.getContext().getString(R.string.ErrorCode14),
            MyApplication.getContext().getString(R.string.ErrorCode15),
            MyApplication.getContext().getString(R.string.ErrorCode15)
    };
}
