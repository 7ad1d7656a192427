// Stand-in (runs and tests only): the part that the maker's hobby chargers share, for the older tree's
// charger screens (host.models.K4, Air8, C4Air, A8Air, B80, NP2Air, NP2GO, C608PD build on it). It keeps a
// simulated charger (per channel: work state, battery type, cells, link type, full voltage, current,
// capacity, time, cell voltages) and answers the shared requests from it, in the layouts the app parses:
//   FEE1 84 ..           -> boot info (type, offset, block size, version)       (BleGattCallback)
//   AF01 13 E0           -> 31 E1 <8-byte id> hw/sw, boot 1.0.0.1, app versions (22; hw/sw and app are the
//                           device's versions)                                  (HardwareInfoResp)
//   AF01 13 E6 ch        -> 31 E7 ch state % capacity energy period type cells link full current .. error parallel (39)
//   AF01 12 E4 ch        -> 31 E5 ch inV(2) inI(4) outV(2) I(4) 8 cells (31), or 4-byte voltages and 16 cells (51)
//   AF01 12 FA ch        -> 31 FB ch 8 (19) or 16 (35) internal resistances (0.1 mOhm)
//   AF01 13 EA ch task type link current(4) cells full(2) capacity(4) -> 31 EB ch 00: the channel starts
//                           (task 1 charge, 2 discharge, 4 storage, 5 balance) or stops (task 3)
//   AF01 12 92 [on]      -> 31 93 beep state;   13 9C task -> 31 9D FF (the alarm tone task done)
// A screen's set commands change this state; the next polls show it.
package host.models;

import java.util.UUID;

import host.StandInBleBootloader;
import host.StandInDevice;

public class Charger implements StandInDevice.FrameHandler {

    /** One charger channel's simulated state. */
    public static class Channel {
        public int workState, batteryType = 1, cells = 4, linkType = 1, fullVolt = 4200, current = 2000;
        public int capacity, period, percentage = 35, errorCode, capacityLimit, batteryChemistry;
        public boolean parallel;
        public int[] cellMv = new int[16];

        public void start(int task, int type, int link, int amps, int cellCount, int full, int limit) {
            batteryType = type;
            if (task == 3) {
                workState = 0;
                return;
            }
            workState = task == 2 ? 12 : 7;
            linkType = link;
            current = amps;
            if (cellCount > 0) cells = cellCount;
            fullVolt = full;
            capacityLimit = limit;
            capacity = 0;
            period = 0;
        }

        /** Output voltage in mV: the sum of the cells. */
        public int voltage() {
            int sum = 0;
            for (int i = 0; i < cells && i < cellMv.length; i++) sum += cellMv[i];
            return sum;
        }

        /** One poll later: a working channel charges on. */
        void tick() {
            if (workState == 0) return;
            period += 1000;
            capacity += Math.max(1, current / 3600);
            for (int i = 0; i < cells && i < cellMv.length; i++) cellMv[i] = Math.min(fullVolt, cellMv[i] + 1);
        }
    }

    public final Channel[] channels;
    public boolean beep = true, alarmToneSettable = true;
    public int alarmTask = -1;
    /** The link type of the last task request (13 EA), stops included. */
    public int taskLink;
    public int inputVoltage = 15000;

    public Charger() {
        this(2);
    }

    protected Charger(int count) {
        channels = new Channel[count];
        for (int i = 0; i < count; i++) {
            channels[i] = new Channel();
            for (int c = 0; c < 16; c++) channels[i].cellMv[c] = 3800 + 10 * c;
        }
        channels[0].workState = 7;
        channels[0].capacity = 1200;
        channels[0].period = 600_000;
    }

    /** The Bluetooth module's boot info, read back on FEE1: type B, offset 0x10000, block size 256, version 01. */
    static byte[] moduleBootInfo() {
        return new byte[]{1, 0, 0, 1, 0, 0, 1, 1};
    }

    public Channel channel(int id) {
        return channels[Math.min(Math.max(id, 0), channels.length - 1)];
    }

    @Override
    public byte[] answer(StandInDevice device, UUID characteristic, byte[] frame) {
        if (characteristic.equals(StandInDevice.FEE1) && !device.state.containsKey(StandInBleBootloader.MODULE_BOOT)) return moduleBootInfo();
        if (!characteristic.equals(StandInDevice.AF01) || frame.length < 2) return null;
        int cmd = frame[1] & 0xFF;
        int ch = frame.length > 2 ? frame[2] & 0xFF : 0;
        switch (cmd) {
            case 0xE0: {
                byte[] a = reply(cmd, 22);
                for (int i = 0; i < 8; i++) a[2 + i] = (byte) (i + 1);
                int[] v = device.versions;
                byte[] tail = {(byte) v[0], (byte) v[1], (byte) v[2], (byte) v[3], 1, 0, 0, 1, (byte) v[0], (byte) v[1], (byte) v[2], (byte) v[3]};
                System.arraycopy(tail, 0, a, 10, tail.length);
                return a;
            }
            case 0xE6:
                return workState(ch);
            case 0xE4:
                return electric(ch, channelCells() > 8);
            case 0xFA: {
                Channel c = channel(ch);
                byte[] a = reply(cmd, channelCells() > 8 ? 35 : 19);
                a[2] = (byte) ch;
                for (int i = 0; 3 + 2 * i + 1 < a.length; i++) put(a, 3 + 2 * i, i < c.cells ? 25 + i : 0, 2);
                return a;
            }
            case 0xEA: {
                taskLink = frame[5] & 0xFF;
                task(channel(ch), frame[3] & 0xFF, frame);
                return new byte[]{0x31, (byte) 0xEB, (byte) ch, 0};
            }
            case 0x92:
                if (frame.length > 2) beep = frame[2] != 0;
                return new byte[]{0x31, (byte) 0x93, (byte) (beep ? 1 : 0)};
            case 0x9C:
                // Task 0 switches the alarm tone off, 1 on; a charger whose tone is fixed refuses.
                if (!alarmToneSettable) return new byte[]{0x31, (byte) 0x9D, 0};
                alarmTask = ch;
                if (ch <= 1) beep = ch == 1;
                return new byte[]{0x31, (byte) 0x9D, (byte) 0xFF};
            default:
                return null;
        }
    }

    /** A WorkTasksReq for a channel: task 3 stops it, the others start it with the frame's settings. */
    protected void task(Channel c, int task, byte[] frame) {
        c.start(task, frame[4] & 0xFF, frame[5] & 0xFF, get(frame, 6, 4), frame[10] & 0xFF,
                get(frame, 11, 2), frame.length >= 17 ? get(frame, 13, 4) : 0);
    }

    /** Cells per channel the model reports (8, or 16 for the large chargers). */
    protected int channelCells() {
        return 8;
    }

    protected byte[] workState(int ch) {
        Channel c = channel(ch);
        c.tick();
        byte[] a = reply(0xE6, 39);
        a[2] = (byte) ch;
        a[3] = (byte) c.workState;
        a[4] = (byte) c.percentage;
        put(a, 5, c.capacity, 4);
        put(a, 9, c.capacity * 15, 4);
        put(a, 13, c.period, 4);
        a[17] = (byte) c.batteryType;
        a[18] = (byte) c.cells;
        a[19] = (byte) c.linkType;
        put(a, 20, c.fullVolt, 2);
        put(a, 22, c.current, 4);
        put(a, 30, inputVoltage, 2);
        put(a, 32, 100_000, 4);
        put(a, 36, c.errorCode, 2);
        a[38] = (byte) (c.parallel ? 1 : 0);
        return a;
    }

    protected byte[] electric(int ch, boolean wide) {
        Channel c = channel(ch);
        byte[] a = reply(0xE4, wide ? 51 : 31);
        a[2] = (byte) ch;
        int at = 3, v = wide ? 4 : 2;
        put(a, at, inputVoltage, v);
        put(a, at += v, inputCurrent(), 4);
        put(a, at += 4, c.voltage(), v);
        put(a, at += v, c.workState == 0 ? 0 : c.current, 4);
        at += 4;
        for (int i = 0; i < (wide ? 16 : 8); i++) put(a, at + 2 * i, i < c.cells ? c.cellMv[i] : 0, 2);
        return a;
    }

    /** The charger's input current in mA: 1.5 A for each channel at work, whichever channel's reply carries it. */
    int inputCurrent() {
        int working = 0;
        for (Channel c : channels) if (atWork(c)) working++;
        return 1500 * working;
    }

    /** Whether the channel charges (state 0 is the model's idle state). */
    protected boolean atWork(Channel c) {
        return c.workState != 0;
    }

    /** A reply frame to a command: 31 cmd+1, then zeros up to the given size. */
    public static byte[] reply(int cmd, int size) {
        byte[] a = new byte[size];
        a[0] = 0x31;
        a[1] = (byte) (cmd + 1);
        return a;
    }

    /** Puts a value little endian in n bytes. */
    public static void put(byte[] a, int at, long value, int n) {
        for (int i = 0; i < n && at + i < a.length; i++) a[at + i] = (byte) (value >> (8 * i));
    }

    public static int get(byte[] a, int at, int n) {
        int v = 0;
        for (int i = 0; i < n && at + i < a.length; i++) v |= (a[at + i] & 0xFF) << (8 * i);
        return v;
    }
}
