/*
 * Declares a store holding one Wallpaper per int type, with empty(type) to test it, and a single
 * ZNFY whose rows findZNFYRow looks up by id.
 */
package com.drademex.app.domain.repository;

import com.drademex.app.data.cache.pojo.Wallpaper;
import com.drademex.app.data.cache.pojo.ZNFY;

public interface WallpaperRepository {

    void onCreate();

    void onDestroy();

    Wallpaper getWallpaper(int type);

    void setWallpaper(int type, Wallpaper data);

    boolean empty(int type);

    ZNFY getZNFY();

    void setZNFY(ZNFY znfy);

    boolean znfyEmpty();

    ZNFY.Row findZNFYRow(int id);
}
