/*
 * Collects an image resource id, a title and a time text through chained setters; build() hands
 * the builder to AddDeviceDialog, whose constructor copies these package-private fields once.
 */
package com.belbefen.isdlink.universalview.dialog;

import android.content.Context;

public class AddDeviceBuilder {
    private Context context;
    int resId;
    String titleText;
    String timeText;

    public AddDeviceBuilder with(Context context) {
        this.context = context;
        return this;
    }

    public AddDeviceBuilder setResId(int resId){
        this.resId = resId;
        return this;
    }

    public AddDeviceBuilder setTitleText(String titleText){
        this.titleText = titleText;
        return this;
    }

    public AddDeviceBuilder setTimeText(String timeText){
        this.timeText = timeText;
        return this;
    }

    public AddDeviceDialog build() {
        return new AddDeviceDialog(context, this);
    }
}
