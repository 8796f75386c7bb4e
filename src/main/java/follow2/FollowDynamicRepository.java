/*
 * Loads one page of follow-feed entries, either from a single user's history or from a single
 * forum's content list, and wraps each entity in the matching FollowDynamicItem subtype.
 * loadDynamic chooses the source, and both paths pass the page number straight through to the API.
 * Companion.create builds an instance from RetrofitManager's API, so callers do not need an
 * ApiService2 of their own.
 */
package follow2;

import apiservice.ApiService2;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import com.gh.gamecenter.entity.PersonalHistoryEntity;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;
import feed.items.FollowDynamicBbsItem;
import feed.items.FollowDynamicItem;
import feed.items.FollowDynamicPersonalItem;
import java.util.ArrayList;
import java.util.List;
import io.reactivex.Observable;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class FollowDynamicRepository {

    /**
     * Passed as the last argument of every personal history request, after the app channel.
     */
    public static final String PERSONAL_SCENE = "scene:follow_personal,type:all";
    /**
     * Passed unchanged as the filter argument of every forum request, so only bbsId and page vary
     * between calls.
     */
    public static final String BBS_TIME_FILTER = "time.reply:-1&type=community_article|question|video";

    public static final Companion Companion = new Companion();

    public final ApiService2 apiService;

    public FollowDynamicRepository(ApiService2 apiService) {
        this.apiService = apiService;
    }

    public final Observable<List<FollowDynamicBbsItem>> loadBbsDynamic(String bbsId, int page) {
        return apiService.getBbsContentsList(
                bbsId,
                BBS_TIME_FILTER,
                page,
                MapsKt.emptyMap()
        ).map(list -> BbsDynamicMapper.INSTANCE.invoke(list));
    }

    public final Observable<List<FollowDynamicPersonalItem>> loadPersonDynamic(String userId, int page) {
        return apiService.getUserHistories(
                userId,
                page,
                HaloApp.getInstance().getChannel(),
                PERSONAL_SCENE
        ).map(list -> PersonalDynamicMapper.INSTANCE.invoke(list));
    }

    /**
     * userId 不为空白时加载个人动态，否则加载论坛动态
     */
    public final Observable<? extends List<? extends FollowDynamicItem>> loadDynamic(String userId, String bbsId, int page) {
        // The result of StringsKt.isBlank(userId) alone picks the source. When it is false, the personal
        // history of userId is loaded and bbsId is ignored. Otherwise the forum list for bbsId is
        // loaded and userId is ignored.
        return !StringsKt.isBlank(userId) ? loadPersonDynamic(userId, page) : loadBbsDynamic(bbsId, page);
    }

    public static final class Companion {

        public Companion() {
        }

        /**
         * The API is looked up on every call, so each call returns a new repository instead of a
         * shared one.
         */
        public final FollowDynamicRepository create() {
            ApiService2 api = RetrofitManager.getInstance().getApi();
            return new FollowDynamicRepository(api);
        }
    }

    private static final class PersonalDynamicMapper
            implements Function1<List<PersonalHistoryEntity>, List<FollowDynamicPersonalItem>> {

        static final PersonalDynamicMapper INSTANCE = new PersonalDynamicMapper();

        @Override
        public List<FollowDynamicPersonalItem> invoke(List<PersonalHistoryEntity> it) {
            // The capacity is sized from the input. Each history entry becomes one personal item
            // in the same order, and an empty page maps to an empty list.
            ArrayList<FollowDynamicPersonalItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(it, 10));
            for (PersonalHistoryEntity entity : it) {
                items.add(new FollowDynamicPersonalItem(entity));
            }
            return items;
        }
    }

    private static final class BbsDynamicMapper
            implements Function1<List<AnswerEntity>, List<FollowDynamicBbsItem>> {

        static final BbsDynamicMapper INSTANCE = new BbsDynamicMapper();

        @Override
        public List<FollowDynamicBbsItem> invoke(List<AnswerEntity> it) {
            // Each AnswerEntity yields exactly one forum item, in the server's order, so the item
            // list and the response always have the same length.
            ArrayList<FollowDynamicBbsItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(it, 10));
            for (AnswerEntity entity : it) {
                items.add(new FollowDynamicBbsItem(entity));
            }
            return items;
        }
    }
}
