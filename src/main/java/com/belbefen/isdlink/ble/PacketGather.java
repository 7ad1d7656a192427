/*
 * Holds one preallocated response object for each response class it imports, grouped by the
 * Chinese comments into feature areas. Each PacketGather builds all of its response objects
 * eagerly when constructed, so separate PacketGather instances share none of them. The fields are
 * public and non-final, so callers reach a response directly and may replace it. Nothing in this
 * class fills, resets or reads the responses.
 */
package com.belbefen.isdlink.ble;

import com.belbefen.isdlink.ble.packet.b80.B80ConfigureResp;
import com.belbefen.isdlink.ble.packet.b80.B80ConfigureSetResp;
import com.belbefen.isdlink.ble.packet.b80.B80LimitResp;
import com.belbefen.isdlink.ble.packet.b80.B80TaskResp;
import com.belbefen.isdlink.ble.packet.b80.B80TaskSetResp;
import com.belbefen.isdlink.ble.packet.b80.B80WorkResp;
import com.belbefen.isdlink.ble.packet.ota.OTAChecksumResp;
import com.belbefen.isdlink.ble.packet.ota.OTAEraseResp;
import com.belbefen.isdlink.ble.packet.ota.OTARebootResp;
import com.belbefen.isdlink.ble.packet.ota.OTAUpgradeCmdResp;
import com.belbefen.isdlink.ble.packet.ota.OTAWriteResp;
import com.belbefen.isdlink.ble.packet.ps200.ActivationDateResp;
import com.belbefen.isdlink.ble.packet.ps200.ActivationDateSetResp;
import com.belbefen.isdlink.ble.packet.ps200.BatteryCareResp;
import com.belbefen.isdlink.ble.packet.ps200.BatteryCareSetResp;
import com.belbefen.isdlink.ble.packet.ps200.EndOffLightResp;
import com.belbefen.isdlink.ble.packet.ps200.EndOffLightSetResp;
import com.belbefen.isdlink.ble.packet.ps200.FindDeviceSetResp;
import com.belbefen.isdlink.ble.packet.ps200.LongKeyResp;
import com.belbefen.isdlink.ble.packet.ps200.LongKeySetResp;
import com.belbefen.isdlink.ble.packet.ps200.MWhResp;
import com.belbefen.isdlink.ble.packet.ps200.PB10DWWorkingStatusResp;
import com.belbefen.isdlink.ble.packet.ps200.PS200DCStatusResp;
import com.belbefen.isdlink.ble.packet.ps200.PS200WorkingStatusResp;
import com.belbefen.isdlink.ble.packet.ps200.ReduceWirelessPowerResp;
import com.belbefen.isdlink.ble.packet.ps200.ReduceWirelessPowerSetResp;
import com.belbefen.isdlink.ble.packet.universals.AlarmToneResp;
import com.belbefen.isdlink.ble.packet.universals.AlarmToneTaskResp;
import com.belbefen.isdlink.ble.packet.universals.BindResp;
import com.belbefen.isdlink.ble.packet.universals.ChargerWorkStateResp;
import com.belbefen.isdlink.ble.packet.universals.ElectricResp;
import com.belbefen.isdlink.ble.packet.universals.HardwareInfoResp;
import com.belbefen.isdlink.ble.packet.universals.IRResp;
import com.belbefen.isdlink.ble.packet.universals.RenameResp;
import com.belbefen.isdlink.ble.packet.universals.WorkTasksResp;
import com.belbefen.isdlink.device.charger.a8air.model.A8TaskResp;
import com.belbefen.isdlink.device.charger.a8air.model.A8WorkStateResp;

public class PacketGather {
    /**
     * Initializers run in declaration order at construction, so no field is null unless a caller
     * later assigns null.
     */
    public BindResp bindResp = new BindResp();
    public HardwareInfoResp hardwareInfoResp = new HardwareInfoResp();
    public OTAWriteResp otaWriteResp = new OTAWriteResp();
    public ChargerWorkStateResp chargerWorkStateResp = new ChargerWorkStateResp();
    public ElectricResp electricResp = new ElectricResp();
    public IRResp irResp = new IRResp();
    public RenameResp renameResp = new RenameResp();
    /**
     * WorkTasksResp has a second, separate instance in mWorkTasksResp at the end; state set on one
     * is not visible through the other.
     */
    public WorkTasksResp workTasksResp = new WorkTasksResp();
    public OTAChecksumResp otaChecksumResp = new OTAChecksumResp();
    public OTAEraseResp otaEraseResp = new OTAEraseResp();
    public OTARebootResp otaRebootResp = new OTARebootResp();
    public OTAUpgradeCmdResp otaUpgradeCmdResp = new OTAUpgradeCmdResp();
    public B80WorkResp mB80WorkResp = new B80WorkResp();

    //蜂鸣器
    public AlarmToneResp mAlarmToneResp = new AlarmToneResp();
    public AlarmToneTaskResp mAlarmToneTaskResp = new AlarmToneTaskResp();

    //PS200
    public PS200DCStatusResp mPS200DCStatusResp = new PS200DCStatusResp();
    public PS200WorkingStatusResp mPS200WorkingStatusResp = new PS200WorkingStatusResp();
    public PB10DWWorkingStatusResp mPB10DWWorkingStatusResp = new PB10DWWorkingStatusResp();

    //电池保护
    public BatteryCareResp mBatteryCareResp = new BatteryCareResp();
    public BatteryCareSetResp mBatteryCareSetResp = new BatteryCareSetResp();

    //关机指示灯
    public EndOffLightResp mEndOffLightResp = new EndOffLightResp();
    public EndOffLightSetResp mEndOffLightSetResp = new EndOffLightSetResp();

    //查找设备设置
    public FindDeviceSetResp mFindDeviceSetResp = new FindDeviceSetResp();

    //长按按键
    public LongKeyResp mLongKeyResp = new LongKeyResp();
    public LongKeySetResp mLongKeySetResp = new LongKeySetResp();

    //无线充电功率调整
    public ReduceWirelessPowerResp mReduceWirelessPowerResp = new ReduceWirelessPowerResp();
    public ReduceWirelessPowerSetResp mReduceWirelessPowerSetResp = new ReduceWirelessPowerSetResp();

    //激活日期
    public ActivationDateSetResp mActivationDateSetResp = new ActivationDateSetResp();
    public ActivationDateResp mActivationDateResp = new ActivationDateResp();

    //毫瓦时
    public MWhResp mMWhResp = new MWhResp();

    public B80ConfigureSetResp mB80ConfigureSetResp = new B80ConfigureSetResp();

    //B80任务设置响应
    public B80TaskSetResp mB80TaskSetResp = new B80TaskSetResp();

    //B80配置参数读取
    public B80ConfigureResp mB80ConfigureResp = new B80ConfigureResp();

    //B80工作阈值读取
    public B80LimitResp mB80LimitResp = new B80LimitResp();

    //B80任务读取
    public B80TaskResp mB80TaskResp = new B80TaskResp();

    // A8工作状态读取
    public A8WorkStateResp mA8WorkStateResp = new A8WorkStateResp();

    /**
     * A8 responses come from the device model package rather than the ble.packet packages, but are
     * held here the same way as the rest.
     */
    public A8TaskResp mA8TaskResp = new A8TaskResp();
    //工作任务读取
    public WorkTasksResp mWorkTasksResp =new WorkTasksResp();

}
