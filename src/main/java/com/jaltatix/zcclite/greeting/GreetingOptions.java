/*
 * Shows the greeting preference screen whose fontSize and standardGreetingSelection values
 * CupcakeGreetingView.getPrefs reads back; it limits font size entry to digits, opens
 * StandardGreetings on tap, and runs ad fetching only between resume and pause.
 */
package com.jaltatix.zcclite.greeting;

import android.content.Intent;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.text.method.DigitsKeyListener;
import android.widget.EditText;

import com.jaltatix.zcclite.AdPreference;
import com.jaltatix.zcclite.R;

public class GreetingOptions extends PreferenceActivity {

	private AdPreference mAdPref;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //inflate xml prefs
        addPreferencesFromResource(R.layout.greeting_options);
        //set key listener for font size
        EditTextPreference fontSize = (EditTextPreference) findPreference("fontSize");
        EditText myEditText = fontSize.getEditText();
        // Allowing neither sign nor decimal point keeps fontSize parseable by Integer.parseInt in
        // getPrefs, which caps values over two digits at 99.
        myEditText.setKeyListener(DigitsKeyListener.getInstance(false, false));
        //set greeting selection activity
        Preference standardGreeting = findPreference("standardGreetingSelection");
        standardGreeting.setOnPreferenceClickListener( new Preference.OnPreferenceClickListener() {
        		@Override
				public boolean onPreferenceClick(Preference preference){
        		//launch the activity
        		Intent i = new Intent(GreetingOptions.this, StandardGreetings.class);
        		startActivity(i);
				// Returning true marks the click handled.
				return true;
        	}
        });
        //set up ad
        mAdPref = (AdPreference)findPreference("ad");
    }

	@Override
	protected void onPause() {
		super.onPause();
		//stop getting ads
		mAdPref.stopGettingAds();
    }

	@Override
	protected void onResume() {
		super.onResume();
		//get ads
		mAdPref.startGettingAds();
	}
         
}
