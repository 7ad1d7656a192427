// Part of the stand-in devices (host.StandInDevice): the working-status frame 31 95 that the adapters
// (GP68C2, ZIP, Power 200) answer to 12 94, as PS200WorkingStatusResp reads it: channel count, a 4-byte
// timestamp, then 34 bytes a port (id, valid, type, protocol, two reserve bytes, then mV, mA, mW,
// maximum mW, present mW, work time s, mWh as 4-byte little-endian values).
package host.models;

final class Ports {

    /** One port's readings; voltage in mV, current in mA, power follows from them. */
    static final class Port {
        int valid, type, protocol, reserve, reserve1, voltage, current, maximum, workTime;

        int power() {
            return (int) ((long) voltage * current / 1000);
        }
    }

    static Port[] make(int count) {
        Port[] ports = new Port[count];
        for (int i = 0; i < count; i++) ports[i] = new Port();
        return ports;
    }

    static byte[] status(int timestamp, Port[] ports) {
        byte[] frame = new byte[7 + 34 * ports.length];
        frame[0] = 0x31;
        frame[1] = (byte) 0x95;
        frame[2] = (byte) ports.length;
        int at = put(frame, 3, timestamp);
        for (int i = 0; i < ports.length; i++) {
            Port port = ports[i];
            frame[at++] = (byte) i;
            frame[at++] = (byte) port.valid;
            frame[at++] = (byte) port.type;
            frame[at++] = (byte) port.protocol;
            frame[at++] = (byte) port.reserve;
            frame[at++] = (byte) port.reserve1;
            at = put(frame, at, port.voltage);
            at = put(frame, at, port.current);
            at = put(frame, at, port.power());
            at = put(frame, at, port.maximum);
            at = put(frame, at, port.power());
            at = put(frame, at, port.workTime);
            at = put(frame, at, port.power() / 3600);
        }
        return frame;
    }

    /** Writes a 4-byte little-endian value; returns the index after it. */
    static int put(byte[] frame, int at, int value) {
        for (int i = 0; i < 4; i++) frame[at + i] = (byte) (value >> (8 * i));
        return at + 4;
    }
}
