/*
 * A preference-screen row whose view is inflated from an ad layout; it keeps that layout's ad
 * view, and a flag records whether ads are wanted.
 */
package com.jaltatix.zcclite;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.AdView;

public class AdPreference extends Preference {
    
    private AdView mAdView;
    private boolean mGetAds;
    
    public AdPreference(Context context) {
        super(context, null);
    }
    
    public AdPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    
    @Override
    protected View onCreateView(ViewGroup parent) {
        LayoutInflater lI = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent the inflated root gets no layout parameters from the list; mAdView is
        // replaced by the ad view of each newly built row.
        View v = lI.inflate(R.layout.admob_preference, null);
        mAdView = (AdView) v.findViewById(R.id.ad);
        return v;
    }
    
    /**
     * Only sets the flag; the ad view is not touched, so calls before onCreateView are fine.
     */
    public void startGettingAds() {
        if (!mGetAds) {
            mGetAds = true;
        }
    }
    
    public void stopGettingAds() {
        mGetAds = false;
    }

}
