// Stand-in (runs and tests only): the A8 Air eight-slot charger for the older tree's A8Air screen, on the
// shared charger state (host.models.Charger) with its own frames:
//   AF01 12 E6 -> 31 E7 8, then per slot: state % mAh(4) mWh(4) time(4) chemistry current(4) mV(2) IR(2) error(2)
//   AF01 12 EC -> 31 ED 8, then per slot: task chemistry current(4) mV(2) capacity limit(4)
//   AF01 13 EA ch .. -> the slot takes the chemistry, current, full voltage and capacity limit and starts (state 2).
package host.models;

import java.util.UUID;

import host.StandInDevice;

public class A8Air extends Charger {

    public A8Air() {
        super(8);
        for (Channel c : channels) {
            c.cells = 1;
            c.workState = 1;
            c.fullVolt = 1450;
            c.current = 500;
            c.batteryChemistry = 2;
        }
        channels[0].workState = 2;
        channels[0].capacity = 800;
    }

    @Override
    public byte[] answer(StandInDevice device, UUID characteristic, byte[] frame) {
        int cmd = frame.length > 1 && characteristic.equals(StandInDevice.AF01) ? frame[1] & 0xFF : -1;
        if (cmd == 0xE6) {
            byte[] a = reply(cmd, 3 + 25 * 8);
            a[2] = 8;
            for (int i = 0; i < 8; i++) {
                Channel c = channels[i];
                c.tick();
                int at = 3 + 25 * i;
                a[at] = (byte) c.workState;
                a[at + 1] = (byte) c.percentage;
                put(a, at + 2, c.capacity, 4);
                put(a, at + 6, c.capacity, 4);
                put(a, at + 10, c.period, 4);
                a[at + 14] = (byte) c.batteryChemistry;
                put(a, at + 15, atWork(c) ? c.current : 0, 4);
                put(a, at + 19, c.cellMv[0] / 3, 2);
                put(a, at + 21, 30, 2);
                put(a, at + 23, c.errorCode, 2);
            }
            return a;
        }
        if (cmd == 0xEC) {
            byte[] a = reply(cmd, 3 + 12 * 8);
            a[2] = 8;
            for (int i = 0; i < 8; i++) {
                Channel c = channels[i];
                int at = 3 + 12 * i;
                a[at] = 2;
                a[at + 1] = (byte) c.batteryChemistry;
                put(a, at + 2, c.current, 4);
                put(a, at + 6, c.fullVolt, 2);
                put(a, at + 8, c.capacityLimit, 4);
            }
            return a;
        }
        return super.answer(device, characteristic, frame);
    }

    @Override
    protected boolean atWork(Channel c) {
        return c.workState == 2;   // 1 is a slot with a cell at rest
    }

    @Override
    protected void task(Channel c, int task, byte[] frame) {
        c.batteryChemistry = frame[4] & 0xFF;
        c.current = get(frame, 6, 4);
        c.fullVolt = get(frame, 11, 2);
        c.capacityLimit = get(frame, 13, 4);
        c.workState = 2;
    }
}
