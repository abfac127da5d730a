/*
 * Opens Setting fresh before each test and works its rows the way a user would. Clicking a row
 * opens a dialog and choices inside it are clicked. The test then checks both the value shown on
 * screen and the last row of the matching table. Other tests cover the repeat count's input
 * limits, the after-call message feeding a ringing announcement, the test row under ringer rules,
 * the volume bar, and the ad views.
 */
package com.bravador.caller.name.announcer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.AudioManager;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Setting as the host starts it, its rows and dialogs clicked as a user would. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    Application app = RuntimeEnvironment.getApplication();
    DatabaseHandler db = new DatabaseHandler(app);
    Setting setting;

    @Before
    public void open() {
        setting = Robolectric.buildActivity(Setting.class).setup().get();
    }

    /**
     * Returns the most recently shown dialog, which after the click is the one the row opened.
     */
    Dialog click(int row) {
        setting.findViewById(row).performClick();
        return ShadowDialog.getLatestDialog();
    }

    String text(int id) {
        return ((TextView) setting.findViewById(id)).getText().toString();
    }

    /**
     * Takes the level of the last row, matching how the app's readers settle on one value; it
     * fails on an empty list.
     */
    static String last(java.util.List<? extends Readstatus> rows) {
        return rows.get(rows.size() - 1).getLevel();
    }

    @Test
    public void speedRadioDialogStoresShowsAndPreselectsLevel() {
        assertEquals("1.0", text(R.id.Setspeedvalue));
        Dialog dialog = click(R.id.layout2);
        // The stored "1.0" preselects the third radio button. Picking the first and pressing OK
        // stores and shows "0.4", and reopening the dialog preselects that choice.
        assertTrue(((RadioButton) dialog.findViewById(R.id.chkbox3)).isChecked());
        dialog.findViewById(R.id.chkbox1).performClick();
        dialog.findViewById(R.id.dialogButtonOK).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("0.4", text(R.id.Setspeedvalue));
        assertEquals("0.4", last(db.getAllTTSspeed()));
        assertTrue(((RadioButton) click(R.id.layout2).findViewById(R.id.chkbox1)).isChecked());
    }

    @Test
    public void speedListDialogStoresTappedLevel() {
        // The list form of the speed choice is reached by calling setspeed directly; the item at
        // index 3 maps to "1.5".
        setting.setspeed();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        assertEquals("1.5", text(R.id.Setspeedvalue));
        assertEquals("1.5", last(db.getAllTTSspeed()));
    }

    @Test
    public void pitchDialogStoresAndShowsLevel() {
        Dialog dialog = click(R.id.layout3);
        dialog.findViewById(R.id.chkbox5).performClick();
        dialog.findViewById(R.id.dialogButtonOK).performClick();
        assertEquals("2.0", text(R.id.setpitchvalue));
        assertEquals("2.0", last(db.getAllTTSpitch()));
        // Choosing a pitch leaves the speed table at its default.
        assertEquals("1.0", last(db.getAllTTSspeed()));
    }

    @Test
    public void repeatCountDialogRefusesEmptyAndOutOfRange() {
        Dialog dialog = click(R.id.LinearLayout5);
        EditText field = dialog.findViewById(R.id.textdialog);
        // Saving an empty field is refused with a toast.
        dialog.findViewById(R.id.save).performClick();
        assertEquals(app.getString(R.string.value_not_empty), ShadowToast.getTextOfLatestToast());
        // "6" is above the accepted range and "99999999999" is too big for an int. Both get the
        // range toast, and the dialog stays open.
        for (String value : new String[] {"6", "99999999999"}) {
            field.setText(value);
            dialog.findViewById(R.id.save).performClick();
            assertEquals(app.getString(R.string.value_between), ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());
        }

        // "5" is accepted: it closes the dialog and is stored and shown.
        field.setText("5");
        dialog.findViewById(R.id.save).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("5", text(R.id.numberofcallsvalue));
        assertEquals("5", last(db.getAllCallcount()));
    }

    @Test
    public void afterCallMessageIsStoredShownAndSpokenAfterCaller() {
        Dialog dialog = click(R.id.LinearLayout6);
        ((EditText) dialog.findViewById(R.id.textdialogformsg)).setText("wants to talk");
        dialog.findViewById(R.id.savemsg).performClick();
        assertEquals("wants to talk", text(R.id.TextViewmsgaftercallvalue));

        shadowOf(app.getContentResolver()).setCursor(new RoboCursor());
        // The saved message replaces "is calling" after the caller label in the announcement.
        assertEquals("Unknown caller wants to talk",
                AnnouncerTest.phoneState(app, TelephonyManager.EXTRA_STATE_RINGING).getStringExtra("KEY1"));
    }

    @Test
    public void testRowStartsServiceUnderRingerRules() {
        setting.findViewById(R.id.LinearLayout05).performClick();
        Intent started = shadowOf(app).getNextStartedService();
        // The test row starts the service with type "test" and the check text from resources.
        assertEquals(app.getString(R.string.ttscheck), started.getStringExtra("KEY1"));
        assertEquals("test", started.getStringExtra("type"));

        app.getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        setting.findViewById(R.id.LinearLayout05).performClick();
        // In silent mode with the "silent" preference at its default, the test row starts nothing.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void volumeBarSetsMusicVolumeAndToastsLevel() {
        SeekBar bar = setting.findViewById(R.id.seekBar1);
        bar.setProgress(5);
        // Moving the bar alone changes nothing; the volume is applied, and the level shown in a
        // toast, when touch tracking stops.
        setting.onStopTrackingTouch(bar);
        assertEquals(5, app.getSystemService(AudioManager.class).getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("volume level 5", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adsGoThroughStandIn() {
        assertTrue(setting.findViewById(R.id.adView) instanceof AdView);
        // The interstitial is loaded by the time setup ends, because InterstitialAd marks itself
        // loaded as soon as loadAd runs.
        assertTrue(setting.mInterstitialAd.isLoaded());
    }
}
