/*
 * Supplies banner pages for a pager from the links of a FollowManager data source. When loop is
 * on, it reports Integer.MAX_VALUE pages and maps each page to a link with position modulo
 * realCount. Each bound page shows the link image and shows a play icon for video links. Game
 * links also get an exposure event, and that event (or null for other links) is appended to the
 * data source's exposure list. A tap records click analytics, saves last-page business info and
 * opens the link through GameRouter. updateDataSource swaps in new links and a new exposure list,
 * and because getItemPosition returns POSITION_NONE, every page is rebuilt afterwards.
 */
package com.gh.gamecenter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.entity.SubjectRecommendEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import app.analytics.GameRouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kc.FollowManager;

import ma.SearchLogFormatter;
import ma.LastPageCache;

import org.json.JSONException;
import org.json.JSONObject;

import y9.ClickTracker;
import helper.AnalyticsTracker;

import za.ExposureType;

public class ImagePagerAdapter extends RecyclingPagerAdapter {
    public Context context;

    public boolean loop = false;
    public String businessName;

    public List<LinkEntity> links;

    public SubjectRecommendEntity subject;
    public FollowManager dataSource;
    public ArrayList<ExposureSource> exposureSources;

    /**
     * subject and dataSource must be non-null, since both are read here. The exposure sources are
     * copied into a new list before the banner source is added, so the caller's list is not
     * changed. The data source's exposure list is replaced with an empty one.
     */
    public ImagePagerAdapter(Context context, FollowManager dataSource, boolean loop, List<ExposureSource> exposureSources, SubjectRecommendEntity subject) {
        this.context = context;
        links = dataSource.getLinks();
        realCount = sizeOf(dataSource.getLinks());
        this.loop = loop;
        businessName = subject.getName();
        this.subject = subject;
        this.dataSource = dataSource;
        dataSource.setExposureList(new ArrayList<ExposureEvent>());
        this.exposureSources = new ArrayList<>();
        this.exposureSources.addAll(exposureSources);
        this.exposureSources.add(new ExposureSource("轮播图", ""));
    }

    /**
     * Returns early when there are no links. The tracked position is 1-based: with loop on,
     * realCount 3 and pager position 7, getRealPosition gives 1, then 1 % 3 + 1 = 2.
     */
    private void onBannerClick(LinkEntity link, int position, ExposureEvent exposureEvent, int bannerPosition, View v) {
        int checkLinksIsEmpty = links.size();
        if (checkLinksIsEmpty == 0) {
            return;
        }
        // Clicks from MainActivity are tracked under the fixed label "游戏库"; clicks from anywhere
        // else use the subject's name.
        if ((context instanceof MainActivity)) {
            ClickTracker.trackClick(context, link.getType(), link.getText(), "",
                    String.valueOf(getRealPosition(position) % checkLinksIsEmpty + 1), "游戏库");
        } else {
            ClickTracker.trackClick(context, link.getType(), link.getText(), "",
                    String.valueOf(getRealPosition(position) % checkLinksIsEmpty + 1), businessName);
        }
        // linkId holds the link's type and linkType holds its text, so tracker and toPosition both
        // read text=type=position.
        String linkId = link.getType();
        String linkType = link.getText();

        String position_string = String.valueOf(getRealPosition(position) % checkLinksIsEmpty + 1);
        String tracker = SearchLogFormatter.concat("(", businessName, "-轮播图[",
                linkType, "=", linkId, "=", position_string, "])");
        String toPosition = "轮播图" + "[" + linkType
                + "=" + linkId + "=" + position_string + "]";
        // The business info is saved to LastPageCache before the link is opened.
        HashMap<String, String> map = new HashMap<>();
        map.put("page_business_type", "版块轮播图");
        map.put("page_business_name", subject.getName());
        map.put("page_business_id", subject.getId());
        LastPageCache.save(map);
        GameRouter.openLink(context, link, tracker, toPosition, exposureEvent, "");
        // A JSONException is only printed, and the event is still sent with whatever fields were
        // set. bannerPosition is the 0-based real index, unlike the 1-based position string above.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("position", bannerPosition);
            jsonObject.put("location", "版块");
            jsonObject.put("block_name", subject.getBlockName());
            jsonObject.put("block_id", subject.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsTracker.trackEvent("BannerClick", jsonObject);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup container) {
        ExposureEvent exposureEvent = null;

        // A new layout is inflated only when the pager supplies no view to recycle.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.game_slide_list_item, null);
        }


        int realPosition = getRealPosition(position);

        // A position with no matching link gets the view back unbound, with no click listener and
        // no exposure entry.
        if (realPosition >= links.size()) {
            return convertView;
        }

        final LinkEntity entity = links.get(realPosition);

        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) convertView.findViewById(R.id.slideImage);
        ImageUtils.display(simpleDraweeView, entity.getImage());

        View mPlayView = convertView.findViewById(R.id.playIv);
        if ("video".equals(entity.getType())) {
            mPlayView.setVisibility(View.VISIBLE);
        } else {
            mPlayView.setVisibility(View.GONE);
        }

        //游戏类型轮播图的曝光事件
        if ("game".equals(entity.getType())) {
            // The exposure entity takes its id from the link's target, its name from the link text
            // and its sequence from the real index.
            GameEntity gameEntity = new GameEntity();
            gameEntity.setId(entity.getLink());
            gameEntity.setName(entity.getText());
            gameEntity.setSequence(realPosition);
            gameEntity.setBlockId(subject.getId());
            gameEntity.setBlockIdKey("block_id");
            exposureEvent = ExposureEvent.createEvent(gameEntity, exposureSources, null, ExposureType.EXPOSURE);
        }

        final ExposureEvent exposureEventTmp = exposureEvent;
        // The click passes both the pager position, used for the 1-based tracking string, and
        // realPosition, used as the analytics banner position.
        convertView.setOnClickListener(v -> onBannerClick(entity, position, exposureEventTmp, realPosition, v));

        // An entry is added on every bind, including null for non-game links, so the list keeps
        // growing as pages rebuild until updateDataSource clears it.
        dataSource.getExposureList().add(exposureEvent);
        return convertView;
    }

    /**
     * links and realCount change only when the new source returns a different list object. If the
     * current source's exposure list is null, the new source is not stored and gets no fresh list.
     */
    public void updateDataSource(FollowManager dataSource) {
        if (links != dataSource.getLinks()) {
            links = dataSource.getLinks();
            realCount = sizeOf(dataSource.getLinks());
        }
        if (this.dataSource.getExposureList() != null) {
            this.dataSource.getExposureList().clear();
            this.dataSource = dataSource;
            dataSource.setExposureList(new ArrayList<ExposureEvent>());
        }
        notifyDataSetChanged();
    }

    public int getLinkCount() {
        return links == null ? 0 : links.size();
    }

    /**
     * Cached size of links that getRealPosition uses as the modulus; it is updated together with
     * links.
     */
    public int realCount;

    public final int getRealPosition(int position) {
        // Example: with loop on and realCount 4, position 10 maps to 2. When realCount is 0, the
        // position is returned unchanged, which avoids a modulo by zero.
        return loop && realCount > 0 ? position % realCount : position;
    }

    @Override
    public int getCount() {
        // Infinite loop
        return loop ? Integer.MAX_VALUE : sizeOf(links);
    }

    public int sizeOf(List<LinkEntity> list) {
        return list == null ? 0 : list.size();
    }

    public boolean isLoop() {
        return loop;
    }

    /**
     * Returns the adapter so calls can be chained; it does not refresh the pager, so getCount
     * changes only when the pager next asks for it.
     */
    public ImagePagerAdapter setLoop(boolean loop) {
        this.loop = loop;
        return this;
    }

    /**
     * POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged, so all
     * visible pages are rebuilt and bound again.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

}
