package com.belbefen.isdlink.ble.packet.universals;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RenameReq extends PacketBase {

    private List<Byte> cmd;
    /**
     * Exactly 14 name bytes are always sent, and the array starts as all zeros.
     */
    private final byte[] nameBytes = new byte[14];

    @Override
    public void parse(byte[] bytes) {

    }

    @Override
    public List<Byte> assemble() {
        if (cmd==null){
            cmd = new ArrayList<>();
        }
        cmd.clear();

        assembleByte(cmd, (byte) 0x12);
        assembleByte(cmd, (byte) 0xC0);
        for (byte b : nameBytes) {
            assembleByte(cmd, b);
        }
        return cmd;
    }

    public void setName(String name){
        if (name!=null && !name.trim().isEmpty()){
            // getBytes uses the platform default charset, so one character may take several bytes
            // and the cut at 14 can split one. The array is zeroed first so a shorter name leaves
            // no bytes from an earlier longer name.
            byte[] temp = name.getBytes();
            Arrays.fill(nameBytes, (byte) 0);
            System.arraycopy(temp, 0, nameBytes, 0, Math.min(temp.length, nameBytes.length));
        }
    }
}
