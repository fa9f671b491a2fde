package com.drademex.app.data;

import java.io.UnsupportedEncodingException;

/**
 * Where the museum server and the positioning server are. The defaults are the addresses the app was written
 * for; a run points them elsewhere with -Dmuseum.server=http://host:port, -Dmuseum.udp.host and -Dmuseum.udp.port.
 */
public class Config {

    public static String SERVER = System.getProperty("museum.server", "http://203.0.113.10:8855");

    public static String UDP_HOST = System.getProperty("museum.udp.host", "203.0.113.88");

    public static int UDP_PORT = Integer.getInteger("museum.udp.port", 61111);

    public static boolean gotoMap = false;

    /**
     * 服务器文件名 → 完整地址 (a name that already is a URL stays as it is)
     */
    public static String URLEncoder(String name) {
        if (name != null && name.startsWith("http")) {
            return name;
        }
        try {
            name = java.net.URLEncoder.encode(name == null ? "" : name, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return SERVER + "/museum/static/images/" + name;
    }
}
