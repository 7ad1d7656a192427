/*
 * Holds one device's connection state as mutable fields with defaults, so it can be built empty
 * and filled in later: MAC, service UUID, GATT handle, four characteristics, connect flags and an
 * MTU starting at 240.
 */
package co.belbefen.isdlink.ble.model

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic

import java.io.Serializable

class BleDeviceModel (
    var mMAC:String="",//MAC设备地址
    var mUUID:String="",//设备UUID(设备服务ID)
    var mBluetoothGatt: BluetoothGatt?=null,//蓝牙Gatt通信类
    var characteristicAF01: BluetoothGattCharacteristic?=null,
    var characteristicAF02: BluetoothGattCharacteristic?=null,
    var characteristicDB01: BluetoothGattCharacteristic?=null,
    var characteristicFEE1: BluetoothGattCharacteristic?=null,
    var isConnection:Boolean=false,
    var isDisConnection:Boolean=false,
    var mMtuValue:Int=240
):Serializable
