/*
 * Shows preferences from the options resource and ties the ad preference's fetching to the
 * lifecycle, starting it in onResume and stopping it in onPause.
 */
package com.jaltatix.zcclite;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public class Options extends PreferenceActivity {

	private AdPreference adPref;

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.layout.options);
		adPref = (AdPreference) findPreference("ad");		
	}

	@Override
	protected void onPause() {
		super.onPause();
		adPref.stopGettingAds();
	}

	@Override
	protected void onResume() {
		super.onResume();
		adPref.startGettingAds();
	}
}//end Options
