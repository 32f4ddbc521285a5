/*
 * POSTs a packed binary request, with client and key as query parameters, and parses the JSON
 * reply into a LocationResult. Any status other than 200 becomes a ServiceException carrying the
 * code.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;

import org.json.JSONObject;

// Sends the packed request (from CellLocator.scramble) to the location service and reads back the position
// it answers: {"latitude":..,"longitude":..}
public final class LocationService {
	/**
	 * Not final, so the endpoint can be reassigned at run time.
	 */
	public static String URL = "http://lbs.service.example/loc.php";

	public static LocationResult request(String client, String key, byte[] data) throws ServiceException, Exception {
		String url = URL + "?client=" + URLEncoder.encode(CellLocator.nullToEmpty(client), "UTF-8")
				+ "&key=" + URLEncoder.encode(CellLocator.nullToEmpty(key), "UTF-8");
		HttpURLConnection conn = (HttpURLConnection) new java.net.URL(url).openConnection();
		try {
			// Connect and read each give up after 15 seconds with an exception rather than
			// blocking the caller.
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/octet-stream");
			OutputStream out = conn.getOutputStream();
			out.write(data);
			out.close();
			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				throw new ServiceException(code);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int n;
			// Reads 1 KB at a time until read returns 0 or -1.
			while ((n = in.read(buffer)) > 0) {
				body.write(buffer, 0, n);
			}
			CellLocator.closeQuietly(in);
			byte[] answer = body.toByteArray();
			// A body marked as deflate-encoded is inflated before it is decoded as UTF-8 JSON.
			if ("deflate".equals(conn.getContentEncoding())) {
				answer = CellLocator.inflate(answer);
			}
			JSONObject json = new JSONObject(new String(answer, "UTF-8"));
			// getDouble throws a JSONException when either key is missing or is not a number.
			return new LocationResult(json.getDouble("latitude"), json.getDouble("longitude"));
		} finally {
			// Runs on success and on every error path, including the ServiceException thrown
			// above.
			conn.disconnect();
		}
	}
}
