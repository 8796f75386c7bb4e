/*
 * Item type numbers 0, 1 and 2, matching the literals DspGameInfoItem, DspRecommendColumns and
 * DspGameListCollectionItem return from getItemType.
 */
package com.gh.gamecenter.gamedetail.entity;

public final class DspGameDetailItemKt {
    public static final int DSP_GAME_DETAIL_ITEM_TYPE_GAME_INFO = 0;
    public static final int DSP_GAME_DETAIL_ITEM_TYPE_RECOMMEND_COLUMN = 1;
    public static final int DSP_GAME_DETAIL_ITEM_TYPE_GAME_LIST_COLLECTION = 2;
}
