package com.lb.conn;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP GET calls for the personalization client.
 * 
 */
public class HttpConnectionService {

	/**
	 * Returns the body of a GET on the URL, read as UTF-8.
	 * 
	 * @param url
	 * @param connectTimeout in milliseconds; 0 means no timeout
	 * @return the response body
	 * @throws IOException when the server can't be reached or answers an error status
	 */
	public static String getURLResponseAsString(String url, Integer connectTimeout) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setRequestMethod("GET");
		connection.setConnectTimeout(connectTimeout);
		try {
			int status = connection.getResponseCode();
			if (status >= HttpURLConnection.HTTP_BAD_REQUEST) {
				throw new IOException("HTTP status " + status + " for " + url);
			}
			try (InputStream in = connection.getInputStream()) {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int read; (read = in.read(buffer)) != -1;) {
					body.write(buffer, 0, read);
				}
				return new String(body.toByteArray(), "UTF-8");
			}
		} finally {
			connection.disconnect();
		}
	}
}
