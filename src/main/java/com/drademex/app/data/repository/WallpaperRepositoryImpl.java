/*
 * Caches Wallpaper data per integer type plus one ZNFY value in memory. Its emptiness checks treat
 * a missing value, null rows and an empty row list alike. onDestroy writes the object as JSON to a
 * preference under the class name, and onCreate restores nothing.
 */
package com.drademex.app.data.repository;

import android.util.Log;

import com.drademex.app.data.cache.pojo.Wallpaper;
import com.drademex.app.data.cache.pojo.ZNFY;
import com.drademex.app.data.cache.serializer.JsonSerializer;
import com.drademex.app.domain.repository.WallpaperRepository;
import com.drademex.app.presentation.util.AndroidKit;

import java.util.HashMap;
import java.util.List;

public class WallpaperRepositoryImpl implements WallpaperRepository {

    private HashMap<Integer, Wallpaper> wallpapers = new HashMap<>();

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {
        String json = JsonSerializer.getInstance().getGson().toJson(this);

        AndroidKit.setPreference("WallpaperRepositoryImpl", json);
        Log.i("MyLogger", json + "  WallpaperRepositoryImpl #########################################");
    }

    @Override
    public Wallpaper getWallpaper(int type) {
        return wallpapers.get(type);
    }

    @Override
    public void setWallpaper(int type, Wallpaper data) {
        wallpapers.put(type, data);
    }

    @Override
    public boolean empty(int type) {
        Wallpaper wallpaper = wallpapers.get(type);
        return wallpaper == null || wallpaper.getRows() == null || wallpaper.getRows().size() == 0;
    }


    /**
     * A single value, replaced wholesale by setZNFY and null until set.
     */
    private ZNFY znfy;

    @Override
    public ZNFY getZNFY() {
        return znfy;
    }

    @Override
    public void setZNFY(ZNFY znfy) {
        this.znfy = znfy;
    }

    @Override
    public boolean znfyEmpty() {
        return znfy == null || znfy.getRows() == null || znfy.getRows().size() == 0;
    }

    @Override
    public ZNFY.Row findZNFYRow(int id) {
        // Searches only when znfyEmpty is false and returns the first row with a matching id, or
        // null when none matches or nothing is loaded.
        if (!znfyEmpty()) {
            List<ZNFY.Row> rows = znfy.getRows();

            for (int i = 0; i < rows.size(); i++) {
                ZNFY.Row row = rows.get(i);
                if (id == (row.getId())) {
                    return row;
                }
            }
        }
        return null;
    }
}
