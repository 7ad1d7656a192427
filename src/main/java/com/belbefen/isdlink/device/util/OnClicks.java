/*
 * Declares the click callbacks that layouts bind to. These are a positional click and long click,
 * a back click, twenty numbered view clicks, and a debug handler that takes the required tap count
 * and the time window.
 */
package com.belbefen.isdlink.device.util;

import android.view.View;

public interface OnClicks {


    //基础的点击事件
    void clickEvent(View v,int position);
    void clickBack(View v);
    boolean longClick(View v,int position);
    void click1(View v);
    void click2(View v);
    void click3(View v);
    void click4(View v);
    void click5(View v);
    void click6(View v);
    void click7(View v);
    void click8(View v);
    void click9(View v);
    void click10(View v);
    void click11(View v);
    void click12(View v);
    void click13(View v);
    void click14(View v);
    void click15(View v);
    void click16(View v);
    void click17(View v);
    void click18(View v);
    void click19(View v);
    void click20(View v);

    //调试
    void clickDebug(View v,int count,int delay);
}
