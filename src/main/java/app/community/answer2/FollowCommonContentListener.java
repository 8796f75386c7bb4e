/*
 * Handles taps on the items of a followed content collection row. Each item click reports a
 * collection event and a content click to GameBbsTracker, may queue a click exposure, and then
 * hands the link to the FollowCollectionListener of the owning FollowSolvaTiaViewHolder.
 * Collection id and name come from the holder's current _data through getNonNullLinkSolvaTia().
 * They are read again on every click, so the holder must have been bound first. Title-bar "more"
 * taps go unchanged to the same outer listener.
 */
package app.community.answer2;

import com.gh.gamecenter.entity.SolvaTiaContentEntity;
import com.gh.gamecenter.entity.ExposureLinkEntity;
import com.gh.gamecenter.entity.FollowCommonContentCollection;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import app.analytics.GameBbsTracker;

import app.home.custom.SolvaTiaListUi;

import app.exposure2.ExposureAction;

import app.exposure.ExposureEventSplitter;
import app.exposure.ExposureManager;

import home.custom.CustomPageModel.CollectionData;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

import device.DeviceInfo;
import server.time.ServerTime;

/**
 * Follows the same click flow as SolvaTiaContentListener, but with different tracking
 * labels and an extra click exposure.
 */
public final class FollowCommonContentListener implements SolvaTiaListUi.CollectionListener {
    /**
     * Owning row holder. Its _data and listener are read through static accessors on every
     * callback, so this listener always follows whatever the holder was last bound to.
     */
    public final FollowSolvaTiaViewHolder holder;

    public FollowCommonContentListener(FollowSolvaTiaViewHolder followSolvaTiaViewHolder) {
        this.holder = followSolvaTiaViewHolder;
    }

    @Override
    public void onItemClick(int pos, SolvaTiaContentEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        ExposureLinkEntity exposureLink = entity.getExposureLink();
        GameBbsTracker gameBbsTracker = GameBbsTracker.INSTANCE;
        FollowCommonContentCollection followCommonContentCollection = null;
        // getCollectionData returns null until FollowSolvaTiaViewHolder.bind has run. In that case
        // the check throws UninitializedPropertyAccessException instead of going on with a null
        // collection. The same check repeats before each later read.
        FollowCommonContentCollection dataForId = FollowSolvaTiaViewHolder.getCollectionData(this.holder);
        if (dataForId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_data");
            dataForId = null;
        }
        String collectionId = dataForId.getNonNullLinkSolvaTia().getId();
        FollowCommonContentCollection dataForName = FollowSolvaTiaViewHolder.getCollectionData(this.holder);
        if (dataForName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_data");
            dataForName = null;
        }
        String collectionName = dataForName.getNonNullLinkSolvaTia().getName();
        // Each nullable string sent to the tracker is replaced by an empty string, so the tracker
        // gets no null title, added value, type or text.
        String title = exposureLink.getTitle();
        if (title == null) {
            title = "";
        }
        String addedContent1Value = entity.getAddedContent1Value();
        if (addedContent1Value == null) {
            addedContent1Value = "";
        }
        String addedContent2Value = entity.getAddedContent2Value();
        if (addedContent2Value == null) {
            addedContent2Value = "";
        }
        String type = exposureLink.getType();
        if (type == null) {
            type = "";
        }
        String text = exposureLink.getText();
        if (text == null) {
            text = "";
        }
        // The item index is reported 1-based: a tap on the first item (pos 0) is sent as 1. The
        // two empty strings and the two fixed labels are the same on every call from this
        // listener.
        gameBbsTracker.trackCollectionEvent(collectionId, collectionName, "", "", "关注推荐列表", "关注页", title, addedContent1Value, addedContent2Value, type, text, pos + 1);
        String titleText = entity.getTitleText();
        String type2 = exposureLink.getType();
        if (type2 == null) {
            type2 = "";
        }
        String link = exposureLink.getLink();
        if (link == null) {
            link = "";
        }
        String text2 = exposureLink.getText();
        if (text2 == null) {
            text2 = "";
        }
        FollowCommonContentCollection dataForTrackName = FollowSolvaTiaViewHolder.getCollectionData(this.holder);
        if (dataForTrackName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_data");
            dataForTrackName = null;
        }
        String collectionName2 = dataForTrackName.getNonNullLinkSolvaTia().getName();
        FollowCommonContentCollection dataForTrackId = FollowSolvaTiaViewHolder.getCollectionData(this.holder);
        if (dataForTrackId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_data");
            dataForTrackId = null;
        }
        // Unlike SolvaTiaContentListener, this listener sends an empty category label.
        GameBbsTracker.trackCommonCategoryHomeContentClick(titleText, type2, link, text2, collectionName2, dataForTrackId.getNonNullLinkSolvaTia().getId(), "", "");
        // Items without an exposure event skip the click exposure. The tracking above and the
        // outer callback below still run.
        ExposureEvent exposureEvent = exposureLink.getExposureEvent();
        if (exposureEvent != null) {
            // Payload and source are kept, the event is split again and the action is CLICK. The
            // four arguments after CLICK are the data class's defaults.
            ExposureEvent clickEvent = new ExposureEvent(exposureEvent.getPayload(), exposureEvent.getSource(), ExposureEventSplitter.instance.split(exposureEvent),
                    ExposureAction.CLICK, DeviceInfo.INSTANCE.getMeta(), ServerTime.currentSeconds(), System.currentTimeMillis(), UUID.randomUUID().toString(), null);
            // Game links are not reported as click exposures here
            if (!Intrinsics.areEqual(exposureLink.getType(), "game")) {
                ExposureManager.instance.enqueue(clickEvent);
            }
        }
        // The reported position is the row's position in the outer adapter, not pos of the tapped
        // item. It can be RecyclerView.NO_POSITION (-1) when the holder is not tied to adapter
        // data.
        FollowSolvaTiaViewHolder.FollowCollectionListener listener = FollowSolvaTiaViewHolder.getListener(this.holder);
        int position = this.holder.getBindingAdapterPosition();
        FollowCommonContentCollection dataForClick = FollowSolvaTiaViewHolder.getCollectionData(this.holder);
        if (dataForClick == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_data");
        } else {
            followCommonContentCollection = dataForClick;
        }
        // The exposure argument passed on is null even when a click exposure was queued above.
        listener.onItemClick(position, exposureLink, followCommonContentCollection.getNonNullLinkSolvaTia(), "内容卡片", null);
    }

    @Override
    public void onItemExposure(int pos, ExposureLinkEntity link) {
        // Item exposure callbacks only check the argument; this listener tracks and queues nothing
        // for them.
        Intrinsics.checkNotNullParameter(link, "link");
    }

    @Override
    public void onTitleMore(CollectionData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The collection is passed through unchanged, and no tracking is done for "more" taps.
        FollowSolvaTiaViewHolder.getListener(this.holder).onMoreClick(data);
    }
}
