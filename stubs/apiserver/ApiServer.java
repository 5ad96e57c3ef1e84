/*
 * Stand-in for the app's API server, which can't be had here.
 * A small working replacement for a Solr select handler served at
 * /gatekeeper/<collection>/select, backed by a JSON data file.
 * Uses only the JDK HTTP server and org.json.
 */
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class ApiServer {

    private static final String PREFIX = "/gatekeeper/";
    private static final String SUFFIX = "/select";

    private final Map<String, List<JSONObject>> collections;

    private ApiServer(Map<String, List<JSONObject>> collections) {
        this.collections = collections;
    }

    /** Binds 127.0.0.1:port (0 = any free port), loads dataFile, starts serving. */
    public static HttpServer start(int port, Path dataFile) throws IOException {
        ApiServer api = new ApiServer(load(dataFile));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", api::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: ApiServer <port> <data.json>");
            System.exit(2);
        }
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("listening on http://127.0.0.1:" + server.getAddress().getPort()
                + PREFIX + "<collection>" + SUFFIX);
    }

    private static Map<String, List<JSONObject>> load(Path dataFile) throws IOException {
        String text = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
        Map<String, List<JSONObject>> result = new HashMap<>();
        try {
            JSONObject root = (JSONObject) new JSONTokener(text).nextValue();
            Iterator<String> keys = root.keys();
            while (keys.hasNext()) {
                String name = keys.next();
                JSONArray arr = root.optJSONArray(name);
                if (arr == null) {
                    continue; // e.g. a "_comment" string, not a collection
                }
                List<JSONObject> docs = new ArrayList<>();
                for (int i = 0; i < arr.length(); i++) {
                    docs.add(arr.getJSONObject(i));
                }
                result.put(name, docs);
            }
        } catch (JSONException | ClassCastException e) {
            throw new IOException("bad data file " + dataFile + ": " + e.getMessage(), e);
        }
        return result;
    }

    /** A request error answered with 400. */
    private static final class BadRequest extends Exception {
        private static final long serialVersionUID = 1L;

        BadRequest(String msg) {
            super(msg);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status;
        String body;
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith(PREFIX) && path.endsWith(SUFFIX)
                    && path.length() > PREFIX.length() + SUFFIX.length()
                    && path.indexOf('/', PREFIX.length()) == path.length() - SUFFIX.length()) {
                String collection = path.substring(PREFIX.length(), path.length() - SUFFIX.length());
                try {
                    body = select(collection, parseQuery(ex.getRequestURI().getRawQuery()));
                    status = 200;
                } catch (BadRequest e) {
                    status = 400;
                    body = error(e.getMessage());
                }
            } else {
                status = 404;
                body = error("not found");
            }
        } catch (RuntimeException | JSONException e) {
            status = 500;
            body = "{\"error\":{\"msg\":\"internal error\"}}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " " + status);
    }

    /**
     * Solr's error body also carries a numeric code beside msg; here the object holds only msg.
     */
    private static String error(String msg) throws JSONException {
        return new JSONObject().put("error", new JSONObject().put("msg", msg)).toString();
    }

    private static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> params = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return params;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
        return params;
    }

    private static String first(Map<String, List<String>> params, String name) {
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private String select(String collection, Map<String, List<String>> params)
            throws BadRequest, JSONException {
        List<JSONObject> all = collections.get(collection);
        if (all == null) {
            throw new BadRequest("unknown collection: " + collection);
        }

        List<Term> anyOf = new ArrayList<>();
        String q = first(params, "q");
        if (q != null) {
            // Each whitespace-separated token must be *:*, field:value or field:[a TO b], so
            // Solr's query syntax is not understood: a bare AND, OR or NOT has no colon and gives
            // 400, and a * inside a value, as in field:*, is compared literally instead of
            // matching any value.
            for (String t : splitTerms(q)) {
                anyOf.add(Term.parse(t));
            }
        }
        List<Term> allOf = new ArrayList<>();
        List<String> fqs = params.get("fq");
        if (fqs != null) {
            for (String fq : fqs) {
                // All terms inside one fq must match here, whereas Solr's standard parser, with
                // its default operator OR, would need only one of them.
                for (String t : splitTerms(fq)) {
                    allOf.add(Term.parse(t));
                }
            }
        }

        List<JSONObject> matches = new ArrayList<>();
        for (JSONObject doc : all) {
            if (matchesAny(anyOf, doc) && matchesAll(allOf, doc)) {
                matches.add(doc);
            }
        }

        String sort = first(params, "sort");
        if (sort != null && !sort.trim().isEmpty()) {
            matches.sort(sortComparator(sort));
        }

        int start = intParam(params, "start", 0);
        int rows = intParam(params, "rows", 10);

        Set<String> fields = null;
        String fl = first(params, "fl");
        if (fl != null && !fl.trim().isEmpty()) {
            fields = new LinkedHashSet<>();
            // Only exact field names and * are honoured, so Solr's globs such as name_* and
            // pseudo-fields such as score select nothing here.
            for (String f : fl.trim().split("[\\s,]+")) {
                if (!f.isEmpty()) {
                    fields.add(f);
                }
            }
            if (fields.contains("*")) {
                fields = null;
            }
        }

        JSONArray docs = new JSONArray();
        for (int i = start; i < matches.size() && i - start < rows; i++) {
            docs.put(project(matches.get(i), fields));
        }

        JSONObject response = new JSONObject()
                .put("numFound", matches.size())
                .put("start", start)
                .put("docs", docs);
        // Solr's responseHeader also carries QTime; this one holds only status 0.
        return new JSONObject()
                .put("responseHeader", new JSONObject().put("status", 0))
                .put("response", response)
                .toString();
    }

    private static boolean matchesAny(List<Term> terms, JSONObject doc) {
        if (terms.isEmpty()) {
            return true;
        }
        for (Term t : terms) {
            if (t.matches(doc)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matchesAll(List<Term> terms, JSONObject doc) {
        for (Term t : terms) {
            if (!t.matches(doc)) {
                return false;
            }
        }
        return true;
    }

    private static int intParam(Map<String, List<String>> params, String name, int dflt)
            throws BadRequest {
        String v = first(params, name);
        if (v == null || v.trim().isEmpty()) {
            return dflt;
        }
        try {
            int n = Integer.parseInt(v.trim());
            if (n < 0) {
                throw new BadRequest("negative " + name + ": " + v);
            }
            return n;
        } catch (NumberFormatException e) {
            throw new BadRequest("bad " + name + ": " + v);
        }
    }

    private static JSONObject project(JSONObject doc, Set<String> fields) throws JSONException {
        JSONObject out = new JSONObject();
        Iterator<String> keys = doc.keys();
        while (keys.hasNext()) {
            String k = keys.next();
            if (fields == null || fields.contains(k)) {
                out.put(k, doc.get(k));
            }
        }
        return out;
    }

    /** Splits on whitespace, keeping a bracketed range ([a TO b]) whole. */
    private static List<String> splitTerms(String s) {
        List<String> terms = new ArrayList<>();
        StringBuilder cur = new StringBuilder();
        int depth = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '[') {
                depth++;
            } else if (c == ']' && depth > 0) {
                depth--;
            }
            if (Character.isWhitespace(c) && depth == 0) {
                if (cur.length() > 0) {
                    terms.add(cur.toString());
                    cur.setLength(0);
                }
            } else {
                cur.append(c);
            }
        }
        if (cur.length() > 0) {
            terms.add(cur.toString());
        }
        return terms;
    }

    private static BigDecimal number(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Instant instant(String s) {
        try {
            return Instant.parse(s.trim());
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static String fieldString(JSONObject doc, String field) {
        Object v = doc.opt(field);
        return v == null || v == JSONObject.NULL ? null : v.toString();
    }

    /** Instants, then numbers, compare by value when both parse, else as strings. */
    private static int compareValues(String a, String b) {
        Instant ia = instant(a);
        Instant ib = instant(b);
        if (ia != null && ib != null) {
            return ia.compareTo(ib);
        }
        BigDecimal na = number(a);
        BigDecimal nb = number(b);
        if (na != null && nb != null) {
            return na.compareTo(nb);
        }
        return a.compareTo(b);
    }

    private static Comparator<JSONObject> sortComparator(String sort) throws BadRequest {
        Comparator<JSONObject> result = null;
        for (String clause : sort.split(",")) {
            String[] parts = clause.trim().split("\\s+");
            if (parts.length == 0 || parts[0].isEmpty() || parts.length > 2) {
                throw new BadRequest("bad sort: " + sort);
            }
            String field = parts[0];
            boolean desc;
            // A clause with no direction sorts ascending here, whereas Solr rejects a sort clause
            // without asc or desc.
            if (parts.length == 1 || parts[1].equalsIgnoreCase("asc")) {
                desc = false;
            } else if (parts[1].equalsIgnoreCase("desc")) {
                desc = true;
            } else {
                throw new BadRequest("bad sort: " + sort);
            }
            Comparator<JSONObject> c = (x, y) -> {
                String a = fieldString(x, field);
                String b = fieldString(y, field);
                if (a == null || b == null) {
                    return a == null ? (b == null ? 0 : 1) : -1; // missing last
                }
                int r = compareValues(a, b);
                return desc ? -r : r;
            };
            result = result == null ? c : result.thenComparing(c);
        }
        return result;
    }

    /** One query term: *:*, field:value, or field:[from TO to]. */
    private static final class Term {
        final String field;   // null for *:*
        final String value;   // for equality
        final String from;    // for ranges; null = open
        final String to;
        final boolean range;

        private Term(String field, String value, String from, String to, boolean range) {
            this.field = field;
            this.value = value;
            this.from = from;
            this.to = to;
            this.range = range;
        }

        static Term parse(String t) throws BadRequest {
            if (t.equals("*:*")) {
                return new Term(null, null, null, null, false);
            }
            int colon = t.indexOf(':');
            if (colon <= 0) {
                throw new BadRequest("bad term: " + t);
            }
            String field = t.substring(0, colon);
            String v = t.substring(colon + 1);
            // Only inclusive square-bracket ranges exist here; Solr's exclusive {a TO b} form is
            // split apart at its spaces by splitTerms, and its TO then fails as a term without a
            // colon, giving 400.
            if (v.startsWith("[")) {
                if (!v.endsWith("]")) {
                    throw new BadRequest("bad range: " + t);
                }
                String[] ends = v.substring(1, v.length() - 1).trim().split("\\s+TO\\s+");
                if (ends.length != 2 || ends[0].isEmpty() || ends[1].isEmpty()
                        || ends[0].contains(" ") || ends[1].contains(" ")) {
                    throw new BadRequest("bad range: " + t);
                }
                return new Term(field, null,
                        ends[0].equals("*") ? null : ends[0],
                        ends[1].equals("*") ? null : ends[1], true);
            }
            if (v.isEmpty() || v.endsWith("]")) {
                throw new BadRequest("bad term: " + t);
            }
            return new Term(field, v, null, null, false);
        }

        boolean matches(JSONObject doc) {
            if (field == null) {
                return true;
            }
            String dv = fieldString(doc, field);
            if (dv == null) {
                return false;
            }
            if (!range) {
                return compareValues(dv, value) == 0;
            }
            return (from == null || compareValues(dv, from) >= 0)
                    && (to == null || compareValues(dv, to) <= 0);
        }
    }
}
