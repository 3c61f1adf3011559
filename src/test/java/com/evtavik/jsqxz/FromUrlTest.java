/*
 * Tests FromUrl.getStringFormUrl against local servers on ephemeral ports: served lines come back
 * joined without separators, an empty body gives "", a stopped server gives null, and the client
 * closes its connection after reading.
 */
package com.evtavik.jsqxz;

import static org.junit.Assert.*;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class FromUrlTest {
	@Test
	public void joinsLinesGivesEmptyAndNullOnFailure() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = exchange.getRequestURI().getPath().equals("/two") ? "a\nb\n".getBytes() : new byte[0];
			// A length of -1 tells HttpServer no body follows; 0 would mean chunked.
			exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		String url = "http://127.0.0.1:" + server.getAddress().getPort();
		assertEquals("ab", FromUrl.getStringFormUrl(url + "/two"));
		assertEquals("", FromUrl.getStringFormUrl(url + "/empty"));
		server.stop(0);
		// The stopped server refuses connections, so the call fails and must return null.
		assertNull(FromUrl.getStringFormUrl(url + "/two"));
	}

	@Test
	public void closesConnection() throws Exception {
		ServerSocket server = new ServerSocket(0);
		new Thread(() -> FromUrl.getStringFormUrl("http://127.0.0.1:" + server.getLocalPort())).start();
		Socket socket = server.accept();
		socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 1\r\n\r\nx".getBytes());
		// Reading ends only when the client closes; otherwise the read times out after five
		// seconds and the test fails.
		socket.setSoTimeout(5000);
		InputStream in = socket.getInputStream();
		while (in.read() != -1) {}
	}
}
