package leaderboard;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game's leaderboard server, which can't be had here. It listens on 127.0.0.1
 * only and answers GET /SSH/game/req:
 * ac=1 (tid, max, uid, s) keeps the player's best score for that game, higher being better where
 * max=1 and lower otherwise;
 * ac=2 (tid, max, pn, ps) answers page pn of that game's scores, ps to a page, best first, as
 * {"pn":1,"pc":9,"tc":2,"list":[{"n":"1f0c2e9a","s":12.0},...]}, n the player's id cut to 8
 * characters and tc the number of players.
 * Start it with: java stubs/leaderboard/LeaderboardServer.java [port, default 8080]
 */
public class LeaderboardServer {
    /** tid, then uid, then the best score. */
    final Map<String, Map<String, Double>> scores = new HashMap<>();

    public static HttpServer start(int port) throws IOException {
        LeaderboardServer board = new LeaderboardServer();
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/SSH/game/req", board::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        System.out.println("leaderboard stand-in on http://127.0.0.1:" + port);
    }

    void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            synchronized (scores) {
                body = answer(query(exchange.getRequestURI().getRawQuery()));
            }
        } catch (RuntimeException e) {
            status = 400;
            body = "{\"error\":\"" + e + "\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        for (String pair : (raw == null ? "" : raw).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    String answer(Map<String, String> q) {
        Map<String, Double> game = scores.computeIfAbsent(q.get("tid"), k -> new HashMap<>());
        boolean higherWins = "1".equals(q.get("max"));
        switch (String.valueOf(q.get("ac"))) {
        case "1":
            double s = Double.parseDouble(q.get("s"));
            String uid = q.get("uid");
            if (uid == null) {
                throw new IllegalArgumentException("uid");
            }
            game.merge(uid, s, higherWins ? Math::max : Math::min);
            return "{\"ok\":1}";
        case "2":
            int pn = Integer.parseInt(q.get("pn")), ps = Integer.parseInt(q.get("ps"));
            List<Map.Entry<String, Double>> ranked = new ArrayList<>(game.entrySet());
            Comparator<Map.Entry<String, Double>> byScore = Map.Entry.comparingByValue();
            ranked.sort(higherWins ? byScore.reversed() : byScore);
            StringBuilder json = new StringBuilder("{\"pn\":" + pn + ",\"pc\":" + ps
                    + ",\"tc\":" + ranked.size() + ",\"list\":[");
            for (int i = Math.max(0, (pn - 1) * ps); i < Math.min(ranked.size(), pn * ps); i++) {
                String name = ranked.get(i).getKey();
                json.append(json.charAt(json.length() - 1) == '[' ? "" : ",")
                        .append("{\"n\":\"").append(name, 0, Math.min(8, name.length()))
                        .append("\",\"s\":").append(ranked.get(i).getValue()).append('}');
            }
            return json.append("]}").toString();
        default:
            throw new IllegalArgumentException("ac");
        }
    }
}
