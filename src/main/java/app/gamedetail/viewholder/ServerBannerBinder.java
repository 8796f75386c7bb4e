/*
 * Fills a server card's text banner with one line per calendar entry and starts it at the entry
 * nearest the current time. bindContentCard passes it to goneIfOrRun for server cards that have
 * server data and an empty description. The loop formats each entry while tracking the closest
 * one, then setData and scheduleNext give the list and start index to the banner.
 */
package app.gamedetail.viewholder;

import app.utils.TimeUtils;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.common.view.TextBannerView;
import com.gh.gamecenter.databinding.LayoutGameDetailContentCardBinding;
import com.gh.gamecenter.feature.entity.GameDetailServer;
import com.gh.gamecenter.feature.entity.ServerCalendarEntity;
import com.gh.gamecenter.gamedetail.entity.ContentCardEntity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class ServerBannerBinder extends Lambda implements Function0 {
    public final ContentCardEntity $contentCardEntity;
    public final LayoutGameDetailContentCardBinding $itemBinding;

    public ServerBannerBinder(ContentCardEntity contentCardEntity, LayoutGameDetailContentCardBinding layoutGameDetailContentCardBinding) {
        super(0);
        this.$contentCardEntity = contentCardEntity;
        this.$itemBinding = layoutGameDetailContentCardBinding;
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
        GameDetailServer server = this.$contentCardEntity.getServer();
        // Without server data nothing is set, and the banner keeps whatever it showed before.
        if (server == null) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // distance to the entry closest to now
        long closestDistance = 0L;
        Iterable calendar = server.getCalendar();
        // collectionSizeOrDefault presizes the list to the calendar's size, or to 10 when it is
        // not a Collection.
        ArrayList<TextBannerView.BannerTextData> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(calendar, 10));
        int closestIndex = 0;
        int index = 0;
        for (Object item : calendar) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ServerCalendarEntity serverCalendarEntity = (ServerCalendarEntity) item;
            // Entry times are multiplied by 1000 before comparing with currentTimeMillis, so they
            // are in seconds. For example, now at 1,000,000 ms with entries at 900 s and 1,100 s
            // gives distances of 100,000 ms each. index == 0 takes the first, and the strict <
            // keeps it, so closestIndex stays 0.
            long abs = Math.abs(currentTimeMillis - serverCalendarEntity.getTime() * 1000L);
            if (abs < closestDistance || index == 0) {
                closestIndex = index;
                closestDistance = abs;
            }
            TimeUtils timeUtils = TimeUtils.INSTANCE;
            String formatTime;
            if (timeUtils.isToday(serverCalendarEntity.getTime())) {
                formatTime = serverCalendarEntity.formatTime("今天 HH:mm");
            } else if (timeUtils.isTomorrow(serverCalendarEntity.getTime())) {
                formatTime = serverCalendarEntity.formatTime("明天 HH:mm");
            } else {
                formatTime = serverCalendarEntity.formatTime("MM-dd HH:mm");
            }
            // A null formatted time becomes "", so the line still carries the space and the type.
            if (formatTime == null) {
                formatTime = "";
            }
            arrayList.add(new TextBannerView.BannerTextData(formatTime + " " + serverCalendarEntity.getType(), false));
            index = nextIndex;
        }
        // An empty calendar gives an empty list with start index 0.
        this.$itemBinding.contentBannerView.setData(arrayList, closestIndex);
        this.$itemBinding.contentBannerView.scheduleNext();
    }
}
