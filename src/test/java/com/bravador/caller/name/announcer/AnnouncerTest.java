/*
 * Drives the app's receivers with phone-state and SMS-received broadcasts under Robolectric and
 * checks which MyService start or stop each one causes. The announcement text is read from the
 * started intent's "KEY1" extra and its kind from "type". Each test sets contacts, ringer mode,
 * shared preferences and database rows to steer the outcome. The main looper is idled after each
 * broadcast so the receivers have run before the check. One test starts MyService directly and
 * inspects the TextToSpeech shadow for what was spoken and with which parameters.
 */
package com.bravador.caller.name.announcer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.PhoneLookup;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

/** The receivers the manifest names, fed the host's broadcasts, and the service they start. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncerTest {
    static final String NUMBER = "+15551234567";
    /** An SMS-DELIVER PDU from NUMBER whose 7-bit body is "hello". */
    static final String PDU = "00040B915155214365F700006221710100000005E8329BFD06";

    Application app = RuntimeEnvironment.getApplication();

    /** The host's contacts hold no one, as a phone's would answer with an empty cursor. */
    @Before
    public void emptyContacts() {
        // A cursor with no columns or rows answers any content URI not given its own cursor, so no
        // caller is found unless addContact has run.
        shadowOf(app.getContentResolver()).setCursor(new RoboCursor());
    }

    static void addContact(Application app, String number, String name) {
        RoboCursor lookup = new RoboCursor();
        // Answers a phone lookup on the encoded number with a single row carrying the given
        // display name.
        lookup.setColumnNames(Arrays.asList(PhoneLookup._ID, PhoneLookup.NUMBER, PhoneLookup.DISPLAY_NAME));
        lookup.setResults(new Object[][] {{1L, number, name}});
        shadowOf(app.getContentResolver()).setCursor(
                Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)), lookup);
        RoboCursor phones = new RoboCursor();
        phones.setColumnNames(Arrays.asList(Phone.DISPLAY_NAME, Phone.NUMBER));
        // Also serves the phone-number list: two rows, the second holding the name under a spaced
        // and dashed spelling of the number. This way the name is found through either contact
        // query.
        phones.setResults(new Object[][] {{"Bob", "+15550000000"}, {name, "+1 555-123-4567"}});
        shadowOf(app.getContentResolver()).setCursor(Phone.CONTENT_URI, phones);
    }

    static Intent broadcast(Application app, Intent intent) {
        app.sendBroadcast(intent);
        // Idling the main looper runs the receivers queued by sendBroadcast. The result is the
        // next service start recorded since then, or null if the broadcast started none.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedService();
    }

    static Intent phoneState(Application app, String state) {
        Intent intent = new Intent("android.intent.action.PHONE_STATE");
        intent.putExtra(TelephonyManager.EXTRA_STATE, state);
        // "incoming_number" is the extra that carries the caller's number on a phone-state
        // broadcast.
        intent.putExtra("incoming_number", NUMBER);
        return broadcast(app, intent);
    }

    Intent sms() {
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
        // The SMS broadcast carries its message under "pdus" as an array of raw PDU byte arrays.
        intent.putExtra("pdus", new Object[] {hex(PDU)});
        return broadcast(app, intent);
    }

    static byte[] hex(String s) {
        // Each pair of hex digits becomes one byte, so the array is half the string's length. For
        // example, "FF" parses to 255, and the cast keeps the low eight bits, giving -1.
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    void ringerMode(int mode) {
        app.getSystemService(AudioManager.class).setRingerMode(mode);
    }

    void preference(String key, String value) {
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putString(key, value).commit();
    }

    @Test
    public void ringingCallFromContactStartsAnnouncementWithAfterCallMessage() {
        addContact(app, NUMBER, "Alice");
        Intent started = phoneState(app, TelephonyManager.EXTRA_STATE_RINGING);
        assertEquals(MyService.class.getName(), started.getComponent().getClassName());
        // The expected text is the contact's name followed by the default after-call message that
        // a new database stores.
        assertEquals("Alice is calling", started.getStringExtra("KEY1"));
        assertEquals("call", started.getStringExtra("type"));
    }

    @Test
    public void unknownCallerFollowsRingerModeRules() {
        ringerMode(AudioManager.RINGER_MODE_SILENT);
        // In silent mode with the "silent" preference unset, ringing starts no service. Setting it
        // to "1" lets an unknown caller through under the "Unknown caller" label. Vibrate mode
        // repeats the pattern with the "vibrate" key.
        assertNull(phoneState(app, TelephonyManager.EXTRA_STATE_RINGING));
        preference("silent", "1");
        assertEquals("Unknown caller is calling",
                phoneState(app, TelephonyManager.EXTRA_STATE_RINGING).getStringExtra("KEY1"));

        ringerMode(AudioManager.RINGER_MODE_VIBRATE);
        assertNull(phoneState(app, TelephonyManager.EXTRA_STATE_RINGING));
        preference("vibrate", "1");
        assertEquals("call", phoneState(app, TelephonyManager.EXTRA_STATE_RINGING).getStringExtra("type"));
    }

    @Test
    public void answeredOrEndedCallStopsAnnouncementAndTriesToEndCall() throws InterruptedException {
        // An idle phone state stops the announcement service.
        phoneState(app, TelephonyManager.EXTRA_STATE_IDLE);
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        long start = System.currentTimeMillis();
        phoneState(app, TelephonyManager.EXTRA_STATE_OFFHOOK);
        // The offhook broadcast must return within five seconds, so any wait it starts runs off
        // the main thread.
        assertTrue("the main thread is not held for the wait", System.currentTimeMillis() - start < 5000);
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Polls every 100 ms, for up to 20 seconds, until the "Phone call" tag logs that the
        // telephony subsystem could not be reached.
        while (System.currentTimeMillis() - start < 20000 && ShadowLog.getLogsForTag("Phone call").stream()
                .noneMatch(log -> log.msg.equals("FATAL ERROR: could not connect to telephony subsystem"))) {
            Thread.sleep(100);
        }
        // At least ten seconds must pass before that log appears, so the end-call attempt comes
        // that long after the phone goes offhook.
        assertTrue(System.currentTimeMillis() - start >= 10000);
        assertTrue(ShadowLog.getLogsForTag("Phone call").stream()
                .anyMatch(log -> log.msg.equals("FATAL ERROR: could not connect to telephony subsystem")));
    }

    @Test
    public void smsFromContactIsAnnouncedWithBodyWhenReadStatusIsOne() {
        addContact(app, NUMBER, "Alice");
        // Setting row 1 of the read status table to "1" adds the SMS body to the announcement.
        new DatabaseHandler(app).updatesmsreadstatus(new Readstatus(1, "1"));
        Intent started = sms();
        assertEquals("message from Alice and the messege is hello", started.getStringExtra("KEY1"));
        assertEquals("sms", started.getStringExtra("type"));
    }

    @Test
    public void smsFromUnknownSenderIsAnnouncedWithoutBodyByDefault() {
        assertEquals("message from unknown sender", sms().getStringExtra("KEY1"));
        ringerMode(AudioManager.RINGER_MODE_VIBRATE);
        // In vibrate mode with the "vibrate" preference unset, an SMS starts no service.
        assertNull(sms());
    }

    @Test
    public void serviceSpeaksAtStoredSpeedPitchAndCountAndStopsWithService() {
        DatabaseHandler db = new DatabaseHandler(app);
        db.updateTTSspeed(new Readstatus(1, "1.5"));
        // The values are stored as text. "1.5" and "0.7" become the rate and pitch, and "2" makes
        // a call be spoken twice.
        db.updateTTSpitch(new Readstatus(1, "0.7"));
        db.updateCallcount(new CallCount(1, "2"));

        Intent call = new Intent(app, MyService.class).putExtra("KEY1", "Alice is calling").putExtra("type", "call");
        ServiceController<MyService> service = Robolectric.buildService(MyService.class, call).create().startCommand(0, 1);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow does not initialise by itself; calling onInit with SUCCESS is what makes the
        // service speak.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Collections.nCopies(2, "Alice is calling"), shadowOf(tts).getSpokenTextList());
        Bundle params = ReflectionHelpers.getField(tts, "mParams");
        // TextToSpeech keeps rate and pitch in its params as hundredths, so 1.5 is stored as 150
        // and 0.7 as 70.
        assertEquals(150, params.getInt(TextToSpeech.Engine.KEY_PARAM_RATE));
        assertEquals(70, params.getInt(TextToSpeech.Engine.KEY_PARAM_PITCH));
        assertEquals(AudioManager.STREAM_MUSIC, ShadowTextToSpeech.getLastParams().getInt(TextToSpeech.Engine.KEY_PARAM_STREAM));

        // The second start reuses the engine that is already ready, so the "sms" text is spoken at
        // once and only once, bringing the total to three.
        service.withIntent(new Intent(app, MyService.class).putExtra("KEY1", "message from Bob").putExtra("type", "sms"))
                .startCommand(0, 2);
        assertEquals(3, shadowOf(tts).getSpokenTextList().size());
        assertEquals("message from Bob", shadowOf(tts).getLastSpokenText());

        assertFalse(shadowOf(tts).isShutdown());
        // Destroying the service must both stop the speech and shut the engine down.
        service.destroy();
        assertTrue(shadowOf(tts).isStopped());
        assertTrue(shadowOf(tts).isShutdown());
    }

    @Test
    public void listenersAreAddedAndRemovedInSharedLists() {
        MyEventListener listener = new MyEventListener() {};
        PhoneCallReceiver.addListener(listener);
        SmsReceiver.addListener(listener);
        // The two receivers' listener lists are static, so adding and removing take effect without
        // any receiver instance.
        assertTrue(PhoneCallReceiver.listeners.contains(listener) && SmsReceiver.listeners.contains(listener));
        PhoneCallReceiver.removeListener(listener);
        SmsReceiver.removeListener(listener);
        assertFalse(PhoneCallReceiver.listeners.contains(listener) || SmsReceiver.listeners.contains(listener));
    }
}
