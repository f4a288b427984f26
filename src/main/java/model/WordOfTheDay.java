/*
 * Mutable holder for one word of the day, filled by the clients through setters. MainActivity
 * shows only the word, phonetic, function and meaning. Unset fields stay null.
 */
package model;

public class WordOfTheDay 
{
	private String date;
	private String word;
	private String phonetic;
	private String wordFunction;
	private String mean;
	/**
	 * From the HTML client this keeps its inner markup, such as "<b>Hạnh phúc</b> quá!".
	 */
	private String examples;
	private String didYouKnow;

	public String getDate()
	{
		return date;
	}

	public void setDate(String date)
	{
		this.date = date;
	}

	public String getWord()
	{
		return word;
	}

	public void setWord(String word)
	{
		this.word = word;
	}

	public String getPhonetic()
	{
		return phonetic;
	}

	public void setPhonetic(String phonetic)
	{
		this.phonetic = phonetic;
	}

	public String getWordFunction()
	{
		return wordFunction;
	}

	public void setWordFunction(String wordFunction)
	{
		this.wordFunction = wordFunction;
	}

	public String getMean()
	{
		return mean;
	}

	public void setMean(String mean)
	{
		this.mean = mean;
	}

	public String getExamples()
	{
		return examples;
	}

	public void setExamples(String examples)
	{
		this.examples = examples;
	}

	public String getDidYouKnow()
	{
		return didYouKnow;
	}

	public void setDidYouKnow(String didYouKnow)
	{
		this.didYouKnow = didYouKnow;
	}
}
