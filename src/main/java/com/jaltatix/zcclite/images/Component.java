/*
 * Holds the state of a six-layer cupcake picture: one selected layer index, a style number per
 * layer and the decoded bitmaps per layer. Layers 0 to 5 follow the order of mStyles: cake,
 * wrapper, frosting, toppings, extras, background. Selecting a layer or changing its style reloads
 * that layer's bitmaps through ComponentImages. Changing the frosting (layer 2) also reloads
 * toppings and extras, whose resource names depend on the frosting style. The constructor preloads
 * wrapper, frosting with toppings and extras, and background, and leaves the cake unloaded until
 * layer 0 is selected.
 */
package com.jaltatix.zcclite.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ArrayAdapter;

import com.jaltatix.zcclite.R;

public class Component {
private Context mContext;
private int		mWidth;
private int		mHeight;

private int[] mStyles;
/**
 * Per layer, the number of loaded images minus one, set each time the layer is loaded.
 */
private int[] mUsesColors;

private Bitmap mBackgroundOverlay;

/**
 * setCupcakeImages reads this field as its input, so the constructor sets it before each call.
 */
private int mComponentSelection	 = 0;
private int[] mComponentStyle;

private Bitmap[][] mCupcakeImages;
private static final int NUM_COMPONENTS = 6;
private static final int CAKES		= 5;
private static final int WRAPPERS	 = 1;
private static final int FROSTINGS  = 10;
private static final int TOPPINGS   = 6;
private static final int EXTRAS	 = 16;
private static final int BACKGROUNDS	 = 8;

public ArrayAdapter<CharSequence> mAdapter;
private boolean mHighDensity = false;

public Component(Context context, int width, int height) {
	this.mContext  = context;
	this.mWidth	 = width;
	this.mHeight	 = height;

	mCupcakeImages = new Bitmap[NUM_COMPONENTS][];
	
	mComponentStyle = new int[NUM_COMPONENTS];

	for (int i = 0; i < mComponentStyle.length; i++)
		mComponentStyle[i] = 1;
	
	mUsesColors = new int[NUM_COMPONENTS];
	
	mStyles = new int[NUM_COMPONENTS];
	mStyles[0] = CAKES;
	mStyles[1] = WRAPPERS;
	mStyles[2] = FROSTINGS;
	mStyles[3] = TOPPINGS;
	mStyles[4] = EXTRAS;
	mStyles[5] = BACKGROUNDS;
	
	mBackgroundOverlay = BitmapFactory.decodeResource(mContext.getResources(), 
		R.drawable.ground_1_0_0);
	
	// A decoded overlay taller than 600 px counts as the high-density resource set, and the flag
	// goes to every ComponentImages.
	if (mBackgroundOverlay.getHeight() > 600)
		mHighDensity = true;
	
	mBackgroundOverlay = Bitmap.createScaledBitmap(mBackgroundOverlay, mWidth, 
		mHeight, false);
	
	//preload wrapper and frosting (frosting also loads toppings and extras)
	mComponentSelection = 1;
	setCupcakeImages();
	mComponentSelection = 2;
	setCupcakeImages();

	//background starts with style 3
	mComponentSelection = 5;
	// The style is set before loading, so the first background loaded is style 3.
	mComponentStyle[mComponentSelection] = 3;
	setCupcakeImages();

	mComponentSelection = 0;
}

public void setArrayAdapter() {
	mAdapter = ArrayAdapter.createFromResource(mContext, 
		R.array.cc_components, 
		android.R.layout.simple_spinner_item);
	mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
}

public void setComponentSelection(int mComponentSelection) {
	this.mComponentSelection = mComponentSelection;
	setCupcakeImages();
}

public int getComponentSelection() {
	return mComponentSelection;
}

/**
 * Wraps around the style range, e.g. with FROSTINGS = 10, 0 becomes 10 and 11 becomes 1, so steps
 * of plus or minus one cycle through 1 to N.
 */
public void setComponentImageIndex(int selection) {
	if (selection < 1)
		selection = mStyles[mComponentSelection];
	else if (selection > mStyles[mComponentSelection])
		selection = 1;
	
	mComponentStyle[mComponentSelection] = selection;
	
	setCupcakeImages();
}

public int getComponentImageIndex() {
	return mComponentStyle[mComponentSelection];
}

private void setCupcakeImages() {
	ComponentImages ci = new ComponentImages(mContext, mComponentSelection, 
		mComponentStyle, mWidth, mHeight, mHighDensity);
	mCupcakeImages[mComponentSelection] = ci.getImages();
	// E.g. a wrapper yields two bitmaps, giving 1, and a cake yields one, giving 0. A topping
	// style with no matching resource yields an empty array, giving -1.
	mUsesColors[mComponentSelection] = ci.getImages().length - 1;
	
	int topping = 3;
	int extra = 4;
	
	//toppings and extras images depend on the frosting style, so reload them when frosting changes
	if (mComponentSelection == 2)
	{
		// The new frosting style is already stored in mComponentStyle, which ComponentImages reads
		// directly, so toppings and extras are named after it.
		ComponentImages ci2 = new ComponentImages(mContext, topping, 
				mComponentStyle, mWidth, mHeight, mHighDensity);
		mCupcakeImages[topping] = ci2.getImages();
		mUsesColors[topping] = ci2.getImages().length - 1;
		
		ComponentImages ci3 = new ComponentImages(mContext, extra, 
				mComponentStyle, mWidth, mHeight, mHighDensity);
		mCupcakeImages[extra] = ci3.getImages();
		mUsesColors[extra] = ci3.getImages().length - 1;
	}
}

/**
 * Returns the internal arrays, so callers see and share later reloads and changes.
 */
public Bitmap[][] getCupcakeImages() {
	return mCupcakeImages;
}

public Bitmap[] getCupcakeImages(int index) {
	return mCupcakeImages[index];
}

public Bitmap getBackgroundOverlay() {
	return mBackgroundOverlay;
}

public int[] getStyles() {
	return mStyles;
}

public int[] getUsesColors() {
	return mUsesColors;
}

public int getUsesColors(int component) {
	return mUsesColors[component];
}

/**
 * Only clears the bitmap references inside each layer's array; array lengths and mUsesColors keep
 * their values.
 */
public void releaseImages() 
{
	for (int i = 0; i < mCupcakeImages.length; i++)
	{
		if (mCupcakeImages[i] != null)
		{
			for (int j = 0; j < mCupcakeImages[i].length; j++)
			{
				mCupcakeImages[i][j] = null;
			}
		}
	}
}
}
