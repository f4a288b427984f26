/*
 * Builds a WordOfTheDay by fetching a web page with Jsoup and reading each field from elements
 * whose CSS class names come from string resources. Plain fields take the text of the first
 * matching element, or "" with an error log when none matches. Examples keep the first match's
 * inner HTML. The did-you-know field uses the second match's HTML, cut short before a quiz marker.
 * A failed fetch propagates as an IOException.
 */
package model;

import android.content.Context;
import android.util.Log;

import com.neodict.avedictionary.R;

import java.io.IOException;

import org.json.JSONException;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class WordOfTheDayHTMLClient implements IWordOfTheDayServiceClient {
	private Context context;
	
	public WordOfTheDayHTMLClient(Context context)
	{
		this.context = context;
	}

	@Override
	public WordOfTheDay getWordOfTheDay() throws IOException, JSONException {
		// The page is fetched and parsed once per call, and every field getter below reads this
		// same document.
		Document doc = getDocument(Constants.WORD_OF_THE_DAY_HTML_URL);
		WordOfTheDay wordOfTheDay = new WordOfTheDay();

		wordOfTheDay.setWord(getWord(doc));
		
		wordOfTheDay.setMean(getMean(doc));
		
		wordOfTheDay.setDate(getDate(doc));
		
		wordOfTheDay.setDidYouKnow(getDidYouKnow(doc));
		
		wordOfTheDay.setExamples(getExamples(doc));
		
		wordOfTheDay.setPhonetic(getPhonetic(doc));
		
		wordOfTheDay.setWordFunction(getWordFunction(doc));
		
		return wordOfTheDay;
	}
	
	private Document getDocument(String url) throws IOException
	{
		return Jsoup.connect(url).get();
	}
	
	/**
	 * Resolves a string resource id to the class name searched for in the page.
	 */
	private String getStringClassName(int id)
	{
		return this.context.getResources().getString(id);
	}
	
	private String getDate(Document doc) {
		return this.getValueTagByClass(doc, getStringClassName(R.string.date_class_name));
	}

	private String getWord(Document doc) {
		return this.getValueTagByClass(doc, getStringClassName(R.string.word_class_name));
	}

	private String getPhonetic(Document document)
	{
		return this.getValueTagByClass(document, getStringClassName(R.string.phonetic_class_name));
	}

	private String getWordFunction(Document document)
	{
		return this.getValueTagByClass(document, getStringClassName(R.string.word_function_class_name));
	}
	
	private String getMean(Document document) {
		return this.getValueTagByClass(document, getStringClassName(R.string.mean_class_name));
	}
	
	private String getExamples(Document document)
	{
		// Uses html() rather than text(), so markup inside the examples block is kept.
		Elements elements = document.getElementsByClass(getStringClassName(R.string.examples_class_name));
		
		if(elements != null && elements.size() > 0)
		{
			return elements.get(0).html();
		}	
		
		return "";
	}

	private String getDidYouKnow(Document document)
	{
		String value = "";
		
		Elements elements = document.getElementsByClass(getStringClassName(R.string.didyouknow_class_name));
		
		// Needs at least two matches and reads the second one; with zero or one match the field
		// stays "".
		if(elements != null && elements.size() > 1)
		{
			value = elements.get(1).html();
			
			int index = value.indexOf("<!-- BEGIN QUIZ -->");
			
			if(index != -1)
			{
				// Drops the marker, everything after it and the one character before it;
				// "abc\n<!-- BEGIN QUIZ -->" has index 4 and yields "abc", a marker at 0 yields "".
				value = value.substring(0,Math.max(index-1, 0));
			}
		}
		
		return value;
	}
	
	/**
	 * Returns the first match's text() with tags removed; when no element matches, it logs the
	 * class name and returns "".
	 */
	private String getValueTagByClass(Document document,String stringClassName)
	{
		String value = "";
		
		Elements elements = document.getElementsByClass(stringClassName);

		if(elements != null && !elements.isEmpty())
		{
			value = elements.get(0).text();
		}
		else
		{
			Log.e("WOD Parser","format changed: " + stringClassName);
		}
		
		return value;
	}
}
