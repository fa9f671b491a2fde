/*
 * Stand-in for the museum server's API (part of StubServer): the endpoints the app's tasks call, with users,
 * validate codes, likes, comments, uploads and shoots kept in memory, and content read from stubs/server/seed.json.
 * Replies are {"RESULT_STATE":"SUCCESS"|"ERROR","RESULT_MSG":...,"resultData":...}; lists come as pages
 * (page, records per page, totalCount, total pages, hasNext, nextPage, rows ...).
 */
package com.drademex.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

class Museum {

    private static final String FIND_ALL_BY_USER = "/museum/shoot/findAllByUser/";

    static class User {
        long id;
        String mobile;
        String nickname;
        String password;
        String faces = "";
        String enable = "NORMAL";
        long createTime;
    }

    static class Comment {
        long id;
        String likedType;
        int targetId;
        long userId;
        String words;
        long createTime;
    }

    static class Shoot {
        long id;
        long userId;
        String title;
        String smallImg;
        String name;
    }

    private final Gson gson = new Gson();
    private final JsonObject seed;
    private final Map<Integer, JsonObject> pavilions = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> exhibits = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> wallpapers = new LinkedHashMap<>();
    private final Map<String, Function<Map<String, String>, JsonObject>> routes = new HashMap<>();

    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    /** "likedType#targetId" → the user ids (or device ids) that like it */
    private final Map<String, Set<String>> likes = new HashMap<>();
    private final List<Comment> comments = new ArrayList<>();
    private final List<Shoot> shoots = new ArrayList<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private long lastUser, lastComment, lastShoot, lastUpload;

    Museum(String seedJson) {
        seed = new JsonParser().parse(seedJson).getAsJsonObject();
        index(seed.getAsJsonArray("pavilions"), pavilions);
        index(seed.getAsJsonArray("exhibits"), exhibits);
        index(seed.getAsJsonArray("wallpapers"), wallpapers);

        route("/museum/uncheck/validateCode/randomValidateCode", this::randomValidateCode);
        route("/museum/user/addUser", this::addUser);
        route("/museum/user/userLogin", this::userLogin);
        route("/museum/user/updateNickname", this::updateNickname);
        route("/museum/user/updateMobile", this::updateMobile);
        route("/museum/user/updatePassword", this::updatePassword);
        route("/museum/user/forgetPassword", this::forgetPassword);
        route("/museum/user/updateFaces", this::updateFaces);
        route("/museum/user/delete", this::delete);
        route("/museum/user/isLiked", this::isLiked);
        route("/museum/user/addUserLiked", this::addUserLiked);
        route("/museum/user/getExhibitsPageByUser", this::getExhibitsPageByUser);
        route("/museum/exhibits/addComment", this::addComment);
        route("/museum/exhibits/getCommentBypage", this::getCommentBypage);
        route("/museum/exhibits/deleteComment", this::deleteComment);
        route("/museum/shoot/addShoot", this::addShoot);
        route("/museum/shoot/findShootByPage", this::findShootByPage);
        route("/museum/exhibits/findExhibitsByPage", this::findExhibits);
        route("/museum/exhibits/findExhibitsByLastDate", this::findExhibits);
        route("/museum/exhibits/getHotLine", p -> line("hotLine", p));
        route("/museum/exhibits/getNewHotLine", p -> line("hotLine", p));
        route("/museum/exhibits/getRecommendLine", p -> line("recommendLine", p));
        route("/museum/exhibits/getExhibits", p -> ok("", row(exhibit(p))));
        route("/museum/exhibits/getExhibitsDetail", p -> ok("", exhibit(p).get("details")));
        route("/museum/exhibits/getExhibitsImg", p -> ok("", exhibit(p).get("images")));
        route("/museum/exhibits/getExhibitsTypical", p -> ok("", exhibit(p).get("typicals")));
        route("/museum/exhibits/findSpeclalByPavilion", this::findSpeclalByPavilion);
        route("/museum/exhibits/findWallpaperByPavilion", this::findWallpaperByPavilion);
        route("/museum/exhibits/getPavilionTime", this::getPavilionTime);
        route("/museum/exhibits/getAllPavilion", p -> ok("", gson.toJsonTree(pavilions.values())));
        route("/museum/znfy/findZNFY", p -> ok("", page(list(seed.getAsJsonArray("znfy")), p)));
        route("/museum/ar/findAR", p -> ok("", page(list(seed.getAsJsonArray("ar")), p)));
    }

    private void route(String path, Function<Map<String, String>, JsonObject> endpoint) {
        routes.put(path, endpoint);
    }

    boolean answers(String path) {
        return routes.containsKey(trim(path)) || path.startsWith(FIND_ALL_BY_USER);
    }

    synchronized JsonObject call(String path, Map<String, String> params) {
        if (path.startsWith(FIND_ALL_BY_USER)) {
            params.put("userId", trim(path).substring(FIND_ALL_BY_USER.length()));
            return findAllByUser(params);
        }
        return routes.get(trim(path)).apply(params);
    }

    private static String trim(String path) {
        return path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    String position() {
        return seed.get("position").toString();
    }

    synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    byte[] uploaded(String name) {
        return uploads.get(name);
    }

    synchronized JsonObject upload(byte[] file) {
        if (file == null || file.length == 0) {
            return error("没有收到图片");
        }
        String name = "face_" + System.currentTimeMillis() + "_" + (++lastUpload) + ".png";
        uploads.put(name, file);
        JsonObject reply = reply("SUCCESS", "上传成功", null);
        reply.addProperty("fileName", name);
        return reply;
    }

    // ---- users

    private JsonObject randomValidateCode(Map<String, String> p) {
        String mobile = need(p, "mobile");
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(mobile, code);
        System.out.println("[validate code] " + mobile + ": " + code);
        return ok("验证码已发送", null);
    }

    private boolean codeFits(String mobile, String code) {
        return code != null && code.trim().equals(codes.get(mobile));
    }

    private User byMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    private User user(Map<String, String> p, String key) {
        User u = users.get(Long.parseLong(need(p, key)));
        if (u == null) {
            throw new IllegalArgumentException("用户不存在");
        }
        return u;
    }

    private JsonObject addUser(Map<String, String> p) {
        String mobile = need(p, "mobile");
        String password = need(p, "password");
        if (byMobile(mobile) != null) {
            return error("该手机号已注册");
        }
        if (!codeFits(mobile, p.get("mobileValidateCode"))) {
            return error("验证码错误");
        }
        User u = new User();
        u.id = ++lastUser;
        u.mobile = mobile;
        u.password = password;
        u.nickname = p.get("nickname") == null ? mobile : p.get("nickname");
        u.createTime = System.currentTimeMillis();
        users.put(u.id, u);
        return ok("注册成功", u);
    }

    private JsonObject userLogin(Map<String, String> p) {
        User u = byMobile(need(p, "mobile"));
        if (u == null || !u.password.equals(p.get("password"))) {
            return error("手机号或密码错误");
        }
        return ok("登录成功", u);
    }

    private JsonObject updateNickname(Map<String, String> p) {
        User u = user(p, "id");
        u.nickname = need(p, "nickname");
        return ok("修改成功", u);
    }

    private JsonObject updateMobile(Map<String, String> p) {
        User u = user(p, "id");
        String mobile = need(p, "mobile");
        User other = byMobile(mobile);
        if (other != null && other != u) {
            return error("该手机号已被使用");
        }
        if (!codeFits(mobile, p.get("validateCode"))) {
            return error("验证码错误");
        }
        u.mobile = mobile;
        return ok("修改成功", u);
    }

    private JsonObject updatePassword(Map<String, String> p) {
        User u = user(p, "id");
        String password = need(p, "password");
        if (!u.password.equals(p.get("oldPassword"))) {
            return error("原密码错误");
        }
        if (!codeFits(u.mobile, p.get("mobileValidateCode"))) {
            return error("验证码错误");
        }
        u.password = password;
        return ok("修改成功", u);
    }

    private JsonObject forgetPassword(Map<String, String> p) {
        User u = byMobile(need(p, "mobile"));
        String password = need(p, "password");
        if (u == null) {
            return error("用户不存在");
        }
        if (!codeFits(u.mobile, p.get("validateCode"))) {
            return error("验证码错误");
        }
        u.password = password;
        return ok("修改成功", null);
    }

    private JsonObject updateFaces(Map<String, String> p) {
        User u = user(p, "userId");
        u.faces = need(p, "faces");
        return ok("修改成功", u);
    }

    private JsonObject delete(Map<String, String> p) {
        User u = user(p, "id");
        users.remove(u.id);
        comments.removeIf(c -> c.userId == u.id);
        shoots.removeIf(s -> s.userId == u.id);
        for (Set<String> likers : likes.values()) {
            likers.remove(String.valueOf(u.id));
        }
        return ok("删除成功", null);
    }

    // ---- likes (userId may be a device id when nobody is logged in)

    /** The user id, or the device id the app sends in its place (which may be empty where a device has none). */
    private static String liker(Map<String, String> p) {
        return p.get("userId") == null ? "" : p.get("userId").trim();
    }

    private Set<String> likers(String type, int targetId) {
        return likes.computeIfAbsent(type + "#" + targetId, k -> new HashSet<>());
    }

    /** The likes the seed gives plus the ones given here. */
    private int count(String type, int targetId) {
        JsonObject seeded = "EXHIBITS".equals(type) ? exhibits.get(targetId)
                : "WALLPAPER".equals(type) ? wallpapers.get(targetId) : null;
        return (seeded == null ? 0 : seeded.get("liked").getAsInt()) + likers(type, targetId).size();
    }

    private JsonObject isLiked(Map<String, String> p) {
        boolean liked = likers(need(p, "likedType"), Integer.parseInt(need(p, "targetId"))).contains(liker(p));
        return ok("", gson.toJsonTree(liked ? "yes" : "no"));
    }

    /** Toggles the like; the reply is the new count, so a count above the old one means "now liked". */
    private JsonObject addUserLiked(Map<String, String> p) {
        String type = need(p, "likedType");
        int targetId = Integer.parseInt(need(p, "targetId"));
        Set<String> likers = likers(type, targetId);
        String userId = liker(p);
        if (!likers.remove(userId)) {
            likers.add(userId);
        }
        return ok("", gson.toJsonTree(count(type, targetId)));
    }

    private JsonObject getExhibitsPageByUser(Map<String, String> p) {
        String userId = need(p, "userId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : exhibits.values()) {
            if (likers("EXHIBITS", e.get("id").getAsInt()).contains(userId)) {
                rows.add(row(e));
            }
        }
        return ok("", page(rows, p));
    }

    // ---- comments

    private JsonObject addComment(Map<String, String> p) {
        User u = users.get(Long.parseLong(need(p, "userId")));
        if (u == null) {
            return error("请先登录");
        }
        String words = p.get("words");
        if (words == null || words.trim().isEmpty()) {
            return error("评论内容不能为空");
        }
        Comment c = new Comment();
        c.id = ++lastComment;
        c.likedType = need(p, "likedType");
        c.targetId = Integer.parseInt(need(p, "targetId"));
        c.userId = u.id;
        c.words = words;
        c.createTime = System.currentTimeMillis();
        comments.add(c);
        return ok("评论成功", null);
    }

    /**
     * By exhibitsId or userId, newest first. With top ("a") the comments on exhibits, without it the other
     * comments: the app asks both ways for a user's first page and joins them, so none is listed twice.
     */
    private JsonObject getCommentBypage(Map<String, String> p) {
        String exhibitsId = p.get("exhibitsId");
        String userId = p.get("userId");
        boolean onExhibits = p.get("top") != null;
        List<JsonObject> rows = new ArrayList<>();
        for (Comment c : comments) {
            if ((exhibitsId != null && !exhibitsId.equals(String.valueOf(c.targetId)))
                    || (userId != null && !userId.equals(String.valueOf(c.userId)))
                    || onExhibits != "EXHIBITS".equals(c.likedType)) {
                continue;
            }
            User u = users.get(c.userId);
            JsonObject user = new JsonObject();
            user.addProperty("id", u.id);
            user.addProperty("nickname", u.nickname);
            user.addProperty("faces", u.faces);
            user.addProperty("mobile", u.mobile);
            JsonObject r = new JsonObject();
            r.addProperty("id", c.id);
            r.addProperty("targetId", c.targetId);
            r.add("user", user);
            r.addProperty("createTime", c.createTime);
            r.addProperty("words", c.words);
            JsonObject e = "EXHIBITS".equals(c.likedType) ? exhibits.get(c.targetId) : null;
            if (e != null) {
                r.add("exhibitName", e.get("name"));
                r.add("titleImg", e.get("titleImg"));
            }
            rows.add(r);
        }
        Collections.reverse(rows);
        return ok("", page(rows, p));
    }

    private JsonObject deleteComment(Map<String, String> p) {
        long id = Long.parseLong(need(p, "id"));
        return comments.removeIf(c -> c.id == id) ? ok("删除成功", null) : error("评论不存在");
    }

    // ---- shoots

    private JsonObject addShoot(Map<String, String> p) {
        Shoot s = new Shoot();
        s.id = ++lastShoot;
        s.userId = user(p, "userId").id;
        s.title = p.get("title");
        s.smallImg = need(p, "smallImg");
        s.name = p.get("name");
        shoots.add(s);
        return ok("上传成功", s);
    }

    private JsonObject findShootByPage(Map<String, String> p) {
        List<Shoot> all = new ArrayList<>(shoots);
        Collections.reverse(all);
        return ok("", page(all, p));
    }

    /** resultData is an array here: the requested page of the user's shoots, newest first. */
    private JsonObject findAllByUser(Map<String, String> p) {
        long userId = Long.parseLong(need(p, "userId"));
        List<Shoot> mine = new ArrayList<>();
        for (Shoot s : shoots) {
            if (s.userId == userId) {
                mine.add(0, s);
            }
        }
        return ok("", page(mine, p).get("rows"));
    }

    // ---- content

    private JsonObject exhibit(Map<String, String> p) {
        JsonObject e = exhibits.get(Integer.parseInt(need(p, "exhibitsId")));
        if (e == null) {
            throw new IllegalArgumentException("展品不存在");
        }
        return e;
    }

    /** An exhibit as the app's Row reads it: its pavilion inside, the current like count. */
    private JsonObject row(JsonObject e) {
        JsonObject r = e.deepCopy();
        r.remove("details");
        r.remove("images");
        r.remove("typicals");
        r.addProperty("liked", count("EXHIBITS", e.get("id").getAsInt()));
        r.add("pavilion", pavilions.get(e.get("pavilion_id").getAsInt()));
        return r;
    }

    /** A pavilion's exhibits; with exhibitOption only those of that exhibition. */
    private JsonObject findExhibits(Map<String, String> p) {
        int pavilion = Integer.parseInt(need(p, "pavilion"));
        String option = p.get("exhibitOption");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : exhibits.values()) {
            if (e.get("pavilion_id").getAsInt() == pavilion && (option == null || option.isEmpty()
                    || (e.has("exhibitOption") && option.equals(e.get("exhibitOption").getAsString())))) {
                rows.add(row(e));
            }
        }
        return ok("", page(rows, p));
    }

    /** The hot or recommended line of a pavilion; with enable only the exhibits in that state. */
    private JsonObject line(String name, Map<String, String> p) {
        JsonArray ids = seed.getAsJsonObject(name).getAsJsonArray(need(p, "pavilionId"));
        String enable = p.get("enable");
        JsonArray rows = new JsonArray();
        for (JsonElement id : ids == null ? new JsonArray() : ids) {
            JsonObject e = exhibits.get(id.getAsInt());
            if (enable == null || enable.equals(e.get("enable").getAsString())) {
                rows.add(row(e));
            }
        }
        return ok("", rows);
    }

    private JsonObject findSpeclalByPavilion(Map<String, String> p) {
        String pavilionId = need(p, "pavilionId");
        for (JsonElement s : seed.getAsJsonArray("speclals")) {
            if (pavilionId.equals(s.getAsJsonObject().get("pavilionId").getAsString())) {
                return ok("", s);
            }
        }
        return error("暂无专题");
    }

    private JsonObject findWallpaperByPavilion(Map<String, String> p) {
        String pavilionId = need(p, "pavilionId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject w : wallpapers.values()) {
            if (pavilionId.equals(w.get("pavilionId").getAsString())) {
                JsonObject r = w.deepCopy();
                r.addProperty("liked", count("WALLPAPER", w.get("id").getAsInt()));
                rows.add(r);
            }
        }
        return ok("", page(rows, p));
    }

    private JsonObject getPavilionTime(Map<String, String> p) {
        String pavilionId = need(p, "pavilionId");
        JsonArray times = new JsonArray();
        for (JsonElement t : seed.getAsJsonArray("pavilionTimes")) {
            if (pavilionId.equals(t.getAsJsonObject().get("pavilionId").getAsString())) {
                times.add(t);
            }
        }
        return ok("", times);
    }

    // ---- helpers

    private static void index(JsonArray items, Map<Integer, JsonObject> into) {
        for (JsonElement item : items) {
            into.put(item.getAsJsonObject().get("id").getAsInt(), item.getAsJsonObject());
        }
    }

    private static List<JsonElement> list(JsonArray items) {
        List<JsonElement> list = new ArrayList<>();
        items.forEach(list::add);
        return list;
    }

    /** One page of the list, in the envelope the app's page classes read. */
    private JsonObject page(List<?> all, Map<String, String> p) {
        int page = Math.max(1, p.get("page") == null ? 1 : Integer.parseInt(p.get("page")));
        int records = Math.max(1, p.get("records") == null ? 10 : Integer.parseInt(p.get("records")));
        int total = (all.size() + records - 1) / records;
        int from = Math.min(all.size(), (page - 1) * records);
        JsonObject o = new JsonObject();
        o.addProperty("page", page);
        o.addProperty("records", records);
        o.addProperty("totalCount", all.size());
        o.addProperty("total", total);
        o.addProperty("first", from + 1);
        o.addProperty("hasPre", page > 1);
        o.addProperty("prePage", page > 1 ? page - 1 : page);
        o.addProperty("hasNext", page < total);
        o.addProperty("nextPage", page < total ? page + 1 : page);
        o.addProperty("orderBySetted", false);
        o.add("rows", gson.toJsonTree(all.subList(from, Math.min(all.size(), from + records))));
        return o;
    }

    private static String need(Map<String, String> p, String key) {
        String value = p.get(key);
        if (value == null || value.trim().isEmpty()) {
            throw new IllegalArgumentException("缺少参数 " + key);
        }
        return value.trim();
    }

    private JsonObject ok(String msg, Object data) {
        return reply("SUCCESS", msg, data == null || data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
    }

    static JsonObject error(String msg) {
        return reply("ERROR", msg, null);
    }

    private static JsonObject reply(String state, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("RESULT_STATE", state);
        o.addProperty("RESULT_MSG", msg);
        if (data != null) {
            o.add("resultData", data);
        }
        return o;
    }
}
