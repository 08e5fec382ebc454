/*
 * Holds one entry's name, package name, link, image, id and tag, and implements IItemBase without
 * giving a version.
 */
package com.game.football.item;

public class MoreData implements IItemBase {
    public String name, packageName, link, image;
    /**
     * id starts at the int default of 0, and tag is set to 0 explicitly.
     */
    public int id, tag = 0;

    public int getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public String getLink() {
        return this.link;
    }

    public String getName() {
        return this.name;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public int getTag() {
        return this.tag;
    }

    /**
     * Returns null in every case, so callers get no version string from this type.
     */
    @Override
    public String getVersion() {
        return null;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
