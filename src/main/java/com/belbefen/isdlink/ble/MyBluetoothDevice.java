/*
 * Holds one device's MAC address and UUID string, and writes byte payloads to three GATT
 * characteristics that live on the shared BleMessage singleton rather than on this object. Each
 * write method checks its input and the shared GATT state, sets the characteristic value, calls
 * writeCharacteristic and logs the bytes as space-separated hex. It then records the outcome in
 * flags on BleMessage.currentDevice, which need not be this instance. The write methods are
 * synchronized on this object, so calls are serialized only per instance, and exceptions are
 * printed and swallowed.
 */
package com.belbefen.isdlink.ble;

import android.bluetooth.BluetoothGattCharacteristic;

import co.belbefen.isdlink.util.LogUtil;

import java.lang.reflect.Field;

public class MyBluetoothDevice {


    /**
     * Assigned only by WriteAF02 when writeCharacteristic returns false, keeping the packet that
     * was not accepted; a later successful write does not clear it.
     */
    public PacketBase.PackSend mPackSend;

    public String getBleMAC() {
        return bleMAC;
    }

    public void setBleMAC(String bleMAC) {
        this.bleMAC = bleMAC;
    }

    /**
     * The meanings differ: WriteAF02 sets this flag true on a failed write and false on success,
     * while WriteAF01 and writeFEE1 set theirs true on success and false on failure.
     */
    public boolean mWriteAF02Bool = false;
    public boolean mWriteAF01Bool = false;
    public boolean mWriteFEE1Bool = false;
    public String bleMAC;
    public String mUuid;
    /**
     * Fetched once at construction, so every write uses the characteristics and GATT held by that
     * singleton instance.
     */
    public BleMessage mBleMessage = BleMessage.getInstance();

    private static final String LOG_TAG = "MyBluetoothDevice";

    public MyBluetoothDevice(String bleMAC, String Uuid) {

        try {
            this.bleMAC = bleMAC;
            this.mUuid = Uuid;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void WriteAF02(PacketBase.PackSend mPackSend) {
        if (mPackSend == null) return;
        if (mPackSend.getSendContent() == null) return;
        // Any null among packet, content, characteristic or GATT makes the call return with no
        // flag or state change.
        if (mBleMessage.characteristicAF02 == null) return;
        if (mBleMessage.getBluetoothGatt() == null) return;
        try {
            // With no-response writes, a true result from writeCharacteristic means only that the
            // request was started, not that the device acknowledged it.
            mBleMessage.characteristicAF02.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            mBleMessage.characteristicAF02.setValue(mPackSend.getSendContent());
            boolean mBool = mBleMessage.getBluetoothGatt().writeCharacteristic(mBleMessage.characteristicAF02);
            if (!mBool) {
                StringBuilder sb1 = new StringBuilder();
                for (int j = 0; j < mPackSend.getSendContent().length; j++) {
                    // Byte arguments to %02x print as two unsigned hex digits, so bytes {0x01,
                    // (byte)0xAB} log as " 01 ab".
                    sb1.append(String.format(" %02x", mPackSend.getSendContent()[j]));
                }
                LogUtil.d("MyBluetoothDevice", "start 发送失败AF02: " + sb1 + ":" + mBool);
                mBleMessage.currentDevice.mWriteAF02Bool = true;
                mBleMessage.setSendBool(false);
                this.mPackSend = mPackSend;
            } else {
                StringBuilder sb1 = new StringBuilder();
                for (int j = 0; j < mPackSend.getSendContent().length; j++) {
                    sb1.append(String.format(" %02x", mPackSend.getSendContent()[j]));
                }
                LogUtil.d("MyBluetoothDevice", "start 发送AF02: " + sb1 + ":" + mBool);
                mBleMessage.currentDevice.mWriteAF02Bool = false;
                mBleMessage.setSendBool(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same guards and write type as WriteAF02, but a failure also clears
     * mBleCommunicate.communicating and a success sets it, so this path drives the shared
     * communicating state along with the send flag.
     */
    public synchronized void WriteAF01(PacketBase.PackSend mPackSend) {
        if (mPackSend == null) return;
        if (mPackSend.getSendContent() == null) return;
        if (mBleMessage.characteristicAF01 == null) return;
        if (mBleMessage.getBluetoothGatt() == null) return;
        try {
            mBleMessage.characteristicAF01.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            mBleMessage.characteristicAF01.setValue(mPackSend.getSendContent());
            boolean mBool = mBleMessage.getBluetoothGatt().writeCharacteristic(mBleMessage.characteristicAF01);
            StringBuilder sb1 = new StringBuilder();
            if (!mBool) {
                for (int j = 0; j < mPackSend.getSendContent().length; j++) {
                    sb1.append(String.format(" %02x", mPackSend.getSendContent()[j]));
                }
                mBleMessage.mBleCommunicate.communicating = false;
                mBleMessage.setSendBool(false);
                LogUtil.d("MyBluetoothDevice", "start 发送失败AF01: " + sb1 + ":" + mBool);
                mBleMessage.currentDevice.mWriteAF01Bool = false;
            } else {
                for (int j = 0; j < mPackSend.getSendContent().length; j++) {
                    sb1.append(String.format(" %02x", mPackSend.getSendContent()[j]));
                }
                LogUtil.d("MyBluetoothDevice", "start 发送AF01: " + sb1 + ":" + mBool);
                mBleMessage.mBleCommunicate.communicating = true;
                mBleMessage.setSendBool(true);
                mBleMessage.currentDevice.mWriteAF01Bool = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The length check runs outside the try, so a null array throws NullPointerException to the
     * caller, while an empty array returns doing nothing. The write type is left as the
     * characteristic has it, a null GATT ends in the catch, and setSendBool is not touched.
     */
    public synchronized void writeFEE1(byte[] data) {
        if (data.length == 0) return;

        if (mBleMessage.characteristicFEE1 == null) return;
        try {
            mBleMessage.characteristicFEE1.setValue(data);
            boolean mBool = mBleMessage.mBluetoothGatt.writeCharacteristic(mBleMessage.characteristicFEE1);
            if (!mBool) {
                StringBuilder sb1 = new StringBuilder();
                int length = data.length;
                for (int i = 0; i < length; ++i) {
                    sb1.append(String.format(" %02x", data[i]));
                }
                mBleMessage.mBleCommunicate.communicating = false;
                LogUtil.d("MyBluetoothDevice", "start 发送失败FEE1: " + sb1 + ":" + mBool);
                mBleMessage.currentDevice.mWriteFEE1Bool = false;
            } else {
                StringBuilder sb1 = new StringBuilder();
                int length = data.length;
                for (int i = 0; i < length; ++i) {
                    sb1.append(String.format(" %02x", data[i]));
                }
                LogUtil.d("MyBluetoothDevice", "start 发送FEE1: " + sb1 + ":" + mBool);
                mBleMessage.currentDevice.mWriteFEE1Bool = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the private mDeviceBusy field of the current GATT object by reflection; a missing or
     * inaccessible field yields false, while a null GATT or a non-Boolean value throws out of this
     * method.
     */
    private boolean isDeviceBusy() {
        try {
            boolean busy = (boolean) readField(mBleMessage.mBluetoothGatt, "mDeviceBusy");
            return busy;
        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * @param obj       目标对象
     * @param fieldName 成员变量名
     * @return 取出的私有成员变量
     * @throws NoSuchFieldException   反射获取私有成员变量异常
     * @throws IllegalAccessException 反射获取私有成员变量异常
     */
    public Object readField(Object obj, String fieldName) throws IllegalAccessException, NoSuchFieldException {

        // getDeclaredField searches only the runtime class itself, not its superclasses, so a
        // field declared in a parent class raises NoSuchFieldException.
        Field field = obj.getClass().getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.get(obj);
    }

}
