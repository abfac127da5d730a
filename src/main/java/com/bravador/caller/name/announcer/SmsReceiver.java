/*
 * Turns an incoming SMS broadcast into spoken announcement text and passes it to MyService.
 * onReceive first loads the stored read-status setting through DatabaseHandler.
 * fetchSMSMessagesFromIntent then decodes the message parts and records the sender, which
 * contactExists and getcallername both read from the shared sender field. The announcement builds
 * up in the callername field: a "message from" prefix plus the contact name, or the unknown-sender
 * string, followed by the body when appendsmsbody runs. The ringer mode and the "silent" and
 * "vibrate" preferences decide whether the service is started at all.
 */
package com.bravador.caller.name.announcer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.telephony.SmsMessage;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class SmsReceiver extends BroadcastReceiver {

    /**
     * The extra that holds the PDUs, read in fetchSMSMessagesFromIntent.
     */
    public static final String SMS_EXTRA_NAME = "pdus";
    public static final String SMS_URI = "content://sms";

    /**
     * Column names and type, read and seen values that match those used by the SMS provider at
     * SMS_URI.
     */
    public static final String ADDRESS = "address";
    public static final String PERSON = "person";
    public static final String DATE = "date";
    public static final String READ = "read";
    public static final String STATUS = "status";
    public static final String TYPE = "type";
    public static final String BODY = "body";
    public static final String SEEN = "seen";

    public static final int MESSAGE_TYPE_INBOX = 1;
    public static final int MESSAGE_TYPE_SENT = 2;

    public static final int MESSAGE_IS_NOT_READ = 0;
    public static final int MESSAGE_IS_READ = 1;

    public static final int MESSAGE_IS_NOT_SEEN = 0;
    public static final int MESSAGE_IS_SEEN = 1;
    static final int MY_NOTIFICATION_ID = 1;
    // Class variables
    public static final byte[] PASSWORD = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    /**
     * Static, so every receiver instance shares one list that addListener and removeListener
     * change.
     */
    static ArrayList<MyEventListener> listeners = new ArrayList<MyEventListener>();
    Boolean checkfornum = false;
    /**
     * Holds the announcement text while one broadcast is handled, from the name or unknown-sender
     * string through to the appended body.
     */
    String callername;
    int badgecount = 0;
    MainActivity ma = new MainActivity();
    SmsMessage message;
    /**
     * Set by fetchSMSMessagesFromIntent to the sender of the last message part, so the fetch must
     * run before contactExists and getcallername, which both read it.
     */
    String sender = null;
    SharedPreferences sharedPreferences;
    /**
     * Stays at its previous value, null on a new instance, when the read-status table has no rows,
     * and in that case the body is not appended.
     */
    String smsreadstatus;
    String inboxtoastbody = "";

    DatabaseHandler db;
    SmsMessage[] messeges = new SmsMessage[0];

    public SmsReceiver() {
    }

    public static void addListener(MyEventListener toAdd) {
        listeners.add(toAdd);
    }

    public static void removeListener(MyEventListener toAdd) {
        listeners.remove(toAdd);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
///////////////////check for sms read status
        db = new DatabaseHandler(context);

        // Only the last row's level survives the loop, so with several rows the final one in list
        // order decides whether the body is read out.
        List<Readstatus> smsreadstatuses = db.getAllsmsreadstatus();
        db.close();

        if (smsreadstatuses.size() != 0) {

            for (Readstatus bt : smsreadstatuses) {
                smsreadstatus = bt.getLevel();
                Log.d("sms read status is ", smsreadstatus);
            }
        }
///////////////////////////end
        if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
            messeges = fetchSMSMessagesFromIntent(intent);

            // check if the sender's number is in the contacts
            if (contactExists(context, sender)) {
                callername = getcallername(context);

                String messegfrom=context.getResources().getString(R.string.messegefrom);
                callername = messegfrom + callername;
                // appendsmsbody appends the message body to callername. It therefore has to run
                // after the "message from" prefix is added and before callername is put in the
                // service intent. The body is spoken only when the stored read status is exactly
                // "1".
                if ("1".equals(smsreadstatus)) {
                    appendsmsbody(messeges);
                }
                AudioManager am1 = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);


                // Normal ringer mode allows the announcement; silent and vibrate allow it only
                // when their preference string equals "1", and a missing preference defaults to
                // "0", which blocks it. Any other mode leaves the flag false.
                boolean modealert = false;
                switch (am1.getRingerMode()) {
                    case AudioManager.RINGER_MODE_SILENT:

                        if (sharedPreferences.getString("silent", "0").equals("1")) {
                            modealert = true;
                        }
                        Log.i("MyApp", "Silent mode");
                        break;
                    case AudioManager.RINGER_MODE_VIBRATE:
                        Log.i("MyApp", "Vibrate mode");
                        if (sharedPreferences.getString("vibrate", "0").equals("1")) {
                            modealert = true;
                        }
                        break;
                    case AudioManager.RINGER_MODE_NORMAL:
                        Log.i("MyApp", "Normal mode");
                        modealert = true;
                        break;
                    default:
                        break;
                }
                if (modealert == true) {

                    final Intent i = new Intent(context, MyService.class);

                    // The service gets the complete announcement under KEY1 and the source "sms"
                    // under type.
                    i.putExtra("KEY1", callername);
                    i.putExtra("type", "sms");
                    context.startService(i);
                }


            } else {

                boolean modealert = false;
                // No prefix is added here: the unknown-sender string is the whole announcement
                // until the body is appended.
                callername = context.getResources().getString(R.string.messegefromunknown);
                if ("1".equals(smsreadstatus)) {
                    appendsmsbody(messeges);
                }
                AudioManager am1 = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                switch (am1.getRingerMode()) {
                    case AudioManager.RINGER_MODE_SILENT:
                        if (sharedPreferences.getString("silent", "0").equals("1")) {
                            modealert = true;
                        }
                        Log.i("MyApp", "Silent mode");
                        break;
                    case AudioManager.RINGER_MODE_VIBRATE:
                        Log.i("MyApp", "Vibrate mode");
                        if (sharedPreferences.getString("vibrate", "0").equals("1")) {
                            modealert = true;
                        }
                        break;
                    case AudioManager.RINGER_MODE_NORMAL:
                        Log.i("MyApp", "Normal mode");
                        modealert = true;
                        break;
                    default:
                        break;
                }
                if (modealert == true) {

                    final Intent i = new Intent(context, MyService.class);

                    i.putExtra("KEY1", callername);
                    i.putExtra("type", "sms");
                    context.startService(i);
                }

            }//else end
        }


    }


    /**
     * Walks every phone row in the contacts and keeps the display name of the last row whose
     * number PhoneNumberUtils.compare treats as equal to sender. If no row matches, callername is
     * returned unchanged.
     */
    public String getcallername(Context ctx) {
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

        String[] projection = new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
        };

        Cursor people = ctx.getContentResolver().query(uri, projection, null, null, null);


        int indexName = people.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        int indexNumber = people.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

        people.moveToFirst();
        do {
            String name = people.getString(indexName);
            String number = people.getString(indexNumber);
            boolean flag = PhoneNumberUtils.compare(sender, number);
            if (flag) {
                callername = name;
            }
        } while (people.moveToNext());
        people.close();
        return callername;
    }

    /**
     * The PhoneLookup filter URI lets the contacts provider do the number matching, so a single
     * returned row is enough to report a known contact. The finally block closes the cursor on
     * both the true and false paths.
     */
    public boolean contactExists(Context context, String number) {
       /// number is the phone number
        Uri lookupUri = Uri.withAppendedPath(
                ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(number));
        String[] mPhoneNumberProjection = {ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.NUMBER, ContactsContract.PhoneLookup.DISPLAY_NAME};
        Cursor cur = context.getContentResolver().query(lookupUri, mPhoneNumberProjection, null, null, null);
        try {
            if (cur.moveToFirst()) {
                return true;
            }
        } finally {
            if (cur != null)
                cur.close();
        }
        return false;
    }

    /**
     * Each PDU becomes one SmsMessage, kept in the order the bundle gives them, so a long message
     * split into parts yields several entries. sender is overwritten for each part and ends up
     * holding the last part's address.
     */
    private SmsMessage[] fetchSMSMessagesFromIntent(Intent intent) {

        ArrayList<SmsMessage> rcvdSms = new ArrayList<SmsMessage>();

        final Bundle bundle = intent.getExtras();
        final Object[] pdus = (Object[]) bundle.get(SMS_EXTRA_NAME);

        for (Object p : pdus) {
            final byte[] pdusMessage = (byte[]) p;
            final SmsMessage sms = SmsMessage.createFromPdu(pdusMessage);
            rcvdSms.add(sms);
            sender = sms.getOriginatingAddress();
        }

        return rcvdSms.toArray(new SmsMessage[0]);
    }

    /**
     * Joins the bodies of all parts with no separator, so parts "Hel" and "lo" give "Hello". The
     * result is appended to callername after " and the messege is ".
     */
    public void appendsmsbody(SmsMessage[] messeges) {

        String strMessage = "";
        for (int i = 0; i < messeges.length; i++) {
            strMessage = strMessage + messeges[i].getMessageBody().toString();

        }
        // When every part is empty the text becomes " empty", so the announcement ends in "messege
        // is  empty" with two spaces.
        if (strMessage.equals("")) {
            strMessage = " empty";
        }
        callername = callername + " and the messege is " + strMessage;

    }

}
