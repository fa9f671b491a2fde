/*
 * Carries a list of int arrays together with two int values and a boolean, each readable and
 * replaceable through getters and setters. adjustment drops the most recent list entry.
 */
package com.drademex.app.presentation.item.model;

import java.util.ArrayList;
import java.util.List;

public class ItemParams {

    /**
     * Starts as an empty list in the constructor, but setQueue can replace it with null, which
     * adjustment tolerates.
     */
    private List<int[]> queue;
    private int returnPavilion;
    private int returnSource;
    private boolean returnMap;

    public ItemParams() {
        queue = new ArrayList<>();
    }

    public List<int[]> getQueue() {
        return queue;
    }

    public void setQueue(List<int[]> queue) {
        this.queue = queue;
    }

    public int getReturnPavilion() {
        return returnPavilion;
    }

    public void setReturnPavilion(int returnPavilion) {
        this.returnPavilion = returnPavilion;
    }

    public int getReturnSource() {
        return returnSource;
    }

    public void setReturnSource(int returnSource) {
        this.returnSource = returnSource;
    }

    public boolean isReturnMap() {
        return returnMap;
    }

    public void setReturnMap(boolean returnMap) {
        this.returnMap = returnMap;
    }

    /**
     * Removes the last entry when the list is non-empty and does nothing on null or empty, so
     * three entries become two and repeated calls stop at an empty list.
     */
    public void adjustment() {
        if (queue != null && queue.size() > 0)
            queue.remove(queue.size() - 1);
    }
}
