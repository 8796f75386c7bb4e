/*
 * Sends analytics click events for the cards of a custom page's game subjects. Each tracking
 * method reads the page's position and identity from the PageLocation given at construction. When
 * the card is a CustomSubjectItem, it also takes the card's subject. Every nullable field is
 * flattened to "" through orEmpty, so each bridge call gets only non-null strings. trackClick,
 * trackSpecialClick and trackAdEvent each report through SensorsBridge, while trackButtonAction
 * hands the game to GameClickHandler instead.
 */
package tracking.page;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.PageLocation;

import app.tracking.SensorsBridge;

import brataza.GameClickHandler;

import home.custom.CardItem;
import home.custom.CustomSubjectItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

// 游戏专题卡片埋点
public final class PageStatsHelper {

    /**
     * The page context that every event copies its tab, page id and page name fields from; it is
     * fixed for the helper's lifetime.
     */
    @NotNull
    public final PageLocation pageLocation;

    public PageStatsHelper(@NotNull PageLocation pageLocation) {
        Intrinsics.checkNotNullParameter(pageLocation, "pageLocation");
        this.pageLocation = pageLocation;
    }

    // 默认参数入口：mask 第 4/5 位分别让 buttonType 取 ""、link 取 null
    public static void trackClickDefault(PageStatsHelper helper, CardItem item, GameEntity gameEntity, String text, String buttonType, LinkEntity link, int mask, Object marker) {
        // Bit value 8 replaces buttonType with "" and bit value 16 replaces link with null,
        // whatever was passed. For example, mask 24 sends ("", null), while mask 8 sends ("",
        // link). marker is not read.
        helper.trackClick(item, gameEntity, text, (mask & 8) != 0 ? "" : buttonType, (mask & 16) != 0 ? null : link);
    }

    // 专题卡片的栏目点击（ColumnClick）
    public final void trackClick(@NotNull CardItem item, @Nullable GameEntity gameEntity, @NotNull String text, @NotNull String buttonType, @Nullable LinkEntity link) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(buttonType, "buttonType");
        // Null unless the card is a CustomSubjectItem; every subject field below then goes out as
        // "".
        SubjectEntity subject = subjectOf(item);
        // The arguments are positional, so keep this order when adding fields. A null link blanks
        // its three fields, and a null game blanks its id, name and ad group id. The trailing
        // empty list and the two "" are sent as fixed values.
        SensorsBridge.trackColumnClick(pageLocation.getBottomTabValue(), pageLocation.getSeveralTabPageIdValue(), pageLocation.getSeveralTabPageNameValue(), pageLocation.getTabPositionValue(), pageLocation.getTabContentValue(), pageLocation.getPageIdValue(), pageLocation.getPageNameValue(),
                link == null ? "" : orEmpty(link.getType()), link == null ? "" : orEmpty(link.getLink()), link == null ? "" : orEmpty(link.getText()),
                subject == null ? "" : orEmpty(subject.getId()), subject == null ? "" : orEmpty(subject.getName()),
                gameEntity == null ? "" : orEmpty(gameEntity.getId()), gameEntity == null ? "" : orEmpty(gameEntity.getName()),
                "自定义页面", item.getDisplayTitle(), text, buttonType, gameEntity == null ? "" : orEmpty(gameEntity.getAdGroupId()), CollectionsKt.<String>emptyList(), "", "");
    }

    // 专题卡片中 DSP 游戏的点击（DspColumnClick）
    public final void trackSpecialClick(@NotNull CardItem item, @NotNull GameEntity gameEntity) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(gameEntity, "gameEntity");
        SubjectEntity subject = subjectOf(item);
        // Here the page name comes before the page id, the reverse of trackColumnClick's order, so
        // check the position when editing. The game is non-null here, so only the subject fields
        // can fall back to "" as a group.
        SensorsBridge.trackDspColumnClick(subject == null ? "" : orEmpty(subject.getCodeId()), "自定义页面", pageLocation.getBottomTabValue(), pageLocation.getSeveralTabPageNameValue(), pageLocation.getSeveralTabPageIdValue(), pageLocation.getTabPositionValue(), pageLocation.getTabContentValue(), pageLocation.getPageNameValue(), pageLocation.getPageIdValue(),
                item.getDisplayTitle(), subject == null ? "" : orEmpty(subject.getName()), subject == null ? "" : orEmpty(subject.getId()), "", "游戏", "", "", "", "",
                orEmpty(gameEntity.getDspAdId()), orEmpty(gameEntity.getName()));
    }

    // 专题卡片中广告游戏的第三方广告点击（ThirdPartyAdClick）
    public final void trackAdEvent(@NotNull CardItem item, @NotNull GameEntity gameEntity, @NotNull String text) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(gameEntity, "gameEntity");
        Intrinsics.checkNotNullParameter(text, "text");
        SubjectEntity subject = subjectOf(item);
        // The event name is followed by alternating key and value arguments. Adding a property
        // means adding a key and its value together, or every later pair shifts.
        SensorsBridge.trackEventArgs("ThirdPartyAdClick", "ad_source", "dsp", "ad_format", orEmpty(gameEntity.getAdFormat()), "ad_placement", "游戏专题", "location", "自定义页面",
                "custom_page_name", pageLocation.getPageNameValue(), "custom_page_id", pageLocation.getPageIdValue(),
                "game_column_name", subject == null ? "" : orEmpty(subject.getName()), "game_column_id", subject == null ? "" : orEmpty(subject.getId()),
                "text", text, "ad_id", orEmpty(gameEntity.getDspAdId()), "game_name", orEmpty(gameEntity.getName()),
                "ad_space_id", orEmpty(gameEntity.getAdSpaceId()), "ad_space_name", orEmpty(gameEntity.getAdSpaceName()));
    }

    // 按钮动作游戏的点击上报（游戏的点击上报地址与点击曝光）
    public final void trackButtonAction(@NotNull GameEntity gameEntity) {
        Intrinsics.checkNotNullParameter(gameEntity, "gameEntity");
        // Unlike the other methods, this sends no page or card context, only the game itself.
        GameClickHandler.INSTANCE.reportClick(gameEntity);
    }

    @Nullable
    private static SubjectEntity subjectOf(CardItem item) {
        // For any other CardItem subclass this returns null, so events from those cards carry
        // blank subject ids and names.
        return item instanceof CustomSubjectItem ? ((CustomSubjectItem) item).getData() : null;
    }

    @NotNull
    private static String orEmpty(@Nullable String value) {
        // Turns null into "" so the bridge calls never receive null.
        return value == null ? "" : value;
    }
}
