/*
 * Groups a list of CommonData records with an id, link, package name and tag. The list starts
 * empty and setDatas ignores null, so getDatas returns a list unless the public field is
 * reassigned directly.
 */
package com.game.football.item;

import java.util.ArrayList;
import java.util.List;

public class Themes {
    public List<CommonData> datas = new ArrayList<>();
    public String id;
    public String link;
    public String packageName;
    public int tag = 0;

    public List<CommonData> getDatas() {
        return this.datas;
    }

    public String getId() {
        return this.id;
    }

    public String getLink() {
        return this.link;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public int getTag() {
        return this.tag;
    }

    public void setDatas(List<CommonData> list) {
        if (list != null) {
            this.datas = list;
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    // Accepts either "link" or "packageName|link"
    public void setLink(String link) {
        // The pipe is escaped because split takes a regex. "pkg|page" gives packageName "pkg" and
        // link "page", and "a|b|c" keeps "a" and "b" but drops "c". "a|" splits into one part
        // because trailing empties are removed, so link becomes "a|". A null link throws inside
        // the try and leaves both fields as they were.
        try {
            String[] split = link.split("\\|");
            if (split.length < 2) {
                this.link = link;
            } else {
                this.link = split[1];
                this.packageName = split[0];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
