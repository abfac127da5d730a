/*
 * Starts MainActivity, clicks each of its three switches once, and checks the effect through
 * stored preferences, the database, and a ringing broadcast sent with AnnouncerTest's helpers. A
 * second instance of the activity is then opened to confirm the switches come back checked from
 * storage. Finally the settings button is followed into Setting.
 */
package com.bravador.caller.name.announcer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;

/** The launcher screen as the host starts it, its switches clicked as a user would. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    Application app = RuntimeEnvironment.getApplication();

    @Test
    public void switchesStoreTheirStateAndSettingsOpens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(app.getContentResolver()).setCursor(new RoboCursor());
        app.getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        // Before any switch is clicked, silent ringer mode suppresses the announcement of a
        // ringing call.
        assertNull(AnnouncerTest.phoneState(app, TelephonyManager.EXTRA_STATE_RINGING));

        // Each switch starts unchecked because nothing is stored, so one click turns it on and
        // writes "1".
        main.findViewById(R.id.smssilent_btn).performClick();
        main.findViewById(R.id.smsvibrate_btn).performClick();
        main.findViewById(R.id.readsms_btn).performClick();
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(app).getString("vibrate", "0"));
        // With the silent switch on, the same ringing call is now announced; no contact matches,
        // so the label is "Unknown caller".
        assertEquals("Unknown caller is calling",
                AnnouncerTest.phoneState(app, TelephonyManager.EXTRA_STATE_RINGING).getStringExtra("KEY1"));
        assertEquals("1", new DatabaseHandler(app).getAllsmsreadstatus().get(0).getLevel());

        // A fresh activity has to read the flags back from preferences and the database to show
        // them checked.
        MainActivity reopened = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(((CheckBox) reopened.findViewById(R.id.smssilent_btn)).isChecked());
        assertTrue(((CheckBox) reopened.findViewById(R.id.readsms_btn)).isChecked());

        main.findViewById(R.id.btn_setting).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Setting.class.getName(), opened.getComponent().getClassName());
        // Setting is built from the exact intent MainActivity fired, and it must inflate its
        // volume bar.
        assertNotNull(Robolectric.buildActivity(Setting.class, opened).setup().get().findViewById(R.id.seekBar1));
    }
}
