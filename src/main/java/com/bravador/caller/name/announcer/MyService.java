package com.bravador.caller.name.announcer;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.util.Log;

/**
 * Speaks the text it is started with under "KEY1" through TextToSpeech, at the stored speed and
 * pitch, on the music stream. A "call" is spoken the stored number of times, an "sms" or a "test"
 * once. Stopping the service stops the speech.
 */
public class MyService extends Service implements TextToSpeech.OnInitListener {
	private static final String TAG = "MyService";

	private TextToSpeech tts;
	boolean ttsready = false;
	String text;
	String type;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		text = intent.getStringExtra("KEY1");
		type = intent.getStringExtra("type");
		// The engine calls onInit once it is ready, and the first text is spoken from there.
		if (tts == null) {
			tts = new TextToSpeech(this, this);
		} else if (ttsready) {
			speakOut();
		}
		return START_NOT_STICKY;
	}

	@Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {
			ttsready = true;
			speakOut();
		} else {
			Log.e(TAG, "TextToSpeech failed to start");
		}
	}

	private void speakOut() {
		DatabaseHandler db = new DatabaseHandler(this);
		String ttsspeed = "1.0";
		String ttspitch = "1.0";
		String callcount = "1";
		for (Readstatus bt : db.getAllTTSspeed()) {
			ttsspeed = bt.getLevel();
		}
		for (Readstatus bt : db.getAllTTSpitch()) {
			ttspitch = bt.getLevel();
		}
		for (CallCount bt : db.getAllCallcount()) {
			callcount = bt.getLevel();
		}
		db.close();

		tts.setSpeechRate(Float.parseFloat(ttsspeed));
		tts.setPitch(Float.parseFloat(ttspitch));

		int times = "call".equals(type) ? Integer.parseInt(callcount) : 1;
		Bundle params = new Bundle();
		params.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, AudioManager.STREAM_MUSIC);
		for (int n = 0; n < times; n++) {
			tts.speak(text, n == 0 ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, params,
					type + n);
		}
	}

	@Override
	public void onDestroy() {
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}
}
