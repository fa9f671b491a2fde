/*
 * Stores cookies by request host in a map of maps, mirrored to SharedPreferences so a session
 * survives a restart. The constructor rebuilds the in-memory map from every saved entry; add
 * writes through to both and get reads only memory. Each preference key is "host|name@domain", and
 * its value is the cookie serialized through SerializableOkHttpCookies and then Base64-encoded.
 */
package com.drademex.app.data.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookies per host, kept in memory and in SharedPreferences (each cookie written through
 * SerializableOkHttpCookies), so a session outlives the app.
 */
public class PersistentCookieStore {

    private static final String COOKIE_PREFS = "CookiePrefsFile";

    private final Map<String, Map<String, Cookie>> cookies = new HashMap<>();
    private final SharedPreferences cookiePrefs;

    public PersistentCookieStore(Context context) {
        cookiePrefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
        // Entries whose key has no host before '|' (split <= 0) or whose value no longer decodes
        // are skipped here, though they remain in the preferences file.
        for (Map.Entry<String, ?> entry : cookiePrefs.getAll().entrySet()) {
            String key = entry.getKey();
            int split = key.indexOf('|');
            Cookie cookie = decodeCookie((String) entry.getValue());
            if (split > 0 && cookie != null) {
                hostCookies(key.substring(0, split)).put(key.substring(split + 1), cookie);
            }
        }
    }

    public synchronized void add(HttpUrl url, Cookie cookie) {
        // Keying on name plus domain lets two cookies with the same name from different domains
        // live side by side for one host; for example, cookie sid on domain d set by host h is
        // saved under "h|sid@d".
        String name = cookie.name() + "@" + cookie.domain();
        String key = url.host() + "|" + name;
        // A cookie already past its expiry, such as one the server sends to delete it, removes any
        // stored copy with the same key instead of being saved.
        if (cookie.expiresAt() > System.currentTimeMillis()) {
            hostCookies(url.host()).put(name, cookie);
            cookiePrefs.edit().putString(key, encodeCookie(cookie)).apply();
        } else {
            hostCookies(url.host()).remove(name);
            cookiePrefs.edit().remove(key).apply();
        }
    }

    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> list = new ArrayList<>();
        for (Cookie cookie : hostCookies(url.host()).values()) {
            // Expiry is checked again on read, because a stored cookie can lapse after it was
            // added; matches(url) also applies the cookie's own domain, path and secure rules.
            if (cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) {
                list.add(cookie);
            }
        }
        return list;
    }

    /**
     * Creates the host's map the first time it is needed, so even a get for a host with no cookies
     * leaves an empty map behind.
     */
    private Map<String, Cookie> hostCookies(String host) {
        Map<String, Cookie> map = cookies.get(host);
        if (map == null) {
            map = new HashMap<>();
            cookies.put(host, map);
        }
        return map;
    }

    private String encodeCookie(Cookie cookie) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(os)) {
            out.writeObject(new SerializableOkHttpCookies(cookie));
        } catch (IOException e) {
            return null;
        }
        return Base64.encodeToString(os.toByteArray(), Base64.NO_WRAP);
    }

    private Cookie decodeCookie(String text) {
        // A value that is not valid Base64 makes decode throw IllegalArgumentException, which is
        // caught together with the stream errors so one bad entry yields null rather than failing
        // the whole load.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            return ((SerializableOkHttpCookies) in.readObject()).getCookies();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }
}
