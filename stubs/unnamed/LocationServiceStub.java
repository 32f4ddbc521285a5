// Stand-in for the location service that LocationService.URL names, on 127.0.0.1. It unpacks the
// request (CellLocator.scramble of {"cells":[...],...}), looks each cell up in the table it is given
// (key "mcc,mnc,lac,cellid", value {latitude, longitude}) and answers, deflated, the mean position
// of the cells it knows: {"latitude":..,"longitude":..}; 404 when it knows none, 400 on a bad request.
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LocationServiceStub {
	private final Map<String, double[]> table;
	private HttpServer server;

	public LocationServiceStub(Map<String, double[]> table) {
		this.table = table;
	}

	// starts on a free port and returns the URL to put in LocationService.URL
	public String start() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				answer(exchange);
			}
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/loc";
	}

	public void stop() {
		server.stop(0);
	}

	// undoes CellLocator.scramble: reads the length, swaps the blocks back (the swap is its own inverse), inflates
	public static byte[] unscramble(byte[] packed) {
		int length = (packed[0] & 0xff) << 8 | (packed[1] & 0xff) << 24 | (packed[2] & 0xff) << 16 | (packed[3] & 0xff);
		byte[] data = Arrays.copyOfRange(packed, 4, 4 + length);
		int incr = 7 + length % 5;
		for (int i = 0; i + (incr << 1) < length; i += incr << 1) {
			byte mask = (byte) i;
			for (int j = 0; j < incr; j++) {
				byte b = data[i + j];
				data[i + j] = (byte) (data[i + incr + j] ^ mask);
				data[i + incr + j] = (byte) (b ^ mask);
			}
		}
		return CellLocator.inflate(data);
	}

	private void answer(HttpExchange exchange) throws IOException {
		InputStream in = exchange.getRequestBody();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int n;
		while ((n = in.read(buffer)) > 0) {
			body.write(buffer, 0, n);
		}
		int status;
		byte[] reply = new byte[0];
		try {
			JSONArray cells = new JSONObject(new String(unscramble(body.toByteArray()), "UTF-8")).getJSONArray("cells");
			double lat = 0, lng = 0;
			int found = 0;
			for (int i = 0; i < cells.length(); i++) {
				JSONObject cell = cells.getJSONObject(i);
				double[] position = table.get(cell.getInt("mcc") + "," + cell.getInt("mnc") + ","
						+ cell.getInt("lac") + "," + cell.getInt("cellid"));
				if (position != null) {
					lat += position[0];
					lng += position[1];
					found++;
				}
			}
			if (found == 0) {
				status = 404;
			} else {
				status = 200;
				JSONObject position = new JSONObject();
				position.put("latitude", lat / found);
				position.put("longitude", lng / found);
				reply = CellLocator.deflate(position.toString().getBytes("UTF-8"));
				exchange.getResponseHeaders().set("Content-Encoding", "deflate");
			}
		} catch (Exception e) {
			status = 400;
		}
		exchange.sendResponseHeaders(status, reply.length > 0 ? reply.length : -1);
		OutputStream out = exchange.getResponseBody();
		out.write(reply);
		out.close();
	}
}
