/*
 * Inflates the generated binding for the NP2/LP2 layout and sets an NP2LP2Model on it. It checks
 * that the name and CH1 text views show the model's values, first after an explicit bind and then
 * after the model changes.
 */
package com.belbefen.isdlink;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;

import com.belbefen.isdlink.databinding.ActivityNp2Lp2Binding;
import com.belbefen.isdlink.device.charger.np2lp2.model.NP2LP2Model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    /** A screen's binding, made through the app's mapper, shows its model and follows each change (by BR id). */
    @Test
    public void boundTextsFollowTheirModel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set before inflating, because the inflater takes its theme from this activity.
        activity.setTheme(R.style.Theme_IsdLink2);
        ActivityNp2Lp2Binding binding = ActivityNp2Lp2Binding.inflate(LayoutInflater.from(activity));
        NP2LP2Model model = new NP2LP2Model();
        model.setName("NP2 Air");
        binding.setModel(model);
        binding.executePendingBindings();
        assertEquals("NP2 Air", binding.nameTV.getText().toString());

        model.setName("LP2 Air");
        model.setVoltageCurrentCH1("4.20V / 1.5A");
        // Changes after the first bind are applied by a posted rebind, so the main looper must run
        // before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("LP2 Air", binding.nameTV.getText().toString());
        assertEquals("4.20V / 1.5A", binding.voltageCurrentCh1TextView.getText().toString());
    }
}
