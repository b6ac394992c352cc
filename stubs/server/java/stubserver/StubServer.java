/*
 * Stand-in for the lottery operator's HTTP server, which cannot be had. Written from the app's
 * calls (network/ApiService and the models), it serves on loopback what the app asks for, from its
 * data file (stubs/data.json, or one a test hands it): the newest draw of each game, past draws
 * paged newest first, one draw's prize levels, news paged by class, one article, and the newest
 * release. Start it alone with the README's command; tests start it in-process on a free port.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class StubServer {

    /** The app's default path segment (AppConfig.H5_HOST). */
    public static final String PATH = "/plat-o2o-user/";

    /** Which game each field of the draw list carries (LotteryWinBean). */
    private static final String[][] WIN_LIST = {{"lotDouble", "SSQ"}, {"lotQcl", "QLC"}, {"lot3d", "D3"},
            {"lotkl8", "KL8"}, {"lot30x5", "C530"}};

    private final JsonObject data;
    private final HttpServer server;

    public StubServer(int port, String dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        StubServer stub = new StubServer(port, args.length > 1 ? args[1] : "stubs/data.json");
        System.out.println("Stub server on http://127.0.0.1:" + stub.getPort() + PATH);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String call = exchange.getRequestURI().getPath().substring(PATH.length());
        JsonObject answer;
        try {
            if ("api/web/list".equals(call)) {
                answer = winList();
            } else {
                JsonObject body = requestBody(exchange);
                switch (call) {
                    case "news/newsList": answer = newsList(body); break;
                    case "news/newsContent": answer = newsContent(body); break;
                    case "news/checkUpdateOld": answer = newestRelease(); break;
                    case "issue/queryPrizes": answer = queryPrizes(body); break;
                    case "issue/queryPrizeDetail": answer = prizeDetail(body); break;
                    default: answer = null;
                }
            }
        } catch (RuntimeException e) {
            answer = failed("请求有误：" + e.getMessage());
        }
        byte[] bytes = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The form field "json" holds the Request; its "body" holds the parameters. */
    private static JsonObject requestBody(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) > 0; ) buffer.write(chunk, 0, n);
        }
        for (String field : buffer.toString("UTF-8").split("&")) {
            if (field.startsWith("json=")) {
                JsonObject request = JsonParser.parseString(URLDecoder.decode(field.substring(5), "UTF-8")).getAsJsonObject();
                return request.has("body") ? request.getAsJsonObject("body") : new JsonObject();
            }
        }
        return new JsonObject();
    }

    private JsonObject winList() {
        JsonObject list = new JsonObject();
        for (String[] field : WIN_LIST) {
            List<JsonObject> draws = draws(field[1]);
            if (draws.isEmpty()) continue;
            JsonObject newest = draws.get(0);
            JsonObject bean = new JsonObject();
            bean.addProperty("F_Date", newest.get("issueNo").getAsString());
            bean.addProperty("F_LotteryDate", newest.get("prizeTime").getAsString());
            String[] balls = newest.get("balls").getAsString().split("[,|]");
            for (int i = 0; i < balls.length; i++) bean.addProperty("F_Num" + (i + 1), balls[i]);
            list.add(field[0], bean);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("msg", "成功");
        answer.add("data", list);
        return answer;
    }

    private JsonObject queryPrizes(JsonObject params) {
        List<JsonObject> issues = new ArrayList<>();
        for (JsonObject draw : draws(params.get("gameId").getAsString())) {
            JsonObject issue = new JsonObject();
            issue.addProperty("gameId_2", draw.get("game").getAsString());
            issue.addProperty("issueNo", draw.get("issueNo").getAsString());
            issue.addProperty("prizeTime", millis(draw.get("prizeTime").getAsString()));
            issue.addProperty("prizeBalls", draw.get("balls").getAsString());
            issues.add(issue);
        }
        return succeed(page(issues, params));
    }

    private JsonObject prizeDetail(JsonObject issue) {
        String issueNo = issue.has("issueNo") ? issue.get("issueNo").getAsString() : "";
        for (JsonObject draw : draws(issue.get("gameId_2").getAsString())) {
            if (draw.get("issueNo").getAsString().equals(issueNo)) {
                JsonObject prize = new JsonObject();
                prize.add("saleMoney", draw.get("saleMoney"));
                prize.add("prizePool", draw.get("prizePool"));
                prize.add("prizeLevels", draw.get("prizeLevels"));
                return succeed(prize);
            }
        }
        return failed("没有这一期的开奖详情");
    }

    private JsonObject newsList(JsonObject params) {
        String classId = params.get("classId").getAsString();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject news : sortedByTime("news", "publicTime")) {
            if (news.get("classId").getAsString().equals(classId)) {
                JsonObject row = news.deepCopy();
                row.remove("content");
                row.addProperty("publicTime", millis(news.get("publicTime").getAsString()));
                rows.add(row);
            }
        }
        return succeed(page(rows, params));
    }

    private JsonObject newsContent(JsonObject params) {
        String id = params.has("id") ? params.get("id").getAsString() : "";
        for (JsonElement element : data.getAsJsonArray("news")) {
            JsonObject news = element.getAsJsonObject();
            if (news.get("id").getAsString().equals(id)) {
                JsonObject content = news.deepCopy();
                content.addProperty("publicTime", millis(news.get("publicTime").getAsString()));
                return succeed(content);
            }
        }
        return failed("新闻不存在");
    }

    private JsonObject newestRelease() {
        JsonObject newest = null;
        for (JsonElement element : data.getAsJsonArray("releases")) {
            JsonObject release = element.getAsJsonObject();
            if (newest == null || release.get("version").getAsInt() > newest.get("version").getAsInt()) {
                newest = release;
            }
        }
        if (newest == null) return failed("没有版本信息");
        JsonObject info = newest.deepCopy();
        info.addProperty("updateTime", millis(newest.get("updateTime").getAsString()));
        return succeed(info);
    }

    /** That game's draws, newest first. */
    private List<JsonObject> draws(String game) {
        List<JsonObject> draws = new ArrayList<>();
        for (JsonObject draw : sortedByTime("draws", "prizeTime")) {
            if (draw.get("game").getAsString().equals(game)) draws.add(draw);
        }
        return draws;
    }

    private List<JsonObject> sortedByTime(String list, final String timeField) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray(list)) rows.add(element.getAsJsonObject());
        rows.sort(Comparator.comparingLong((JsonObject row) -> millis(row.get(timeField).getAsString())).reversed());
        return rows;
    }

    /** The page asked for (from 1) of the rows, with their total. */
    private static JsonObject page(List<JsonObject> rows, JsonObject params) {
        int page = params.has("page") ? params.get("page").getAsInt() : 1;
        int size = params.has("size") ? params.get("size").getAsInt() : rows.size();
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(rows.size(), page * size); i++) list.add(rows.get(i));
        JsonObject body = new JsonObject();
        body.addProperty("total", rows.size());
        body.add("list", list);
        return body;
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(time);
        }
    }

    private static JsonObject succeed(JsonElement body) {
        JsonObject result = new JsonObject();
        result.addProperty("success", true);
        result.add("body", body);
        return result;
    }

    private static JsonObject failed(String message) {
        JsonObject result = new JsonObject();
        result.addProperty("success", false);
        result.addProperty("message", message);
        return result;
    }
}
