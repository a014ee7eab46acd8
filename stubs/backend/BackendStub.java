/*
 * Stand-in for the app's backend, which this project cannot have: a small HTTP server on this
 * machine (plain JDK) that answers the app's three calls from the data files in stubs/data,
 * computing each answer from the request:
 *   GET /interchange/lookup?partNumber=        the part types of that part number (parents nested)
 *   GET /interchange/manufacturers?partTypeId= the manufacturers of that part type, by name
 *   GET /vehicle/select/details?vin=           the display groups of that vehicle
 * Start: java stubs/backend/BackendStub.java [port] [data folder]   (defaults 8089, stubs/data;
 * the port is the one of the app's base_url setting).
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class BackendStub {

    private final List<String[]> partTypes;
    private final List<String[]> parts;
    private final List<String[]> vehicles;

    private BackendStub(Path dataDir) {
        partTypes = readCsv(dataDir.resolve("part_types.csv"));
        parts = readCsv(dataDir.resolve("parts.csv"));
        vehicles = readCsv(dataDir.resolve("vehicles.csv"));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path dataDir = Path.of(args.length > 1 ? args[1] : "stubs/data");
        start(port, dataDir);
        System.out.println("Backend stand-in on http://127.0.0.1:" + port + "/");
    }

    /** Starts the server on this machine's loopback address; stop it with stop(0). */
    public static HttpServer start(int port, Path dataDir) throws IOException {
        BackendStub stub = new BackendStub(dataDir);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/interchange/lookup", exchange ->
                stub.answer(exchange, "partNumber", stub::lookup));
        server.createContext("/interchange/manufacturers", exchange ->
                stub.answer(exchange, "partTypeId", stub::manufacturers));
        server.createContext("/vehicle/select/details", exchange ->
                stub.answer(exchange, "vin", stub::vehicleDetails));
        server.start();
        return server;
    }

    private interface Answer {
        String json(String parameter);
    }

    /** A request without its parameter gets 400; any other gets the JSON the answer computes. */
    private void answer(HttpExchange exchange, String name, Answer answer) throws IOException {
        String value = query(exchange).get(name);
        byte[] body = value == null
                ? ("missing " + name).getBytes(StandardCharsets.UTF_8)
                : answer.json(value).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", value == null ? "text/plain" : "application/json");
        exchange.sendResponseHeaders(value == null ? 400 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String lookup(String partNumber) {
        String wanted = partNumber.trim();
        List<String> found = new ArrayList<>();
        for (String[] part : parts) {
            if (part[0].equalsIgnoreCase(wanted) && !found.contains(part[1])) {
                found.add(part[1]);
            }
        }
        List<String> trees = new ArrayList<>();
        for (String partTypeId : found) {
            trees.add(partTypeTree(partTypeId));
        }
        return "[" + String.join(",", trees) + "]";
    }

    /** A PartTypeTree: the part type with its parent chain nested. */
    private String partTypeTree(String partTypeId) {
        for (int i = 0; i < partTypes.size(); i++) {
            String[] type = partTypes.get(i);
            if (!type[0].equals(partTypeId)) {
                continue;
            }
            boolean leaf = partTypes.stream().noneMatch(child -> child[2].equals(partTypeId));
            String parent = type[2].isEmpty() ? "null" : partTypeTree(type[2]);
            return "{\"partTypeId\":" + quote(type[0]) + ",\"name\":" + quote(type[1])
                    + ",\"universal\":false,\"kit\":false,\"drilldown\":" + !leaf + ",\"leaf\":" + leaf
                    + ",\"disabled\":false,\"partTypeJob\":false,\"sortOrder\":" + i + ",\"rank\":0"
                    + ",\"parent\":" + parent + "}";
        }
        throw new IllegalStateException("part type " + partTypeId + " is not in part_types.csv");
    }

    private String manufacturers(String partTypeId) {
        Map<String, String> byCode = new HashMap<>();
        for (String[] part : parts) {
            if (part[1].equals(partTypeId.trim())) {
                byCode.put(part[2], part[3]);
            }
        }
        List<Map.Entry<String, String>> sorted = new ArrayList<>(byCode.entrySet());
        sorted.sort(Map.Entry.comparingByValue(Comparator.naturalOrder()));
        List<String> items = new ArrayList<>();
        for (Map.Entry<String, String> manufacturer : sorted) {
            items.add("{\"code\":" + quote(manufacturer.getKey()) + ",\"name\":" + quote(manufacturer.getValue()) + "}");
        }
        return "[" + String.join(",", items) + "]";
    }

    private String vehicleDetails(String vin) {
        for (String[] vehicle : vehicles) {
            if (vehicle[0].equalsIgnoreCase(vin.trim())) {
                return "[{\"displayGroups\":["
                        + group("Vehicle", "VIN", vehicle[0], "Year", vehicle[1], "Make", vehicle[2],
                                "Model", vehicle[3], "Submodel", vehicle[4])
                        + "," + group("Engine", "Engine", vehicle[5], "Fuel Type", vehicle[6])
                        + "]}]";
            }
        }
        return "[]";
    }

    /** A DisplayGroup from pairs of display name and value. */
    private static String group(String name, String... fields) {
        List<String> displayFields = new ArrayList<>();
        for (int i = 0; i < fields.length; i += 2) {
            displayFields.add("{\"displayName\":" + quote(fields[i]) + ",\"value\":" + quote(fields[i + 1]) + "}");
        }
        return "{\"name\":" + quote(name) + ",\"displayFields\":[" + String.join(",", displayFields) + "]}";
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> parameters = new LinkedHashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int equals = pair.indexOf('=');
                String name = equals < 0 ? pair : pair.substring(0, equals);
                String value = equals < 0 ? "" : pair.substring(equals + 1);
                parameters.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                        URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return parameters;
    }

    private static String quote(String text) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.append('"').toString();
    }

    /** The rows of a CSV file without its header line; fields hold no commas. */
    private static List<String[]> readCsv(Path file) {
        try {
            List<String[]> rows = new ArrayList<>();
            List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
            for (String line : lines.subList(1, lines.size())) {
                if (!line.isBlank()) {
                    rows.add(line.split(",", -1));
                }
            }
            return rows;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
