/*
 * Makes an OkHttp Cookie, which is not Serializable itself, storable through Java serialization.
 * writeObject writes the cookie's attributes field by field, and readObject reads them back in the
 * same order and rebuilds a Cookie into clientCookies. After deserialization the final cookies
 * field is null, so getCookies() returns the rebuilt copy.
 */
package com.drademex.app.data.net;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class SerializableOkHttpCookies implements Serializable {

    /**
     * Transient because Cookie cannot be serialized. Being final, it is never set again on a
     * deserialized instance.
     */
    private final transient Cookie cookies;
    private transient Cookie clientCookies;

    public SerializableOkHttpCookies(Cookie cookies) {
        this.cookies = cookies;
    }

    public Cookie getCookies() {
        Cookie bestCookies = cookies;
        if(clientCookies != null){
            bestCookies = clientCookies;
        }
        return bestCookies;
    }

    /**
     * The write order must exactly match the read order in readObject. Adding or reordering a
     * field breaks every previously stored object.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        Cookie cookies = getCookies();
        out.writeObject(cookies.name());
        out.writeObject(cookies.value());
        out.writeLong(cookies.expiresAt());
        out.writeObject(cookies.domain());
        out.writeObject(cookies.path());
        out.writeBoolean(cookies.secure());
        out.writeBoolean(cookies.httpOnly());
        out.writeBoolean(cookies.hostOnly());
        out.writeBoolean(cookies.persistent());
    }

    private  void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException{
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expireAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        // persistent标志，读取后不使用
        in.readBoolean();

        Cookie.Builder builder = new Cookie.Builder().name(name).value(value).expiresAt(expireAt);

        // hostOnlyDomain makes the cookie match only that exact host, while domain() also lets it
        // match subdomains.
        if (hostOnly) {
            builder = builder.hostOnlyDomain(domain);
        }else {
            builder = builder.domain(domain);
        }

        builder =  builder.path(path);

        if (secure) {
            builder = builder.secure();
        }
        if (httpOnly) {
            builder = builder.httpOnly();
        }
        clientCookies = builder.build();
    }

}
