/*
 * Holds the name of the UserProperty entity and its property names for the object store; it has
 * one shared instance.
 */
package com.game.football.orm;

/** The store's UserProperty entity, the player's goods and vip: its name and properties in id order. */
public final class UserPropertyInfo {

    public static final UserPropertyInfo INSTANCE = new UserPropertyInfo();

    public final String entityName = "UserProperty";
    public final String[] properties = {"id", "hint", "bucket", "diamond", "gold", "vip"};
}
