/*
 * Stand-in for the app's back-end server, which cannot be had here: a small HTTP server on
 * 127.0.0.1 that answers the calls ApiClient makes. Its store is seeded from a JSON data file
 * (stub-server-data.json beside it, or one a test passes) and every answer is built from the store
 * and the request's parameters, in the app's envelope
 * {"result":{"code":1000,"msg":"..."},"body":{...}}.
 */
package com.allenex.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;

public class StubServer {

    public static final int CODE_OK = 1000;

    /** Size of a generated courseware video, in bytes. */
    public static final int MEDIA_SIZE = 256 * 1024;

    /** A call that ends with a code other than CODE_OK. */
    public static class Failure extends RuntimeException {
        final int code;

        public Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final HttpServer http;
    final JSONObject store;
    private final Map<String, Function<Map<String, String>, Object>> calls = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();

    /** Starts on the given port (0 = any free one) with the default data file. */
    public StubServer(int port) throws IOException {
        this(port, defaultData());
    }

    public StubServer(int port, String dataJson) throws IOException {
        store = JSON.parseObject(dataJson);
        calls.put("learnStatus", p -> body("studyType", store.getJSONArray("studyType")));
        calls.put("pushCityOrDate", p -> {
            JSONObject user = userSettings(p.get("userId"));
            user.put("city", p.get("city"));
            user.put("testDate", p.get("testDate"));
            return body();
        });
        calls.put("chapterList", p -> body("chapterList", of("chapters", p)));
        calls.put("testList", p -> {
            JSONArray tests = of("tests", p);
            int page = Integer.parseInt(p.get("page"));
            int pageSize = Integer.parseInt(p.get("pageSize"));
            int from = Math.min((page - 1) * pageSize, tests.size());
            return body("totalPage", (tests.size() + pageSize - 1) / pageSize,
                    "examinationList", new JSONArray(tests.subList(from, Math.min(from + pageSize, tests.size()))));
        });
        calls.put("homepageData", p -> {
            Map<String, String> chapters = new HashMap<>(p);
            for (Object type : store.getJSONArray("examTypes")) {
                if ("章节练习".equals(((JSONObject) type).getString("examName"))) {
                    chapters.put("examType", ((JSONObject) type).getString("examType"));
                }
            }
            return body("examTypeList", store.getJSONArray("examTypes"), "chapterList", of("chapters", chapters));
        });
        calls.put("subjectList", p -> body("cyExamDto", body("subjectInfoList", store.getJSONArray("subjects"))));
        calls.put("login", p -> {
            JSONObject user = find(users(), "username", p.get("username"));
            if (user == null || !user.getString("password").equals(p.get("password"))) {
                throw new Failure(1001, "用户名或密码错误");
            }
            user.put("token", UUID.randomUUID().toString());
            return body("userId", user.getString("userId"), "token", user.getString("token"));
        });
        calls.put("mobilevalid", p -> {
            if (find(users(), "username", p.get("mobile")) != null) {
                throw new Failure(1002, "该手机号码已注册");
            }
            String code = String.format("%06d", random.nextInt(1_000_000));
            smsCodes.put(p.get("mobile"), code);
            System.out.println("StubServer: SMS code for " + p.get("mobile") + " is " + code);
            return body();
        });
        calls.put("register", p -> {
            String code = smsCodes.get(p.get("mobile"));
            if (code == null || !code.equals(p.get("validCode"))) {
                throw new Failure(1003, "验证码错误");
            }
            if (find(users(), "username", p.get("mobile")) != null) {
                throw new Failure(1002, "该手机号码已注册");
            }
            smsCodes.remove(p.get("mobile"));
            JSONObject user = body("userId", String.valueOf(1000 + users().size()), "username", p.get("mobile"),
                    "password", p.get("password"));
            users().add(user);
            return body("userId", user.getString("userId"));
        });
        calls.put("myUserInfo", p -> {
            JSONObject user = find(users(), "userId", p.get("userId"));
            if (user == null || !p.get("token").equals(user.getString("token"))) {
                throw new Failure(1005, "请重新登录");
            }
            return body("userId", user.getString("userId"), "username", user.getString("username"));
        });
        calls.put("taocanList", p -> body("goodsList", bySubject("goods", p)));
        calls.put("myVideo", p -> {
            JSONArray opened = new JSONArray();
            JSONArray unopened = new JSONArray();
            JSONArray tags = new JSONArray();
            for (Object row : purchases(p.get("userId"))) {
                JSONObject purchase = (JSONObject) row;
                JSONObject pack = find(bySubject("packages", p), "id", purchase.getString("packageId"));
                if (pack != null) {
                    JSONObject course = body("id", pack.get("id"), "name", pack.get("name"),
                            "knowledgeType", pack.get("knowledgeType"));
                    bought(course, purchase);
                    (pack.getString("openDate").compareTo(today()) <= 0 ? opened : unopened).add(course);
                }
                for (Object section : bySubject("sections", p)) {
                    JSONObject tag = find(((JSONObject) section).getJSONArray("knowledgeTagDtos"), "knowledgeTagId",
                            purchase.getString("knowledgeTagId"));
                    if (tag != null) {
                        tags.add(bought(body("knowledgeTagId", tag.get("knowledgeTagId"), "knowledgeTag", tag.get("knowledgeTag"),
                                "type", tag.get("type"), "sectionId", ((JSONObject) section).get("sectionId"),
                                "sectionName", ((JSONObject) section).get("sectionName")), purchase));
                    }
                }
            }
            JSONArray groups = new JSONArray();
            if (!opened.isEmpty()) {
                groups.add(body("courseType", "1", "courseItems", opened));
            }
            if (!unopened.isEmpty()) {
                groups.add(body("courseType", "2", "courseItems", unopened));
            }
            JSONObject body = body("myKnowledgeTagList", tags);
            if (!groups.isEmpty()) {
                body.put("myCourseList", groups);
            }
            return body;
        });
        calls.put("courseChapterList", p -> {
            JSONArray sections = new JSONArray();
            for (Object row : bySubject("sections", p)) {
                JSONObject section = (JSONObject) ((JSONObject) row).clone();
                JSONArray tags = new JSONArray();
                for (Object t : section.getJSONArray("knowledgeTagDtos")) {
                    JSONObject tag = (JSONObject) ((JSONObject) t).clone();
                    JSONObject purchase = find(purchases(p.get("userId")), "knowledgeTagId", tag.getString("knowledgeTagId"));
                    tag.put("isBuy", purchase != null);
                    if (purchase != null) {
                        tag.put("endDate", purchase.getString("endDate"));
                        tag.put("isOverdue", purchase.getString("endDate").compareTo(today()) < 0);
                    }
                    tags.add(tag);
                }
                section.put("knowledgeTagDtos", tags);
                sections.add(section);
            }
            return body("sectionList", sections);
        });
        calls.put("packageDetail", p -> {
            JSONObject pack = find(store.getJSONArray("packages"), "id", p.get("courseId"));
            if (pack == null) {
                throw new Failure(1004, "没有这个套餐");
            }
            return body("courseGroups", pack.getJSONArray("courseGroups"));
        });
        calls.put("courseDetail", p -> {
            String key = p.containsKey("knowledgeId") ? p.get("knowledgeId") : p.get("courseId");
            JSONObject course = find(store.getJSONArray("courseDetails"), "key", key);
            if (course == null) {
                throw new Failure(1004, "没有这门课程");
            }
            course = (JSONObject) JSON.parse(course.toJSONString());
            for (Object chapter : course.getJSONArray("cwSectionDtoList")) {
                for (Object cw : ((JSONObject) chapter).getJSONArray("cwList")) {
                    String cwId = ((JSONObject) cw).getString("cwId");
                    ((JSONObject) cw).put("mobileDownloadUrl", url() + "media/video?cwId=" + cwId);
                    ((JSONObject) cw).put("mobileLectureUrl", url() + "media/lecture?cwId=" + cwId);
                }
            }
            return body("courseDetail", course, "courseInfoUrl", url() + "media/info?key=" + key);
        });
        calls.put("paper", p -> {
            JSONObject paper = find(store.getJSONArray("papers"), "examinationId", p.get("examinationId"));
            if (paper == null) {
                throw new Failure(1004, "没有这份试卷");
            }
            return paper;
        });
        calls.put("getBuied", p -> {
            JSONArray bought = new JSONArray();
            for (Object row : purchases(p.get("userId"))) {
                JSONObject purchase = (JSONObject) row;
                for (Object section : store.getJSONArray("sections")) {
                    JSONObject tag = find(((JSONObject) section).getJSONArray("knowledgeTagDtos"), "knowledgeTagId",
                            purchase.getString("knowledgeTagId"));
                    if (tag != null) {
                        bought.add(body("knowledgeTagId", tag.get("knowledgeTagId"), "knowledgeTag", tag.get("knowledgeTag"),
                                "sectionId", ((JSONObject) section).get("sectionId"),
                                "sectionName", ((JSONObject) section).get("sectionName"), "isBuy", "true",
                                "isOverdue", String.valueOf(purchase.getString("endDate").compareTo(today()) < 0)));
                    }
                }
            }
            return body("knowledgeListForUser", bought);
        });
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.createContext("/media/", this::media);
        http.start();
    }

    public static String defaultData() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stub-server-data.json")) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        }
    }

    /** Base URL for ApiClient, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The settings the app pushed for a user (city, testDate). */
    public JSONObject userSettings(String userId) {
        JSONObject all = store.getJSONObject("userSettings");
        if (all == null) {
            store.put("userSettings", all = new JSONObject(true));
        }
        if (!all.containsKey(userId)) {
            all.put(userId, new JSONObject(true));
        }
        return all.getJSONObject(userId);
    }

    /** The registered users: userId, username (the phone number), password and the last login's token. */
    public JSONArray users() {
        if (store.getJSONArray("users") == null) {
            store.put("users", new JSONArray());
        }
        return store.getJSONArray("users");
    }

    /** The last SMS code issued for a phone number and not yet used, as the log shows it. */
    public String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** What a user bought: rows of userId, packageId or knowledgeTagId, and endDate (yyyy-MM-dd). */
    public JSONArray purchases(String userId) {
        if (store.getJSONArray("purchases") == null) {
            store.put("purchases", new JSONArray());
        }
        JSONArray rows = new JSONArray();
        for (Object row : store.getJSONArray("purchases")) {
            if (((JSONObject) row).getString("userId").equals(userId)) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    /** Marks a course or knowledge point with its purchase's end date and whether that has passed. */
    private static JSONObject bought(JSONObject item, JSONObject purchase) {
        item.put("endDate", purchase.getString("endDate"));
        item.put("overdue", purchase.getString("endDate").compareTo(today()) < 0);
        return item;
    }

    private static JSONObject find(JSONArray rows, String key, String value) {
        for (Object row : rows) {
            if (value != null && value.equals(((JSONObject) row).getString(key))) {
                return (JSONObject) row;
            }
        }
        return null;
    }

    private JSONArray bySubject(String key, Map<String, String> p) {
        JSONArray rows = new JSONArray();
        for (Object row : store.getJSONArray(key)) {
            if (((JSONObject) row).getString("subjectId").equals(p.get("subjectId"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The store's list under key, kept to the rows of the request's subjectId and examType. */
    private JSONArray of(String key, Map<String, String> p) {
        JSONArray rows = new JSONArray();
        for (Object row : bySubject(key, p)) {
            if (((JSONObject) row).getString("examType").equals(p.get("examType"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    static JSONObject body(Object... keysAndValues) {
        JSONObject body = new JSONObject(true);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            body.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return body;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        Function<Map<String, String>, Object> call = calls.get(exchange.getRequestURI().getPath().substring(1));
        JSONObject result = new JSONObject(true);
        JSONObject reply = new JSONObject(true);
        reply.put("result", result);
        int status = 200;
        if (call == null) {
            status = 404;
            result.put("code", 404);
            result.put("msg", "no such call");
        } else {
            try {
                Object body;
                synchronized (store) {
                    body = call.apply(params);
                }
                result.put("code", CODE_OK);
                result.put("msg", "成功");
                reply.put("body", body);
            } catch (Failure f) {
                result.put("code", f.code);
                result.put("msg", f.getMessage());
            }
        }
        byte[] bytes = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * A courseware's media: "video" is MEDIA_SIZE bytes generated from the courseware id, "lecture"
     * a small HTML page naming it; an unknown courseware is answered 404.
     */
    private void media(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        String cwId = params.get("cwId");
        boolean known = false;
        synchronized (store) {
            for (Object course : store.getJSONArray("courseDetails")) {
                known |= ((JSONObject) course).toJSONString().contains("\"cwId\":\"" + cwId + "\"");
            }
        }
        byte[] bytes;
        if (!known) {
            bytes = new byte[0];
            exchange.sendResponseHeaders(404, -1);
        } else {
            if (exchange.getRequestURI().getPath().endsWith("/video")) {
                bytes = new byte[MEDIA_SIZE];
                new Random(cwId.hashCode()).nextBytes(bytes);
            } else {
                bytes = ("<html><body><h1>" + cwId + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
            }
            exchange.sendResponseHeaders(200, bytes.length);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
