/*
 * Keeps the constructor's Context and uses it to copy the SQLLITE_DB_NAME asset into the data
 * folder through FileIOHelper.
 */
package dao;

import android.content.Context;

import model.Constants;

/**
 * Puts the dictionary's database in the data folder.
 */
public class SQLiteDatabaseHelper 
{
	private Context context;
	
	public SQLiteDatabaseHelper(Context context)
	{
		this.context = context;
	}
	
	/**
	 * Copies the database template from the assets into the data folder.
	 */
	public void copyDatabaseTemplate()
	{
		new FileIOHelper().copyAssetsFile(this.context, Constants.SQLLITE_DB_NAME);
	}
}
