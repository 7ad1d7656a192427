// Part of the Bluetooth LE device stand-in: the PB25DW power bank (host.models.PowerBank) with its settings.
package host.models;

public class PB25DW extends PowerBank {
    @Override
    protected int[] settings() {
        return new int[]{0, 0, 0, 0, 0, 0};
    }
}
