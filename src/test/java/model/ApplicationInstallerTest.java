/*
 * Tests ApplicationInstaller with Robolectric's application context. Each test empties the data
 * folder, starts the deployment thread and polls until the handler has recorded a message's what.
 * It then checks the files, the "Deployed" preference and that exactly one message arrived.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationInstallerTest 
{
	private final Context context = RuntimeEnvironment.getApplication();
	private final List<Integer> messages = new ArrayList<>();
	/**
	 * A main-looper handler runs only when idleUntil idles the looper, so messages is written on
	 * the test thread.
	 */
	private final ApplicationInstaller installer = new ApplicationInstaller(context, new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message message)
		{
			messages.add(message.what);
		}
	});
	private File folder;

	@Before
	public void setUp()
	{
		folder = TestSupport.emptyDataFolder();
	}

	private void deploy() throws Exception
	{
		installer.startDeploymentThread();
		// If no message comes within about ten seconds, the assertions on messages fail.
		TestSupport.idleUntil(() -> !messages.isEmpty());
	}

	@Test
	public void deploysIntoAnEmptyFolder() throws Exception
	{
		assertFalse(installer.checkExistentData());
		deploy();
		// Exactly one message, THREAD_DONE, with no error before or after it.
		assertEquals(List.of(Constants.THREAD_DONE), messages);
		// A deploy into an empty folder yields these four files.
		for(String name : new String[] {"VietnameseEnglish.dict", "History.txt", "Favorite.txt", "VEDict.db"})
		{
			assertTrue(name, new File(folder, name).isFile());
		}
		// A successful deploy records "Deployed" as true under APP_CONFIG_KEY.
		assertTrue(context.getSharedPreferences(Constants.APP_CONFIG_KEY, Context.MODE_PRIVATE).getBoolean("Deployed", false));
		assertTrue(installer.checkExistentData());
	}

	@Test
	public void keepsAHistoryAlreadyThere() throws Exception
	{
		folder.mkdirs();
		File history = new File(folder, "History.txt");
		Files.writeString(history.toPath(), "xin chào\n");
		deploy();
		assertEquals(List.of(Constants.THREAD_DONE), messages);
		// Unchanged content shows that deployment does not overwrite an existing History.txt.
		assertEquals("xin chào\n", Files.readString(history.toPath()));
	}

	@Test
	public void reportsAFailedCopy() throws Exception
	{
		// A plain file where the data folder should be makes every copy fail.
		folder.getParentFile().mkdirs();
		folder.createNewFile();
		deploy();
		assertEquals(List.of(Constants.THREAD_ERROR), messages);
		// A failed copy leaves "Deployed" unset.
		assertFalse(context.getSharedPreferences(Constants.APP_CONFIG_KEY, Context.MODE_PRIVATE).getBoolean("Deployed", false));
	}
}
