/*
 * Shows an about screen whose text is built from five string resources, and wraps the layout's ad
 * view in an Ads helper whose flag is set on resume and cleared on pause.
 */
package com.jaltatix.zcclite;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.google.ads.AdView;

public class About extends Activity {
    
    private AdView mAdView;
    private Ads mAd;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        TextView t = (TextView) findViewById(R.id.about_text);
        String s = getText(R.string.about_1) + "\n" + getText(R.string.about_2) + "\n\n" + getText(R.string.about_3) + " " 
                + (char)(0xA9) + " " + getText(R.string.about_4) + "\n\n" 
                + getText(R.string.about_5);
        t.setText(s);
        
        // Ads
        mAdView = (AdView) findViewById(R.id.ad);
        mAd = new Ads(mAdView);

    }

    
    @Override
    protected void onPause() {
        super.onPause();
        mAd.stopGettingAds();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        mAd.startGettingAds();
    }

}
