/*
 * Shows three switches and a settings button. The two ringer-mode switches write "1" or "0" into
 * the default shared preferences under their keys. The SMS switch writes the same flags into row 1
 * of the SMS read status table. Each switch is first set from its stored value, so it reflects
 * earlier choices.
 */
package com.bravador.caller.name.announcer;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;

/**
 * Launcher screen. Its switches store "1" or "0": announcing in silent and in vibrate ringer mode
 * as the "silent" and "vibrate" preferences, reading the SMS body as the SMS read status row. The
 * settings button opens Setting.
 */
public class MainActivity extends Activity {
	SharedPreferences sharedPreferences;
	DatabaseHandler db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		db = new DatabaseHandler(this);

		switchPreference(R.id.smssilent_btn, "silent");
		switchPreference(R.id.smsvibrate_btn, "vibrate");

		// Stays off if the table is empty; otherwise the loop keeps the level of the last row
		// returned.
		String smsreadstatus = "0";
		for (Readstatus bt : db.getAllsmsreadstatus()) {
			smsreadstatus = bt.getLevel();
		}
		CompoundButton readsms = (CompoundButton) findViewById(R.id.readsms_btn);
		readsms.setChecked(smsreadstatus.equals("1"));
		readsms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean isChecked) {
				// Writes straight to row 1, the row onCreate inserted; update changes nothing if
				// that row is absent.
				db.updatesmsreadstatus(new Readstatus(1, isChecked ? "1" : "0"));
			}
		});

		findViewById(R.id.btn_setting).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, Setting.class));
			}
		});
	}

	private void switchPreference(int id, final String key) {
		CompoundButton button = (CompoundButton) findViewById(id);
		// A missing key counts as "0", so the switch starts unchecked until first toggled. The
		// listener is attached after setChecked, so setting the initial state is not written back.
		button.setChecked(sharedPreferences.getString(key, "0").equals("1"));
		button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean isChecked) {
				sharedPreferences.edit().putString(key, isChecked ? "1" : "0").commit();
			}
		});
	}
}
