/*
 * Stand-in for the pool server, the SDK operator's, which can't be had: the login check and order
 * creation, on this machine's loopback at the port of poolServer in the shipped SDK config.
 * Run it from the project folder.
 */
package poolserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.*;
import java.math.BigDecimal;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

public class PoolServer {

	private final Set<String> users = ConcurrentHashMap.newKeySet();
	private final AtomicLong orders = new AtomicLong();

	public static void main(String[] args) throws Exception {
		start();
		Thread.currentThread().join();
	}

	public static HttpServer start() throws Exception {
		Properties config = new Properties();
		config.load(new InputStreamReader(new FileInputStream("src/main/assets/poolsdk.properties"), StandardCharsets.UTF_8));
		int port = URI.create(config.getProperty("poolServer")).getPort();
		HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		PoolServer server = new PoolServer();
		http.createContext("/login/check", exchange -> answer(exchange, server::checkLogin));
		http.createContext("/order/create", exchange -> answer(exchange, server::createOrder));
		http.start();
		System.out.println("pool server stand-in on " + http.getAddress());
		return http;
	}

	/** Accepts a non-empty open id and token, and answers the user id made from them. */
	JSONObject checkLogin(JSONObject request) {
		String openId = request.optString("openId"), token = request.optString("token");
		if (openId.isEmpty() || token.isEmpty()) {
			return refuse("open id and token are needed");
		}
		String userId = UUID.nameUUIDFromBytes((openId + "\n" + token).getBytes(StandardCharsets.UTF_8)).toString();
		users.add(userId);
		return new JSONObject(Map.of("code", 0, "userId", userId));
	}

	/** Accepts a user id that this server issued and a positive decimal amount. */
	JSONObject createOrder(JSONObject request) {
		String amount = request.optString("amount");
		if (!users.contains(request.optString("userId"))) {
			return refuse("unknown user: log in first");
		} else if (!amount.matches("[0-9]*\\.?[0-9]+") || new BigDecimal(amount).signum() <= 0) {
			return refuse("amount must be a positive number: " + amount);
		}
		return new JSONObject(Map.of("code", 0, "queryId", "order-" + orders.incrementAndGet(), "postAmount", amount));
	}

	private static JSONObject refuse(String msg) {
		return new JSONObject(Map.of("code", 1, "msg", msg));
	}

	private static void answer(HttpExchange exchange, Function<JSONObject, JSONObject> handler) {
		try (exchange) {
			String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			String answer;
			try {
				answer = handler.apply(new JSONObject(request)).toString();
			} catch (Exception e) {
				answer = refuse("bad request").toString();
			}
			System.out.println("pool server stand-in: " + exchange.getRequestURI() + " " + request + " -> " + answer);
			byte[] body = answer.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
		} catch (Exception e) {
			System.out.println("pool server stand-in: " + e);
		}
	}
}
