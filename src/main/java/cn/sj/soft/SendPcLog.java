/*
 * Sends one line of text, prefixed with the device model, over a TCP socket on its own thread;
 * calling start sends it. The host comes from the sendpclog.host system property, with a built-in
 * fallback. The text is URL-encoded and written once, and no reply is read. A connect timeout of
 * 5000 ms is ignored without logging.
 */
package cn.sj.soft;

import android.os.Build;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;

public class SendPcLog extends Thread {
	private static String HOST = System.getProperty("sendpclog.host", "192.168.1.88");
	private static int PORT = 19730;
	static String buffer = "";
	Socket socket = null;
	public String txt1;

	public SendPcLog(String txt) {
		this.txt1 = android.os.Build.MODEL + ":" + txt;
	}

	public void run() {
		try {
			socket = new Socket();
			socket.connect(new InetSocketAddress(HOST, PORT), 5000);
			OutputStream ou = socket.getOutputStream();
			ou.write(URLEncoder.encode(txt1, "utf-8").getBytes());
			ou.flush();
			ou.close();
			socket.close();
		} catch (SocketTimeoutException e) {
		} catch (IOException e1) {
			e1.printStackTrace();
		} finally {
			try {
				socket.close();
			} catch (IOException e) {
			}
		}
	}
}
