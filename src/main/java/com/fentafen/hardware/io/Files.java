/*
 * Builds paths inside a named folder under Android's external storage directory. The folder name
 * is a mutable static, so setDefaultTempDir affects every path built after it is called.
 */
package com.fentafen.hardware.io;

import android.os.Environment;

import java.io.File;

public final class Files 
{

	private static String defaultTempDir = "fentafen_temp_dir";
	
	public static void setDefaultTempDir(String dir)
	{
		defaultTempDir = dir;
	}
	

	

	public static String getStrogePath()
	{
		return Environment.getExternalStorageDirectory()+File.separator+defaultTempDir;
	}
	
	public static String getStrogePathFor(String file)
	{
		return getStrogePath()+File.separator+file;
	}

}
