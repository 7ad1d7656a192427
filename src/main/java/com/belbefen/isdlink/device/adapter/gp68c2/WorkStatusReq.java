/*
 * Builds a request of the fixed bytes 18 and 0x94, followed by the current time in the default
 * time zone as hour, minute and second. The time is read afresh on each assemble call.
 */
package com.belbefen.isdlink.device.adapter.gp68c2;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WorkStatusReq extends PacketBase {

    private List<Byte> cmd;

    public int hour = 0;
    public int minute = 0;
    public int second = 0;

    public WorkStatusReq() {
    }

    @Override
    public List<Byte> assemble() {
        if (cmd == null) {
            cmd = new ArrayList<>();
        }
        cmd.clear();
        cmd.add((byte) 18);
        assembleByte(cmd, (byte) 0x94);

        Calendar mCalendar = Calendar.getInstance();
        int minute = mCalendar.get(Calendar.MINUTE);
        // HOUR_OF_DAY runs from 0 to 23, so 3 PM is sent as 15, and each value fits in one byte.
        int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        int second = mCalendar.get(Calendar.SECOND);

        assembleByte(cmd, (byte) hour);
        assembleByte(cmd, (byte) minute);

        assembleByte(cmd, (byte) second);

        return cmd;
    }

    @Override
    public void parse(byte[] data) {
    }
}
