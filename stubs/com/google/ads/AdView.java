/*
 * Stand-in for the ad service's banner view. No ad service is reached here: it is a plain,
 * empty view that the layouts place where the banner goes, with the inflation constructor that
 * they need and nothing else.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
