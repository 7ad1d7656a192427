package com.belbefen.isdlink.charger;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.aigestudio.wheelpicker.WheelPicker;
import com.belbefen.isdlink.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import host.CurrentDevice;
import host.RealTime;
import host.StandInDevice;

/** Opens a charger screen the way the old main screen does, for a stand-in device of its model. */
class ChargerScreens {
    static final String MAC = "C0:FF:EE:00:00:01";

    private static StandInDevice device;

    static StandInDevice device(String modelId, String model) {
        return device = new StandInDevice(MAC, modelId, model, model + " 1").start();
    }

    private static ActivityController<? extends Activity> opened;

    static <T extends Activity> T open(String modelId, Class<T> expected) {
        return open(select(modelId).asSubclass(expected));
    }

    static <T extends Activity> T open(Class<T> screen) {
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        opened = controller;
        idle(4);
        return controller.get();
    }

    /** Closes the screen opened last (its polling stops), as leaving it does, and switches its device off. */
    static void close() {
        if (opened != null) opened.pause().stop().destroy();
        opened = null;
        if (device != null) device.stop();
        device = null;
    }

    /** Makes the stand-in device the current one, as the old main screen's tap does; returns its screen. */
    static Class<?> select(String modelId) {
        // A new start of the app: no Bluetooth messaging left by screens an earlier test opened.
        CurrentDevice.newStart();
        return CurrentDevice.set(modelId, "0000", MAC);
    }

    /** Lets the seconds pass, on the app's clock as in real time for the screens' own polling threads. */
    static void idle(double seconds) {
        RealTime.pass(seconds);
    }

    /** Lets time pass until what is awaited is seen, 15 s at most (a busy machine is slow). */
    static void until(BooleanSupplier awaited) {
        RealTime.until(awaited, 15);
    }

    /** Turns the wheel dialog shown last to the value and confirms it, as the user does. */
    static void pick(String value) {
        Dialog wheel = ShadowDialog.getLatestDialog();
        WheelPicker picker = wheel.findViewById(R.id.value);
        picker.setSelectedItemPosition(picker.getData().indexOf(value));
        wheel.findViewById(R.id.confirm_button).performClick();
    }

    /** The texts the screen shows, in view order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
