// Stand-in for the weather server the app asks (it can't be had here): answers GET ?lat=&lon= with
// the observation of the nearest station in stations.csv beside this file, as JSON with the app's
// column names; missing or bad coordinates answer 400.
// Start: java stubs/weather/WeatherServer.java [port]   (default 8089, the app's weather_url)
package weather;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class WeatherServer {

    public static HttpServer start(int port, Path stations) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(stations, StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                rows.add(line.split(","));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> answer(exchange, rows));
        server.start();
        return server;
    }

    public static void answer(HttpExchange exchange, List<String[]> rows) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        int status = 200;
        String body;
        try {
            double lat = Double.parseDouble(query.get("lat"));
            double lon = Double.parseDouble(query.get("lon"));
            if (!(Math.abs(lat) <= 90 && Math.abs(lon) <= 180)) {
                throw new NumberFormatException("out of range");
            }
            String[] nearest = null;
            double best = Double.MAX_VALUE;
            for (String[] row : rows) {
                double distance = distance(lat, lon, Double.parseDouble(row[1]), Double.parseDouble(row[2]));
                if (distance < best) {
                    best = distance;
                    nearest = row;
                }
            }
            body = String.format(Locale.ROOT, "{\"station\":\"%s\",\"distance_km\":%.1f,\"temperature\":%s,\"humidity\":%s,\"wind_speed\":%s,"
                    + "\"wind_direction\":\"%s\",\"weather_condition\":\"%s\",\"condition_code\":%s}",
                    nearest[0], best, nearest[3], nearest[4], nearest[5], nearest[6], nearest[7], nearest[8]);
        } catch (NullPointerException | NumberFormatException e) {
            status = 400;
            body = "{\"error\":\"lat and lon must be coordinates\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Great-circle distance in km. */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port, Path.of("stubs/weather/stations.csv"));
        System.out.println("Weather server on http://localhost:" + port + "/weather");
    }
}
