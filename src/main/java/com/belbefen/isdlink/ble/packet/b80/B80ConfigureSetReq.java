/*
 * Builds the request that writes language, theme and default task. It emits 0x12, then command
 * 0xD4, then the three values one byte each in that order; B80ConfigureSetResp decodes the 0xD5
 * reply. Call the setters before assemble, since any field left unset goes out as 0.
 */
package com.belbefen.isdlink.ble.packet.b80;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

//参数配置修改请求、 cmd=0x0012
public class B80ConfigureSetReq extends PacketBase {

    private List<Byte> cmd;
    private int language;
    private int theme;
    private int defaultTask;

    @Override
    public List<Byte> assemble() {
        if (cmd == null) {
            cmd = new ArrayList<>();
        }
        cmd.clear();

        cmd.add((byte) 0x12);

        assembleByte(cmd, (byte) 0xD4);

        // The cast keeps only the low 8 bits, so a value of 300 is sent as 44.
        assembleByte(cmd, (byte) language);
        assembleByte(cmd, (byte) theme);
        assembleByte(cmd, (byte) defaultTask);
        return cmd;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public void setTheme(int theme) {
        this.theme = theme;
    }

    public void setDefaultTask(int defaultTask) {
        this.defaultTask = defaultTask;
    }

    @Override
    public void parse(byte[] data) {


    }
}
