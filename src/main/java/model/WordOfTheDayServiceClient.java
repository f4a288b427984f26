/*
 * Fetches the word of the day as JSON over HttpURLConnection and reads the whole response body.
 * When "success" is true, it maps the fields of the "word" object onto a WordOfTheDay; otherwise
 * it returns null.
 */
package model;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class WordOfTheDayServiceClient implements IWordOfTheDayServiceClient {
	@Override
	public WordOfTheDay getWordOfTheDay() throws IOException, JSONException {
		URL contentUrl = new URL(Constants.WORD_OF_THE_DAY_SERVICE_URL);

		HttpURLConnection connection = 
			    (HttpURLConnection) contentUrl.openConnection();
		
		InputStream stream = connection.getInputStream();

		if (stream == null) {
			return null;
		}

		BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
		StringBuilder buffer = new StringBuilder();
		String line;
		
		try {
			// readLine drops line terminators, so lines are joined with no separator; for JSON
			// outside string values, those newlines are only whitespace.
			while ((line = reader.readLine()) != null) {
				buffer.append(line);
			}
		} finally {
			reader.close();
		}

		String response = buffer.toString();

		JSONObject jObjectResult = new JSONObject(response);

		// getBoolean throws a JSONException if "success" is missing or is not a boolean.
		if (jObjectResult.getBoolean("success")) {
			JSONObject jWord = jObjectResult.getJSONObject("word");
			WordOfTheDay wordOfTheDay = new WordOfTheDay();
			// Each getString throws a JSONException if its key is absent, so one missing field
			// fails the whole call instead of returning a partial object.
			wordOfTheDay.setWord(jWord.getString("word"));
			wordOfTheDay.setMean(jWord.getString("mean"));
			wordOfTheDay.setDate(jWord.getString("date"));
			wordOfTheDay.setDidYouKnow(jWord.getString("didyouknow"));
			wordOfTheDay.setExamples(jWord.getString("examples"));
			wordOfTheDay.setPhonetic(jWord.getString("phonetic"));
			wordOfTheDay.setWordFunction(jWord.getString("wordfunction"));

			return wordOfTheDay;
		}

		return null;
	}
}
