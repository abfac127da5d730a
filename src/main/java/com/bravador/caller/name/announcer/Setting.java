/*
 * Shows the caller announcer's settings screen and lets the user change them: text-to-speech speed
 * and pitch, how many times a caller is announced, a message used after a call, and the music
 * stream volume. onCreate reads each stored setting from DatabaseHandler into a String field,
 * copies it into its TextView and wires the click listeners. Each dialog writes the choice back to
 * row 1, reads it back and refreshes the label from that read. The seek bar drives AudioManager
 * directly, and a test row starts MyService only when the ringer mode and the stored preferences
 * allow it. A banner ad and an interstitial are loaded, and the interstitial is shown as soon as
 * it finishes loading.
 */
package com.bravador.caller.name.announcer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

public class Setting extends Activity implements SeekBar.OnSeekBarChangeListener {
	/**
	 * Created when the field is initialised, with the activity itself as the context, so it exists
	 * before onCreate runs.
	 */
	DatabaseHandler db = new DatabaseHandler(this);
	/**
	 * Each of these Strings holds the level of the last row returned by the matching
	 * DatabaseHandler query. It stays null while that query has returned no rows.
	 */
	String smsreadstatus;
	String messegeaftercall;
	String batterylevelstatus;
	String numberofcallingcount;
	String ttsspeed;
	String ttspitch;

	LinearLayout Rlsetspeed;
	LinearLayout Rlchecktts;
	LinearLayout Rlsetpitch;

	LinearLayout Rlmessegeaftercall;
	TextView messegeaftercalltxt;
	TextView messegeaftercallvalue;
	LinearLayout numberofcallrepeat;
	TextView calleridrepeatingtxt;
	TextView calleridrepeatingvalue;
	TextView setspeedtxt;
	TextView setspeedvalue;
	TextView setpitchtxt;
	TextView setpitchvalue;
	LinearLayout seekbarlayout;
	/**
	 * Assigned again in onCreate; every dialog and the test announcement use it as their context.
	 */
	Context context = this;
	/**
	 * Last progress reported by the seek bar, kept so onStopTrackingTouch can show it in a toast.
	 */
	int Volume = 0;
	AudioManager am;
	SeekBar volumeseekbar;

	SharedPreferences sharedPreferences;

	/**
	 * Binds every view first, then sets up volume, ads and the stored values, and only then
	 * attaches the click listeners. The listeners read and write the same String fields, which
	 * hold the stored values at that point.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		setContentView(R.layout.setting);
		messegeaftercalltxt = (TextView) findViewById(R.id.TextViewmsgaftercalltxt);
		messegeaftercallvalue = (TextView) findViewById(R.id.TextViewmsgaftercallvalue);
		calleridrepeatingtxt = (TextView) findViewById(R.id.numberofcallstxt);
		calleridrepeatingvalue = (TextView) findViewById(R.id.numberofcallsvalue);

		setspeedtxt = (TextView) findViewById(R.id.Setspeedtxt);
		setspeedvalue = (TextView) findViewById(R.id.Setspeedvalue);
		setpitchtxt = (TextView) findViewById(R.id.setpitchtxt);
		setpitchvalue = (TextView) findViewById(R.id.setpitchvalue);

		Rlsetspeed = (LinearLayout) findViewById(R.id.layout2);
		Rlsetpitch = (LinearLayout) findViewById(R.id.layout3);
		Rlchecktts = (LinearLayout) findViewById(R.id.LinearLayout05);

		Rlmessegeaftercall = (LinearLayout) findViewById(R.id.LinearLayout6);
		numberofcallrepeat = (LinearLayout) findViewById(R.id.LinearLayout5);
		seekbarlayout = (LinearLayout) findViewById(R.id.layout4);

		volumeseekbar = (SeekBar) findViewById(R.id.seekBar1);

		// The bar's range is 0 to the music stream's maximum, and it starts at the current level.
		// For example, a maximum of 15 with the volume at 7 gives a 0 to 15 bar at 7.
		am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		int maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int curVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
		volumeseekbar.setMax(maxVolume);
		volumeseekbar.setProgress(curVolume);

		sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(Setting.this);
		context = this;
		// The listener is attached after setProgress, so the initial setProgress call does not
		// reach onProgressChanged and does not rewrite the stream volume.
		volumeseekbar.setOnSeekBarChangeListener(this);

		List<Readstatus> smsreadstatuses = db.getAllsmsreadstatus();

		// The interstitial shows itself from onAdLoaded through displayfulladd, so it appears as
		// soon as the request started by requestNewInterstitial finishes. Closing it does nothing.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd
				.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
			}

			@Override
			public void onAdLoaded() {
				displayfulladd();
			}
		});
		requestNewInterstitial();

		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// When several rows come back, each loop overwrites the field, so the last row's level is
		// the one used.
		if (smsreadstatuses.size() != 0) {
			for (Readstatus bt : smsreadstatuses) {

				smsreadstatus = bt.getLevel();

				// Writing level to log
				Log.d("sms read status is ", smsreadstatus);
			}

		}
		// Fills the message-after-call value shown in messegeaftercallvalue below; the last row
		// wins, as above.
		List<Readstatus> messegesaftercall = db.getAllmessegeaftercall();

		if (messegesaftercall.size() != 0) {
			for (Readstatus bt : messegesaftercall) {

				messegeaftercall = bt.getLevel();

				// Writing level to log
				Log.d("sms read status is ", smsreadstatus);
			}

		}

		List<Bat> batterylevels = db.getAllBat();

		if (batterylevels.size() != 0) {
			for (Bat bt : batterylevels) {

				batterylevelstatus = bt.getLevel();

				// Writing level to log
				Log.d("battery level status is ", batterylevelstatus);
			}

		}
		// The last call-count row becomes the number shown in calleridrepeatingvalue.
		List<CallCount> callcounts = db.getAllCallcount();

		if (callcounts.size() != 0) {
			for (CallCount bt : callcounts) {

				numberofcallingcount = bt.getLevel();

				// Writing level to log
				Log.d("numberofcallingcount is ", batterylevelstatus);
			}

		}

		// for tts speed

		List<Readstatus> speeds = db.getAllTTSspeed();

		if (speeds.size() != 0) {
			for (Readstatus bt : speeds) {
				ttsspeed = bt.getLevel();
				Log.d("tts speed ", ttsspeed);
			}

		}

		// for tts pitch

		List<Readstatus> pitches = db.getAllTTSpitch();

		if (pitches.size() != 0) {
			for (Readstatus bt : pitches) {
				ttspitch = bt.getLevel();
				Log.d("tts pitch ", ttspitch);
			}

		}

		setspeedvalue.setText(ttsspeed);
		setpitchvalue.setText(ttspitch);

		calleridrepeatingvalue.setText(numberofcallingcount);
		messegeaftercallvalue.setText(messegeaftercall);

		seekbarlayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});

		// Opens the speed dialog, which has five radio buttons. Before the buttons are
		// pre-checked, the stored speed is read again from the database, so the choice reflects
		// any change made since onCreate.
		Rlsetspeed.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final Dialog dialog = new Dialog(context,
						R.style.cust_dialog);

				dialog.setContentView(R.layout.custom);

				String tile = getResources().getString(R.string.setspeedlevel);

				dialog.setTitle(tile);

				final RadioButton chk1 = (RadioButton) dialog
						.findViewById(R.id.chkbox1);
				final RadioButton chk2 = (RadioButton) dialog
						.findViewById(R.id.chkbox2);
				final RadioButton chk3 = (RadioButton) dialog
						.findViewById(R.id.chkbox3);
				final RadioButton chk4 = (RadioButton) dialog
						.findViewById(R.id.chkbox4);
				final RadioButton chk5 = (RadioButton) dialog
						.findViewById(R.id.chkbox5);

				List<Readstatus> speeds = db.getAllTTSspeed();

				if (speeds.size() != 0) {
					for (Readstatus bt : speeds) {
						ttsspeed = bt.getLevel();
						Log.d("tts speed ", ttsspeed);
					}

				}

				// Matching is by exact string against the five values the dialog writes. A stored
				// value such as "1" or "1.25" matches none of them and leaves every button
				// unchecked.
				if (ttsspeed.equals("0.4")) {
					chk1.setChecked(true);
				} else if (ttsspeed.equals("0.7")) {

					chk2.setChecked(true);
				} else if (ttsspeed.equals("1.0")) {

					chk3.setChecked(true);
				} else if (ttsspeed.equals("1.5")) {

					chk4.setChecked(true);
				} else if (ttsspeed.equals("2.0")) {

					chk5.setChecked(true);
				}

				Button dialogButton = (Button) dialog
						.findViewById(R.id.dialogButtonOK);
				// Each checked button writes its constant to row 1, reloads the speed, updates the
				// label and dismisses. If no button is checked, nothing is written and the dialog
				// stays open.
				dialogButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// For example, when the second button is checked, "0.7" is stored, read
						// back through getAllTTSspeed, and the label shows the value read back
						// rather than the constant.
						if (chk1.isChecked()) {
							db.updateTTSspeed(new Readstatus(1, "0.4"));

							List<Readstatus> speeds = db.getAllTTSspeed();

							if (speeds.size() != 0) {
								for (Readstatus bt : speeds) {
									ttsspeed = bt.getLevel();
									Log.d("tts speed ", ttsspeed);
								}

							}
							setspeedvalue.setText(ttsspeed);
							dialog.dismiss();
						}
						if (chk2.isChecked()) {
							db.updateTTSspeed(new Readstatus(1, "0.7"));

							List<Readstatus> speeds = db.getAllTTSspeed();

							if (speeds.size() != 0) {
								for (Readstatus bt : speeds) {
									ttsspeed = bt.getLevel();
									Log.d("tts speed ", ttsspeed);
								}

							}
							setspeedvalue.setText(ttsspeed);
							dialog.dismiss();
						}
						if (chk3.isChecked()) {
							db.updateTTSspeed(new Readstatus(1, "1.0"));
							List<Readstatus> speeds = db.getAllTTSspeed();

							if (speeds.size() != 0) {
								for (Readstatus bt : speeds) {
									ttsspeed = bt.getLevel();
									Log.d("tts speed ", ttsspeed);
								}

							}
							setspeedvalue.setText(ttsspeed);
							dialog.dismiss();
						}
						if (chk4.isChecked()) {
							db.updateTTSspeed(new Readstatus(1, "1.5"));
							List<Readstatus> speeds = db.getAllTTSspeed();

							if (speeds.size() != 0) {
								for (Readstatus bt : speeds) {
									ttsspeed = bt.getLevel();
									Log.d("tts speed ", ttsspeed);
								}

							}
							setspeedvalue.setText(ttsspeed);
							dialog.dismiss();
						}
						if (chk5.isChecked()) {
							db.updateTTSspeed(new Readstatus(1, "2.0"));
							List<Readstatus> speeds = db.getAllTTSspeed();

							if (speeds.size() != 0) {
								for (Readstatus bt : speeds) {
									ttsspeed = bt.getLevel();
									Log.d("tts speed ", ttsspeed);
								}

							}
							setspeedvalue.setText(ttsspeed);
							dialog.dismiss();
						}

					}

				});

				dialog.show();

			}
		});
		// Works the same way as the speed dialog, using the custompitch layout and the pitch
		// table.
		Rlsetpitch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final Dialog dialog = new Dialog(context,
						R.style.cust_dialog);

				dialog.setContentView(R.layout.custompitch);

				String tile = getResources().getString(R.string.setpitchlevel);

				dialog.setTitle(tile);

				final RadioButton chk1 = (RadioButton) dialog
						.findViewById(R.id.chkbox1);
				final RadioButton chk2 = (RadioButton) dialog
						.findViewById(R.id.chkbox2);
				final RadioButton chk3 = (RadioButton) dialog
						.findViewById(R.id.chkbox3);
				final RadioButton chk4 = (RadioButton) dialog
						.findViewById(R.id.chkbox4);
				final RadioButton chk5 = (RadioButton) dialog
						.findViewById(R.id.chkbox5);

				List<Readstatus> pitches = db.getAllTTSpitch();

				if (pitches.size() != 0) {
					for (Readstatus bt : pitches) {
						ttspitch = bt.getLevel();
						Log.d("tts speed ", ttsspeed);
					}

				}

				// Same exact-string matching as for speed; a pitch outside the five values leaves
				// no button checked.
				if (ttspitch.equals("0.4")) {
					chk1.setChecked(true);
				} else if (ttspitch.equals("0.7")) {

					chk2.setChecked(true);
				} else if (ttspitch.equals("1.0")) {

					chk3.setChecked(true);
				} else if (ttspitch.equals("1.5")) {

					chk4.setChecked(true);
				} else if (ttspitch.equals("2.0")) {

					chk5.setChecked(true);
				}

				Button dialogButton = (Button) dialog
						.findViewById(R.id.dialogButtonOK);
				// The branches mirror the speed dialog, from "0.4" for the first button up to
				// "2.0" for the fifth. Each writes to row 1 and then refreshes setpitchvalue from
				// the database.
				dialogButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						if (chk1.isChecked()) {
							db.updateTTSpitch(new Readstatus(1, "0.4"));

							List<Readstatus> pitches = db.getAllTTSpitch();

							if (pitches.size() != 0) {
								for (Readstatus bt : pitches) {
									ttspitch = bt.getLevel();
									Log.d("tts ttspitch ", ttspitch);
								}

							}
							setpitchvalue.setText(ttspitch);
							dialog.dismiss();
						}
						if (chk2.isChecked()) {
							db.updateTTSpitch(new Readstatus(1, "0.7"));

							List<Readstatus> pitches = db.getAllTTSpitch();

							if (pitches.size() != 0) {
								for (Readstatus bt : pitches) {
									ttspitch = bt.getLevel();
									Log.d("tts ttspitch ", ttspitch);
								}

							}
							setpitchvalue.setText(ttspitch);
							dialog.dismiss();
						}
						if (chk3.isChecked()) {
							db.updateTTSpitch(new Readstatus(1, "1.0"));
							List<Readstatus> pitches = db.getAllTTSpitch();

							if (pitches.size() != 0) {
								for (Readstatus bt : pitches) {
									ttspitch = bt.getLevel();
									Log.d("tts speed ", ttspitch);
								}

							}
							setpitchvalue.setText(ttspitch);
							dialog.dismiss();
						}
						if (chk4.isChecked()) {
							db.updateTTSpitch(new Readstatus(1, "1.5"));
							List<Readstatus> pitches = db.getAllTTSpitch();

							if (pitches.size() != 0) {
								for (Readstatus bt : pitches) {
									ttspitch = bt.getLevel();
									Log.d("tts speed ", ttspitch);
								}

							}
							setpitchvalue.setText(ttspitch);
							dialog.dismiss();
						}
						if (chk5.isChecked()) {
							db.updateTTSpitch(new Readstatus(1, "2.0"));
							List<Readstatus> pitches = db.getAllTTSpitch();

							if (pitches.size() != 0) {
								for (Readstatus bt : pitches) {
									ttspitch = bt.getLevel();
									Log.d("tts speed ", ttspitch);
								}

							}
							setpitchvalue.setText(ttspitch);
							dialog.dismiss();
						}

					}

				});

				dialog.show();

			}
		});

		// The label is passed in so the dialog can update it once a valid count is saved.
		numberofcallrepeat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showCustomDialogforrepeatcount(calleridrepeatingvalue);

			}
		});
		// Plays a test announcement through MyService, but only if the ringer mode allows it.
		// Normal mode always does. Silent and vibrate do only when the "silent" or "vibrate"
		// preference is the string "1", and both default to "0". Any other ringer mode leaves
		// modealert at 0, and nothing starts.
		Rlchecktts.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				String test = getResources().getString(R.string.ttscheck);
				int modealert = 0;
				AudioManager audioManager = (AudioManager) context
						.getSystemService(Context.AUDIO_SERVICE);
				switch (audioManager.getRingerMode()) {
				case AudioManager.RINGER_MODE_SILENT:
					if (sharedPreferences.getString("silent", "0").equals("1")) {
						modealert = 1;
					}

					Log.i("MyApp", "Silent mode");

					break;
				case AudioManager.RINGER_MODE_VIBRATE:
					Log.i("MyApp", "Vibrate mode");

					if (sharedPreferences.getString("vibrate", "0").equals("1")) {
						modealert = 1;
					}

					break;
				case AudioManager.RINGER_MODE_NORMAL:
					Log.i("MyApp", "Normal mode");

					modealert = 1;

					break;
				}
				if (modealert == 1) {

					// The service receives the test text from the string resource under "KEY1" and
					// the marker "test" under "type".
					Intent i = new Intent(context, MyService.class);
					i.putExtra("KEY1", test);
					i.putExtra("type", "test");
					context.startService(i);
				}
			}
		});

		// Opens the free-text dialog that edits the message stored after a call.
		Rlmessegeaftercall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				showCustomDialogformessege(messegeaftercallvalue);

			}
		});

		super.onCreate(savedInstanceState);
	}

	InterstitialAd mInterstitialAd;

	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	private InterstitialAd interstitial;
	private AdView adView;

	/**
	 * Saves whatever text is entered, including empty text, with no checks. The label is set
	 * first, then the same text is written to row 1 and the dialog closes.
	 */
	protected void showCustomDialogformessege(
			final TextView _textDialog) {
		final Dialog dialog = new Dialog(context, R.style.cust_dialog);
		dialog.setTitle("      "
				+ getResources().getString(R.string.set_messeg_aftercall)
				+ "       ");
		dialog.setContentView(R.layout.dialogformessege);

		final EditText editText = (EditText) dialog
				.findViewById(R.id.textdialogformsg);
		Button button = (Button) dialog.findViewById(R.id.savemsg);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				_textDialog.setText(editText.getText().toString());
				String level = editText.getText().toString();

				db.updatemessegeaftercall(new Readstatus(1, level));

				dialog.dismiss();
			}
		});

		dialog.show();
	}

	/**
	 * Validates the count before saving it. Empty input shows the value_not_empty toast. Any other
	 * input is parsed and must fall in 1 to 5, or the dialog stays open with a toast.
	 */
	protected void showCustomDialogforrepeatcount(
			final TextView _textDialog) {
		final Dialog dialog = new Dialog(context, R.style.cust_dialog);
		dialog.setTitle("  "
				+ getResources().getString(R.string.caller_default_value)
				+ "  ");
		dialog.setContentView(R.layout.dialog);

		final EditText editText = (EditText) dialog.findViewById(R.id.textdialog);
		Button button = (Button) dialog.findViewById(R.id.save);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String level = editText.getText().toString();
				if (!level.equals("")) {
					int l;
					try {
						// The typed text is what gets stored, not the parsed number. "03" parses
						// to 3, passes the check and is saved as "03", while "7" or "abc" (which
						// becomes 0) shows the value_between toast.
						l = Integer.parseInt(level);
					} catch (NumberFormatException e) {
						l = 0;
					}
					// Accepted counts are 1 to 5 inclusive. Anything else, including text that is
					// no number, shows a toast and keeps the dialog open so the value can be corrected.
					if (l > 0 && l < 6) {
						_textDialog.setText(level);

						// Row 1 holds the count that onCreate reads back later through
						// getAllCallcount.
						db.updateCallcount(new CallCount(1, level));

						dialog.dismiss();
					} else {
						Toast.makeText(
								getApplicationContext(),
								getResources().getString(
										R.string.value_between),
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.value_not_empty),
							Toast.LENGTH_SHORT).show();
				}

			}
		});

		dialog.show();
	}

	/**
	 * Offers the same five speeds as a single-choice AlertDialog. Item index 0 to 4 maps to "0.4",
	 * "0.7", "1.0", "1.5" and "2.0". A tap saves at once, shows a toast, refreshes the label from
	 * the database and closes the dialog.
	 */
	protected void setspeed() {
		final CharSequence[] items = {
				getResources().getString(R.string.veryslow),
				getResources().getString(R.string.slow),
				getResources().getString(R.string.normal),
				getResources().getString(R.string.quick),
				getResources().getString(R.string.veryquick) };

		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle(getResources().getString(R.string.select_tts_speed));
		builder.setIcon(R.drawable.call_icon);
		List<Readstatus> ba = db.getAllTTSspeed();

		if (ba.size() != 0) {
			for (Readstatus bt : ba) {
				ttsspeed = bt.getLevel();
				Log.d("tts speed ", ttsspeed);
			}

		}

		if (ttsspeed.equals("1.0")) {

		}

		// A checked index of -1 means no item starts selected, whatever speed is stored.
		builder.setSingleChoiceItems(items, -1,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int item) {

						if (ttsspeed.equals("1.0")) {

						}
						// The tapped index picks the value. For example, item 3 shows "Quick",
						// stores "1.5" and then displays the value read back from getAllTTSspeed.
						switch (item) {
						case 0:
							Toast.makeText(getApplicationContext(),
									"Very Slow", Toast.LENGTH_SHORT).show();
							db.updateTTSspeed(new Readstatus(1, "0.4"));

							List<Readstatus> ba = db.getAllTTSspeed();

							if (ba.size() != 0) {
								for (Readstatus bt : ba) {
									ttsspeed = bt.getLevel();
									Log.d("tts speed ", ttsspeed);
								}

							}
							setspeedvalue.setText(ttsspeed);

							break;
						case 1:
							Toast.makeText(getApplicationContext(), "Slow",
									Toast.LENGTH_SHORT).show();
							db.updateTTSspeed(new Readstatus(1, "0.7"));

							List<Readstatus> speed = db.getAllTTSspeed();

							if (speed.size() != 0) {
								for (Readstatus bt : speed) {
									ttsspeed = bt.getLevel();
									Log.d("tts speed ", ttsspeed);
								}

							}
							setspeedvalue.setText(ttsspeed);

							break;
						case 2:
							Toast.makeText(getApplicationContext(), "Normal",
									Toast.LENGTH_SHORT).show();
							db.updateTTSspeed(new Readstatus(1, "1.0"));

							List<Readstatus> spee = db.getAllTTSspeed();

							if (spee.size() != 0) {
								for (Readstatus bt : spee) {
									ttsspeed = bt.getLevel();
									Log.d("tts speed ", ttsspeed);
								}

							}
							setspeedvalue.setText(ttsspeed);

							break;
						case 3:
							Toast.makeText(getApplicationContext(), "Quick",
									Toast.LENGTH_SHORT).show();
							db.updateTTSspeed(new Readstatus(1, "1.5"));

							List<Readstatus> sped = db.getAllTTSspeed();

							if (sped.size() != 0) {
								for (Readstatus bt : sped) {
									ttsspeed = bt.getLevel();
									Log.d("tts speed ", ttsspeed);
								}

							}
							setspeedvalue.setText(ttsspeed);

							break;
						case 4:
							Toast.makeText(getApplicationContext(),
									"Very Quick", Toast.LENGTH_SHORT).show();

							db.updateTTSspeed(new Readstatus(1, "2.0"));

							List<Readstatus> peed = db.getAllTTSspeed();

							if (peed.size() != 0) {
								for (Readstatus bt : peed) {
									ttsspeed = bt.getLevel();
									Log.d("tts speed ", ttsspeed);
								}

							}
							setspeedvalue.setText(ttsspeed);

							break;

						}

						dialog.dismiss();
					}

				});

		AlertDialog levelDialog = builder.create();

		levelDialog.show();

	}

	/**
	 * Applies the progress directly as the music stream's volume. Flags of 0 ask for no system
	 * volume UI and no feedback sound. The value is also kept in Volume for the toast.
	 */
	@Override
	public void onProgressChanged(SeekBar seekb, int progress, boolean arg2) {

		am.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
		Volume = progress;

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	/**
	 * Fires when the user releases the bar and shows the volume_level text followed by the last
	 * progress, for example that text followed by 7.
	 */
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

		Toast.makeText(
				getApplicationContext(),
				getResources().getString(R.string.volume_level)
						+ Integer.toString(Volume), Toast.LENGTH_SHORT).show();

	}

	/**
	 * Starts loading the interstitial with a default request. Showing it is left to the onAdLoaded
	 * callback set in onCreate.
	 */
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}

	/**
	 * The isLoaded check keeps show from being called before an ad is ready.
	 */
	public void displayfulladd() {
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
	}

}
