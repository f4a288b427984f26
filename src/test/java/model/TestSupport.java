/*
 * Helpers shared by the tests: a local HTTP server that answers the word-of-the-day request, a
 * reset of the data folder, and a loop that idles Robolectric's main looper until a condition
 * holds.
 */
package model;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

public class TestSupport 
{
	// Serves JSON as the word-of-the-day service and HTML as its page, reached as the JVM's HTTP proxy.
	public static HttpServer serveWordOfTheDay(String body) throws Exception
	{
		// Port 0 lets the system choose a free port, which is read back below for the proxy
		// setting.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// A body starting with "{" goes at the JSON service path, anything else at the HTML page
		// path. A request to the other path gets the server's 404.
		server.createContext(body.startsWith("{") ? "/Services/VEWordOfTheDay.js" : "/VEWordOfTheDay.html", exchange -> {
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			// The length is the UTF-8 byte count, which exceeds the character count for Vietnamese
			// letters.
			exchange.sendResponseHeaders(200, bytes.length);
			try(OutputStream output = exchange.getResponseBody())
			{
				output.write(bytes);
			}
		});
		server.start();
		// These properties are global to the JVM and stay set after the server stops, until the
		// next call overwrites them.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		return server;
	}

	/**
	 * Deletes only direct children, then the folder. If the folder path is a plain file, listFiles
	 * gives null and the file itself is deleted.
	 */
	public static File emptyDataFolder()
	{
		File folder = new File(Constants.SDCARD_DATA_PATH);
		File[] files = folder.listFiles();
		if(files != null)
		{
			for(File file : files)
			{
				file.delete();
			}
		}
		folder.delete();
		return folder;
	}

	public static void idleUntil(BooleanSupplier done) throws InterruptedException
	{
		// Checks before each wait, for at most 1000 rounds of 10 ms (about ten seconds). On
		// timeout it returns quietly and leaves failing to the caller's assertions.
		for(int i = 0; i < 1000 && !done.getAsBoolean(); i++)
		{
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
