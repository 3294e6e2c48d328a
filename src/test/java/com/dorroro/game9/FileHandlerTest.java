/*
 * Checks under Robolectric, with external storage marked mounted, that FileHandler lists only
 * folders and files ending in lowercase ".swf". It covers both the storage root and a folder below
 * it, where a null back entry must come first. Each test makes real files with make and compares
 * sorted names from names, so the listing order matters only for the back entry.
 */
package com.dorroro.game9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileHandlerTest {

	/** The names of the listed files, sorted, with the back entry (null) first. */
	static List<String> names(List<?> files) {
		List<String> names = new ArrayList<String>();
		for (Object f : files) {
			names.add(f == null ? null : ((File) f).getName());
		}
		// A null entry stands for the back entry; nullsFirst keeps it at the head instead of
		// failing the natural-order comparison.
		names.sort(Comparator.nullsFirst(Comparator.<String>naturalOrder()));
		return names;
	}

	/** Makes the named files in dir; a name ending in "/" is a folder. */
	static File make(File dir, String... names) throws Exception {
		for (String name : names) {
			File f = new File(dir, name);
			// Fails if the entry already exists or cannot be made, since both createNewFile and
			// mkdirs return false then.
			assertTrue(name.endsWith("/") ? f.mkdirs() : f.createNewFile());
		}
		return dir;
	}

	@Test
	public void rootKeepsFoldersAndSwfFilesOnly() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// a.SWF, swf and x.swf.txt must be dropped while b.c.swf is kept, so only an exact
		// lowercase ".swf" ending counts.
		File root = make(Environment.getExternalStorageDirectory(),
				"dir/", "a.swf", "b.c.swf", "notes.txt", "a.SWF", "swf", "x.swf.txt");
		assertEquals(Arrays.asList("a.swf", "b.c.swf", "dir"), names(FileHandler.getSDFiles()));
		assertEquals(Arrays.asList("a.swf", "b.c.swf", "dir"), names(FileHandler.getFiles(root.getPath())));
	}

	@Test
	public void folderBelowRootStartsWithBackEntryAndKeepsFoldersAndSwfFilesOnly() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File root = make(Environment.getExternalStorageDirectory(),
				"dir/sub/", "dir/c.swf", "dir/b.c.swf", "dir/notes.txt", "dir/c.SWF", "dir/swf", "dir/x.swf.txt");
		List<File> files = FileHandler.getFiles(new File(root, "dir").getPath());
		// Checked on the raw list, because the sort in names would put null first anyway.
		assertNull(files.get(0));
		assertEquals(Arrays.asList(null, "b.c.swf", "c.swf", "sub"), names(files));
	}
}
