/*
 * Lists directory entries for a file browser, keeping subdirectories and files whose name ends in
 * exactly ".swf" after the last dot. The match is case-sensitive. getSDFiles lists the external
 * storage root, or returns an empty list when storage is not mounted. getFiles hands the root path
 * to getSDFiles. For any other path it returns a null entry first, followed by the filtered
 * entries of that path.
 */
package com.dorroro.game9;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileHandler {
	public static List<File> getSDFiles(){
		List<File> files = new ArrayList<File>();
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File[] fs = Environment.getExternalStorageDirectory().listFiles();
			// fs is null when the directory cannot be listed, which leaves the list empty.
			for (int i = 0; fs != null && i < fs.length; i++) {

				// For "a.swf", lastIndexOf gives the dot, so the suffix is ".swf". "a.SWF" and
				// names without a dot are skipped.
				if (fs[i].isDirectory()
						|| (fs[i].isFile() && -1 != fs[i].getName().lastIndexOf(
								".")

						&& fs[i]
								.getName()
								.substring(
										fs[i]
												.getName()
												.lastIndexOf(
														"."
														)).equals(
								".swf"))) {
					files.add(fs[i]);
				}
			}
		}
		return files;
	}
	
	public static List<File> getFiles(String path){
		List<File> files;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED) && path != null && path.equals(Environment.getExternalStorageDirectory().getPath())) {
			files = getSDFiles();
		}else{
			// 显示文件目录
				files = new ArrayList<File>();
				// The null at index 0 is the back entry. It is added even when path is null or
				// unreadable, so this branch never returns an empty list.
				files.add(null);
			if (path != null) {
				File[] fs = new File(path).listFiles();
				for (int i = 0; fs != null && i < fs.length; i++) {

					if (fs[i].isDirectory()
							|| (fs[i].isFile() && -1 != fs[i].getName().lastIndexOf(
									".")

									&& fs[i].getName()
											.substring(
													fs[i].getName()
															.lastIndexOf("."))
											.equals(".swf"))) {
						files.add(fs[i]);
					}
				}
				
			}
		}
		return files;
	}
}
