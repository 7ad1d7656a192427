/*
 * A base presenter that implements every OnClicks method as a no-op, with longClick returning
 * true, so a subclass overrides only what its screen uses. It also exposes observable flags for
 * bindings and a sendData helper that queues a SingleByteSetReq on Constants.kBleMessage. Its
 * clickDebug method reveals the debug UI after enough taps within a time window.
 */
package com.belbefen.isdlink.device.util;

import android.view.View;
import android.widget.Switch;

import androidx.databinding.ObservableField;

import com.belbefen.isdlink.ble.packet.universals.SingleByteSetReq;
import com.belbefen.isdlink.util.Constants;

public class Presenters implements OnClicks {
    public ObservableField<Boolean> clickStatus = new ObservableField<>(false);
    public ObservableField<Boolean> debugUIShow = new ObservableField<>();
    private boolean debugUIShowBool = false;
    //debug
    private int debugClickCount = 0;
    private long mTimeMillis;
    private DebugShow debugShow;

    //公共的发送数据。
    public int[] sendData(Switch[] switches,int[] temp,int position) {
        // The caller's array is changed in place and returned, and the whole array is sent, not
        // just one entry. For example, temp {0,1,0} with switch 2 checked sends {0,1,1}.
        temp[position] = switches[position].isChecked() ? 1 : 0;
        SingleByteSetReq dataPack = new SingleByteSetReq();
        dataPack.dataS = temp;
        Constants.kBleMessage.putPackBaseUser(dataPack);
        return temp;
    }

    /**
     * Must be called before the debug sequence can succeed, because clickDebug calls debugShow
     * without a null check.
     */
    public void setDebugShow(DebugShow debugShow) {
        this.debugShow = debugShow;
    }

    @Override
    public void clickEvent(View v, int position) {

    }

    @Override
    public void clickBack(View v) {

    }

    @Override
    public boolean longClick(View v,int position) {return true;}

    @Override
    public void click1(View v) {

    }

    @Override
    public void click2(View v) {

    }

    @Override
    public void click3(View v) {

    }

    @Override
    public void click4(View v) {

    }

    @Override
    public void click5(View v) {

    }

    @Override
    public void click6(View v) {

    }

    @Override
    public void click7(View v) {

    }

    @Override
    public void click8(View v) {

    }

    @Override
    public void click9(View v) {

    }

    @Override
    public void click10(View v) {

    }

    @Override
    public void click11(View v) {

    }

    @Override
    public void click12(View v) {

    }

    @Override
    public void click13(View v) {

    }

    @Override
    public void click14(View v) {

    }

    @Override
    public void click15(View v) {

    }

    @Override
    public void click16(View v) {

    }

    @Override
    public void click17(View v) {

    }

    @Override
    public void click18(View v) {

    }

    @Override
    public void click19(View v) {}

    @Override
    public void click20(View v) {

    }


    @Override
    public void clickDebug(View v, int count, int delay) {
        //调试工具点击事件
        if (!debugUIShowBool) {
            // Example with count 5 and delay 3000: taps 1 to 4 raise the counter to 4, and the
            // first tap records the time. Tap 5 then shows the UI if no more than 3000 ms have
            // passed since tap 1. Otherwise it resets the counter, so the next tap starts a new
            // sequence.
            if (debugClickCount >= count - 1) {
                if (System.currentTimeMillis() - mTimeMillis > delay) {
                    debugUIShow.set(false);
                    debugUIShowBool = false;
                    debugClickCount = 0;
                } else {
                    debugUIShow.set(true);
                    debugUIShowBool = true;
                    debugShow.setDebugShow();
                }
            } else {
                if (debugClickCount == 0) {
                    mTimeMillis = System.currentTimeMillis();
                }
                debugClickCount++;
            }
        }
    }
}
