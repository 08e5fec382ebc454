package com.game.football.item;

/** What a shop item gives; ShopItem only holds it. */
public class AssetsItem {
}
