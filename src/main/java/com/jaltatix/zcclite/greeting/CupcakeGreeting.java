package com.jaltatix.zcclite.greeting;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.jaltatix.zcclite.About;
import com.jaltatix.zcclite.Ads;
import com.jaltatix.zcclite.Help;
import com.jaltatix.zcclite.Instructions;
import com.jaltatix.zcclite.Options;
import com.jaltatix.zcclite.R;
import com.google.ads.AdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class CupcakeGreeting extends Activity {

	//drag vars
	private static final int DRAG = 1;
	private static final int ZOOM = 2;
	private float mLastTouchX;
	private float mLastTouchY;
	private float mFinalTouchX;
	private float mFinalTouchY;
	private int mMode = 0;
	private float mOldDist = 1f;
	
	//dialog vars
	private static final int SAVING_DIALOG = 0;
	private ProgressDialog mSaveDialog;
	private SaveFileThread mSaveFileThread;
	
	//file vars
	private String mFile;
	private static final String FILE_DIRECTORY = "/ZCC/";
	private Button mHelp;
	
	//view
	private CupcakeGreetingView mCupcakeGreetingView;
	private String mMessage;
	
	//allow save
	private boolean mAllowSave = true;
	//already saved 
	private boolean mAlreadySaved = false;
	
	//ad
	private Ads mZCCAd;
	
	//handle save file thread
	final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Runs on the main thread. The save thread always sends state 1, and result is either
			// the literal "success" or a localized error text to show.
			int state = msg.getData().getInt("state");
			String result = msg.getData().getString("result");
			if(state == 1){
				dismissDialog(SAVING_DIALOG);
				// Removing the dialog as well as dismissing it makes onCreateDialog build a fresh
				// one for the next save.
				removeDialog(SAVING_DIALOG);
				// Lets the send button start another save, whatever the outcome.
				mAllowSave = true;
				if(result.equals("success")){
					mAlreadySaved = true;
					startSendActivity();
				}else{
					Toast t = Toast.makeText(CupcakeGreeting.this, result, Toast.LENGTH_LONG);
					t.show();
					// The help button is revealed only after a failed save; onResume hides it
					// again.
					mHelp.setVisibility(View.VISIBLE);
				}
			}
		}
	};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //set view
        setContentView(R.layout.cupcake_greeting);
        // The caller chooses full-screen mode through the "hideStatusBar" extra.
        hideStatusBar(getIntent().getExtras());
        //set up ad
        setupAds();
        
        //load custom view
        mCupcakeGreetingView = (CupcakeGreetingView)findViewById(R.id.cupcake_message_view);
        
        //get bitmap
        String name = null;
        Bitmap bitmapimage = null;
        Bundle extras = getIntent().getExtras();
        if(extras != null){
        	// The image is read from the app's private files under the name passed in this extra.
        	name = extras.getString("com.jaltatix.zcc.FileOutputStream");
        }
        try{
        	//get file
		    FileInputStream fis = openFileInput(name);
		    bitmapimage = BitmapFactory.decodeStream(fis);
		    fis.close();
		}catch(Exception e){
			// A failure to open or decode the image is only logged here.
			Log.e("testReadFile", "Exception: " + e.toString());
		}
		// Without a picture the view stays empty (see onDraw).
		if(bitmapimage != null) mCupcakeGreetingView.setImage(bitmapimage);
        
        //set change buttonn
        Button change = (Button)findViewById(R.id.change_greeting);
        change.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				//launch change greeting dialog
        		Intent i = new Intent(CupcakeGreeting.this, GreetingOptions.class);
        		startActivityForResult(i, 0);
			}
        });
        
        //set send button
        Button send = (Button) findViewById(R.id.send);
        send.setOnClickListener(new OnClickListener() {
		    	@Override
			    public void onClick(View v) {
					// Blocks a second save thread while one is still running; the handler clears
					// the flag when the result arrives.
					if(mAllowSave){
						mAllowSave = false;
				    	//show progress dialog
					    showDialog(SAVING_DIALOG);
					    
					    //start new thread
					    mSaveFileThread = new SaveFileThread(handler);
					    mSaveFileThread.start();
					}
		    	}
		    });
        
        //hook up help button
        mHelp = (Button)findViewById(R.id.help);
        mHelp.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				//launch help screen
        		Intent i = new Intent(CupcakeGreeting.this, Help.class);
        		startActivity(i);
			}
        });
        
        //display greeting
        mMessage = (String) getText(R.string.opening_greeting);
        mCupcakeGreetingView.displayGreeting(mMessage);
        
        //display instructions toast
        Toast t = Toast.makeText(this, R.string.multi_touch, Toast.LENGTH_LONG);
        t.show();
        
    }
    
    /**
     * Handle movement and adjust repaint
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try{
        	//allow cupcake to be saved again
        	mAlreadySaved = false;
        	
        	final int action = ev.getAction();
		    // Masking strips the pointer index bits, so second-finger down and up events match
		    // their cases.
		    switch (action & MotionEvent.ACTION_MASK) {
			    case MotionEvent.ACTION_DOWN: {
				    mMode = DRAG;
					mLastTouchX = ev.getX();
					mLastTouchY = ev.getY();
			    	break;
			    }
			    case MotionEvent.ACTION_POINTER_DOWN: {
				    mMode = ZOOM;
			    	// The spacing when the second finger lands is the baseline that later pinch
			    	// steps compare against.
			    	mOldDist = spacing(ev);
			    	break;
			    }
			    case MotionEvent.ACTION_MOVE: {
				    if (mMode == DRAG) {
						mFinalTouchX = ev.getX();
						mFinalTouchY = ev.getY();
						float posAdjustX = mFinalTouchX - mLastTouchX;
						float posAdjustY = mFinalTouchY - mLastTouchY;
						mLastTouchX = mFinalTouchX;
						mLastTouchY = mFinalTouchY;
						//only vertical movement is applied
						posAdjustX = 0;
						mCupcakeGreetingView.setPositionAdjustment(posAdjustX, posAdjustY);
				    } else if (mMode == ZOOM) {
				    	float newDist = spacing(ev);
				    	// Spacings of 10 px or less are ignored. The font changes by 1 only after
				    	// the spacing moves more than 10 px past the baseline, which then moves to
				    	// the new spacing. Example: with a baseline of 200, a spacing of 205 does
				    	// nothing, while 211 grows the font and makes 211 the baseline.
				    	if (newDist > 10f) {
				    		if(mOldDist > newDist + 10f) {
				    			mCupcakeGreetingView.setSizeAdjustment(-1);
						    	mOldDist = newDist;
						    } else if(mOldDist + 10f < newDist) {
				    			mCupcakeGreetingView.setSizeAdjustment(1);
						    	mOldDist = newDist;
				    		}
				    	}
				    }
					break; 
			    }
			    case MotionEvent.ACTION_UP: {
			    	// Lifting any finger ends both drag and zoom, so moves are ignored until the
			    	// next ACTION_DOWN.
			    	mMode = 0;
			    	break;
			    }
			    case MotionEvent.ACTION_POINTER_UP: {
			    	mMode = 0;
			    	break;
			    }
			}
        } catch(Exception e) {
		    // Errors are only logged and the event is still consumed.
		    Log.w("ON TOUCH FAILURE", e.getMessage());
        }
        return true;
    }
    
    /** Determine the space between the first two fingers */
    private float spacing(MotionEvent event) {
       // Needs two pointers; it is called only after ACTION_POINTER_DOWN or while in ZOOM mode.
       float x = event.getX(0) - event.getX(1);
       float y = event.getY(0) - event.getY(1);
       return (float) Math.sqrt(x * x + y * y);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //handle change of settings
    	mCupcakeGreetingView.displayGreeting();
    	//allow cupcake to be saved again
    	mAlreadySaved = false;
    }
    
    @Override
	protected void onPause() {
		super.onPause();
		//stop getting ads
		mZCCAd.stopGettingAds();
    }
    
    @Override
	protected void onResume() {
		super.onResume();
		//make the help button not visible
		mHelp.setVisibility(View.GONE);
		//get ads
		mZCCAd.startGettingAds();
	}
    
    //set up progress dialog
    @Override
    protected Dialog onCreateDialog(int id) {
        switch(id) {
        case SAVING_DIALOG:
            // The dialog cannot be cancelled, so only the handler closes it once the save thread
            // reports back.
            mSaveDialog = new ProgressDialog(this);
            mSaveDialog.setMessage("Saving cupcake...");
            mSaveDialog.setIndeterminate(true);
            mSaveDialog.setCancelable(false);
            return mSaveDialog;
        default:
            return null;
        }
    }
    
    //options menu
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.builder_menu, menu);
		return true;
	}

	//options menu selection
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.instructions:
				Intent instructions = new Intent(this, Instructions.class);
				this.startActivity(instructions);
				return true;
			case R.id.options:
				//options for greeting view
				Intent options = new Intent(this, Options.class);
				this.startActivity(options);
				return true;
			case R.id.full_version:
				Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri
						.parse("market://details?id=com.jaltatix.zcc"));
				this.startActivity(goToMarket);
				return true;
			case R.id.about:
				Intent about = new Intent(this, About.class);
				this.startActivity(about);
				return true;
		}
		return super.onOptionsItemSelected(item);
	}
    
	private void hideStatusBar(Bundle b){
        //hide status bar
        boolean hideStatusBar = b != null && b.getBoolean("hideStatusBar");
        if(hideStatusBar){
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        	WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
	}
    
	private class SaveFileThread extends Thread{
		Handler mHandler;
		
		SaveFileThread(Handler h){
			mHandler = h;
		}
		
		public void run(){
			// This runs off the main thread; the message goes through the activity's handler so
			// the result is handled on the main thread.
			Message msg = mHandler.obtainMessage();
            Bundle b = new Bundle();
        	String state = Environment.getExternalStorageState();
	    	if(Environment.MEDIA_MOUNTED.equals(state)) {
	    	    //we can read and write if needed
	    		//save file
	    		File externalDirectory = Environment.getExternalStorageDirectory();
	    		//append timestamp
	    		String fileName = "Cupcake_" + System.currentTimeMillis() + ".png";
	    		//save
	    		boolean result;
	    		// When nothing changed since the last successful save, no file is written and the
	    		// previous mFile is sent again.
	    		if(!mAlreadySaved){
	    			result = mCupcakeGreetingView.saveCupcake(externalDirectory, FILE_DIRECTORY, fileName);	
	    		}else{
	    			result = true;
	    		}
	    		if(result && !mAlreadySaved){
	    			// Same path that saveCupcake writes to: external directory plus FILE_DIRECTORY
	    			// plus file name.
	    			mFile = externalDirectory + FILE_DIRECTORY + fileName;
		    		b.putInt("state", 1);
					b.putCharSequence("result", "success");		    			
	    		}else if(result && mAlreadySaved){
		    		b.putInt("state", 1);
					b.putCharSequence("result", "success");
	    		}else{
		    		b.putInt("state", 1);
					b.putCharSequence("result", getText(R.string.file_save_error));
	    		}
		    } else if(Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
	    	    //we can only read the media
				b.putInt("state", 1);
				b.putCharSequence("result", getText(R.string.sdcard_read_only));
	    	} else {
	    		 //something else is wrong. it may be one of many other states, but all we need
	    	    //to know is we can neither read nor write
				//error
				b.putInt("state", 1);
				b.putCharSequence("result", getText(R.string.sdcard_unavailable));
	    	}
            msg.setData(b);
            mHandler.sendMessage(msg);
		}
	}
	
    private void startSendActivity(){
    	//get the file
    	Uri uri = Uri.fromFile(new File(mFile));
    	//create intent
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_STREAM, uri);
		intent.putExtra("sms_body", getText(R.string.opening_greeting));
		intent.setType("image/png");
		//additional send intent offered in the chooser
		Intent htcIntent = new Intent("android.intent.action.SEND_MSG");
		htcIntent.putExtra(Intent.EXTRA_STREAM, uri);
		htcIntent.putExtra("sms_body", getText(R.string.opening_greeting));
		htcIntent.setType("image/png");
		// The chooser offers the standard ACTION_SEND targets plus the extra intent listed through
		// EXTRA_INITIAL_INTENTS.
		Intent chooser = Intent.createChooser(intent, "Send Method");
		chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] { htcIntent });
		startActivity(chooser);
    }
    
    /**
     * Set up ads
     */
    private void setupAds(){
    	 //get banner ad and set it off
        AdView adView = (AdView)findViewById(R.id.ad);
        mZCCAd = new Ads(adView);
    }
    
	/**
	 * Draws the cupcake image and then up to MAX_ROWS lines of greeting text along paths. Style,
	 * color, size and text come from shared preferences.
	 */
	public static class CupcakeGreetingView extends View {

	    private Bitmap mImage;
		private Path[] mPath;
		private Paint mPaint;
		private Context mContext;
		private String mGreeting;
		private String[] mSplitGreeting;
		/**
		 * Pixels of margin: a line wider than the image width minus 25 gets split. Example: on a
		 * 320 px image, lines over 295 px are split.
		 */
		private static final int WIDTH_TOLERANCE = 25;
		private static final int MAX_ROWS = 3;
		private int mGreetingStyle;
		private int mFontColor;
		private int mFontSize;
	    private int mHeight;
	    private int mWidth;
		
	    private static final int ARC_STYLE = 0;
	    private static final int LINEAR_STYLE = 1;
	    
	    /**
	     * Accumulated drag offset. It is zeroed whenever the text would leave the screen.
	     */
	    private float mXModifier;
	    private float mYModifier;

		public CupcakeGreetingView(Context context) {
			super(context);
			mContext = context;
		}
		
		public CupcakeGreetingView(Context context, AttributeSet attrs){
	        // This is the only constructor that creates the paint, paths and row array that
	        // drawing and layout rely on.
	        super(context, attrs);
	        mContext = context;
	        mGreeting = "";
	        //get prefs
	        getPrefs();
	        //prep for drawing arcs
	        mPaint = new Paint();
	        mPath = new Path[MAX_ROWS];
	        //initialize split greeting passed into screen
	        mSplitGreeting = new String[MAX_ROWS];
	        for(int i = 0; i < mPath.length; i++){
	        	mPath[i] = new Path();
	        }
        }
		
        @Override
		public void onDraw(Canvas canvas) {
        	if(mImage != null){
            	//draw base image
        		canvas.drawBitmap(mImage, 0, 0, null);
                //draw greeting
    			mPaint.setTextAlign(Align.CENTER);
            	for(int i = 0; i < mSplitGreeting.length; i++){
            		//greating may not yet be set
            		if(!mSplitGreeting.equals("")){
                		canvas.drawTextOnPath(mSplitGreeting[i], mPath[i], 0, 0, mPaint);	
            		}
            	}        		
        	}
        }
        
        public void setImage(Bitmap b){
        	mImage = b;
        	// Text layout and path limits use the image size, not the view size.
        	mWidth = mImage.getWidth();
        	mHeight = mImage.getHeight();
        }
        
        public void setSizeAdjustment(int sizeAdjustment){
        	mFontSize = mFontSize + sizeAdjustment;
        	// The font size never drops below 10 here; there is no upper bound at this point.
        	if(mFontSize < 10){
        		mFontSize = 10;
        	}
        	buildGreeting();
        }
        
        public void setPositionAdjustment(float x, float y){
        	mXModifier = mXModifier + x;
        	mYModifier = mYModifier + y;
        	buildGreeting();
        }
        
        public void displayGreeting(){
        	//set prefs
        	getPrefs();
        	//build greeting
        	buildGreeting();
        }
        
        /**
         * The given message is stored as the custom greeting, which takes precedence over the
         * standard selection.
         */
        public void displayGreeting(String message){
        	//save prefs
        	setGreetingPrefs(message);
        	//set prefs
        	getPrefs();
        	//build greeting
        	buildGreeting();
        }
        
        private void buildGreeting(){
        	//set defaults
            mPaint.setColor(mFontColor);
            mPaint.setTextSize(mFontSize);
            mPaint.setAntiAlias(true);
            
            //build content path
            makePath();
        
        	//fix if equal to no greeting
        	if(mGreeting.equals("\"No Greeting\"")){
        		mGreeting = "";
        	}
        	
        	/*
        	 * determine greeting break down
        	 * assume if full greeting will not fit in one line, 
        	 * text split into 2 rows
        	 */
        	//assume not more than 2 rows are needed
            String[] splitGreeting = splitStringInHalf(mGreeting);
            
            //check if 3 rows are needed
            boolean splitInThirds = false;
            // If either half is still too wide, three rows are used.
            for(int i = 0; i < splitGreeting.length; i++){
            	if(buildTextPositions(splitGreeting[i], mPaint) > mWidth - WIDTH_TOLERANCE){
            		splitInThirds = true;
            	}
            }
            
            
            if(splitInThirds){
            	/*
            	 * need to split into 3 arrays
            	 */
            	mSplitGreeting = splitStringInThirds(mGreeting);
            }else if(buildTextPositions(mGreeting, mPaint) >= mWidth - WIDTH_TOLERANCE){
            	/*
            	 * don't need to split into 3 arrays, but need to have an empty index
            	 */
            	String split[] = splitStringInHalf(mGreeting);
            	//filter into mSplitGreeting
            	mSplitGreeting[0] = split[0];
            	mSplitGreeting[1] = split[1];
            	mSplitGreeting[2] = "";
            }else{
            	/*
            	 * don't need to split arrays
            	 */
            	mSplitGreeting[0] = mGreeting; 
            	mSplitGreeting[1] = "";
            	mSplitGreeting[2] = "";
            }
            
        	//redraw view with results
            invalidate();
        }
        
        /**
         * Paths are rebuilt from scratch on every change, one per row.
         */
        private void makePath(){
        	//clear paths
           	for(int i = 0; i < mPath.length; i++){
        	 mPath[i].reset();
        	}
           	
           	float startAngle = 180;
           	float sweepAngle = 180;
           	
        	switch(mGreetingStyle){
        		case LINEAR_STYLE:{
                  	// The baseline is clamped between mFontSize and mHeight - 2 * mFontSize, and
                  	// rows are one font size apart. Example: with font 36 and height 480, the
                  	// first baseline stays within 36..408 and rows sit at y, y+36 and y+72.
                  	int y = mFontSize;
                  	//adjust for movement
                  	y = (int)(y + mYModifier);
                  	if(y < mFontSize){
                  		y = mFontSize;
                  		//don't allow it to go off of screen
                  		mYModifier = 0; 
                  	}
                  	if(y > mHeight - (mFontSize * 2)){
                  		y = mHeight - (mFontSize * 2);
                  		//don't allow it to go off of screen
                  		mYModifier = 0; 
                  	}
                  	for(int i = 0; i < mPath.length; i++){
                  		mPath[i].moveTo(0, y);
                  		mPath[i].lineTo(mWidth, y);
                  		y = y + mFontSize;
                    }
        			break;
        			}
        		case ARC_STYLE:{
                   	// The upper half of an oval 125 px tall across the width. It starts at the
                   	// left point and sweeps clockwise over the top to the right.
                   	startAngle = -180;
                   	sweepAngle = 180;
                   	//draw arcs
                	RectF r = new RectF();
                	r.top = mFontSize;
                	r.bottom = r.top + 125;
                	r.left = 0;
                	if(mWidth == 0){
                		// Falls back to 300 px until an image has set the width.
                		r.right = 300;
                	}else{
                    	r.right = mWidth;
                	}
                	//adjust for movement
                	r.top = r.top + mYModifier;
                	r.bottom = r.bottom + mYModifier;
                	//don't allow it to go off of screen
                	if(r.top < mFontSize){
                		r.top = mFontSize;
                		r.bottom = r.top + 125;
                  		mYModifier = 0;
                	}
                	//don't allow it to go off of screen
                	if(r.top > mHeight - (mFontSize * 2)){
                		r.top = mHeight - (mFontSize * 2);
                		r.bottom = r.top + 125;
                  		mYModifier = 0; 
                	}
                	for(int i = 0; i < mPath.length; i++){
                		mPath[i].addArc(r, startAngle, sweepAngle);
                		// Each following row's arc is one font size lower.
                		r.offset(0, mFontSize);
                	}
                	break;
        			}
        	}
        }
        
        /**
         * Takes the text and determines how many pixels it takes
         * based on the font and font size (which are a part of the paint
         * passed in) 
         */
        private float buildTextPositions(String text, Paint paint){
    		//get each character's width
            float[] widths = new float[text.length()];
            int n = paint.getTextWidths(text, widths);
            //determine the pixels used by the message
            float accumulatedX = 0.0f;
            for (int i = 0; i < n; i++){
            	accumulatedX += widths[i];
            }
        	return accumulatedX;
        }
        
        /**
         * Splits the greeting into 2 substrings that
         * relatively balanced in length. 
         */
        private String[] splitStringInHalf(String greeting){
    		//trim greeting
    		String workingGreeting = greeting.trim();
        	//assume not more than 2 rows are needed
            String[] splitGreeting = new String[2];
    		int length = workingGreeting.length();
    		int half = (int) Math.floor(length / 2);
    		
        	String firstHalf = workingGreeting.substring(0, half);
        	String secondHalf = workingGreeting.substring(half);
        	int firstHalfLocation = firstHalf.lastIndexOf(' ');
        	int lastHalfLocation = secondHalf.indexOf(' ');
        	if(firstHalfLocation >= 0 && lastHalfLocation >= 0){
        		//choose based on closest value
        		int firstHalfDifference = half - firstHalfLocation;
        		int lastHalfDifference = lastHalfLocation;
        		if(firstHalfDifference < lastHalfDifference){
                	splitGreeting[0] = workingGreeting.substring(0, firstHalfLocation);
                	splitGreeting[1] = workingGreeting.substring(firstHalfLocation + 1);
        		}else{
                	splitGreeting[0] = workingGreeting.substring(0, half + lastHalfLocation);
                	splitGreeting[1] = workingGreeting.substring(half + lastHalfLocation + 1);
        		}
        	}else if(firstHalfLocation != -1){
        		//choose first half location
            	splitGreeting[0] = workingGreeting.substring(0, firstHalfLocation);
            	splitGreeting[1] = workingGreeting.substring(firstHalfLocation + 1);
        	}else if(lastHalfLocation != -1){
            	//choose last half location
            	splitGreeting[0] = workingGreeting.substring(0, half + lastHalfLocation);
            	splitGreeting[1] = workingGreeting.substring(half + lastHalfLocation + 1);
        	}else{
        		Log.w("UNABLE TO SPLIT GREETING", workingGreeting);
        		splitGreeting[0] = workingGreeting;
        		splitGreeting[1] = "";
        	}
    		return splitGreeting;
        }
        
        
        
        /**
         * Splits the greeting in thirds
         */
        private String[] splitStringInThirds(String greeting){
        	//assume the string will be broken apart into 3 parts
        	String[] splitGreeting = new String[3];
    		int length = greeting.length();
    		int thirds = (int) Math.floor(length / 3);
        	//split greeting in half twice
        	String firstSplit[] = splitStringInHalf(greeting.substring(0, thirds * 2));
        	//see if we actually split it into thirds
        	if(firstSplit[1].equals("")){
        		/*
        		 * we couldn't split it,
        		 * so keep it on one row
        		 */
        		//assign for useability
        		splitGreeting[0] = greeting;
        		splitGreeting[1] = "";
        		splitGreeting[2] = "";
        	}else{
        		/*
        		 * we have split the string into thirds
        		 */
                //find next split location
            	length = firstSplit[0].length();
            	String[] secondSplit = splitStringInHalf(greeting.substring(length));
            	if(secondSplit[1].equals("")){
            		/*
            		 * we couldn't split it in thirds,
            		 * so we have to split it halfway down the string
            		 */
            		secondSplit = splitStringInHalf(greeting);
            		//assign for useability
            		splitGreeting[0] = secondSplit[0];
            		splitGreeting[1] = secondSplit[1];
            		splitGreeting[2] = "";
            	}else{
            		/*
            		 * we could split it in thirds
            		 */
            		splitGreeting[0] = firstSplit[0];
            		splitGreeting[1] = secondSplit[0];
            		splitGreeting[2] = secondSplit[1];
            	}
        	}
        	return splitGreeting;
        }
        
        
        /**
         * get the pref
         * if there is a custom greeting, use it
         * else use greeting selected from option screen
         */
        private void getPrefs(){
        	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        	String standardGreeting = prefs.getString("standardGreetingSelection", "");
        	String customGreeting = prefs.getString("customGreeting", "");
        	// A non-empty custom greeting always overrides the standard selection.
        	if(customGreeting.equals("")){
        		//use standard greeting
                mGreeting = standardGreeting;
        	}else{
        		//use custom greeting
        		mGreeting = customGreeting;
        	}
        	//get the font color pref
        	String fontColor = prefs.getString("fontColor", Integer.toString(Color.BLACK));
        	// The color is stored as the decimal string of an int color value.
        	mFontColor = Integer.parseInt(fontColor.trim());
        	//get the font size pref
        	String fontSize = prefs.getString("fontSize", "36");
        	/*don't allow a font size greater than 2 digits*/
        	if(fontSize.length() > 2){
            	mFontSize = 99;
        		SharedPreferences.Editor editor = prefs.edit();
            	editor.putString("fontSize", Integer.toString(mFontSize));
            	editor.commit();
        	}else{
            	mFontSize = Integer.parseInt(fontSize.trim());	
        	}
        	//get the greeting style pref
        	String greetingStyle = prefs.getString("greetingStyle", "0");
        	// 0 selects ARC_STYLE and 1 selects LINEAR_STYLE.
        	mGreetingStyle = Integer.parseInt(greetingStyle.trim());
        }
        
        /**
         * set the pref
         * make the custom greeting preference the greeting provided
         */
        private void setGreetingPrefs(String greeting){
        	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
    		SharedPreferences.Editor editor = prefs.edit();
    		editor.putString("customGreeting", greeting);
    		editor.commit();
        }
        
        /**
         * Save a png representation of the view layout to the given directory
         * under the external directory and return whether it succeeded.
         */
    	public boolean saveCupcake(File externalDirectory, String customDirectory, String fileName){
    		boolean saved = false;
    		//build bitmap for saving purposes
    		Bitmap b = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
    		Canvas canvas = new Canvas(b);
    		
    		//draw layout
    		draw(canvas);
    		//draw text
    		drawCopyrightText(b, canvas);
    		
    		//save
			try {
		        //save the bitmap
				File appDirectory = new File (externalDirectory + customDirectory);
				appDirectory.mkdirs();
				File outputFile = new File(appDirectory, fileName);
		        FileOutputStream fos = new FileOutputStream(outputFile);
		        // PNG is lossless, so the quality argument has no effect.
		        boolean written = b.compress(CompressFormat.PNG, 100, fos);
		        fos.close();
		        //saved, unless the stream refused the picture (a full card)
		        saved = written;
			}catch(Exception e){
				Log.e("testSaveFile", "Exception: " + e.toString());
			}
			// Returns true only if the file was written without an exception.
			return saved;
    	}
    	
    	/**
    	 * Draw text on the bitmap
    	 */
    	private void drawCopyrightText(Bitmap b, Canvas c){
			//calculate text size
			int textSize = b.getHeight() / 35; 
			int xOffset = 5;
			int yOffset = textSize + 5;
			
	    	String line1 = "\u00A9" + mContext.getString(R.string.copyright_text1);
	    	String line2 = mContext.getString(R.string.copyright_text2);
			//color in the created bitmap
			Paint p = new Paint();
			p.setColor(Color.BLACK);
			//set the text size
			p.setTextSize(textSize);
			p.setAntiAlias(true);
    		
	    	int x = xOffset;
	    	int y = b.getHeight() - (textSize * 2);
	    	c.drawText(line1, x , y, p);
	    	y = y + yOffset;
	    	c.drawText(line2, x , y, p);
    	}
    	
	}

}
