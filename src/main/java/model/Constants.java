/*
 * Holds the app-wide constants: handler result codes, SQL match modes, database, table and data
 * file names, locale and speech settings, share targets, and the addresses of the word-of-the-day
 * services.
 */
package model;

import android.os.Environment;

import java.util.Locale;

public class Constants 
{
	public static final int ERROR = 1;
	
	public static final int SQL_CONDITION_EXACT = 0;
	public static final int SQL_CONDITION_LIKE = 1;
	
	/**
	 * Used as Message.what by ApplicationInstaller to report whether deployment finished or threw.
	 */
	public static final int THREAD_DONE = 1;
	public static final int THREAD_ERROR = 0;
	
	/**
	 * checkExistentData tests for this file name to decide whether data already exists.
	 */
	public static final String SQLLITE_DB_NAME = "VEDict.db";
	
	public static final String SQLLITE_TABLE_NAME = "VietnameseEnglish";

	public static final String APP_TITLE = "Vietnamese-English Dictionary";
	public static final String GOOGLE_PLAY_ID = "com.example.dictionaryapp";
	
	public static final String APP_CONFIG_KEY = "Config";

	public static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	public static final String TEXT_TO_SPEECH_LANGUAGE = "vi";
	public static final String TEXT_TO_SPEECH_COUNTRY = "VN";	
	public static final String SPEECH_RECOGNIZER_LOCALE = "vi-VN";
	
	/**
	 * Built from the text-to-speech language and country, giving a vi_VN locale.
	 */
	public static final Locale APP_LOCALE = new Locale(TEXT_TO_SPEECH_LANGUAGE,TEXT_TO_SPEECH_COUNTRY);

	public static final int EMAIL = 0;
	public static final int FACEBOOK = 1;
	public static final int TWITTER = 2;

	public static final String FIRST_WORD = "h\u1ea1nh ph\u00fac";
	
	public static final int DAILY_WORD_FOUND= 0;

	public static final float NORMAL = 1.0f;
	public static final float LOW = 0.5f;
	public static final float FAST = 2.0f;
	
	public static final int SPEECH_RECOGNIZER_CODE = 1;
	
	public static final String CLIENTID = "";
	public static final String CLIENT_SECRET = "";

	/**
	 * Evaluated once when the class is initialised, so it keeps that path for the life of the
	 * process; the trailing slash lets file names be appended directly.
	 */
	public static final String SDCARD_DATA_PATH =  Environment.getExternalStorageDirectory().getPath() + "/data/com.example.dictionaryapp/";
	
	public static final String FEEDBACK_WEB_SERVICE_URL = "http://dictionary.example/api/androidapp/feedback";

	public static final String INDEX_FILE_NAME = "VietnameseEnglish.index";
	/**
	 * ApplicationInstaller copies this file from assets when it is missing from the data folder.
	 */
	public static final String DICT_FILE_NAME = "VietnameseEnglish.dict";

	/**
	 * The service URL returns JSON read by WordOfTheDayServiceClient; the HTML URL is the page
	 * parsed by WordOfTheDayHTMLClient.
	 */
	public static final String WORD_OF_THE_DAY_SERVICE_URL = "http://dictionary.example/Services/VEWordOfTheDay.js";
	public static final String WORD_OF_THE_DAY_HTML_URL = "http://dictionary.example/VEWordOfTheDay.html";
	
}
