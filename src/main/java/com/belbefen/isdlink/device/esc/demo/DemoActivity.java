/*
 * Reads and edits the settings of an ESC (a motor speed controller) over BLE, and shows them in
 * four lists: basic, receiver, curve and motor. onCreate builds the rows, which show "--" at
 * first. config then registers one-shot read requests and a status request and starts the
 * connection. onBleByte receives each response frame, fills a settings object, and rewrites the
 * matching row texts. A click on a row opens a picker or a number dialog. Confirming changes the
 * settings object and the row, records the previous value, and queues a write request that carries
 * the whole settings object. Write acknowledgements clear the queued user commands, and only a
 * failed basic write (0x05) rolls the previous value back.
 */
package com.belbefen.isdlink.device.esc.demo;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aigestudio.wheelpicker.WheelPicker;
import com.belbefen.isdlink.R;
import com.belbefen.isdlink.ble.BleCallBack;
import com.belbefen.isdlink.ble.BleMessageCallBack;
import com.belbefen.isdlink.ble.MyBluetoothDevice;
import com.belbefen.isdlink.database.DeviceData;
import com.belbefen.isdlink.databinding.ActivityDemoBinding;
import com.belbefen.isdlink.device.esc.demo.packet.BasicSettings;
import com.belbefen.isdlink.device.esc.demo.packet.BasicSettingsReq;
import com.belbefen.isdlink.device.esc.demo.packet.BasicSettingsWriteReq;
import com.belbefen.isdlink.device.esc.demo.packet.CurveSettings;
import com.belbefen.isdlink.device.esc.demo.packet.CurveSettingsReq;
import com.belbefen.isdlink.device.esc.demo.packet.CurveSettingsWriteReq;
import com.belbefen.isdlink.device.esc.demo.packet.ESCWorkStatus;
import com.belbefen.isdlink.device.esc.demo.packet.ESCWorkStatusReq;
import com.belbefen.isdlink.device.esc.demo.packet.FactoryResetReq;
import com.belbefen.isdlink.device.esc.demo.packet.MotorSettings;
import com.belbefen.isdlink.device.esc.demo.packet.MotorSettingsReq;
import com.belbefen.isdlink.device.esc.demo.packet.MotorSettingsWriteReq;
import com.belbefen.isdlink.device.esc.demo.packet.ReceiverSettings;
import com.belbefen.isdlink.device.esc.demo.packet.ReceiverSettingsReq;
import com.belbefen.isdlink.device.util.BaseActivity;
import com.belbefen.isdlink.device.util.Presenters;
import com.belbefen.isdlink.net.UpgradeAllOTADialog;
import com.belbefen.isdlink.net.UpgradeOTACallBack;
import com.belbefen.isdlink.universalview.dialog.SettingValueDialog;
import co.belbefen.isdlink.util.MathUtil;
import com.belbefen.isdlink.util.PxConverter;
import com.belbefen.isdlink.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Gets connection state through isConnected and setBleCallBack, raw response frames through
 * onBleByte, and the outcome of a firmware upgrade through UpgradeState.
 */
public class DemoActivity extends BaseActivity implements BleCallBack, BleMessageCallBack, UpgradeOTACallBack {

    private ActivityDemoBinding mB;
    /**
     * In every list, the row at index i shows element i of the matching settings object's data
     * array. Example: basicData row 3 shows mBasicSettings.data[3].
     */
    List<AdapterMode> basicData = new ArrayList<>();//基础设置
    List<AdapterMode> receiverData = new ArrayList<>();//接收机设置
    List<AdapterMode> curveData = new ArrayList<>();//曲线设置
    List<AdapterMode> motorData = new ArrayList<>();//电机设置

    private DemoAdapter demoAdapterBasic; //基础设置
    private DemoAdapter demoAdapterReceiver;//接收机设置
    private DemoAdapter demoAdapterCurve;//曲线设置
    private DemoAdapter demoAdapterMotor;//电机设置
    /**
     * These stay null until their first read response arrives. The curve and motor click handlers
     * return early while they are null. mReceiverSettings is only displayed, never edited.
     */
    private ReceiverSettings mReceiverSettings;
    private CurveSettings mCurveSettings;
    private MotorSettings mMotorSettings;
    private SettingValueDialog settingValueDialog;
    /**
     * Filled from the 0xE1 hardware info frame and shown as the firmware version.
     */
    private String bleVersion = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initUI calls DataBindingUtil.setContentView again, and the binding it creates replaces
        // the layout set here.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);
        try {
            // initUI must run before config. config starts the connection, and its response
            // handlers write into the row lists and adapters that initUI creates.
            initUI();
            config();
            upV(this);
        } catch (Exception e) {
            // If setup throws, the activity finishes. The statements after the catch still run.
            e.printStackTrace();
            this.finish();
        }
        mDemoMode.init();
        // Seeds the rollback record so that a failed 0x05 reply arriving before any basic edit
        // still finds both keys. Without them, unboxing a null from sedBasic.get would throw a
        // NullPointerException.
        this.sedBasic.put("index", 1);
        this.sedBasic.put("value", 1);

    }


    /**
     * Records the row index and raw value from before the most recent edit; sedValueSting holds
     * that row's old display text. Basic edits keep their own copy in sedBasic, which the
     * basic-settings write response (0x05) reads back.
     */
    private Map<String, Integer> sed = new HashMap<>();
    private String sedValueSting = "";
    private Map<String, Integer> sedBasic = new HashMap<>();
    private String sedBasicValueSting = "";
    /**
     * Starts as a non-null empty object rather than null. The basic click handler has no null
     * guard, so basic edits are possible before the first 0x03 read.
     */
    public BasicSettings mBasicSettings = new BasicSettings();
    /**
     * Holds the picker option lists (basicSetData, curveSetData, motorSetData), which the click
     * handlers read and sometimes replace. It also holds the label tables operatingModes and
     * batteryTypes, which map raw indexes to text.
     */
    private DemoMode mDemoMode = new DemoMode();

    //初始化ui和绑定数据 和添加监听器
    private void initUI() {
        //绑定和初始化
        mB = DataBindingUtil.setContentView(this, R.layout.activity_demo);
        // The presenter routes the layout's back click and its click1 action (factory reset) to
        // the handlers defined below.
        mB.setPresenter(presenters);
        mB.setBase(new DemoBase());
        setBarColor(getResources().getColor(R.color.b80_background));
        // The loading indicator stays on until isConnected(true) turns it off.
        mB.getBase().loadingBool.set(true);

        // An empty user name shows the device name alone. Otherwise the user name is appended in
        // full-width parentheses, e.g. Device（Garage）.
        if (mCurrentDeviceInfo.getUserName().equals("")) {
            mB.getBase().name.set(mCurrentDeviceInfo.deviceInfo.Device);
        } else {
            mB.getBase().name.set(mCurrentDeviceInfo.deviceInfo.Device + "（" + mCurrentDeviceInfo.getUserName() + "）");
        }

        //基础数据添加
        String[] arrTitle = new String[]{"Operating Mode",//"运行模式"
                "Battery Type",//"电池类型"
                "Cell Count",//"电芯数量"
                "Max Cell Voltage",//"电芯最大电压"
                "Min Cell Voltage",//"电芯最小电压"
                "BEC Voltage"};//"BEC 电压"
        for (int i = 0; i < arrTitle.length; i++) {
            String str = arrTitle[i];
            AdapterMode adapterMode = new AdapterMode();
            adapterMode.title = str;
            adapterMode.value = "--";
            adapterMode.img = R.drawable.ic_608pd_cells;
            basicData.add(adapterMode);
        }
        demoAdapterBasic = new DemoAdapter(this, basicData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mB.recyclerBasic.setLayoutManager(linearLayoutManager);
        mB.recyclerBasic.setAdapter(demoAdapterBasic);
        demoAdapterBasic.setOnItemClickListener((adapterMode, position) -> {
            setVibrator();
            // The cell-count options depend on the battery-type row text. "NiMH" offers 6 to 8;
            // any other type offers Auto and 2 to 4. This replaces list 2 before the lookup below.
            if(position == 2){
                mDemoMode.basicSetData.set(2,!basicData.get(1).value.equals("NiMH")?
                        Arrays.asList("Auto", "2", "3", "4"):Arrays.asList("6", "7", "8"));
            }
            // Finds the first option whose text contains the current row text. If none matches,
            // for instance while the row still shows "--", orElse(null) makes indexOf return -1,
            // and that index goes to the dialog as it is.
            int indexOfDialog = mDemoMode.basicSetData.get(position).indexOf(mDemoMode.basicSetData.get(position).stream().filter(s-> s.contains(adapterMode.value)).findFirst().orElse(null));
            settingValueDialog = new SettingValueDialog(this, adapterMode.title, mDemoMode.basicSetData.get(position), indexOfDialog, "", view -> {
                WheelPicker wheelPickerR = settingValueDialog.getWheelPicker();
                String tempString = (String) wheelPickerR.getData().get(wheelPickerR.getCurrentItemPosition());
                int selectIndex = wheelPickerR.getCurrentItemPosition();
                // Saves the raw value, index and text from before the change. A failed 0x05 reply
                // restores them.
                sedBasic.put("value", mBasicSettings.data[position]);
                sedBasic.put("index", position);
                sedBasicValueSting = basicData.get(position).value;
                // Each row is encoded differently into mBasicSettings.data. Rows 0 and 1 store the
                // picker position, row 2 a cell count, rows 3 and 4 millivolts, and row 5 tenths
                // of a volt.
                switch (position){
                    case 0:
                        basicData.get(position).value = tempString;
                        mBasicSettings.data[position] = selectIndex ;
                        break;
                    case 1:
                        basicData.get(position).value = tempString;
                        mBasicSettings.data[position] = selectIndex ;
                        // Battery type index 5 needs at least 6 cells. Example: with data[2]=3,
                        // choosing type 5 forces data[2]=6. Moving away from type 5 with a count
                        // above 5 forces 2. Only the battery-type change goes into sedBasic, so a
                        // rollback restores the type but not this forced count.
                        if(mBasicSettings.data[2] < 6 && mBasicSettings.data[1] == 5){
                            mBasicSettings.data[2] = 6;
                            basicData.get(2).value = "6";
                            demoAdapterBasic.notifyItemChanged(2);
                        }else if (mBasicSettings.data[2] > 5 && mBasicSettings.data[1] != 5) {
                            mBasicSettings.data[2] = 2;
                            basicData.get(2).value = "2";
                            demoAdapterBasic.notifyItemChanged(2);
                        }
                        break;
                    case 2:
                        basicData.get(position).value = tempString;
                        // "Auto" is stored as 0, which is also how the 0x03 read shows 0. Any
                        // other text goes through getIntCleaned, e.g. "4" becomes 4.
                        mBasicSettings.data[position] = "Auto".equals(tempString)?0:MathUtil.getIntCleaned(tempString);
                        break;
                    case 3:
                    case 4:
                        basicData.get(position).value = tempString;
                        // The first picker entry stores 0, which the read shows as "Auto". Other
                        // entries are parsed as volts, multiplied by 1000 and truncated, e.g. a
                        // parsed 4.2 becomes 4200 mV.
                        mBasicSettings.data[position] = selectIndex!=0?(int)(MathUtil.getDouble(tempString)*1000):selectIndex;
                        break;
                    case 5:
                        basicData.get(position).value = tempString;
                        // Stored in tenths of a volt, e.g. a parsed 6.0 becomes 60. The read shows
                        // it back as data[5]/10.0.
                        mBasicSettings.data[position] = (int)(MathUtil.getDouble(tempString)*10);
                        break;
                }
                demoAdapterBasic.notifyItemChanged(position);

                // The write carries the whole BasicSettings object, not only the changed field.
                // The write acknowledgement clears mPackCmdUserList.
                BasicSettingsWriteReq basicSettingsWriteReq = new BasicSettingsWriteReq();
                basicSettingsWriteReq.data = mBasicSettings;
                mBleMessage.mPackCmdUserList.add(basicSettingsWriteReq);
                settingValueDialog.dismiss();
                settingValueDialog = null;
            });
        });

//--------------------------------------------------------------------------------------------
        //接收机数据
        String[] arrTitle1 = new String[]{"Maximum Point",//"最大点"
                "Midpoint",//"中点"
                "Minimum Point",//"最小点"
                "Midpoint Dead Zone",//"中点死区"
                "Reversal"};//"翻转"
        for (int i = 0; i < arrTitle1.length; i++) {
            String str = arrTitle1[i];
            AdapterMode adapterMode = new AdapterMode();
            adapterMode.title = str;
            adapterMode.value = "--";
            adapterMode.img = R.drawable.ic_608pd_cells;
            receiverData.add(adapterMode);
        }
        demoAdapterReceiver = new DemoAdapter(this, receiverData);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        mB.recyclerReceiver.setLayoutManager(linearLayoutManager1);
        mB.recyclerReceiver.setAdapter(demoAdapterReceiver);
        // Receiver rows are read-only: a click only vibrates.
        demoAdapterReceiver.setOnItemClickListener(new DemoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterMode adapterMode, int position) {
                DemoActivity.this.setVibrator();
            }
        });
//-------------------------------------------------------------------
        //曲线设置

        String[] arrTitle2 = new String[]{"Output Min",//"输出最小值"
                "Output Max",//"输出最大值"
                "Reverse Max",//"反转最大值"
                "Smoothing",//"平滑处理"
                "Acceleration Rise Time",//"加速上升时间"
                "Acceleration Fall Time",//"加速下降时间"
                "Reverse Rise Time",//"反转上升时间"
                "Reverse Fall Time",//"反转下降时间"
                "Brake Rise Time",//"刹车上升时间"
                "Brake Fall Time"};//"刹车下降时间"
        for (int i = 0; i < arrTitle2.length; i++) {
            String str = arrTitle2[i];
            AdapterMode adapterMode = new AdapterMode();
            adapterMode.title = str;
            adapterMode.value = "--";
            adapterMode.img = R.drawable.ic_608pd_cells;
            curveData.add(adapterMode);
        }
        demoAdapterCurve = new DemoAdapter(this, curveData);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        mB.recyclerCurve.setLayoutManager(linearLayoutManager2);
        mB.recyclerCurve.setAdapter(demoAdapterCurve);
        demoAdapterCurve.setOnItemClickListener((adapterMode, position) -> {
            setVibrator();
            if (mCurveSettings == null) return;
            // items after the fourth share one option list
            int index = position > 3?4:position;
            // Unlike the basic and motor lookups, this one needs an exact text match and falls
            // back to position 0. Example: a row showing "120ms" is preselected only if the option
            // list holds exactly "120ms".
            int indexOfDialog = 0;
            for (int i = 0; i < mDemoMode.curveSetData.get(index).size(); i++) {
                if (mDemoMode.curveSetData.get(index).get(i).equals(adapterMode.value)) {
                    indexOfDialog = i;
                    break;
                }
            }
            settingValueDialog = new SettingValueDialog(this, adapterMode.title, mDemoMode.curveSetData.get(index), indexOfDialog, "", view -> {
                WheelPicker wheelPickerR = settingValueDialog.getWheelPicker();
                String tempString = (String) wheelPickerR.getData().get(wheelPickerR.getCurrentItemPosition());
                int selectIndex = wheelPickerR.getCurrentItemPosition();
                // The previous value goes into the shared sed record, but the curve
                // acknowledgement (0x0D) does not read sed back.
                sed.put("value", mCurveSettings.data[position]);
                sed.put("index", position);
                sedValueSting = curveData.get(position).value;
                curveData.get(position).value = tempString;
                // The row text is replaced by the picked text. The stored number comes from
                // MathUtil.getIntCleaned applied to that same text.
                mCurveSettings.data[position] = MathUtil.getIntCleaned(tempString);
                demoAdapterCurve.notifyItemChanged(position);

                CurveSettingsWriteReq curveSettingsWriteReq = new CurveSettingsWriteReq();
                curveSettingsWriteReq.data = mCurveSettings;
                mBleMessage.mPackCmdUserList.add(curveSettingsWriteReq);
                settingValueDialog.dismiss();
                settingValueDialog = null;
            });
        });


        //电机设置
        String[] arrTitle3 = new String[]{"Sensor Type",//"传感器类型"
                "Direction",//"方向"
                "KV",//"KV"
                "Pole Pairs",//"极对数"
                "Min Angle",//"最小角度"
                "Max Angle",//"最大角度"
                "Min PWM",//"最小PWM"
                "Max PWM",//"最大PWM"
                "Startup Intensity",//"起步强度"
                "Startup Intensity Compensation",//"起步强度补偿"
                "Startup Speed",//"起步速度"
                "Startup Speed Compensation",//"起步速度补偿"
                "Stall Protection Level"};//"堵转保护等级"
        for (int i = 0; i < arrTitle3.length; i++) {
            String str = arrTitle3[i];
            AdapterMode adapterMode = new AdapterMode();
            adapterMode.title = str;
            adapterMode.value = "--";
            adapterMode.img = R.drawable.ic_608pd_cells;
            motorData.add(adapterMode);
        }
        demoAdapterMotor = new DemoAdapter(this, motorData);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this);
        linearLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        mB.recyclerMotor.setLayoutManager(linearLayoutManager3);
        mB.recyclerMotor.setAdapter(demoAdapterMotor);
        demoAdapterMotor.setOnItemClickListener((adapterMode, position) -> {
            setVibrator();
            if (mMotorSettings == null) return;
            // Row 0 (sensor type) cannot be edited. Rows 2 (KV) and 3 (pole pairs) use a free-text
            // number dialog instead of a picker.
            if (position == 2 || position == 3 || position == 0) {
                if (position == 0) return;
                AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                View view = getLayoutInflater().inflate(R.layout.dialog_edit, null);
                // The transparent background and the 280 dp width are applied to the dialog
                // window. The width is set after show().
                Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                alertDialog.setView(view);
                alertDialog.show();
                WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
                params.width = PxConverter.dp2px(getApplicationContext(), 280);
                alertDialog.getWindow().setAttributes(params);
                EditText editText = alertDialog.findViewById(R.id.edit);
                editText.setText(adapterMode.value);
                editText.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
                TextView leftTextView = alertDialog.findViewById(R.id.left_text_view);
                TextView rightTextView = alertDialog.findViewById(R.id.right_text_view);
                TextView titleTextView = alertDialog.findViewById(R.id.text_view);
                // The title shows the accepted range: 0~65536 for KV and 0~128 for pole pairs.
                titleTextView.setText(adapterMode.title + ((position == 2) ? "(0~65536)" : "(0~128)"));
                leftTextView.setText(getResources().getString(R.string.cancel));
                rightTextView.setText(getResources().getString(R.string.confirm));
                rightTextView.setOnClickListener(v -> {
                    int inputValue;
                    try {
                        // Empty or non-numeric input shows a toast and returns, so the dialog
                        // stays open.
                        inputValue = Integer.parseInt(editText.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        ToastUtils.showToast(this, "Invalid value!");
                        return;
                    }
                    // Only the upper bound is checked. Example: KV 70000 or pole pairs 200 shows a
                    // toast and leaves the dialog open, and nothing is queued.
                    if ((position == 2 && inputValue > 65536) || (position == 3 && inputValue > 128)) {
                        ToastUtils.showToast(this, "Invalid value!");
                    }else{
                        // Records the previous text and value in sed before the new value
                        // overwrites them.
                        sedValueSting = motorData.get(position).value;
                        sed.put("value", mMotorSettings.data[position]);
                        sed.put("index", position);
                        motorData.get(position).value = editText.getText().toString().trim();
                        mMotorSettings.data[position] = inputValue;
                        demoAdapterMotor.notifyItemChanged(position);
                        MotorSettingsWriteReq motorSettingsWriteReq = new MotorSettingsWriteReq();
                        motorSettingsWriteReq.data = mMotorSettings;
                        mBleMessage.mPackCmdUserList.add(motorSettingsWriteReq);
                        alertDialog.dismiss();
                        alertDialog.cancel();
                    }
                });
                leftTextView.setOnClickListener(v -> {
                    alertDialog.dismiss();
                    alertDialog.cancel();
                });
                return;
            }else {
                int index = position;
                // Min PWM (row 6) offers 8 up to the current max PWM in data[7]. Max PWM (row 7)
                // offers the current data[6] up to 72. Example: data[7]=40 gives "8".."40". Both
                // reuse and overwrite option list 3, which pole pairs never reads because it uses
                // the text dialog.
                if(position == 6){
                    index = 3;
                    List<String> data = new ArrayList<>();
                    for (int i = 8; i <= mMotorSettings.data[7]; i++) {
                        data.add(i+"");
                    }
                    mDemoMode.motorSetData.set(index,data);
                }else if(position == 7){
                    index = 3;
                    List<String> data = new ArrayList<>();
                    for (int i = mMotorSettings.data[6]; i <= 72; i++) {
                        data.add(i+"");
                    }
                    mDemoMode.motorSetData.set(index,data);
                }else if(position == 4 || position == 5){
                    index = 2;
                }else{
                    // Row 1 (direction) uses list 1, and rows 8 to 12 all share list 4.
                    index = position > 7?4:position;
                }
                // The same contains-based lookup as the basic list; a missing match yields -1.
                int indexOfDialog = mDemoMode.motorSetData.get(index).indexOf(mDemoMode.motorSetData.get(index).stream().filter(s-> s.contains(adapterMode.value)).findFirst().orElse(null));
                settingValueDialog = new SettingValueDialog(this, adapterMode.title, mDemoMode.motorSetData.get(index), indexOfDialog, "", view -> {
                    WheelPicker wheelPickerR = settingValueDialog.getWheelPicker();
                    String tempString = (String) wheelPickerR.getData().get(wheelPickerR.getCurrentItemPosition());
                    int selectIndex = wheelPickerR.getCurrentItemPosition();
                    sed.put("value", mMotorSettings.data[position]);
                    sed.put("index", position);
                    sedValueSting = motorData.get(position).value;
                    if(position == 1){
                        motorData.get(position).value = tempString;
                        // The first picker entry stores 1, which the read shows as "Forward". Any
                        // other entry stores -1, which the read shows as "Reverse".
                        mMotorSettings.data[position] = (selectIndex == 0)?1:-1;
                    }else{
                        motorData.get(position).value = tempString;
                        mMotorSettings.data[position] = MathUtil.getIntCleaned(tempString);
                    }
                    demoAdapterMotor.notifyItemChanged(position);
                    MotorSettingsWriteReq motorSettingsWriteReq = new MotorSettingsWriteReq();
                    motorSettingsWriteReq.data = mMotorSettings;
                    mBleMessage.mPackCmdUserList.add(motorSettingsWriteReq);
                    settingValueDialog.dismiss();
                    settingValueDialog = null;
                });
            }
        });
    }



    /**
     * Back vibrates and closes the screen. click1 sends a factory reset through putPackBaseUser,
     * not through mPackCmdUserList, so write acknowledgements do not clear it.
     */
    Presenters presenters = new Presenters() {
        @Override
        public void clickBack(View v) {
            DemoActivity.this.setVibrator();
            DemoActivity.this.finish();
        }

        @Override
        public void click1(View v) {
            super.click1(v);
            FactoryResetReq factoryResetReq = new FactoryResetReq();
            DemoActivity.this.mBleMessage.putPackBaseUser(factoryResetReq);
        }

    };

    private void config() {
        // Each one-shot read is keyed by its response code, and onBleByte removes the key when a
        // frame with that code arrives.
        mBleMessage.putOnceOnlyCmdMap(0x03,new BasicSettingsReq());//基础设置
        mBleMessage.putOnceOnlyCmdMap(0x07,new ReceiverSettingsReq());//接收机设置
        mBleMessage.putOnceOnlyCmdMap(0x0B,new CurveSettingsReq());//曲线设置
        mBleMessage.putOnceOnlyCmdMap(0x13,new MotorSettingsReq());//电机设置
        // The status request goes into mPackCmdList instead of the one-shot map, and its 0xA1
        // response never removes it.
        mBleMessage.mPackCmdList.add(new ESCWorkStatusReq());//电调当前工作状态
        mBleMessage.setBleMessageCallBack(this);
        // With no GATT yet, the target device is built from the stored MAC and UUID. With no
        // device info, the activity finishes and shows a toast, but startCommConn and connectD
        // still run after this block.
        if (mBleMessage.mBluetoothGatt == null) {
            if (mCurrentDeviceInfo != null){
                mBleMessage.setCurrentDevice(new MyBluetoothDevice(mCurrentDeviceInfo.getMac(),mCurrentDeviceInfo.getUuid()));
            }else {
                this.finish();
                Toast.makeText(getApplicationContext(),getResources().getString(R.string.failed_device),Toast.LENGTH_LONG).show();
            }
        }
        mBleMessage.startCommConn();
        connectD();
    }
    @Override
    public void isConnected(boolean b) {
       // The loading indicator shows while disconnected and hides once connected.
       mB.getBase().loadingBool.set(!b);
    }

    @Override
    public void onBleByte(byte[] valueByte) {
        // Frames starting with 0x31 are dispatched on their second byte, read as unsigned, so
        // codes such as 0xA1 and 0xB1 match.
        if (valueByte[0] == 0x31){
            switch (valueByte[1] & 0xFF) {
                case 0x03://基础设置
                    // The one-shot read is removed on any 0x03 frame. A 3-byte frame is not
                    // parsed, so its rows keep their previous text.
                    mBleMessage.deleteOnceOnlyCmd(0x03);
                    if(valueByte.length!=3){
                        BasicSettings basicSettings = new BasicSettings();
                        basicSettings.init(valueByte);
                        mBasicSettings = basicSettings;
                        // data[0] and data[1] index the label tables directly.
                        basicData.get(0).value = DemoMode.operatingModes[mBasicSettings.data[0]];
                        basicData.get(1).value = DemoMode.batteryTypes[mBasicSettings.data[1]];
                        basicData.get(2).value = (mBasicSettings.data[2] == 0)?"Auto":mBasicSettings.data[2]+"";
                        // Zero shows "Auto". Otherwise the value is millivolts shown as volts,
                        // e.g. 4200 becomes 4200/1000.0 = 4.2, formatted by accuracy1 and followed
                        // by "V".
                        basicData.get(3).value = (mBasicSettings.data[3] == 0)?"Auto":MathUtil.accuracy1.format(mBasicSettings.data[3]/1000.0)+"V";
                        basicData.get(4).value = (mBasicSettings.data[4] == 0)?"Auto":MathUtil.accuracy1.format(mBasicSettings.data[4]/1000.0)+"V";
                        basicData.get(5).value = MathUtil.accuracy1.format(mBasicSettings.data[5]/10.0)+"V";
                        // The row texts change on the callback thread, and the adapter is notified
                        // on the UI thread.
                        runOnUiThread(()->{
                            demoAdapterBasic.notifyDataSetChanged();
                        });
                    }
                    break;
                case 0x0B://获取曲线
                    mBleMessage.deleteOnceOnlyCmd(0x0B);
                    if(valueByte.length!=3){
                        CurveSettings curveSettings = new CurveSettings();
                        curveSettings.init(valueByte);
                        mCurveSettings = curveSettings;
                        // Rows 0 to 3 show bare numbers, and rows 4 to 9 show times with "ms".
                        curveData.get(0).value = mCurveSettings.data[0]+"";
                        curveData.get(1).value = mCurveSettings.data[1]+"";
                        curveData.get(2).value = mCurveSettings.data[2]+"";
                        curveData.get(3).value = mCurveSettings.data[3]+"";
                        curveData.get(4).value = mCurveSettings.data[4]+"ms";
                        curveData.get(5).value = mCurveSettings.data[5]+"ms";
                        curveData.get(6).value = mCurveSettings.data[6]+"ms";
                        curveData.get(7).value = mCurveSettings.data[7]+"ms";
                        curveData.get(8).value = mCurveSettings.data[8]+"ms";
                        curveData.get(9).value = mCurveSettings.data[9]+"ms";
                        runOnUiThread(()->{
                            demoAdapterCurve.notifyDataSetChanged();
                        });
                    }
                    break;
                case 0x07://接收机设置
                    mBleMessage.deleteOnceOnlyCmd(0x07);
                    if(valueByte.length!=3){
                        ReceiverSettings receiverSettings = new ReceiverSettings();
                        receiverSettings.init(valueByte);
                        mReceiverSettings = receiverSettings;
                        // The first four values are shown with "us". Reversal shows "Normal" for 0
                        // and "Reversal" for any other value.
                        receiverData.get(0).value = mReceiverSettings.data[0]+"us";
                        receiverData.get(1).value = mReceiverSettings.data[1]+"us";
                        receiverData.get(2).value = mReceiverSettings.data[2]+"us";
                        receiverData.get(3).value = mReceiverSettings.data[3]+"us";
                        receiverData.get(4).value = (mReceiverSettings.data[4] == 0)?"Normal":"Reversal";
                        runOnUiThread(()->{
                            demoAdapterReceiver.notifyDataSetChanged();
                        });
                    }
                    break;
                case 0x13://获取电机
                    mBleMessage.deleteOnceOnlyCmd(0x13);
                    if(valueByte.length!=3){
                        MotorSettings motorSettings = new MotorSettings();
                        motorSettings.init(valueByte);
                        mMotorSettings = motorSettings;
                        // Only 0 has a label ("Sensor Less"); any other sensor type shows an empty
                        // string.
                        motorData.get(0).value = (mMotorSettings.data[0] == 0)?"Sensor Less":"";
                        // Only 1 shows "Forward", matching the 1/-1 encoding the direction picker
                        // writes.
                        motorData.get(1).value = (mMotorSettings.data[1] == 1)?"Forward":"Reverse";
                        motorData.get(2).value = mMotorSettings.data[2]+"";
                        motorData.get(3).value = mMotorSettings.data[3]+"";
                        motorData.get(4).value = mMotorSettings.data[4]+"";
                        motorData.get(5).value = mMotorSettings.data[5]+"";
                        motorData.get(6).value = mMotorSettings.data[6]+"";
                        motorData.get(7).value = mMotorSettings.data[7]+"";
                        motorData.get(8).value = mMotorSettings.data[8]+"";
                        motorData.get(9).value = mMotorSettings.data[9]+"";
                        motorData.get(10).value = mMotorSettings.data[10]+"";
                        motorData.get(11).value = mMotorSettings.data[11]+"";
                        motorData.get(12).value = mMotorSettings.data[12]+"";
                        runOnUiThread(()->{
                            demoAdapterMotor.notifyDataSetChanged();
                        });
                    }
                    break;
                case 0x05: {//写入基础设置
                    // a non-zero status rolls back the last basic setting change
                    if (valueByte[2] != 0) {
                        // Restores the value from before the last basic edit. Only a later basic
                        // edit overwrites this record.
                        int i = sedBasic.get("index");
                        int value = sedBasic.get("value");
                        basicData.get(i).value = sedBasicValueSting;
                        mBasicSettings.data[i] = value;
                        runOnUiThread(()->{
                            demoAdapterBasic.notifyItemChanged(i);
                        });
                    }
                    // Runs on every 0x05 reply, success or failure, so queued writes are dropped
                    // either way.
                    mBleMessage.clearPackCmdUserList();
                    break;
                }
                // The other write acknowledgements only clear the queue. The sed record written by
                // curve and motor edits is not read here.
                case 0x09:
                case 0x0D:
                case 0x15:
                    mBleMessage.clearPackCmdUserList();
                    break;
                case 0xA1: {//电调当前工作状态
                    if (valueByte.length != 3) {
                        ESCWorkStatus escWorkStatus = new ESCWorkStatus();
                        escWorkStatus.init(valueByte);
                        // Each status frame sets period to 1000 and rebuilds the info text. The
                        // values appear raw, with unit suffixes and no scaling.
                        period = 1000;
                        String infoSting = "Input Voltage: " + escWorkStatus.inputVoltage + "mV" +
                                "\nBEC Voltage: " + escWorkStatus.becVoltage + "mV" +
                                "\nReceiver Input Value: " + escWorkStatus.receiverInputValue + "US" +
                                "\nTemperature: " + escWorkStatus.temperature + "C°" +
                                "\nerror: " + escWorkStatus.error;
                        mB.getBase().infoString.set(infoSting);
                    }
                    break;
                }
                // Byte 6 holds the save result. 0 shows the success toast, and any other value
                // shows the failure toast.
                case 0xB1://保存结果
                    runOnUiThread(()->{
                        Toast.makeText(getApplicationContext(),
                                getResources().getString(valueByte[6] ==0?R.string.saved_successfully:R.string.save_failed),
                                Toast.LENGTH_LONG).show();
                    });
                    mBleMessage.clearPackCmdUserList();
                    break;
            }
        }

        // Checked separately from the 0x31 branch. The four version parts are joined with dots,
        // e.g. 1.0.2.3. The version is stored in the DeviceData rows whose deviceMAC matches, and
        // the upgrade check runs only while upgradeHintBool is false.
        if((valueByte[0] & 0xFF) == 0xE1){
            mPacketGather.hardwareInfoResp.parse(valueByte);
            bleVersion =  mPacketGather.hardwareInfoResp.getBleMainHardwareVersion() + "." +
                    mPacketGather.hardwareInfoResp.getBleSubHardwareVersion() + "." +
                    mPacketGather.hardwareInfoResp.getBleMainSoftwareVersion() + "." +
                    mPacketGather.hardwareInfoResp.getBleSubSoftwareVersion();
            DeviceData deviceData = new DeviceData();
            deviceData.setVersion(bleVersion);
            deviceData.updateAll("deviceMAC = ?",mCurrentDeviceInfo.getMac());
            mBleMessage.scanItemsModel.setVersion(bleVersion);
            runOnUiThread(()->  mB.versionTV.setText(getResources().getString(R.string.firmware_version)+": "+bleVersion));
            if(!upgradeHintBool){
                upgradeHintBool = true;
                upgradeAllOTA(null,bleVersion,this);
            }

        }

        // Runs after every frame, whatever its code.
        mBleMessage.setCPackBaseRead(mPacketGather.mActivationDateSetResp);
    }

    @Override
    public void setBleCallBack() {
        // Registers this activity only when no BLE callback is set yet, so an existing one is
        // kept.
        if (mBleMessage.mBleGattCallback.mBleCallBack == null) mBleMessage.mBleGattCallback.setBleCallBack(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disconnects and shuts down the scheduled pool. The binding is unbound and cleared on a
        // separate thread after a 100 ms sleep.
        mBleMessage.disConnectDevice();
        if (mScheduledThreadPool != null) {
            mScheduledThreadPool.shutdown();
            mScheduledThreadPool = null;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                    mB.unbind();
                    mB = null;
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void UpgradeState(boolean b, UpgradeAllOTADialog.CallBackInfo callBackInfo) {
        // On success, config re-registers the one-shot reads, re-adds the status request and
        // restarts communication. On failure, the upgrade is handed to updateOTAAgain.
        if (b) {
            // config() starts the poll task itself (connectD).
            this.config();
            this.isReUpdate = false;
        } else {
            this.updateOTAAgain(callBackInfo);
        }
    }

    @Override
    public void setDebugCallback(String s) {

    }
}
