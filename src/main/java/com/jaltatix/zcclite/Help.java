package com.jaltatix.zcclite;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the help text, opened from the greeting screen's help button.
 */
public class Help extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
	}
}
