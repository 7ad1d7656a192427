/*
 * Drives the status and per-channel setup screen of a multi-slot battery charger reached over
 * Bluetooth LE. connection() starts a SafeHandler loop that every 90 ms takes the next queued
 * packet from mBleMessage, passes it to bleDo and routes the first decoded response to an
 * updateData overload, which refreshes the bound C4AirModel, the gauges and the workData cache.
 * The reported work states choose which channels are polled and which battery layout is shown.
 * Tapping a channel loads its cached values into a four-row list edited through picker dialogs,
 * and submit queues a WorkTasksReq built from the setting fields.
 */
package com.belbefen.isdlink.device.charger.c4air;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.aigestudio.wheelpicker.WheelPicker;
import com.belbefen.isdlink.R;
import com.belbefen.isdlink.ble.BleMessage;
import com.belbefen.isdlink.ble.MyBluetoothDevice;
import com.belbefen.isdlink.ble.PacketBase;
import com.belbefen.isdlink.ble.packet.universals.AlarmToneReq;
import com.belbefen.isdlink.ble.packet.universals.AlarmToneResp;
import com.belbefen.isdlink.ble.packet.universals.AlarmToneTaskReq;
import com.belbefen.isdlink.ble.packet.universals.AlarmToneTaskResp;
import com.belbefen.isdlink.ble.packet.universals.ChargerWorkStateReq;
import com.belbefen.isdlink.ble.packet.universals.ChargerWorkStateResp;
import com.belbefen.isdlink.ble.packet.universals.ElectricReq;
import com.belbefen.isdlink.ble.packet.universals.ElectricResp;
import com.belbefen.isdlink.ble.packet.universals.HardwareInfoResp;
import com.belbefen.isdlink.ble.packet.universals.IRReq;
import com.belbefen.isdlink.ble.packet.universals.IRResp;
import com.belbefen.isdlink.ble.packet.universals.WorkTasksReq;
import com.belbefen.isdlink.database.DeviceData;
import com.belbefen.isdlink.databinding.ActivityC4airBinding;
import com.belbefen.isdlink.device.charger.c4air.model.C4AirModel;
import com.belbefen.isdlink.device.util.BaseActivity;
import com.belbefen.isdlink.net.UpgradeAllOTADialog;
import com.belbefen.isdlink.net.UpgradeOTACallBack;
import com.belbefen.isdlink.universalview.RippleView;
import com.belbefen.isdlink.universalview.WaveView;
import com.belbefen.isdlink.universalview.dialog.SettingValueDialog;
import com.belbefen.isdlink.util.Constants;
import co.belbefen.isdlink.util.MathUtil;
import com.belbefen.isdlink.util.MyNotification;
import com.belbefen.isdlink.util.SafeHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Uses the connection state inherited from BaseActivity (mBleMessage, mBleHandler,
 * mCurrentDeviceInfo) and receives OTA results through UpgradeState, which restarts data loading
 * and polling after a successful upgrade.
 */
public class C4AirActivity extends BaseActivity implements UpgradeOTACallBack {

    private static String LOG_TAG = "C4AirActivity";
    /**
     * Binding for activity_c4air. Its model holds the values the layout displays, while typefaces,
     * visibility and error texts are set on its views directly.
     */
    private ActivityC4airBinding mBinding;
    /**
     * Main-thread handler used only for runnableView, the timer that alternates the two battery
     * layouts; onDestroy empties it and drops it.
     */
    private Handler handlerView = new Handler();

    /**
     * Horizontal battery layout. It is shown while any of slots 1–4 is working, and the code
     * always toggles it opposite to layout_vertical.
     */
    private ConstraintLayout constraintLayout;
    /**
     * layout_close is the settings panel that a channel tap opens and layout_text is the normal
     * text area; every switch in this class shows one and hides the other.
     */
    private LinearLayout layout_vertical, layout_close, layout_text;
    private ListView listView;
    private WaveView waveView_a, waveView_b;
    private RippleView rippleView_1, rippleView_2, rippleView_3, rippleView_4;

    private ImageView cogs1_image, cogs2_image, cogs3_image, cogs4_image, beep_image;
    private ImageView cogsa_image, cogsb_image, cancel_image, middle_image;

    /**
     * Index 0–5 of the channel being edited. 0–3 are the four slots and 4–5 are slots A and B. It
     * picks the workData entry, the current range and the channel of the submitted task.
     */
    private int settingChannel;//设置的通道
    /**
     * Right-hand TextViews of the four settings rows. They are fetched again on every row tap so
     * that each dialog writes its result into the row now on screen.
     */
    private TextView type, current, fullCondition, capacityLimit;
    /**
     * Picker positions used to preselect each dialog. The lookups in channelDataInit and
     * setBatteryTypeDialog set them, and so do the dialogs themselves; a lookup that finds no
     * match leaves the old position in place.
     */
    private int typeIndex, currentIndex, fullConditionIndex, capacityLimitIndex;
    /**
     * Values that onClickSubmit sends: the battery type code 0–6, current in mA, full condition
     * (mV of voltage, or the mV drop for NiMH) and capacity in mAh. channelDataInit shows 0 as
     * auto, as the type's default voltage or as no limit.
     */
    private int settingBatteryType, settingCurrent, settingFullCondition, settingCapacityLimit;
    /**
     * Row labels. channelDataInit fills them with the four setting names; they are empty before
     * then.
     */
    private final String[] left = {"", "", "", ""};
    /**
     * Row values for the channel being edited. channelDataInit writes them and showListview copies
     * them onto the list rows.
     */
    private final String[] right = {"", "", "", ""};
    /**
     * Only one picker dialog is open at a time. Each confirm handler reads its WheelPicker through
     * this field, then dismisses the dialog and clears the reference.
     */
    private SettingValueDialog settingValueDialog;
    /**
     * Task that reposts itself and swaps between the two layouts every 5000 ms. It runs only after
     * a status report finds every channel idle.
     */
    private Runnable runnableView;
    /**
     * Selects the layout runnableView shows next: true shows the horizontal one, false the
     * vertical one. Each run inverts it.
     */
    private Boolean flag = true;
    private CountDownTimer countDownTimer;
    /**
     * One latch per channel, so the charge-done notification fires once each time a channel enters
     * work state 4 and re-arms when that state changes.
     */
    private Boolean notifyFull1 = true, notifyFull2 = true, notifyFull3 = true;//提示通知
    private Boolean notifyFull4 = true, notifyFullA = true, notifyFullB = true;
    /**
     * Picker option lists for the settings dialogs. Every channel tap clears them and they are
     * then rebuilt. Positions are found by exact string comparison, so the strings must use the
     * same MathUtil formats as channelDataInit.
     */
    private List<String> typeData = new ArrayList<>();//电池类型数据
    private List<String> currentData = new ArrayList<>();//充电电流数据
    private List<String> fullConditionData = new ArrayList<>();//充满条件数据
    private List<String> capacityLimitData = new ArrayList<>();//容量限制数据
    /**
     * Last values reported per channel, indexed by channel id 0–5; initData adds the entries.
     */
    private List<settingData> workData = new ArrayList<>();//工作数据
    /**
     * Layout mode. 0 means one of slots 1–4 is working (horizontal pinned), 1 means only A or B is
     * working (vertical pinned), and 2 means runnableView is alternating. It starts at 0.
     */
    private int cycView;

    // region -------------------OTA回调----------------------
    @Override
    public void UpgradeState(boolean isUpgradeSuccessful, UpgradeAllOTADialog.CallBackInfo callBackInfo) {
        // After a successful upgrade the data requests and the polling loop are set up again. A
        // failed upgrade is passed to updateOTAAgain with its callback info.
        if (isUpgradeSuccessful) {
            initData();
            connection();
            isReUpdate = false;
        } else {
            updateOTAAgain(callBackInfo);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Presenter receives the click bindings and a new C4AirModel holds the displayed
        // state. Both must be set before initData and initUI write through getModel().
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_c4air);
        mBinding.setPresenter(new Presenter());
        final C4AirModel model = new C4AirModel();
        mBinding.setModel(model);

        //指令连接
        if (mCurrentDeviceInfo != null) {
            // The whole screen depends on the device info from BaseActivity; without it the layout
            // is bound but nothing loads. initData runs first because it fills the model and hides
            // the beep view. connection() then starts polling once the request queue is loaded.
            initData();
            initUI();
            connection();
            upV(this);
            mBinding.getModel().setVersion(updateOTAError(mCurrentDeviceInfo.getDeviceModelID() + ""));
        }
    }

    /**
     * 请求看板数据
     */
    private void request05() {
        // Replaces the queued commands instead of appending to them. For each channel 0–5 it
        // queues work state, then electric values, then IR: 18 requests in that order.
        mBleMessage.clearCmdList();
        for (int i = 0; i < 6; i++) {
            //工作状态
            final ChargerWorkStateReq chargerWorkStateReq = new ChargerWorkStateReq();
            chargerWorkStateReq.setChannelId(i);
            mBleMessage.mPackCmdList.add(chargerWorkStateReq);
            //充电电压、电流IR
            final ElectricReq electricReq = new ElectricReq();
            electricReq.setChannelId(i);
            mBleMessage.mPackCmdList.add(electricReq);
            //电阻
            final IRReq irReq = new IRReq();
            irReq.setChannelId(i);
            mBleMessage.mPackCmdList.add(irReq);
        }
    }

    private void request03() {
        // Same three requests as request05 for channels 0–3 only, 12 in all. Used for models other
        // than the C4 Air, and whenever one of slots 1–4 is working.
        mBleMessage.clearCmdList();
        for (int i = 0; i < 4; i++) {
            //工作状态
            final ChargerWorkStateReq chargerWorkStateReq = new ChargerWorkStateReq();
            chargerWorkStateReq.setChannelId(i);
            mBleMessage.mPackCmdList.add(chargerWorkStateReq);
            //充电电压、电流IR
            final ElectricReq electricReq = new ElectricReq();
            electricReq.setChannelId(i);
            mBleMessage.mPackCmdList.add(electricReq);
            //电阻
            final IRReq irReq = new IRReq();
            irReq.setChannelId(i);
            mBleMessage.mPackCmdList.add(irReq);
        }
    }

    private void request45() {
        // Channels 4 and 5 only, 6 requests. Used when only slots A and B are working.
        mBleMessage.clearCmdList();
        for (int i = 4; i < 6; i++) {
            //工作状态
            final ChargerWorkStateReq chargerWorkStateReq = new ChargerWorkStateReq();
            chargerWorkStateReq.setChannelId(i);
            mBleMessage.mPackCmdList.add(chargerWorkStateReq);
            //充电电压、电流IR
            final ElectricReq electricReq = new ElectricReq();
            electricReq.setChannelId(i);
            mBleMessage.mPackCmdList.add(electricReq);
            //电阻
            final IRReq irReq = new IRReq();
            irReq.setChannelId(i);
            mBleMessage.mPackCmdList.add(irReq);
        }
    }

    private void initData() {
        // The device name stored here is compared with "C4 Air" in
        // updateData(ChargerWorkStateResp), so it must be set before the first status response
        // arrives.
        mBinding.getModel().setDevice(mCurrentDeviceInfo.deviceInfo.Device);
        //请求响铃
        AlarmToneReq alarmToneReq = new AlarmToneReq();
        // The alarm-tone state is requested through the once-only map, which is kept apart from
        // the repeating status list that clearCmdList replaces.
        mBleMessage.putOnceOnlyCmdMap(147, alarmToneReq);
        // One cache entry per channel so that later get(channelId) calls find a slot. Entries
        // start at zero, and until a status report arrives channelDataInit shows them as LiHv with
        // auto current, 4.35V and no limit.
        for (int i = 0; i < 6; i++) workData.add(new settingData());
        //请求看板数据
        if (mCurrentDeviceInfo.deviceInfo.Device.equals("C4 Air")) request05();
        else {
            // Models other than the C4 Air are polled on four channels only and get no beep
            // control.
            request03();

            mBinding.beep.setVisibility(View.GONE);
        }
    }

    private void initUI() {
        setBarColor(getResources().getColor(R.color.c4air_bg));
        // With no stored user name the title is just the device name; otherwise the user name
        // follows in full-width parentheses.
        if (mCurrentDeviceInfo.getUserName().equals("")) {
            mBinding.getModel().setName(mCurrentDeviceInfo.deviceInfo.Device);
        } else {
            mBinding.getModel().setName(mCurrentDeviceInfo.deviceInfo.Device + "（" + mCurrentDeviceInfo.getUserName() + "）");
        }

        // Each run shows the layout that flag selects, hides the settings panel, inverts flag and
        // posts itself again after 5 s, so once posted it cycles until
        // removeCallbacks(runnableView). Setting cycView to 2 tells onClickSubmit and
        // onClickCancel to restart the cycle after an edit.
        runnableView = new Runnable() {
            @Override
            public void run() {
                if (flag) {
                    constraintLayout.setVisibility(View.VISIBLE);
                    layout_vertical.setVisibility(View.GONE);
                    layout_text.setVisibility(View.VISIBLE);
                    layout_close.setVisibility(View.GONE);
                    flag = false;
                    // Posting again from inside run keeps the cycle going. removeCallbacks in the
                    // channel taps, in updateData and in onDestroy is the only way it stops.
                    handlerView.postDelayed(this, 5000);
                    cycView = 2;
                } else {
                    constraintLayout.setVisibility(View.GONE);
                    layout_vertical.setVisibility(View.VISIBLE);
                    layout_close.setVisibility(View.GONE);
                    layout_text.setVisibility(View.VISIBLE);
                    flag = true;
                    handlerView.postDelayed(this, 5000);
                    cycView = 2;
                }
            }
        };

        // Placeholders until ElectricResp and HardwareInfoResp fill in the real values.
        mBinding.getModel().setUSBPower("--");
        mBinding.getModel().setFirmwareVersion(getResources().getString(R.string.firmware_version) + "--");
        mBinding.getModel().setHardwareVersion(getResources().getString(R.string.hardware_version) + "--");
        mBinding.getModel().setAlarmToneImg(R.drawable.ic_c4air_beep);

        // The settings list and the two text areas are looked up by id because the code below
        // reads their children and visibility directly.
        listView = findViewById(R.id.listview);
        layout_close = findViewById(R.id.close);
        layout_text = findViewById(R.id.text);
        layout_text.setVisibility(View.VISIBLE);
        cogs1_image = findViewById(R.id.cogs1);
        cogs2_image = findViewById(R.id.cogs2);
        cogs3_image = findViewById(R.id.cogs3);
        cogs4_image = findViewById(R.id.cogs4);
        // For other models the four slot images are assigned in reverse order (slot 1 shows cogs4,
        // slot 4 shows cogs1). This matches the middle image chosen in the Presenter's channel
        // taps.
        if (!mCurrentDeviceInfo.deviceInfo.Device.equals("C4 Air")) {
            cogs1_image.setImageResource(R.drawable.ic_c4air_cogs4);
            cogs2_image.setImageResource(R.drawable.ic_c4air_cogs3);
            cogs3_image.setImageResource(R.drawable.ic_c4air_cogs2);
            cogs4_image.setImageResource(R.drawable.ic_c4air_cogs1);
        }
        cancel_image = findViewById(R.id.cancel);
        middle_image = findViewById(R.id.middle);
        cogsa_image = findViewById(R.id.cogsa);
        cogsb_image = findViewById(R.id.cogsb);
        beep_image = findViewById(R.id.beep);

        constraintLayout = findViewById(R.id.horizontal_Batterys);
        layout_vertical = findViewById(R.id.vertical_batterys);

        // Slots A and B use WaveView gauges and slots 1–4 use RippleView gauges.
        // updateData(ChargerWorkStateResp) sets the progress and colour of all six.
        waveView_a = findViewById(R.id.wv_a);
        waveView_b = findViewById(R.id.wv_b);

        rippleView_1 = findViewById(R.id.rv_1);
        rippleView_2 = findViewById(R.id.rv_2);
        rippleView_3 = findViewById(R.id.rv_3);
        rippleView_4 = findViewById(R.id.rv_4);

        setTextStyle();

        // The adapter rows are built while left and right still hold empty strings. Later updates
        // bypass the adapter and write straight into the row views in showListview, so the list
        // must keep exactly four visible rows.
        List<Map<String, String>> listItem = new ArrayList<>();
        for (int i = 0; i < left.length; i++) {
            Map<String, String> map = new HashMap<>();
            map.put("left", left[i]);
            map.put("right", right[i]);
            listItem.add(map);
        }

        SimpleAdapter adapter = new SimpleAdapter(this, listItem,
                R.layout.c4air_listitem_layout, new String[]{"left", "right"},
                new int[]{R.id.left_tv, R.id.right_tv});

        listView.setAdapter(adapter);
    }

    /**
     * Applies the shared typefaces from Constants: regular weights for the title, the version and
     * slot 1–4 texts, medium for the slot A and B texts.
     */
    private void setTextStyle() {
        mBinding.userName.setTypeface(Constants.Ubuntu_Regular);
        mBinding.tv.setTypeface(Constants.HarmonyOS_Regular);
        mBinding.firmwareInfo.setTypeface(Constants.HarmonyOS_Regular);
        mBinding.hardwareInfo.setTypeface(Constants.HarmonyOS_Regular);
        mBinding.battery1Tv1.setTypeface(Constants.HarmonyOS_Regular);
        mBinding.battery1Tv2.setTypeface(Constants.HarmonyOS_Regular);
        mBinding.battery1Tv3.setTypeface(Constants.HarmonyOS_Regular);
        mBinding.battery1Tv4.setTypeface(Constants.HarmonyOS_Regular);
        mBinding.battery2Tv1.setTypeface(Constants.HarmonyOS_Regular);
        mBinding.battery2Tv2.setTypeface(Constants.HarmonyOS_Regular);
        mBinding.battery2Tv3.setTypeface(Constants.HarmonyOS_Regular);
        mBinding.battery2Tv4.setTypeface(Constants.HarmonyOS_Regular);
        mBinding.battery3Tv1.setTypeface(Constants.HarmonyOS_Regular);
        mBinding.battery3Tv2.setTypeface(Constants.HarmonyOS_Regular);
        mBinding.battery3Tv3.setTypeface(Constants.HarmonyOS_Regular);
        mBinding.battery3Tv4.setTypeface(Constants.HarmonyOS_Regular);
        mBinding.battery4Tv1.setTypeface(Constants.HarmonyOS_Regular);
        mBinding.battery4Tv2.setTypeface(Constants.HarmonyOS_Regular);
        mBinding.battery4Tv3.setTypeface(Constants.HarmonyOS_Regular);
        mBinding.battery4Tv4.setTypeface(Constants.HarmonyOS_Regular);
        mBinding.batteryaTv1.setTypeface(Constants.HarmonyOS_Medium);
        mBinding.batteryaTv2.setTypeface(Constants.HarmonyOS_Medium);
        mBinding.batteryaTv31.setTypeface(Constants.HarmonyOS_Medium);
        mBinding.batteryaTv32.setTypeface(Constants.HarmonyOS_Medium);
        mBinding.batteryaTv4.setTypeface(Constants.HarmonyOS_Medium);
        mBinding.batteryaTv5.setTypeface(Constants.HarmonyOS_Medium);
        mBinding.batteryaTv6.setTypeface(Constants.HarmonyOS_Medium);
        mBinding.batterybTv1.setTypeface(Constants.HarmonyOS_Medium);
        mBinding.batterybTv2.setTypeface(Constants.HarmonyOS_Medium);
        mBinding.batterybTv31.setTypeface(Constants.HarmonyOS_Medium);
        mBinding.batterybTv32.setTypeface(Constants.HarmonyOS_Medium);
        mBinding.batterybTv4.setTypeface(Constants.HarmonyOS_Medium);
        mBinding.batterybTv5.setTypeface(Constants.HarmonyOS_Medium);
        mBinding.batterybTv6.setTypeface(Constants.HarmonyOS_Medium);
    }

    /**
     * Copies left and right into the four rows, appends the seven type names to typeData, and
     * enables or disables rows by type. It reads rows with getChildAt, so it only works once the
     * ListView has laid out its four children.
     */
    private void showListview() {
        for (int i = 0; i < 4; i++) {
            RelativeLayout relativeLayout = (RelativeLayout) listView.getChildAt(i);
            TextView leftText = relativeLayout.findViewById(R.id.left_tv);
            TextView rightText = relativeLayout.findViewById(R.id.right_tv);
            leftText.setText(left[i]);
            rightText.setText(right[i]);
        }

        // typeData order must match the battery type codes: 0 LiHv, 1 LiIon, 2 LiFe, 3 NiZn, 4
        // NiMH/Cd, 5 1.50 LiIon, 6 auto. channelDataInit stores the code as typeIndex and the
        // dialog stores the picker position as typeIndex. The list is only appended to here, so
        // callers must clear it first, as every channel tap does.
        typeData.add("4.35 LiHv");
        typeData.add("4.20 LiIon");
        typeData.add("3.65 LiFe");
        typeData.add("NiZn");
        typeData.add("NiMH/Cd");
        typeData.add("1.50 LiIon");
        typeData.add(getResources().getString(R.string.type_auto));

        // The decision below uses the text already written into the type row, not
        // settingBatteryType, so the display and the row enablement stay consistent.
        TextView right_t = listView.getChildAt(0).findViewById(R.id.right_tv);
        TextView right_c = listView.getChildAt(1).findViewById(R.id.right_tv);
        TextView right_f = listView.getChildAt(2).findViewById(R.id.right_tv);
        TextView right_l = listView.getChildAt(3).findViewById(R.id.right_tv);

        // A clickable child view consumes its own taps, so the list's item-click listener does not
        // fire for it. setClickable(true) with gray text therefore disables a row, and
        // setClickable(false) enables it. Auto disables current, full condition and capacity; 1.50
        // LiIon disables current and full condition but leaves capacity editable.
        if (right_t.getText().equals(getResources().getString(R.string.type_auto)) ||
                right_t.getText().equals("1.50 LiIon")) {
            listView.getChildAt(1).setClickable(true);
            right_c.setTextColor(getResources().getColor(R.color.c4air_setting___gray));
            listView.getChildAt(2).setClickable(true);
            right_f.setTextColor(getResources().getColor(R.color.c4air_setting___gray));
            if (right_t.getText().equals(getResources().getString(R.string.type_auto))) {
                listView.getChildAt(3).setClickable(true);
                right_l.setTextColor(getResources().getColor(R.color.c4air_setting___gray));
            } else {
                listView.getChildAt(3).setClickable(false);
                right_l.setTextColor(getResources().getColor(R.color.c4air_setting___nolmal));
            }
        } else {
            // Any other type enables all three dependent rows with the normal colour.
            listView.getChildAt(1).setClickable(false);
            right_c.setTextColor(getResources().getColor(R.color.c4air_setting___nolmal));
            listView.getChildAt(2).setClickable(false);
            right_f.setTextColor(getResources().getColor(R.color.c4air_setting___nolmal));
            listView.getChildAt(3).setClickable(false);
            right_l.setTextColor(getResources().getColor(R.color.c4air_setting___nolmal));
        }

        // Row 0 (battery type) is never disabled here. The listener is set again on each call and
        // replaces the previous one.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // The TextView fields are refreshed from the live rows before a dialog opens,
                // because each dialog's confirm handler writes its result into these fields.
                type = listView.getChildAt(0).findViewById(R.id.right_tv);
                current = listView.getChildAt(1).findViewById(R.id.right_tv);
                fullCondition = listView.getChildAt(2).findViewById(R.id.right_tv);
                capacityLimit = listView.getChildAt(3).findViewById(R.id.right_tv);
                // The row position decides which dialog opens; each dialog preselects its stored
                // index.
                if (position == 0) {
                    setBatteryTypeDialog();
                } else if (position == 1) {
                    setCurrentDialog();
                } else if (position == 2) {
                    setFullconditionDialog();
                } else if (position == 3) {
                    setCapacityLimitDialog();
                }
            }
        });
    }

    /**
     * Loads the cached values of settingChannel into the setting fields, turns them into row
     * strings, builds the full-condition and capacity option lists for the type, and finds the
     * preselected picker positions. Callers must clear the option lists and fill currentData
     * first, because the lookups search currentData and the list builders only append.
     */
    private void channelDataInit() {
        //电池类型
        left[0] = getResources().getString(R.string.battery_type);
        //充电电流
        left[1] = getResources().getString(R.string.charging_current);
        //充满条件
        left[2] = getResources().getString(R.string.full_condition);
        //容量限制
        left[3] = getResources().getString(R.string.capacity_limit);

        // The setting fields start from the charger's last report, so submitting without edits
        // sends back the values the channel already reported.
        settingBatteryType = workData.get(settingChannel).chemistry;
        settingCapacityLimit = workData.get(settingChannel).capacityLimit;
        settingFullCondition = workData.get(settingChannel).completionCondition;
        settingCurrent = workData.get(settingChannel).current;
        // Local display strings; inside this method they hide the TextView fields that have the
        // same names.
        String current, fullCondition, capacityLimit;
        // The six channel branches differ only in the channel index, so a change to one type case
        // has to be made in all six.
        if (settingChannel == 0) {
            // Type 0, LiHv: a stored 4350 mV is divided to 4.35 and formatted by MathUtil.voltage,
            // while 0 shows the fixed 4.35V default.
            switch (settingBatteryType) {
                case 0:
                    // Capacity 0 means no limit; otherwise the raw value gets an mAh suffix. For
                    // example 3000 becomes "3000mAh", which is position 3 of the list (no limit,
                    // 2000, 2500, 3000).
                    if (settingCapacityLimit == 0) capacityLimit = getResources().getString(R.string.no_limit);
                    else capacityLimit = settingCapacityLimit + "mAh";
                    if (settingFullCondition == 0) fullCondition = "4.35V";
                    else fullCondition = MathUtil.voltage.format(settingFullCondition / 1000.0) + "V";
                    // Current 0 shows as auto; otherwise mA are divided by 1000 and formatted with
                    // an A suffix, so 1500 becomes 1.5 before formatting.
                    if (settingCurrent == 0) current = getResources().getString(R.string.type_auto);
                    else current = MathUtil.current.format(settingCurrent / 1000.0) + "A";
                    typeIndex = 0;
                    // The full-condition and capacity lists for this type are built here, while
                    // currentData was already built by the channel tap.
                    fullConditionDataExtentLiHv();
                    capacityLimitDataExtent();
                    // Each search stops at the first exact match. If a reported value is not in
                    // the list, for example a current above the channel's range, the index keeps
                    // its previous value.
                    for (int i = 0; i < currentData.size(); i++)
                        if (currentData.get(i).equals(current)) {
                            currentIndex = i;
                            break;
                        }
                    for (int i = 0; i < fullConditionData.size(); i++)
                        if (fullConditionData.get(i).equals(fullCondition)) {
                            fullConditionIndex = i;
                            break;
                        }
                    for (int i = 0; i < capacityLimitData.size(); i++)
                        if (capacityLimitData.get(i).equals(capacityLimit)) {
                            capacityLimitIndex = i;
                            break;
                        }
                    right[0] = "4.35 LiHv";
                    right[1] = current;
                    right[2] = fullCondition;
                    right[3] = capacityLimit;
                    break;
                // Type 1, LiIon: default 4.20V, searched in the 4.10–4.30 V list.
                case 1:
                    if (settingCapacityLimit == 0) capacityLimit = getResources().getString(R.string.no_limit);
                    else capacityLimit = settingCapacityLimit + "mAh";
                    if (settingFullCondition == 0) fullCondition = "4.20V";
                    else fullCondition = MathUtil.voltage.format(settingFullCondition / 1000.0) + "V";
                    if (settingCurrent == 0) current = getResources().getString(R.string.type_auto);
                    else current = MathUtil.current.format(settingCurrent / 1000.0) + "A";
                    typeIndex = 1;
                    fullConditionDataExtentLiIon();
                    capacityLimitDataExtent();
                    for (int i = 0; i < currentData.size(); i++)
                        if (currentData.get(i).equals(current)) {
                            currentIndex = i;
                            break;
                        }
                    for (int i = 0; i < fullConditionData.size(); i++)
                        if (fullConditionData.get(i).equals(fullCondition)) {
                            fullConditionIndex = i;
                            break;
                        }
                    for (int i = 0; i < capacityLimitData.size(); i++)
                        if (capacityLimitData.get(i).equals(capacityLimit)) {
                            capacityLimitIndex = i;
                            break;
                        }
                    right[0] = "4.20 LiIon";
                    right[1] = current;
                    right[2] = fullCondition;
                    right[3] = capacityLimit;
                    break;
                // Type 2, LiFe: default 3.65V. A report of 3600 mV gives 3.6 before formatting and
                // is looked up in the 3.55–3.75 V list.
                case 2:
                    if (settingCapacityLimit == 0) capacityLimit = getResources().getString(R.string.no_limit);
                    else capacityLimit = settingCapacityLimit + "mAh";
                    if (settingFullCondition == 0) fullCondition = "3.65V";
                    else fullCondition = MathUtil.voltage.format(settingFullCondition / 1000.0) + "V";
                    if (settingCurrent == 0) current = getResources().getString(R.string.type_auto);
                    else current = MathUtil.current.format(settingCurrent / 1000.0) + "A";
                    typeIndex = 2;
                    fullConditionDataExtentLiFe();
                    capacityLimitDataExtent();
                    for (int i = 0; i < currentData.size(); i++)
                        if (currentData.get(i).equals(current)) {
                            currentIndex = i;
                            break;
                        }
                    for (int i = 0; i < fullConditionData.size(); i++)
                        if (fullConditionData.get(i).equals(fullCondition)) {
                            fullConditionIndex = i;
                            break;
                        }
                    for (int i = 0; i < capacityLimitData.size(); i++)
                        if (capacityLimitData.get(i).equals(capacityLimit)) {
                            capacityLimitIndex = i;
                            break;
                        }
                    right[0] = "3.65 LiFe";
                    right[1] = current;
                    right[2] = fullCondition;
                    right[3] = capacityLimit;
                    break;
                // Type 3, NiZn: default 1.90V and the 1.80–2.00 V list, with the same 2000–7000
                // mAh capacity list as the lithium types.
                case 3:
                    if (settingCapacityLimit == 0) capacityLimit = getResources().getString(R.string.no_limit);
                    else capacityLimit = settingCapacityLimit + "mAh";
                    if (settingFullCondition == 0) fullCondition = "1.90V";
                    else fullCondition = MathUtil.voltage.format(settingFullCondition / 1000.0) + "V";
                    if (settingCurrent == 0) current = getResources().getString(R.string.type_auto);
                    else current = MathUtil.current.format(settingCurrent / 1000.0) + "A";
                    typeIndex = 3;
                    fullConditionDataExtentNiZn();
                    capacityLimitDataExtent();
                    for (int i = 0; i < currentData.size(); i++)
                        if (currentData.get(i).equals(current)) {
                            currentIndex = i;
                            break;
                        }
                    for (int i = 0; i < fullConditionData.size(); i++)
                        if (fullConditionData.get(i).equals(fullCondition)) {
                            fullConditionIndex = i;
                            break;
                        }
                    for (int i = 0; i < capacityLimitData.size(); i++)
                        if (capacityLimitData.get(i).equals(capacityLimit)) {
                            capacityLimitIndex = i;
                            break;
                        }
                    right[0] = "NiZn";
                    right[1] = current;
                    right[2] = fullCondition;
                    right[3] = capacityLimit;
                    break;
                // Type 4, NiMH/Cd: the full condition is a voltage drop kept as a whole number of
                // mV, so 8 shows as "-△8mV" with no division. Capacity uses the shorter 1000–4000
                // mAh list.
                case 4:
                    if (settingCapacityLimit == 0) capacityLimit = getResources().getString(R.string.no_limit);
                    else capacityLimit = settingCapacityLimit + "mAh";
                    if (settingFullCondition == 0) fullCondition = "-△5mV";
                    else fullCondition = "-△" + settingFullCondition + "mV";
                    if (settingCurrent == 0) current = getResources().getString(R.string.type_auto);
                    else current = MathUtil.current.format(settingCurrent / 1000.0) + "A";
                    typeIndex = 4;
                    fullConditionDataExtentNiMH();
                    capacityLimitDataExtentNiMH();
                    for (int i = 0; i < currentData.size(); i++)
                        if (currentData.get(i).equals(current)) {
                            currentIndex = i;
                            break;
                        }
                    for (int i = 0; i < fullConditionData.size(); i++)
                        if (fullConditionData.get(i).equals(fullCondition)) {
                            fullConditionIndex = i;
                            break;
                        }
                    for (int i = 0; i < capacityLimitData.size(); i++) {
                        if (capacityLimitData.get(i).equals(capacityLimit)) {
                            capacityLimitIndex = i;
                            break;
                        }
                    }
                    right[0] = "NiMH/Cd";
                    right[1] = current;
                    right[2] = fullCondition;
                    right[3] = capacityLimit;
                    break;
                // Type 5, 1.50 LiIon: only capacity is editable, so only the 1000–40000 mAh list
                // is built and the current and full condition rows show "---".
                case 5:
                    if (settingCapacityLimit == 0) capacityLimit = getResources().getString(R.string.no_limit);
                    else capacityLimit = settingCapacityLimit + "mAh";
                    capacityLimitDataExtentLiCv();
                    for (int i = 0; i < capacityLimitData.size(); i++)
                        if (capacityLimitData.get(i).equals(capacityLimit)) {
                            capacityLimitIndex = i;
                            break;
                        }
                    typeIndex = 5;
                    right[0] = "1.50 LiIon";
                    right[1] = "---";
                    right[2] = "---";
                    right[3] = capacityLimit;
                    break;
                // Type 6, auto: nothing is editable and no option lists are built. A type code
                // outside 0–6 matches no case, so right keeps the strings of the channel edited
                // before.
                case 6:
                    typeIndex = 6;
                    right[0] = getResources().getString(R.string.type_auto);
                    right[1] = "---";
                    right[2] = "---";
                    right[3] = "---";
                    break;
            }
        } else if (settingChannel == 1) {
            // Channel 1 branch. For example a LiHv report of 4400 mV, 1000 mA and capacity 0
            // produces "4.35 LiHv", 1.0 formatted with A, 4.4 formatted with V, and the no-limit
            // text.
            switch (settingBatteryType) {
                case 0:
                    if (settingCapacityLimit == 0) capacityLimit = getResources().getString(R.string.no_limit);
                    else capacityLimit = settingCapacityLimit + "mAh";
                    if (settingFullCondition == 0) fullCondition = "4.35V";
                    else fullCondition = MathUtil.voltage.format(settingFullCondition / 1000.0) + "V";
                    if (settingCurrent == 0) current = getResources().getString(R.string.type_auto);
                    else current = MathUtil.current.format(settingCurrent / 1000.0) + "A";
                    typeIndex = 0;
                    fullConditionDataExtentLiHv();
                    capacityLimitDataExtent();
                    for (int i = 0; i < currentData.size(); i++)
                        if (currentData.get(i).equals(current)) {
                            currentIndex = i;
                            break;
                        }
                    for (int i = 0; i < fullConditionData.size(); i++)
                        if (fullConditionData.get(i).equals(fullCondition)) {
                            fullConditionIndex = i;
                            break;
                        }
                    for (int i = 0; i < capacityLimitData.size(); i++)
                        if (capacityLimitData.get(i).equals(capacityLimit)) {
                            capacityLimitIndex = i;
                            break;
                        }
                    right[0] = "4.35 LiHv";
                    right[1] = current;
                    right[2] = fullCondition;
                    right[3] = capacityLimit;
                    break;
                // LiIon on channel 1: a report of 4150 mV becomes 4.15 before formatting and falls
                // inside the 4.10–4.30 V options, so fullConditionIndex moves to it.
                case 1:
                    if (settingCapacityLimit == 0) capacityLimit = getResources().getString(R.string.no_limit);
                    else capacityLimit = settingCapacityLimit + "mAh";
                    if (settingFullCondition == 0) fullCondition = "4.20V";
                    else fullCondition = MathUtil.voltage.format(settingFullCondition / 1000.0) + "V";
                    if (settingCurrent == 0) current = getResources().getString(R.string.type_auto);
                    else current = MathUtil.current.format(settingCurrent / 1000.0) + "A";
                    typeIndex = 1;
                    fullConditionDataExtentLiIon();
                    capacityLimitDataExtent();
                    for (int i = 0; i < currentData.size(); i++)
                        if (currentData.get(i).equals(current)) {
                            currentIndex = i;
                            break;
                        }
                    for (int i = 0; i < fullConditionData.size(); i++)
                        if (fullConditionData.get(i).equals(fullCondition)) {
                            fullConditionIndex = i;
                            break;
                        }
                    for (int i = 0; i < capacityLimitData.size(); i++)
                        if (capacityLimitData.get(i).equals(capacityLimit)) {
                            capacityLimitIndex = i;
                            break;
                        }
                    right[0] = "4.20 LiIon";
                    right[1] = current;
                    right[2] = fullCondition;
                    right[3] = capacityLimit;
                    break;
                case 2:
                    if (settingCapacityLimit == 0) capacityLimit = getResources().getString(R.string.no_limit);
                    else capacityLimit = settingCapacityLimit + "mAh";
                    if (settingFullCondition == 0) fullCondition = "3.65V";
                    else fullCondition = MathUtil.voltage.format(settingFullCondition / 1000.0) + "V";
                    if (settingCurrent == 0) current = getResources().getString(R.string.type_auto);
                    else current = MathUtil.current.format(settingCurrent / 1000.0) + "A";
                    typeIndex = 2;
                    fullConditionDataExtentLiFe();
                    capacityLimitDataExtent();
                    for (int i = 0; i < currentData.size(); i++)
                        if (currentData.get(i).equals(current)) {
                            currentIndex = i;
                            break;
                        }
                    for (int i = 0; i < fullConditionData.size(); i++)
                        if (fullConditionData.get(i).equals(fullCondition)) {
                            fullConditionIndex = i;
                            break;
                        }
                    for (int i = 0; i < capacityLimitData.size(); i++)
                        if (capacityLimitData.get(i).equals(capacityLimit)) {
                            capacityLimitIndex = i;
                            break;
                        }
                    right[0] = "3.65 LiFe";
                    right[1] = current;
                    right[2] = fullCondition;
                    right[3] = capacityLimit;
                    break;
                case 3:
                    if (settingCapacityLimit == 0) capacityLimit = getResources().getString(R.string.no_limit);
                    else capacityLimit = settingCapacityLimit + "mAh";
                    if (settingFullCondition == 0) fullCondition = "1.90V";
                    else fullCondition = MathUtil.voltage.format(settingFullCondition / 1000.0) + "V";
                    if (settingCurrent == 0) current = getResources().getString(R.string.type_auto);
                    else current = MathUtil.current.format(settingCurrent / 1000.0) + "A";
                    typeIndex = 3;
                    fullConditionDataExtentNiZn();
                    capacityLimitDataExtent();
                    for (int i = 0; i < currentData.size(); i++)
                        if (currentData.get(i).equals(current)) {
                            currentIndex = i;
                            break;
                        }
                    for (int i = 0; i < fullConditionData.size(); i++)
                        if (fullConditionData.get(i).equals(fullCondition)) {
                            fullConditionIndex = i;
                            break;
                        }
                    for (int i = 0; i < capacityLimitData.size(); i++)
                        if (capacityLimitData.get(i).equals(capacityLimit)) {
                            capacityLimitIndex = i;
                            break;
                        }
                    right[0] = "NiZn";
                    right[1] = current;
                    right[2] = fullCondition;
                    right[3] = capacityLimit;
                    break;
                // NiMH on channel 1: a stored drop of 0 shows the "-△5mV" default, which is the
                // third entry of the 3–12 mV list.
                case 4:
                    if (settingCapacityLimit == 0) capacityLimit = getResources().getString(R.string.no_limit);
                    else capacityLimit = settingCapacityLimit + "mAh";
                    if (settingFullCondition == 0) fullCondition = "-△5mV";
                    else fullCondition = "-△" + settingFullCondition + "mV";
                    if (settingCurrent == 0) current = getResources().getString(R.string.type_auto);
                    else current = MathUtil.current.format(settingCurrent / 1000.0) + "A";
                    typeIndex = 4;
                    fullConditionDataExtentNiMH();
                    capacityLimitDataExtentNiMH();
                    for (int i = 0; i < currentData.size(); i++)
                        if (currentData.get(i).equals(current)) {
                            currentIndex = i;
                            break;
                        }
                    for (int i = 0; i < fullConditionData.size(); i++)
                        if (fullConditionData.get(i).equals(fullCondition)) {
                            fullConditionIndex = i;
                            break;
                        }
                    for (int i = 0; i < capacityLimitData.size(); i++) {
                        if (capacityLimitData.get(i).equals(capacityLimit)) {
                            capacityLimitIndex = i;
                            break;
                        }
                    }
                    right[0] = "NiMH/Cd";
                    right[1] = current;
                    right[2] = fullCondition;
                    right[3] = capacityLimit;
                    break;
                // 1.50 LiIon on channel 1: a stored 12000 becomes "12000mAh", which is position 23
                // of its capacity list (no limit, then 1000 upward in 500 steps).
                case 5:
                    if (settingCapacityLimit == 0) capacityLimit = getResources().getString(R.string.no_limit);
                    else capacityLimit = settingCapacityLimit + "mAh";
                    capacityLimitDataExtentLiCv();
                    for (int i = 0; i < capacityLimitData.size(); i++)
                        if (capacityLimitData.get(i).equals(capacityLimit)) {
                            capacityLimitIndex = i;
                            break;
                        }
                    typeIndex = 5;
                    right[0] = "1.50 LiIon";
                    right[1] = "---";
                    right[2] = "---";
                    right[3] = capacityLimit;
                    break;
                case 6:
                    typeIndex = 6;
                    right[0] = getResources().getString(R.string.type_auto);
                    right[1] = "---";
                    right[2] = "---";
                    right[3] = "---";
                    break;
            }
        } else if (settingChannel == 2) {
            // Channel 2 branch. It switches on workData's chemistry directly, which is the same
            // value already copied into settingBatteryType.
            switch (workData.get(settingChannel).chemistry) {
                case 0:
                    if (settingCapacityLimit == 0) capacityLimit = getResources().getString(R.string.no_limit);
                    else capacityLimit = settingCapacityLimit + "mAh";
                    if (settingFullCondition == 0) fullCondition = "4.35V";
                    else fullCondition = MathUtil.voltage.format(settingFullCondition / 1000.0) + "V";
                    if (settingCurrent == 0) current = getResources().getString(R.string.type_auto);
                    else current = MathUtil.current.format(settingCurrent / 1000.0) + "A";
                    typeIndex = 0;
                    fullConditionDataExtentLiHv();
                    capacityLimitDataExtent();
                    for (int i = 0; i < currentData.size(); i++)
                        if (currentData.get(i).equals(current)) {
                            currentIndex = i;
                            break;
                        }
                    for (int i = 0; i < fullConditionData.size(); i++)
                        if (fullConditionData.get(i).equals(fullCondition)) {
                            fullConditionIndex = i;
                            break;
                        }
                    for (int i = 0; i < capacityLimitData.size(); i++)
                        if (capacityLimitData.get(i).equals(capacityLimit)) {
                            capacityLimitIndex = i;
                            break;
                        }
                    right[0] = "4.35 LiHv";
                    right[1] = current;
                    right[2] = fullCondition;
                    right[3] = capacityLimit;
                    break;
                // LiIon on channel 2: current 0 gives the auto text, which is the first entry of
                // currentData, so currentIndex becomes 0.
                case 1:
                    if (settingCapacityLimit == 0) capacityLimit = getResources().getString(R.string.no_limit);
                    else capacityLimit = settingCapacityLimit + "mAh";
                    if (settingFullCondition == 0) fullCondition = "4.20V";
                    else fullCondition = MathUtil.voltage.format(settingFullCondition / 1000.0) + "V";
                    if (settingCurrent == 0) current = getResources().getString(R.string.type_auto);
                    else current = MathUtil.current.format(settingCurrent / 1000.0) + "A";
                    typeIndex = 1;
                    fullConditionDataExtentLiIon();
                    capacityLimitDataExtent();
                    for (int i = 0; i < currentData.size(); i++)
                        if (currentData.get(i).equals(current)) {
                            currentIndex = i;
                            break;
                        }
                    for (int i = 0; i < fullConditionData.size(); i++)
                        if (fullConditionData.get(i).equals(fullCondition)) {
                            fullConditionIndex = i;
                            break;
                        }
                    for (int i = 0; i < capacityLimitData.size(); i++)
                        if (capacityLimitData.get(i).equals(capacityLimit)) {
                            capacityLimitIndex = i;
                            break;
                        }
                    right[0] = "4.20 LiIon";
                    right[1] = current;
                    right[2] = fullCondition;
                    right[3] = capacityLimit;
                    break;
                case 2:
                    if (settingCapacityLimit == 0) capacityLimit = getResources().getString(R.string.no_limit);
                    else capacityLimit = settingCapacityLimit + "mAh";
                    if (settingFullCondition == 0) fullCondition = "3.65V";
                    else fullCondition = MathUtil.voltage.format(settingFullCondition / 1000.0) + "V";
                    if (settingCurrent == 0) current = getResources().getString(R.string.type_auto);
                    else current = MathUtil.current.format(settingCurrent / 1000.0) + "A";
                    typeIndex = 2;
                    fullConditionDataExtentLiFe();
                    capacityLimitDataExtent();
                    for (int i = 0; i < currentData.size(); i++)
                        if (currentData.get(i).equals(current)) {
                            currentIndex = i;
                            break;
                        }
                    for (int i = 0; i < fullConditionData.size(); i++)
                        if (fullConditionData.get(i).equals(fullCondition)) {
                            fullConditionIndex = i;
                            break;
                        }
                    for (int i = 0; i < capacityLimitData.size(); i++)
                        if (capacityLimitData.get(i).equals(capacityLimit)) {
                            capacityLimitIndex = i;
                            break;
                        }
                    right[0] = "3.65 LiFe";
                    right[1] = current;
                    right[2] = fullCondition;
                    right[3] = capacityLimit;
                    break;
                case 3:
                    if (settingCapacityLimit == 0) capacityLimit = getResources().getString(R.string.no_limit);
                    else capacityLimit = settingCapacityLimit + "mAh";
                    if (settingFullCondition == 0) fullCondition = "1.90V";
                    else fullCondition = MathUtil.voltage.format(settingFullCondition / 1000.0) + "V";
                    if (settingCurrent == 0) current = getResources().getString(R.string.type_auto);
                    else current = MathUtil.current.format(settingCurrent / 1000.0) + "A";
                    typeIndex = 3;
                    fullConditionDataExtentNiZn();
                    capacityLimitDataExtent();
                    for (int i = 0; i < currentData.size(); i++)
                        if (currentData.get(i).equals(current)) {
                            currentIndex = i;
                            break;
                        }
                    for (int i = 0; i < fullConditionData.size(); i++)
                        if (fullConditionData.get(i).equals(fullCondition)) {
                            fullConditionIndex = i;
                            break;
                        }
                    for (int i = 0; i < capacityLimitData.size(); i++)
                        if (capacityLimitData.get(i).equals(capacityLimit)) {
                            capacityLimitIndex = i;
                            break;
                        }
                    right[0] = "NiZn";
                    right[1] = current;
                    right[2] = fullCondition;
                    right[3] = capacityLimit;
                    break;
                // NiMH on channel 2: capacity 1500 gives "1500mAh", position 2 of the NiMH list
                // (no limit, 1000, 1500).
                case 4:
                    if (settingCapacityLimit == 0) capacityLimit = getResources().getString(R.string.no_limit);
                    else capacityLimit = settingCapacityLimit + "mAh";
                    if (settingFullCondition == 0) fullCondition = "-△5mV";
                    else fullCondition = "-△" + settingFullCondition + "mV";
                    if (settingCurrent == 0) current = getResources().getString(R.string.type_auto);
                    else current = MathUtil.current.format(settingCurrent / 1000.0) + "A";
                    typeIndex = 4;
                    fullConditionDataExtentNiMH();
                    capacityLimitDataExtentNiMH();
                    for (int i = 0; i < currentData.size(); i++)
                        if (currentData.get(i).equals(current)) {
                            currentIndex = i;
                            break;
                        }
                    for (int i = 0; i < fullConditionData.size(); i++)
                        if (fullConditionData.get(i).equals(fullCondition)) {
                            fullConditionIndex = i;
                            break;
                        }
                    for (int i = 0; i < capacityLimitData.size(); i++) {
                        if (capacityLimitData.get(i).equals(capacityLimit)) {
                            capacityLimitIndex = i;
                            break;
                        }
                    }
                    right[0] = "NiMH/Cd";
                    right[1] = current;
                    right[2] = fullCondition;
                    right[3] = capacityLimit;
                    break;
                case 5:
                    if (settingCapacityLimit == 0) capacityLimit = getResources().getString(R.string.no_limit);
                    else capacityLimit = settingCapacityLimit + "mAh";
                    capacityLimitDataExtentLiCv();
                    for (int i = 0; i < capacityLimitData.size(); i++)
                        if (capacityLimitData.get(i).equals(capacityLimit)) {
                            capacityLimitIndex = i;
                            break;
                        }
                    typeIndex = 5;
                    right[0] = "1.50 LiIon";
                    right[1] = "---";
                    right[2] = "---";
                    right[3] = capacityLimit;
                    break;
                case 6:
                    typeIndex = 6;
                    right[0] = getResources().getString(R.string.type_auto);
                    right[1] = "---";
                    right[2] = "---";
                    right[3] = "---";
                    break;
            }
        } else if (settingChannel == 3) {
            // Channel 3 branch, the last horizontal slot. Its currents come from
            // currentDataExtentLevel, so a reported current above 2.0 A finds no match.
            switch (settingBatteryType) {
                case 0:
                    if (settingCapacityLimit == 0) capacityLimit = getResources().getString(R.string.no_limit);
                    else capacityLimit = settingCapacityLimit + "mAh";
                    if (settingFullCondition == 0) fullCondition = "4.35V";
                    else fullCondition = MathUtil.voltage.format(settingFullCondition / 1000.0) + "V";
                    if (settingCurrent == 0) current = getResources().getString(R.string.type_auto);
                    else current = MathUtil.current.format(settingCurrent / 1000.0) + "A";
                    typeIndex = 0;
                    fullConditionDataExtentLiHv();
                    capacityLimitDataExtent();
                    for (int i = 0; i < currentData.size(); i++)
                        if (currentData.get(i).equals(current)) {
                            currentIndex = i;
                            break;
                        }
                    for (int i = 0; i < fullConditionData.size(); i++)
                        if (fullConditionData.get(i).equals(fullCondition)) {
                            fullConditionIndex = i;
                            break;
                        }
                    for (int i = 0; i < capacityLimitData.size(); i++)
                        if (capacityLimitData.get(i).equals(capacityLimit)) {
                            capacityLimitIndex = i;
                            break;
                        }
                    right[0] = "4.35 LiHv";
                    right[1] = current;
                    right[2] = fullCondition;
                    right[3] = capacityLimit;
                    break;
                case 1:
                    if (settingCapacityLimit == 0) capacityLimit = getResources().getString(R.string.no_limit);
                    else capacityLimit = settingCapacityLimit + "mAh";
                    if (settingFullCondition == 0) fullCondition = "4.20V";
                    else fullCondition = MathUtil.voltage.format(settingFullCondition / 1000.0) + "V";
                    if (settingCurrent == 0) current = getResources().getString(R.string.type_auto);
                    else current = MathUtil.current.format(settingCurrent / 1000.0) + "A";
                    typeIndex = 1;
                    fullConditionDataExtentLiIon();
                    capacityLimitDataExtent();
                    for (int i = 0; i < currentData.size(); i++)
                        if (currentData.get(i).equals(current)) {
                            currentIndex = i;
                            break;
                        }
                    for (int i = 0; i < fullConditionData.size(); i++)
                        if (fullConditionData.get(i).equals(fullCondition)) {
                            fullConditionIndex = i;
                            break;
                        }
                    for (int i = 0; i < capacityLimitData.size(); i++)
                        if (capacityLimitData.get(i).equals(capacityLimit)) {
                            capacityLimitIndex = i;
                            break;
                        }
                    right[0] = "4.20 LiIon";
                    right[1] = current;
                    right[2] = fullCondition;
                    right[3] = capacityLimit;
                    break;
                case 2:
                    if (settingCapacityLimit == 0) capacityLimit = getResources().getString(R.string.no_limit);
                    else capacityLimit = settingCapacityLimit + "mAh";
                    if (settingFullCondition == 0) fullCondition = "3.65V";
                    else fullCondition = MathUtil.voltage.format(settingFullCondition / 1000.0) + "V";
                    if (settingCurrent == 0) current = getResources().getString(R.string.type_auto);
                    else current = MathUtil.current.format(settingCurrent / 1000.0) + "A";
                    typeIndex = 2;
                    fullConditionDataExtentLiFe();
                    capacityLimitDataExtent();
                    for (int i = 0; i < currentData.size(); i++)
                        if (currentData.get(i).equals(current)) {
                            currentIndex = i;
                            break;
                        }
                    for (int i = 0; i < fullConditionData.size(); i++)
                        if (fullConditionData.get(i).equals(fullCondition)) {
                            fullConditionIndex = i;
                            break;
                        }
                    for (int i = 0; i < capacityLimitData.size(); i++)
                        if (capacityLimitData.get(i).equals(capacityLimit)) {
                            capacityLimitIndex = i;
                            break;
                        }
                    right[0] = "3.65 LiFe";
                    right[1] = current;
                    right[2] = fullCondition;
                    right[3] = capacityLimit;
                    break;
                // NiZn on channel 3: a report of 1950 mV becomes 1.95 before formatting, in the
                // middle of the 1.80–2.00 V options.
                case 3:
                    if (settingCapacityLimit == 0) capacityLimit = getResources().getString(R.string.no_limit);
                    else capacityLimit = settingCapacityLimit + "mAh";
                    if (settingFullCondition == 0) fullCondition = "1.90V";
                    else fullCondition = MathUtil.voltage.format(settingFullCondition / 1000.0) + "V";
                    if (settingCurrent == 0) current = getResources().getString(R.string.type_auto);
                    else current = MathUtil.current.format(settingCurrent / 1000.0) + "A";
                    typeIndex = 3;
                    fullConditionDataExtentNiZn();
                    capacityLimitDataExtent();
                    for (int i = 0; i < currentData.size(); i++)
                        if (currentData.get(i).equals(current)) {
                            currentIndex = i;
                            break;
                        }
                    for (int i = 0; i < fullConditionData.size(); i++)
                        if (fullConditionData.get(i).equals(fullCondition)) {
                            fullConditionIndex = i;
                            break;
                        }
                    for (int i = 0; i < capacityLimitData.size(); i++)
                        if (capacityLimitData.get(i).equals(capacityLimit)) {
                            capacityLimitIndex = i;
                            break;
                        }
                    right[0] = "NiZn";
                    right[1] = current;
                    right[2] = fullCondition;
                    right[3] = capacityLimit;
                    break;
                case 4:
                    if (settingCapacityLimit == 0) capacityLimit = getResources().getString(R.string.no_limit);
                    else capacityLimit = settingCapacityLimit + "mAh";
                    if (settingFullCondition == 0) fullCondition = "-△5mV";
                    else fullCondition = "-△" + settingFullCondition + "mV";
                    if (settingCurrent == 0) current = getResources().getString(R.string.type_auto);
                    else current = MathUtil.current.format(settingCurrent / 1000.0) + "A";
                    typeIndex = 4;
                    fullConditionDataExtentNiMH();
                    capacityLimitDataExtentNiMH();
                    for (int i = 0; i < currentData.size(); i++)
                        if (currentData.get(i).equals(current)) {
                            currentIndex = i;
                            break;
                        }
                    for (int i = 0; i < fullConditionData.size(); i++)
                        if (fullConditionData.get(i).equals(fullCondition)) {
                            fullConditionIndex = i;
                            break;
                        }
                    for (int i = 0; i < capacityLimitData.size(); i++) {
                        if (capacityLimitData.get(i).equals(capacityLimit)) {
                            capacityLimitIndex = i;
                            break;
                        }
                    }
                    right[0] = "NiMH/Cd";
                    right[1] = current;
                    right[2] = fullCondition;
                    right[3] = capacityLimit;
                    break;
                case 5:
                    if (settingCapacityLimit == 0) capacityLimit = getResources().getString(R.string.no_limit);
                    else capacityLimit = settingCapacityLimit + "mAh";
                    capacityLimitDataExtentLiCv();
                    for (int i = 0; i < capacityLimitData.size(); i++)
                        if (capacityLimitData.get(i).equals(capacityLimit)) {
                            capacityLimitIndex = i;
                            break;
                        }
                    typeIndex = 5;
                    right[0] = "1.50 LiIon";
                    right[1] = "---";
                    right[2] = "---";
                    right[3] = capacityLimit;
                    break;
                case 6:
                    typeIndex = 6;
                    right[0] = getResources().getString(R.string.type_auto);
                    right[1] = "---";
                    right[2] = "---";
                    right[3] = "---";
                    break;
            }
        } else if (settingChannel == 4) {
            // Channel 4 branch, slot A. Its current list comes from currentDataExtentVertical and
            // reaches 4.0 A, so a 3000 mA report (3.0 before formatting) can be preselected.
            switch (settingBatteryType) {
                case 0:
                    if (settingCapacityLimit == 0) capacityLimit = getResources().getString(R.string.no_limit);
                    else capacityLimit = settingCapacityLimit + "mAh";
                    if (settingFullCondition == 0) fullCondition = "4.35V";
                    else fullCondition = MathUtil.voltage.format(settingFullCondition / 1000.0) + "V";
                    if (settingCurrent == 0) current = getResources().getString(R.string.type_auto);
                    else current = MathUtil.current.format(settingCurrent / 1000.0) + "A";
                    typeIndex = 0;
                    fullConditionDataExtentLiHv();
                    capacityLimitDataExtent();
                    for (int i = 0; i < currentData.size(); i++)
                        if (currentData.get(i).equals(current)) {
                            currentIndex = i;
                            break;
                        }
                    for (int i = 0; i < fullConditionData.size(); i++)
                        if (fullConditionData.get(i).equals(fullCondition)) {
                            fullConditionIndex = i;
                            break;
                        }
                    for (int i = 0; i < capacityLimitData.size(); i++)
                        if (capacityLimitData.get(i).equals(capacityLimit)) {
                            capacityLimitIndex = i;
                            break;
                        }
                    right[0] = "4.35 LiHv";
                    right[1] = current;
                    right[2] = fullCondition;
                    right[3] = capacityLimit;
                    break;
                case 1:
                    if (settingCapacityLimit == 0) capacityLimit = getResources().getString(R.string.no_limit);
                    else capacityLimit = settingCapacityLimit + "mAh";
                    if (settingFullCondition == 0) fullCondition = "4.20V";
                    else fullCondition = MathUtil.voltage.format(settingFullCondition / 1000.0) + "V";
                    if (settingCurrent == 0) current = getResources().getString(R.string.type_auto);
                    else current = MathUtil.current.format(settingCurrent / 1000.0) + "A";
                    typeIndex = 1;
                    fullConditionDataExtentLiIon();
                    capacityLimitDataExtent();
                    for (int i = 0; i < currentData.size(); i++)
                        if (currentData.get(i).equals(current)) {
                            currentIndex = i;
                            break;
                        }
                    for (int i = 0; i < fullConditionData.size(); i++)
                        if (fullConditionData.get(i).equals(fullCondition)) {
                            fullConditionIndex = i;
                            break;
                        }
                    for (int i = 0; i < capacityLimitData.size(); i++)
                        if (capacityLimitData.get(i).equals(capacityLimit)) {
                            capacityLimitIndex = i;
                            break;
                        }
                    right[0] = "4.20 LiIon";
                    right[1] = current;
                    right[2] = fullCondition;
                    right[3] = capacityLimit;
                    break;
                // LiFe on slot A: a capacity of 7000 is the largest entry, position 11 of the
                // 12-entry list.
                case 2:
                    if (settingCapacityLimit == 0) capacityLimit = getResources().getString(R.string.no_limit);
                    else capacityLimit = settingCapacityLimit + "mAh";
                    if (settingFullCondition == 0) fullCondition = "3.65V";
                    else fullCondition = MathUtil.voltage.format(settingFullCondition / 1000.0) + "V";
                    if (settingCurrent == 0) current = getResources().getString(R.string.type_auto);
                    else current = MathUtil.current.format(settingCurrent / 1000.0) + "A";
                    typeIndex = 2;
                    fullConditionDataExtentLiFe();
                    capacityLimitDataExtent();
                    for (int i = 0; i < currentData.size(); i++)
                        if (currentData.get(i).equals(current)) {
                            currentIndex = i;
                            break;
                        }
                    for (int i = 0; i < fullConditionData.size(); i++)
                        if (fullConditionData.get(i).equals(fullCondition)) {
                            fullConditionIndex = i;
                            break;
                        }
                    for (int i = 0; i < capacityLimitData.size(); i++)
                        if (capacityLimitData.get(i).equals(capacityLimit)) {
                            capacityLimitIndex = i;
                            break;
                        }
                    right[0] = "3.65 LiFe";
                    right[1] = current;
                    right[2] = fullCondition;
                    right[3] = capacityLimit;
                    break;
                case 3:
                    if (settingCapacityLimit == 0) capacityLimit = getResources().getString(R.string.no_limit);
                    else capacityLimit = settingCapacityLimit + "mAh";
                    if (settingFullCondition == 0) fullCondition = "1.90V";
                    else fullCondition = MathUtil.voltage.format(settingFullCondition / 1000.0) + "V";
                    if (settingCurrent == 0) current = getResources().getString(R.string.type_auto);
                    else current = MathUtil.current.format(settingCurrent / 1000.0) + "A";
                    typeIndex = 3;
                    fullConditionDataExtentNiZn();
                    capacityLimitDataExtent();
                    for (int i = 0; i < currentData.size(); i++)
                        if (currentData.get(i).equals(current)) {
                            currentIndex = i;
                            break;
                        }
                    for (int i = 0; i < fullConditionData.size(); i++)
                        if (fullConditionData.get(i).equals(fullCondition)) {
                            fullConditionIndex = i;
                            break;
                        }
                    for (int i = 0; i < capacityLimitData.size(); i++)
                        if (capacityLimitData.get(i).equals(capacityLimit)) {
                            capacityLimitIndex = i;
                            break;
                        }
                    right[0] = "NiZn";
                    right[1] = current;
                    right[2] = fullCondition;
                    right[3] = capacityLimit;
                    break;
                case 4:
                    if (settingCapacityLimit == 0) capacityLimit = getResources().getString(R.string.no_limit);
                    else capacityLimit = settingCapacityLimit + "mAh";
                    if (settingFullCondition == 0) fullCondition = "-△5mV";
                    else fullCondition = "-△" + settingFullCondition + "mV";
                    if (settingCurrent == 0) current = getResources().getString(R.string.type_auto);
                    else current = MathUtil.current.format(settingCurrent / 1000.0) + "A";
                    typeIndex = 4;
                    fullConditionDataExtentNiMH();
                    capacityLimitDataExtentNiMH();
                    for (int i = 0; i < currentData.size(); i++)
                        if (currentData.get(i).equals(current)) {
                            currentIndex = i;
                            break;
                        }
                    for (int i = 0; i < fullConditionData.size(); i++)
                        if (fullConditionData.get(i).equals(fullCondition)) {
                            fullConditionIndex = i;
                            break;
                        }
                    for (int i = 0; i < capacityLimitData.size(); i++) {
                        if (capacityLimitData.get(i).equals(capacityLimit)) {
                            capacityLimitIndex = i;
                            break;
                        }
                    }
                    right[0] = "NiMH/Cd";
                    right[1] = current;
                    right[2] = fullCondition;
                    right[3] = capacityLimit;
                    break;
                case 5:
                    if (settingCapacityLimit == 0) capacityLimit = getResources().getString(R.string.no_limit);
                    else capacityLimit = settingCapacityLimit + "mAh";
                    capacityLimitDataExtentLiCv();
                    for (int i = 0; i < capacityLimitData.size(); i++)
                        if (capacityLimitData.get(i).equals(capacityLimit)) {
                            capacityLimitIndex = i;
                            break;
                        }
                    typeIndex = 5;
                    right[0] = "1.50 LiIon";
                    right[1] = "---";
                    right[2] = "---";
                    right[3] = capacityLimit;
                    break;
                case 6:
                    typeIndex = 6;
                    right[0] = getResources().getString(R.string.type_auto);
                    right[1] = "---";
                    right[2] = "---";
                    right[3] = "---";
                    break;
            }
        } else if (settingChannel == 5) {
            // Channel 5 branch, slot B, with the same 4.0 A current range as slot A.
            switch (settingBatteryType) {
                case 0:
                    if (settingCapacityLimit == 0) capacityLimit = getResources().getString(R.string.no_limit);
                    else capacityLimit = settingCapacityLimit + "mAh";
                    if (settingFullCondition == 0) fullCondition = "4.35V";
                    else fullCondition = MathUtil.voltage.format(settingFullCondition / 1000.0) + "V";
                    if (settingCurrent == 0) current = getResources().getString(R.string.type_auto);
                    else current = MathUtil.current.format(settingCurrent / 1000.0) + "A";
                    typeIndex = 0;
                    fullConditionDataExtentLiHv();
                    capacityLimitDataExtent();
                    for (int i = 0; i < currentData.size(); i++)
                        if (currentData.get(i).equals(current)) {
                            currentIndex = i;
                            break;
                        }
                    for (int i = 0; i < fullConditionData.size(); i++)
                        if (fullConditionData.get(i).equals(fullCondition)) {
                            fullConditionIndex = i;
                            break;
                        }
                    for (int i = 0; i < capacityLimitData.size(); i++)
                        if (capacityLimitData.get(i).equals(capacityLimit)) {
                            capacityLimitIndex = i;
                            break;
                        }
                    right[0] = "4.35 LiHv";
                    right[1] = current;
                    right[2] = fullCondition;
                    right[3] = capacityLimit;
                    break;
                case 1:
                    if (settingCapacityLimit == 0) capacityLimit = getResources().getString(R.string.no_limit);
                    else capacityLimit = settingCapacityLimit + "mAh";
                    if (settingFullCondition == 0) fullCondition = "4.20V";
                    else fullCondition = MathUtil.voltage.format(settingFullCondition / 1000.0) + "V";
                    if (settingCurrent == 0) current = getResources().getString(R.string.type_auto);
                    else current = MathUtil.current.format(settingCurrent / 1000.0) + "A";
                    // Debug log of the formatted current for LiIon on slot B.
                    Log.d(LOG_TAG, "满充: " + MathUtil.current.format(settingCurrent / 1000.0));
                    typeIndex = 1;
                    fullConditionDataExtentLiIon();
                    capacityLimitDataExtent();
                    for (int i = 0; i < currentData.size(); i++)
                        if (currentData.get(i).equals(current)) {
                            currentIndex = i;
                            break;
                        }
                    for (int i = 0; i < fullConditionData.size(); i++)
                        if (fullConditionData.get(i).equals(fullCondition)) {
                            fullConditionIndex = i;
                            break;
                        }
                    for (int i = 0; i < capacityLimitData.size(); i++)
                        if (capacityLimitData.get(i).equals(capacityLimit)) {
                            capacityLimitIndex = i;
                            break;
                        }
                    right[0] = "4.20 LiIon";
                    right[1] = current;
                    right[2] = fullCondition;
                    right[3] = capacityLimit;
                    break;
                case 2:
                    if (settingCapacityLimit == 0) capacityLimit = getResources().getString(R.string.no_limit);
                    else capacityLimit = settingCapacityLimit + "mAh";
                    if (settingFullCondition == 0) fullCondition = "3.65V";
                    else fullCondition = MathUtil.voltage.format(settingFullCondition / 1000.0) + "V";
                    if (settingCurrent == 0) current = getResources().getString(R.string.type_auto);
                    else current = MathUtil.current.format(settingCurrent / 1000.0) + "A";
                    typeIndex = 2;
                    fullConditionDataExtentLiFe();
                    capacityLimitDataExtent();
                    for (int i = 0; i < currentData.size(); i++)
                        if (currentData.get(i).equals(current)) {
                            currentIndex = i;
                            break;
                        }
                    for (int i = 0; i < fullConditionData.size(); i++)
                        if (fullConditionData.get(i).equals(fullCondition)) {
                            fullConditionIndex = i;
                            break;
                        }
                    for (int i = 0; i < capacityLimitData.size(); i++)
                        if (capacityLimitData.get(i).equals(capacityLimit)) {
                            capacityLimitIndex = i;
                            break;
                        }
                    right[0] = "3.65 LiFe";
                    right[1] = current;
                    right[2] = fullCondition;
                    right[3] = capacityLimit;
                    break;
                case 3:
                    if (settingCapacityLimit == 0) capacityLimit = getResources().getString(R.string.no_limit);
                    else capacityLimit = settingCapacityLimit + "mAh";
                    if (settingFullCondition == 0) fullCondition = "1.90V";
                    else fullCondition = MathUtil.voltage.format(settingFullCondition / 1000.0) + "V";
                    if (settingCurrent == 0) current = getResources().getString(R.string.type_auto);
                    else current = MathUtil.current.format(settingCurrent / 1000.0) + "A";
                    typeIndex = 3;
                    fullConditionDataExtentNiZn();
                    capacityLimitDataExtent();
                    for (int i = 0; i < currentData.size(); i++)
                        if (currentData.get(i).equals(current)) {
                            currentIndex = i;
                            break;
                        }
                    for (int i = 0; i < fullConditionData.size(); i++)
                        if (fullConditionData.get(i).equals(fullCondition)) {
                            fullConditionIndex = i;
                            break;
                        }
                    for (int i = 0; i < capacityLimitData.size(); i++)
                        if (capacityLimitData.get(i).equals(capacityLimit)) {
                            capacityLimitIndex = i;
                            break;
                        }
                    right[0] = "NiZn";
                    right[1] = current;
                    right[2] = fullCondition;
                    right[3] = capacityLimit;
                    break;
                case 4:
                    if (settingCapacityLimit == 0) capacityLimit = getResources().getString(R.string.no_limit);
                    else capacityLimit = settingCapacityLimit + "mAh";
                    if (settingFullCondition == 0) fullCondition = "-△5mV";
                    else fullCondition = "-△" + settingFullCondition + "mV";
                    if (settingCurrent == 0) current = getResources().getString(R.string.type_auto);
                    else current = MathUtil.current.format(settingCurrent / 1000.0) + "A";
                    typeIndex = 4;
                    fullConditionDataExtentNiMH();
                    capacityLimitDataExtentNiMH();
                    for (int i = 0; i < currentData.size(); i++)
                        if (currentData.get(i).equals(current)) {
                            currentIndex = i;
                            break;
                        }
                    for (int i = 0; i < fullConditionData.size(); i++)
                        if (fullConditionData.get(i).equals(fullCondition)) {
                            fullConditionIndex = i;
                            break;
                        }
                    for (int i = 0; i < capacityLimitData.size(); i++) {
                        if (capacityLimitData.get(i).equals(capacityLimit)) {
                            capacityLimitIndex = i;
                            break;
                        }
                    }
                    right[0] = "NiMH/Cd";
                    right[1] = current;
                    right[2] = fullCondition;
                    right[3] = capacityLimit;
                    break;
                // 1.50 LiIon on slot B: the current and full condition stay "---" even though slot
                // B's current list has already been built.
                case 5:
                    if (settingCapacityLimit == 0) capacityLimit = getResources().getString(R.string.no_limit);
                    else capacityLimit = settingCapacityLimit + "mAh";
                    capacityLimitDataExtentLiCv();
                    for (int i = 0; i < capacityLimitData.size(); i++)
                        if (capacityLimitData.get(i).equals(capacityLimit)) {
                            capacityLimitIndex = i;
                            break;
                        }
                    typeIndex = 5;
                    right[0] = "1.50 LiIon";
                    right[1] = "---";
                    right[2] = "---";
                    right[3] = capacityLimit;
                    break;
                case 6:
                    typeIndex = 6;
                    right[0] = getResources().getString(R.string.type_auto);
                    right[1] = "---";
                    right[2] = "---";
                    right[3] = "---";
                    break;
            }
        }
        // Pushes the strings into the rows and sets which rows can be edited. typeData must be
        // empty at this point, which the channel taps ensure.
        showListview();
    }

    /**
     * Opens the battery type picker at typeIndex. On confirm it rebuilds all three option lists
     * for the chosen type, resets current, full condition and capacity to that type's defaults,
     * rewrites the rows and recomputes every picker position. It needs the row TextView fields
     * that onItemClick sets.
     */
    private void setBatteryTypeDialog() {
        settingValueDialog = new SettingValueDialog(this,
                getResources().getString(R.string.battery_type),
                typeData, typeIndex, "", view -> {
            // The option lists are cleared first because the builders only append.
            currentData.clear();
            fullConditionData.clear();
            capacityLimitData.clear();
            WheelPicker wheelPicker = settingValueDialog.getWheelPicker();
            String content = (String) wheelPicker.getData().get(wheelPicker.getCurrentItemPosition());//下拉列表值
            // typeIndex takes the picker position, which equals the type code only because
            // typeData is kept in code order.
            typeIndex = wheelPicker.getCurrentItemPosition();
            // Slots 0–3 get the 2.0 A current range and slots 4–5 the 4.0 A range.
            if (settingChannel == 0 || settingChannel == 1 || settingChannel == 2 || settingChannel == 3)
                currentDataExtentLevel();
            else if (settingChannel == 4 || settingChannel == 5) currentDataExtentVertical();
            // Auto: every setting value is 0 and the three dependent rows are disabled. No
            // full-condition or capacity lists are rebuilt, so those pickers would be empty.
            if (content.equals(getResources().getString(R.string.type_auto))) {
                settingBatteryType = 6;
                settingCurrent = 0;
                settingFullCondition = 0;
                settingCapacityLimit = 0;
                current.setText("---");
                listView.getChildAt(1).setClickable(true);
                current.setTextColor(getResources().getColor(R.color.c4air_setting___gray));
                fullCondition.setText("---");
                listView.getChildAt(2).setClickable(true);
                fullCondition.setTextColor(getResources().getColor(R.color.c4air_setting___gray));
                capacityLimit.setText("---");
                listView.getChildAt(3).setClickable(true);
                capacityLimit.setTextColor(getResources().getColor(R.color.c4air_setting___gray));
            } else if (content.equals("4.35 LiHv")) {
                // Changing the type discards the old values: current becomes auto (0), capacity no
                // limit (0), and full condition the type's default.
                String normal = getResources().getString(R.string.type_auto);
                String no_limit = getResources().getString(R.string.no_limit);
                settingBatteryType = 0;
                settingCurrent = 0;
                // Full condition is kept in mV; 4350 is what channelDataInit would format back
                // into 4.35V.
                settingFullCondition = 4350;
                settingCapacityLimit = 0;
                current.setText(normal);
                fullCondition.setText("4.35V");
                capacityLimit.setText(no_limit);
                current.setText(getResources().getString(R.string.type_auto));
                listView.getChildAt(1).setClickable(false);
                current.setTextColor(getResources().getColor(R.color.c4air_setting___nolmal));
                listView.getChildAt(2).setClickable(false);
                fullCondition.setTextColor(getResources().getColor(R.color.c4air_setting___nolmal));
                listView.getChildAt(3).setClickable(false);
                capacityLimit.setTextColor(getResources().getColor(R.color.c4air_setting___nolmal));
                fullConditionDataExtentLiHv();
                capacityLimitDataExtent();
                // The auto text is always the first entry of currentData, so this lookup sets
                // currentIndex to 0.
                for (int i = 0; i < currentData.size(); i++)
                    if (currentData.get(i).equals(normal)) {
                        currentIndex = i;
                        break;
                    }
                // Entries are compared as their first digit plus the two digits after the point:
                // "4.35V" gives "4" + "35" = "435". This relies on every entry being at least four
                // characters in d.dd form as MathUtil.voltage produces it.
                for (int i = 0; i < fullConditionData.size(); i++)
                    if ((fullConditionData.get(i).substring(0, 1) + fullConditionData.get(i).
                            substring(2, 4)).equals("435")) {
                        fullConditionIndex = i;
                        break;
                    }
                for (int i = 0; i < capacityLimitData.size(); i++)
                    if (capacityLimitData.get(i).equals(no_limit)) {
                        capacityLimitIndex = i;
                        break;
                    }
            } else if (content.equals("4.20 LiIon")) {
                String normal = getResources().getString(R.string.type_auto);
                String no_limit = getResources().getString(R.string.no_limit);
                settingBatteryType = 1;
                settingCurrent = 0;
                // LiIon default 4200 mV, found as "420" by the same digit comparison.
                settingFullCondition = 4200;
                settingCapacityLimit = 0;
                current.setText(normal);
                fullCondition.setText("4.20V");
                capacityLimit.setText(no_limit);
                current.setText(getResources().getString(R.string.type_auto));
                listView.getChildAt(1).setClickable(false);
                current.setTextColor(getResources().getColor(R.color.c4air_setting___nolmal));
                listView.getChildAt(2).setClickable(false);
                fullCondition.setTextColor(getResources().getColor(R.color.c4air_setting___nolmal));
                listView.getChildAt(3).setClickable(false);
                capacityLimit.setTextColor(getResources().getColor(R.color.c4air_setting___nolmal));
                fullConditionDataExtentLiIon();
                capacityLimitDataExtent();
                for (int i = 0; i < currentData.size(); i++)
                    if (currentData.get(i).equals(normal)) {
                        currentIndex = i;
                        break;
                    }
                for (int i = 0; i < fullConditionData.size(); i++)
                    if ((fullConditionData.get(i).substring(0, 1) + fullConditionData.get(i).
                            substring(2, 4)).equals("420")) {
                        fullConditionIndex = i;
                        break;
                    }
                for (int i = 0; i < capacityLimitData.size(); i++)
                    if (capacityLimitData.get(i).equals(no_limit)) {
                        capacityLimitIndex = i;
                        break;
                    }
            } else if (content.equals("3.65 LiFe")) {
                String normal = getResources().getString(R.string.type_auto);
                String no_limit = getResources().getString(R.string.no_limit);
                settingBatteryType = 2;
                settingCurrent = 0;
                // LiFe default 3650 mV, found as "365".
                settingFullCondition = 3650;
                settingCapacityLimit = 0;
                current.setText(normal);
                fullCondition.setText("3.65V");
                capacityLimit.setText(no_limit);
                current.setText(getResources().getString(R.string.type_auto));
                listView.getChildAt(1).setClickable(false);
                current.setTextColor(getResources().getColor(R.color.c4air_setting___nolmal));
                listView.getChildAt(2).setClickable(false);
                fullCondition.setTextColor(getResources().getColor(R.color.c4air_setting___nolmal));
                listView.getChildAt(3).setClickable(false);
                capacityLimit.setTextColor(getResources().getColor(R.color.c4air_setting___nolmal));
                fullConditionDataExtentLiFe();
                capacityLimitDataExtent();
                for (int i = 0; i < currentData.size(); i++)
                    if (currentData.get(i).equals(normal)) {
                        currentIndex = i;
                        break;
                    }
                for (int i = 0; i < fullConditionData.size(); i++)
                    if ((fullConditionData.get(i).substring(0, 1) + fullConditionData.get(i).
                            substring(2, 4)).equals("365")) {
                        fullConditionIndex = i;
                        break;
                    }
                for (int i = 0; i < capacityLimitData.size(); i++)
                    if (capacityLimitData.get(i).equals(no_limit)) {
                        capacityLimitIndex = i;
                        break;
                    }
            } else if (content.equals("NiMH/Cd")) {
                String normal = getResources().getString(R.string.type_auto);
                String no_limit = getResources().getString(R.string.no_limit);
                settingBatteryType = 4;
                settingCurrent = 0;
                // NiMH/Cd stores the 5 mV drop itself rather than a voltage, and finds "-△5mV" by
                // exact match in its 3–12 mV list.
                settingFullCondition = 5;
                settingCapacityLimit = 0;
                current.setText(normal);
                fullCondition.setText("-△5mV");
                capacityLimit.setText(no_limit);
                listView.getChildAt(1).setClickable(false);
                current.setTextColor(getResources().getColor(R.color.c4air_setting___nolmal));
                listView.getChildAt(2).setClickable(false);
                fullCondition.setTextColor(getResources().getColor(R.color.c4air_setting___nolmal));
                listView.getChildAt(3).setClickable(false);
                capacityLimit.setTextColor(getResources().getColor(R.color.c4air_setting___nolmal));
                fullConditionDataExtentNiMH();
                capacityLimitDataExtentNiMH();
                for (int i = 0; i < currentData.size(); i++)
                    if (currentData.get(i).equals(normal)) {
                        currentIndex = i;
                        break;
                    }
                for (int i = 0; i < fullConditionData.size(); i++)
                    if (fullConditionData.get(i).equals("-△5mV")) {
                        fullConditionIndex = i;
                        break;
                    }
                for (int i = 0; i < capacityLimitData.size(); i++)
                    if (capacityLimitData.get(i).equals(no_limit)) {
                        capacityLimitIndex = i;
                        break;
                    }
            } else if (content.equals("NiZn")) {
                String normal = getResources().getString(R.string.type_auto);
                String no_limit = getResources().getString(R.string.no_limit);
                // NiZn is code 3, which is its position in typeData. Its default 1900 mV is found
                // as "190".
                settingBatteryType = 3;
                settingCurrent = 0;
                settingFullCondition = 1900;
                settingCapacityLimit = 0;
                current.setText(normal);
                fullCondition.setText("1.90V");
                capacityLimit.setText(no_limit);
                listView.getChildAt(1).setClickable(false);
                current.setTextColor(getResources().getColor(R.color.c4air_setting___nolmal));
                listView.getChildAt(2).setClickable(false);
                fullCondition.setTextColor(getResources().getColor(R.color.c4air_setting___nolmal));
                listView.getChildAt(3).setClickable(false);
                capacityLimit.setTextColor(getResources().getColor(R.color.c4air_setting___nolmal));
                fullConditionDataExtentNiZn();
                capacityLimitDataExtent();
                for (int i = 0; i < currentData.size(); i++)
                    if (currentData.get(i).equals(normal)) {
                        currentIndex = i;
                        break;
                    }
                for (int i = 0; i < fullConditionData.size(); i++)
                    if ((fullConditionData.get(i).substring(0, 1) + fullConditionData.get(i).
                            substring(2, 4)).equals("190")) {
                        fullConditionIndex = i;
                        break;
                    }
                for (int i = 0; i < capacityLimitData.size(); i++)
                    if (capacityLimitData.get(i).equals(no_limit)) {
                        capacityLimitIndex = i;
                        break;
                    }
            } else if (content.equals("1.50 LiIon")) {
                // 1.50 LiIon: current and full condition are set to 0 and their rows disabled;
                // capacity stays editable with the 1000–40000 mAh list.
                settingBatteryType = 5;
                settingCurrent = 0;
                settingFullCondition = 0;
                settingCapacityLimit = 0;
                String no_limit = getResources().getString(R.string.no_limit);
                capacityLimit.setText(no_limit);
                current.setText("---");
                listView.getChildAt(1).setClickable(true);
                current.setTextColor(getResources().getColor(R.color.c4air_setting___gray));
                fullCondition.setText("---");
                listView.getChildAt(2).setClickable(true);
                fullCondition.setTextColor(getResources().getColor(R.color.c4air_setting___gray));
                listView.getChildAt(3).setClickable(false);
                capacityLimit.setTextColor(getResources().getColor(R.color.c4air_setting___nolmal));
                capacityLimitDataExtentLiCv();
                for (int i = 0; i < capacityLimitData.size(); i++)
                    if (capacityLimitData.get(i).equals(no_limit)) {
                        capacityLimitIndex = i;
                        break;
                    }
            }
            // The type row is written after the dependent rows, and the dialog reference is
            // dropped so the next dialog starts from a new one.
            type.setText(content);
            settingValueDialog.dismiss();
            settingValueDialog = null;
        });
    }

    /**
     * Current options for slots 0–3: the auto text first, then values from 0.1 in 0.1 steps while
     * below 2.1. Each uses the MathUtil.current format that channelDataInit applies to reported
     * currents, so both produce equal strings.
     */
    private void currentDataExtentLevel() {
        currentData.add(getResources().getString(R.string.type_auto));
        for (double i = 0.1; i < 2.1; i += 0.1)
            currentData.add(MathUtil.current.format(i) + "A");
    }

    /**
     * Current options for slots A and B: the same pattern, continuing while below 4.1.
     */
    private void currentDataExtentVertical() {
        currentData.add(getResources().getString(R.string.type_auto));
        for (double i = 0.1; i < 4.1; i += 0.1) {
            currentData.add(MathUtil.current.format(i) + "A");
        }
    }

    /**
     * LiHv full-condition options from 4.25 V in 0.01 V steps up to 4.45 V. The step is summed in
     * a double, and MathUtil.voltage turns each sum into its display string.
     */
    private void fullConditionDataExtentLiHv() {
        for (double i = 4.25; i <= 4.45; i += 0.01)
            fullConditionData.add(MathUtil.voltage.format(i) + "V");
    }

    /**
     * LiIon options from 4.10 V in 0.01 V steps up to 4.30 V.
     */
    private void fullConditionDataExtentLiIon() {
        for (double i = 4.1; i <= 4.3; i += 0.01)
            fullConditionData.add(MathUtil.voltage.format(i) + "V");
    }

    /**
     * LiFe options from 3.55 V in 0.01 V steps up to 3.75 V.
     */
    private void fullConditionDataExtentLiFe() {
        for (double i = 3.55; i <= 3.75; i += 0.01)
            fullConditionData.add(MathUtil.voltage.format(i) + "V");
    }

    /**
     * NiMH options are the whole-mV drops 3 to 12, ten entries from "-△3mV" to "-△12mV".
     * setFullconditionDialog parses the number back out of the string.
     */
    private void fullConditionDataExtentNiMH() {
        for (int i = 3; i <= 12; i++)
            fullConditionData.add("-△" + i + "mV");
    }

    /**
     * NiZn options from 1.80 V in 0.01 V steps up to 2.00 V.
     */
    private void fullConditionDataExtentNiZn() {
        for (double i = 1.8; i <= 2.0; i += 0.01)
            fullConditionData.add(MathUtil.voltage.format(i) + "V");
    }

    /**
     * Capacity options for LiHv, LiIon, LiFe and NiZn: the no-limit text, then 2000 to 7000 mAh in
     * 500 steps, 12 entries in all.
     */
    private void capacityLimitDataExtent() {
        capacityLimitData.add(getResources().getString(R.string.no_limit));
        for (int i = 2000; i <= 7000; i += 500)
            capacityLimitData.add(i + "mAh");
    }

    /**
     * NiMH/Cd capacity options: no limit, then 1000 to 4000 mAh in 500 steps, 8 entries.
     */
    private void capacityLimitDataExtentNiMH() {
        capacityLimitData.add(getResources().getString(R.string.no_limit));
        for (int i = 1000; i <= 4000; i += 500)
            capacityLimitData.add(i + "mAh");
    }

    /**
     * 1.50 LiIon capacity options: no limit, then 1000 to 40000 mAh in 500 steps, 80 entries.
     */
    private void capacityLimitDataExtentLiCv() {
        capacityLimitData.add(getResources().getString(R.string.no_limit));
        for (int i = 1000; i <= 40000; i += 500) {
            capacityLimitData.add(i + "mAh");
        }
    }

    /**
     * Picker for the charging current over currentData. On confirm the chosen string is turned
     * back into mA.
     */
    private void setCurrentDialog() {
        settingValueDialog = new SettingValueDialog(this,
                getResources().getString(R.string.charging_current),
                currentData, currentIndex, "", view -> {
            WheelPicker wheelPicker = settingValueDialog.getWheelPicker();
            String content = (String) wheelPicker.getData().get(wheelPicker.getCurrentItemPosition());//下拉列表值
            if (content.equals(getResources().getString(R.string.type_auto))) {
                settingCurrent = 0;
            } else {
                // A choice such as "1.5A" is parsed by MathUtil.getDouble, multiplied by 1000 and
                // truncated to int, so a parse of 1.5 sends 1500. Auto sends 0.
                settingCurrent = (int) (MathUtil.getDouble(content) * 1000.0);
            }
            // Storing the position makes the picker reopen on the same entry.
            currentIndex = wheelPicker.getCurrentItemPosition();
            current.setText(content);
            settingValueDialog.dismiss();
            settingValueDialog = null;
        });
    }

    /**
     * Picker for the full condition over the list built for the current type.
     */
    private void setFullconditionDialog() {
        settingValueDialog = new SettingValueDialog(this,
                getResources().getString(R.string.full_condition),
                fullConditionData, fullConditionIndex, "", view -> {
            WheelPicker wheelPicker = settingValueDialog.getWheelPicker();
            String content = (String) wheelPicker.getData().get(wheelPicker.getCurrentItemPosition());//下拉列表值
            // NiMH entries hold the drop in mV: for "-△8mV" the text between index 2 and "mV" is
            // "8", stored as 8. Voltage entries are scaled to mV, so 4.2 becomes 4200.
            if (content.contains("-△")) {
                // number between "-△" and "mV"
                settingFullCondition = Integer.parseInt(content.substring(2, content.indexOf("mV")));
            } else {
                settingFullCondition = (int) (MathUtil.getDouble(content) * 1000.0);
            }
            fullConditionIndex = wheelPicker.getCurrentItemPosition();
            fullCondition.setText(content);
            settingValueDialog.dismiss();
            settingValueDialog = null;
        });
    }

    /**
     * Picker for the capacity limit over the list built for the current type.
     */
    private void setCapacityLimitDialog() {
        settingValueDialog = new SettingValueDialog(this,
                getResources().getString(R.string.capacity_limit),
                capacityLimitData, capacityLimitIndex, "", view -> {
            WheelPicker wheelPicker = settingValueDialog.getWheelPicker();
            String content = (String) wheelPicker.getData().get(wheelPicker.getCurrentItemPosition());//下拉列表值
            // No limit is sent as 0; otherwise the number before "mAh" is used, so "3500mAh" gives
            // 3500.
            if (content.equals(getResources().getString(R.string.no_limit))) {
                settingCapacityLimit = 0;
            } else {
                settingCapacityLimit = Integer.parseInt(content.substring(0, content.indexOf("mAh")));
            }
            capacityLimitIndex = wheelPicker.getCurrentItemPosition();
            capacityLimit.setText(content);
            settingValueDialog.dismiss();
            settingValueDialog = null;
        });
    }

    /**
     * Sets the target device when no GATT connection exists yet, starts communication, and starts
     * the polling loop. Calling it again reuses the handler and its interface, which are created
     * only once.
     */
    public void connection() {
        // A device is set from the stored MAC and UUID only when there is no GATT yet. If either
        // value is missing, the screen closes and a failure toast is shown.
        if (mBleMessage.mBluetoothGatt == null) {
            if (mCurrentDeviceInfo.getMac() != null && mCurrentDeviceInfo.getUuid() != null) {
                mBleMessage.setCurrentDevice(new MyBluetoothDevice(mCurrentDeviceInfo.getMac(), mCurrentDeviceInfo.getUuid()));
            } else {
                finish();
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.failed_device), Toast.LENGTH_LONG).show();
            }
        }
        mBleMessage.startCommConn();
        // The polling interface is built once per activity and keeps one packet list that it
        // reuses on every tick.
        if (mBleHandler == null) {
            mBleHandler = new SafeHandler(this);
            mBleHandlerInterface = new SafeHandler.HandleMessageInterface() {

                // bleDo fills this list with the packets decoded on the current tick. It is
                // cleared before each call so a response is never handled twice.
                final List<PacketBase> packetBaseList = new ArrayList<>();

                @Override
                public void handle(AppCompatActivity activity, Message msg) {
                    try {
                        // Each tick takes the next packet from the queue and hands it to bleDo.
                        // The returned state drives the binding warning and the waiting indicator.
                        PacketBase packetBase = mBleMessage.getNextPack();
                        packetBaseList.clear();
                        BleMessage.BleState result = mBleMessage.bleDo(packetBase, packetBaseList);
                        // BIND_INFO_CHANGED shows the invalid-binding toast on every tick that
                        // returns it.
                        if (BleMessage.BleState.BIND_INFO_CHANGED == result)
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.the_binding_is_invalid), Toast.LENGTH_LONG).show();
                        // The waiting image shows whenever bleDo reports any state other than
                        // COMMUNICATION.
                        mBinding.getModel().setWaitImgBool(BleMessage.BleState.COMMUNICATION != result);
                        if (!packetBaseList.isEmpty()) {
                            // Only the first decoded packet is handled per tick and is sent to the
                            // updateData overload for its type. Other packet types are ignored.
                            PacketBase packetBaseRead = packetBaseList.get(0);
                            if (packetBaseRead instanceof HardwareInfoResp) {
                                HardwareInfoResp temp = (HardwareInfoResp) packetBaseRead;
                                // Once the hardware info is answered, its request is removed from
                                // the once-only map, keyed by the response's command word.
                                mBleMessage.deleteOnceOnlyCmd(temp.getCmdWord());
                                updateData(temp);
                            } else if (packetBaseRead instanceof ChargerWorkStateResp) {
                                ChargerWorkStateResp temp = (ChargerWorkStateResp) packetBaseRead;
                                updateData(temp);
                            } else if (packetBaseRead instanceof ElectricResp) {
                                ElectricResp temp = (ElectricResp) packetBaseRead;
                                updateData(temp);
                            } else if (packetBaseRead instanceof IRResp) {
                                IRResp temp = (IRResp) packetBaseRead;
                                updateData(temp);
                            } else if (packetBaseRead instanceof AlarmToneResp) {
                                AlarmToneResp temp = (AlarmToneResp) packetBaseRead;
                                updateData(temp);
                            } else if (packetBaseRead instanceof AlarmToneTaskResp) {
                                AlarmToneTaskResp temp = (AlarmToneTaskResp) packetBaseRead;
                                updateData(temp);
                            }
                            mBleMessage.clearPackBaseRead();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The next tick is scheduled after the try block, so an exception while
                    // handling one response does not stop the 90 ms loop.
                    Message m = Message.obtain(mBleHandler);
                    mBleHandler.sendMessageDelayed(m, 90);
                }
            };
        }
        mBleHandler.setHandlerInterface(mBleHandlerInterface);
        // Pending ticks are removed before one immediate tick is sent. Repeated calls, such as the
        // one in UpgradeState, therefore leave a single chain of ticks.
        mBleHandler.removeCallbacksAndMessages(null);
        Message m = Message.obtain(mBleHandler);
        mBleHandler.sendMessage(m);
    }

    /**
     * Builds the hardware and firmware strings as main.sub, so main 1 and sub 3 give "1.3". It
     * stores the firmware pair as the model version, saves it for this MAC, and starts the OTA
     * check once.
     */
    private void updateData(HardwareInfoResp temp) {
        String str_h = getResources().getString(R.string.hardware_version)
                + temp.getBleMainHardwareVersion() + "." + temp.getBleSubHardwareVersion();//硬件版本
        String str_f = getResources().getString(R.string.firmware_version)
                + temp.getBleMainSoftwareVersion() + "." + temp.getBleSubSoftwareVersion();//固件版本
        mBinding.getModel().setFirmwareVersion(str_f);
        mBinding.getModel().setHardwareVersion(str_h);

        mBinding.getModel().setVersion(temp.getBleMainSoftwareVersion() + "." + temp.getBleSubSoftwareVersion());

        // Every stored row whose deviceMAC equals this device's MAC is updated with model, MAC,
        // user name, UUID and the new version.
        DeviceData data = new DeviceData();
        data.setDeviceModel(mCurrentDeviceInfo.deviceInfo.DeviceModel);
        data.setDeviceMAC(mCurrentDeviceInfo.getMac());
        data.setUserName(mCurrentDeviceInfo.getUserName());
        data.setDeviceUuid(mCurrentDeviceInfo.getUuid());
        data.setVersion(mBinding.getModel().getVersion());
        data.updateAll("deviceMAC = ?", mCurrentDeviceInfo.getMac());

        // The scan list model gets the same version string so other screens show it.
        mBleMessage.scanItemsModel.setVersion(mBinding.getModel().getVersion());

        // upgradeHintBool is set before upgradeAllOTA is called, so later hardware info replies do
        // not start another upgrade check.
        if (!upgradeHintBool) {
            upgradeHintBool = true;
            upgradeAllOTA(null, mBinding.getModel().getVersion(), this);
        }
    }

    /**
     * Handles one channel's status report. It chooses the polled channels and the layout (C4 Air
     * only), updates the model and gauges, fires charge-done notifications and caches the
     * channel's settings in workData.
     */
    private void updateData(ChargerWorkStateResp temp) {
        mBinding.getModel().upDownContent(this);

        // Channel selection and layout switching apply only to the C4 Air; other models keep the
        // four-channel queue from initData.
        if (mBinding.getModel().getDevice().equals("C4 Air")) {
            // Every channel idle: the full six-channel queue replaces any narrowed one, and the
            // alternating layout starts from the current mode.
            if (mBinding.getModel().getWorkStatusCH1() == 0 &&
                    mBinding.getModel().getWorkStatusCH2() == 0 &&
                    mBinding.getModel().getWorkStatusCH3() == 0 &&
                    mBinding.getModel().getWorkStatusCH4() == 0 &&
                    mBinding.getModel().getWorkStatusCHA() == 0 &&
                    mBinding.getModel().getWorkStatusCHB() == 0) {
                request05();
                // cycView 0 (at start, or after slots 1–4 were busy) posts with flag true, so the
                // horizontal layout shows first; 1 posts with flag false, so the vertical shows
                // first. Once runnableView has set cycView to 2, neither branch posts again, so
                // repeated idle reports do not add more runnables.
                if (cycView == 0) {
                    flag = true;
                    handlerView.post(runnableView);
                } else if (cycView == 1) {
                    flag = false;
                    handlerView.post(runnableView);
                }
            } else {
                // Some channel is working. If slots 1–4 are idle and A or B is not, only channels
                // 4–5 are polled and the vertical layout is pinned. If any of slots 1–4 works,
                // channels 0–3 are polled and the horizontal layout is pinned. Both stop the
                // alternation.
                if (mBinding.getModel().getWorkStatusCH1() == 0 &&
                        mBinding.getModel().getWorkStatusCH2() == 0 &&
                        mBinding.getModel().getWorkStatusCH3() == 0 &&
                        mBinding.getModel().getWorkStatusCH4() == 0) {
                    if (mBinding.getModel().getWorkStatusCHA() != 0 ||
                            mBinding.getModel().getWorkStatusCHB() != 0) {
                        cycView = 1;
                        constraintLayout.setVisibility(View.GONE);
                        layout_vertical.setVisibility(View.VISIBLE);
                        request45();
                        handlerView.removeCallbacks(runnableView);
                    }
                } else {
                    cycView = 0;
                    constraintLayout.setVisibility(View.VISIBLE);
                    layout_vertical.setVisibility(View.GONE);
                    request03();
                    handlerView.removeCallbacks(runnableView);
                }
            }
        }

        // Chemistry, capacity and time are applied only when the model's isWorkStatus accepts the
        // state, percentage, error code and channel just reported.
        if (mBinding.getModel().isWorkStatus(temp.getWorkState(), temp.getCapacityPercentage(),
                temp.getErrorCode(), temp.getChannelId())) {
            mBinding.getModel().setChemistryCapacity(temp.getBatteryType(), temp.getChannelId(),
                    temp.getWorkState(), temp.getCapacityDone(),
                    temp.getWorkCurrent(), temp.getFullChargedVolt(), temp.getMaxOutputPower());
            mBinding.getModel().setTimeAll(temp.getChannelId(), temp.getWorkPeriod());
        }

        // Work state 4 on a channel raises the charge_done notification once. For example, CH1
        // states 1, 4, 4, 2, 4 notify at the first 4 and at the last 4, because leaving state 4
        // resets the latch.
        if (mBinding.getModel().getWorkStatusCH1() == 4) {
            if (notifyFull1) {
                // 发出通知
                MyNotification.Notification(this, mBinding.getModel().getDevice(),
                        getResources().getString(R.string.charge_done));
                notifyFull1 = false;
            }
        } else notifyFull1 = true;
        if (mBinding.getModel().getWorkStatusCH2() == 4) {
            if (notifyFull2) {
                MyNotification.Notification(this, mBinding.getModel().getDevice(),
                        getResources().getString(R.string.charge_done));
                notifyFull2 = false;
            }
        } else notifyFull2 = true;
        if (mBinding.getModel().getWorkStatusCH3() == 4) {
            if (notifyFull3) {
                MyNotification.Notification(this, mBinding.getModel().getDevice(),
                        getResources().getString(R.string.charge_done));
                notifyFull3 = false;
            }
        } else notifyFull3 = true;
        if (mBinding.getModel().getWorkStatusCH4() == 4) {
            if (notifyFull4) {
                MyNotification.Notification(this, mBinding.getModel().getDevice(),
                        getResources().getString(R.string.charge_done));
                notifyFull4 = false;
            }
        } else notifyFull4 = true;
        if (mBinding.getModel().getWorkStatusCHA() == 4) {
            if (notifyFullA) {
                MyNotification.Notification(this, mBinding.getModel().getDevice(),
                        getResources().getString(R.string.charge_done));
                notifyFullA = false;
            }
        } else notifyFullA = true;
        if (mBinding.getModel().getWorkStatusCHB() == 4) {
            if (notifyFullB) {
                MyNotification.Notification(this, mBinding.getModel().getDevice(),
                        getResources().getString(R.string.charge_done));
                notifyFullB = false;
            }
        } else notifyFullB = true;

        // Only the reporting channel's gauge is refreshed. Colours: above 0 up to 25 % red, above
        // 25 and below 90 orange, anything else green, so 0 %, 90 % and 100 % are all green.
        if (temp.getChannelId() == 0) {//容量百分比 剩余电量
            rippleView_1.setProgress(mBinding.getModel().getCapacityPercentageCH1());
            if (mBinding.getModel().getCapacityPercentageCH1() > 0 && mBinding.getModel().getCapacityPercentageCH1() <= 25) {
                rippleView_1.setWaveColor(getResources().getColor(R.color.c4air_red));
            } else if (mBinding.getModel().getCapacityPercentageCH1() > 25 && mBinding.getModel().getCapacityPercentageCH1() < 90) {
                rippleView_1.setWaveColor(getResources().getColor(R.color.c4air_orange));
            } else {
                rippleView_1.setWaveColor(getResources().getColor(R.color.c4air_green));
            }
            // State 5 shows the model's text for the error code on the slot's fourth line in the
            // reverse colour. Any other state hides it but keeps its space (INVISIBLE).
            if (mBinding.getModel().getWorkStatusCH1() == 5) {
                mBinding.battery1Tv4.setVisibility(View.VISIBLE);
                mBinding.battery1Tv4.setText(mBinding.getModel().isError(temp.getErrorCode()));
                mBinding.battery1Tv4.setTextColor(getResources().getColor(R.color.c4air_battery_reverse));
            } else {
                mBinding.battery1Tv4.setVisibility(View.INVISIBLE);
            }
        } else if (temp.getChannelId() == 1) {//容量百分比
            // Slot 2 repeats slot 1's gauge and error handling with its own model fields and
            // views; a 60 % reading here is orange.
            rippleView_2.setProgress(mBinding.getModel().getCapacityPercentageCH2());
            if (mBinding.getModel().getCapacityPercentageCH2() > 0 && mBinding.getModel().getCapacityPercentageCH2() <= 25) {
                rippleView_2.setWaveColor(getResources().getColor(R.color.c4air_red));
            } else if (mBinding.getModel().getCapacityPercentageCH2() > 25 && mBinding.getModel().getCapacityPercentageCH2() < 90) {
                rippleView_2.setWaveColor(getResources().getColor(R.color.c4air_orange));
            } else {
                rippleView_2.setWaveColor(getResources().getColor(R.color.c4air_green));
            }

            if (mBinding.getModel().getWorkStatusCH2() == 5) {
                mBinding.battery2Tv4.setVisibility(View.VISIBLE);
                mBinding.battery2Tv4.setText(mBinding.getModel().isError(temp.getErrorCode()));
                mBinding.battery2Tv4.setTextColor(getResources().getColor(R.color.c4air_battery_reverse));
            } else {
                mBinding.battery2Tv4.setVisibility(View.INVISIBLE);
            }
        } else if (temp.getChannelId() == 2) {
            // Slot 3, same handling; 90 % leaves the orange band and shows green.
            rippleView_3.setProgress(mBinding.getModel().getCapacityPercentageCH3());
            if (mBinding.getModel().getCapacityPercentageCH3() > 0 && mBinding.getModel().getCapacityPercentageCH3() <= 25) {
                rippleView_3.setWaveColor(getResources().getColor(R.color.c4air_red));
            } else if (mBinding.getModel().getCapacityPercentageCH3() > 25 && mBinding.getModel().getCapacityPercentageCH3() < 90) {
                rippleView_3.setWaveColor(getResources().getColor(R.color.c4air_orange));
            } else {
                rippleView_3.setWaveColor(getResources().getColor(R.color.c4air_green));
            }

            if (mBinding.getModel().getWorkStatusCH3() == 5) {
                mBinding.battery3Tv4.setVisibility(View.VISIBLE);
                mBinding.battery3Tv4.setText(mBinding.getModel().isError(temp.getErrorCode()));
                mBinding.battery3Tv4.setTextColor(getResources().getColor(R.color.c4air_battery_reverse));
            } else {
                mBinding.battery3Tv4.setVisibility(View.INVISIBLE);
            }
        } else if (temp.getChannelId() == 3) {
            // Slot 4, same handling; 25 % still counts as red and 26 % turns orange.
            rippleView_4.setProgress(mBinding.getModel().getCapacityPercentageCH4());
            if (mBinding.getModel().getCapacityPercentageCH4() > 0 && mBinding.getModel().getCapacityPercentageCH4() <= 25) {
                rippleView_4.setWaveColor(getResources().getColor(R.color.c4air_red));
            } else if (mBinding.getModel().getCapacityPercentageCH4() > 25 && mBinding.getModel().getCapacityPercentageCH4() < 90) {
                rippleView_4.setWaveColor(getResources().getColor(R.color.c4air_orange));
            } else {
                rippleView_4.setWaveColor(getResources().getColor(R.color.c4air_green));
            }
            if (mBinding.getModel().getWorkStatusCH4() == 5) {
                mBinding.battery4Tv4.setVisibility(View.VISIBLE);
                mBinding.battery4Tv4.setText(mBinding.getModel().isError(temp.getErrorCode()));
                mBinding.battery4Tv4.setTextColor(getResources().getColor(R.color.c4air_battery_reverse));
            } else {
                mBinding.battery4Tv4.setVisibility(View.INVISIBLE);
            }
        } else if (temp.getChannelId() == 4) {
            // Slot A puts its error on the sixth text line and uses a WaveView. Here the error
            // text is updated before the gauge, which has no effect on the result.
            if (mBinding.getModel().getWorkStatusCHA() == 5) {
                mBinding.batteryaTv6.setVisibility(View.VISIBLE);
                mBinding.batteryaTv6.setText(mBinding.getModel().isError(temp.getErrorCode()));
                mBinding.batteryaTv6.setTextColor(getResources().getColor(R.color.c4air_battery_reverse));
            } else {
                mBinding.batteryaTv6.setVisibility(View.INVISIBLE);
            }
            waveView_a.setProgress(mBinding.getModel().getCapacityPercentageCHA());
            if (mBinding.getModel().getCapacityPercentageCHA() > 0 && mBinding.getModel().getCapacityPercentageCHA() <= 25) {
                waveView_a.setWaveColor(getResources().getColor(R.color.c4air_red));
            } else if (mBinding.getModel().getCapacityPercentageCHA() > 25 && mBinding.getModel().getCapacityPercentageCHA() < 90) {
                waveView_a.setWaveColor(getResources().getColor(R.color.c4air_orange));
            } else {
                waveView_a.setWaveColor(getResources().getColor(R.color.c4air_green));
            }
        } else if (temp.getChannelId() == 5) {
            // Slot B mirrors slot A with its own views and model fields.
            if (mBinding.getModel().getWorkStatusCHB() == 5) {
                mBinding.batterybTv6.setVisibility(View.VISIBLE);
                mBinding.batterybTv6.setText(mBinding.getModel().isError(temp.getErrorCode()));
                mBinding.batterybTv6.setTextColor(getResources().getColor(R.color.c4air_battery_reverse));
            } else {
                mBinding.batterybTv6.setVisibility(View.INVISIBLE);
            }
            waveView_b.setProgress(mBinding.getModel().getCapacityPercentageCHB());
            if (mBinding.getModel().getCapacityPercentageCHB() > 0 && mBinding.getModel().getCapacityPercentageCHB() <= 25) {
                waveView_b.setWaveColor(getResources().getColor(R.color.c4air_red));
            } else if (mBinding.getModel().getCapacityPercentageCHB() > 25 && mBinding.getModel().getCapacityPercentageCHB() < 90) {
                waveView_b.setWaveColor(getResources().getColor(R.color.c4air_orange));
            } else {
                waveView_b.setWaveColor(getResources().getColor(R.color.c4air_green));
            }
        }

        // Fills the cache that channelDataInit reads: battery type, working current, full-charged
        // voltage, and the value the response calls max output power, which is shown as the
        // capacity limit. The id indexes the six workData entries, so it must be 0–5.
        workData.get(temp.getChannelId()).chemistry = temp.getBatteryType();
        workData.get(temp.getChannelId()).current = temp.getWorkCurrent();
        workData.get(temp.getChannelId()).completionCondition = temp.getFullChargedVolt();
        workData.get(temp.getChannelId()).capacityLimit = temp.getMaxOutputPower();
    }

    /**
     * Passes output voltage and charging current to the model for the channel's text, then formats
     * the input side as voltage and power.
     */
    private void updateData(ElectricResp temp) {
        mBinding.getModel().isChargeVoltageCurrentIR(temp.getChannelId(), temp.getOutputVoltage(), temp.getChargingCurrent());
        // Input values are divided by 1000 each. 5000 and 2000 give 5.0 V and 5.0 × 2.0 = 10.0 W,
        // both formatted with MathUtil.current.
        String string = MathUtil.current.format(temp.getInputVoltage() / 1000.0) + "V"
                + " / "
                + MathUtil.current.format(temp.getInputVoltage() / 1000.0 * temp.getInputCurrent() / 1000.0) + "W";
        mBinding.getModel().setUSBPower(string);
    }

    private void updateData(IRResp temp) {
        // str stays empty unless a reading qualifies, so a zero or rejected reading clears the
        // channel's IR text.
        String str = "";
        // Only the first element of the IR array is used. Zero clears the text whatever the work
        // state.
        if ((int) temp.getIRArray().get(0) == 0) {
            if (temp.getChannelId() == 0) {
                mBinding.getModel().setIRCH1(str);
            } else if (temp.getChannelId() == 1) {
                mBinding.getModel().setIRCH2(str);
            } else if (temp.getChannelId() == 2) {
                mBinding.getModel().setIRCH3(str);
            } else if (temp.getChannelId() == 3) {
                mBinding.getModel().setIRCH4(str);
            } else if (temp.getChannelId() == 4) {
                mBinding.getModel().setIRCHA(str);
            } else if (temp.getChannelId() == 5) {
                mBinding.getModel().setIRCHB(str);
            }
        } else {
            if (temp.getChannelId() == 0) {
                // A reading is shown only while the channel's state is neither 0 nor 5 and the raw
                // value is below 10000. It is divided by 10 with integer division, so 455 becomes
                // " / 45mΩ". Slots 1–4 get a " / " prefix because the text follows other values on
                // the same line.
                if (mBinding.getModel().getWorkStatusCH1() != 0 && mBinding.getModel().getWorkStatusCH1() != 5 && (int) temp.getIRArray().get(0) < 10000)
                    str = " / " + (int) temp.getIRArray().get(0) / 10 + "mΩ";
                mBinding.getModel().setIRCH1(str);
            } else if (temp.getChannelId() == 1) {
                if (mBinding.getModel().getWorkStatusCH2() != 0 && mBinding.getModel().getWorkStatusCH2() != 5 && (int) temp.getIRArray().get(0) < 10000)
                    str = " / " + (int) temp.getIRArray().get(0) / 10 + "mΩ";
                mBinding.getModel().setIRCH2(str);
            } else if (temp.getChannelId() == 2) {
                if (mBinding.getModel().getWorkStatusCH3() != 0 && mBinding.getModel().getWorkStatusCH3() != 5 && (int) temp.getIRArray().get(0) < 10000)
                    str = " / " + (int) temp.getIRArray().get(0) / 10 + "mΩ";
                mBinding.getModel().setIRCH3(str);
            } else if (temp.getChannelId() == 3) {
                if (mBinding.getModel().getWorkStatusCH4() != 0 && mBinding.getModel().getWorkStatusCH4() != 5 && (int) temp.getIRArray().get(0) < 10000)
                    str = " / " + (int) temp.getIRArray().get(0) / 10 + "mΩ";
                mBinding.getModel().setIRCH4(str);
            } else if (temp.getChannelId() == 4) {
                // Slots A and B get the bare value, so 1234 becomes "123mΩ".
                if (mBinding.getModel().getWorkStatusCHA() != 0 && mBinding.getModel().getWorkStatusCHA() != 5 && (int) temp.getIRArray().get(0) < 10000)
                    str = (int) temp.getIRArray().get(0) / 10 + "mΩ";
                mBinding.getModel().setIRCHA(str);
            } else if (temp.getChannelId() == 5) {
                if (mBinding.getModel().getWorkStatusCHB() != 0 && mBinding.getModel().getWorkStatusCHB() != 5 && (int) temp.getIRArray().get(0) < 10000)
                    str = (int) temp.getIRArray().get(0) / 10 + "mΩ";
                mBinding.getModel().setIRCHB(str);
            }
        }
    }

    /**
     * The reported tone state sets both the icon and the flag that onClickBeepItem toggles.
     */
    private void updateData(AlarmToneResp temp) {
        if (temp.isState()) {
            mBinding.getModel().setAlarmToneImg(R.drawable.ic_c4air_beep);
        } else {
            mBinding.getModel().setAlarmToneImg(R.drawable.ic_c4air_beep_no);
        }
        mBinding.getModel().setAlarmTone(temp.isState());
    }

    /**
     * The icon follows the toggle only when the device acknowledges the task. The flag was already
     * flipped by onClickBeepItem, so an unacknowledged task changes the flag but not the icon.
     */
    private void updateData(AlarmToneTaskResp temp) {
        if (temp.isStatus()) {
            if (mBinding.getModel().getAlarmTone()) {
                mBinding.getModel().setAlarmToneImg(R.drawable.ic_c4air_beep);
            } else {
                mBinding.getModel().setAlarmToneImg(R.drawable.ic_c4air_beep_no);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops the 90 ms polling chain, the thread pool and the layout timer, so no queued
        // callback touches views after destruction.
        super.onDestroy();
        if (mBleHandler != null) {
            mBleHandler.removeCallbacksAndMessages(null);
            mBleHandler = null;
        }

        if (mScheduledThreadPool != null) {
            mScheduledThreadPool.shutdown();
            mScheduledThreadPool = null;
        }
        // Removing runnableView here ends the 5 s layout cycle, which would otherwise keep
        // reposting itself.
        if (handlerView != null) {
            handlerView.removeCallbacksAndMessages(null);
            handlerView = null;
        }
        new Thread(() -> {
            try {
                Thread.sleep(1);
                mBinding.unbind();
                mBinding = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Click targets bound in the layout through setPresenter. The six slot handlers differ only in
     * channel index, current range, middle image and the value of flag.
     */
    public class Presenter {
        public void onClickBackItem(View view) {
            C4AirActivity.this.finish();
        }

        /**
         * Each slot tap opens the settings panel for that channel. The order matters: the option
         * lists are cleared, currentData is rebuilt for the channel's range, then channelDataInit
         * looks up positions and showListview adds the type names again.
         */
        public void onClickTasksCH1Item(View view) {
            setVibrator();
            typeData.clear();
            currentData.clear();
            fullConditionData.clear();
            capacityLimitData.clear();
            settingChannel = 0;
            // Models other than the C4 Air use the mirrored image order, as in initUI.
            middle_image.setImageResource(mCurrentDeviceInfo.deviceInfo.Device.equals("C4 Air") ?
                    R.drawable.ic_c4air_cogs1 : R.drawable.ic_c4air_cogs4);
            layout_close.setVisibility(View.VISIBLE);
            layout_text.setVisibility(View.GONE);
            currentDataExtentLevel();
            channelDataInit();
            // The alternating layout stops while editing. flag true makes it resume on the
            // horizontal layout after submit or cancel.
            handlerView.removeCallbacks(runnableView);
            flag = true;
        }

        /**
         * Second slot: same sequence with channel 1.
         */
        public void onClickTasksCH2Item(View view) {
            setVibrator();
            typeData.clear();
            currentData.clear();
            fullConditionData.clear();
            capacityLimitData.clear();
            settingChannel = 1;
            middle_image.setImageResource(mCurrentDeviceInfo.deviceInfo.Device.equals("C4 Air") ?
                    R.drawable.ic_c4air_cogs2 : R.drawable.ic_c4air_cogs3);
            layout_close.setVisibility(View.VISIBLE);
            layout_text.setVisibility(View.GONE);
            currentDataExtentLevel();
            channelDataInit();
            handlerView.removeCallbacks(runnableView);
            flag = true;
        }

        /**
         * Third slot: same sequence with channel 2.
         */
        public void onClickTasksCH3Item(View view) {
            setVibrator();
            typeData.clear();
            currentData.clear();
            fullConditionData.clear();
            capacityLimitData.clear();
            settingChannel = 2;
            middle_image.setImageResource(mCurrentDeviceInfo.deviceInfo.Device.equals("C4 Air") ?
                    R.drawable.ic_c4air_cogs3 : R.drawable.ic_c4air_cogs2);
            layout_close.setVisibility(View.VISIBLE);
            layout_text.setVisibility(View.GONE);
            currentDataExtentLevel();
            channelDataInit();
            handlerView.removeCallbacks(runnableView);
            flag = true;
        }

        /**
         * Fourth slot: same sequence with channel 3.
         */
        public void onClickTasksCH4Item(View view) {
            setVibrator();
            typeData.clear();
            currentData.clear();
            fullConditionData.clear();
            capacityLimitData.clear();
            settingChannel = 3;
            middle_image.setImageResource(mCurrentDeviceInfo.deviceInfo.Device.equals("C4 Air") ?
                    R.drawable.ic_c4air_cogs4 : R.drawable.ic_c4air_cogs1);
            layout_close.setVisibility(View.VISIBLE);
            layout_text.setVisibility(View.GONE);
            currentDataExtentLevel();
            channelDataInit();
            handlerView.removeCallbacks(runnableView);
            flag = true;
        }

        /**
         * Slot A, channel 4: uses the 4.0 A current range and its own middle image whatever the
         * model.
         */
        public void onClickTasksCHAItem(View view) {
            setVibrator();
            typeData.clear();
            currentData.clear();
            fullConditionData.clear();
            capacityLimitData.clear();
            settingChannel = 4;
            layout_close.setVisibility(View.VISIBLE);
            layout_text.setVisibility(View.GONE);
            middle_image.setImageResource(R.drawable.ic_c4air_cogsa);
            currentDataExtentVertical();
            channelDataInit();
            handlerView.removeCallbacks(runnableView);
            // flag false makes the alternation resume on the vertical layout, which holds slot A.
            flag = false;
        }

        /**
         * Slot B, channel 5, set up like slot A.
         */
        public void onClickTasksCHBItem(View view) {
            setVibrator();
            typeData.clear();
            currentData.clear();
            fullConditionData.clear();
            capacityLimitData.clear();
            settingChannel = 5;
            layout_close.setVisibility(View.VISIBLE);
            layout_text.setVisibility(View.GONE);
            middle_image.setImageResource(R.drawable.ic_c4air_cogsb);
            currentDataExtentVertical();
            channelDataInit();
            handlerView.removeCallbacks(runnableView);
            flag = false;
        }

        /**
         * Sends the edited settings for settingChannel as one WorkTasksReq through the user packet
         * queue. workData is not changed here; the next status report refreshes it.
         */
        public void onClickSubmit(View view) {
            setVibrator();
            WorkTasksReq req = new WorkTasksReq();
            req.setChannelId(settingChannel);
            req.setBatteryType(settingBatteryType);
            req.setWorkCurrent(settingCurrent);
            req.setFullChangedVolt(settingFullCondition);
            req.setCapacityLimit(settingCapacityLimit);
            mBleMessage.putPackBaseUser(req);
            layout_close.setVisibility(View.GONE);
            layout_text.setVisibility(View.VISIBLE);
            // The layout alternation restarts only if it was running (cycView 2) when the channel
            // was tapped. In the pinned modes the layout stays where it is.
            if (cycView == 2) {
                handlerView.post(runnableView);
            }
        }

        /**
         * Closes the panel without sending. The setting fields keep the edits until the next
         * channel tap reloads them from workData.
         */
        public void onClickCancel(View view) {
            setVibrator();
            layout_close.setVisibility(View.GONE);
            layout_text.setVisibility(View.VISIBLE);
            if (cycView == 2) {
                handlerView.post(runnableView);
            }
        }

        public void onClickBeepItem(View view) {
            setVibrator();
            AlarmToneTaskReq req = new AlarmToneTaskReq();
            // Task type 0 is sent when the tone is on and 1 when it is off. The model flag is
            // flipped at once, while the icon waits for AlarmToneTaskResp.
            if (mBinding.getModel().getAlarmTone()) req.setTaskType(0);
            else req.setTaskType(1);
            mBinding.getModel().setAlarmTone(!mBinding.getModel().getAlarmTone());
            mBleMessage.putPackBaseUser(req);
        }

        public void onClickSettingsItem(View view) {
        }
    }

    /**
     * Per-channel cache of the last reported settings, in the same units as the setting fields.
     * The zero defaults display as LiHv with auto current, 4.35V and no limit.
     */
    class settingData {
        public int chemistry = 0;
        public int current = 0;
        public int completionCondition = 0;
        public int capacityLimit = 0;
    }
}
