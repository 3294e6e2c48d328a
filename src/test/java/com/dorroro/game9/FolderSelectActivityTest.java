/*
 * Drives FolderSelectActivity under Robolectric against a small file tree on external storage,
 * checking its grid of folders and .swf files, its navigation and the result it returns. Each test
 * calls open first: it sets the storage state, makes the files, starts the activity and keeps the
 * grid. The helpers names, click, cell and icon all read entries through that grid's adapter.
 * Tests compare sorted names, check labels and icons cell by cell, step into folders and back out
 * through the null back entry, and check that picking a file finishes the activity with its path.
 */
package com.dorroro.game9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FolderSelectActivityTest {

	File root;
	FolderSelectActivity activity;
	GridView grid;

	void open(String state) throws Exception {
		ShadowEnvironment.setExternalStorageState(state);
		// The files are made even for an unmounted state, so an empty grid there follows from the
		// state alone.
		root = FileHandlerTest.make(Environment.getExternalStorageDirectory(),
				"dir/sub/", "dir/c.swf", "dir/notes.txt", "a.swf", "notes.txt");
		activity = Robolectric.buildActivity(FolderSelectActivity.class).setup().get();
		grid = activity.findViewById(R.id.flash_file_list_7497);
	}

	List<String> names() {
		List<Object> files = new ArrayList<Object>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			files.add(grid.getAdapter().getItem(i));
		}
		return FileHandlerTest.names(files);
	}

	void click(String name) {
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			File f = (File) grid.getAdapter().getItem(i);
			// Matches the null back entry by null and others by name; the f != null guard stops a
			// name search from calling getName on the back entry.
			if (name == null ? f == null : f != null && name.equals(f.getName())) {
				// The clicked view is passed as null, and the position also serves as the item id.
				grid.performItemClick(null, i, i);
				return;
			}
		}
		throw new AssertionError("no entry " + name);
	}

	LinearLayout cell(int position) {
		// Passing no view to reuse makes the adapter build a fresh cell on each call; child 0 is
		// read as the icon and child 1 as the label.
		return (LinearLayout) grid.getAdapter().getView(position, null, grid);
	}

	/** The icon a cell shows, checked to be decoded from the app's resources. */
	Bitmap icon(int position) {
		Bitmap icon = ((BitmapDrawable) ((ImageView) cell(position).getChildAt(0)).getDrawable()).getBitmap();
		assertNotNull(icon);
		return icon;
	}

	@Test
	public void opensWithRootFoldersAndSwfFiles() throws Exception {
		open(Environment.MEDIA_MOUNTED);
		assertEquals(Arrays.asList("a.swf", "dir"), names());
		// Expects one column per 100 pixels of display width, rounded down; for example, 480
		// pixels gives 4 columns.
		assertEquals(activity.getWindowManager().getDefaultDisplay().getWidth() / 100, grid.getNumColumns());
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			File f = (File) grid.getAdapter().getItem(i);
			assertEquals(f.getName(), ((TextView) cell(i).getChildAt(1)).getText().toString());
			// assertSame requires each cell to show the activity's own folder or flash bitmap, not
			// a newly decoded copy.
			assertSame(f.isDirectory() ? activity.folder : activity.flash, icon(i));
		}
	}

	@Test
	public void folderClickListsItsEntriesAfterBackEntry() throws Exception {
		open(Environment.MEDIA_MOUNTED);
		click("dir");
		assertNull(grid.getAdapter().getItem(0));
		assertSame(activity.back, icon(0));
		assertEquals(Arrays.asList(null, "c.swf", "sub"), names());
	}

	@Test
	public void backEntryListsFolderAbove() throws Exception {
		open(Environment.MEDIA_MOUNTED);
		click("dir");
		click("sub");
		// sub has no entries, so only the back entry is left.
		assertEquals(Arrays.asList((String) null), names());
		click(null);
		assertEquals(Arrays.asList(null, "c.swf", "sub"), names());
		click(null);
		assertEquals(Arrays.asList("a.swf", "dir"), names());
	}

	@Test
	public void swfClickReturnsItsPath() throws Exception {
		open(Environment.MEDIA_MOUNTED);
		click("dir");
		click("c.swf");
		assertTrue(activity.isFinishing());
		// Result code 0 is Activity.RESULT_CANCELED; the chosen path still travels in the "path"
		// extra.
		assertEquals(0, shadowOf(activity).getResultCode());
		assertEquals(new File(root, "dir/c.swf").getAbsolutePath(),
				shadowOf(activity).getResultIntent().getStringExtra("path"));
	}

	@Test
	public void unmountedStorageOpensEmpty() throws Exception {
		open(Environment.MEDIA_UNMOUNTED);
		assertEquals(0, grid.getAdapter().getCount());
	}
}
