/*
 * Holds the name of the MyArt entity and its property names for use with the object store; it has
 * one shared instance.
 */
package com.game.football.orm;

/** The store's MyArt entity, a saved work: its name and properties in id order. */
public final class MyArtInfo {

    public static final MyArtInfo INSTANCE = new MyArtInfo();

    public final String entityName = "MyArt";
    public final String[] properties = {"id", "percent", "pic_version", "status", "itemId", "filledIds",
            "pickColor", "allSortColor", "savePath", "date"};
}
