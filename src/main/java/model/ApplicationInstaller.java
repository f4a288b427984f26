/*
 * Copies the app's data files into place on a background thread and reports the outcome through
 * the Handler given to the constructor. startDeploymentThread runs runnableDeployment, which calls
 * copyData and then setDeployed. It then sends one message whose what is Constants.THREAD_DONE on
 * success or THREAD_ERROR if either step throws. The volatile isDeploying flag is true while run
 * is working, so stopDeploymentThread interrupts only a thread that is still busy.
 */
package model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import dao.FileIOHelper;
import dao.SQLiteDatabaseHelper;

public class ApplicationInstaller 
{
	private Context context;

	private static final String DeployedKey = "Deployed";
	
	private Handler deploymentHandler;
	
	public ApplicationInstaller(Context context,Handler handler)
	{
		this.context = context;
		this.deploymentHandler = handler;
	}
	
	/**
	 * Volatile so that a value written by the worker thread is seen by the thread that calls
	 * stopDeploymentThread.
	 */
	private volatile boolean isDeploying =false;
	private Thread deploymentThread;
	
	public void startDeploymentThread()
	{
		deploymentThread = new Thread(runnableDeployment);
		
		deploymentThread.start();
	}
	
	public void stopDeploymentThread()
	{
		try
		{
			if(deploymentThread != null && isDeploying == true)
			{
				deploymentThread.interrupt();
			}
		}
		catch(Exception ex)
		{
			
		}
	}
	
	public Runnable runnableDeployment  = new Runnable() {
	    public void run() {

	    	// Fire off a thread to do some work that we shouldn't do directly in the UI thread
	    	Message message = deploymentHandler.obtainMessage();	
        	// The message is obtained before the try so that both the success path and the failure
        	// path send exactly one message.
        	try
        	{
	           isDeploying = true;
        	   copyData();

        	   // Reached only when copyData returns normally, so the Deployed flag is never stored
        	   // after a failed copy.
        	   setDeployed();
        	
               message.what = Constants.THREAD_DONE;
        	}
        	catch(Exception ex)
        	{
        		message.what = Constants.THREAD_ERROR;
        	}
        	deploymentHandler.sendMessage(message);
        	isDeploying = false;
	    }
	};
			
	private void setDeployed() 
	{
		// commit writes synchronously, which blocks only the worker thread that calls it.
		context.getSharedPreferences(Constants.APP_CONFIG_KEY, Context.MODE_PRIVATE).edit()
			.putBoolean(DeployedKey, true).commit();
	}

	public boolean checkExistentData()
	{
		FileIOHelper fileIOHelper = new FileIOHelper();
		
		return fileIOHelper.checkDataFileExists(Constants.SQLLITE_DB_NAME);
	}
	
	private void copyData() 
	{
		FileIOHelper fileIOHelper = new FileIOHelper();
		
		fileIOHelper.createFolderData();
		
		// Each asset is copied only when it is absent, so existing History and Favorite files
		// survive a rerun.
		if(fileIOHelper.checkDataFileExists(Constants.DICT_FILE_NAME) == false)
		{
			fileIOHelper.copyAssetsFile(this.context, Constants.DICT_FILE_NAME);
		}
		
		if(fileIOHelper.checkDataFileExists("History.txt") == false)
		{
			fileIOHelper.copyAssetsFile(this.context, "History.txt");
		}
		
		if(fileIOHelper.checkDataFileExists("Favorite.txt") == false)
		{
			fileIOHelper.copyAssetsFile(this.context, "Favorite.txt");
		}
		
		SQLiteDatabaseHelper helper = new SQLiteDatabaseHelper(this.context);
        
		helper.copyDatabaseTemplate();
	}
}
