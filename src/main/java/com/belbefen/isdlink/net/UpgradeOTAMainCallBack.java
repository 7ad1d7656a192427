/*
 * Callbacks through which UpgradeAllOTAMain reports its outcome: success with the loaded firmware
 * objects, a firmware load error, a download failure, or a failed listing lookup.
 */
package com.belbefen.isdlink.net;

import com.belbefen.isdlink.scan.ScanItemsModel;
import com.belbefen.isdlink.util.otaupgrade.FirmwareAnalysis;
import co.belbefen.isdlink.ota.FirmwareBleAnalysis;

public interface UpgradeOTAMainCallBack {
    void  success(FirmwareAnalysis firmwareAnalysis, FirmwareBleAnalysis firmwareBleAnalysis, UpgradeAllOTADialog.STATE type, ScanItemsModel mCurrentDeviceInfo);
    void  firmwareError();
    void  downloadFailed();
    void  networkAnomaly();
}
