/*
 * Keeps one Paint, one hue and one colour-list position for each of six cupcake layers. It also
 * fills a spinner adapter for a given layer from the array resource component<N>_color, found by
 * name at run time. setPaint turns a list position or a user colour into an RGB value and writes
 * it into the layer's Paint.
 */
package com.jaltatix.zcclite.images;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ArrayAdapter;

public class ComponentColor {
	private Context mContext;

	private int[]		mHue;
	private Paint[]	 	mPaint;
	/**
	 * Starts at 1 for every layer, so the first setPaint(component, 1) changes nothing.
	 */
	private int[] 		mPaintIndex;
	
	private boolean[] 	mUsesColor;
	private int			mSelection		  = 0;
	private static final int NUM_COMPONENTS = 6;

	public ArrayAdapter<CharSequence> mAdapter;

	public ComponentColor(Context context) {
		this.mContext = context;
		mHue	 = new int[NUM_COMPONENTS];
		
		mPaint   = new Paint[NUM_COMPONENTS];
		for (int i = 0; i < mPaint.length; i++)
			mPaint[i] = new Paint();
		
		mPaintIndex = new int[NUM_COMPONENTS];
		for (int i = 0; i < mPaintIndex.length; i++)
			mPaintIndex[i] = 1;
		
		mUsesColor = new boolean[NUM_COMPONENTS];
		for (int i = 0; i < mUsesColor.length; i++)
			mUsesColor[i] = false;
	}
	
	public void setArrayAdapter(int component) {
		
		//requires an array resource named component[N]_color
		int resourceId = mContext.getResources().getIdentifier("component" + Integer.toString(component) + "_color", "array", mContext.getPackageName());
		
		mAdapter	= ArrayAdapter.createFromResource(
				mContext, resourceId, android.R.layout.simple_spinner_item);
		mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		// A layer counts as coloured once its array has two or more entries; nothing here sets the
		// flag back to false.
		if (mAdapter.getCount() > 1)
			mUsesColor[component] = true;
	}
	
	//replaces all component paints at once
 	public void setPaint(Paint[] p) { 
		// Replaces the whole array reference; later single-layer calls change the Paint objects of
		// the array passed in.
		this.mPaint = p;
	}	
	//sets single color of a component from a color list index, only if it changed
	public void setPaint(int component, int selection) { 
		RGB rgb = new RGB(component, selection);
		
		// The RGB value is built before this check, even when the position has not changed.
		if (mPaintIndex[component] != selection)
		{
			mHue[component] = rgb.hueScaled();
			mPaint[component].setColor(Color.rgb(rgb.red(), rgb.green(), rgb.blue()));
			mPaintIndex[component] = selection;
		}
	}
	//sets single color of a component from a user color
	public void setPaint(int component, int selection, int userColor) { 
		// Applies without comparing and leaves mPaintIndex as it was, so a later
		// setPaint(component, selection) with that old position is skipped.
		RGB rgb = new RGB(component, selection, userColor);
		mHue[component] = rgb.hueScaled();
		this.mPaint[component].setColor(Color.rgb(rgb.red(), rgb.green(), rgb.blue()));
	}
	
	public Paint[] getPaint() {
		return mPaint;
	}
	
	public boolean[] getUsesColor() { 
		return this.mUsesColor;
	}
	
	public boolean getUsesColor(int component) { 
		return this.mUsesColor[component];
	}
	
	public void setSelection(int selection) { 
		this.mSelection = selection;
	}
	
	public int getSelection() { 
		return this.mSelection;
	}

	public int[] getHue() {
		return this.mHue;
	}
	
	public int getHue(int component) {
		return this.mHue[component];
	}
}
