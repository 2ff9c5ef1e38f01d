/*
 * Decodes and scales the bitmaps for one cupcake layer when constructed; the layer number picks
 * the loader, and getImages returns the result. Drawable names follow kind_style_frosting_layer,
 * and ids are resolved by name at run time. In multi-image layers every image but the last becomes
 * an alpha-only mask, and the last keeps its colours. Each loader except the background first lets
 * changeHeight recompute mHeight from one decoded image, and that value is the height the images
 * are scaled to.
 */
package com.jaltatix.zcclite.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ComponentImages {
private Bitmap[]		mImages;
private Context	 	mContext;
private int			 mComponent;
private int			 mWidth;
private int			 mHeight;
/**
 * The caller's array is kept, not copied, and index 2 is read as the frosting style.
 */
private int[]		   mStyle;

private boolean mHighDensity;

public ComponentImages(Context context, int component, int[] style, int width, int height, boolean density) {
	this.mContext		 = context;
	this.mComponent	   = component;
	this.mStyle		   = style;
	this.mWidth			= width;
	this.mHeight		   = height;
	this.mHighDensity = density;
	
	pickComponent();
}

private void pickComponent() {
	// Any other component number leaves mImages null.
	switch(mComponent){
		case 0:
			getCake(); 
			break;
		case 1:
			getWrapper(); 
			break;
		case 2:
			getFrosting(); 	
			break;
		case 3:
			getToppings(); 
			break;
		case 4:
			getExtras(); 
			break;
		case 5:
			getBackground();
			break;
		default:
			break;
	}
}

private void getCake() {
	Bitmap[] images;
	int resourceId1 = mContext.getResources().getIdentifier("cake_" + mStyle[mComponent] + "_0_0", "drawable", mContext.getPackageName());

	images = new Bitmap[]
		{
			BitmapFactory.decodeResource(mContext.getResources(), resourceId1)
		};
	changeHeight(images[0]);
	images[0] = Bitmap.createScaledBitmap(images[0], mWidth, mHeight, false);
	setImages(images);
	
}

private void getWrapper() {
	int resourceId1 = mContext.getResources().getIdentifier("wrapper_" + mStyle[mComponent] + "_0_0", "drawable", mContext.getPackageName());
	int resourceId2 = mContext.getResources().getIdentifier("wrapper_" + mStyle[mComponent] + "_0_1", "drawable", mContext.getPackageName());

	Bitmap[] images = new Bitmap[]
		{
			BitmapFactory.decodeResource(mContext.getResources(), resourceId1),
			BitmapFactory.decodeResource(mContext.getResources(), resourceId2) 
		};

	changeHeight(images[0]);
	images[0] = Bitmap.createScaledBitmap(images[0], mWidth, mHeight, false).extractAlpha();
	images[1] = Bitmap.createScaledBitmap(images[1], mWidth, mHeight, false);
	
	setImages(images);
}

private void getFrosting() {
	int resourceId1 = mContext.getResources().getIdentifier("frosting_" + mStyle[mComponent] + "_0_0", "drawable", mContext.getPackageName());
	int resourceId2 = mContext.getResources().getIdentifier("frosting_" + mStyle[mComponent] + "_0_1", "drawable", mContext.getPackageName());

	Bitmap[] images = new Bitmap[]
		{
			BitmapFactory.decodeResource(mContext.getResources(), resourceId1).extractAlpha(),
			BitmapFactory.decodeResource(mContext.getResources(), resourceId2)
		};

	changeHeight(images[0]);
	images[0] = Bitmap.createScaledBitmap(images[0], mWidth, mHeight, false).extractAlpha();
	images[1] = Bitmap.createScaledBitmap(images[1], mWidth, mHeight, false);
	
	setImages(images);
}

private void getToppings() {
	//a "_0_0" image means the topping is the same for all frostings
	boolean allFrostings = false;
	Bitmap[] images;
	
	// getIdentifier returns 0 when no resource has that name, which is how presence is tested.
	int test = mContext.getResources().getIdentifier("topping_" + mStyle[mComponent] + "_0_0", "drawable", mContext.getPackageName());
	
	if (test != 0)
		allFrostings = true;
	
	int numImages = 0;
	// Counts consecutive images from index 0 and stops at the first gap, at most five. E.g. if
	// topping_2_3_0 and topping_2_3_1 exist but topping_2_3_2 does not, numImages is 2.
	for (int i = 0; i < 5; i++) {
		int resource = 0;
		
		if (allFrostings)
		{
			resource = mContext.getResources().getIdentifier("topping_" + mStyle[mComponent] + "_0_" + i, "drawable", mContext.getPackageName());
		}
		else	
		{
			// Per-frosting names include mStyle[2], e.g. topping style 2 over frosting style 3
			// looks up topping_2_3_i.
			resource = mContext.getResources().getIdentifier("topping_" + mStyle[mComponent] + 
				"_" + mStyle[2] + "_" + i, "drawable", mContext.getPackageName());
		}
		
		if (resource == 0)
			break;
		else
			numImages++;
	}
	
	//all layers except the last are alpha masks; every layer is scaled to mWidth x mHeight
	images = new Bitmap[numImages];
	
	// Only the first decoded image adjusts mHeight, so all images of the layer share one height.
	boolean changeOnce = true;

	for (int i = 0; i < numImages; i++) {
		int resourceId = 0;
		
		if (allFrostings)
		{
			resourceId = mContext.getResources().getIdentifier("topping_" + mStyle[mComponent] + "_0_" + i, "drawable", mContext.getPackageName());
		}
		else	
		{
			resourceId = mContext.getResources().getIdentifier("topping_" + mStyle[mComponent] + 
				"_" + mStyle[2] + "_" + i, "drawable", mContext.getPackageName());
		}
		
		// Every image except the last is turned into an alpha mask after scaling.
		if (i < numImages - 1) {
			images[i] = BitmapFactory.decodeResource(mContext.getResources(), resourceId);
			if (changeOnce)
			{
				changeHeight(images[i]);
				changeOnce = false;
			}
			images[i] = Bitmap.createScaledBitmap(images[i], mWidth, mHeight, false).extractAlpha();
		} else {
			images[i] = BitmapFactory.decodeResource(mContext.getResources(), resourceId);
			if (changeOnce)
			{
				changeHeight(images[i]);
				changeOnce = false;
			}
			images[i] = Bitmap.createScaledBitmap(images[i], mWidth, mHeight, false);
		}
	}

	setImages(images);
}

private void getExtras() {
	//a "_0_0" image means the extra is the same for all frostings
	boolean allFrostings = false;
	Bitmap[] images;
	
	// Same naming and counting scheme as the toppings, with the prefix extra_.
	int test = mContext.getResources().getIdentifier("extra_" + mStyle[mComponent] + "_0_0", "drawable", mContext.getPackageName());
	
	if (test != 0)
		allFrostings = true;
	
	int numImages = 0;
	for (int i = 0; i < 5; i++) {
		int resource = 0;
		
		if (allFrostings)
		{
			resource = mContext.getResources().getIdentifier("extra_" + mStyle[mComponent] + "_0_" + i, "drawable", mContext.getPackageName());
		}
		else	
		{
			resource = mContext.getResources().getIdentifier("extra_" + mStyle[mComponent] + 
				"_" + mStyle[2] + "_" + i, "drawable", mContext.getPackageName());
		}
		
		if (resource == 0)
			break;
		else
			numImages++;
	}
	
	//all layers except the last are alpha masks; every layer is scaled to mWidth x mHeight
	images = new Bitmap[numImages];	
	boolean changeOnce = true;

	for (int i = 0; i < numImages; i++) {
		int resourceId = 0;
		
		if (allFrostings)
		{
			resourceId = mContext.getResources().getIdentifier("extra_" + mStyle[mComponent] + "_0_" + i, "drawable", mContext.getPackageName());
		}
		else	
		{
			resourceId = mContext.getResources().getIdentifier("extra_" + mStyle[mComponent] + 
				"_" + mStyle[2] + "_" + i, "drawable", mContext.getPackageName());
		}
		
		if (i < numImages - 1) {
			images[i] = BitmapFactory.decodeResource(mContext.getResources(), resourceId);
			if (changeOnce)
			{
				changeHeight(images[i]);
				changeOnce = false;
			}
			images[i] = Bitmap.createScaledBitmap(images[i], mWidth, mHeight, false).extractAlpha();
		} else {
			images[i] = BitmapFactory.decodeResource(mContext.getResources(), resourceId);
			if (changeOnce)
			{
				changeHeight(images[i]);
				changeOnce = false;
			}
			images[i] = Bitmap.createScaledBitmap(images[i], mWidth, mHeight, false);
		}
	}	

	setImages(images);
}
private void getBackground() {
	int resourceId1 = mContext.getResources().getIdentifier("background_" + mStyle[mComponent] + "_0_0", "drawable", mContext.getPackageName());

	Bitmap[] images;	
	images = new Bitmap[]
		{
		 	BitmapFactory.decodeResource(mContext.getResources(), resourceId1)
		};
	// Scaled to the width and height as given, with no changeHeight.
	images[0] = Bitmap.createScaledBitmap(images[0], mWidth, mHeight, false);
	
	setImages(images);
}

private void setImages(Bitmap[] mImages) {
	this.mImages = mImages;
}

public Bitmap[] getImages() {
	return mImages;
}

/**
 * Public, and changes mHeight as a side effect, so it must run before any scaling that should use
 * the new height.
 */
public void changeHeight(Bitmap b) {
	int height = b.getHeight();
	int originalHeight;
	if (mHighDensity)
	{
		originalHeight = 800;
	}
	else
	{
		originalHeight = 480;
	}

	// Integer division makes the first factor whole. With low density and mHeight 600, a 480 px
	// image gives (480/480)*(600-480)+480 = 600. A 960 px image gives 2*120+960 = 1200, and a 300
	// px image gives 0*120+300 = 300, the image's own height.
	mHeight = (height / originalHeight) * (mHeight - originalHeight) + height;
}
}
