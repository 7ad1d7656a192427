// Part of the Bluetooth LE device stand-in: the PB20W power bank (host.models.PowerBank) with its settings.
package host.models;

public class PB20W extends PowerBank {
    @Override
    protected int[] settings() {
        return new int[]{1, 1, 0, 0, 0, 0, 2};
    }
}
