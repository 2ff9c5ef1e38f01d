/*
 * Runs the screen where a picture is assembled from six components, each with a chosen image style
 * and up to two paint colours. Spinners, seek bars and left/right buttons update the shared
 * Component and two ComponentColor objects, and every change ends in drawCupcake, which asks
 * CupcakeBuilderView to redraw from those same objects. A shake strong enough on the
 * accelerometer, or the dialog's negative button, fills every component with random choices on a
 * worker thread and redraws when a Handler message arrives. The finish button saves the view under
 * a fixed file name and opens the greeting activity with that name and the status-bar flag.
 */
package com.jaltatix.zcclite;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.jaltatix.zcclite.greeting.CupcakeGreeting;
import com.jaltatix.zcclite.images.Component;
import com.jaltatix.zcclite.images.ComponentColor;
import com.google.ads.AdView;

import java.util.Random;

/**
 * Listens for accelerometer events for the whole activity; the listener is registered in onCreate
 * and onResume and removed in onPause and onStop.
 */
public class CupcakeBuilder extends Activity implements SensorEventListener {
	/**
	 * Created by setupAds in onCreate and used in onResume, so setupAds must run before the first
	 * resume.
	 */
	private Ads mAd;
	/** Dialog options **/
    private final static int HYPER_DIALOG = 0;
    /**
     * Dialog ids passed to showDialog and handled by onCreateDialog; HYPER_DIALOG is also removed
     * by the handler after each random build.
     */
    private final static int FULL_VERSION_DIALOG = 1;
	/** File name for the saved Cupcake **/
    private final static String FILE_NAME = "zcc1";
	/** Number of Cupcake components **/
    private final static int NUM_COMPONENTS = 6;
	/** Array to keep tracks of position of Color SeekBar **/
    private int mSeekPosition[];
	/** Boolean to hide status bar depending on preference **/
    private boolean mHideStatusBar;
	/** Boolean that allows color spinner selections to be applied **/
    private boolean mAllowSwitch = true;
	/** Arrays that keeps track of last Cupcake relative to component **/
    private int mComponentAsBuilt[];
    /**
     * Spinner index last chosen per component, indexed by component selection; written by the
     * colour spinner listeners and by nothing else.
     */
    private int mCompColorAsBuilt[];
    /**
     * Same as the primary array, but for the secondary colour spinner.
     */
    private int mCompColor2AsBuilt[];
	/** Temp arrays to hold values of component **/
    private int mCompColorAsBuiltSaved[];
    /**
     * Snapshots taken when the component spinner changes, read 50 ms later by the runnables that
     * restore the colour spinners for the new component.
     */
    private int mCompColor2AsBuiltSaved[];
    /**
     * Per component, true until its first colour-spinner event; lets that one event through even
     * while mAllowSwitch is false.
     */
    private boolean mFirstTime[], mFirstTime2[];
	/** Random Cupcake shake sensor properties **/
    private float mLastX, mLastY, mLastZ;
    private boolean mRandomCupcakeEnabled;
    private boolean mRandomCupcakeVibrate;
    /**
     * Starting at -1 makes the first sampled event see a gap of roughly the whole epoch in
     * milliseconds, so its speed comes out near zero and it never triggers a shake.
     */
    private long mLastUpdate = -1;
    /**
     * Parsed from the "mixerValue" preference; compared against the scaled change computed in
     * onSensorChanged.
     */
    private int mShakeThreshold;
    private float mX, mY, mZ;
	/** UI components **/
    private Button mSwitchLeft, mSwitchRight, mFinish;
    private TextView mDirections;
    private SeekBar mColorChanger, mColor2Changer;
    private Spinner mCompSelect, mColorSelect, mColor2Select;
    /**
     * Cleared when a random build starts and set again only by the handler, so shakes during a
     * build are ignored.
     */
    private boolean mAllowRandomCupcake = true;
	/** Dialog for random Cupcake calculation **/
    private ProgressDialog mRandomCupcakeDialog;
	/** Thread that generates the random Cupcake **/
    private RandomCupcakeThread mRandomCupcakeThread;
	/** SensorManager object for shake detection **/
    private SensorManager mSensorMgr;
	/** Prevents full version dialog from showing up w/first run **/
    private boolean mNotFirstRun;
	/** Objects that hold ComponentColor and Component data for CupcakeBuilderView **/
    private Component mComponent;
    private ComponentColor mComponentColor, mComponentColor2;
	/** View that builds Cupcakes **/
    private CupcakeBuilderView mCupcake;
    
    /** Thread notifiers for random cupcake creation **/
	final Handler handler = new Handler() {
        @Override
		public void handleMessage(Message msg) {
            Bundle data = msg.getData();
            int state = data.getInt("state");
            // Runs on the thread that created the activity. State 1 is sent only after
            // generateRandom has finished. The dialog is removed as well as dismissed, so the next
            // showDialog(HYPER_DIALOG) builds a fresh ProgressDialog. Shakes are re-enabled before
            // redrawing.
            if (state == 1){
            	dismissDialog(HYPER_DIALOG);
            	removeDialog(HYPER_DIALOG);
            	mAllowRandomCupcake = true;
            	drawCupcake();                      
            }
        }
	};

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before setupAds and the findViewById calls below, which need
        // the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cupcake_builder);
        setupAds();
		// The arrays are filled before getSavedPrefs and any listener runs, because the listeners
		// index them by component selection.
		mComponentAsBuilt = new int[NUM_COMPONENTS];
		mCompColorAsBuilt = new int[NUM_COMPONENTS];
		mCompColor2AsBuilt = new int[NUM_COMPONENTS];
		mCompColorAsBuiltSaved = new int[NUM_COMPONENTS];
		mCompColor2AsBuiltSaved = new int[NUM_COMPONENTS];
		mSeekPosition = new int[NUM_COMPONENTS];
        mFirstTime = new boolean[NUM_COMPONENTS];
        mFirstTime2 = new boolean[NUM_COMPONENTS];
        for (int i = 0; i < NUM_COMPONENTS; i++) {
    		mCompColorAsBuilt[i] = 0;
    		mCompColor2AsBuilt[i] = 0;
    		mComponentAsBuilt[i] = 0;
            mFirstTime[i] = true;
            mFirstTime2[i] = true;
        }
        getSavedPrefs();
    	hideStatusBar();
        /** Instantiate Display for pixel calculation **/
        Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
        // Component receives the display size in pixels; the colour objects are built after it,
        // and every listener below reads its selection.
        mComponent = new Component(this, width, height);
    	mComponentColor = new ComponentColor(this);
    	mComponentColor2 = new ComponentColor(this);
    	
    	/** Runnables for SpinnerChanging for coloring component **/
    	final Runnable updateSpinner1 = new Runnable() {
            public void run() {
            	mAllowSwitch = true;
            	mColorSelect.setSelection(mCompColorAsBuiltSaved[mComponent.getComponentSelection()]);
        		mColorSelect.invalidate();
    		 }
    	};
    	// Both runnables turn mAllowSwitch back on first, so the setSelection that follows is
    	// accepted by the colour listener, which then records the index and applies the colour.
    	final Runnable updateSpinner2 = new Runnable() {
            public void run() {
            	mAllowSwitch = true;
            	mColor2Select.setSelection(mCompColor2AsBuiltSaved[mComponent.getComponentSelection()]);
        		mColor2Select.invalidate();
    		 }
    	};
    	
		/** Set listeners for Cupcake builder view **/
        mCupcake = (CupcakeBuilderView)findViewById(R.id.cupcake);
        mColorChanger = (SeekBar)findViewById(R.id.switch_color);
        mColorChanger.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onStopTrackingTouch(SeekBar seekBar) {}
			public void onStartTrackingTouch(SeekBar seekBar) {}
			// Runs for every progress change, including those caused by setColor's setProgress;
			// fromUser is ignored, so programmatic moves repaint too.
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				mComponentColor.setPaint(mComponent.getComponentSelection(), mComponentColor.getSelection(), progress);
				drawCupcake();
		    }
        });
        mColor2Changer = (SeekBar)findViewById(R.id.switch_color2);
        mColor2Changer.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onStopTrackingTouch(SeekBar seekBar) {}
			public void onStartTrackingTouch(SeekBar seekBar) {}
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				mComponentColor2.setPaint(mComponent.getComponentSelection(), mComponentColor2.getSelection(), progress);
				drawCupcake();
		    }
        });
        mSwitchLeft = (Button)findViewById(R.id.switch_left);
        // Left and right step the image index of the selected component by one; the range is
        // handled inside Component, then visibility and drawing are refreshed.
        mSwitchLeft.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v) {
				mComponent.setComponentImageIndex(mComponent.getComponentImageIndex() - 1);
				setViewVisibility();
				drawCupcake();
			}
        });
        mSwitchRight = (Button)findViewById(R.id.switch_right);
        mSwitchRight.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v) {
				mComponent.setComponentImageIndex(mComponent.getComponentImageIndex() + 1);
				setViewVisibility();
				drawCupcake();
			}
        });
        /** Finish button handler that creates output stream of Cupcake **/
        mFinish = (Button)findViewById(R.id.finish);
        // Saving must finish before the greeting activity starts, since it is told only the file
        // name; it also receives the status-bar flag so it can match the fullscreen setting.
        mFinish.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				mCupcake.saveCupcake(FILE_NAME);
				Intent i = new Intent(CupcakeBuilder.this, CupcakeGreeting.class);
				i.putExtra("com.jaltatix.zcc.FileOutputStream", FILE_NAME);
				i.putExtra("hideStatusBar", mHideStatusBar);
				startActivity(i);
			}
        });
        /** Spinners for component, color, and secondary color selection **/
        mCompSelect = (Spinner)findViewById(R.id.cupcake_component);
        mColorSelect = (Spinner)findViewById(R.id.component_color);
        mColor2Select = (Spinner)findViewById(R.id.component_color2);
        mComponent.setArrayAdapter();
        mCompSelect.setAdapter(mComponent.mAdapter);
        mCompSelect.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The seek position is stored under the old selection, before
				// setComponentSelection switches to the new one.
				mSeekPosition[mComponent.getComponentSelection()] = mColorChanger.getProgress();
				mComponent.setComponentSelection(position);
				// For example, if component 3 last had primary index 5, the snapshot becomes 5,
				// the spinner is first moved to 0 while switching is blocked, and 50 ms later
				// updateSpinner1 selects 5 with switching allowed.
				mCompColorAsBuiltSaved[mComponent.getComponentSelection()] = mCompColorAsBuilt[mComponent.getComponentSelection()];
				mCompColor2AsBuiltSaved[mComponent.getComponentSelection()] = mCompColor2AsBuilt[mComponent.getComponentSelection()];
				setColorSpinner();
				setViewVisibility();
				// Blocks the colour listeners from treating the adapter reset and the reset to
				// index 0 as user choices, which would overwrite the recorded indices.
				mAllowSwitch = false;
				/** Reset color spinners to index 0 before the saved selection is restored **/
				if (mCompColorAsBuiltSaved[mComponent.getComponentSelection()] != 0) mColorSelect.setSelection(0);
				if (mCompColor2AsBuiltSaved[mComponent.getComponentSelection()] != 0) mColor2Select.setSelection(0);
				/** Delay until color spinners are redrawn **/
				mColorSelect.postDelayed(updateSpinner1, 50);
				mColor2Select.postDelayed(updateSpinner2, 50);
				drawCupcake();
			}
			public void onNothingSelected(AdapterView<?> parent) {}
        });    
    	// The colour adapters are built for the initial selection here; setColorSpinner rebuilds
    	// them whenever the component changes.
    	mComponentColor.setArrayAdapter(mComponent.getComponentSelection());
    	mColorSelect.setAdapter(mComponentColor.mAdapter);
    	mColorSelect.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Accepted when switching is allowed or on the component's first event; accepted
				// events record the index, set the paint and move the seek bar to its hue.
				if (mAllowSwitch || mFirstTime[mComponent.getComponentSelection()]) {
		        	mComponentColor.setSelection(position);
		        	mCompColorAsBuilt[mComponent.getComponentSelection()] = position;
					setColor();
					drawCupcake();
					mFirstTime[mComponent.getComponentSelection()] = false;
				}
			}
			public void onNothingSelected(AdapterView<?> parent) {}
    	});
    	mComponentColor2.setArrayAdapter(mComponent.getComponentSelection());
    	mColor2Select.setAdapter(mComponentColor2.mAdapter);
    	mColor2Select.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (mAllowSwitch || mFirstTime2[mComponent.getComponentSelection()]) {
		        	mComponentColor2.setSelection(position);
		        	mCompColor2AsBuilt[mComponent.getComponentSelection()] = position;
		        	setColor2();
					drawCupcake();
					mFirstTime2[mComponent.getComponentSelection()] = false;
				}
			}
			public void onNothingSelected(AdapterView<?> parent) {}
    	});
    	mDirections = (TextView)findViewById(R.id.desc);
    	drawAnimation();
    	/** Shake sensor is turned on (or off if disabled in options) **/
    	mSensorMgr = (SensorManager)getSystemService(SENSOR_SERVICE);
		// registerListener returns false when the listener cannot be registered, for example with
		// no default accelerometer; in that case, or when shakes are disabled in preferences, the
		// listener is removed again.
		boolean accelSupported = mSensorMgr.registerListener(this, mSensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);		
		if (!accelSupported || (!mRandomCupcakeEnabled)) {
			mSensorMgr.unregisterListener(this);
		}
		// Gives the view the three model objects it draws from; later changes to them are picked
		// up on each redraw.
		mCupcake.updateView(mComponent, mComponentColor, mComponentColor2);
		// mNotFirstRun holds the value read before getSavedPrefs stored true, so the very first
		// launch skips this dialog and later launches show it.
		if (mNotFirstRun) showDialog(FULL_VERSION_DIALOG);
    }
    
    @Override    
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);  
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request 0 with RESULT_OK the returned "FileName" extra becomes the save name and is
        // passed back under the same key the finish button uses; any other result code returns
        // RESULT_CANCELED with an empty name, and RESULT_OK for another request code leaves the
        // activity open.
        switch(resultCode) {
        	case RESULT_OK:
        		switch (requestCode) {
        			case 0: {
			        	String fileName = data.getStringExtra("FileName");
			        	mCupcake.saveCupcake(fileName);
			            Intent returnIntent = new Intent();
			            returnIntent.putExtra("com.jaltatix.zcc.FileOutputStream", fileName);
			            setResult(RESULT_OK, returnIntent);
			            finish();
    					break;
        			}
        		}
        		break;
        	default: {
		        Intent returnIntent = new Intent();
		        returnIntent.putExtra("FileOutputStream", "");
	            setResult(RESULT_CANCELED, returnIntent);
	            finish();
           	    break;
        	}
        }
    }
    
    /** Called to draw animation once at the beginning of the activity **/
    private void drawAnimation() {
    	// Plays once from onCreate; at the end the directions text is set to GONE, so it no longer
    	// takes layout space.
    	final Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_in_out);
		animation.setAnimationListener(new Animation.AnimationListener(){
			public void onAnimationStart(Animation animation) {}
			public void onAnimationRepeat(Animation animation) {}
			public void onAnimationEnd(Animation animation) {
				mDirections.clearAnimation();
				mDirections.setVisibility(View.GONE);				
			}
		});
		mDirections.startAnimation(animation);
    }
    
    /** Sets the color ComponentColor
     *  for the correct component 
     ***/
    private void setColorSpinner() {
    	// Must be called after setComponentSelection, since both adapters are built for the
    	// current component.
    	mComponentColor.setArrayAdapter(mComponent.getComponentSelection());
    	mComponentColor2.setArrayAdapter(mComponent.getComponentSelection());
    	mColorSelect.setAdapter(mComponentColor.mAdapter);
    	mColor2Select.setAdapter(mComponentColor2.mAdapter);
    }
    
    /** Sets visibility of color seektogglers for
     *  primary and secondary colors. Certain components
     *  only call for one color while others require two colors.
     *  This method checks to see how many color SeekTogglers
     *  should be displayed
     ***/
    private void setViewVisibility() {
    	// The number of colours the selected component uses decides which controls appear: 0 hides
    	// both pairs, 1 shows only the primary pair, 2 shows both.
    	switch (mComponent.getUsesColors(mComponent.getComponentSelection())) {
    		case 0:
		        mColorSelect.setClickable(false);
		        mColorSelect.setVisibility(View.GONE);
		        mColorChanger.setVisibility(View.GONE);
		        mColor2Select.setClickable(false);
		        mColor2Select.setVisibility(View.GONE);
		        mColor2Changer.setVisibility(View.GONE);
    			break;
    		case 1:
		        mColorSelect.setClickable(true);
		        mColorSelect.setVisibility(View.VISIBLE);
		        mColorChanger.setVisibility(View.VISIBLE);
		        mColor2Select.setClickable(false);
		        mColor2Select.setVisibility(View.GONE);
		        mColor2Changer.setVisibility(View.GONE);
    			break;
    		case 2:
		        mColorSelect.setClickable(true);
		        mColorSelect.setVisibility(View.VISIBLE);
		        mColorChanger.setVisibility(View.VISIBLE);
		        mColor2Select.setClickable(true);
		        mColor2Select.setVisibility(View.VISIBLE);
		        mColor2Changer.setVisibility(View.VISIBLE);
    			break;
    		// Any other count is treated like 0, so no colour control is left visible.
    		default:
		        mColorSelect.setClickable(false);
		        mColorSelect.setVisibility(View.GONE);
		        mColorChanger.setVisibility(View.GONE);		        
		        mColor2Select.setClickable(false);
		        mColor2Select.setVisibility(View.GONE);
		        mColor2Changer.setVisibility(View.GONE);
    			break;
    	}
    	
    	/** LeftSwitch & RightSwitch buttons are only shown when multiple images exist (styles > 1) **/
    	if (mComponent.getStyles()[mComponent.getComponentSelection()] > 1) {
    		mSwitchLeft.setVisibility(View.VISIBLE);
    		mSwitchRight.setVisibility(View.VISIBLE);
    	} else {
    		mSwitchLeft.setVisibility(View.GONE);
    		mSwitchRight.setVisibility(View.GONE);
    	}
    }
    
    /** Advances color seektoggler to position of ComponentColor selection **/
    private void setColor() {
		// Sets the paint from the spinner's selection, then moves the seek bar to that colour's
		// hue; any progress change this causes runs the seek bar listener, which repaints with the
		// new progress.
		mComponentColor.setPaint(mComponent.getComponentSelection(), mComponentColor.getSelection());
        mColorChanger.setProgress(mComponentColor.getHue(mComponent.getComponentSelection()));
    }
    
    /**
     * Secondary-colour twin of setColor, driving mComponentColor2 and the second seek bar.
     */
    private void setColor2() {
		mComponentColor2.setPaint(mComponent.getComponentSelection(), mComponentColor2.getSelection());
        mColor2Changer.setProgress(mComponentColor2.getHue(mComponent.getComponentSelection()));
    }
    
    /** CupcakeBuilderView is redrawn **/
    private void drawCupcake() {
    	// postInvalidate only queues a redraw, so it is usable from the listeners and from the
    	// handler alike.
    	mCupcake.postInvalidate();
    }
    
    /** Sets preferences when using Shared Preferences **/    
    private void getSavedPrefs() {
		SharedPreferences myPrefs =
			PreferenceManager.getDefaultSharedPreferences(CupcakeBuilder.this);
		// Shakes and vibration default to on when the preferences were never set.
		mRandomCupcakeEnabled = myPrefs.getBoolean("cupcakeBatterMixer", true);
		String shakeThreshold = myPrefs.getString("mixerValue", "2200");
		// The threshold is stored as a string, so it is trimmed and parsed; with no stored value
		// the default 2200 is used.
		mShakeThreshold = Integer.parseInt(shakeThreshold.trim());
		mRandomCupcakeVibrate = myPrefs.getBoolean("mixerVibrate", true);
		// Reads the old flag first and then writes true, so only the first call on a fresh install
		// sees false.
		mNotFirstRun = myPrefs.getBoolean("notFirstRun", false);
		if (!mNotFirstRun) {
			SharedPreferences.Editor prefsPrivateEditor = myPrefs.edit();
	        prefsPrivateEditor.putBoolean("notFirstRun", true);
	        prefsPrivateEditor.commit();
		}
    }
    
    /** Sets flag for status bar removal
     *  depending on preference
     ***/
    private void hideStatusBar() {
		SharedPreferences myPrefs =
			PreferenceManager.getDefaultSharedPreferences(CupcakeBuilder.this);
		// Read before the layout is shown; the same flag is forwarded to the greeting activity by
		// the finish button.
		mHideStatusBar = myPrefs.getBoolean("hideStatusBar", true);
	    if (mHideStatusBar){
		    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		    					 WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    }
    }
    
    /** Override default back button action to return to
     *  previous activity
     ***/
    @Override public void onBackPressed() { finish(); }
    
    /** Called when the activity is destroyed **/
	@Override
    protected void onDestroy() {
    	super.onDestroy();
    	// Releases the component images when the activity is destroyed.
    	mComponent.releaseImages();
	}
    
    /** Sensor listener is toggled depending on visibility of application **/
    @Override
	protected void onPause() {
		super.onPause();
    	// The listener is removed while the activity is not in the foreground; onResume registers
    	// it again.
    	mSensorMgr.unregisterListener(this);
	}
    
    @Override
	protected void onStop() {
		super.onStop();
    	// Removes the listener once more when the activity is no longer visible.
    	mSensorMgr.unregisterListener(this);
	}
    
    /** SharedPreferences are retrieved again when application is reopened **/
    @Override
    protected void onResume() {
        super.onResume();
		// Re-reading preferences here lets changes made in the options screen, such as the
		// threshold or the shake switch, take effect on return.
		getSavedPrefs();
        mAd.startGettingAds();
		// Same register-then-check logic as onCreate, so a shake setting turned off while away
		// stays off.
		boolean accelSupported = mSensorMgr.registerListener(this, mSensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);		
		if (!accelSupported || (!mRandomCupcakeEnabled)) {
			mSensorMgr.unregisterListener(this);
		}
    }
    
    /** Creates dialogs for random cupcake creation
     *  and full version information 
     ***/
    @Override
    protected Dialog onCreateDialog(int id) {
    	Dialog dialog = null;
        switch (id) {
        	case HYPER_DIALOG:
            	// A new ProgressDialog is built each time because the handler removes the dialog
            	// after every random build.
            	mRandomCupcakeDialog = new ProgressDialog(this);
            	mRandomCupcakeDialog.setMessage("Mixing your Zero Calorie Cupcake");
            	mRandomCupcakeDialog.setIndeterminate(true);
            	// Not cancelable, so the user cannot close it; only the handler's dismiss ends it.
            	mRandomCupcakeDialog.setCancelable(false);
                dialog = mRandomCupcakeDialog;
                break;
        	case FULL_VERSION_DIALOG:
                // The positive button opens a store listing through a view intent; the negative
                // button starts a random build.
                dialog = new AlertDialog.Builder(CupcakeBuilder.this)
                .setTitle(R.string.dialog_full_title)
                .setMessage(R.string.dialog_full_message)
                .setPositiveButton(R.string.dialog_full_yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
								Intent goToMarket = new Intent(Intent.ACTION_VIEW, 
								         Uri.parse("market://details?id=com.jaltatix.zcc"));
								// If no activity can handle the view intent, the exception is
								// caught and the dialog simply closes.
								try {
									startActivity(goToMarket);
								} catch (ActivityNotFoundException e) {
									// no app store on this device
								}
                            }
                        })
                .setNegativeButton(R.string.dialog_full_no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            	triggerRandomCupcake();
                            }
                        })
                .create();
        }
        return dialog;
    }
    
    /** Launches option menu for user **/
    @Override 
    public boolean onCreateOptionsMenu(Menu menu){
    	MenuInflater inflater = getMenuInflater();
    	inflater.inflate(R.menu.builder_menu, menu);
    	return true;    	
    }

	/** Items when selected in the option menu **/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
	        case R.id.instructions:
				Intent instructions = new Intent(this, Instructions.class);
				startActivity(instructions);
	            handled = true;
	            break;
	        case R.id.options:
				Intent options = new Intent(this, Options.class);
				startActivity(options);
	            handled = true;
	            break;
	        case R.id.full_version:
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, 
		         Uri.parse("market://details?id=com.jaltatix.zcc"));
				startActivity(goToMarket);
	             handled = true;
	             break;
	        case R.id.about:
	             Intent about = new Intent(this, About.class);
	             startActivity(about);
	             handled = true;
	             break;

        }
        // Returns true for the four known items and otherwise defers to the superclass.
        return handled ? handled : super.onOptionsItemSelected(item);
    }
    
	/**
	 * Reached from a shake or the dialog's negative button; the dialog path does not check
	 * mAllowRandomCupcake first.
	 */
	private void triggerRandomCupcake(){
		// Cleared before the dialog and thread start, so further shakes are ignored until the
		// handler sets it back.
		mAllowRandomCupcake = false;
		showDialog(HYPER_DIALOG);
		if (mRandomCupcakeVibrate) {
    		Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    		vibrator.vibrate(500);
		}
		// A new thread is created per build because a Thread can be started only once.
		mRandomCupcakeThread = new RandomCupcakeThread(handler);
		mRandomCupcakeThread.start();		
	}

	/**
	 * Runs generateRandom off the UI thread, then posts a message with "state" set to 1 to the
	 * handler, which closes the dialog and redraws on the UI thread.
	 */
	private class RandomCupcakeThread extends Thread {
	    Handler mHandler;
	    
	    RandomCupcakeThread(Handler messageHandler) {
	        mHandler = messageHandler;
	    }
	    /**
	     * The message is sent only after generateRandom returns, so the handler never redraws a
	     * half-built result.
	     */
	    @Override public void run() {
	        Message msg = mHandler.obtainMessage();
	        Bundle data = new Bundle();
	    	generateRandom();
	    	data.putInt("state", 1);
	        msg.setData(data);
	        mHandler.sendMessage(msg);        
	    }
    }
	
	/** Algorithm for generating random Cupcake **/
	private void generateRandom() {
		/** Stores current Component Selection before getting random Cupcake **/
		int compCurrSelection = mComponent.getComponentSelection();

		// Each component is made the current selection in turn, because setComponentImageIndex
		// acts on the selected component.
		Random random = new Random();
		// Random.nextInt throws for a bound of zero or less, so every styles entry must be at
		// least 1.
		int styles[] = mComponent.getStyles();
		for (int i = 0; i < styles.length; i++) {
			mComponent.setComponentSelection(i);
			// For component 4 this first pick is discarded and replaced below.
			int num = random.nextInt(styles[i]);
			/** Component 4 mostly picks from a fixed set of styles, otherwise any style **/
			if (i == 4) {
				// nextInt(6) gives 0 to 5; values 0 to 4 map into goodValues, so num 3 becomes
				// style 13, and 5, one chance in six, falls back to any style.
				num = random.nextInt(6);
				// The fixed values must stay below styles[4], since they are used as image
				// indices.
				int goodValues[] = {1, 2, 6, 13, 15};
				if (num == 5) { 
					num = random.nextInt(styles[i]); 
				} else {
					num = goodValues[num];
				}
			}
			mComponent.setComponentImageIndex(num);
			if (mComponent.getUsesColors(i) > 0) {
				// Only components that use colours get random paints, with a colour index from 0
				// to 11 and a value from 0 to 99; both colour objects are set even for one-colour
				// components.
				mComponentColor.setPaint(i, random.nextInt(12), random.nextInt(100));
				mComponentColor2.setPaint(i, random.nextInt(12), random.nextInt(100));	
			}
		}
		/** Returns previous component selection after random generation **/
		mComponent.setComponentSelection(compCurrSelection);
	} 
	
	/** Accuracy is not used **/
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}
    
    /** If the sensor detects a large enough change, new cupcake is randomly generated **/
    public void onSensorChanged(SensorEvent event) {
        // Only accelerometer events are handled; other sensor types are ignored.
        Sensor mySensor = event.sensor;
        if (mySensor.getType() == Sensor.TYPE_ACCELEROMETER) {
        	long curTime = System.currentTimeMillis();
	        // Events closer than 100 ms to the last sampled one are skipped, which caps sampling
	        // at about ten per second and keeps diffTime above 100.
	        if ((curTime - mLastUpdate) > 100) {
	        	long diffTime = (curTime - mLastUpdate);
	        	mLastUpdate = curTime;
            	mX = event.values[SensorManager.DATA_X];
            	mY = event.values[SensorManager.DATA_Y];
            	mZ = event.values[SensorManager.DATA_Z];
	        	// Change in the summed acceleration values, scaled to a per-10-second rate. For example,
	        	// a sum that moves by 3 over 150 ms gives 3 / 150 * 10000 = 200, well below the
	        	// default threshold of 2200.
	        	float speed = Math.abs(mX+mY+mZ - mLastX-mLastY-mLastZ) / diffTime * 10000;
	        	if (speed > mShakeThreshold) {
	        		if (mAllowRandomCupcake) {
	        			Log.w("SPEED", Float.toString(speed));
	        			triggerRandomCupcake();
	        		}
	        	}
            	// Previous values are updated after every sampled event, whether or not it
            	// triggered a build.
            	mLastX = mX; mLastY = mY; mLastZ = mZ;
	        }
        }
    }
    
    /**
     * Wraps the layout's ad view; must run after setContentView, since it looks the view up by id.
     */
    private void setupAds() {
		// Look up the AdView as a resource
		AdView adView = (AdView)this.findViewById(R.id.ad);
		mAd = new Ads(adView);
    }
}
