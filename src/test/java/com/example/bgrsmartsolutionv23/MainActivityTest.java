/*
 * Robolectric tests that drive the screen hosted by MainActivity. They check the default field
 * values, that settings stay hidden behind a password prompt, and that saved values persist. Each
 * test builds a fresh activity, unlocks it through the prompt's button, and checks both the toasts
 * and the view visibility.
 */
package com.example.bgrsmartsolutionv23;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() runs create, start and resume, so the fragment added in onCreate is attached and its
     * views can be found by id.
     */
    private static MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Throws ClassCastException if the id does not name an EditText.
     */
    private static String text(MainActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    private static void unlock(MainActivity activity, String password) {
        ((EditText) activity.findViewById(R.id.txtPASSWORD)).setText(password);
        activity.findViewById(R.id.btnPASSWORD).performClick();
    }

    private static void assertLocked(MainActivity activity, boolean locked) {
        // Exact INVISIBLE is required, so a view hidden with GONE would fail these checks.
        int settings = locked ? View.INVISIBLE : View.VISIBLE;
        int prompt = locked ? View.VISIBLE : View.INVISIBLE;
        for (int id : new int[] {R.id.textView7, R.id.txtCARTE, R.id.btnSAVE}) {
            assertEquals(settings, activity.findViewById(id).getVisibility());
        }
        for (int id : new int[] {R.id.textView8, R.id.txtPASSWORD, R.id.btnPASSWORD}) {
            assertEquals(prompt, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void opensWithDefaultsAndOnlyThePasswordPrompt() {
        MainActivity activity = open();
        assertEquals("192.168.1.200", text(activity, R.id.txtIP));
        assertEquals("000000001", text(activity, R.id.txtCARTE));
        assertLocked(activity, true);
    }

    @Test
    public void wrongOrEmptyPasswordToastsAndUnlocksNothing() {
        MainActivity activity = open();
        // A near miss and an empty string must both be rejected. The toast record is reset each
        // pass so the first toast cannot satisfy the second check.
        for (String password : new String[] {"bgrsmart", ""}) {
            ShadowToast.reset();
            unlock(activity, password);
            assertEquals("password incorrect", ShadowToast.getTextOfLatestToast());
            assertLocked(activity, true);
        }
        // A correct password after the failures must still unlock the screen.
        unlock(activity, "bgrsmart747");
        assertLocked(activity, false);
    }

    @Test
    public void savesIpAndCardAndShowsThemOnTheNextOpen() {
        MainActivity activity = open();
        unlock(activity, "bgrsmart747");
        ((EditText) activity.findViewById(R.id.txtIP)).setText("127.0.0.1");
        ((EditText) activity.findViewById(R.id.txtCARTE)).setText("424242");
        activity.findViewById(R.id.btnSAVE).performClick();

        assertEquals("ENREGISTRÈ AVEC SUCCÈS", ShadowToast.getTextOfLatestToast());
        // The values are expected in the hosting activity's own private preferences, under the
        // keys ip and carte.
        SharedPreferences pref = activity.getPreferences(Context.MODE_PRIVATE);
        assertEquals("127.0.0.1", pref.getString("ip", null));
        assertEquals("424242", pref.getString("carte", null));
        // A new activity must show the stored values rather than the defaults from the first test.
        MainActivity next = open();
        assertEquals("127.0.0.1", text(next, R.id.txtIP));
        assertEquals("424242", text(next, R.id.txtCARTE));
    }
}
