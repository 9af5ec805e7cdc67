/*
 * Helpers the tests share. serve() starts an HTTP server on a free loopback port with one handler,
 * and answer() writes a fixed-length UTF-8 reply and closes the exchange. waitFor() polls a
 * condition, running the main looper between checks, because asynchronous results are delivered on
 * that looper.
 */
package cn.sj.soft;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** Shared by the tests: a local HTTP server, and waiting while the paused main looper runs. */
public class TestSupport {

	public static HttpServer serve(String path, HttpHandler handler) throws IOException {
		// Port 0 picks a free port; callers read it back through getAddress().
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext(path, handler);
		server.start();
		return server;
	}

	public static void answer(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		// The declared length is the byte count, not the character count, so text with multibyte
		// characters is announced correctly.
		exchange.sendResponseHeaders(status, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}

	/** Idles the main looper until the condition holds, for ten seconds at most. */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			// Each round runs the tasks due on the paused main looper, then sleeps 5 ms so
			// background threads can progress; the check before it fails the test once ten seconds
			// have passed.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				// Turned into an AssertionError so callers need not declare InterruptedException.
				throw new AssertionError(e);
			}
		}
	}
}
