/*
 * Holds one serializable record of string and int fields, filled through setters, and orders
 * records by index with the largest index first.
 */
package com.game.football.item;

import java.io.Serializable;

public class CommonData implements Serializable, Comparable {
    private String date;
    private String flag;
    private String itemId;
    private String msg;
    /**
     * src starts at 2, and index and diamond start at 0 when a record is built without setting
     * them.
     */
    private int src = 2;
    private int tag;
    private String xtag;
    private int index = 0;
    private int diamond = 0;

    /**
     * Subtracts this index from the other record's index, so larger indexes sort first. Comparing
     * index 3 with index 5 gives 5 - 3 = 2, which places 3 after 5, and equal indexes give 0. The
     * cast throws ClassCastException when obj is not a CommonData.
     */
    @Override
    public final int compareTo(Object obj) {
        return ((CommonData) obj).getIndex() - this.index;
    }


    public String getDate() {
        return this.date;
    }

    public int getDiamond() {
        return this.diamond;
    }


    public String getFlag() {
        return this.flag;
    }

    public int getIndex() {
        return this.index;
    }

    public String getItemId() {
        return this.itemId;
    }

    public String getMsg() {
        return this.msg;
    }

    public int getSrc() {
        return this.src;
    }

    public int getTag() {
        return this.tag;
    }

    public String getXtag() {
        return this.xtag;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }


    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSrc(int src) {
        this.src = src;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setXtag(String xtag) {
        this.xtag = xtag;
    }
}
