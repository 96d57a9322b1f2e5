// Plain stand-in for the app's API servers, which can't be had here: answers each request path from
// a JSON file under stubs/server/data over HTTPS on port 443 of the address that the JVM's hosts file
// gives the app's host names (127.0.0.1 in stubs/server/hosts); its trust store holds this key's certificate.
// It also answers the Amazon calls of the app's S3 upload (Cognito's identity and keys, S3's bucket region and PUT).
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ApiServer {

    /** The merchant's membership has run out: the answer to every merchant data call while unpaid. */
    static final String EXPIRED = "{\"code\":201406,\"msg\":\"会员有效期已到期\",\"data\":null}";

    /** Calls that answer whatever the membership: the session, the validity screen, the update check, WeChat's. */
    private static final Set<String> FREE = new HashSet<>(Arrays.asList(
            "/patch",
            "/HuiLife_Api/Login.php",
            "/HuiLife_Api/RePwd.php",
            "/HuiLife_Api/MerchantSide/ShortMessageBusi.php",
            "/HuiLife_Api/MerchantSide/BusinessReg.php",
            "/HuiLife_Api/MerchantSideA/HuiCardSpreadBusClassN.php",
            "/HuiLife_Api/MerchantSideA/cityGps.php",
            "/city.json",
            "/HuiLife_Api/MerchantSide/BusinessEffectAction.php",
            "/HuiLife_Api/MerchantSide/BusinessEffectSet.php",
            "/HuiLife_Api/MerchantSide/Update.php",
            "/HuiLife_Api/ClientSide/PushReport.php",
            // WeChat's own API (api.weixin.qq.com), which knows nothing of the membership
            "/sns/oauth2/access_token",
            "/sns/userinfo"
    ));

    /**
     * ${name}: the request's parameter; ${name|text}: the request's, else the last one sent in this run, else the text;
     * ${name@item=value|text}: the same for the one item, the last name sent together with item=value;
     * ${name@/path|text}: the last name sent to that path;
     * ${name[]}: all the values sent under name[], as a JSON array; ${/path@item=value|text}: 1 once the path was
     * called with item=value; ${#}: the request's number; ${#time}: the request's time (yyyy-MM-dd HH:mm);
     * ${file}: where the request's uploaded file is kept; ${name+@item=value|text}: the text (a number) plus each
     * number sent under name together with item=value (a top-up adds to a total), ${name-@/path|text} the text less
     * each number sent under name to that path (a withdrawal leaves less to withdraw).
     */
    private static final Pattern PLACEHOLDER = Pattern.compile("\\$\\{([\\w/.#]+(?:\\[]|[+-])?)(@/[\\w/.]+|@[\\w\\[\\]]+=(?:\\$\\{#}|[^|}])*)?(\\|(?:[^{}]|\\{[^{}]*})*)?}");
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Gson JSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    /** Marks a placeholder standing for a whole JSON value in an "$each" row until its call fills it. */
    private static final String BARE = "$bare:";
    private static final Pattern MARKED = Pattern.compile("\"" + Pattern.quote(BARE) + "((?:[^\"\\\\]|\\\\.)*)\"");
    private static final Pattern IDENTITY_FIELD = Pattern.compile("\"(IdentityPoolId|IdentityId)\"\\s*:\\s*\"([^\"]*)\"");

    private static ApiServer running;

    private final Path data;
    private final HttpsServer server;
    /** The last value of each parameter sent since the app's start: what the server keeps. */
    private final Map<String, String> kept = new ConcurrentHashMap<>();
    /** The objects stored by PUT (the S3 upload), by path: a later GET of the path serves them. */
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    /** Each call answered from its file since the app's start, with its own values: the rows an "$each" adds. */
    private final List<Map<String, String>> calls = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Numbers the requests, one count for all the JVM's sandboxes: each upload gets its own id and address. */
    private final AtomicInteger requests = (AtomicInteger) System.getProperties().computeIfAbsent(ApiServer.class.getName() + ".requests", name -> new AtomicInteger(100));
    /** The stand-in answers unpaid; only the tests' Membership sets it to paid. */
    volatile boolean paid;

    private ApiServer(Path root) throws Exception {
        data = root.resolve("data");
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(root.resolve("server.p12").toFile())) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(factory.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(hostsAddress(), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "api-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", this::answer);
        server.start();
    }

    /**
     * Starts the stand-in (stubs/server beside the working folder); each app start forgets what was kept.
     * Each Robolectric sandbox of the JVM (one a graphics mode) has its own copy of this class: the port
     * goes to the copy whose app starts, so the one serving is stopped and this copy's serves again.
     */
    public static synchronized ApiServer start() throws Exception {
        Object serving = System.getProperties().get(ApiServer.class.getName());
        if (running == null || serving != running.server) {
            if (serving instanceof HttpsServer) {
                ((HttpsServer) serving).stop(0);
            }
            running = new ApiServer(Paths.get("stubs", "server").toAbsolutePath());
            System.getProperties().put(ApiServer.class.getName(), running.server);
        }
        running.kept.clear();
        running.calls.clear();
        return running;
    }

    /** The last value sent under the name since the app's start, or null. */
    static String received(String name) {
        return running == null ? null : running.kept.get(name);
    }

    /** The address of the first line of the JVM's hosts file, where the app's host names lead. */
    private static String hostsAddress() throws IOException {
        String hosts = System.getProperty("jdk.net.hosts.file");
        return hosts == null ? "127.0.0.1" : Files.readAllLines(Paths.get(hosts)).get(0).trim().split("\\s+")[0];
    }

    private void answer(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String target = exchange.getRequestHeaders().getFirst("X-Amz-Target");
            if (target != null || "PUT".equals(exchange.getRequestMethod()) || "HEAD".equals(exchange.getRequestMethod())) {
                amazon(exchange, path, target);
                return;
            }
            // A file kept under the path itself (a poster, a clip, an update) is served as it is;
            // a page answers from <path>.html, every other path from its .json file.
            Path stored = data.resolve(path.substring(1)).normalize();
            boolean put = objects.containsKey(path);
            boolean raw = put || stored.startsWith(data) && Files.isRegularFile(stored);
            String kind = !raw && Files.isRegularFile(data.resolve(path.substring(1) + ".html").normalize()) ? ".html" : ".json";
            Map<String, String> own = new LinkedHashMap<>();
            own.put("#", String.valueOf(requests.incrementAndGet()));
            own.put("@path", path);
            own.put("#time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            Map<String, String> params = raw ? new LinkedHashMap<>() : params(exchange, own);
            Path file = raw ? stored : data.resolve(path.substring(1) + kind).normalize();
            if (!raw && file.startsWith(data)) {
                file = variant(file, kind, params, kept);
            }
            byte[] body;
            int status = 200;
            String type = ".html".equals(kind) ? "text/html; charset=utf-8" : "application/json; charset=utf-8";
            if (put) {
                body = objects.get(path);
                String guessed = URLConnection.guessContentTypeFromName(path);
                type = guessed == null ? "application/octet-stream" : guessed;
            } else if (!file.startsWith(data) || !Files.isRegularFile(file)) {
                status = 404;
                type = "application/json; charset=utf-8";
                body = "{\"code\":404,\"msg\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
            } else if (raw) {
                body = Files.readAllBytes(file);
                String guessed = URLConnection.guessContentTypeFromName(file.getFileName().toString());
                type = guessed == null ? "application/octet-stream" : guessed;
            } else if (!paid && !FREE.contains(path)) {
                body = EXPIRED.getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            } else {
                Map<String, String> values = new LinkedHashMap<>(own);
                values.putAll(params);
                String filled = fill(new String(Files.readAllBytes(file), StandardCharsets.UTF_8), values, kept);
                body = (".json".equals(kind) && filled.contains("\"$") ? rows(filled, params) : filled).getBytes(StandardCharsets.UTF_8);
                calls.add(values);
            }
            kept.putAll(params);
            // For one item an empty value counts as not sent: an item's form loads with its fields empty.
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (param.getValue().isEmpty()) {
                    continue;
                }
                boolean number = param.getValue().matches("-?\\d+(\\.\\d+)?");
                if (number) {
                    kept.merge(param.getKey() + "+@" + path, param.getValue(), ApiServer::add);
                }
                kept.put(path + "@" + param.getKey() + "=" + param.getValue(), "1");
                kept.put(param.getKey() + "@" + path, param.getValue());
                for (Map.Entry<String, String> item : params.entrySet()) {
                    if (!item.getKey().equals(param.getKey())) {
                        kept.put(param.getKey() + "@" + item.getKey() + "=" + item.getValue(), param.getValue());
                        if (number) {
                            kept.merge(param.getKey() + "+@" + item.getKey() + "=" + item.getValue(), param.getValue(), ApiServer::add);
                        }
                    }
                }
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * The two Amazon services the app's upload calls. Cognito (a POST naming its X-Amz-Target): GetId gives
     * the pool's region and an id made from the pool's name; GetCredentialsForIdentity gives that identity
     * keys for an hour. S3's HEAD of a bucket (how the SDK finds its region) tells S3's main region, whose
     * address is the bucket's own; a PUT of an object (the SDK sends it plain, not aws-chunked) keeps the
     * body under its path and answers with its MD5 as the ETag, which the SDK checks.
     */
    private void amazon(HttpExchange exchange, String path, String target) throws IOException {
        byte[] sent = read(exchange.getRequestBody());
        String answer = null;
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.getResponseHeaders().set("x-amz-bucket-region", "us-east-1");
        } else if (target == null) {
            objects.put(path, sent);
            try {
                StringBuilder md5 = new StringBuilder();
                for (byte b : MessageDigest.getInstance("MD5").digest(sent)) {
                    md5.append(String.format("%02x", b));
                }
                exchange.getResponseHeaders().set("ETag", "\"" + md5 + "\"");
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IOException(e);
            }
        } else {
            Map<String, String> fields = new LinkedHashMap<>();
            for (Matcher field = IDENTITY_FIELD.matcher(new String(sent, StandardCharsets.UTF_8)); field.find(); ) {
                fields.put(field.group(1), field.group(2));
            }
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host"));
            String region = host.replaceAll("^cognito-identity\\.([^.]+)\\..*$", "$1");
            if (target.endsWith(".GetId") && fields.containsKey("IdentityPoolId")) {
                String pool = fields.get("IdentityPoolId");
                answer = "{\"IdentityId\":\"" + region + ":" + UUID.nameUUIDFromBytes(pool.getBytes(StandardCharsets.UTF_8)) + "\"}";
            } else if (target.endsWith(".GetCredentialsForIdentity") && fields.containsKey("IdentityId")) {
                String id = fields.get("IdentityId");
                String key = UUID.nameUUIDFromBytes(id.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
                answer = "{\"IdentityId\":\"" + id + "\",\"Credentials\":{\"AccessKeyId\":\"ASIA" + key.substring(0, 16).toUpperCase()
                        + "\",\"SecretKey\":\"" + key + "\",\"SessionToken\":\"" + id + "/" + key
                        + "\",\"Expiration\":" + (System.currentTimeMillis() / 1000 + 3600) + "}}";
            }
        }
        byte[] body = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
        int status = target != null && answer == null ? 400 : 200;
        exchange.getResponseHeaders().set("Content-Type", "application/x-amz-json-1.1");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream body = in) {
            byte[] buffer = new byte[8192];
            for (int n; (n = body.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        return bytes.toByteArray();
    }

    /** The request's name=value for the item's name (as in "@pid=2"), or null when the request lacks it. */
    private static String pair(String item, Map<String, String> params) {
        String name = item.substring(1, item.indexOf('='));
        return params.containsKey(name) ? name + "=" + params.get(name) : null;
    }

    /**
     * The file answering this request: <path>@a=1@b=2.json (or .html) where the request carries each pair (* for any
     * value but an empty one), the one matching most pairs exactly, then the one whose first pair comes first in the
     * request; else the path's own file. A pair named last.NAME takes the request's NAME, else the last one sent.
     */
    private static Path variant(Path file, String kind, Map<String, String> params, Map<String, String> kept) throws IOException {
        String stem = file.getFileName().toString();
        stem = stem.substring(0, stem.length() - kind.length()) + "@";
        List<String> order = new ArrayList<>(params.keySet());
        Path best = file;
        int bestScore = 0;
        int bestFirst = Integer.MAX_VALUE;
        if (!Files.isDirectory(file.getParent())) {
            return file;
        }
        try (Stream<Path> siblings = Files.list(file.getParent())) {
            for (Path sibling : (Iterable<Path>) siblings::iterator) {
                String name = sibling.getFileName().toString();
                if (!name.startsWith(stem) || !name.endsWith(kind)) {
                    continue;
                }
                int score = 0;
                int first = Integer.MAX_VALUE;
                for (String pair : name.substring(stem.length(), name.length() - kind.length()).split("@")) {
                    int eq = pair.indexOf('=');
                    String key = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    boolean last = key.startsWith("last.");
                    key = last ? key.substring("last.".length()) : key;
                    String sent = last ? params.getOrDefault(key, kept.get(key)) : params.get(key);
                    if (sent == null || ("*".equals(value) ? sent.isEmpty() : !value.equals(sent))) {
                        score = -1;
                        break;
                    }
                    score += "*".equals(value) ? 1 : 100;
                    first = Math.min(first, order.indexOf(key));
                }
                if (score > bestScore || score == bestScore && score > 0 && first < bestFirst) {
                    best = sibling;
                    bestScore = score;
                    bestFirst = first;
                }
            }
        }
        return best;
    }

    /** Replaces each ${name} with the request's parameter of that name (empty when absent), the others as told above. */
    static String fill(String template, Map<String, String> params, Map<String, String> kept) {
        Matcher matcher = PLACEHOLDER.matcher(template);
        StringBuffer out = new StringBuffer();
        // an "$each" row is filled later, once per call, with that call's values
        List<int[]> eachRows = new ArrayList<>();
        for (int each = template.indexOf("{\"$each\""); each >= 0; each = template.indexOf("{\"$each\"", each + 1)) {
            int end = each;
            for (int depth = 0; end < template.length() && (depth += template.charAt(end) == '{' ? 1 : template.charAt(end) == '}' ? -1 : 0) > 0; ) {
                end++;
            }
            eachRows.add(new int[] {each, end});
        }
        while (matcher.find()) {
            if (eachRows.stream().anyMatch(row -> row[0] < matcher.start() && matcher.start() < row[1])) {
                // a whole JSON value waits in a marked string
                boolean value = bare(template, matcher.start(), matcher.end());
                matcher.appendReplacement(out, Matcher.quoteReplacement(value ? JSON.toJson(BARE + matcher.group()) : matcher.group()));
                continue;
            }
            String name = matcher.group(1);
            String item = matcher.group(2);
            boolean asked = item == null ? params.containsKey(name)
                    : !params.getOrDefault(name, "").isEmpty()
                    && item.substring(1).equals(item.startsWith("@/") ? params.get("@path") : pair(item, params));
            String text = matcher.group(3) == null ? "" : matcher.group(3).substring(1);
            // a sum starts from its text, filled first
            boolean less = name.endsWith("-");
            String start = less || name.endsWith("+") ? fill(text, params, kept) : null;
            String sent = start == null ? null : kept.getOrDefault(name.replaceAll("-$", "+") + (item == null ? "" : item), "0");
            String value = start != null ? add(start.isEmpty() ? "0" : start, less ? new BigDecimal(sent).negate().toPlainString() : sent)
                    : name.startsWith("/") ? kept.getOrDefault(name + (item == null ? "" : item), text)
                    : asked || matcher.group(3) == null ? params.getOrDefault(name, "")
                    : kept.getOrDefault(item == null ? name : name + item, text);
            if (name.endsWith("[]") || bare(template, matcher.start(), matcher.end())) {
                value = !value.isEmpty() ? value : name.endsWith("[]") ? "[]" : text;
            } else {
                value = value.replace("\\", "\\\\").replace("\"", "\\\"");
            }
            matcher.appendReplacement(out, Matcher.quoteReplacement(value));
        }
        matcher.appendTail(out);
        return out.toString();
    }

    /** The sum of two numbers, as many decimals as the longer. */
    private static String add(String one, String other) {
        return new BigDecimal(one).add(new BigDecimal(other)).toPlainString();
    }

    /** Whether the placeholder stands for a whole JSON value (not inside a string): its value goes in as sent. */
    private static boolean bare(String template, int start, int end) {
        String before = template.substring(0, start).trim();
        String after = template.substring(end).trim();
        return !before.isEmpty() && ":,[".indexOf(before.charAt(before.length() - 1)) >= 0
                && !after.isEmpty() && ",}]".indexOf(after.charAt(0)) >= 0;
    }

    /**
     * The query's parameters, then the form's (url-encoded or the text parts of a multipart body); a name sent as
     * name[] holds all its values as a JSON array. The first uploaded file is kept under /upload/, named in own's "file".
     */
    private Map<String, String> params(HttpExchange exchange, Map<String, String> own) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        decode(exchange.getRequestURI().getRawQuery(), params);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        // ISO-8859-1 keeps each byte as one char, so an uploaded file's bytes come out as sent
        String body = new String(read(exchange.getRequestBody()), StandardCharsets.ISO_8859_1);
        int boundary = type.indexOf("boundary=");
        if (type.startsWith("multipart/") && boundary >= 0) {
            for (String part : body.split("--" + type.substring(boundary + "boundary=".length()))) {
                int split = part.indexOf("\r\n\r\n");
                String head = split < 0 ? "" : part.substring(0, split);
                Matcher name = PART_NAME.matcher(head);
                Matcher upload = FILE_NAME.matcher(head);
                byte[] content = split < 0 ? new byte[0]
                        : part.substring(split + 4).replaceAll("\r\n$", "").getBytes(StandardCharsets.ISO_8859_1);
                if (upload.find()) {
                    if (!own.containsKey("file")) {
                        String file = "/upload/" + own.get("#") + "-" + upload.group(1).replaceAll("[^\\w.-]", "_");
                        objects.put(file, content);
                        own.put("file", file);
                    }
                } else if (name.find()) {
                    put(params, name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
        } else {
            decode(new String(body.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), params);
        }
        return params;
    }

    private static void decode(String encoded, Map<String, String> params) throws IOException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            put(params, key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Puts one parameter; the values of a name[] gather in a JSON array. */
    private static void put(Map<String, String> params, String key, String value) {
        if (!key.endsWith("[]")) {
            params.put(key, value);
            return;
        }
        JsonArray values = params.containsKey(key) ? new JsonParser().parse(params.get(key)).getAsJsonArray() : new JsonArray();
        values.add(value);
        params.put(key, JSON.toJson(values));
    }

    /** Thrown when a directive finds no row and names the whole answer for that case ($else). */
    private static final class Else extends RuntimeException {
        final JsonElement answer;

        Else(JsonElement answer) {
            super(null, null, false, false);
            this.answer = answer;
        }
    }

    /**
     * Evaluates the answer's directives: {"$rows": GLOB, "$in": "data.list", "$has": NAME} becomes the rows of
     * the data files matching GLOB (at $in, each file filled with the kept values) holding the request's NAME in one
     * of their values; {"$row": GLOB, "$in": ..., "$where": "FIELD=NAME", "$field": F} the first row whose FIELD is
     * the request's NAME (its field F only; with "$is": VALUE, FIELD is that value); "$of": {"FIELD": "A,B"} keeps the
     * rows whose FIELD is one of the listed values. Finding none, "$else" is the whole answer. A directive in a row read
     * this way is evaluated too, one read deep (its "$else" aside). A row whose "$drop" is set (not empty, 0 or false),
     * or names a call ("/PATH@NAME=VALUE@...", all pairs in one call) the app made, leaves its list. A row
     * {"$each": "/PATH@NAME=VALUE", ...} stands for one row per call the app made to PATH (with each pair; * any value
     * but an empty one), in their order, filled with that call's values, its directives taking the call as the request;
     * with "$in": NAME, the last such call's list NAME (a list saved whole) gives one row per element, filled with the
     * element's fields; with "$last": NAME, calls sending the same NAME give one row, with the last one's values.
     */
    private String rows(String answer, Map<String, String> params) {
        try {
            return JSON.toJson(resolve(new JsonParser().parse(answer), params, 0));
        } catch (Else none) {
            return JSON.toJson(none.answer);
        } catch (com.google.gson.JsonParseException notJson) {
            return answer;
        }
    }

    /** Evaluates the node's directives; depth counts the sources read on the way, and directives two deep are not. */
    private JsonElement resolve(JsonElement node, Map<String, String> params, int depth) {
        if (node.isJsonArray()) {
            Map<JsonElement, Map<String, String>> elements = new java.util.IdentityHashMap<>();
            List<JsonElement> order = new ArrayList<>();
            for (JsonElement element : node.getAsJsonArray()) {
                if (!element.isJsonObject() || !element.getAsJsonObject().has("$each")) {
                    elements.put(element, params);
                    order.add(element);
                    continue;
                }
                JsonObject row = element.getAsJsonObject().deepCopy();
                String[] call = row.remove("$each").getAsString().split("@");
                List<Map<String, String>> made = new ArrayList<>();
                for (Map<String, String> values : calls) {
                    if (made(call, values)) {
                        made.add(values);
                    }
                }
                if (row.has("$last")) {
                    // an item saved again: one row per value of NAME, in its first call's place, with its last call's values
                    String name = row.remove("$last").getAsString();
                    Map<String, Map<String, String>> latest = new LinkedHashMap<>();
                    made.forEach(values -> latest.put(values.get(name), values));
                    made = new ArrayList<>(latest.values());
                }
                if (row.has("$in") && !made.isEmpty()) {
                    // a list saved whole: one row per element of the list the last call sent under that name
                    Map<String, String> last = made.get(made.size() - 1);
                    made.clear();
                    for (JsonElement sent : new JsonParser().parse(last.getOrDefault(row.remove("$in").getAsString(), "[]")).getAsJsonArray()) {
                        Map<String, String> values = new LinkedHashMap<>(last);
                        sent.getAsJsonObject().entrySet().forEach(field -> values.put(field.getKey(), field.getValue().getAsString()));
                        made.add(values);
                    }
                }
                for (Map<String, String> values : made) {
                    // ${#} is the row's id, also inside another placeholder: ${name@pid=${#}|${name}} is the row's kept
                    // name, else the one its call sent (a default's placeholder is filled in a second pass)
                    String template = unmark(JSON.toJson(row)).replace("${#}", values.get("#"));
                    JsonElement added = new JsonParser().parse(fill(fill(template, values, kept), values, kept));
                    elements.put(added, values);
                    order.add(added);
                }
            }
            JsonArray list = new JsonArray();
            for (JsonElement element : order) {
                if (element.isJsonObject() && element.getAsJsonObject().has("$drop")) {
                    String drop = element.getAsJsonObject().remove("$drop").getAsString();
                    if (drop.startsWith("/")) {
                        String[] call = drop.split("@");
                        drop = calls.stream().anyMatch(values -> made(call, values)) ? "1" : "";
                    }
                    if (!drop.isEmpty() && !"0".equals(drop) && !"false".equals(drop)) {
                        continue;
                    }
                }
                list.add(resolve(element, elements.get(element), depth));
            }
            return list;
        }
        if (!node.isJsonObject()) {
            return node;
        }
        JsonObject object = node.getAsJsonObject();
        if (object.has("$rows") || object.has("$row")) {
            return depth < 2 ? directive(object, params, depth) : JsonNull.INSTANCE;
        }
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            out.add(entry.getKey(), resolve(entry.getValue(), params, depth));
        }
        return out;
    }

    private JsonElement directive(JsonObject directive, Map<String, String> params, int depth) {
        boolean one = directive.has("$row");
        JsonElement globs = directive.get(one ? "$row" : "$rows");
        String at = directive.has("$in") ? directive.get("$in").getAsString() : "";
        List<String> has = new ArrayList<>();
        if (directive.has("$has")) {
            for (JsonElement name : directive.get("$has").isJsonArray() ? directive.getAsJsonArray("$has") : single(directive.get("$has"))) {
                String word = params.getOrDefault(name.getAsString(), "");
                if (!word.isEmpty()) {
                    has.add(word);
                }
            }
        }
        String where = directive.has("$where") ? directive.get("$where").getAsString() : null;
        String field = where == null ? null : where.split("=")[0];
        String wanted = where == null ? null : directive.has("$is") ? directive.get("$is").getAsString()
                : params.get(where.substring(where.indexOf('=') + 1));
        JsonObject of = directive.has("$of") ? directive.getAsJsonObject("$of") : new JsonObject();
        JsonArray found = new JsonArray();
        for (JsonElement row : sourceRows(globs.isJsonArray() ? globs.getAsJsonArray() : single(globs), at, depth + 1)) {
            String text = values(row, new StringBuilder()).toString();
            boolean match = has.stream().allMatch(text::contains);
            if (where != null) {
                JsonElement value = row.isJsonObject() ? row.getAsJsonObject().get(field) : null;
                match &= wanted != null && value != null && value.isJsonPrimitive() && wanted.equals(value.getAsString());
            }
            for (Map.Entry<String, JsonElement> named : of.entrySet()) {
                JsonElement value = row.isJsonObject() ? row.getAsJsonObject().get(named.getKey()) : null;
                // an empty value is listed by no list
                match &= value != null && value.isJsonPrimitive() && !value.getAsString().isEmpty()
                        && Arrays.asList(named.getValue().getAsString().split(",")).contains(value.getAsString());
            }
            if (match && !found.contains(row)) {
                found.add(row);
            }
        }
        if (found.size() == 0 && directive.has("$else") && depth == 0) {
            throw new Else(resolve(directive.get("$else"), params, 2));
        }
        if (!one) {
            return found;
        }
        if (found.size() == 0) {
            return JsonNull.INSTANCE;
        }
        JsonElement row = found.get(0);
        return directive.has("$field") ? row.getAsJsonObject().get(directive.get("$field").getAsString()) : row;
    }

    /**
     * Whether the call was made to the path with each NAME=VALUE (* any value but an empty one; a value sent as a
     * list, name[], or comma-separated matches each of its values).
     */
    private static boolean made(String[] call, Map<String, String> values) {
        return call[0].equals(values.get("@path")) && Arrays.stream(call).skip(1).allMatch(pair -> {
            String sent = values.get(pair.substring(0, pair.indexOf('=')));
            String value = pair.substring(pair.indexOf('=') + 1);
            return sent != null && ("*".equals(value) ? !sent.isEmpty() : value.equals(sent)
                    || Arrays.stream(sent.replaceAll("^\\[(.*)]$", "$1").split(","))
                    .anyMatch(part -> value.equals(part.trim().replaceAll("^\"(.*)\"$", "$1"))));
        });
    }

    /** The row's text with each marked whole-value placeholder back in place of its string. */
    private static String unmark(String row) {
        StringBuffer out = new StringBuffer();
        Matcher marked = MARKED.matcher(row);
        while (marked.find()) {
            marked.appendReplacement(out, Matcher.quoteReplacement(JSON.fromJson("\"" + marked.group(1) + "\"", String.class)));
        }
        marked.appendTail(out);
        return out.toString();
    }

    private static JsonArray single(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    /** The rows at the dot path of each data file the globs match, in name order, filled with the kept values. */
    private List<JsonElement> sourceRows(JsonArray globs, String at, int depth) {
        List<JsonElement> rows = new ArrayList<>();
        for (JsonElement glob : globs) {
            Pattern pattern = Pattern.compile(Arrays.stream(glob.getAsString().split("\\*", -1))
                    .map(Pattern::quote).collect(java.util.stream.Collectors.joining("[^/]*")));
            List<Path> files = new ArrayList<>();
            try (Stream<Path> all = Files.walk(data)) {
                all.filter(Files::isRegularFile)
                        .filter(f -> pattern.matcher(data.relativize(f).toString().replace('\\', '/')).matches())
                        .sorted().forEach(files::add);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            for (Path file : files) {
                JsonElement node;
                try {
                    String text = fill(new String(Files.readAllBytes(file), StandardCharsets.UTF_8), new LinkedHashMap<>(), kept);
                    node = resolve(new JsonParser().parse(text), new LinkedHashMap<>(), depth);
                } catch (IOException | RuntimeException e) {
                    continue;
                }
                List<JsonElement> nodes = new ArrayList<>(Arrays.asList(node));
                for (String step : at.isEmpty() ? new String[0] : at.split("\\.")) {
                    List<JsonElement> next = new ArrayList<>();
                    for (JsonElement each : nodes) {
                        // a step into a list steps into each of its elements
                        for (JsonElement element : each.isJsonArray() ? each.getAsJsonArray() : single(each)) {
                            JsonElement child = element.isJsonObject() ? element.getAsJsonObject().get(step) : null;
                            if (child != null) {
                                next.add(child);
                            }
                        }
                    }
                    nodes = next;
                }
                for (JsonElement each : nodes) {
                    if (each.isJsonArray()) {
                        each.getAsJsonArray().forEach(rows::add);
                    }
                }
            }
        }
        return rows;
    }

    /** Every string and number in the element, one after another. */
    private static StringBuilder values(JsonElement element, StringBuilder text) {
        if (element.isJsonPrimitive()) {
            text.append(element.getAsString()).append('\n');
        } else if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(e -> values(e, text));
        } else if (element.isJsonObject()) {
            element.getAsJsonObject().entrySet().forEach(e -> values(e.getValue(), text));
        }
        return text;
    }
}
