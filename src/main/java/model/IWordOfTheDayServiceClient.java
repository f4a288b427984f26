/*
 * Fetches one word of the day, failing with IOException or JSONException.
 */
package model;

import java.io.IOException;

import org.json.JSONException;

public interface IWordOfTheDayServiceClient 
{
	WordOfTheDay getWordOfTheDay() throws IOException, JSONException;
}
