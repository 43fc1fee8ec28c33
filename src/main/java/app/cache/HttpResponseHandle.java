/*
 * Wraps either a CacheSnapshot (kind 0) or an HttpURLConnection (any other kind) so both can be
 * closed the same way. errorMessage requires source to be an HttpURLConnection.
 */
package app.cache;

import app.log.Logger;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class HttpResponseHandle implements Closeable {
	public final int kind;
	public final Object source;

	public HttpResponseHandle(Object source, int kind) {
		this.kind = kind;
		this.source = source;
	}

	/**
	 * Returns null for a 2xx status. Otherwise it returns "Unable to fetch <url>. Failed with
	 * <code>" plus the error body line by line. An IOException while building the message returns
	 * that exception's message instead.
	 */
	public String errorMessage() {
		HttpURLConnection connection = (HttpURLConnection) source;
		boolean success;
		try {
			// Integer division keeps the hundreds digit: 204 gives 2, 404 gives 4; if the status
			// cannot be read the response counts as failed.
			success = (connection.getResponseCode() / 100 == 2);
		} catch (IOException e) {
			success = false;
		}

		if (!success) {
			try {
				StringBuilder errorMessage = new StringBuilder();
				errorMessage.append("Unable to fetch ").append(connection.getURL()).append(". Failed with ").append(connection.getResponseCode()).append("\n");
				// A response without a body has no error stream; the message then ends here.
				if (connection.getErrorStream() == null) {
					return errorMessage.toString();
				}
				BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
				try {
					StringBuilder responseBuilder = new StringBuilder();
					String responseLine;
					while ((responseLine = reader.readLine()) != null) {
						responseBuilder.append(responseLine).append('\n');
					}
					errorMessage.append(responseBuilder.toString());
				} finally {
					try {
						reader.close();
					} catch (Exception ignored) {
					}
				}
				return errorMessage.toString();
			} catch (IOException e) {
				Logger.error("get error failed ", e);
				return e.getMessage();
			}
		}

		return null;
	}

	@Override
	public final void close() {
		switch (kind) {
			case 0:
				((CacheSnapshot) this.source).close();
				return;
			default:
				((HttpURLConnection) this.source).disconnect();
		}
	}
}
