/*
 * Checks the views the screens share, each built by hand inside a bare activity rather than
 * through a screen: the banner menu with its timed pages, the two-button dialog, the value dialog
 * with its wheel of steps, and the drag slider. Every test starts from the same activity, set up
 * before each test and given the app's theme, and drives its view directly with clicks, looper
 * time or touch events.
 */
package com.belbefen.isdlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belbefen.isdlink.universalview.DragProgressView;
import com.belbefen.isdlink.universalview.TapBarMenu;
import com.belbefen.isdlink.universalview.dialog.SettingValueDialog;
import com.belbefen.isdlink.universalview.dialog.UniversalBuilder;
import com.belbefen.isdlink.universalview.dialog.UniversalDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Java tree's views shared by its screens: the main screen's banner and the two dialogs. */
@RunWith(RobolectricTestRunner.class)
public class SharedViewsTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set after setup, before any shared view is created, so views built later in
        // the test resolve the app's style attributes.
        activity.setTheme(R.style.Theme_IsdLink2);
    }

    @Test
    public void bannerShowsItsPagesInTurnAndAPageOpensItsLink() {
        TapBarMenu bar = new TapBarMenu(activity, null);
        activity.setContentView(bar);
        List<String> opened = new ArrayList<>();
        bar.setBannerUrl(new ArrayList<>(Arrays.asList("file:///a.png", "file:///b.png")),
                new ArrayList<>(Arrays.asList("https://shop.example/a", "https://shop.example/b")));
        bar.setActivityJump(opened::add);
        bar.open();
        // Running the queued main-looper work lets the pager create and bind its first page;
        // before that, findViewHolderForAdapterPosition(0) finds nothing.
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager2 pager = (ViewPager2) bar.getBannerView().getChildAt(0);
        // A ViewPager2 holds its pages in a RecyclerView, its single child, so the view holder for
        // position 0 comes from there.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.banner_iv).performClick();
        assertEquals(Arrays.asList("https://shop.example/a"), opened);

        // Three seconds on the looper's clock are enough for the banner to move on by itself, from
        // page 0 to page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, pager.getCurrentItem());

        // Closing hides both the banner and the layout behind it.
        bar.close();
        assertEquals(View.GONE, bar.getBannerView().getVisibility());
        assertEquals(View.GONE, bar.getBannerBackLayout().getVisibility());
    }

    @Test
    public void universalDialogShowsItsTextsAndHandsOverTheButtons() {
        List<String> clicks = new ArrayList<>();
        UniversalDialog dialog = new UniversalBuilder().with(activity).setConfirmTitle("Delete")
                .setUniversalContent("Remove the device?").setLeftTextView("No").setRightTextView("Yes").build();
        dialog.setOnConfirmSelectListener(new UniversalDialog.OnConfirmSelectListener() {
            @Override
            public void onLeftClick() {
                clicks.add("left");
            }

            @Override
            public void onRightClick() {
                clicks.add("right");
            }
        });
        dialog.show();

        assertEquals("Delete", ((TextView) dialog.findViewById(R.id.confirmTitle)).getText().toString());
        assertEquals("Remove the device?", ((TextView) dialog.findViewById(R.id.universal_content)).getText().toString());
        assertEquals("Yes", ((TextView) dialog.findViewById(R.id.right_text_view)).getText().toString());
        dialog.findViewById(R.id.right_text_view).performClick();
        dialog.findViewById(R.id.left_text_view).performClick();
        assertEquals(Arrays.asList("right", "left"), clicks);
    }

    @Test
    public void valueDialogOffersTheStepsAndStartsOnTheCurrentValue() {
        List<Object> confirmed = new ArrayList<>();
        // A one-element array lets the listener lambda reach the dialog that the constructor call
        // is still creating, since a lambda can only capture an effectively final variable.
        SettingValueDialog[] holder = new SettingValueDialog[1];
        holder[0] = new SettingValueDialog(activity, "Current", 1.0, 2.0, 0.5, 1, "1.5", "A", v ->
                confirmed.add(holder[0].getWheelPicker().getData().get(holder[0].getWheelPicker().getCurrentItemPosition())));

        // From 1.0 to 2.0 in steps of 0.5 gives three entries, and the dialog is already showing
        // without a call to show().
        assertEquals(Arrays.asList("1.0", "1.5", "2.0"), holder[0].getWheelPicker().getData());
        assertTrue(holder[0].dialog.isShowing());
        assertEquals("A", ((TextView) holder[0].dialog.findViewById(R.id.unit)).getText().toString());
        // Confirming without turning the wheel picks the entry the wheel starts on; "1.5" comes
        // back, so it starts on the current value passed in.
        holder[0].dialog.findViewById(R.id.confirm_button).performClick();
        assertEquals(Arrays.asList("1.5"), confirmed);
    }

    @Test
    public void valueDialogOffersTheMaximumOfAFractionalStep() {
        // In doubles, 0.1 added three times is 0.30000000000000004, just above 0.3, so a maximum
        // reached by repeated adding could drop out.
        SettingValueDialog dialog = new SettingValueDialog(activity, "Current", 0.1, 0.3, 0.1, 1, "0.3", "A", v -> { });

        assertEquals(Arrays.asList("0.1", "0.2", "0.3"), dialog.getWheelPicker().getData());
        // The current value "0.3" is the third entry, so the wheel starts at position 2.
        assertEquals(2, dialog.getWheelPicker().getCurrentItemPosition());
    }

    @Test
    public void sliderGivesTheValueUnderTheFinger() {
        DragProgressView slider = new DragProgressView(activity, null);
        activity.setContentView(slider);
        // Layout must run before the bitmap is made, since a zero width or height would make
        // createBitmap fail.
        shadowOf(Looper.getMainLooper()).idle();
        slider.draw(new Canvas(Bitmap.createBitmap(slider.getWidth(), slider.getHeight(), Bitmap.Config.ARGB_8888)));
        List<Integer> values = new ArrayList<>();
        // The listener is set only after the draw, so values holds only what the touch produces.
        slider.setOnProgressListener((value, event) -> values.add(value));

        // The middle of the track (the view is as wide as the screen, its track as wide less the thumb at each end) is
        // half of the 66 W.
        long now = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, slider.getWidth() / 2f, 10, 0));
        // A single down event already reports a value, so exactly one entry is expected.
        assertEquals(Arrays.asList(33), values);
    }
}
