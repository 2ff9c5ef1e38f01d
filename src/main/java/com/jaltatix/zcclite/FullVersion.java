/*
 * Shows one alert dialog as soon as the activity is created. Its positive button launches an
 * ACTION_VIEW intent for a market URI, and its negative button does nothing more than close. Both
 * buttons end the activity with finish().
 */
package com.jaltatix.zcclite;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

public class FullVersion extends Activity {

	private EditText mEditText;
	private Context mContext;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mContext = this;
		// showDialog(0) makes the framework call onCreateDialog to build the dialog; the id is not
		// checked there.
		showDialog(0);		
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		mContext = this; 
		return new AlertDialog.Builder(mContext)
		.setTitle(R.string.dialog_full_title) 
		.setMessage(R.string.dialog_full_message) 
		.setPositiveButton(R.string.dialog_full_yes, 
				new DialogInterface.OnClickListener() { 
			public void onClick(DialogInterface dialog, int whichButton) { 
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, 
						Uri.parse("market://details?id=com.jaltatix.zcc"));
				// If no activity can handle the URI, the exception is caught so that finish()
				// still runs.
				try {
					startActivity(goToMarket);
				} catch (ActivityNotFoundException e) {
					// no app store on this device
				}
				finish();
			} 
				}) 
				.setNegativeButton(R.string.dialog_full_no, 
						new DialogInterface.OnClickListener() { 
							public void onClick(DialogInterface dialog, int whichButton) { 
								finish();
							} 
						}) 
						.create();
	}
}
