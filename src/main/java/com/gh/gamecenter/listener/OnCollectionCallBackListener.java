package com.gh.gamecenter.listener;

import com.gh.gamecenter.feature.entity.GameCollectionEntity;

/**
 * Title:方法回调监听器
 */
public interface OnCollectionCallBackListener {

    /**
     * 加载成功
     */
    void showCollection(GameCollectionEntity collection);

    /**
     * 加载失败
     */
    void hideCollection();


}
