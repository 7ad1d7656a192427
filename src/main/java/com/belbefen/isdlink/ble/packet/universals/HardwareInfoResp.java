/*
 * Decodes either of two hardware info layouts, chosen by byte 0. When byte 0 is 0xE1, four version
 * bytes at 1..4 and an eight-byte deviceID at 5..12 follow. Otherwise byte 1 is the command word,
 * eight id bytes at 2..9 fill the deviceId list, and twelve version bytes follow at 10..21.
 * bleBool records which layout the last parse used; the fields of the other layout keep their
 * earlier values.
 */
package com.belbefen.isdlink.ble.packet.universals;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;

public class HardwareInfoResp extends PacketBase {
    public static final int CMD_WORD = 0xE1;
    private int mainHardwareVersion;
    private int subHardwareVersion;
    private int mainSoftwareVersion;
    private int subSoftwareVersion;
    private int bootMainVersion;
    private int bootSubVersion;
    private int bootMendVersion;
    private int bootCompileVersion;
    private int appMainVersion;
    private int appSubVersion;
    private int appMendVersion;
    private int appCompileVersion;
    private int bleMainHardwareVersion;
    private int bleSubHardwareVersion;
    private int bleMainSoftwareVersion;
    private int bleSubSoftwareVersion;
    private long deviceID;
    /**
     * Public and writable. It stays true until a parse of the second layout sets it false.
     */
    public boolean bleBool = true;
    public boolean isBleBool() {
        return bleBool;
    }

    /**
     * Null until a packet of the second layout is parsed. Each such parse builds a new list, so a
     * list handed out earlier does not change.
     */
    private ArrayList<Integer> deviceId;

    public ArrayList<Integer> getDeviceId() {
        return deviceId;
    }

    public int getMainHardwareVersion() {
        return mainHardwareVersion;
    }

    public int getSubHardwareVersion() {
        return subHardwareVersion;
    }

    public int getMainSoftwareVersion() {
        return mainSoftwareVersion;
    }

    public int getSubSoftwareVersion() {
        return subSoftwareVersion;
    }

    public int getBootMainVersion() {
        return bootMainVersion;
    }

    public int getBootSubVersion() {
        return bootSubVersion;
    }

    public int getBootMendVersion() {
        return bootMendVersion;
    }

    public int getBootCompileVersion() {
        return bootCompileVersion;
    }

    public int getAppMainVersion() {
        return appMainVersion;
    }

    public int getAppSubVersion() {
        return appSubVersion;
    }

    public int getAppMendVersion() {
        return appMendVersion;
    }

    public int getAppCompileVersion() {
        return appCompileVersion;
    }

    public int getBleMainHardwareVersion() {
        return bleMainHardwareVersion;
    }

    public int getBleSubHardwareVersion() {
        return bleSubHardwareVersion;
    }

    public int getBleMainSoftwareVersion() {
        return bleMainSoftwareVersion;
    }

    public int getBleSubSoftwareVersion() {
        return bleSubSoftwareVersion;
    }

    public long getDeviceID() {
        return deviceID;
    }

    @Override
    public void parse(byte[] bytes) {
        int offset = 0;
        // Masking makes byte 0 unsigned so it can equal 0xE1; unmasked, that byte would be -31 and
        // never match.
        int val = (int) bytes[offset++] & 0xFF;
        // Byte 0 is stored as the command word first; in the second layout byte 1 replaces it.
        setCmdWord(bytes[0]);
        try {
            if (val == CMD_WORD){
                //ble
                bleBool = true;
                bleMainHardwareVersion = (int) bytes[offset++] & 0xFF;
                bleSubHardwareVersion = (int) bytes[offset++] & 0xFF;
                bleMainSoftwareVersion = (int) bytes[offset++] & 0xFF;
                bleSubSoftwareVersion = (int) bytes[offset++] & 0xFF;
                // Each byte is cast to long before shifting. An int shift by 0x20 or more wraps
                // modulo 32, so bytes 9..12 would fold onto bytes 5..8. Bytes 01 00 00 00 00 00 00
                // 00 give 1.
                deviceID = ((long) bytes[offset++] & 0xFF) << 0x00 | ((long) bytes[offset++] & 0xFF) << 0x08 | ((long) bytes[offset++] & 0xFF) << 0x10 | ((long) bytes[offset++] & 0xFF) << 0x18 |
                        ((long) bytes[offset++] & 0xFF) << 0x20 | ((long) bytes[offset++] & 0xFF) << 0x28 | ((long) bytes[offset++] & 0xFF) << 0x30 | ((long) bytes[offset++] & 0xFF) << 0x38;

            }else {
                setCmdWord(bytes[1]);

                //charger
                bleBool = false;
                // offset is set to 2 because byte 1 holds the command word in this layout.
                offset = 2;
                deviceId = new ArrayList<>();
                int count = 0;
                // These eight bytes are kept one by one, each 0..255, rather than joined into
                // deviceID.
                while (count < 8){
                    int id = (int) bytes[offset++] & 0xFF;
                    deviceId.add(id);
                    ++count;
                }
                mainHardwareVersion = (int) bytes[offset++] & 0xFF;
                subHardwareVersion = (int) bytes[offset++] & 0xFF;
                mainSoftwareVersion = (int) bytes[offset++] & 0xFF;
                subSoftwareVersion = (int) bytes[offset++] & 0xFF;

                bootMainVersion = (int) bytes[offset++] & 0xFF;
                bootSubVersion = (int) bytes[offset++] & 0xFF;
                bootMendVersion = (int) bytes[offset++] & 0xFF;
                bootCompileVersion = (int) bytes[offset++] & 0xFF;

                appMainVersion = (int) bytes[offset++] & 0xFF;
                appSubVersion = (int) bytes[offset++] & 0xFF;
                appMendVersion = (int) bytes[offset++] & 0xFF;
                appCompileVersion = (int) bytes[offset++] & 0xFF;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
