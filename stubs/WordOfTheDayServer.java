// Stand-in for the word-of-the-day web server (dictionary.example), which can't be had here. It
// serves the files under FOLDER by the request's URL path and answers 404 to the rest. The app
// reaches it as its HTTP proxy, so a request names the whole URL and only the URL's path is used.
// Run: java stubs/WordOfTheDayServer.java PORT FOLDER
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class WordOfTheDayServer 
{
	public static void main(String[] args) throws IOException
	{
		Path folder = Paths.get(args[1]).toAbsolutePath().normalize();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> {
			Path file = folder.resolve("." + exchange.getRequestURI().getPath()).normalize();
			if(file.startsWith(folder) && Files.isRegularFile(file))
			{
				byte[] body = Files.readAllBytes(file);
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
			}
			else
			{
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
	}
}
