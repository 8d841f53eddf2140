/*
 * Stand-in for the game's store server, which is not part of this project: answers
 * GET /Master/client/store?serverId=N on 127.0.0.1 with {"priceList": "..."}, that server's packs
 * from a data file (stubs/store.json), encrypted as EncryptUtil decrypts them. A serverId that the
 * file lacks gets an answer without priceList.
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONObject;

public class StoreServer {
	static String key = "ENCRYPTION_KEY";
	private final HttpServer server;

	public StoreServer(String dataFile) throws Exception {
		JSONObject packs = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), "UTF-8"));
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes("UTF-8"))));
		final HashMap<String, String> answers = new HashMap<String, String>();
		for (Iterator<String> ids = packs.keys(); ids.hasNext();) {
			String id = ids.next();
			byte[] list = cipher.doFinal(packs.getJSONArray(id).toString().getBytes("UTF-8"));
			answers.put(id, new JSONObject().put("priceList", Base64.getEncoder().encodeToString(list)).toString());
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/Master/client/store", exchange -> {
			String query = exchange.getRequestURI().getQuery();
			String serverId = query == null ? "" : query.substring(query.indexOf("serverId=")+9);
			byte[] body = answers.getOrDefault(serverId, "{}").getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		});
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:"+server.getAddress().getPort()+"/Master/client/store";
	}

	public void stop() {
		server.stop(0);
	}
}
