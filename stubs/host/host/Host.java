// Stand-in for the Android host: starts a declared activity of the app inside Robolectric, the way the
// launcher does, prints the texts the screen shows and saves a picture of it (README: "Start"). It starts the
// stand-in server first (host.StandInServer) unless -Dserver=off. The app's data folder (preferences, database,
// files) is kept in target/app-data from one start to the next, as an installed app keeps it; -Dfresh=true starts
// from a new install.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.QueuedWork;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

public class Host {

    public static void main(String[] args) throws Exception {
        if (!System.getProperty("server", "on").equals("off")) StandInServer.start();
        Result result = JUnitCore.runClasses(Run.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {
        @Test
        public void start() throws Exception {
            String name = System.getProperty("activity", "co.belbefen.isdlink.main.LauncherActivity");
            long seconds = Long.getLong("seconds", 5);
            String picture = System.getProperty("picture", "target/screen.png");
            Path kept = Paths.get("target", "app-data");
            Path data = RuntimeEnvironment.getApplication().getDataDir().toPath();
            if (Boolean.getBoolean("fresh")) delete(kept);
            copy(kept, data);
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
            System.out.println("== " + name);
            show(activity, picture.replace(".png", "-0.png"));
            // The host runs what the activity posted (a splash timer, say) and starts what it asks for; the
            // seconds pass in real time too, for the app's network threads.
            int toasts = 0;
            for (long s = 0; s < seconds; s++) {
                Thread.sleep(1000);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                if (ShadowToast.shownToastCount() > toasts) {
                    toasts = ShadowToast.shownToastCount();
                    System.out.println("-- toast: " + ShadowToast.getTextOfLatestToast());
                }
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next != null && next.getComponent() == null) {
                    System.out.println("-- asks the system: " + next.getAction() + (next.getData() != null ? " " + next.getData() : ""));
                } else if (next != null) {
                    activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                    System.out.println("== " + next.getComponent().getClassName());
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            show(activity, picture);
            String[] files = activity.getFilesDir().list();
            Arrays.sort(files);
            System.out.println("-- files: " + String.join(" ", files));
            QueuedWork.waitToFinish();
            delete(kept);
            copy(data, kept);
        }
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
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) layers.add(dialog.getWindow().getDecorView());
        }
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
