/*
 * Creates the data folder, tests for a file in it, and copies an asset into it under the same
 * name. Each file name is appended straight onto SDCARD_DATA_PATH, so the file lands inside the
 * folder only if that constant ends in a separator.
 */
package dao;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

import model.Constants;

/**
 * Works on the files of the data folder, Constants.SDCARD_DATA_PATH.
 */
public class FileIOHelper 
{
	public void createFolderData()
	{
		// The boolean result is ignored, so a failure shows up later, when a copy cannot open its
		// output.
		new File(Constants.SDCARD_DATA_PATH).mkdirs();
	}
	
	public boolean checkDataFileExists(String fileName)
	{
		return new File(Constants.SDCARD_DATA_PATH + fileName).exists();
	}
	
	// A failure is thrown unchecked, so that it still reaches ApplicationInstaller's catch.
	public void copyAssetsFile(Context context, String fileName)
	{
		// Both streams close even on failure, and an existing target file is overwritten.
		try(InputStream input = context.getAssets().open(fileName);
			OutputStream output = new FileOutputStream(Constants.SDCARD_DATA_PATH + fileName))
		{
			byte[] buffer = new byte[8192];
			int length;
			
			// read gives -1 at end of stream, which ends the loop.
			while((length = input.read(buffer)) > 0)
			{
				output.write(buffer, 0, length);
			}
		}
		catch(IOException ex)
		{
			throw new UncheckedIOException(ex);
		}
	}
}
