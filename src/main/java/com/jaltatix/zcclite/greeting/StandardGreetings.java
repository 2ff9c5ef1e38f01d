/*
 * Shows greeting texts from string-array resources as a two-level expandable list. Group titles
 * come from one array, and each group's entries come from one of five parallel arrays. Tapping an
 * entry saves its text in the default shared preferences under standardGreetingSelection, blanks
 * customGreeting and closes the activity. The inner adapter builds every row as a new TextView
 * sized in density-independent pixels. An Ads object built in onCreate gets startGettingAds on
 * each resume and stopGettingAds on each pause.
 */
package com.jaltatix.zcclite.greeting;

import android.app.ExpandableListActivity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.jaltatix.zcclite.Ads;
import com.jaltatix.zcclite.R;
import com.google.ads.AdView;

public class StandardGreetings extends ExpandableListActivity {
private ExpandableListView		mAdapterView;
private ExpandableListAdapter	mAdapter;

private Ads mAd;

@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.standard_greetings);
    
    // ExpandableListActivity looks for its list under android.R.id.list, so the custom layout must
    // use that id.
    mAdapterView	 = (ExpandableListView) findViewById(android.R.id.list);
    // The adapter's field initialisers read resources of the enclosing activity, so it is built
    // here in onCreate and not as a field.
    mAdapter		 = new MyExpandableListAdapter();
    mAdapterView.setAdapter(mAdapter);
    
    //Advertising
    AdView adView = (AdView)this.findViewById(R.id.ad);
    // mAd has to exist before onResume, which follows onCreate and calls it.
    mAd = new Ads(adView);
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

@Override
public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) // store the selected greeting text in the preferences
{
	SharedPreferences prefs	 = PreferenceManager.getDefaultSharedPreferences(this);
	SharedPreferences.Editor editor  = prefs.edit();
	
	// The stored value is the displayed text itself, not its position, and customGreeting is
	// overwritten with an empty string in the same commit.
	editor.putString("standardGreetingSelection", mAdapter.getChild(groupPosition, childPosition).toString()); 
    editor.putString("customGreeting", "");
    // commit writes synchronously, so both values are saved before finish() closes the activity.
    editor.commit();
	
    finish();
	// Returning true reports the click as handled.
	return true;
}

public class MyExpandableListAdapter extends BaseExpandableListAdapter {
	private static final int LIST_HEIGHT = 64;
	private static final int LIST_TEXT_OFFSET = 36;
	private static final int TEXT_SIZE = 18;

	private String[] groups = getResources().getStringArray(R.array.greeting_groups);
	/**
	 * Row i holds the entries of groups[i], so the group array must not have more than five
	 * entries, or getChild and getChildrenCount throw ArrayIndexOutOfBoundsException.
	 */
	private String[][] children = {
		getResources().getStringArray(R.array.greeting_group_1),
		getResources().getStringArray(R.array.greeting_group_2),
		getResources().getStringArray(R.array.greeting_group_3),
		getResources().getStringArray(R.array.greeting_group_4),
		getResources().getStringArray(R.array.greeting_group_5),
	};


	@Override
	public Object getChild(int groupPosition, int childPosition) {
    	return children[groupPosition][childPosition];
	}


	@Override
	public long getChildId(int groupPosition, int childPosition) {
    	// Ids are positions inside a group, so the same id repeats in different groups.
    	return childPosition;
	}

	
	@Override
	public int getChildrenCount(int groupPosition) {
    	return children[groupPosition].length;
	}        

	
	/**
	 * Each call makes a new TextView; getChildView and getGroupView never reuse convertView. The
	 * single-argument setTextSize is in scaled pixels, so text is 18 sp.
	 */
	public TextView getGenericView() {
         // Layout parameters for the ExpandableListView
         AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
         		ViewGroup.LayoutParams.FILL_PARENT, ConvertDips(LIST_HEIGHT));

         TextView textView = new TextView(StandardGreetings.this);
         textView.setLayoutParams(lp);
         // Center the text vertically
         textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
         // Set the text starting position
         textView.setPadding(ConvertDips(LIST_TEXT_OFFSET), 0, 0, 0);
         textView.setTextSize(TEXT_SIZE);
         return textView;
	}
    
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView textView = getGenericView();
        textView.setText(getChild(groupPosition, childPosition).toString());
        return textView;
    }

   
    @Override
    public Object getGroup(int groupPosition) {
       return groups[groupPosition];
    }

    
    @Override
    public int getGroupCount() {
       return groups.length;
    }

    
    @Override
    public long getGroupId(int groupPosition) {
       return groupPosition;
    }
    
    
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
	     TextView textView = getGenericView();
	     textView.setText(getGroup(groupPosition).toString());
	     return textView;
    } 
    
    
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
       return true;
    }

   
    @Override
    public boolean hasStableIds() {
       return true;
    }
    
    
    private int ConvertDips(float dips) {
    	// applyDimension multiplies by the display density, e.g. 64 dp at density 1.5 gives 96.0,
    	// and the cast truncates any fraction.
    	return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dips, getResources().getDisplayMetrics());
    }
}
}
