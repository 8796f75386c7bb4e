/*
 * Feeds a banner pager with pages built from a subject's links, optionally looping by reporting a
 * huge page count and folding positions back with a modulo. Each created page loads the link image
 * and shows a play icon for video links. For game links it also builds an exposure event, which is
 * added to the feed data's exposure list and passed to the click handler. A click reports
 * analytics, saves page-switch data, opens the link and then tracks a banner click. updateFeedData
 * swaps in new links and a new exposure holder, then forces every page to be rebuilt.
 */
package app.adapter3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.entity.SubjectRecommendEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import androidx.annotation.NonNull;

import app.tracking.EventReporter;
import app.tracking.SensorsBridge;

import app.exposure2.ExposureAction;

import app.analytics.GameRouter;

import app.feed.SubjectFeedData;

import app.utils.PageSwitchDataHelper;
import com.gh.common.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SlideBannerAdapter extends RecyclingPagerAdapter {

    public Context context;
    public boolean loop;
    public List<LinkEntity> links;
    /**
     * Cached size of links used by getRealPosition; it must be refreshed together with links, as
     * updateFeedData does.
     */
    public int linkCount;
    public String businessName;
    public SubjectRecommendEntity subject;
    /**
     * Holds a copy of the caller's sources with a banner source appended last, so events from this
     * adapter carry the extra level without changing the caller's list.
     */
    public ArrayList<ExposureSource> exposureSources;
    public SubjectFeedData exposureHolder;

    public SlideBannerAdapter(Context context, SubjectFeedData content, boolean loop, List<ExposureSource> exposureSource, SubjectRecommendEntity subjectContent) {
        this.context = context;
        links = content.getLinks();
        linkCount = countOf(content.getLinks());
        this.loop = loop;
        this.businessName = subjectContent.getName();
        subject = subjectContent;
        exposureHolder = content;
        // Gives the feed data a fresh, empty exposure list that createView then fills.
        content.setExposureEvents(new ArrayList<>());
        exposureSources = new ArrayList<>();
        exposureSources.addAll(exposureSource);
        exposureSources.add(new ExposureSource("轮播图", ""));
    }

    public int getLinkCount() {
        return links == null ? 0 : links.size();
    }

    /**
     * With loop on, linkCount 4 and position 9 give 1; with loop off the position is returned
     * unchanged.
     */
    public final int getRealPosition(int position) {
        return loop ? position % linkCount : position;
    }

    public int countOf(List<LinkEntity> links) {
        return links == null ? 0 : links.size();
    }

    public boolean isLoop() {
        return loop;
    }

    public SlideBannerAdapter setLoop(boolean loop) {
        this.loop = loop;
        return this;
    }

    @Override
    public int getCount() {
        // Looping reports Integer.MAX_VALUE pages so the pager can keep scrolling; getRealPosition
        // maps each page back to a link.
        return loop ? Integer.MAX_VALUE : countOf(links);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.game_slide_list_item, null);
        }

        int realPosition = getRealPosition(position);
        // A position past the current links returns the page without binding image, icon or
        // listener.
        if (realPosition >= links.size()) {
            return convertView;
        }

        LinkEntity content = links.get(realPosition);
        ImageUtils.loadImage((SimpleDraweeView) convertView.findViewById(R.id.slideImage),
                content.getImage());
        View playIcon = convertView.findViewById(R.id.playIv);
        if ("video".equals(content.getType())) {
            playIcon.setVisibility(View.VISIBLE);
        } else {
            playIcon.setVisibility(View.GONE);
        }
        GameEntity gameEntity;
        ExposureEvent gameExposureEvent = null;
        // Only game links get a GameEntity and exposure event; the sequence is the real index and
        // the container is the subject's link.
        if ("game".equals(content.getType())) {
            gameEntity = new GameEntity();
            gameEntity.setLink(content.getLink());
            gameEntity.setText(content.getText());
            gameEntity.setSequence(realPosition);
            gameEntity.setContainerId(subject.getLink());
            gameEntity.setContainerType("block_id");
            gameExposureEvent = ExposureEvent.createEvent(gameEntity, exposureSources, null, ExposureAction.EXPOSURE);
        }

        // Copied to an effectively final local so the lambda can capture it.
        ExposureEvent finalGameExposureEvent = gameExposureEvent;
        convertView.setOnClickListener(v -> onBannerClick(content, position, finalGameExposureEvent, realPosition, v));
        // Added for every page that gets this far, so non-game pages add a null entry, and
        // creating the same position again adds another entry.
        exposureHolder.getExposureEvents().add(gameExposureEvent);
        return convertView;
    }

    private void onBannerClick(LinkEntity content, int position, ExposureEvent finalGameExposureEvent, int realPosition, View v) {
        int count = links.size();
        // Nothing is reported or opened when the links list is empty at click time.
        if (count == 0) {
            return;
        }
        String businessName = "游戏库";
        if (context instanceof MainActivity) {
            // 首页滑动显示“游戏库”
            EventReporter.reportSlide(context, content.getType(), content.getText(), "", String.valueOf(getRealPosition(position) % count + 1), businessName);
        } else {
            EventReporter.reportSlide(context, content.getType(), content.getText(), "", String.valueOf(getRealPosition(position) % count + 1), this.businessName);
        }

        // Gives a 1-based slide number; for example, real position 1 among 4 links gives "2".
        String slidePosition = String.valueOf(getRealPosition(position) % count + 1);
        String slideEntrance = StringUtils.buildString("(", this.businessName, "-轮播图[", content.getText(), "=", content.getType(), "=", slidePosition, "])");
        String detailEntrance = "轮播图[" + content.getText() + "=" + content.getType() + "=" + slidePosition + "]";

        HashMap<String, String> data = new HashMap<>();
        data.put("page_business_type", "版块轮播图");
        data.put("page_business_name", subject.getName());
        data.put("page_business_id", subject.getLink());
        // Stored before the link is opened, so the data is already in place when navigation
        // starts.
        PageSwitchDataHelper.saveData(data);

        GameRouter.openLink(context, content, slideEntrance, detailEntrance, finalGameExposureEvent, "");

        JSONObject  property = new JSONObject();
        try {
            property.put("position", realPosition);
            property.put("location", "版块");
            property.put("block_name", subject.getText());
            property.put("block_id", subject.getLink());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent after the link is opened; a JSON failure above is only printed, so the event can go
        // out with fewer properties.
        SensorsBridge.trackJsonEvent("BannerClick", property);
    }

    public void updateFeedData(SubjectFeedData feedData) {
        // links and linkCount are replaced together only when the list reference changes; the same
        // list mutated in place keeps the old count.
        if (links != feedData.getLinks()) {
            links = feedData.getLinks();
            linkCount = countOf(feedData.getLinks());
        }
        // Old events are cleared and the holder switched only when the current holder still has a
        // list; otherwise the new feed data is not adopted as the holder.
        if (exposureHolder.getExposureEvents() != null) {
            exposureHolder.getExposureEvents().clear();
            exposureHolder = feedData;
            feedData.setExposureEvents(new ArrayList<>());
        }
        notifyDataSetChanged();
    }

    // Always rebuild pages when the data set changes
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
