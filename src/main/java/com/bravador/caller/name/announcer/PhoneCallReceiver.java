/*
 * Reacts to phone-state broadcasts. On ringing it checks whether the incoming number belongs to a
 * contact and builds spoken text from the contact's name, or the unknown string, plus the last
 * stored after-call message. It starts MyService with that text when the ringer mode and the
 * silent or vibrate preferences allow it. On off-hook it stops MyService, then ends the call from
 * a background thread after a ten second wait; on idle it only stops MyService. Fields carry state
 * between steps: onReceive loads the preferences and announceCaller stores the incoming number
 * that getcallername reads, so these calls must run in that order.
 */
package com.bravador.caller.name.announcer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.speech.tts.TextToSpeech;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives PHONE_STATE broadcasts. When the phone rings it may start MyService with the caller's
 * name, or the "unknown" string, plus the stored after-call message. When the call goes off-hook or
 * idle it stops that service.
 */
public class PhoneCallReceiver extends BroadcastReceiver {
	/**
	 * Static, so every receiver instance shares it. add appends without checking for duplicates,
	 * so a listener added twice must be removed twice; remove drops only the first equal entry.
	 */
	static ArrayList<MyEventListener> listeners=new ArrayList<MyEventListener>();
	   public static void addListener(MyEventListener listener)
	   {
	    listeners.add(listener);
	    
	   }
	    
	   public static void removeListener(MyEventListener listener)
	   {
	    listeners.remove(listener);
	    
	   }
	private static final String TAG = "Phone call";
	
	private TextToSpeech tts;
	Context context=null;
	Intent i;
	SharedPreferences sharedPreferences;
	String phoneNumber;
	String callername;
	
	@Override
	public void onReceive(Context context, Intent intent) {
        // Loaded on every broadcast before any branch runs, because announceCaller reads the
        // silent and vibrate keys from this field.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
         
	             if (intent.getAction().equals("android.intent.action.PHONE_STATE")) {
	                     // Holds one of the RINGING, OFFHOOK or IDLE strings; any other value
	                     // falls through to the final log branch.
	                     String phonestate = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
	                     
	                     if (phonestate.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
	                                  announceCaller(context,intent);
	                                  
	                           }
	                           //If our state is offHook it is in call and either outgoing or incoming call.
	                           else if ( phonestate.equals(TelephonyManager.EXTRA_STATE_OFFHOOK))
	                           
	                           {
	                                Log.d(TAG,"CALL ANSWERED NOW!!");
	                                // Stopping here ends any announcement still running once the
	                                // call is picked up.
	                                i = new Intent(context, MyService.class);
	        						context.stopService(i);

	                                // Waits up to 10 seconds on its own thread, on the Runnable's
	                                // monitor, before ending the call, so the main thread stays free.
	                                // Nothing calls notify, so only an interrupt cuts the wait short.
	                                final PendingResult pendingResult = goAsync();
	                                new Thread(new Runnable() {
	                                public void run() {
	                                try {
	                                     synchronized (this) {
	                                          Log.d(TAG,"Waiting for 10 sec ");
	                                          wait(10000);

	                                          }
	                                          } catch (Exception e) {
	                                          Log.d(TAG,"Exception while waiting !!");
	                                          e.printStackTrace();
	                                    }
	                             
	                                  // Runs after the wait whether it finished or was
	                                  // interrupted, since the catch only logs. finish comes last,
	                                  // so the broadcast stays held open until the attempt to end
	                                  // the call returns.
	                                  disconnectPhoneItelephony(context);
	                                  pendingResult.finish();
	                                }
	                                }).start();
	                                     
	                           }
	                            else if(phonestate.equals(TelephonyManager.EXTRA_STATE_IDLE))
	                                 {
	                                        Log.d(TAG,"disconnected ...... !!");
	                                        
	    									i = new Intent(context, MyService.class);
	    									context.stopService(i);
	                                 }
	                           
	                                
	                           else
	                                {
	                                     Log.d(TAG, "ALL DONE ...... !!");
	                                
	                                }
	              }
	}
	 
	
	 
	        /**
	         * Asks the contacts provider's phone lookup for the number, encoded so reserved
	         * characters survive in the URI path. Returns true as soon as a first row exists and
	         * false for an empty result; the finally block closes the cursor on both paths.
	         */
	        public boolean contactExists(Context context, String number) {
	           
	            Uri lookupUri = Uri.withAppendedPath(
	                    ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
	                    Uri.encode(number));
	            @SuppressWarnings("deprecation")
				String[] mPhoneNumberProjection = { ContactsContract.PhoneLookup._ID,
	                    ContactsContract.PhoneLookup.NUMBER,
	                    ContactsContract.PhoneLookup.DISPLAY_NAME };
	            Cursor cur = context.getContentResolver().query(lookupUri,
	                    mPhoneNumberProjection, null, null, null);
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
	 * Only acts in the ringing state. The spoken text is the caller name, or the unknown string,
	 * followed by a space and the stored after-call message.
	 */
	public void announceCaller(Context context,Intent intent) {

		String phonestate = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        if (phonestate.equals(TelephonyManager.EXTRA_STATE_RINGING)) {

        	// Kept in a field because getcallername matches contacts against it and takes no
        	// number parameter.
        	phoneNumber=intent.getExtras().getString("incoming_number");
		        	
		        	// get the stored after-call message from the database
		        	
		        	 DatabaseHandler db = new DatabaseHandler(context);
		        	 String messegeaftercall = null;
		
		        	 // Every row is visited and each one overwrites the previous value, so the
		        	 // last row returned wins; with no rows the message stays null.
		        	 List<Readstatus> messegesaftercall = db.getAllmessegeaftercall();
		            if(messegesaftercall.size()!=0)
		            {
		 	            for (Readstatus cn : messegesaftercall) {
		 	            messegeaftercall = cn.getLevel();
		 	            Log.d("Battery Level" , messegeaftercall);
		 	            
		 	           }
		             }
		            
		        	// Picks between the name path and the unknown path. Both build the text as
		        	// prefix, one space, then message; for example, name Ann and message call back
		        	// give Ann call back.
		        	if(contactExists(context,phoneNumber))
		        	{
		        		callername=getcallername(context);
			        	callername=callername+" "+messegeaftercall;
		        		
			        	AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
						int modealert = 0;
			        	// Decides whether to announce. Normal mode always does, silent and vibrate
			        	// do only when their preference holds the text 1, and any other mode
			        	// leaves 0. For example, vibrate mode with no vibrate key stored reads the
			        	// default 0, so no service is started.
			        	switch(audio.getRingerMode()){
			        		case AudioManager.RINGER_MODE_SILENT:
			        			if(sharedPreferences.getString("silent", "0").equals("1")){
			        				modealert=1;
			        			}else{
			        				modealert=0;
			        			}
			        			Log.i("MyApp","Silent mode");
			        			break;
			        		case AudioManager.RINGER_MODE_VIBRATE:
			        			Log.i("MyApp","Vibrate mode");
			        			if(sharedPreferences.getString("vibrate", "0").equals("1")){
			        				modealert=1;
			        			}else{
			        				modealert=0;
			        			}
			        			break;
			        		case AudioManager.RINGER_MODE_NORMAL:
			        			Log.i("MyApp","Normal mode");
			        			modealert=1;
			        			break;
			        		default:
			        		break;
			        	};
			        	if(modealert==1){
			        		// This local Intent hides the field i; the unknown branch below
			        		// assigns the field instead.
			        		Intent i = new Intent(context, MyService.class);
							i.putExtra("KEY1", callername);
							i.putExtra("type","call");
							context.startService(i);
			        		
			        	}
		        	
		        	
		        	}
		        	else
		        	{
		        		// Same ringer decision as the contact branch, applied to the unknown
		        		// string taken from resources.
		        		String unknown = context.getResources().getString(R.string.unknown);
		        		String nameunknown =unknown+" "+messegeaftercall;
		        		
		        		
		        		AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
						int modealert = 0;
			        	switch(audio.getRingerMode()){
			        		case AudioManager.RINGER_MODE_SILENT:
			        			if(sharedPreferences.getString("silent", "0").equals("1")){
			        				modealert=1;
			        			}else{
			        				modealert=0;
			        			}
			        			Log.i("MyApp","Silent mode");
			        			break;
			        		case AudioManager.RINGER_MODE_VIBRATE:
			        			Log.i("MyApp","Vibrate mode");
			        			if(sharedPreferences.getString("vibrate", "0").equals("1")){
			        				modealert=1;
			        			}else{
			        				modealert=0;
			        			}
			        			break;
			        		case AudioManager.RINGER_MODE_NORMAL:
			        			Log.i("MyApp","Normal mode");
			        			modealert=1;
			        			break;
			        		default:
			        		break;
			        	};
			        	if(modealert==1){
			        		i = new Intent(context, MyService.class);
							i.putExtra("KEY1", nameunknown);
							i.putExtra("type","call");
							context.startService(i);
			        		
			        	}
	                	
		        	}
        }

		Log.d(TAG, "Call Answered using headsethook");
	}

	/**
	 * Ends the active call through the hidden getITelephony method of the telephony service's
	 * runtime class, found by reflection and made accessible before it is invoked.
	 * getDeclaredMethod only sees methods declared on that exact class, not inherited ones. Any
	 * failure, including a missing method or a failed cast, is caught, printed and logged, so
	 * callers get no signal that the call was not ended.
	 */
	public static void disconnectPhoneItelephony(Context context) {

		Log.v(TAG, "Now disconnecting using ITelephony....");
		TelephonyManager telephonyManager;
		// Get the getITelephony() method

		telephonyManager =(TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
try {
Log.v(TAG, "Get getTeleService...");
Class<?> c = Class.forName(telephonyManager.getClass().getName());

Method m = c.getDeclaredMethod("getITelephony");
m.setAccessible(true);
ITelephony telephonyService = (ITelephony) m.invoke(telephonyManager); //here calling getITelephony returns instance of ITelphony
Log.d(TAG,"Disconnecting Call now...");
Log.d(TAG,"Call disconnected...");
// The two log lines above run before endCall, so they appear even when this call throws.
telephonyService.endCall();

}
catch (Exception e) {
e.printStackTrace();
Log.e(TAG, "FATAL ERROR: could not connect to telephony subsystem");
Log.e(TAG, "Exception object: " + e);
}

}

	/**
	 * Looks up the display name of the contact whose number matches the
	 * incoming number.
	 */
	public String getcallername(Context ctx) {

		// Scans every phone row in the contacts provider instead of filtering in the query. Each
		// number is compared to the stored incoming number with PhoneNumberUtils.compare, which
		// tolerates formatting differences such as spaces or dashes.
		Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
		String[] projection = { ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
				ContactsContract.CommonDataKinds.Phone.NUMBER };
		Cursor people = ctx.getContentResolver().query(uri, projection, null, null, null);
		int indexName = people.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
		int indexNumber = people.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
		people.moveToFirst();
		do {
			String name = people.getString(indexName);
			String number = people.getString(indexNumber);

			boolean equal = PhoneNumberUtils.compare(phoneNumber, number);
			// Each match overwrites the field, so the last matching row supplies the name; with no
			// match the field keeps whatever it held before.
			if (equal) {
				callername = name;
			}
		} while (people.moveToNext());
		people.close();

		return callername;
	}
}
