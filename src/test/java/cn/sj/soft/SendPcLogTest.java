package cn.sj.soft;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SendPcLogTest {

	@Test
	public void sendsModelAndTextUrlEncodedToTheReceiver() throws Exception {
		try (ServerSocket receiver = new ServerSocket(19730, 1, InetAddress.getByName("127.0.0.1"))) {
			new SendPcLog("清理 done").start();
			try (Socket socket = receiver.accept(); InputStream in = socket.getInputStream()) {
				// readAllBytes returns only at end of stream, so the sender must close the
				// connection for this to finish.
				assertEquals(URLEncoder.encode(Build.MODEL + ":清理 done", "utf-8"), new String(in.readAllBytes(), "UTF-8"));
			}
		}
	}
}
