/*
 * Tests HttpCommon against a local echo server, plus a URL on a port where nothing listens. The
 * tests cover the synchronous get and post variants, the error codes they return, and the
 * asynchronous calls that report through a CallBack. The asynchronous results are collected by
 * call(), which idles the main looper while it waits.
 */
package cn.sj.soft;

import static cn.sj.soft.TestSupport.answer;
import static cn.sj.soft.TestSupport.serve;
import static cn.sj.soft.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import cn.sj.soft.HttpCommon.CallBack;

import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpCommonTest {
	private final AtomicInteger requests = new AtomicInteger();
	private HttpServer server;
	private String url;
	private String closed;

	@Before
	public void setUp() throws Exception {
		// Echoes the method, the body, the Cookie header and the User-Agent header, separated by "
		// | ", so each assertion can see what HttpCommon sent; a missing header prints as null.
		server = serve("/echo", ex -> {
			requests.incrementAndGet();
			String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			answer(ex, 200, ex.getRequestMethod() + " " + body + " | " + ex.getRequestHeaders().getFirst("Cookie")
					+ " | " + ex.getRequestHeaders().getFirst("User-Agent"));
		});
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/echo";
		// Binding port 0 yields a free port, which is closed again at once, so this URL points at
		// a port with nothing listening.
		try (ServerSocket free = new ServerSocket(0)) {
			closed = "http://127.0.0.1:" + free.getLocalPort() + "/echo";
		}
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	@Test
	public void getAndPostSendTheRequestAndReturnTheAnswer() {
		// A GET has an empty body, so two spaces follow the method; the User-Agent tail is left
		// open because the default agent is not fixed by these calls.
		assertTrue(HttpCommon.get(url).startsWith("GET  | null | "));
		assertTrue(HttpCommon.getToRes(url).startsWith("GET  | null | "));
		assertTrue(HttpCommon.post(url, "a b&c").startsWith("POST a b&c | null | "));
		// With a cookie the body arrives form-encoded, so "a b&c" becomes "a+b%26c"; the
		// two-argument post sends it as given.
		assertTrue(HttpCommon.post(url, "a b&c", "k=v").startsWith("POST a+b%26c | k=v | "));
		assertEquals("POST a+b%26c | k=v | Agent/1", HttpCommon.post(url, "a b&c", "k=v", "Agent/1"));
	}

	@Test
	public void unreachableServerGivesTheErrorCodeOfItsKind() {
		// Synchronous calls return error code strings instead of throwing; getToRes reports a
		// refused connection as CommonError, while the other calls give IOException.
		assertEquals(HttpCommon.Code.IOException, HttpCommon.get(closed));
		assertEquals(HttpCommon.Code.IOException, HttpCommon.post(closed, "x"));
		assertEquals(HttpCommon.Code.IOException, HttpCommon.post(closed, "x", "k=v"));
		assertEquals(HttpCommon.Code.IOException, HttpCommon.post(closed, "x", "k=v", "Agent/1"));
		assertEquals(HttpCommon.Code.CommonError, HttpCommon.getToRes(closed));
		// isError recognises each of these codes, and an ordinary echoed answer is not one of
		// them.
		for (String code : new String[] {"-1", "101", "103", "104", "105", "106", "107", "108", "109", "110", "111"}) {
			assertTrue(code, HttpCommon.isError(code));
		}
		assertFalse(HttpCommon.isError("GET  | null | Java"));
	}

	@Test
	public void asyncCallsHandTheAnswerOrErrorToTheCallBack() throws Exception {
		assertTrue(call(cb -> new HttpCommon().getToAsyn(url, cb)).startsWith("successful GET  | null"));
		assertTrue(call(cb -> new HttpCommon().getToAsynPageRes(url, cb)).startsWith("successful GET  | null"));
		assertEquals("successful POST x | k=v | Agent/1", call(cb -> new HttpCommon().postAsyn(url, "x", "k=v", "Agent/1", cb)));
		// A refused connection gives 105 from getToAsyn but -1 from getToAsynPageRes, and a URL
		// with no host gives 106.
		assertEquals("failure 105", call(cb -> new HttpCommon().getToAsyn(closed, cb)));
		assertEquals("failure -1", call(cb -> new HttpCommon().getToAsynPageRes(closed, cb)));
		assertEquals("failure 106", call(cb -> new HttpCommon().getToAsyn("http:///echo", cb)));

		ConnectivityManager cm = (ConnectivityManager) PhoneTool.ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		// With no active network every asynchronous call fails with 112, and the unchanged request
		// count shows that none of them reached the server.
		int before = requests.get();
		assertEquals("failure 112", call(cb -> new HttpCommon().getToAsyn(url, cb)));
		assertEquals("failure 112", call(cb -> new HttpCommon().getToAsynPageRes(url, cb)));
		assertEquals("failure 112", call(cb -> new HttpCommon().postAsyn(url, "x", "k=v", "Agent/1", cb)));
		assertEquals(before, requests.get());
	}

	/**
	 * Lets a lambda start one asynchronous request with the given callback; it throws Exception so
	 * the lambdas need no try blocks.
	 */
	private interface Call {
		void run(CallBack callBack) throws Exception;
	}

	/**
	 * Records which callback fired and with what text, then waits up to ten seconds; a second
	 * callback would overwrite the first result.
	 */
	private static String call(Call call) throws Exception {
		AtomicReference<String> result = new AtomicReference<>();
		call.run(new CallBack() {
			@Override
			public void successful(String res) {
				result.set("successful " + res);
			}

			@Override
			public void failure(String res) {
				result.set("failure " + res);
			}
		});
		waitFor(() -> result.get() != null);
		return result.get();
	}
}
