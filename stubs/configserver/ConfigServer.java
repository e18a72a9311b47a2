package configserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the maker's config server: serves the JSON documents of a folder (stubs/config for
 * the start) over HTTP on this machine.
 */
public class ConfigServer {
	public static HttpServer start(int port, final File folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			File document = new File(folder, exchange.getRequestURI().getPath());
			byte[] body = document.isFile() ? Files.readAllBytes(document.toPath()) : new byte[0];
			exchange.sendResponseHeaders(document.isFile() ? 200 : 404, body.length > 0 ? body.length : -1);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}
}
