/*
 * Groups data-binding observable fields for a name, a loading flag, version text and info text, so
 * views bound to them update when they are set.
 */
package com.belbefen.isdlink.device.esc.demo;

import androidx.databinding.ObservableField;

public class DemoBase {
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<Boolean> loadingBool = new ObservableField<>();
    public ObservableField<String> versionString = new ObservableField<>();
    public ObservableField<String> infoString = new ObservableField<>();

}
