package com.jaltatix.zcclite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SplashScreen extends Activity {
	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.splash_screen);
		
		// Show the splash for four seconds, then open the builder
		Thread t = new Thread() {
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
					// An interrupt ends the wait early but still opens the builder.
					finish();	
					Intent i = new Intent(SplashScreen.this, CupcakeBuilder.class);
					startActivity(i);	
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
		
		t.start();
	}

}
