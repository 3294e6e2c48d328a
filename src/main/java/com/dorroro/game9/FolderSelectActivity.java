/*
 * Shows a grid file browser that opens at the external storage root. Tapping a folder descends
 * into it, tapping the null entry climbs back up, and tapping a .swf file returns its absolute
 * path in the "path" extra and closes the screen. The adapter draws the shared files list and the
 * click listener indexes it. After each navigation the list is replaced, then notifyDataSetChanged
 * is called. The root list from getSDFiles holds no null entry, so no back item appears there.
 */
package com.dorroro.game9;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.List;

public class FolderSelectActivity extends Activity {

	/**
	 * This is the directory reloaded when back is tapped. It is always set before a back entry can
	 * appear, because the root list has none.
	 */
	String backPath;
	List<File> files;
	int width;
	Bitmap back, folder, flash;
	GridView file_list;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.file_select);
		this.getWindow()
				.setBackgroundDrawableResource(R.drawable.select_file_back);
		file_list = this.findViewById(R.id.flash_file_list_7497);
		width = this.getWindowManager().getDefaultDisplay().getWidth();
		back = BitmapFactory.decodeResource(this.getResources(), R.drawable.folder_back_icon);
		folder = BitmapFactory.decodeResource(this.getResources(), R.drawable.folder_icon);
		flash = BitmapFactory.decodeResource(this.getResources(), R.drawable.flash_icon);
		files = FileHandler.getSDFiles();
		// Gives one column per 100 pixels of width, so a 720-pixel display gets 7 columns.
		file_list.setNumColumns(width / 100);
		file_list.setAdapter(adapter);
		file_list.setOnItemClickListener(listener);

	}

	AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			if (files.get(position) == null) {

				// When backPath is the storage root, getFiles returns the root list, which has no
				// back item.
				files = FileHandler.getFiles(backPath);
				adapter.notifyDataSetChanged();
				// The first real entry's grandparent is the parent of the newly shown directory. A
				// list holding only the back item leaves backPath unchanged.
				for (int i = 0; i < files.size(); i++) {
					if (files.get(i) != null) {
						backPath = files.get(i).getParentFile().getParent();
						break;
					}
				}

			} else {
				if (files.get(position).isDirectory()) {
					// Opening /sdcard/a/b sets backPath to /sdcard/a. It is read before files is
					// replaced, since both steps use files.get(position).
					backPath = files.get(position).getParent();

					files = FileHandler.getFiles(files.get(position)
							.getAbsolutePath());
					adapter.notifyDataSetChanged();

				} else {
					// 回传仅点击的文件
					Intent i = new Intent();
					Bundle b = new Bundle();
					b.putString("path", files.get(position).getAbsolutePath());
					i.putExtras(b);
					// Callers read the extra instead of testing for RESULT_OK.
					setResult(RESULT_CANCELED, i);
					finish();
				}

			}

		}
	};
	BaseAdapter adapter = new BaseAdapter() {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new cell is built on every call and convertView is not reused.
			LinearLayout ll = new LinearLayout(getApplicationContext());
			ll.setOrientation(LinearLayout.VERTICAL);
			ll.setMinimumHeight(100);

			ImageView iv = new ImageView(getApplicationContext());
			iv.setAdjustViewBounds(true);
			iv.setMaxWidth(60);
			iv.setMaxHeight(60);

			ll.addView(iv);

			TextView tv = new TextView(getApplicationContext());
			tv.setTextColor(Color.BLACK);
			tv.setGravity(Gravity.CENTER);		
			ll.addView(tv);

			// Because of FileHandler's filter, every non-null entry that is not a directory is a
			// .swf file.
			if (files.get(position) == null) {
				iv.setImageBitmap(back);
				tv.setText("\ufffd\u03fc\ufffd\u013f\u00bc"); 
			}else if (files.get(position).isDirectory()) {
				iv.setImageBitmap(folder);
				
				tv.setText(files
						.get(position).getName());
			} else {
				iv.setImageBitmap(flash);
				
				tv.setText(files
						.get(position).getName());
			}
			return ll;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public Object getItem(int position) {
			return files.get(position);
		}

		@Override
		public int getCount() {

			// The count includes the null back entry whenever one is present.
			return files.size();
		}

	};
}
