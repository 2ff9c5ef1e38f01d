package com.jaltatix.zcclite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SplashScreen extends Activity {
	/** Timer thread, stopped when the splash closes **/
	private Thread mSplashThread;
	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.splash_screen);
		
		// Show the splash for four seconds, then open the builder
		mSplashThread = new Thread() {
			public void run() {
				int wait = 0;
				try{
					// Forty 100 ms sleeps make up the 4000 ms wait.
					while(wait<4000)
					{	
						sleep(100);
						wait+=100;
					}
				}
				catch(InterruptedException e)
				{
					// The splash was closed (Back, or made anew when turned), so the builder is not
					// opened from here.
					return;
				}
				catch(Throwable e)
				{
					finish();	
					Intent i = new Intent(SplashScreen.this, CupcakeBuilder.class);
					startActivity(i);	
					throw e;
				}
				// Finishing the splash keeps Back from returning to it.
				finish();	
				Intent i = new Intent(SplashScreen.this, CupcakeBuilder.class);
				startActivity(i);	
			}
		};
		
		mSplashThread.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mSplashThread.interrupt();
	}

}
