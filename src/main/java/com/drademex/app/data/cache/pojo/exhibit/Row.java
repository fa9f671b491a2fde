/*
 * Holds one exhibit's server fields (texts, image names, audio, flags kept as strings, map
 * coordinates, its pavilion and nested Detail and Typical lists) plus two pieces of screen state.
 * The map screen sets rectF to the marker's tap area and asks isTouch for each tap; the player
 * side flips playing. Only liked, details, typicals and playing can be changed after the object is
 * built.
 */
package com.drademex.app.data.cache.pojo.exhibit;

import android.graphics.RectF;

import com.drademex.app.data.cache.pojo.ExhibitDetail;

import java.util.List;

/**
 * One exhibit as the exhibit lists carry it (same JSON names as ExhibitDetail). rectF and playing are
 * screen state only: the map's tap area of its marker, and whether its audio plays.
 */
public class Row {

    private int id;
    private String name;
    private String dates;
    private String size;
    private String weight;
    private int liked;
    private String titleImg;
    private String wordImg;
    private String wordImgDetail;
    private String datesImg;
    private String wcImg;
    private String words;
    private String audio;
    private String hasAR;
    private String hasWC;
    private String isCenter;
    private int x;
    private int y;
    private int pavilion_id;
    private ExhibitDetail.Pavilion pavilion;
    private List<Detail> details;
    private List<Typical> typicals;

    /**
     * transient keeps this out of Java serialization and out of Gson's default field mapping, so a
     * freshly read Row starts with an empty RectF, and an empty RectF contains no point, so
     * isTouch stays false until the map sets real bounds.
     */
    public transient RectF rectF = new RectF();
    private transient boolean playing;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDates() {
        return dates;
    }

    public String getSize() {
        return size;
    }

    public String getWeight() {
        return weight;
    }

    public int getLiked() {
        return liked;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public String getWordImg() {
        return wordImg;
    }

    public String getWordImgDetail() {
        return wordImgDetail;
    }

    public String getDatesImg() {
        return datesImg;
    }

    public String getWcImg() {
        return wcImg;
    }

    public String getWords() {
        return words;
    }

    public String getAudio() {
        return audio;
    }

    /**
     * Null becomes "", so callers can compare the flag with equals without a null check; getHasWC
     * below does the same.
     */
    public String getHasAR() {
        return hasAR == null ? "" : hasAR;
    }

    public String getHasWC() {
        return hasWC == null ? "" : hasWC;
    }

    public String getIsCenter() {
        return isCenter;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getPavilion_id() {
        return pavilion_id;
    }

    public ExhibitDetail.Pavilion getPavilion() {
        return pavilion;
    }

    public List<Detail> getDetails() {
        return details;
    }

    public void setDetails(List<Detail> details) {
        this.details = details;
    }

    public List<Typical> getTypicals() {
        return typicals;
    }

    public void setTypicals(List<Typical> typicals) {
        this.typicals = typicals;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    /**
     * 点击是否落在地图标记上
     */
    public boolean isTouch(float x, float y) {
        return rectF.contains(x, y);
    }
}
