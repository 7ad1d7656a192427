// Stand-in for one of the maker's Bluetooth LE devices (charger, power bank, adapter, ESC), played on
// Robolectric's Bluetooth shadows for runs and tests (README: "Stand-ins"). It advertises like the real
// devices (service AF00, manufacturer id 0xFAAFABBA, model id, user name, OEM code, device name, work
// state), accepts the GATT connection with services AF00 (AF01, AF02), FEE0 (FEE1) and DB00 (DB01), and
// answers each frame the app writes with one computed from the written bytes:
//   AF02 18 <uuid> 00 <status> -> 19 00 (bound)          AF02 E0 -> E1 hwMain hwSub swMain swSub <8-byte id>
//   AF01 12 C0 <14-byte name>  -> 31 C1 <status>, and the new name is advertised from then on
//   AF01 12|13 <cmd> <payload> -> 31 <cmd+1> <payload>
// Its bootloader (host.StandInBleBootloader, with host.StandInBootloader) takes the firmware-upgrade frames. A model's own answers plug in as a FrameHandler (per device, per model name in MODELS, or as the class
// host.models.<model name>, e.g. host.models.K4); it sees the device (with its state map) and the written
// frame, and returns the answer, null for the common ones, or an empty one for none (a frame the device ignores).
package host;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

public class StandInDevice {

    /** Computes a model's answer to a frame the app wrote on a characteristic; null leaves it to the common answers, empty is none. */
    public interface FrameHandler {
        byte[] answer(StandInDevice device, UUID characteristic, byte[] frame);
    }

    public static final UUID AF00 = uuid("af00"), AF01 = uuid("af01"), AF02 = uuid("af02");
    public static final UUID FEE0 = uuid("fee0"), FEE1 = uuid("fee1"), DB00 = uuid("db00"), DB01 = uuid("db01");
    static final UUID NOTIFY_DESCRIPTOR = uuid("2902");
    static final long ADVERTISING_INTERVAL_MS = 1000;

    /** Frame handlers by model name (the catalogue's "device"), given to each device made for that model. */
    public static final Map<String, FrameHandler> MODELS = new HashMap<>();

    public final String address;
    public final String modelId;
    /** Model name advertised in the scan record (8 bytes at most), e.g. "K4". */
    public String deviceName;
    public String userName;
    public String oem = "0000";
    /** Work state letter (S standby, C charging, D discharging, F full, O off), then binding action and CH1 percentage. */
    public String workState = "S", bindingAction = "", percentage = "";
    /** More advertised text by scan-record byte offset, written over the above (e.g. 48 -> "050", a CH1 percentage). */
    public final Map<Integer, String> fields = new TreeMap<>();
    public int rssi = -60;
    /** Hardware main/sub and software main/sub version answered to E0. */
    public int[] versions = {1, 0, 1, 0};
    /** A model handler's own per-device state. */
    public final Map<String, Object> state = new HashMap<>();
    public FrameHandler handler;
    /** The device's bootloader (host.StandInBootloader): it answers the firmware-upgrade frames after the model's handler. */
    public FrameHandler bootloader = new StandInBleBootloader();
    /** The uuid of the last accepted bind request, as 32 hex digits. */
    public String boundUuid;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Link> links = new ArrayList<>();
    private final Runnable advertising = this::advertise;
    private ScanResult lastAdvertised;
    private boolean on;

    /** A device at a Bluetooth address ("C0:FF:EE:00:00:01") with a model id of 8 hex digits ("01010000"). */
    public StandInDevice(String address, String modelId, String deviceName, String userName) {
        this.address = address;
        this.modelId = modelId;
        this.deviceName = deviceName;
        this.userName = userName;
        this.handler = MODELS.containsKey(deviceName) ? MODELS.get(deviceName) : model(deviceName);
    }

    /** The handler class of a model, if one is written: host.models.<model name without other characters>, C before a digit. */
    static FrameHandler model(String deviceName) {
        try {
            String simple = deviceName.replaceAll("[^A-Za-z0-9]", "");
            // A class name can't start with a digit: such a model's class is C<name> (608PD: C608PD).
            String name = "host.models." + (simple.matches("[0-9].*") ? "C" : "") + simple;
            return (FrameHandler) Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | RuntimeException none) {
            return null;
        }
    }

    /** Switches the device on: it advertises every second and accepts connections. */
    public StandInDevice start() {
        on = true;
        shadowOf(remote()).setGattConnectionInterceptor(this::connecting);
        advertise();
        return this;
    }

    /** Switches the device off: no more advertising, open connections drop, new ones fail. */
    public void stop() {
        on = false;
        main.removeCallbacks(advertising);
        withdraw();
        for (Link link : new ArrayList<>(links)) {
            shadowOf(link.gatt).notifyDisconnection(address);
        }
        links.clear();
    }

    public boolean isOn() {
        return on;
    }

    /** The name the device advertises from now on (14 bytes at most, as its scan record holds). */
    public void rename(String name) {
        userName = name;
        if (on) advertise();
    }

    /** Sends a frame to the app as a notification on a characteristic of each open connection. */
    public void send(UUID characteristic, byte[] frame) {
        for (Link link : new ArrayList<>(links)) {
            BluetoothGattCharacteristic target = link.characteristic(characteristic);
            if (target == null || !shadowOf(link.gatt).isConnected()) continue;
            target.setValue(frame);
            if (Build.VERSION.SDK_INT >= 33) link.app.onCharacteristicChanged(link.gatt, target, frame.clone());
            else link.app.onCharacteristicChanged(link.gatt, target);
        }
    }

    /** The scan record: flags, service AF00, manufacturer data (id, model, user name), then OEM, name, state. */
    public byte[] scanRecord() {
        byte[] record = new byte[62];
        byte[] head = {2, 0x01, 0x06, 3, 0x03, 0x00, (byte) 0xAF, 23, (byte) 0xFF, (byte) 0xBA, (byte) 0xAB, (byte) 0xAF, (byte) 0xFA};
        System.arraycopy(head, 0, record, 0, head.length);
        for (int i = 0; i < 4; i++) record[13 + i] = (byte) Integer.parseInt(modelId.substring(2 * i, 2 * i + 2), 16);
        put(record, 17, userName, 14);
        record[31] = 30;
        record[32] = (byte) 0xFF;
        put(record, 33, oem, 4);
        put(record, 37, deviceName, 8);
        String pct = percentage.isEmpty() ? "" : " " + String.format("%3s", percentage).replace(' ', '0');
        put(record, 45, workState + bindingAction + pct, 13);
        for (Map.Entry<Integer, String> field : fields.entrySet()) put(record, field.getKey(), field.getValue(), field.getValue().length());
        return record;
    }

    /** The answer to a frame written on a characteristic, or null: the model's handler first, then the common frames. */
    protected byte[] answer(UUID characteristic, byte[] frame) {
        byte[] own = handler == null ? null : handler.answer(this, characteristic, frame);
        if (own == null && bootloader != null) own = bootloader.answer(this, characteristic, frame);
        if (own != null || frame.length == 0) return own;
        int first = frame[0] & 0xFF;
        if (characteristic.equals(AF02) && first == 0x18 && frame.length >= 17) {
            StringBuilder uuid = new StringBuilder();
            for (int i = 1; i <= 16; i++) uuid.append(String.format("%02x", frame[i]));
            boundUuid = uuid.toString();
            return new byte[]{0x19, 0x00};
        }
        if (characteristic.equals(AF02) && first == 0xE0) {
            byte[] info = new byte[13];
            info[0] = (byte) 0xE1;
            for (int i = 0; i < 4; i++) info[1 + i] = (byte) versions[i];
            String[] parts = address.split(":");
            for (int i = 0; i < parts.length && i < 8; i++) info[5 + i] = (byte) Integer.parseInt(parts[parts.length - 1 - i], 16);
            return info;
        }
        if (characteristic.equals(AF01) && (first == 0x12 || first == 0x13) && frame.length >= 2) {
            int cmd = frame[1] & 0xFF;
            if (cmd == 0xC0) {
                String name = new String(frame, 2, frame.length - 2, StandardCharsets.UTF_8).replace("\u0000", "").trim();
                if (!name.isEmpty()) rename(name);
                return new byte[]{0x31, (byte) 0xC1, (byte) (name.isEmpty() ? 1 : 0)};
            }
            byte[] reply = Arrays.copyOf(new byte[]{0x31, (byte) (cmd + 1)}, frame.length);
            System.arraycopy(frame, 2, reply, 2, frame.length - 2);
            return reply;
        }
        return null;
    }

    private void advertise() {
        main.removeCallbacks(advertising);
        if (!on) return;
        byte[] bytes = scanRecord();
        ScanResult result = new ScanResult(remote(), ScanRecord.parseFromBytes(bytes), rssi, SystemClock.elapsedRealtimeNanos());
        withdraw();
        ShadowBluetoothLeScanner scanner = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
        // Not kept for scans yet to start: Robolectric would hand it over inside startScan, on the caller's
        // thread, where a phone calls back on the main thread; a new scan hears the next advertisement.
        for (ShadowBluetoothLeScanner.ScanParams scan : scanner.getActiveScans()) {
            if (scan.scanCallback() == null) continue;
            boolean wanted = scan.scanFilters().isEmpty();
            for (ScanFilter filter : scan.scanFilters()) wanted |= filter.matches(result);
            if (wanted) scan.scanCallback().onScanResult(1, result);
        }
        main.postDelayed(advertising, ADVERTISING_INTERVAL_MS);
    }

    /** Takes the last advertisement out of the results a starting scan is given. */
    private void withdraw() {
        if (lastAdvertised == null) return;
        Set<ScanResult> results = ReflectionHelpers.getField(shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()), "scanResults");
        results.remove(lastAdvertised);
        lastAdvertised = null;
    }

    private BluetoothDevice remote() {
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
    }

    /** The app called connectGatt: offer the services and, when the device is on, connect shortly after. */
    private void connecting(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        Link link = new Link(gatt, shadow.getGattCallback());
        shadow.setGattCallback(link);
        link.service(AF00, AF01, AF02);
        link.service(FEE0, FEE1);
        link.service(DB00, DB01);
        for (BluetoothGattService service : link.services) {
            shadow.addDiscoverableService(service);
            for (BluetoothGattCharacteristic c : service.getCharacteristics()) shadow.allowCharacteristicNotification(c);
        }
        links.add(link);
        main.post(() -> {
            if (on && !shadow.isClosed()) shadow.notifyConnection(address);
        });
    }

    /** One GATT connection: hands the shadow's callbacks on to the app's and answers what the app writes. */
    private class Link extends BluetoothGattCallback {
        final BluetoothGatt gatt;
        final BluetoothGattCallback app;
        final List<BluetoothGattService> services = new ArrayList<>();

        Link(BluetoothGatt gatt, BluetoothGattCallback app) {
            this.gatt = gatt;
            this.app = app;
        }

        void service(UUID uuid, UUID... characteristics) {
            BluetoothGattService service = new BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            for (UUID c : characteristics) {
                BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(c,
                        BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE
                                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                        BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
                characteristic.addDescriptor(new BluetoothGattDescriptor(NOTIFY_DESCRIPTOR,
                        BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
                service.addCharacteristic(characteristic);
            }
            services.add(service);
        }

        BluetoothGattCharacteristic characteristic(UUID uuid) {
            for (BluetoothGattService service : services) {
                if (service.getCharacteristic(uuid) != null) return service.getCharacteristic(uuid);
            }
            return null;
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            byte[] written = characteristic.getValue() == null ? new byte[0] : characteristic.getValue().clone();
            byte[] reply = answer(characteristic.getUuid(), written);
            // FEE1 is read back after a write; the other characteristics answer with a notification.
            if (reply != null && characteristic.getUuid().equals(FEE1)) characteristic.setValue(reply);
            app.onCharacteristicWrite(g, characteristic, status);
            if (reply != null && reply.length > 0 && !characteristic.getUuid().equals(FEE1)) main.post(() -> send(characteristic.getUuid(), reply));
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == 0) links.remove(this);
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        // A read's answer comes back later, on the main thread, as on a phone (not inside the app's readCharacteristic call).
        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            byte[] value = c.getValue() == null ? null : c.getValue().clone();
            main.post(() -> {
                c.setValue(value);
                app.onCharacteristicRead(g, c, status);
            });
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value, int status) {
            main.post(() -> {
                c.setValue(value);
                app.onCharacteristicRead(g, c, value, status);
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            app.onDescriptorWrite(g, d, status);
        }

        @Override
        public void onDescriptorRead(BluetoothGatt g, BluetoothGattDescriptor d, int status, byte[] value) {
            app.onDescriptorRead(g, d, status, value);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            app.onMtuChanged(g, mtu, status);
        }

        @Override
        public void onConnectionUpdated(BluetoothGatt g, int interval, int latency, int timeout, int status) {
            app.onConnectionUpdated(g, interval, latency, timeout, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
            app.onReadRemoteRssi(g, rssi, status);
        }

        @Override
        public void onPhyUpdate(BluetoothGatt g, int txPhy, int rxPhy, int status) {
            app.onPhyUpdate(g, txPhy, rxPhy, status);
        }

        @Override
        public void onPhyRead(BluetoothGatt g, int txPhy, int rxPhy, int status) {
            app.onPhyRead(g, txPhy, rxPhy, status);
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt g, int status) {
            app.onReliableWriteCompleted(g, status);
        }
    }

    private static void put(byte[] record, int at, String text, int max) {
        if (text == null) return;
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(bytes, 0, record, at, Math.min(bytes.length, max));
    }

    private static UUID uuid(String shortId) {
        return UUID.fromString("0000" + shortId + "-0000-1000-8000-00805f9b34fb");
    }
}
