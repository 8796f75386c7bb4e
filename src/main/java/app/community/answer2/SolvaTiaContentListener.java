/*
 * Handles taps inside a content collection row. An item tap sends a collection event and a content
 * click to GameBbsTracker, then passes the link, the bound CollectionData and the row position to
 * the SolvaTiaListener of the owning SolvaTiaViewHolder. Collection id and name come straight from
 * the holder's CollectionData, which is read again on every click and must have been set by bind
 * first. Unlike FollowCommonContentListener, it queues no click exposure, and "more" taps go
 * straight to the outer listener.
 */
package app.community.answer2;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.entity.SolvaTiaContentEntity;

import app.analytics.GameBbsTracker;

import app.home.custom.CollectionViewHolder;

import home.custom.CustomPageModel.CollectionData;

import kotlin.jvm.internal.Intrinsics;

public final class SolvaTiaContentListener implements CollectionViewHolder.Listener {
    /**
     * Owner whose _data and listener are read through static accessors at click time.
     */
    public final SolvaTiaViewHolder holder;

    public SolvaTiaContentListener(SolvaTiaViewHolder solvaTiaViewHolder) {
        this.holder = solvaTiaViewHolder;
    }

    @Override
    public void onContentClick(int pos, SolvaTiaContentEntity contentEntity) {
        Intrinsics.checkNotNullParameter(contentEntity, "contentEntity");
        LinkEntity exposureLink = contentEntity.getExposureLink();
        GameBbsTracker gameBbsTracker = GameBbsTracker.INSTANCE;
        // Null until SolvaTiaViewHolder.bind has run, and then the check throws
        // UninitializedPropertyAccessException. Each later read of _data repeats the check.
        CollectionData dataForId = SolvaTiaViewHolder.getCollectionData(this.holder);
        if (dataForId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_data");
            dataForId = null;
        }
        String collectionId = dataForId.getId();
        CollectionData dataForName = SolvaTiaViewHolder.getCollectionData(this.holder);
        if (dataForName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_data");
            dataForName = null;
        }
        String collectionName = dataForName.getName();
        String title = exposureLink.getTitle();
        if (title == null) {
            title = "";
        }
        String addedContent1Value = contentEntity.getAddedContent1Value();
        if (addedContent1Value == null) {
            addedContent1Value = "";
        }
        String addedContent2Value = contentEntity.getAddedContent2Value();
        if (addedContent2Value == null) {
            addedContent2Value = "";
        }
        // Null strings from the link and the entity become empty strings before tracking.
        String type = exposureLink.getType();
        String collectionLinkType = type == null ? "" : type;
        String text = exposureLink.getText();
        // pos is sent 1-based: the third item (pos 2) is reported as 3.
        gameBbsTracker.trackCollectionEvent(collectionId, collectionName, "", "", "关注列表", "关注首页", title, addedContent1Value, addedContent2Value, collectionLinkType,
                text == null ? "" : text, pos + 1);
        String titleText = contentEntity.getTitleText();
        String type2 = exposureLink.getType();
        String linkType = type2 == null ? "" : type2;
        String link = exposureLink.getLink();
        String linkId = link == null ? "" : link;
        String text3 = exposureLink.getText();
        String text4 = text3 == null ? "" : text3;
        CollectionData dataForTrackName = SolvaTiaViewHolder.getCollectionData(this.holder);
        if (dataForTrackName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_data");
            dataForTrackName = null;
        }
        String collectionName2 = dataForTrackName.getName();
        CollectionData dataForTrackId = SolvaTiaViewHolder.getCollectionData(this.holder);
        if (dataForTrackId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_data");
            dataForTrackId = null;
        }
        // The category argument is a fixed non-empty label here, and the last argument is empty.
        GameBbsTracker.trackCommonCategoryHomeContentClick(titleText, linkType, linkId, text4, collectionName2, dataForTrackId.getId(), "关注", "");
        SolvaTiaViewHolder.SolvaTiaListener listener = SolvaTiaViewHolder.getListener(this.holder);
        // The outer listener gets the row's position in its adapter, not the tapped item's pos,
        // along with a null exposure event.
        int position = this.holder.getBindingAdapterPosition();
        CollectionData dataForClick = SolvaTiaViewHolder.getCollectionData(this.holder);
        if (dataForClick == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_data");
            dataForClick = null;
        }
        listener.onItemClick(position, exposureLink, dataForClick, "内容卡片", null);
    }

    @Override
    public void onMoreClick(CollectionData collection) {
        Intrinsics.checkNotNullParameter(collection, "collection");
        // The collection is passed through unchanged, with no tracking.
        SolvaTiaViewHolder.getListener(this.holder).onMoreClick(collection);
    }
}
