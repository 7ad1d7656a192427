package com.belbefen.isdlink.common;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.location.LocationManager;

import com.belbefen.isdlink.util.MyApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GlobalFunctions {


    public static long getCurrentSeconds()
    {
        // Integer division truncates: 1999 ms gives 1 second.
        return  System.currentTimeMillis()/1000;
    }

    public static boolean isGpsOpen()
    {
        LocationManager locationManager = (LocationManager) MyApplication.getContext().getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts; network location alone returns false.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static String getStorePath() {

        return MyApplication.sContext.getFilesDir().getAbsolutePath();

    }


    public static  String getLanguage()
    {
        Locale locale = MyApplication.sContext.getResources().getConfiguration().getLocales().get(0);

        String language = locale.getLanguage();
        String country = locale.getCountry();


        // Gives "zh-CN". A locale with no country gives "zh-" with the hyphen kept.
        return language+"-"+country;
    }

    /**
     * 检查version1是否低于version2（相等时返回false）
     */
    public static boolean isVersionLowerOrEqual(String version1, String version2) {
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
        BluetoothManager bluetoothManager = (BluetoothManager) MyApplication.getContext().getSystemService(Context.BLUETOOTH_SERVICE);
        // getAdapter is null on devices without Bluetooth, which counts as disabled.
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            return true;
        } else {
            return false;
        }
    }



    /**
     * Bytes are taken low first from intValue(), so a Long is cut to 32 bits: 0x1234 with size 2
     * gives [0x34, 0x12]. Keep size at 4 or below.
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
     * Little-endian read of length bytes from offset: {0x34, 0x12} gives 0x1234. With length 4 and
     * a top byte of 0x80 or more, the result is negative.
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
     * Bytes are not masked here, so each is taken as signed: length 1 with 0x80 gives -128.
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
}
