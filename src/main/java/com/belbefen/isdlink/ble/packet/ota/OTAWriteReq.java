/*
 * Builds a write request: an optional first byte, then 0xF4 and 0x00, the start address as four
 * little-endian bytes, and the data bytes in order. setData must be called before assemble,
 * because a null data array throws NullPointerException at data.length. The same list is cleared
 * and refilled on each call.
 */
package com.belbefen.isdlink.ble.packet.ota;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

public class OTAWriteReq extends PacketBase {


    private List<Byte> cmd;
    private int startAddress;//地址
    private byte[] data;

    private boolean oldBool = false;
    private boolean boolBlE = false;

    @Override
    public List<Byte> assemble() {
        if(cmd == null) cmd = new ArrayList<>();
        cmd.clear();

        // Without oldBool the packet starts at 0xF4, and boolBlE has no effect.
        if(oldBool){
            cmd.add((byte)(boolBlE ? 0x12 : 0x13));
        }

        assembleByte(cmd, (byte)0xF4);
        assembleByte(cmd, (byte)0x00);

        assembleByte(cmd, (byte)(startAddress & 0xFF));
        assembleByte(cmd, (byte)((startAddress >> 8) & 0xFF));
        assembleByte(cmd, (byte)((startAddress >> 16) & 0xFF));
        assembleByte(cmd, (byte)((startAddress >> 24) & 0xFF));

        for(int i=0; i<data.length; i++){
            assembleByte(cmd, (byte)(data[i] & 0xFF));
        }


        return cmd;
    }

    @Override
    public void parse(byte[] bs) {

    }

    public void setStartAddress(int startAddress) {
        this.startAddress = startAddress;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setOldBool(boolean oldBool) {
        this.oldBool = oldBool;
    }

    public void setBoolBlE(boolean boolBlE) {
        this.boolBlE = boolBlE;
    }
}
