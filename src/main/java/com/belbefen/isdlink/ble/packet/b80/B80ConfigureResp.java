/*
 * Decodes the reply to the configuration query. Byte 1 goes to setCmdWord, and bytes 2, 3 and 4
 * become language, theme and default task as unsigned values from 0 to 255.
 */
package com.belbefen.isdlink.ble.packet.b80;

import com.belbefen.isdlink.ble.PacketBase;

public class B80ConfigureResp  extends PacketBase {
    public static final int CMD_WORD = 0xD3;

    private int language = 0;
    private int theme = 0;
    private int defaultTask = 0;
    @Override
    public void parse(byte[] data) {
        // data must hold at least five bytes; a shorter array throws
        // ArrayIndexOutOfBoundsException partway through, leaving earlier fields already updated.
        setCmdWord(data[1]);

        language = data[2] & 0xFF;
        theme = data[3] & 0xFF;
        defaultTask = data[4] & 0xFF;



    }


    public int getLanguage() {
        return language;
    }

    public int getTheme() {
        return theme;
    }

    public int getDefaultTask() {
        return defaultTask;
    }
}
