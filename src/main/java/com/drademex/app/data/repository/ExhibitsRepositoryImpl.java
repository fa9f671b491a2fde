/*
 * Keeps exhibit data in memory: two Exhibits maps, recommended and hot row lists, map and
 * guide-map bytes, AR entries, Speclal values, images, zoom flags, shared rows and one
 * ExhibitsByUser value. The put and set methods store values under an integer key and replace any
 * earlier one, and the map getters return null for unknown keys. findRow and getRow locate a row
 * inside one of these lists, chosen by a numeric type code. onDestroy writes the whole object as
 * JSON to a preference, while onCreate restores nothing.
 */
package com.drademex.app.data.repository;

import android.util.Log;

import com.drademex.app.data.cache.pojo.Ar;
import com.drademex.app.data.cache.pojo.Exhibits;
import com.drademex.app.data.cache.pojo.ExhibitsByUser;
import com.drademex.app.data.cache.pojo.Speclal;
import com.drademex.app.data.cache.pojo.exhibit.ExhibitImg;
import com.drademex.app.data.cache.pojo.exhibit.Row;
import com.drademex.app.data.cache.serializer.JsonSerializer;
import com.drademex.app.domain.repository.ExhibitsRepository;
import com.drademex.app.presentation.util.AndroidKit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExhibitsRepositoryImpl implements ExhibitsRepository {

    Map<Integer, Exhibits> exhibitsHashMap = new HashMap<>();

    Map<Integer, Exhibits> exhibitsHuiguHashMap = new HashMap<>();

    Map<Integer, List<Row>> recommendLines = new HashMap<>();
    Map<Integer, List<Row>> hotLines = new HashMap<>();

    Map<Integer, byte[]> maps = new HashMap<>();
    Map<Integer, byte[]> guideMaps = new HashMap<>();


    List<Ar> ars = new ArrayList<>();

    ExhibitsByUser exhibitsByUser = null;
    Map<Integer, Speclal> speclalMap = new HashMap<>();

    Map<Integer, List<ExhibitImg>> exhibitImgHashMap = new HashMap<>();
    /**
     * A key being present means zoomed. setZoom only stores true and nothing here removes keys, so
     * isZoom stays true for an id once set.
     */
    Map<Integer, Boolean> zoomMap = new HashMap<>();

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {
        // Gson serializes all these fields, byte arrays and row lists included, into one
        // preference string stored under the class name.
        String json = JsonSerializer.getInstance().getGson().toJson(this);
        AndroidKit.setPreference("ExhibitsRepositoryImpl", json);
        Log.i("MyLogger", json + " ExhibitsRepositoryImpl  #########################################");
    }

    @Override
    public void putShareRows(List<Row> rows) {
        // The list is cleared and refilled rather than replaced, so getShareRows keeps returning
        // the same list object across calls.
        shareRows.clear();
        shareRows.addAll(rows);
    }

    @Override
    public List<Row> getShareRows() {
        return shareRows;
    }

    @Override
    public void putExhibits(int id, Exhibits exhibits) {
        exhibitsHashMap.put(id, exhibits);
    }

    @Override
    public Exhibits getExhibits(int id) {
        return exhibitsHashMap.get(id);
    }


    @Override
    public void putHuiguExhibits(int id, Exhibits exhibits) {
        exhibitsHuiguHashMap.put(id, exhibits);
    }

    @Override
    public Exhibits getHuiguExhibits(int id) {
        return exhibitsHuiguHashMap.get(id);
    }

    /**
     * type: 0普通列表，1推荐，2热门
     */
    @Override
    public int findRow(int pid, int type, int rid) {
        //普通列表
        if (type == 0) {
            // Type 0 searches the list inside the first Exhibits map; a missing entry falls
            // through to the -1 at the end.
            Exhibits exhibits = exhibitsHashMap.get(pid);
            if (exhibits != null) {
                List<Row> rows = exhibits.getRows();
                return getIndex(rows, rid);
            }
        } else if (type == 1) {
            List<Row> rows = recommendLines.get(pid);
            return getIndex(rows, rid);
        } else if (type == 2) {
            List<Row> rows = hotLines.get(pid);
            return getIndex(rows, rid);
        } else if (type == 3) {
            // Type 3 ignores pid and searches the rows of the single ExhibitsByUser value. Type 4
            // searches the second Exhibits map the same way type 0 does.
            List<Row> rows = exhibitsByUser.getRows();

            return getIndex(rows, rid);
        } else if (type == 4) {
            Exhibits exhibits = exhibitsHuiguHashMap.get(pid);
            if (exhibits != null) {
                List<Row> rows = exhibits.getRows();
                return getIndex(rows, rid);
            }
        }
        // -1 covers an unknown type, a missing list, and a rid that is not found.
        return -1;
    }

    /**
     * Scans linearly and returns the first position whose row id equals rid, so with duplicate ids
     * the earliest wins. For ids [7, 9, 12] and rid 9 it returns 1; a null or empty list gives -1.
     */
    private int getIndex(List<Row> rows, int rid) {
        if (rows != null && rows.size() > 0) {
            for (int i = 0; i < rows.size(); i++) {
                if (rid == rows.get(i).getId()) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public Row getRow(int pid, int type, int rid) {
        // A non-negative index means findRow found the list and the row, so each branch fetches
        // the same list again and reads that position directly.
        int index = findRow(pid, type, rid);

        if (-1 < index) {
            if (type == 0) {
                return exhibitsHashMap.get(pid).getRows().get(index);
            } else if (type == 1) {
                return recommendLines.get(pid).get(index);
            } else if (type == 2) {
                return hotLines.get(pid).get(index);
            } else if (type == 3) {
                return exhibitsByUser.getRows().get(index);
            } else if (type == 4) {
                return exhibitsHuiguHashMap.get(pid).getRows().get(index);
            }
        }
        return null;
    }

    @Override
    public void putRecommandExhibits(int id, List<Row> value) {
        recommendLines.put(id, value);
    }

    @Override
    public void putHotExhibits(int id, List<Row> value) {
        hotLines.put(id, value);
    }

    @Override
    public List<Row> getRecommandExhibits(int id) {
        return recommendLines.get(id);
    }

    @Override
    public List<Row> getHotExhibits(int id) {
        return hotLines.get(id);
    }


    @Override
    public void setExhibitsByUser(ExhibitsByUser exhibits) {
        this.exhibitsByUser = exhibits;
    }

    @Override
    public ExhibitsByUser getExhibitsByUser() {
        return exhibitsByUser;
    }

    @Override
    public List<Row> getMyWay() {
        // Reads the rows of the stored ExhibitsByUser directly, so setExhibitsByUser must first
        // have been given a non-null value.
        return exhibitsByUser.getRows();
    }

    @Override
    public void putMap(int pid, byte[] map) {
        maps.put(pid, map);
    }

    @Override
    public void putGuideMap(int pid, byte[] map) {
        guideMaps.put(pid, map);
    }

    @Override
    public byte[] getMap(int pid) {
        return maps.get(pid);
    }

    @Override
    public byte[] getGuideMap(int pid) {
        return guideMaps.get(pid);
    }

    @Override
    public void addArs(List<Ar> data) {
        // Copies the given entries into the existing list, replacing its previous contents.
        ars.clear();
        ars.addAll(data);
    }

    @Override
    public List<Ar> getArs() {
        return ars;
    }

    @Override
    public void putSpeclal(int pid, Speclal body) {
        speclalMap.put(pid, body);
    }

    @Override
    public Speclal getSpeclal(int pid) {
        return speclalMap.get(pid);
    }

    @Override
    public List<ExhibitImg> getExhibitImg(int pid) {
        return exhibitImgHashMap.get(pid);
    }

    @Override
    public void setExhibitImg(List<ExhibitImg> images, int pid) {
        exhibitImgHashMap.put(pid, images);
    }

    @Override
    public boolean isZoom(int exhibitsId) {
        return zoomMap.get(exhibitsId) != null;
    }

    @Override
    public void setZoom(int exhibitsId) {
        zoomMap.put(exhibitsId, true);
    }

    /**
     * Although declared last, it is initialised along with the other fields when the object is
     * built, so putShareRows and getShareRows never see it null.
     */
    List<Row> shareRows = new ArrayList<>();

}
