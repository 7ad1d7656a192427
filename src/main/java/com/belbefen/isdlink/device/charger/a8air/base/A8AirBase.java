/*
 * Holds the observable state for the A8 Air charger screens: bindable text fields, eight
 * per-channel task and work-state slots, label arrays for the settings and status lists, and the
 * option lists a channel setting can take. The constructor fills the slots and option lists
 * through initData. Three helpers turn raw device numbers into display text: volts and watts, an
 * HH:MM:SS time, and the first error flagged in a bitmask.
 */
package com.belbefen.isdlink.device.charger.a8air.base;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.device.charger.a8air.model.A8TaskModel;
import com.belbefen.isdlink.device.charger.a8air.model.A8WorkStateModel;
import com.belbefen.isdlink.util.Constants;
import co.belbefen.isdlink.util.MathUtil;
import co.belbefen.isdlink.main.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class A8AirBase extends BaseObservable {
    public  ObservableField<String> name = new ObservableField<>();
    public  ObservableField<Boolean> loadingBool = new ObservableField<>();
    //0:设备状态
    public  ObservableField<String> setOptionsOne = new ObservableField<>();
    //1：选择电池数量
    public  ObservableField<String> setOptionsTwo = new ObservableField<>();
    // 2：选择电池序列
    public  ObservableField<String> setOptionsThree = new ObservableField<>();
    //3：电池类型
    public  ObservableField<String> setOptionsFour = new ObservableField<>();
    //4：档位设置
    public  ObservableField<String> setOptionsFive = new ObservableField<>();

    public  ObservableField<String> chargeTime = new ObservableField<>();
    public  ObservableField<String> hardware = new ObservableField<>();
    public  ObservableField<String> software = new ObservableField<>();

    //设定电池类型
    public List<A8TaskModel> mTaskModels = new ArrayList<>();

    //通道信息
    public List<A8WorkStateModel> mWorkStateModels = new ArrayList<>();



    //电池类型
    public String[] mChemistrys = new String[]{"4.35 LiHv", "4.20 liIon", "3.65 LiFe", "NiZn", "NiMH/Cd", "1.50 liIon",
            MyApplication.sContext.getString(R.string.type_auto) };


    public int inputCurrent =0;
    public int inputVoltage =0;

    //通道设置的ListView
    public ArrayList<String> currentArray = new ArrayList<>();
    public ArrayList<String> niMhArray = new ArrayList<>();
    public ArrayList<String> capacityLimitArray = new ArrayList<>();
    /**
     * Like mChemistrys and titleItemData, these labels are read from MyApplication.sContext during
     * field initialisation, so that context must be set before any instance is built.
     */
    public String[] LListItemData = new String[]{MyApplication.sContext.getString(R.string.battery_type), MyApplication.sContext.getString(R.string.charging_current),
            MyApplication.sContext.getString(R.string.completion_condition), MyApplication.sContext.getString(R.string.capacity_limit)};
    //通道状态的ListView
    public String[] titleItemData = new String[]{MyApplication.sContext.getString(R.string.battery_type) + ": ",
            MyApplication.sContext.getString(R.string.charged_capacity) + ": "
                    , MyApplication.sContext.getString(R.string.charged_time_1)+ ": "
                    , MyApplication.sContext.getString(R.string.battery_voltage)+ ": "
                    , MyApplication.sContext.getString(R.string.charging_current_1)+ ": "};
    public ArrayList<HashMap<String, Object>> setListItem = new ArrayList<>();


    public A8AirBase() {
        initData();
    }

    /**
     * Appends to the lists rather than replacing them, so calling it again after the constructor
     * would give sixteen model slots and duplicated option entries.
     */
    public void initData() {
        for (int i = 0; i < 8; i++) {
            mTaskModels.add(new A8TaskModel());
            mWorkStateModels.add(new A8WorkStateModel());
        }
        currentArray.add(MyApplication.sContext.getString(R.string.type_auto));
        // i / 10.0 runs from 0.1 to 1.0, so after the automatic entry the list has ten steps, 0.1
        // A to 1.0 A, formatted by MathUtil.current.
        for (int i = 1; i <= 10; i++) {
            currentArray.add(MathUtil.current.format(i / 10.0) + "A");
        }

        // i runs from 3 to 12, giving ten labels from "-△3mV" to "-△12mV".
        for (int i = 3; i < 13; i++) {
            niMhArray.add("-\u25B3" + i + "mV");
        }

        capacityLimitArray.add(MyApplication.sContext.getString(R.string.no_limit));
        // i takes 79 values, 10, 15 … 400, and times 100 these give "1000" to "40000", so the list
        // has 80 entries with the no-limit entry at index 0.
        for (int i = 10; i <= 400; i = i + 5) {
            String uahStr = "" + i * 100;
            capacityLimitArray.add(uahStr);

        }
    }

    public String getVoltagePower(int currentVoltage, int currentCurrent) {
        // Inputs are taken as millivolts and milliamps, and integer division truncates each part:
        // 12500 mV at -2000 mA gives "12V / 25W", since 2000 × 12500 = 25,000,000 and dividing
        // twice by 1000 gives 25.
        return  currentVoltage / 1000 + "V / " + Math.abs(currentCurrent) * currentVoltage / 1000 / 1000 + "W";
    }

    public String  getTime(int miTime) {
        // 将 time 转换为秒
        int seconds = miTime / 1000;

        // 计算小时、分钟和秒
        int hours = seconds / 3600;
        // Example: 3,725,000 ms is 3725 s, which gives 1 h, 2 min and 5 s, shown as "01:02:05";
        // hours are not wrapped, so 100 h or more gives three digits.
        int minutes = (seconds % 3600) / 60;
        int remainingSeconds = seconds % 60;

        // 将计算结果格式化为字符串
        String formattedTime = String.format(Locale.getDefault(), "%02d", hours)
                + ":" + String.format(Locale.getDefault(), "%02d", minutes)
                + ":" + String.format(Locale.getDefault(), "%02d", remainingSeconds);
        return formattedTime;
    }

    public String isError(int num) {
        String str = "";
        String[] errors = Constants.c4Error;
        // version 4  错误
        for (int i = 0; i < 16; i++) {
            // Bits are checked from 0 upward, so only the lowest set bit is reported: 0x0006
            // returns errors[1]; a value with none of the low 16 bits set returns "".
            if ((num & (1 << i)) != 0) {
                str = errors[i];
                break;
            }
        }

        return str;
    }
}
