/*
 * Builds a help list by loading six header and message string pairs from resources named by index.
 * It feeds them to an adapter as text rows, then appends one image row at the end. The adapter
 * keeps each row as a map in a list and marks image rows by position in a set, which
 * getItemViewType reads to pick between two row layouts.
 */
package com.jaltatix.zcclite;

import android.app.ListActivity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeSet;

public class Instructions extends ListActivity {

	private static final String LINE_1 = "line1";
	private static final String LINE_2 = "line2";
	private static final int SETS = 6;
	private MyCustomAdapter mAdapter;
	private String[] mHeader;
	private String[] mMessage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.instructions_list);

		mHeader = new String[SETS];
		mMessage = new String[SETS];

		// Ids are looked up by name, so strings instruct_header_0 through instruct_header_5 and
		// the matching messages must exist; getIdentifier returns 0 for a missing name, and
		// getText then throws.
		for (int i = 0; i < SETS; i++){
			mHeader[i] = getText
					(
							getResources().getIdentifier("instruct_header_"+i, "string", this.getPackageName())
							).toString();

			mMessage[i] =  getText
					(
							getResources().getIdentifier("instruct_message_"+i, "string", this.getPackageName())
							).toString();	
		}

		mAdapter = new MyCustomAdapter();

		// text items first, then a single image item at the end
		for (int j = 0; j <= SETS; j++){

			// With SETS = 6, positions 0 to 5 become text rows and position 6, the last, becomes
			// the image row.
			if (j!=SETS){
				mAdapter.addItem( mHeader[j],  mMessage[j]);
			}
			else{
				mAdapter.addImageItem();
			}

		}

		setListAdapter(mAdapter);

	}

	private class MyCustomAdapter extends BaseAdapter {


		private ArrayList<HashMap<String, String>> mData = new ArrayList<HashMap<String, String>>();

		/**
		 * Holds the positions of image rows; each position added must match that row's index in
		 * mData.
		 */
		private TreeSet mSeparatorsSet = new TreeSet();

		private LayoutInflater mInflater;

		private static final int TYPE_ITEM = 0;
		private static final int TYPE_IMAGE = 1;

		/**
		 * View type values must run from 0 to getViewTypeCount() minus 1, so this count is 2.
		 */
		private static final int TYPE_MAX_COUNT = TYPE_IMAGE + 1;

		public MyCustomAdapter() {
			mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public void addItem(String header, String message) {
			HashMap<String, String> map = new HashMap <String, String> ();
			map.put(LINE_1, header );
			map.put(LINE_2, message);
			mData.add(map);
			notifyDataSetChanged();
		}

		public void addImageItem(){
			HashMap<String, String> map = new HashMap <String, String> ();
			//empty map, the position denotes the key
			mData.add(map);
			// Records the index just appended as an image row, for example 6 after six text rows.
			mSeparatorsSet.add(mData.size()-1);
			notifyDataSetChanged();
		}

		@Override
		public int getItemViewType(int position) {
			return mSeparatorsSet.contains(position) ? TYPE_IMAGE : TYPE_ITEM;
		}

		@Override
		public int getViewTypeCount() {
			return TYPE_MAX_COUNT;
		}

		@Override
		public int getCount() {
			return mData.size();
		}

		@Override
		public Object getItem(int position) {
			return mData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}


		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			int type = getItemViewType(position);

			// a new row view is inflated every time
			ViewHolder holder = new ViewHolder();
			switch (type) {

			case TYPE_ITEM:

				convertView = mInflater.inflate(R.layout.instructions_two_row, null);
				holder.header = (TextView)convertView.findViewById(R.id.instructions_header);
				holder.message = (TextView)convertView.findViewById(R.id.instructions_message);
				break;

			case TYPE_IMAGE:

				convertView = mInflater.inflate(R.layout.instructions_image, null);
				holder.imageView = (ImageView)convertView.findViewById(R.id.instuct_image);
			}
			convertView.setTag(holder);


			// Text rows read the LINE_1 and LINE_2 keys from their map, while the image row's map
			// is empty and it always shows the same drawable.
			switch (type) {

			case TYPE_ITEM:	
				holder.header.setText(mData.get(position).get(LINE_1));
				holder.message.setText(mData.get(position).get(LINE_2));
				break;

			case TYPE_IMAGE:
				holder.imageView.setImageDrawable(getResources().getDrawable(R.drawable.instructions));
				break;

			}

			return convertView;
		}

	}

	public static class ViewHolder {

		public TextView header;
		public TextView message;
		public ImageView imageView;

	}
}
