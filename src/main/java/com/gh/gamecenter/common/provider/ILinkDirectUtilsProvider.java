/*
 * Declares an ARouter service for opening links and suggestion screens from any Context, so
 * callers depend only on this interface and not on the implementing class. Every method returns
 * void, so a caller gets no result back.
 */
package com.gh.gamecenter.common.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.entity.SimpleGameEntity;
import com.gh.gamecenter.common.entity.SuggestType;

public interface ILinkDirectUtilsProvider extends IProvider {
    void openLink(Context context, LinkEntity linkEntity, String location, String infoFlowPosition);

    void openSuggest(Context context,
                     SuggestType type,
                     String position);

    /**
     * Unlike openSuggestLink, the id here is a boxed Integer, so callers can pass null.
     */
    void openSuggestById(Context context,
                         SuggestType type,
                         Integer id);

    /**
     * getCommunityGame is the only boolean option among these methods.
     */
    void openSuggestLink(Context context,
                         SuggestType type,
                         String id,
                         String name,
                         boolean getCommunityGame,
                         String position);

    void openGameSuggestLink(Context context,
                             SuggestType type,
                             String path,
                             String positionId,
                             SimpleGameEntity game,
                             String entranceName);
}
