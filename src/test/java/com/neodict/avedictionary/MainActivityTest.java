/*
 * Runs the real MainActivity under Robolectric from an empty data folder, so deployment runs
 * before the fetch. Each test points the JVM's HTTP proxy at a local server and then checks the
 * screen text. Each test must assign server before anything can fail, because tearDown stops it
 * without a null check.
 */
package com.neodict.avedictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;

import model.Constants;
import model.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest 
{
	private HttpServer server;

	@After
	public void tearDown()
	{
		server.stop(0);
	}

	/**
	 * Starts the app on an empty data folder, as on its first run, and gives what its screen shows.
	 */
	static String firstRunScreen() throws Exception
	{
		TestSupport.emptyDataFolder();
		// setup drives create, start and resume, but deployment and fetch run on other threads, so
		// the text is still empty here.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The content view's first child is the TextView given to setContentView.
		TextView view = (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Idling the main looper runs the deploymentHandler message and the runOnUiThread post.
		// After about ten seconds it returns whatever is shown.
		TestSupport.idleUntil(() -> view.length() > 0);
		return view.getText().toString();
	}

	@Test
	public void deploysThenShowsTheWordOfTheDay() throws Exception
	{
		server = TestSupport.serveWordOfTheDay(model.WordOfTheDayClientTest.WORD);
		// WORD's fields joined as fetchWordOfTheDay joins them.
		assertEquals("hạnh phúc /fuk/\nnoun\nhappiness", firstRunScreen());
		assertTrue(new File(Constants.SDCARD_DATA_PATH, Constants.SQLLITE_DB_NAME).isFile());
	}

	@Test
	public void showsAnErrorWithoutAWord() throws Exception
	{
		server = TestSupport.serveWordOfTheDay("{\"success\":false}");
		// A success false reply leaves the error string in place.
		assertEquals("The word of the day could not be loaded.", firstRunScreen());
	}
}
