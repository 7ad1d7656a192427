/*
 * Filters scanned devices to those whose online value is nonzero, returning a new list in the
 * original order.
 */
package com.belbefen.isdlink.main.model;

import com.belbefen.isdlink.scan.ScanItemsModel;

import java.util.ArrayList;
import java.util.List;

public class SortProcessingModel {
    /*
     * 离线数据处理
     * */
    public List<ScanItemsModel> offlineProcessing(List<ScanItemsModel> mBleList) {
        List<ScanItemsModel> bleModelList = new ArrayList<>();
        for (ScanItemsModel sitem : mBleList) {
            // Any nonzero online value keeps the item, and the input list itself is left
            // unchanged.
            if (sitem.getOnline() != 0) {
                bleModelList.add(sitem);
            }
        }
        return bleModelList;
    }
}
