/*
 * Stores cookies per host, both in memory and in SharedPreferences. The constructor rebuilds the
 * in-memory map from the preferences. add updates the map and, in one apply(), rewrites the host's
 * list of tokens and writes or removes that one cookie's entry. get returns the host's live
 * cookies that match the URL. Maps are keyed by the exact URL host, and cookies inside a host by a
 * name@domain token. Each stored cookie is the Java-serialized SerializableOkHttpCookies written
 * as hex.
 */
package lib.okhttp.cookie;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Keeps cookies per host in memory and in the given preferences. A host entry holds the
 * comma-joined cookie names; each cookie is stored under "cookie_" + name as the hex of its
 * serialized SerializableOkHttpCookies.
 */
public class PersistentCookieStore {
    private static final String COOKIE_NAME_PREFIX = "cookie_";

    private final SharedPreferences cookiePrefs;
    /**
     * The outer key is the host and the inner key is the name@domain token. ConcurrentHashMap lets
     * add and get run on different threads without extra locking.
     */
    private final ConcurrentHashMap<String, ConcurrentHashMap<String, Cookie>> cookies = new ConcurrentHashMap<>();

    public PersistentCookieStore(SharedPreferences cookiePrefs) {
        this.cookiePrefs = cookiePrefs;
        for (String host : cookiePrefs.getAll().keySet()) {
            // Keys with the prefix hold single cookies, not host lists, so only host entries are
            // loaded here.
            if (host.startsWith(COOKIE_NAME_PREFIX)) {
                continue;
            }
            String names = cookiePrefs.getString(host, null);
            if (TextUtils.isEmpty(names)) {
                continue;
            }
            ConcurrentHashMap<String, Cookie> map = new ConcurrentHashMap<>();
            for (String name : TextUtils.split(names, ",")) {
                // A cookie whose entry is missing or fails to decode is left out of the map. Its
                // token stays in the stored list until the next add for that host rewrites the
                // list.
                Cookie cookie = decodeCookie(cookiePrefs.getString(COOKIE_NAME_PREFIX + name, null));
                if (cookie != null) {
                    map.put(name, cookie);
                }
            }
            // A host is added even when none of its cookies decoded, in which case its map is
            // empty.
            cookies.put(host, map);
        }
    }

    private String cookieToken(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain();
    }

    /**
     * An expired cookie removes the stored one of the same name.
     */
    public void add(HttpUrl url, Cookie cookie) {
        String host = url.host();
        String name = cookieToken(cookie);
        ConcurrentHashMap<String, Cookie> map = cookies.get(host);
        if (map == null) {
            // putIfAbsent followed by get means two threads adding the first cookie for a host end
            // up sharing the same map.
            cookies.putIfAbsent(host, new ConcurrentHashMap<String, Cookie>());
            map = cookies.get(host);
        }
        // An already expired cookie works as a delete for its token. This is how servers clear a
        // cookie.
        if (cookie.expiresAt() < System.currentTimeMillis()) {
            map.remove(name);
        } else {
            map.put(name, cookie);
        }
        SharedPreferences.Editor editor = cookiePrefs.edit();
        // The host's list is rebuilt from the current keys on every add, so removals are persisted
        // as well.
        editor.putString(host, TextUtils.join(",", map.keySet()));
        if (map.containsKey(name)) {
            editor.putString(COOKIE_NAME_PREFIX + name, encodeCookie(new SerializableOkHttpCookies(cookie)));
        } else {
            editor.remove(COOKIE_NAME_PREFIX + name);
        }
        editor.apply();
    }

    public List<Cookie> get(HttpUrl url) {
        ArrayList<Cookie> ret = new ArrayList<>();
        ConcurrentHashMap<String, Cookie> map = cookies.get(url.host());
        if (map != null) {
            for (Cookie cookie : map.values()) {
                // Expired cookies stay in memory but are filtered out here. matches() checks the
                // cookie's domain, path and secure flag against the URL.
                if (cookie.expiresAt() >= System.currentTimeMillis() && cookie.matches(url)) {
                    ret.add(cookie);
                }
            }
        }
        return ret;
    }

    private String encodeCookie(SerializableOkHttpCookies cookie) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            ObjectOutputStream outputStream = new ObjectOutputStream(os);
            outputStream.writeObject(cookie);
            outputStream.flush();
        } catch (Exception e) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : os.toByteArray()) {
            // Each byte becomes two lowercase hex digits. Masking with 0xff turns -1 into 255,
            // which prints as "ff" instead of a sign-extended value.
            sb.append(String.format(Locale.US, "%02x", b & 0xff));
        }
        return sb.toString();
    }

    private Cookie decodeCookie(String cookieString) {
        // A string of odd length cannot be split into hex pairs, so it is rejected before any
        // parsing.
        if (cookieString == null || cookieString.length() % 2 != 0) {
            return null;
        }
        byte[] bytes = new byte[cookieString.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Each pair is parsed back to 0..255, and the cast restores the signed byte, so "ff"
            // becomes -1. A NumberFormatException here is thrown outside the try block and reaches
            // the caller.
            bytes[i] = (byte) Integer.parseInt(cookieString.substring(i * 2, i * 2 + 2), 16);
        }
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(new ByteArrayInputStream(bytes));
            return ((SerializableOkHttpCookies) objectInputStream.readObject()).getCookies();
        } catch (Exception e) {
            return null;
        }
    }
}
