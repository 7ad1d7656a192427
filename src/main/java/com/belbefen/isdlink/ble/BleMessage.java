/*
 * Runs one shared Bluetooth LE session: it scans for advertising devices and turns their records
 * into list entries on the main activity, holds the current GATT link, and keeps outgoing packets
 * in three priority tiers that getNextPack reads. bleDo drives a polled state machine in which
 * each state is an inner DoInterface step; every call runs the current step's mDo once, and the
 * state it returns decides whether that step stays or is cleared and the next one takes over.
 * Outside code starts or ends a session with startComm, startCommConn or startIdle, which leave a
 * pending request that the next bleDo turns into a state. All steps measure their timeouts against
 * the shared mStartTimeBle, and the bind and version steps wait on flags that change only through
 * setBound, setBoundInfoChanged and setQueried. init creates the queues and the steps, so it has
 * to run before either is used.
 */
package com.belbefen.isdlink.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.ParcelUuid;

import com.belbefen.isdlink.MainActivity;
import co.belbefen.isdlink.ble.model.BootInfoModel;
import com.belbefen.isdlink.ble.packet.universals.BindReq;
import com.belbefen.isdlink.ble.packet.universals.HardwareInfoReq;
import com.belbefen.isdlink.database.DeviceData;
import com.belbefen.isdlink.main.model.SetModel;
import com.belbefen.isdlink.scan.ScanItemsModel;
import co.belbefen.isdlink.util.LogUtil;
import com.belbefen.isdlink.util.MyScanItemModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class BleMessage {
    /**
     * Single shared instance, created on the first getInstance call; the scan callback also
     * reaches the scanner step and the stored RSSI through this field.
     */
    private static BleMessage mBleMessage;
    private boolean bleSettingBoolean;
    private boolean bleSettingBooleanOk;
    private boolean mBindBool;
    private boolean mBindBoolOk;
    /**
     * Guards the three outgoing queues (user list, once-only map, periodic list) in the queue
     * methods below.
     */
    private Lock mPackCmdUserListLock = null;
    /**
     * Wraps to 0 after the last element of mPackCmdList, and is also reset to 0 whenever
     * getNextPack catches an exception; for a list of 3 the indices served are 0, 1, 2, 0.
     */
    private int mPackCmdIndex = 0;//下一条数据索引
    /**
     * Keyed by unsigned command id. The LinkedHashMap made by init keeps insertion order, so
     * getNextPack serves the oldest entry first, and putting an existing key swaps the packet
     * while keeping its place in that order.
     */
    public Map<Integer, PacketBase> mPackCmdOnceOnlyMap;
    /**
     * Periodic packets, served round-robin by getNextPack only when the other two queues are empty
     * and no write is waiting; null until init runs.
     */
    public List<PacketBase> mPackCmdList = null;
    public boolean mBleOTAUpgradeBool;
    /**
     * Highest-priority queue. getNextPack returns element 0 without removing it, so the same
     * packet keeps being returned until it is taken out of the list or clearPackCmdUserList
     * empties it.
     */
    public List<PacketBase> mPackCmdUserList = new ArrayList<>();
    public boolean itemListOldClearBoolean = false;
    public SetModel mSetModel = new SetModel();
    public boolean escBool = false;
    /**
     * Compared by BleQueryVersion against two fixed ids that skip the hardware query; the default
     * value matches neither.
     */
    public String deviceID = "00000000";

    public void setBleMessageCallBack(BleMessageCallBack bleMessageCallBack) {
        this.mBleMessageCallBack = bleMessageCallBack;
    }

    private BleMessageCallBack mBleMessageCallBack;

    /**
     * Only the lock is made here; the periodic list, the once-only map and the state-machine steps
     * stay null until init, so getNextPack, bleDo and the queue methods depend on init having run.
     */
    private BleMessage() {
        mPackCmdUserListLock = new ReentrantLock();

        itemListOldClearBoolean = false;
    }

    public static BleMessage getInstance() {
        if (mBleMessage == null) {
            mBleMessage = new BleMessage();
        }
        return mBleMessage;
    }

    /**
     * Picks the next packet in strict priority: the head of the user list, else the oldest
     * once-only entry, else the next periodic packet, and calls assemble on it before returning.
     * Example: with an empty user list and a once-only map holding ids 0x21 then 0x05, the 0x21
     * packet is returned and stays in the map until deleteOnceOnlyCmd removes it. Returns null
     * when every queue is empty, or when only periodic packets exist and the communication step
     * reports a write still waiting.
     */
    public PacketBase getNextPack() {
        PacketBase packBase = null;
        try {
            mPackCmdUserListLock.lock();
            if (!mPackCmdUserList.isEmpty()) {//首先获取用户数据
                packBase = mPackCmdUserList.get(0);
            } else if (mPackCmdOnceOnlyMap.size() >= 1) {//再获取一次性发送的数据
                Map.Entry<Integer, PacketBase> entry = mPackCmdOnceOnlyMap.entrySet().iterator().next();
                packBase = entry.getValue();
            } else {
                // Periodic packets are held back while the communication step waits on a reply;
                // user and once-only packets are not, so they can be handed out during that wait.
                // Example: list size 3 and index 2 returns element 2 and sets the index back to 0.
                if (mPackCmdList.size() != 0 && !mBleCommunicate.communicating) {
                    packBase = mPackCmdList.get(mPackCmdIndex);
                    if (mPackCmdIndex == mPackCmdList.size() - 1) {
                        mPackCmdIndex = 0;
                    } else {
                        mPackCmdIndex++;
                    }
                }
            }
            if (packBase != null) {
                packBase.assemble();//数据组装
            }
        } catch (Exception e) {
            // Any failure, including a null map or list before init or an index beyond a replaced
            // list, resets the rotation; a packet already picked before assemble threw is still
            // returned.
            mPackCmdIndex = 0;
            e.printStackTrace();
        } finally {
            mPackCmdUserListLock.unlock();
        }

        return packBase;
    }

    /**
     * Masks the byte to its unsigned value so keys agree with the int overload: (byte)0x85 is -123
     * as a byte, and -123 & 0xff gives 133, the same key as putOnceOnlyCmdMap(133, ...).
     */
    public void putOnceOnlyCmdMap(byte cmd, PacketBase packetBase) {
        try {
            mPackCmdUserListLock.lock();
            mPackCmdOnceOnlyMap.put(cmd & 0xff, packetBase);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mPackCmdUserListLock.unlock();
        }
    }

    /**
     * Stores the id unchanged; ids outside 0 to 255 can never share a key with entries from the
     * byte overload.
     */
    public void putOnceOnlyCmdMap(int cmdId, PacketBase packetBase) {
        try {
            mPackCmdUserListLock.lock();
            mPackCmdOnceOnlyMap.put(cmdId, packetBase);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mPackCmdUserListLock.unlock();
        }
    }

    /**
     * Empties the once-only map, creating it if init has not made one yet; entries still queued
     * are discarded, not sent.
     */
    public void initOnceOnlyCmdMap() {
        try {
            mPackCmdUserListLock.lock();
            if (mPackCmdOnceOnlyMap != null) {
                mPackCmdOnceOnlyMap.clear();
            } else {
                mPackCmdOnceOnlyMap = new LinkedHashMap<>();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mPackCmdUserListLock.unlock();
        }
    }

    /**
     * Empties the periodic list under the queue lock without touching mPackCmdIndex, so after
     * refilling, the next periodic pick starts from the old index, or takes the reset path if that
     * index is out of range.
     */
    public void packRealCmdListCmdMap() {
        try {
            mPackCmdUserListLock.lock();
            mPackCmdList.clear();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mPackCmdUserListLock.unlock();
        }
    }

    /**
     * Performs the same steps as packRealCmdListCmdMap.
     */
    public void clearCmdList() {
        try {
            mPackCmdUserListLock.lock();
            mPackCmdList.clear();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mPackCmdUserListLock.unlock();
        }
    }

    /**
     * Same key mapping as putOnceOnlyCmdMap(byte); this overload also takes
     * mPackCmdUserListLock.
     */
    public void deleteOnceOnlyCmd(byte cmd) {
        // Map.remove takes an Object, so the masked int is boxed to an Integer and matches keys
        // stored by either put overload; removing an absent key changes nothing.
        int i = cmd & 0xff;
        try {
            mPackCmdUserListLock.lock();
            mPackCmdOnceOnlyMap.remove(i);
        } catch (Exception E) {
            E.printStackTrace();
        } finally {
            mPackCmdUserListLock.unlock();
        }
    }

    /**
     * Logs only when an entry was actually present; an id not in the map is ignored without a
     * message.
     */
    public void deleteOnceOnlyCmd(int cmdId) {
        try {
            mPackCmdUserListLock.lock();
            if (mPackCmdOnceOnlyMap.containsKey(cmdId)) {
                mPackCmdOnceOnlyMap.remove(cmdId);
                LogUtil.d(LOG_TAG, "mPackCmdOnceOnlyMap delete: " + cmdId);
            }
        } catch (Exception E) {
            E.printStackTrace();
        } finally {
            mPackCmdUserListLock.unlock();
        }
    }

    public MainActivity mMainActivity = null;
    public List<ScanItemsModel> mScanItemModelList = new ArrayList<>();
    /**
     * Saved devices seen advertising, filled by the scan callback with at most one entry per MAC.
     */
    public List<ScanItemsModel> mDeviceItemModelList = new ArrayList<>();
    /**
     * Saved devices whose MAC addresses the scan callback compares with each advertisement's
     * address.
     */
    public List<DeviceData> mDeviceDataList = new ArrayList<>();
    public ScanItemsModel scanItemsModel;

    /**
     * When true the scan callback only stores a snapshot of the latest result (result, device,
     * record bytes, RSSI) instead of updating list models.
     */
    public boolean mScanBool = false;
    public boolean mAddDeviceBool = false;

    public BootInfoModel mBootInfoModel = new BootInfoModel();

    /**
     * Characteristics of the current link; BleConnect sets all four to null before each new
     * connection attempt, and closeBle nulls AF01, AF02 and FEE1.
     */
    public BluetoothGattCharacteristic characteristicAF01 = null;
    public BluetoothGattCharacteristic characteristicAF02 = null;
    public BluetoothGattCharacteristic characteristicFEE1 = null;
    public BluetoothGattCharacteristic characteristicDB01 = null;
    /**
     * Current GATT connection; replaced by each connectGatt in BleConnect and set to null by
     * onceDisconnect and closeBle.
     */
    public BluetoothGatt mBluetoothGatt = null;
    public BleGattCallback mBleGattCallback = null;
    /**
     * Target device: BleScanner and BleConnect read its MAC, and the bind, version and
     * communication steps write through it.
     */
    public MyBluetoothDevice currentDevice;
    public int addState = 0;

    private long mStartTimes = 0;
    private boolean mBootModeBool = false;

    /**
     * Gets the adapter and LE scanner from the system Bluetooth service, then creates the queues
     * and the state-machine steps and makes the idler current. Any exception is only printed and
     * the lines after the failing one do not run: if getAdapter returns null, as it does on
     * hardware without Bluetooth, none of the queues or steps are created.
     */
    public void init(Context context) {
        try {
            appContext = context.getApplicationContext();
            BluetoothManager bm = (BluetoothManager) appContext.getSystemService(Context.BLUETOOTH_SERVICE);
            mBluetoothAdapter = bm.getAdapter();
            // getBluetoothLeScanner returns null while Bluetooth is off; getScanner asks again on
            // later use while this field is still null.
            scanner = mBluetoothAdapter.getBluetoothLeScanner();

            mPackCmdList = new ArrayList<>();

            mPackCmdOnceOnlyMap = new LinkedHashMap<>();//一次性发送命令集合
            // Replaces the user list made at field initialisation, so packets queued before init
            // are dropped.
            mPackCmdUserList = new ArrayList<>();
            mBleScanner = new BleScanner();
            mBleConnect = new BleConnect();
            mBleBinder = new BleBinder();
            mBleQueryVersion = new BleQueryVersion();
            mBleCommunicate = new BleCommunicate();
            mBleDisconnected = new BleDisconnected();
            mBleIdler = new BleIdler();
            // The machine starts in IDLE with the idler current; it stays there until startComm,
            // startCommConn or setBleState moves it.
            mDoInterface = mBleIdler;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * False before init and whenever the adapter is off or missing.
     */
    public boolean isEnabled() {
        return mBluetoothAdapter != null && mBluetoothAdapter.isEnabled();
    }

    private Context appContext = null;

    /**
     * State driven by bleDo: each call runs the step for this value and stores what the step
     * returns.
     */
    private BleState mBleState = BleState.IDLE;

    /**
     * Taken by setCurrentDevice around the assignment to currentDevice.
     */
    private final Lock currentDeviceLock = new ReentrantLock();

    /**
     * States of the connection machine; every value except BIND_INFO_CHANGED has its own case in
     * bleDo, which handles that one in its default branch.
     */
    public enum BleState {
        IDLE,
        SCAN,
        CONNECT,
        BIND,
        QUERY_VERSION,
        COMMUNICATION,
        DISCONNECTED,
        BIND_INFO_CHANGED
    }

    public BluetoothGatt getBluetoothGatt() {
        return mBluetoothGatt;
    }

    public void setBluetoothGatt(BluetoothGatt bluetoothGatt) {
        mBluetoothGatt = bluetoothGatt;
    }

    // 定义停止扫描信号，收到扫描结果；
    public boolean mScanning = false;

    /**
     * MAC the scan callback looks for; when non-empty, an advertisement from exactly this address
     * string sets the scanner step's found flag. Set by scan(true, mac) and emptied by
     * disConnectDevice and closeBle.
     */
    public String scanMac = "";

    public boolean isScanning() {
        return mScanning;
    }

    /**
     * Stops only when mScanning says a scan is running; the flag is cleared before stopScan, so it
     * reads false even if stopScan throws.
     */
    public void scanStop() {
        if (mScanning) {
            mScanning = false;
            // 关闭扫描
            getScanner().stopScan(leScanCallback);
        }
    }

    /**
     * Snapshot of the latest advertisement, refreshed by the scan callback only while mScanBool is
     * set.
     */
    private ScanResult mScanResult;
    private BluetoothDevice mScanBluetoothDevice;

    public ScanResult getScanResult() {
        return mScanResult;
    }

    public BluetoothDevice getScanBluetoothDevice() {
        return mScanBluetoothDevice;
    }

    public void setScanBluetoothDevice(BluetoothDevice scanBluetoothDevice) {
        mScanBluetoothDevice = scanBluetoothDevice;
    }

    private byte[] mScanByte;


    public void setScanByte(byte[] scanRecord) {
        mScanByte = scanRecord;
    }

    private int mRssi;

    public void setRssi(int rssi) {
        mRssi = rssi;
    }

    public byte[] getScanByte() {
        return mScanByte;
    }

    public int getRssi() {
        return mRssi;
    }

    /**
     * Disconnects first through disConnectDevice, which also queues an idle request for bleDo.
     * Enabling while mScanning is already true does nothing; disabling calls stopScan whatever the
     * flag says. Each filter names a 16-bit service UUID in Bluetooth base form, and Android
     * reports a result that matches any filter in the list, so advertisements carrying either
     * service pass. Exceptions, such as a null scanner while Bluetooth is off, are printed and
     * swallowed.
     */
    public void scan(boolean enabled) {
        try {
            if (isConnected()) {
                disConnectDevice();
            }
            if (enabled) {
                if (!mScanning) {
                    mScanning = true;
                    final ScanSettings scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
                    List<ScanFilter> scanFilters = new ArrayList<>();
                    {
                        ScanFilter scanFilter = new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString("0000fee0-0000-1000-8000-00805f9b34fb")).build();
                        scanFilters.add(scanFilter);
                    }
                    {
                        ScanFilter scanFilter = new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString("0000af00-0000-1000-8000-00805f9b34fb")).build();
                        scanFilters.add(scanFilter);
                    }

                    // 开始扫描
                    getScanner().startScan(scanFilters, scanSettings, leScanCallback);
                }
            } else {
                mScanning = false;
                // 关闭扫描
                getScanner().stopScan(leScanCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Address-directed variant used by the scanner step: a connected link is dropped with
     * onceDisconnect, leaving queues and pending requests alone. It records the MAC, stops any
     * previous scan (logging a failure instead of aborting), then starts a new low-latency scan.
     * The MAC is recorded only when mScanning was false, which is why BleScanner clears that flag
     * before calling.
     */
    public void scan(boolean enabled, String mac) {
        try {
            if (isConnected()) {
                onceDisconnect();
            }
            if (enabled) {
                if (!mScanning) {
                    scanMac = mac;
                    try {
                        mScanning = false;
                        // 关闭扫描
                        getScanner().stopScan(leScanCallback);
                    } catch (Exception e) {
                        LogUtil.e(LOG_TAG, e.getMessage());
                    }
                    mScanning = true;
                    final ScanSettings scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
                    // Empty filter list: every advertisement reaches the callback, and matching is
                    // done there by comparing addresses with scanMac.
                    List<ScanFilter> scanFilters = new ArrayList<>();
                    // 开始扫描
                    getScanner().startScan(scanFilters, scanSettings, leScanCallback);
                }
            } else {
                mScanning = false;
                // 关闭扫描
                getScanner().stopScan(leScanCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the link without touching queues, characteristics or bleDo requests. The connected
     * flag and the GATT field are reset even when no GATT exists, so repeated calls just reset
     * them again; the callback's mBleCallBack is set to null before close.
     */
    public void onceDisconnect() {
        BluetoothGatt gatt = mBluetoothGatt;    // the disconnection callback may clear the field before close
        if (gatt != null) {
            LogUtil.e("onceDisconnect1", "onceDisconnect");
            gatt.disconnect();
            mBleGattCallback.mBleCallBack = null;
            gatt.close();
        }
        isConnected = false;
        mBluetoothGatt = null;
    }

    /**
     * Full disconnect requested by the app. bleDo runs first to consume any pending start request,
     * then startIdle queues the idle request: the next bleDo clears the current step and runs
     * BleDisconnected, which sees the idle code, returns IDLE and clears it, and the call after
     * that runs the idler. The GATT disconnect and closeBle run only while the connected flag is
     * true.
     */
    public void disConnectDevice() {
        bleDo(null, null);
        startIdle();
        mBootInfoModel.clear();
        scanMac = "";

        if (mBluetoothGatt != null && isConnected()) {
            mBluetoothGatt.disconnect();
            isConnected = false;
            mBleGattCallback.mBleCallBack = null;
            LogUtil.e("disConnectDevice", "disConnectDevice");
            closeBle();
        }
    }

    /**
     * Clears the characteristics, closes and forgets the GATT, and empties all three outgoing
     * queues, so pending user, once-only and periodic packets are discarded rather than sent.
     */
    public void closeBle() {
        LogUtil.e("closeBle", "清除数据");
        scanMac = "";
        characteristicAF01 = null;
        characteristicAF02 = null;
        characteristicFEE1 = null;
        isConnected = false;
        mPackCmdList.clear();
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
        mPackCmdOnceOnlyMap.clear();
        mPackCmdUserList.clear();
    }

    /**
     * Asks for the 2M PHY for both transmit and receive; the outcome arrives through the GATT
     * callback, and the method returns true whether or not a GATT exists.
     */
    public boolean setPHY() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.setPreferredPhy(BluetoothDevice.PHY_LE_2M_MASK, BluetoothDevice.PHY_LE_2M_MASK, BluetoothDevice.PHY_OPTION_NO_PREFERRED);
        }

        return true;
    }

    /**
     * Only stored and returned here; this class starts no MTU exchange.
     */
    private int mMtuValue = 240;

    public int getMtuValue() {
        return mMtuValue;
    }

    public void setMtuValue(int mtuValue) {
        mMtuValue = mtuValue;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    /**
     * Set directly by the steps and through setConnected; BleConnect advances to BIND only once
     * this is true and a GATT is present, and BleCommunicate drops to DISCONNECTED when it turns
     * false.
     */
    public boolean isConnected;

    public boolean isBootModeBool() {
        return mBootModeBool;
    }

    public void setBootModeBool(boolean bootModeBool) {
        mBootModeBool = bootModeBool;
    }

    private final ScanCallback leScanCallback = new ScanCallback() {
        // Handles every advertisement. A match on scanMac marks the scanner step found. With
        // mScanBool set only a snapshot is stored; otherwise records whose parsed manufacturer id
        // equals one fixed value update list models in three stages: adding a saved device missing
        // from mDeviceItemModelList, then, outside offline mode, adding a saved device missing
        // from the activity's list, and finally refreshing the activity entry with this MAC. The
        // stages return right after they insert or update, except the insert into an empty
        // activity list.
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            BluetoothDevice device = result.getDevice();
            if (!scanMac.isEmpty()) {
                device.getAddress();
                if (device.getAddress() != null && device.getAddress().equals(scanMac)) {
                    mBleScanner.setFound(true);
                    LogUtil.d(LOG_TAG, "SCAN: Got: ");
                }
            }
            // Cleared on every result so getScanBluetoothDevice returns a device only for results
            // taken while mScanBool is set.
            setScanBluetoothDevice(null);

            if (mScanBool) {
                // 扫描到设备
                mScanResult = result;
                setScanBluetoothDevice(result.getDevice());
                setScanByte(result.getScanRecord().getBytes());
                setRssi(result.getRssi());

            } else {
                setRssi(result.getRssi());
                ScanItemsModel scanItemsModel = new ScanItemsModel();
                scanItemsModel.parse(result.getScanRecord().getBytes());

                if (scanItemsModel.getManufacturerID() == -89150534) {
                    scanItemsModel.setMac(device.getAddress());

                    // Reads back the RSSI stored just above for this same result.
                    scanItemsModel.setRssi(mBleMessage.getRssi());
                    for (DeviceData data : mDeviceDataList) {
                        if (data.getDeviceMAC().equals(device.getAddress())) {
                            boolean bool = false;
                            // bool ends true only when the list is non-empty and no entry has this
                            // MAC; an empty list leaves it false, which is why the check below
                            // also accepts size 0.
                            for (ScanItemsModel itemsModel : mDeviceItemModelList) {
                                if (itemsModel.getMac().equals(data.getDeviceMAC())) {
                                    bool = false;
                                    break;
                                }
                                bool = true;
                            }
                            LogUtil.d("mBindingAction1", scanItemsModel.getUserName() + scanItemsModel.getBindingAction());
                            // Example: an empty mDeviceItemModelList takes the size-0 path and
                            // gets this device as its first entry; a list already holding the MAC
                            // adds nothing and the loop moves on to the next saved device.
                            if (bool || mDeviceItemModelList.size() == 0) {
                                ScanItemsModel deviceModel = new ScanItemsModel();
                                deviceModel.setMac(data.getDeviceMAC());
                                deviceModel.setOnline(1);
                                deviceModel.setCH1WorkPercentage(scanItemsModel.getCH1WorkPercentage());

                                deviceModel.setCH2WorkPercentage(scanItemsModel.getCH2WorkPercentage());
                                deviceModel.setWorkState(scanItemsModel.getWorkState());
                                deviceModel.setDeviceModelID(scanItemsModel.getDeviceModelID());
                                deviceModel.setDevice(data.getDevice());

                                deviceModel.setBindingAction(scanItemsModel.getBindingAction());


                                deviceModel.deviceInfo = MyScanItemModel.setScanItemsModel("" + scanItemsModel.getDeviceModelID(), scanItemsModel.getOemId());

                                mDeviceItemModelList.add(deviceModel);
                                // After calling the activity's Hint, processing of this result
                                // stops, so the later stages do not run for it.
                                mMainActivity.Hint();
                                return;
                            }
                        }
                    }

                    // In offline mode only entries already in the activity's list are refreshed;
                    // no saved device is inserted.
                    if (!mBleMessage.mSetModel.mOfflineBool) {
                        // Insertion is tried only while the counts differ, e.g. three saved
                        // devices and two listed entries; equal counts go straight to the update
                        // loop.
                        if (mDeviceDataList.size() != mMainActivity.mScanItemsModelList.size()) {
                            for (DeviceData data : mDeviceDataList) {
                                if (data.getDeviceMAC().equals(device.getAddress())) {
                                    boolean bool = false;
                                    for (ScanItemsModel itemsModel : mMainActivity.mScanItemsModelList) {
                                        if (itemsModel.getMac().equals(data.getDeviceMAC())) {
                                            bool = false;
                                            break;
                                        }
                                        bool = true;
                                    }
                                    // Same bool pattern: true means a non-empty list without this
                                    // MAC, so the device is appended and the adapter is told about
                                    // the new last position.
                                    if (bool) {
                                        ScanItemsModel deviceModel = new ScanItemsModel();
                                        deviceModel.setMac(data.getDeviceMAC());
                                        deviceModel.setOnline(1);
                                        deviceModel.setCH1WorkPercentage(scanItemsModel.getCH1WorkPercentage());

                                        deviceModel.setCH2WorkPercentage(scanItemsModel.getCH2WorkPercentage());
                                        deviceModel.setWorkState(scanItemsModel.getWorkState());
                                        deviceModel.setBindingAction(scanItemsModel.getBindingAction());
                                        deviceModel.setDeviceModelID(scanItemsModel.getDeviceModelID());
                                        deviceModel.setUserName(scanItemsModel.getUserName());
                                        deviceModel.setDevice(data.getDevice());
                                        deviceModel.setUuid(data.getDeviceUuid());

                                        deviceModel.setBindingAction(scanItemsModel.getBindingAction());

                                        deviceModel.deviceInfo = MyScanItemModel.setScanItemsModel("" + scanItemsModel.getDeviceModelID(), scanItemsModel.getOemId());
                                        mMainActivity.mScanItemsModelList.add(deviceModel);
                                        mMainActivity.mDeviceAdapter.notifyItemInserted(mMainActivity.mScanItemsModelList.size() - 1);
                                        return;
                                    } else {
                                        // Empty activity list: the device becomes row 0, and since
                                        // there is no return here the update loop below then
                                        // refreshes that same new entry from this result.
                                        if (mMainActivity.mScanItemsModelList.size() == 0) {
                                            ScanItemsModel deviceModel = new ScanItemsModel();
                                            deviceModel.setMac(data.getDeviceMAC());
                                            deviceModel.setOnline(1);
                                            deviceModel.setCH1WorkPercentage(scanItemsModel.getCH1WorkPercentage());

                                            deviceModel.setCH2WorkPercentage(scanItemsModel.getCH2WorkPercentage());
                                            deviceModel.setWorkState(scanItemsModel.getWorkState());
                                            deviceModel.setBindingAction(scanItemsModel.getBindingAction());
                                            deviceModel.setDeviceModelID(scanItemsModel.getDeviceModelID());
                                            deviceModel.setUserName(scanItemsModel.getUserName());
                                            deviceModel.setDevice(data.getDevice());
                                            deviceModel.setUuid(data.getDeviceUuid());

                                            deviceModel.setBindingAction(scanItemsModel.getBindingAction());

                                            deviceModel.deviceInfo = MyScanItemModel.setScanItemsModel("" + scanItemsModel.getDeviceModelID(), scanItemsModel.getOemId());
                                            mMainActivity.mScanItemsModelList.add(deviceModel);
                                            mMainActivity.mDeviceAdapter.notifyItemInserted(0);
                                        }
                                    }
                                }
                            }
                        }
                        // Refreshes the first activity entry with this MAC and notifies the
                        // adapter for that row; a MAC with no entry leaves the lists unchanged.
                        for (int i = 0; i < mMainActivity.mScanItemsModelList.size(); i++) {
                            if (mMainActivity.mScanItemsModelList.get(i).getMac().equals(device.getAddress())) {
                                mMainActivity.mScanItemsModelList.get(i).setDeviceModelID(scanItemsModel.getDeviceModelID());
                                mMainActivity.mScanItemsModelList.get(i).setUserName(scanItemsModel.getUserName());
                                mMainActivity.mScanItemsModelList.get(i).setOnline(1);
                                mMainActivity.mScanItemsModelList.get(i).setCH1WorkPercentage(scanItemsModel.getCH1WorkPercentage());
                                mMainActivity.mScanItemsModelList.get(i).setCH2WorkPercentage(scanItemsModel.getCH2WorkPercentage());
                                mMainActivity.mScanItemsModelList.get(i).setWorkState(scanItemsModel.getWorkState());
                                mMainActivity.mScanItemsModelList.get(i).setBindingAction(scanItemsModel.getBindingAction());
                                mMainActivity.mScanItemsModelList.get(i).deviceInfo = MyScanItemModel.setScanItemsModel("" + scanItemsModel.getDeviceModelID(), scanItemsModel.getOemId());
                                mMainActivity.mDeviceAdapter.notifyItemChanged(i);
                                return;
                            }
                        }
                    } else {

                        // Offline branch: the same refresh, with no insertion beforehand.
                        for (int i = 0; i < mMainActivity.mScanItemsModelList.size(); i++) {
                            if (mMainActivity.mScanItemsModelList.get(i).getMac().equals(device.getAddress())) {
                                mMainActivity.mScanItemsModelList.get(i).setDeviceModelID(scanItemsModel.getDeviceModelID());
                                mMainActivity.mScanItemsModelList.get(i).setOnline(1);
                                mMainActivity.mScanItemsModelList.get(i).setCH1WorkPercentage(scanItemsModel.getCH1WorkPercentage());
                                mMainActivity.mScanItemsModelList.get(i).setCH2WorkPercentage(scanItemsModel.getCH2WorkPercentage());
                                mMainActivity.mScanItemsModelList.get(i).setWorkState(scanItemsModel.getWorkState());
                                mMainActivity.mScanItemsModelList.get(i).setUserName(scanItemsModel.getUserName());
                                mMainActivity.mScanItemsModelList.get(i).setBindingAction(scanItemsModel.getBindingAction());
                                mMainActivity.mScanItemsModelList.get(i).deviceInfo = MyScanItemModel.setScanItemsModel("" + scanItemsModel.getDeviceModelID(), scanItemsModel.getOemId());
                                mMainActivity.mDeviceAdapter.notifyItemChanged(i);
                                return;
                            }
                        }
                    }
                }
            }
        }

        // Scan failures get no handling beyond the base call; mScanning keeps its value.
        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
        }

    };

    public BluetoothAdapter mBluetoothAdapter = null;
    private BluetoothLeScanner scanner = null;

    /**
     * Creates the scanner lazily, fetching the adapter from the system service if init left it
     * null; the result can still be null while Bluetooth is off, in which case it is fetched again
     * on the next call.
     */
    public BluetoothLeScanner getScanner() {
        if (scanner == null) {
            if (mBluetoothAdapter != null) {
                scanner = mBluetoothAdapter.getBluetoothLeScanner();
            } else {
                BluetoothManager bm = (BluetoothManager) appContext.getSystemService(Context.BLUETOOTH_SERVICE);
                mBluetoothAdapter = bm.getAdapter();
                scanner = mBluetoothAdapter.getBluetoothLeScanner();
            }

        }
        return scanner;
    }

    /**
     * Assignment made under currentDeviceLock.
     */
    public void setCurrentDevice(MyBluetoothDevice device) {
        try {
            currentDeviceLock.lock();
            currentDevice = device;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            currentDeviceLock.unlock();
        }
    }

    /**
     * Pending requests for bleDo, with 0 meaning none. SCAN, COMM and COMM_CONN are cleared when
     * bleDo consumes them, while IDLE stays set until BleDisconnected reads it.
     */
    public static final int BLE_DO_OUTER_IDLE = 3;
    public static final int BLE_DO_OUTER_SCAN = 1;
    public static final int BLE_DO_OUTER_COMM = 2;
    public static final int BLE_DO_OUTER_COMM_CONN = 4;
    private int mBleDoOuter = 0;

    /**
     * Advances the connection machine by one step and returns the resulting state; callers poll it
     * repeatedly. First a pending request, if any, overrides the state; then the step for that
     * state runs once through mDo, and when mDo returns another state the step is cleared and
     * mDoInterface points at the step that is current from then on. packBase is the packet to
     * write while in COMMUNICATION, and packBaseList, if given, receives the packet read back.
     */
    public synchronized BleState bleDo(PacketBase packBase, List<PacketBase> packBaseList) {
        // COMM maps to SCAN so the device is found by address before connecting, while COMM_CONN
        // goes straight to CONNECT.
        switch (mBleDoOuter) {
            case BLE_DO_OUTER_SCAN:
                LogUtil.d(LOG_TAG, "BLE_DO_OUTER_SCAN");
                mBleState = BleState.SCAN;
                mBleDoOuter = 0;
                break;
            case BLE_DO_OUTER_COMM:
                LogUtil.d(LOG_TAG, "BLE_DO_OUTER_COMM");
                mBleState = BleState.SCAN;
                mBleDoOuter = 0;
                break;
            case BLE_DO_OUTER_COMM_CONN:
                LogUtil.d(LOG_TAG, "BLE_DO_OUTER_COMM_CONN");
                mBleState = BleState.CONNECT;
                mBleDoOuter = 0;
                break;
            // The current step is cleared and the request code is left in place; BleDisconnected
            // reads it in this same call, returns IDLE and resets it to 0.
            case BLE_DO_OUTER_IDLE:
                LogUtil.d(LOG_TAG, "BLE_DO_OUTER_IDLE");
                mBleState = BleState.DISCONNECTED;
                if (mDoInterface != null) {
                    mDoInterface.clear();
                }
                break;
        }

        // Example after startCommConn: this call sets CONNECT and BleConnect opens the GATT; later
        // calls keep returning CONNECT until the link is up, then BIND, after which the connect
        // step is cleared.
        if (mBleState != null) {
            switch (mBleState) {
                case IDLE:
                    mDoInterface = mBleIdler;
                    mBleState = mDoInterface.mDo();
                    if (mBleState != BleState.IDLE) {
                        mBleIdler.clear();
                        mDoInterface = mBleScanner;
                    }
                    break;
                case SCAN:
                    mDoInterface = mBleScanner;
                    mBleState = mDoInterface.mDo();
                    if (mBleState != BleState.SCAN) {
                        mBleScanner.clear();
                        mDoInterface = mBleConnect;
                    }
                    break;
                case CONNECT:
                    mDoInterface = mBleConnect;
                    mBleState = mDoInterface.mDo();
                    if (mBleState != BleState.CONNECT) {
                        mBleConnect.clear();
                        mDoInterface = mBleBinder;
                    }
                    break;
                case BIND:
                    mDoInterface = mBleBinder;
                    mBleState = mDoInterface.mDo();
                    // BIND_INFO_CHANGED runs the disconnect step once right here: it closes the
                    // GATT and, unless an idle request is pending, calls startComm, so the next
                    // bleDo turns that request into SCAN before the default branch can run.
                    if (mBleState != BleState.BIND) {
                        if (BleState.BIND_INFO_CHANGED == mBleState) {
                            mBleBinder.clear();
                            mBleDisconnected.mDo();
                            mBleDisconnected.clear();
                            mDoInterface = mBleIdler;
                        } else {
                            mBleBinder.clear();
                            mDoInterface = mBleCommunicate;
                        }
                    }
                    break;
                case QUERY_VERSION:
                    mDoInterface = mBleQueryVersion;
                    mBleState = mDoInterface.mDo();

                    // Adds whatever the query step holds on every call while in this state, which
                    // may be null.
                    if (packBaseList != null) {
                        packBaseList.add(mBleQueryVersion.getPackBaseRead());
                    }

                    if (mBleState != BleState.QUERY_VERSION) {
                        mBleQueryVersion.clear();
                        mDoInterface = mBleCommunicate;
                    }
                    break;
                case COMMUNICATION:
                    mDoInterface = mBleCommunicate;
                    mBleCommunicate.setPackBaseWrite(packBase);
                    mBleState = mDoInterface.mDo();
                    // The caller's list is replaced only when a reply packet exists, so an older
                    // reply stays in it otherwise.
                    if (packBaseList != null) {
                        if (mBleCommunicate.getPackBaseRead() != null) {
                            packBaseList.clear();
                            packBaseList.add(mBleCommunicate.getPackBaseRead());
                        }
                    }
                    // Leaving COMMUNICATION clears the step, dropping its write and read packets
                    // and its OTA flag.
                    if (mBleState != BleState.COMMUNICATION) {
                        mBleCommunicate.clear();
                        mDoInterface = mBleCommunicate;
                    }
                    break;
                case DISCONNECTED:
                    mDoInterface = mBleDisconnected;
                    mBleState = mDoInterface.mDo();
                    if (mBleState != BleState.DISCONNECTED) {
                        mBleDisconnected.clear();
                        mDoInterface = mBleScanner;
                    }
                    break;
                // Reached only for BIND_INFO_CHANGED when no pending request has overridden it; it
                // clears the current step and then behaves like DISCONNECTED.
                default:
                    if (mDoInterface != null) {
                        mDoInterface.clear();
                    }
                    mBleState = mBleDisconnected.mDo();
                    if (mBleState != BleState.DISCONNECTED) {
                        mBleDisconnected.clear();
                        mDoInterface = mBleScanner;
                    }
                    break;
            }
        } else {
            // mBleState is null only after setBleState(null); handled the same way as the default
            // branch.
            if (mDoInterface != null) {
                mDoInterface.clear();
            }
            mBleState = mBleDisconnected.mDo();
            if (mBleState != BleState.DISCONNECTED) {
                mBleDisconnected.clear();
                mDoInterface = mBleScanner;
            }
        }
        return mBleState;
    }

    /**
     * Forces the state directly; the next bleDo runs that state's step unless a pending request
     * overrides it.
     */
    public void setBleState(BleState bleState) {
        mBleState = bleState;
    }

    private BleScanner mBleScanner = null;
    private BleConnect mBleConnect = null;
    public BleBinder mBleBinder = null;
    public BleQueryVersion mBleQueryVersion = null;
    public BleCommunicate mBleCommunicate = null;
    private BleDisconnected mBleDisconnected = null;
    private BleIdler mBleIdler = null;

    /**
     * One stage of the connection machine: mDo is called once per bleDo call and returns its own
     * state to stay or the state to move to; clear resets the stage so its next mDo starts over.
     */
    interface DoInterface {
        BleState mDo();

        void clear();
    }

    private DoInterface mDoInterface = null;

    /**
     * Resets the current step and leaves none current; the next bleDo assigns one again from
     * mBleState.
     */
    public void clear() {
        if (mDoInterface != null) {
            mDoInterface.clear();
            mDoInterface = null;
        }
    }

    /**
     * Requests a new session that starts by scanning for currentDevice's MAC. The bind, connect
     * and query steps are reset and the shared timer restarted here, because the next bleDo goes
     * to SCAN and the scanner step measures its 10 s timeout from this time.
     */
    public void startComm() {
        mStartTimeBle = System.currentTimeMillis();
        mBleBinder.clear();
        mBleConnect.clear();
        mBleQueryVersion.clear();
        isConnected = false;
        LogUtil.d(LOG_TAG, "startComm");
        mBleDoOuter = BLE_DO_OUTER_COMM;
    }

    /**
     * Same resets as startComm, but the next bleDo goes straight to CONNECT, skipping the address
     * scan.
     */
    public void startCommConn() {
        mStartTimeBle = System.currentTimeMillis();
        mBleBinder.clear();
        mBleConnect.clear();
        mBleQueryVersion.clear();
        isConnected = false;
        LogUtil.d(LOG_TAG, "startCommConn");
        mBleBinder.setBoundInfoChanged(false);
        mBleDoOuter = BLE_DO_OUTER_COMM_CONN;
    }

    /**
     * The next bleDo disconnects and then settles in IDLE.
     */
    public void startIdle() {
        mBleDoOuter = BLE_DO_OUTER_IDLE;
    }

    /**
     * Shared start time for every step's timeout; each step resets it when it advances or makes
     * progress, so the following step counts from that moment.
     */
    private long mStartTimeBle = 0;

    /**
     * Replaces the current step; bleDo still reassigns it from mBleState on its next call.
     */
    public void setLastDoInterface(DoInterface doInterface) {
        mDoInterface = doInterface;
    }

    /**
     * Appends to the end of the user queue; null packets are ignored.
     */
    public void putPackBaseUser(PacketBase packBase) {
        if (packBase != null) {
            mPackCmdUserList.add(packBase);
        }
    }

    public boolean isBleSettingBoolean() {
        return bleSettingBoolean;
    }

    public void setBleSettingBoolean(boolean bleSettingBoolean) {
        this.bleSettingBoolean = bleSettingBoolean;
    }

    public boolean isBleSettingBooleanOk() {
        return bleSettingBooleanOk;
    }

    public void setBleSettingBooleanOk(boolean bleSettingBooleanOk) {
        this.bleSettingBooleanOk = bleSettingBooleanOk;
    }

    public boolean isBindBool() {
        return mBindBool;
    }

    public void setBindBool(boolean bindBool) {
        mBindBool = bindBool;
    }

    public boolean isBindBoolOk() {
        return mBindBoolOk;
    }

    public void setBindBoolOk(boolean bindBoolOk) {
        mBindBoolOk = bindBoolOk;
    }

    public static final String LOG_TAG = "BleMessage";

    /**
     * Scan stage: its first mDo after a clear drops any GATT and starts an address-directed scan
     * for currentDevice, and found is set by the scan callback. connectDirect is not reset by
     * clear, so its alternation carries across scan attempts.
     */
    class BleScanner implements DoInterface {
        private boolean scanBoolean;
        private String mac;
        private boolean found;
        private boolean connectDirect = true;

        public BleScanner() {
            clear();
        }

        /**
         * Returns CONNECT once the device has been seen. Otherwise, after more than 10 whole
         * seconds (integer division, so 10,999 ms still counts as 10) it alternates: with
         * connectDirect true it tries connecting anyway and flips the flag to false, and the next
         * timeout returns DISCONNECTED and flips it back. Any exception, such as a null
         * currentDevice, gives DISCONNECTED.
         */
        @Override
        public BleState mDo() {
            BleState bleState = BleState.SCAN;
            try {
                if (!scanBoolean) {
                    LogUtil.d(LOG_TAG, "mDo: BleScanner");
                    onceDisconnect();
                    scanBoolean = true;
                    mac = currentDevice.getBleMAC();
                    if (isEnabled()) {
                        // Clearing the flag lets scan(true, mac) pass its guard and restart even
                        // if an earlier scan left the flag set.
                        mScanning = false;
                        scan(true, mac);
                    }
                }
                if (found) {
                    scanStop();
                    setConnectDirect(true);
                    bleState = BleState.CONNECT;
                    // The timer restarts here, and BleConnect restarts it again when it opens the
                    // GATT.
                    mStartTimeBle = System.currentTimeMillis();
                }
                long timediff = (System.currentTimeMillis() - mStartTimeBle) / 1000;
                if (timediff > 10) {
                    bleState = BleState.DISCONNECTED;
                    if (isConnectDirect()) {
                        bleState = BleState.CONNECT;
                    }
                    setConnectDirect(!isConnectDirect());
                }
            } catch (Exception e) {
                e.printStackTrace();
                bleState = BleState.DISCONNECTED;
            }
            return bleState;
        }

        @Override
        public void clear() {
            scanBoolean = false;
            mac = "";
            found = false;
        }

        public boolean isFound() {
            return found;
        }

        public void setFound(boolean found) {
            this.found = found;
        }

        public boolean isConnectDirect() {
            return connectDirect;
        }

        public void setConnectDirect(boolean connectDirect) {
            this.connectDirect = connectDirect;
        }
    }

    /**
     * Connect stage: opens one GATT per attempt and waits for the connected flag, with an 8 s
     * timeout.
     */
    class BleConnect implements DoInterface {
        private boolean connecting;

        public BleConnect() {
            clear();
        }

        /**
         * The first call after clear resets the link fields, makes a fresh BleGattCallback, calls
         * setBleCallBack on the registered BleMessageCallBack, and calls connectGatt with
         * autoConnect false. Later calls only watch: a set state133Bool makes the step sleep 5 s
         * on the calling thread and then allows a new connectGatt on the next call, and a
         * connected flag with a GATT present returns BIND. After more than 8 whole seconds it
         * returns DISCONNECTED and allows a new attempt.
         */
        @Override
        public synchronized BleState mDo() {
            BleState bleState = BleState.CONNECT;
            try {
                if (!connecting) {
                    mStartTimeBle = System.currentTimeMillis();
                    LogUtil.d(LOG_TAG, "mDo: BleConnect");
                    connecting = true;
                    isConnected = false;
                    mBleMessage.characteristicAF02 = null;
                    mBleMessage.characteristicAF01 = null;
                    mBleMessage.characteristicFEE1 = null;
                    mBleMessage.characteristicDB01 = null;

                    // getRemoteDevice throws IllegalArgumentException for a malformed MAC; the
                    // exception is printed and, with connecting already true, the stage stays in
                    // CONNECT until the 8 s timeout.
                    BluetoothDevice bluetoothDevice = mBluetoothAdapter.getRemoteDevice(currentDevice.getBleMAC());
                    mBleGattCallback = null;
                    mBleGattCallback = new BleGattCallback();
                    if (mBleMessageCallBack != null) {
                        mBleMessageCallBack.setBleCallBack();
                    }
                    setBluetoothGatt(bluetoothDevice.connectGatt(appContext.getApplicationContext(), false, mBleGattCallback));

                }
                if (isState133Bool()) {
                    setState133Bool(false);
                    // Blocks the thread polling bleDo, and because bleDo is synchronized, other
                    // threads calling bleDo wait for the same 5 s.
                    Thread.sleep(5000);
                    connecting = false;
                    setBluetoothGatt(null);
                }
                if (isConnected && getBluetoothGatt() != null) {
                    bleState = BleState.BIND;
                    mStartTimeBle = System.currentTimeMillis();
                }
                long timeDiff = (System.currentTimeMillis() - mStartTimeBle) / 1000;
                if (timeDiff > 8) {
                    bleState = BleState.DISCONNECTED;
                    LogUtil.d(LOG_TAG, "mDo: connected error too much");
                    connecting = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bleState;
        }

        @Override
        public void clear() {
            LogUtil.d(LOG_TAG, "mDo: connected clear");
            connecting = false;
        }
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public boolean isSendBool() {
        return sendBool;
    }

    public void setSendBool(boolean sendBool) {
        this.sendBool = sendBool;
    }

    private boolean sendBool = false;

    public boolean isState133Bool() {
        return state133Bool;
    }

    public void setState133Bool(boolean state133Bool) {
        this.state133Bool = state133Bool;
    }

    private boolean state133Bool = false;

    /**
     * Bind stage: writes a BindReq carrying the device's uuid to AF02 and waits for setBound or
     * setBoundInfoChanged.
     */
    class BleBinder implements DoInterface {
        private boolean binding;
        private boolean bound;
        private boolean boundInfoChanged;

        /**
         * While sendBool is false the condition holds on every call, so a bind request is written
         * each time bleDo runs; once sendBool is true only the first call after clear writes.
         * bound wins over boundInfoChanged when both are set. In whole seconds: at 8, 9 and 10 s a
         * connected link gets another request on each call, and from 11 s the stage returns
         * DISCONNECTED and clears itself.
         */
        @Override
        public BleState mDo() {
            BleState bleState = BleState.BIND;
            LogUtil.d(LOG_TAG, "mDo: BleBinder");
            try {
                if (!binding || !isSendBool()) {
                    binding = true;
                    LogUtil.d(LOG_TAG, "mDo: BleBinder11111");
                    mBleMessage.scanStop();
                    BindReq bindReq = new BindReq();
                    bindReq.setUuid(currentDevice.mUuid);

                    PacketBase.PackSend packSend = PacketBase.assemblePackSend(bindReq);
                    try {
                        currentDevice.WriteAF02(packSend);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (bound) {
                    bleState = BleState.QUERY_VERSION;
                    mStartTimeBle = System.currentTimeMillis();
                } else if (boundInfoChanged) {
                    bleState = BleState.BIND_INFO_CHANGED;
                }
                long timeDiff = (System.currentTimeMillis() - mStartTimeBle) / 1000;
                if (timeDiff > 6) {
                    if (timeDiff > 10) {
                        bleState = BleState.DISCONNECTED;
                        clear();
                    } else if (mBleMessage.isConnected() && timeDiff > 7) {
                        mBleMessage.scanStop();
                        BindReq bindReq = new BindReq();
                        bindReq.setUuid(currentDevice.mUuid);
                        currentDevice.WriteAF02(PacketBase.assemblePackSend(bindReq));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bleState;
        }

        @Override
        public void clear() {
            binding = false;
            bound = false;
            boundInfoChanged = false;
        }

        public void setBound(boolean bound) {
            this.bound = bound;
        }

        public void setBinding(boolean binding) {
            this.binding = binding;
        }

        public boolean isBoundInfoChanged() {
            return boundInfoChanged;
        }

        public void setBoundInfoChanged(boolean boundInfoChanged) {
            this.boundInfoChanged = boundInfoChanged;
        }
    }

    /**
     * Version stage: asks the device for hardware info once per activation and waits for
     * setQueried; two device ids skip the request.
     */
    class BleQueryVersion implements DoInterface {
        private boolean querying;
        private boolean queried;
        private PacketBase mPackBaseRead;

        /**
         * For deviceID 81050000 or 81060000 it returns COMMUNICATION at once. Otherwise the
         * request is written on the first call where the link is connected, and COMMUNICATION
         * follows once queried is set. More than 10 whole seconds since the timer was last reset
         * gives DISCONNECTED and clears the stage; the skip path does not restart the timer, so it
         * still counts from the bind stage.
         */
        @Override
        public BleState mDo() {
            BleState bleState = BleState.QUERY_VERSION;
            try {
                if (getDeviceID().equals("81050000") || getDeviceID().equals("81060000")) {
                    bleState = BleState.COMMUNICATION;

                } else {
                    if (!querying && isConnected()) {
                        querying = true;
                        HardwareInfoReq hardwareInfoReq = new HardwareInfoReq();
                        hardwareInfoReq.assemble();
                        PacketBase.PackSend packSend = PacketBase.assemblePackSend(hardwareInfoReq);
                        currentDevice.WriteAF02(packSend);
                    }
                    if (queried) {
                        bleState = BleState.COMMUNICATION;
                        mStartTimeBle = System.currentTimeMillis();
                    }
                }
                long timeDiff = (System.currentTimeMillis() - mStartTimeBle) / 1000;
                if (timeDiff > 10) {
                    bleState = BleState.DISCONNECTED;
                    clear();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bleState;
        }

        @Override
        public void clear() {
            querying = false;
            queried = false;
            mPackBaseRead = null;
        }

        public void setQueried(boolean queried) {
            this.queried = queried;
        }

        public PacketBase getPackBaseRead() {
            return mPackBaseRead;
        }

        public void setPackBaseRead(PacketBase packBaseRead) {
            mPackBaseRead = packBaseRead;
        }
    }

    /**
     * Communication stage: writes the packet handed in by bleDo to AF01 and treats the link as
     * busy until a reply is marked or about two seconds pass.
     */
    class BleCommunicate implements DoInterface {

        public boolean communicating;
        private boolean communicated;
        private PacketBase mPackBaseWrite;
        private PacketBase mPackBaseRead;

        public boolean mOTAUpgradeBool = false;

        /**
         * A write happens only when not busy, not in OTA mode, and bleDo supplied a packet, and
         * the timer restarts with it. setCommunicated(true) marks a reply, which restarts the
         * timer and frees the stage on the next call. With escBool set the stage marks itself
         * answered on each call, so it never waits and the timer keeps restarting. In OTA mode
         * nothing is written and the timer restarts every call, so only loss of the connected flag
         * ends the state.
         */
        @Override
        public BleState mDo() {
            BleState bleState = BleState.COMMUNICATION;
            try {
                if (!communicating && !mOTAUpgradeBool) {
                    if (mPackBaseWrite != null) {
                        LogUtil.d(LOG_TAG, "BleCommunicate" + communicating);
                        communicating = true;
                        mStartTimeBle = System.currentTimeMillis();
                        communicated = false;
                        PacketBase.PackSend packSend = PacketBase.assemblePackSend(mPackBaseWrite);
                        currentDevice.WriteAF01(packSend);
                    }
                    if (escBool) {
                        communicating = false;
                        communicated = true;
                    }
                }
                if (mOTAUpgradeBool) {
                    communicated = true;
                }
                if (communicated) {
                    mStartTimeBle = System.currentTimeMillis();
                    communicating = false;
                    communicated = false;
                }

                // Whole seconds again: a write at 0 ms with no reply stays busy through 1,999 ms
                // and is freed from 2,000 ms; with no write or reply for more than 10 s, or once
                // the connected flag is false, the state becomes DISCONNECTED.
                long timeDiff = (System.currentTimeMillis() - mStartTimeBle) / 1000;
                if (timeDiff > 1) {
                    communicating = false;
                }
                if (timeDiff > 10 || !isConnected()) {
                    bleState = BleState.DISCONNECTED;
                    communicating = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bleState;
        }

        /**
         * Also turns off the OTA flag, so a later session starts with OTA mode off.
         */
        @Override
        public void clear() {
            communicating = false;
            communicated = false;
            mPackBaseRead = null;
            mPackBaseWrite = null;
            mOTAUpgradeBool = false;
        }

        public void setCommunicated(boolean communicated) {
            this.communicated = communicated;
        }

        public PacketBase getPackBaseRead() {
            return mPackBaseRead;
        }

        public void setPackBaseRead(PacketBase packBaseRead) {
            mPackBaseRead = packBaseRead;
        }

        public PacketBase getPackBaseWrite() {
            return mPackBaseWrite;
        }

        public void setPackBaseWrite(PacketBase packBaseWrite) {
            mPackBaseWrite = packBaseWrite;
        }

        public void setOTAUpgradeBool(boolean OTAUpgradeBool) {
            mOTAUpgradeBool = OTAUpgradeBool;
        }

        public void setCommunicating(boolean communicating) {
            this.communicating = communicating;
        }

        public boolean isCommunicating() {
            return communicating;
        }
    }

    /**
     * Disconnect stage: drops the GATT on every call, then either settles in IDLE when an idle
     * request is pending or calls startComm so the next bleDo rescans.
     */
    class BleDisconnected implements DoInterface {

        public BleDisconnected() {
            clear();
        }

        /**
         * Returns IDLE only for a pending idle request, which it clears; otherwise it returns
         * DISCONNECTED, and the COMM request set by startComm turns the next bleDo into SCAN, so a
         * disconnect nobody asked to keep idle leads into a new scan-and-connect cycle.
         */
        @Override
        public BleState mDo() {
            BleState bleState = BleState.DISCONNECTED;
            LogUtil.d(LOG_TAG, "mDo: BleDisconnected");
            try {
                onceDisconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (BLE_DO_OUTER_IDLE == mBleDoOuter) {
                    bleState = BleState.IDLE;
                    mBleDoOuter = 0;
                    LogUtil.d(LOG_TAG, "disconn->idle");
                    mStartTimeBle = System.currentTimeMillis();
                } else {
                    startComm();
                    mStartTimeBle = System.currentTimeMillis();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bleState;
        }

        @Override
        public void clear() {
        }
    }

    /**
     * Idle stage: stays in IDLE; only a pending request or setBleState moves the machine on.
     */
    static class BleIdler implements DoInterface {

        @Override
        public BleState mDo() {
            return BleState.IDLE;
        }

        @Override
        public void clear() {
        }
    }

    /**
     * Drops the stored reply so bleDo stops copying it into the caller's list.
     */
    public void clearPackBaseRead() {
        mBleCommunicate.setPackBaseRead(null);
    }

    /**
     * Stores a reply packet that the next COMMUNICATION call of bleDo copies into the caller's
     * list.
     */
    public void setCPackBaseRead(PacketBase packBase) {
        mBleCommunicate.setPackBaseRead(packBase);
    }

    /**
     * Empties the user queue under the lock, recreating it if null; unlike the other queue
     * methods, exceptions are not caught here.
     */
    public void clearPackCmdUserList() {
        try {
            mPackCmdUserListLock.lock();
            if (mPackCmdUserList != null) {
                mPackCmdUserList.clear();
            } else {
                mPackCmdUserList = new ArrayList<>();
            }
        } finally {
            mPackCmdUserListLock.unlock();
        }
    }

    public List<PacketBase> getPackCmdList() {
        return mPackCmdList;
    }

    /**
     * Replaces the periodic list without resetting mPackCmdIndex; if the new list is shorter than
     * the index, the next periodic pick fails, resets the index to 0 and returns null for that
     * call.
     */
    public void setPackCmdList(List<PacketBase> packCmdList) {
        mPackCmdList = packCmdList;
    }

    /**
     * Returns the map itself, not a copy.
     */
    public Map<Integer, PacketBase> gePackCmdOnceOnlyMap() {
        return mPackCmdOnceOnlyMap;
    }

    /**
     * Sets the communication step's OTA flag; this is separate from mBleOTAUpgradeBool, which only
     * has a getter and setter here.
     */
    public void setOTAUpgradeBool(boolean b) {
        mBleCommunicate.setOTAUpgradeBool(b);
    }

    public boolean isBleOTAUpgradeBool() {
        return mBleOTAUpgradeBool;
    }

    public void setBleOTAUpgradeBool(boolean bleOTAUpgradeBool) {
        mBleOTAUpgradeBool = bleOTAUpgradeBool;
    }

    /**
     * Marks the communication step busy or free; getNextPack holds back periodic packets while it
     * is busy.
     */
    public void setCommunicating(boolean flag) {
        mBleCommunicate.setCommunicating(flag);
    }
}
