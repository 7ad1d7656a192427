package com.belbefen.isdlink.charger;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belbefen.isdlink.ble.BleMessage;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import host.CurrentDevice;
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
        ReflectionHelpers.setStaticField(BleMessage.class, "mBleMessage", null);
        return CurrentDevice.set(modelId, "0000", MAC);
    }

    /** Lets the seconds pass, on Robolectric's clock and for the screens' own polling threads. */
    static void idle(double seconds) {
        for (long ms = 0; ms < seconds * 1000; ms += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets time pass until what is awaited is seen, 15 s at most (a busy machine is slow). */
    static void until(BooleanSupplier awaited) {
        for (int i = 0; i < 150 && !awaited.getAsBoolean(); i++) idle(0.1);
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
