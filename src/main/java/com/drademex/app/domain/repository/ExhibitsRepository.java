/*
 * Declares the store the exhibit screens read from and write to: pages of exhibits and lists of
 * Row keyed by an int id, maps as raw byte arrays per pavilion, AR entries, per-pavilion special
 * data and images, and a per-exhibit zoom flag. onCreate and onDestroy bracket its lifetime.
 */
package com.drademex.app.domain.repository;

import com.drademex.app.data.cache.pojo.Ar;
import com.drademex.app.data.cache.pojo.Exhibits;
import com.drademex.app.data.cache.pojo.ExhibitsByUser;
import com.drademex.app.data.cache.pojo.Speclal;
import com.drademex.app.data.cache.pojo.exhibit.ExhibitImg;
import com.drademex.app.data.cache.pojo.exhibit.Row;

import java.util.List;

public interface ExhibitsRepository {

    void onCreate();

    void onDestroy();

    void putShareRows(List<Row> rows);

    List<Row> getShareRows();

    void putExhibits(int id, Exhibits exhibits);

    Exhibits getExhibits(int id);

    void putHuiguExhibits(int id, Exhibits exhibits);

    Exhibits getHuiguExhibits(int id);

    int findRow(int pid, int type, int rid);

    Row getRow(int pid, int type, int rid);

    void putRecommandExhibits(int id, List<Row> value);

    void putHotExhibits(int id, List<Row> value);

    List<Row> getRecommandExhibits(int id);

    List<Row> getHotExhibits(int id);

    void setExhibitsByUser(ExhibitsByUser exhibits);

    ExhibitsByUser getExhibitsByUser();

    List<Row> getMyWay();

    /**
     * Maps are held as byte arrays, so this interface fixes no image format.
     */
    void putMap(int pid, byte[] map);

    void putGuideMap(int pid, byte[] map);

    byte[] getMap(int pid);

    byte[] getGuideMap(int pid);

    void addArs(List<Ar> data);

    List<Ar> getArs();

    void putSpeclal(int pid, Speclal body);

    Speclal getSpeclal(int pid);

    List<ExhibitImg> getExhibitImg(int pid);

    void setExhibitImg(List<ExhibitImg> images, int pid);

    /**
     * Only setZoom exists to change the flag, so through this interface a flag can be turned on
     * but never off.
     */
    boolean isZoom(int exhibitsId);

    void setZoom(int exhibitsId);
}
