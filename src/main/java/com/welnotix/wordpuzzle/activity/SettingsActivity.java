/*
 * Binds the sound switch to a boolean in the default shared preferences, a store apart from the
 * "wordpuzzle" file that Preferences uses. setupSettings must run after a layout holding
 * R.id.soundSwitch is set, or findViewById returns null.
 */
package com.welnotix.wordpuzzle.activity;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.welnotix.wordpuzzle.R;

/**
 * The settings: the sound switch, kept in the default shared preferences and on by default.
 */
public class SettingsActivity extends AppCompatActivity {

    void setupSettings() {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        final String soundKey = getString(R.string.sound_preference);
        Switch soundSwitch = findViewById(R.id.soundSwitch);
        // An unset key reads as true, so sound starts on. The switch is set before the listener is
        // attached, so this first setChecked writes nothing back.
        soundSwitch.setChecked(preferences.getBoolean(soundKey, true));
        soundSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // apply() updates the in-memory value at once and saves in the background, so a
                // later read sees each toggle straight away.
                preferences.edit().putBoolean(soundKey, isChecked).apply();
            }
        });
    }
}
