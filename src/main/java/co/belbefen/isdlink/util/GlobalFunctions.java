/*
 * Static helpers used across the app. Device checks (GPS provider, Bluetooth adapter, locale,
 * private storage path) read from the application context that MyApplication holds. Little-endian
 * conversions turn integers into byte lists and byte arrays back into ints for packet fields.
 * Pixel sizes derived from dp are used for dialog width and rounded backgrounds, and an SVG cached
 * on disk by SvgImageDownloader can be loaded back. The class keeps no state apart from
 * networkRegion, which it never writes itself; since dp2px feeds both getDialogWidth and
 * setRoundCorners, changing its rounding shifts every size they produce.
 */
package co.belbefen.isdlink.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;

import co.belbefen.isdlink.main.MyApplication;
import co.belbefen.isdlink.net.SvgImageDownloader;

import com.belbefen.isdlink.util.otaupgrade.ble.FormatUtil;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GlobalFunctions {

    /**
     * Set once NetworkRegionDetector has answered; unknown until then, which every reader treats
     * as "not mainland China".
     */
    public static volatile NetworkRegion networkRegion = NetworkRegion.unknown;

    /**
     * Whole seconds since the Unix epoch; the integer division drops the remainder, so 1999 ms
     * gives 1.
     */
    public static long getCurrentSeconds()
    {
        return  System.currentTimeMillis()/1000;
    }

    public static boolean isGpsOpen()
    {
        // Asks only about the GPS provider, so network-based location being on still yields false.
        LocationManager locationManager = (LocationManager) MyApplication.getContext().getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static String getStorePath() {

        // Reads the static MyApplication.sContext, which has to be non-null at call time; the
        // directory is the app-private internal storage.
        return MyApplication.sContext.getFilesDir().getAbsolutePath();

    }


    public static  String getLanguage()
    {
        // Takes the first entry of the configuration's locale list and joins language and country
        // with a hyphen, e.g. "en-US"; a locale without a country gives "en-".
        Locale locale = MyApplication.sContext.getResources().getConfiguration().getLocales().get(0);

        String language = locale.getLanguage();
        String country = locale.getCountry();


        return language+"-"+country;
    }

    /**
     * 检查version1是否低于version2（相等时返回false）
     */
    public static boolean isVersionLower(String version1, String version2) {
        // The dot is escaped because split takes a regex; parts are then compared as numbers, so
        // "1.3" is lower than "1.10" (3 < 10).
        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");

        // 遍历两个版本号的各个部分
        for (int i = 0; i < Math.min(parts1.length, parts2.length); i++) {
            int num1 = Integer.parseInt(parts1[i]);
            int num2 = Integer.parseInt(parts2[i]);

            // 当version1的当前部分为255时，返回true
            if (num1 == 255) {
                return true;
            }

            if (num1 < num2) {
                return true;
            } else if (num1 > num2) {
                return false;
            }
        }

        // 如果相等，返回false
        return false;
    }


    public static boolean isBluetoothEnabled() {
        // The null check below turns a missing adapter into false instead of a
        // NullPointerException.
        BluetoothManager bluetoothManager = (BluetoothManager) MyApplication.getContext().getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            return true;
        } else {
            return false;
        }
    }



    /**
     * Byte i holds bits 8i to 8i+7 of t.intValue(), so 0x1234 with size 2 gives [0x34, 0x12]; any
     * Number type is first narrowed by intValue.
     */
    public static <T extends Number> List<Byte> integerToBytes(T t,  int size)
    {
        List<Byte> list  = new ArrayList<>();
        for (int i = 0; i < size; ++i) {
            int offset = i * 8; // 每个字节的位偏移量

            byte aByte = (byte) ((t.intValue() >> offset) & 0xFF); // 从低位开始处理（小端序）
            list.add(aByte);
        }

        return list;
    }


    /**
     * Counterpart of integerToBytes: reads length bytes from offset, lowest first, masking each to
     * 0..255 before shifting, so {0x80, 0x01} gives 0x180 = 384. With length 4 and a top byte of
     * 0x80 or more the result is negative, and offset+length past the array end throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int byteArrayToInteger(byte[] data,  int length, int offset)
    {
        int value = 0x00000000;
        for(int i = offset; i < offset+length; ++i)//data[i] 0,3
        {
            int v_a = data[i] & 0xFF;
            value |=v_a << ((i- offset) * 8) ;     //i=0: 0<<0*8       i=1: 1<<1*8     i=2: 2<<2*8         i=3:3<<3*8
        }

        return  value;
    }



    /**
     * Same byte order as byteArrayToInteger but without the 0xFF mask, so a byte of 0x80 or more
     * is sign-extended and sets every higher bit: {0x80, 0x01} gives 0xFFFFFF80 = -128, because
     * the 0x100 from the second byte is already set.
     */
    public static int byteArrayToIntegerY(byte[] data,  int length, int offset)
    {
        int value = 0x00000000;
        for(int i = offset; i < offset+length; ++i)//data[i] 0,3
        {
            value |=data[i] << ((i- offset) * 8) ;     //i=0: 0<<0*8       i=1: 1<<1*8     i=2: 2<<2*8         i=3:3<<3*8
        }

        return  value;
    }


    /**
     * Same reading as FormatUtil: the 4 bytes from index, low byte first.
     */
    public static int bytesToIntLittleEndian(byte[] bytes, int index) {
        return FormatUtil.bytesToIntLittleEndian(bytes, index);
    }

    /**
     * Two hex digits per byte, "1f02" gives {0x1F, 0x02}; an odd last digit is dropped.
     */
    public static byte[] hexString2ByteArray(String hex) {
        // An empty string gives an empty array; a character that is not a hex digit makes parseInt
        // throw NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * Rounded to the nearest pixel: 4dp at density 2.625 gives 11.
     */
    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 弹窗宽度：270dp，窄屏时不超过屏幕宽度的85%。
     */
    public static int getDialogWidth(Context context) {
        // On a 1080 px wide screen at density 2.625, 270dp is 709 px and 85% is 918 px, so 709 is
        // used; at 720 px wide and density 3, 810 px exceeds 612 px and 612 is used.
        int maxWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
        return Math.min(dp2px(context, 270f), maxWidth);
    }

    /**
     * Corner radii in dp, clockwise from top left, then elevation and translationZ in dp. The
     * view's plain background colour is kept (a non-colour background becomes transparent), and
     * the shadow follows the rounded shape.
     */
    public static void setRoundCorners(View view, int topLeft, int topRight, int bottomRight, int bottomLeft,
                                       int elevation, int translationZ) {
        Context context = view.getContext();
        float tl = dp2px(context, topLeft), tr = dp2px(context, topRight);
        float br = dp2px(context, bottomRight), bl = dp2px(context, bottomLeft);
        GradientDrawable drawable = new GradientDrawable();
        if (view.getBackground() instanceof ColorDrawable) {
            drawable.setColor(((ColorDrawable) view.getBackground()).getColor());
        }
        // GradientDrawable takes an x and a y radius per corner in the order top-left, top-right,
        // bottom-right, bottom-left, hence each value appears twice.
        drawable.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        view.setBackground(drawable);
        // The view's outline comes from the rounded background, so clipping to it trims the
        // content at the corners.
        view.setClipToOutline(true);
        view.setElevation(dp2px(context, elevation));
        view.setTranslationZ(dp2px(context, translationZ));
    }

    /**
     * 打开应用商店中本应用的页面（更新APP）。
     */
    public static Intent updateAPPConfirm() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + MyApplication.getContext().getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Reads a file saved by SvgImageDownloader; null when it is missing or not valid SVG.
     */
    public static SVG getSvgFromLocalFile(Context context, String fileName) {
        File file = SvgImageDownloader.INSTANCE.getLocalSvgFile(context, fileName);
        if (file == null) {
            return null;
        }
        // try-with-resources closes the stream on both the parsed and the failing path.
        try (InputStream inputStream = new FileInputStream(file)) {
            return SVG.getFromInputStream(inputStream);
        } catch (IOException | SVGParseException e) {
            return null;
        }
    }
}
