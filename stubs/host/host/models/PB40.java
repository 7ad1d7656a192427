// Part of the Bluetooth LE device stand-in: the PB40 power bank (host.models.PowerBank) with its settings.
package host.models;

public class PB40 extends PowerBank {
    @Override
    protected int[] settings() {
        return new int[]{0, 1, 0, 0, 0};
    }
}
