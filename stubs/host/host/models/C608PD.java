// Stand-in (runs and tests only): the 608PD charger (model name "608PD") for the older tree's C608PD
// screen, in the frame layouts documented at the top of C608PDActivity and in its protocol classes:
//   AF01 12 E4 -> 31 E5 out mV(2) out W(2) state chemistry mA(2) battery mV(2) % balance s(4) mAh(4) cells, per cell mV(2) IR(2)
//   AF01 12 9E -> 31 9F buzzer mode mV(2) mA(2);     12 9C <the same> -> 31 9D 00, settings stored
//   AF01 12 EC -> 31 ED the preset task (number id chemistry cells mV(2) mA(2) type)
//   AF01 12 EA <task> -> 31 EB 00: number FF starts it (type 1 charge, 2 discharge, 3 storage), 0 stores it as the preset
//   AF01 12 E6 -> 31 E7 00: the running task stops
package host.models;

import java.util.UUID;

import host.StandInDevice;

public class C608PD implements StandInDevice.FrameHandler {
    /** Work state: 0 standby, 1 charging, 2 charged, 3 discharging, 4 discharged. */
    public int state = 1, chemistry = 1, cells = 4, cellMv = 3900, current = 3000, percent = 62, time = 1800, capacity = 1500;
    /** Buzzer, battery mode, voltage and current settings. */
    public final int[] settings = {1, 0, 4200, 1000};
    /** The preset task: number, id, chemistry, cells, mV per cell, mA, type. */
    public final int[] preset = {0, 0, 1, 6, 4200, 1000, 1};

    @Override
    public byte[] answer(StandInDevice device, UUID characteristic, byte[] frame) {
        if (characteristic.equals(StandInDevice.FEE1)) return Charger.moduleBootInfo();
        if (!characteristic.equals(StandInDevice.AF01) || frame.length < 2) return null;
        int cmd = frame[1] & 0xFF;
        byte[] a;
        switch (cmd) {
            case 0xE4:
                a = Charger.reply(cmd, 23 + 4 * cells);
                int mv = cellMv * cells, working = state == 1 || state == 3 ? current : 0;
                Charger.put(a, 2, mv, 2);
                Charger.put(a, 4, (long) mv * working / 1000, 2);
                a[6] = (byte) state;
                a[7] = (byte) chemistry;
                Charger.put(a, 8, working, 2);
                Charger.put(a, 10, mv, 2);
                a[12] = (byte) percent;
                a[13] = 1;
                Charger.put(a, 14, time, 4);
                Charger.put(a, 18, capacity, 4);
                a[22] = (byte) cells;
                for (int i = 0; i < cells; i++) {
                    Charger.put(a, 23 + 4 * i, cellMv + i, 2);
                    Charger.put(a, 25 + 4 * i, 40 + i, 2);
                }
                return a;
            case 0x9E:
                a = Charger.reply(cmd, 8);
                a[2] = (byte) settings[0];
                a[3] = (byte) settings[1];
                Charger.put(a, 4, settings[2], 2);
                Charger.put(a, 6, settings[3], 2);
                return a;
            case 0x9C:
                settings[0] = frame[2] & 0xFF;
                settings[1] = frame[3] & 0xFF;
                settings[2] = Charger.get(frame, 4, 2);
                settings[3] = Charger.get(frame, 6, 2);
                return new byte[]{0x31, (byte) 0x9D, 0};
            case 0xEC:
                a = Charger.reply(cmd, 11);
                a[2] = (byte) preset[0];
                a[3] = (byte) preset[1];
                a[4] = (byte) preset[2];
                a[5] = (byte) preset[3];
                Charger.put(a, 6, preset[4], 2);
                Charger.put(a, 8, preset[5], 2);
                a[10] = (byte) preset[6];
                return a;
            case 0xEA: {
                int[] task = {frame[2] & 0xFF, frame[3] & 0xFF, frame[4] & 0xFF, frame[5] & 0xFF,
                        Charger.get(frame, 6, 2), Charger.get(frame, 8, 2), frame[10] & 0xFF};
                if (task[0] == 0) {
                    System.arraycopy(task, 0, preset, 0, preset.length);
                } else {
                    chemistry = task[2];
                    cells = task[3];
                    current = task[5];
                    state = task[6] == 2 ? 3 : 1;
                    time = 0;
                    capacity = 0;
                }
                return new byte[]{0x31, (byte) 0xEB, 0};
            }
            case 0xE6:
                state = 0;
                return new byte[]{0x31, (byte) 0xE7, 0};
            default:
                return null;
        }
    }
}
