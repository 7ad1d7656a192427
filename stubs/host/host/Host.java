// Stand-in for the Android host: starts a declared activity of the app inside Robolectric, the way the
// launcher does, prints the texts the screen shows (and the toasts and notifications the app posts) and saves a
// picture of it (README: "Start"). It starts the stand-in server first (host.StandInServer) unless -Dserver=off.
// The app's data folder (preferences, database, files) is kept in target/app-data from one start to the next, as an
// installed app keeps it; -Dfresh=true starts from a new install. The user has allowed the app's notifications in
// the system settings (-Dnotifications=off: not). -Ddevices=K4,PB40 switches on stand-in Bluetooth devices
// (host.StandInDevice) by model name or id; -Dsteps="tap Agree; wait 3; ..." is what the user does then (see
// README). The user allows what the app asks the system's permission dialog for (with -Dnotifications=off, all
// but the notifications). The screens are drawn frame by frame as on a phone, so what slides in (a drawer) moves.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.QueuedWork;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Picture;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import co.belbefen.isdlink.add.adapter.ScanItemModel;
import co.belbefen.isdlink.net.DeviceRootResponse;
import co.belbefen.isdlink.net.NetDevice;
import com.belbefen.isdlink.util.MyScanItemModel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class Host {

    public static void main(String[] args) throws Exception {
        if (!System.getProperty("server", "on").equals("off")) StandInServer.start();
        Result result = JUnitCore.runClasses(Run.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w360dp-h640dp", shadows = PageShadow.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {
        Activity activity;
        /** The started activities, the shown one last: the one under it pauses and stops, and comes back when it finishes. */
        final List<ActivityController<? extends Activity>> started = new ArrayList<>();
        int toasts, pages, scripts;
        final Set<Notification> notifications = Collections.newSetFromMap(new IdentityHashMap<>());
        final List<StandInDevice> devices = new ArrayList<>();

        @Test
        public void start() throws Exception {
            String name = System.getProperty("activity", "co.belbefen.isdlink.main.LauncherActivity");
            long seconds = Long.getLong("seconds", 5);
            String picture = System.getProperty("picture", "target/screen.png");
            Path kept = Paths.get("target", "app-data");
            Path data = RuntimeEnvironment.getApplication().getDataDir().toPath();
            if (Boolean.getBoolean("fresh")) delete(kept);
            copy(kept, data);
            startDevices(System.getProperty("devices", ""));
            // A device screen of the older tree opens for the device its main screen picked:
            // -Ddevice=<model id> [-Doem=<code>] [-Dmac=<address>] picks it the same way; without -Dmac, at the
            // address of the stand-in device of that model id among -Ddevices, else of one switched on for it.
            String device = System.getProperty("device", "");
            if (!device.isEmpty()) {
                String oem = System.getProperty("oem", "0000"), mac = System.getProperty("mac", "");
                if (mac.isEmpty()) {
                    if (devices.stream().noneMatch(d -> d.modelId.equalsIgnoreCase(device))) startDevices(device);
                    StandInDevice own = devices.stream().filter(d -> d.modelId.equalsIgnoreCase(device)).findFirst().get();
                    own.oem = oem;
                    mac = own.address;
                }
                CurrentDevice.set(device, oem, mac);
            }
            if (!System.getProperty("notifications", "on").equals("off")) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
            } else {   // as the system settings show it: the app's notifications off
                shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
            }
            started.add(Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup());
            activity = started.get(0).get();
            System.out.println("== " + name);
            show(activity, picture.replace(".png", "-0.png"));
            pass(seconds);
            int shown = 0;
            for (String step : System.getProperty("steps", "").split(";")) {
                String[] words = step.trim().split(" ", 2);
                String what = words.length > 1 ? words[1].trim() : "";
                if (words[0].isEmpty()) continue;
                System.out.println("-> " + step.trim());
                if (activity == null && !words[0].matches("wait|stop|start|press")) {
                    System.out.println("-- the app is closed: nothing to " + step.trim());
                    continue;
                }
                switch (words[0]) {
                    case "wait": pass(Long.parseLong(what)); break;
                    case "tap": case "hold": touch(words[0].equals("hold"), what); break;
                    case "type": type(what); break;
                    case "back": if (dialog(activity) != null) dialog(activity).onBackPressed(); else activity.onBackPressed(); break;
                    case "stop": case "start": device(what, words[0].equals("start")); break;
                    case "press": press(what); break;
                    case "show": show(activity, picture.replace(".png", "-" + ++shown + ".png")); break;
                    case "js": js(what); break;
                    default: throw new IllegalArgumentException("unknown step: " + step);
                }
                shadowOf(Looper.getMainLooper()).idle();
                notifications();
                back();
                page();
                frame(activity);
            }
            shadowOf(Looper.getMainLooper()).idle();
            if (activity != null) show(activity, picture);
            String[] files = RuntimeEnvironment.getApplication().getFilesDir().list();
            Arrays.sort(files);
            System.out.println("-- files: " + String.join(" ", files));
            QueuedWork.waitToFinish();
            delete(kept);
            copy(data, kept);
        }

        /** The host runs what the activity posted (a splash timer, say) and starts what it asks for; the seconds
         *  pass in real time too, for the app's network threads. */
        void pass(long seconds) throws Exception {
            for (long s = 0; s < seconds; s++) {
                for (int tenth = 0; tenth < 10; tenth++) {   // the app's threads see each advertisement, as on a phone
                    Thread.sleep(100);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    frame(activity);
                }
                if (ShadowToast.shownToastCount() > toasts) {
                    toasts = ShadowToast.shownToastCount();
                    System.out.println("-- toast: " + ShadowToast.getTextOfLatestToast());
                }
                notifications();
                if (activity == null) continue;   // the app has closed
                page();
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                    String[] names = next.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                    boolean off = System.getProperty("notifications", "on").equals("off");
                    int[] granted = new int[names.length];   // PERMISSION_GRANTED, but notifications with -Dnotifications=off
                    for (int i = 0; i < names.length; i++) {
                        if (off && names[i].equals(android.Manifest.permission.POST_NOTIFICATIONS)) granted[i] = PackageManager.PERMISSION_DENIED;
                        else shadowOf(activity.getApplication()).grantPermissions(names[i]);
                    }
                    System.out.println("-- asks the system: " + next.getAction() + " " + String.join(" ", names) + ": "
                            + (Arrays.stream(granted).allMatch(g -> g == PackageManager.PERMISSION_GRANTED) ? "allowed" : "not allowed (-Dnotifications=off)"));
                    ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);   // answered, as the system does
                    activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, names, granted);
                    notifications();
                } else if (next != null && next.getComponent() == null) {
                    System.out.println("-- asks the system: " + next.getAction() + (next.getData() != null ? " " + next.getData() : ""));
                } else if (next != null) {
                    ActivityController<? extends Activity> under = started.get(started.size() - 1).pause();
                    started.add(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup());
                    under.stop();
                    activity = started.get(started.size() - 1).get();
                    System.out.println("== " + next.getComponent().getClassName());
                }
                back();
            }
        }

        /** Prints the notifications the app has shown since the last look. */
        void notifications() {
            for (Notification shown : shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications()) {
                if (notifications.add(shown)) System.out.println("-- notification: " + shown.extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + shown.extras.getCharSequence(Notification.EXTRA_TEXT));
            }
        }

        /** A finished activity is destroyed, not returned to: when the shown one has finished, the one under it
         *  that has not comes back; when none is left, the app has closed. */
        void back() {
            for (int i = started.size() - 2; i >= 0; i--) {
                if (started.get(i).get().isFinishing()) started.remove(i).destroy();
            }
            if (activity == null || !activity.isFinishing()) return;
            ActivityController<? extends Activity> finished = started.remove(started.size() - 1).pause();
            activity = started.isEmpty() ? null : started.get(started.size() - 1).restart().resume().get();
            finished.stop().destroy();
            System.out.println(activity == null ? "-- the app closed" : "== back to " + activity.getClass().getName());
            shadowOf(Looper.getMainLooper()).idle();
        }

        /**
         * The page's part: a call of the page on an object the app registered on the shown WebView,
         * "name.method arg ...", the arguments apart by spaces (one in double quotes may hold spaces).
         */
        void js(String call) throws Exception {
            List<String> words = new ArrayList<>();
            Matcher word = Pattern.compile("\"([^\"]*)\"|(\\S+)").matcher(call);
            while (word.find()) words.add(word.group(1) != null ? word.group(1) : word.group(2));
            String[] names = words.get(0).split("\\.", 2);
            WebView view = webView(activity.getWindow().getDecorView());
            if (view == null || names.length < 2) System.out.println("-- no page to call " + words.get(0));
            else {
                try {
                    PageShadow.call(view, names[0], names[1], words.subList(1, words.size()).toArray(new String[0]));
                } catch (IllegalArgumentException e) {
                    System.out.println("-- " + e.getMessage());
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }

        /** Loads the pages the app asked its WebView for from the (stand-in) server and prints the scripts it ran in them. */
        void page() {
            while (pages < PageShadow.PAGES.size()) {
                String url = PageShadow.PAGES.get(pages++);
                String answer;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    answer = connection.getResponseCode() + ", " + connection.getInputStream().readAllBytes().length + " bytes";
                } catch (IOException e) {
                    answer = e.toString();
                }
                System.out.println("-- page: " + url + " (" + answer + ")");
                WebView view = webView(activity.getWindow().getDecorView());
                if (view != null) shadowOf(view).performSuccessfulPageLoadClientCallbacks();
                shadowOf(Looper.getMainLooper()).idle();
            }
            String last = null;
            int times = 0;
            for (; scripts < PageShadow.SCRIPTS.size(); scripts++) {
                String script = PageShadow.SCRIPTS.get(scripts);
                if (!script.equals(last) && times > 0) System.out.println("-- page runs: " + last + (times > 1 ? " (" + times + " times)" : ""));
                times = script.equals(last) ? times + 1 : 1;
                last = script;
            }
            if (times > 0) System.out.println("-- page runs: " + last + (times > 1 ? " (" + times + " times)" : ""));
        }

        /** Switches on a stand-in device for each model name or 8-digit model id, found in the catalogue the server holds. */
        void startDevices(String list) throws IOException {
            if (list.isEmpty()) return;
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);   // the phone's Bluetooth is on
            Path file = Paths.get(System.getProperty("server.data", "stubs/server"), "www.vendor.example/appdata/device-data.json");
            DeviceRootResponse catalogue = new Gson().fromJson(Files.readString(file), DeviceRootResponse.class);
            for (String wanted : list.split(",")) {
                String id = wanted.trim().matches("[0-9a-fA-F]{8}") ? wanted.trim().toLowerCase() : null;
                // An id the catalogue lacks takes its model from the older tree's own table (the ESC Demo), else the Kotlin app's.
                String model = id == null ? null : MyScanItemModel.setScanItemsModel(id, "0000").DeviceModel;
                if (model == null && id != null) model = ScanItemModel.Companion.getDeviceImage(id).getDeviceName();
                for (NetDevice entry : catalogue.getData().getDevice()) {
                    List<String> ids = Arrays.asList(entry.getId().replace(" ", "").split(","));
                    if (id == null ? entry.getDevice().equalsIgnoreCase(wanted.trim()) : ids.contains(id)) {
                        model = entry.getDevice();
                        if (id == null) id = ids.get(0);
                    }
                }
                // A stand-in model that no catalogue names (NP2GO: the NP2 Air's id) takes the id of -Ddevice.
                if (id == null && StandInDevice.model(wanted.trim()) != null && !System.getProperty("device", "").isEmpty()) {
                    id = System.getProperty("device");
                    model = wanted.trim();
                }
                if (id == null) throw new IllegalArgumentException("no such model in the catalogue: " + wanted);
                int n = devices.size() + 1;
                StandInDevice device = new StandInDevice(String.format("C0:FF:EE:00:00:%02X", n), id, model, model + " " + n);
                // The older tree's screens upgrade through the frames host.Bootloader answers, as in the tests.
                if (System.getProperty("activity", "").startsWith("com.belbefen.isdlink.")) Bootloader.install(device);
                devices.add(device.start());
                System.out.println("-- device: " + device.userName + " (model " + id + ") at " + device.address);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));   // devices advertise at their own moments
            }
        }

        /** Switches a stand-in device on or off, named by its model or advertised name. */
        void device(String name, boolean on) {
            for (StandInDevice device : devices) {
                if (name.equals(device.deviceName) || name.equals(device.userName)) {
                    if (on) device.start();
                    else device.stop();
                    return;
                }
            }
            System.out.println("-- no such device: " + name);
        }

        /** The user presses the button on a stand-in device (named as above): the binding action it advertises changes
         *  (two characters, the width most models' scan records give it). */
        void press(String name) {
            for (StandInDevice device : devices) {
                if (name.equals(device.deviceName) || name.equals(device.userName)) {
                    device.bindingAction = device.bindingAction.equals("01") ? "02" : "01";
                    return;
                }
            }
            System.out.println("-- no such device: " + name);
        }

        /** A tap (or long press) on the upmost view of the top window that shows the text, or on the nearest one around
         *  it that takes it: the view holding it, else the one control beside it (a switch in a row with its label).
         *  One scrolled out of sight is scrolled to first, as the user does. */
        void touch(boolean hold, String text) {
            List<View> shown = new ArrayList<>();
            find(top(activity), text, shown);
            shown.sort(Comparator.comparing(view -> !view.getGlobalVisibleRect(new Rect())));   // those in sight first
            for (View found : shown) {   // the upper one first; one with nothing around it to take the touch lets the next try
                if (!found.getGlobalVisibleRect(new Rect())) {
                    found.requestRectangleOnScreen(new Rect(0, 0, found.getWidth(), found.getHeight()), true);
                    shadowOf(Looper.getMainLooper()).idle();
                    if (!found.getGlobalVisibleRect(new Rect())) continue;
                }
                View target = null;
                for (View view = found; view != null && target == null; view = parent(view)) {
                    if (hold ? view.isLongClickable() : view.isClickable()) target = view;
                }
                for (View view = found; view != null && target == null; view = parent(view)) {
                    List<View> takers = new ArrayList<>();
                    takers(view, hold, takers);
                    if (takers.size() > 1) break;
                    if (takers.size() == 1) target = takers.get(0);
                }
                if (target != null) {
                    if (hold) target.performLongClick();
                    else target.performClick();
                    return;
                }
            }
            System.out.println("-- nothing on the top window to " + (hold ? "hold" : "tap") + ": " + text);
        }

        /** Types into the first text field of the top window. */
        void type(String text) {
            EditText field = field(top(activity));
            if (field != null) field.setText(text);
            else System.out.println("-- no text field on the top window");
        }
    }

    /** The window the user's touches (and back) reach: the last dialog shown and still showing, else the activity's. */
    static View top(Activity activity) {
        Dialog dialog = dialog(activity);
        return dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    static Dialog dialog(Activity activity) {
        List<Dialog> dialogs = dialogs(activity);
        return dialogs.isEmpty() ? null : dialogs.get(dialogs.size() - 1);
    }

    /** The dialogs showing over the activity, in the order shown: a finished activity's went with it. */
    static List<Dialog> dialogs(Activity activity) {
        List<Dialog> showing = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
            if (dialog.isShowing() && (owner == activity || !(owner instanceof Activity))) showing.add(dialog);
        }
        return showing;
    }

    static View parent(View view) {
        return view.getParent() instanceof View ? (View) view.getParent() : null;
    }

    /** The views on screen in the view that take a tap (or a long press). */
    static void takers(View view, boolean hold, List<View> found) {
        if (!view.isShown()) return;
        if ((hold ? view.isLongClickable() : view.isClickable()) && view.getGlobalVisibleRect(new Rect())) found.add(view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) takers(((ViewGroup) view).getChildAt(i), hold, found);
        }
    }

    /** A frame, as the phone draws one: the shown windows are drawn (which moves on what slides, such as a drawer)
     *  at the clock's time. */
    static void frame(Activity activity) {
        if (activity == null) return;
        List<View> windows = new ArrayList<>();
        windows.add(activity.getWindow().getDecorView());
        for (Dialog dialog : dialogs(activity)) windows.add(dialog.getWindow().getDecorView());
        for (View window : windows) {
            Object info = ReflectionHelpers.getField(window, "mAttachInfo");
            if (window.getWidth() == 0 || info == null) continue;
            ReflectionHelpers.setField(info, "mDrawingTime", SystemClock.uptimeMillis());
            Picture frame = new Picture();   // recorded only: no pixels are needed
            window.draw(frame.beginRecording(window.getWidth(), window.getHeight()));
            frame.endRecording();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The views shown with the text (or described by it), the later-drawn (upper) ones first. */
    static void find(View view, String text, List<View> found) {
        if (!view.isShown()) return;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) find(group.getChildAt(i), text, found);
        }
        boolean shows = view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)
                || view.getContentDescription() != null && view.getContentDescription().toString().equals(text);
        if (shows) found.add(view);
    }

    static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    static EditText field(View view) {
        if (view instanceof EditText && view.isShown()) return (EditText) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    static void copy(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path copy = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) Files.createDirectories(copy);
                else Files.copy(path, copy, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void delete(Path folder) throws IOException {
        if (!Files.isDirectory(folder)) return;
        try (Stream<Path> paths = Files.walk(folder)) {
            for (Path path : (Iterable<Path>) paths.sorted(Comparator.reverseOrder())::iterator) Files.delete(path);
        }
    }

    static void show(Activity activity, String picture) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<View> layers = new ArrayList<>();
        layers.add(root);
        for (Dialog dialog : dialogs(activity)) layers.add(dialog.getWindow().getDecorView());
        int width = root.getWidth() > 0 ? root.getWidth() : 360, height = root.getHeight() > 0 ? root.getHeight() : 640;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < layers.size(); i++) {
            View layer = layers.get(i);
            System.out.println(i == 0 ? "-- screen" : "-- dialog");
            print(layer);
            if (i > 0) {
                canvas.drawColor(0x99000000);
                if (layer.getWidth() == 0) {
                    layer.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
                    layer.layout(0, 0, layer.getMeasuredWidth(), layer.getMeasuredHeight());
                }
                canvas.save();
                canvas.translate((width - layer.getWidth()) / 2f, (height - layer.getHeight()) / 2f);
            }
            layer.draw(canvas);
            if (i > 0) canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + picture);
    }

    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println("  [" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
