/*
 * Callback that reports an upgrade result flag together with its info type.
 */
package com.belbefen.isdlink.net;

public interface UpgradeOTACallBack {
    void  UpgradeState(boolean result, UpgradeAllOTADialog.CallBackInfo type);
}
