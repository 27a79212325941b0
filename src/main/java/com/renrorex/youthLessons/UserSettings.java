/*
 * Loads the saved font size and night mode into an edit field and a checkbox when created, and
 * writes both back each time the activity pauses, so every way of leaving the screen saves them.
 * onCreate sets prefs, fontSize and nightMode, and onPause uses them, so onPause depends on
 * onCreate having run first.
 */
package com.renrorex.youthLessons;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.CheckBox;
import android.widget.EditText;

/**
 * Sets the page font size (an int under pref_font_size) and night mode (a boolean under the key
 * R.string.pref_day_night) in the default SharedPreferences, where the page fragments read them.
 */
public class UserSettings extends AppCompatActivity {

	SharedPreferences prefs;
	EditText fontSize;
	CheckBox nightMode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.user_settings);
		setTitle(R.string.menu_settings);

		prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		fontSize = findViewById(R.id.font_size);
		nightMode = findViewById(R.id.night_mode);

		// When no size is stored, the default comes from a string resource parsed as an int.
		fontSize.setText(String.valueOf(prefs.getInt("pref_font_size", Integer.parseInt(getString(R.string.default_font_size)))));
		nightMode.setChecked(prefs.getBoolean(getString(R.string.pref_day_night), false));
	}

	/* Saved whenever the screen is left */
	@Override
	protected void onPause() {
		super.onPause();

		SharedPreferences.Editor editor = prefs.edit();
		// An empty field keeps the saved size.
		if (fontSize.length() > 0) {
			// The field's text goes through Integer.parseInt, so "22" is stored as the int 22.
			editor.putInt("pref_font_size", Integer.parseInt(fontSize.getText().toString()));
		}
		editor.putBoolean(getString(R.string.pref_day_night), nightMode.isChecked());
		// apply changes the in-memory preferences at once and writes to disk in the background, so
		// a screen that resumes next already reads the new values.
		editor.apply();
	}
}
