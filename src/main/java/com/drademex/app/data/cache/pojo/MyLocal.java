package com.drademex.app.data.cache.pojo;

/**
 * The visitor's position from the positioning server: posX/posY in the map's 1080x1920 frame, the floor
 * code and the area.
 */
public class MyLocal {
    private String posX;
    private String posY;
    private String floor;
    private String area;

    public String getPosX() {
        return posX;
    }

    public String getPosY() {
        return posY;
    }

    public String getFloor() {
        return floor;
    }

    public String getArea() {
        return area;
    }

    /**
     * 没有定位结果
     */
    public boolean isZero() {
        try {
            return Float.parseFloat(posX) == 0 && Float.parseFloat(posY) == 0;
        } catch (RuntimeException e) {
            return true;
        }
    }
}
