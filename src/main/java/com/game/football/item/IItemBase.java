/*
 * Declares a single getVersion method that item types such as MoreData implement.
 */
package com.game.football.item;

public interface IItemBase {
    String getVersion();
}
