/*
 * Wraps one shared Gson instance and converts the app's cache model classes to and from JSON, with
 * one typed method per model. Some methods read a raw JSON string and others read an already
 * parsed JsonObject. The JsonObject form matches what ApiPackage.getData() exposes, so nothing has
 * to be parsed twice. Only User and ItemParams have a matching serialize method, so only those two
 * can be turned back into strings here.
 */
package com.drademex.app.data.cache.serializer;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.drademex.app.data.cache.pojo.Ar;
import com.drademex.app.data.cache.pojo.Comment;
import com.drademex.app.data.cache.pojo.Default;
import com.drademex.app.data.cache.pojo.DetailsList;
import com.drademex.app.data.cache.pojo.Exhibits;
import com.drademex.app.data.cache.pojo.ExhibitsByUser;
import com.drademex.app.data.cache.pojo.IsLiked;
import com.drademex.app.data.cache.pojo.Liked;
import com.drademex.app.data.cache.pojo.ScanPojo;
import com.drademex.app.data.cache.pojo.Speclal;
import com.drademex.app.data.cache.pojo.TypicalsList;
import com.drademex.app.data.cache.pojo.User;
import com.drademex.app.data.cache.pojo.Wallpaper;
import com.drademex.app.data.cache.pojo.ZNFY;
import com.drademex.app.presentation.item.model.ItemParams;

/**
 *  序列化类
 */
public class JsonSerializer {

    /**
     * Created eagerly when the class loads, and the private constructor blocks other instances, so
     * every caller shares the same Gson configuration.
     */
    private static final JsonSerializer instance = new JsonSerializer();
    /**
     * Gson instances are thread-safe, so this single field can serve callers on any thread without
     * locking.
     */
    private final Gson gson;

    private JsonSerializer() {
        this.gson = new Gson();
    }

    public static JsonSerializer getInstance() {
        return instance;
    }
    /**
     * Exposes the shared instance so that types without a dedicated method here are converted with
     * the same settings.
     */
    public Gson getGson() {
        return gson;
    }
    /**
     * Gson's fromJson(String, Class) returns null for a null or empty string and throws
     * JsonSyntaxException on malformed text, so every String-based method here can return null.
     */
    public Default deserializeDefault(String json) {
        return gson.fromJson(json, Default.class);
    }
    public Liked deserializeLiked(String json) {
        return gson.fromJson(json, Liked.class);
    }
    public IsLiked deserializeIsLiked(String json) {
        return gson.fromJson(json, IsLiked.class);
    }
    public ScanPojo deserializeScanPojo(String json) {
        return gson.fromJson(json, ScanPojo.class);
    }
    public Comment deserializeComment(JsonObject json) {
        return gson.fromJson(json, Comment.class);
    }
    public Ar deserializeAr(JsonObject json) {
        return gson.fromJson(json, Ar.class);
    }
    public Speclal deserializeSpeclal(JsonObject json) {
        return gson.fromJson(json, Speclal.class);
    }
    public DetailsList deserializeDetailsList(String json) {
        return gson.fromJson(json, DetailsList.class);
    }
    public Exhibits deserializeExhibits(JsonObject json) {
        return gson.fromJson(json, Exhibits.class);
    }
    public ExhibitsByUser deserializeExhibitsByUser(JsonObject json) {
        return gson.fromJson(json, ExhibitsByUser.class);
    }
    public TypicalsList deserializeTypicalsList(String json) {
        return gson.fromJson(json, TypicalsList.class);
    }
    
    /**
     * Overloaded with the String version below, so a User can be read from either an already
     * parsed tree or raw text.
     */
    public User deserializeUser(JsonObject json) {
        return gson.fromJson(json, User.class);
    }
    public User deserializeUser(String json) {
        return gson.fromJson(json, User.class);
    }
    /**
     * Together with deserializeUser(String), this lets a User round-trip through a plain string.
     */
    public String serializeUser(User user) {
        return gson.toJson(user);
    }

    public Wallpaper deserializeWallpaper(JsonObject json) {
        return gson.fromJson(json, Wallpaper.class);
    }
    public ZNFY deserializeZNFY(JsonObject json) {
        return gson.fromJson(json, ZNFY.class);
    }
    /**
     * Paired with deserializeItemParams so the parameters can travel as one JSON string and be
     * rebuilt on the other side.
     */
    public String serializeItemParams(ItemParams params) {
        return gson.toJson(params);
    }
    public ItemParams deserializeItemParams(String json) {
        return gson.fromJson(json, ItemParams.class);
    }
}
