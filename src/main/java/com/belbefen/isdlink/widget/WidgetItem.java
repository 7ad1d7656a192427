/*
 * All-string, serializable data for one device row on the widget; it travels inside an Intent
 * extra.
 */
package com.belbefen.isdlink.widget;

import java.io.Serializable;

public class WidgetItem implements Serializable {
    public String userName;
    public String bleMAC;
    public String deviceModel;
    public String electricity;
    public String online;
}
