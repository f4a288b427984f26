/*
 * Tests both clients against TestSupport's server. WordOfTheDayServiceClient must map the JSON
 * fields, return null on success false, and throw JSONException when a key is missing.
 * WordOfTheDayHTMLClient must scrape fields by element class, keeping markup only in examples, and
 * give "" for classes that are absent. WORD is also used by MainActivityTest.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WordOfTheDayClientTest 
{
	/**
	 * The keys are lower case ("didyouknow", "wordfunction"), and every value differs, so a field
	 * read from the wrong key fails its assertion.
	 */
	public static final String WORD = "{\"success\":true,\"word\":{\"word\":\"hạnh phúc\",\"mean\":\"happiness\","
		+ "\"date\":\"d\",\"didyouknow\":\"dyk\",\"examples\":\"ex\",\"phonetic\":\"/fuk/\","
		+ "\"wordfunction\":\"noun\"}}";

	private HttpServer server;

	@After
	public void tearDown()
	{
		server.stop(0);
	}

	@Test
	public void readsTheServiceWord() throws Exception
	{
		server = TestSupport.serveWordOfTheDay(WORD);
		WordOfTheDay word = new WordOfTheDayServiceClient().getWordOfTheDay();
		assertEquals("hạnh phúc", word.getWord());
		assertEquals("happiness", word.getMean());
		assertEquals("d", word.getDate());
		assertEquals("dyk", word.getDidYouKnow());
		assertEquals("ex", word.getExamples());
		assertEquals("/fuk/", word.getPhonetic());
		assertEquals("noun", word.getWordFunction());
	}

	@Test
	public void serviceGivesNullOrThrows() throws Exception
	{
		server = TestSupport.serveWordOfTheDay("{\"success\":false}");
		assertNull(new WordOfTheDayServiceClient().getWordOfTheDay());
		// Stopped first so only one server is up. The next call repoints the proxy port at the new
		// server.
		server.stop(0);
		// With "mean" renamed, that key is missing and the client throws JSONException.
		server = TestSupport.serveWordOfTheDay(WORD.replace("\"mean\"", "\"meaning\""));
		assertThrows(JSONException.class, () -> new WordOfTheDayServiceClient().getWordOfTheDay());
	}

	@Test
	public void scrapesThePage() throws Exception
	{
		// The body does not start with "{", so it is served at the HTML page path. It has nested
		// tags, two didyouknow blocks and a quiz part.
		server = TestSupport.serveWordOfTheDay("<p class=\"date\">d</p>"
			+ "<h1 class=\"word\">hạnh <b>phúc</b></h1><span class=\"phonetic\">/fuk/</span>"
			+ "<i class=\"word-function\">noun</i><p class=\"mean\">happiness</p>"
			+ "<div class=\"examples\"><b>Hạnh phúc</b> quá!</div>"
			+ "<div class=\"didyouknow\">first</div><div class=\"didyouknow\">Bạn có biết?\n<!-- BEGIN QUIZ --><p>quiz</p></div>");
		// The HTML client needs a Context, here Robolectric's application.
		WordOfTheDay word = new WordOfTheDayHTMLClient(RuntimeEnvironment.getApplication()).getWordOfTheDay();
		assertEquals("d", word.getDate());
		// Inner tags are dropped from the word: "hạnh <b>phúc</b>" becomes "hạnh phúc".
		assertEquals("hạnh phúc", word.getWord());
		assertEquals("/fuk/", word.getPhonetic());
		assertEquals("noun", word.getWordFunction());
		assertEquals("happiness", word.getMean());
		// Unlike the word, examples keep their inner markup.
		assertEquals("<b>Hạnh phúc</b> quá!", word.getExamples());
		// The second didyouknow block is used, cut before the newline and quiz comment, and
		// "first" is ignored.
		assertEquals("Bạn có biết?", word.getDidYouKnow());
	}

	@Test
	public void scrapesAMissingClassAsEmpty() throws Exception
	{
		// Only the word element is present, so the other fields must come back "" rather than
		// null.
		server = TestSupport.serveWordOfTheDay("<h1 class=\"word\">hạnh phúc</h1>");
		WordOfTheDay word = new WordOfTheDayHTMLClient(RuntimeEnvironment.getApplication()).getWordOfTheDay();
		assertEquals("hạnh phúc", word.getWord());
		assertEquals("", word.getMean());
		assertEquals("", word.getDidYouKnow());
		assertEquals("", word.getExamples());
	}
}
