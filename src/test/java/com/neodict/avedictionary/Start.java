/*
 * Runs firstRunScreen once and prints the screen. It starts no server, so the word comes from
 * wherever the JVM's HTTP proxy settings reach.
 */
package com.neodict.avedictionary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: runs the app under Robolectric, its host here, and prints its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Start 
{
	@Test
	public void start() throws Exception
	{
		System.out.println("Screen: " + MainActivityTest.firstRunScreen());
	}
}
