package com.jaltatix.zcclite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.jaltatix.zcclite.images.Component;
import com.jaltatix.zcclite.images.ComponentColor;

import java.io.FileOutputStream;

/**
 * Draws a cupcake from stacked bitmap layers. updateView must be called before the first draw,
 * since onDraw reads the image array directly.
 */
public class CupcakeBuilderView extends View{

	private Paint mPaint[];
	private Paint mPaint2[];
	private Bitmap mCupcake[][];
	private Bitmap mBackgroundOverlay;
	private Context mContext;


	public CupcakeBuilderView(Context context) {
		super( context );

	}

	public CupcakeBuilderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	/**
	 * Each row of mCupcake holds one to three images. Row i is tinted by mPaint[i] and mPaint2[i],
	 * so each paint array needs an entry for every row it tints.
	 */
	public void updateView(Component item, ComponentColor color1, ComponentColor color2){

		mCupcake = item.getCupcakeImages();
		mBackgroundOverlay = item.getBackgroundOverlay();

		// paints used when drawing the tinted layers in onDraw()
		mPaint = color1.getPaint();  
		mPaint2 = color2.getPaint();

	}

	@Override
	public void onDraw(Canvas canvas) {

		int left=0;
		int top=0;

		// if there is a solid background, start with that on the bottom layer
		if (mCupcake[5]!=null && mCupcake[5][0]!=null){
			canvas.drawBitmap(mCupcake[5][0], left, top, null);
		}

		// if there is a background overlay, apply that here on top of the background
		if (mBackgroundOverlay!=null){
			canvas.drawBitmap(mBackgroundOverlay, 0, 0, null);
		}	

		// subtract one because removing the solid background
		for (int i = 0; i < mCupcake.length-1; i++){

			if (mCupcake[i]!=null){

				// Rows of any other length, including empty ones, are skipped.
				switch(mCupcake[i].length){

				case 1: //there is only one image for this, draw the one and go to next
					canvas.drawBitmap(mCupcake[i][0], left, top, null);
					break;

				case 2: //first image tinted with the first paint, then the untinted image on top
					canvas.drawBitmap(mCupcake[i][0], left, top, mPaint[i]);
					canvas.drawBitmap(mCupcake[i][1], left, top, null);
					break;

				case 3: //first image with the first paint, second image with the second paint, then the untinted image
					canvas.drawBitmap(mCupcake[i][0], left, top, mPaint[i]);
					canvas.drawBitmap(mCupcake[i][1], left, top, mPaint2[i]);
					canvas.drawBitmap(mCupcake[i][2], left, top, null);
					break;
				}		
			}
		}
		canvas.save();

	}

	/**
	 * Renders the view at its current size to a PNG. Width and height must be non-zero, so call it
	 * only after layout. Write failures are logged, not thrown.
	 */
	public void saveCupcake(String filename) {

		Bitmap b = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888); 
		Canvas canvas = new Canvas(b);
		// draw() runs onDraw, so the file holds the same layers as the screen.
		draw(canvas);
		try (FileOutputStream fos = mContext.openFileOutput(filename, Context.MODE_PRIVATE)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.flush();
		}
		catch (Exception e) {
			Log.e("testSaveFile", "Exception: "+e.toString());
		}
	}
}
