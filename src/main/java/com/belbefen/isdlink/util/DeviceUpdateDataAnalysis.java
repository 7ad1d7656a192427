/*
 * Mutable record for one device update entry: name, version, download url and two information
 * texts, all empty strings until assigned.
 */
package com.belbefen.isdlink.util;

public class DeviceUpdateDataAnalysis {

    public String name = "";
    public String version = "";
    public String url = "";
    public String information = "";
    public String informationEn = "";

    @Override
    public String toString() {
        // url is left out of this text.
        return "DeviceForUpdate{" +
                "name='" + name + '\'' +
                ", version='" + version + '\'' +
                ", information='" + information + '\'' +
                ", informationEn='" + informationEn + '\'' +
                '}';
    }
}
