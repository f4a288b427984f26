/*
 * Shows a single TextView whose text ends as the word of the day or an error string. onCreate asks
 * ApplicationInstaller whether the data is in place and either fetches the word at once or starts
 * the deployment thread first. That thread reports back through deploymentHandler, and THREAD_DONE
 * there starts the fetch. The fetch does its network call on a new thread and hands the finished
 * text back to the UI thread. onDestroy stops any deployment still running.
 */
package com.neodict.avedictionary;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import model.ApplicationInstaller;
import model.Constants;
import model.WordOfTheDay;
import model.WordOfTheDayServiceClient;

/**
 * Installs the data on the first run, then shows the word of the day.
 */
public class MainActivity extends Activity 
{
	private TextView textView;
	
	private ApplicationInstaller applicationInstaller;
	
	/**
	 * Bound to the main looper, so handleMessage runs on the UI thread and may touch textView,
	 * though the deployment thread sends the message.
	 */
	private final Handler deploymentHandler = new Handler(Looper.getMainLooper())
	{
		@Override
		public void handleMessage(Message message)
		{
			if(message.what == Constants.THREAD_DONE)
			{
				fetchWordOfTheDay();
			}
			else
			{
				// Any other what, such as THREAD_ERROR in the tests, counts as a failed
				// deployment.
				textView.setText(R.string.word_of_the_day_error);
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		textView = new TextView(this);
		setContentView(textView);
		
		applicationInstaller = new ApplicationInstaller(this, deploymentHandler);
		
		if(applicationInstaller.checkExistentData() == false)
		{
			applicationInstaller.startDeploymentThread();
		}
		else
		{
			fetchWordOfTheDay();
		}
	}
	
	@Override
	protected void onDestroy()
	{
		// Stopped before super.onDestroy so deployment never outlives the activity that owns the
		// handler.
		applicationInstaller.stopDeploymentThread();
		
		super.onDestroy();
	}
	
	private void fetchWordOfTheDay()
	{
		// Android throws on network calls made on the main thread, hence the extra thread.
		new Thread(new Runnable() {
			public void run() {
				// Starts as the error text, so a null word or any exception leaves it in place.
				String text = getString(R.string.word_of_the_day_error);
				try
				{
					WordOfTheDay word = new WordOfTheDayServiceClient().getWordOfTheDay();
					
					if(word != null)
					{
						// For word "hạnh phúc", phonetic "/fuk/", function "noun" and mean
						// "happiness", this gives "hạnh phúc /fuk/\nnoun\nhappiness".
						text = word.getWord() + " " + word.getPhonetic() + "\n" + word.getWordFunction() + "\n" + word.getMean();
					}
				}
				catch(Exception ex)
				{
				}
				
				final String shown = text;
				// Only the UI thread may set the view's text.
				runOnUiThread(new Runnable() {
					public void run() {
						textView.setText(shown);
					}
				});
			}
		}).start();
	}
}
