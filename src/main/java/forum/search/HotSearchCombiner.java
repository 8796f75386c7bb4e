/*
 * Merges hot forum searches and hot content into exactly two titled RankList entries, forums first
 * and content second, for ForumOrUserSearchDefaultViewModel's zip. Each HotSearch is converted
 * with toRankContent into a new list. The hot content items are instead updated in place, and the
 * incoming list itself becomes the second entry's content.
 */
package forum.search;

import com.gh.gamecenter.feature.entity.SettingsEntity;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nForumOrUserSearchDefaultViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ForumOrUserSearchDefaultViewModel.kt\ncom/gh/gamecenter/forum/search/ForumOrUserSearchDefaultViewModel$getForumSearchHotContent$1\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,62:1\n1864#2,3:63\n1864#2,3:66\n*S KotlinDebug\n*F\n+ 1 ForumOrUserSearchDefaultViewModel.kt\ncom/gh/gamecenter/forum/search/ForumOrUserSearchDefaultViewModel$getForumSearchHotContent$1\n*L\n26#1:63,3\n33#1:66,3\n*E\n")
public final class HotSearchCombiner extends Lambda<ArrayList<SettingsEntity.Search.RankList>> implements Function2<ArrayList<SettingsEntity.HotSearch>,
        ArrayList<SettingsEntity.Search.RankList.RankContent>, ArrayList<SettingsEntity.Search.RankList>> {

    /**
     * One shared instance is enough because invoke keeps no state between calls.
     */
    public static final HotSearchCombiner INSTANCE = new HotSearchCombiner();

    public HotSearchCombiner() {
        // Arity 2 matches the two parameters of invoke.
        super(2);
    }

    @Override
    @NotNull
    public final ArrayList<SettingsEntity.Search.RankList> invoke(
            @NotNull ArrayList<SettingsEntity.HotSearch> hotSearch,
            @NotNull ArrayList<SettingsEntity.Search.RankList.RankContent> hotContent) {
        ArrayList<SettingsEntity.Search.RankList> rankLists = new ArrayList<>();
        SettingsEntity.Search.RankList forumRankList = new SettingsEntity.Search.RankList(null, null, false, 7, null);
        forumRankList.setTitle("热门论坛");
        ArrayList<SettingsEntity.Search.RankList.RankContent> forumRankContents = new ArrayList<>();
        int index = 0;
        for (Object item : hotSearch) {
            int k = index;
            index++;
            // The counter exists only for this guard, which throws if the counter wraps negative
            // after more than Integer.MAX_VALUE items.
            if (k < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
            }
            forumRankContents.add(((SettingsEntity.HotSearch) item).toRankContent());
        }
        forumRankList.setContent(forumRankContents);

        SettingsEntity.Search.RankList contentRankList = new SettingsEntity.Search.RankList(null, null, false, 7, null);
        contentRankList.setTitle("热门内容");
        index = 0;
        for (Object item : hotContent) {
            int k = index;
            index++;
            if (k < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
            }
            SettingsEntity.Search.RankList.RankContent rankContent = (SettingsEntity.Search.RankList.RankContent) item;
            // Copies getTitleValue into name on the caller's object, so the change is visible to
            // anyone else holding these items.
            rankContent.setName(rankContent.getTitleValue());
        }
        // Empty inputs still produce both entries, each with an empty content list.
        contentRankList.setContent(hotContent);

        rankLists.add(forumRankList);
        rankLists.add(contentRankList);

        return rankLists;
    }
}
