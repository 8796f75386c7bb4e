package follow2;

import com.gh.gamecenter.retrofit.ApiService;
import cb0.a1_2;
import cb0.x_2;
import com.gh.gamecenter.entity.PersonalHistoryEntity;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;
import feed.items.FollowDynamicBbsItem;
import feed.items.FollowDynamicItem;
import feed.items.FollowDynamicPersonalItem;
import java.util.ArrayList;
import java.util.List;
import l90.b0_2;
import nc0.e0;
import functions.l_2;

public final class FollowDynamicRepository {

    /**
     * Sent unchanged with every personal history request.
     */
    public static final String PERSONAL_SCENE = "scene:follow_personal,type:all";
    /**
     * Sent unchanged as the filter of every forum request, so every page uses the same filter.
     */
    public static final String BBS_TIME_FILTER = "time.reply:-1&type=community_article|question|video";

    public static final Companion Companion = new Companion();

    public final ApiService apiService;

    public FollowDynamicRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    public final b0_2<List<FollowDynamicBbsItem>> loadBbsDynamic(String bbsId, int page) {
        return apiService.getUserAnswerList(
                bbsId,
                BBS_TIME_FILTER,
                page,
                a1_2.z()
        ).y3(list -> BbsDynamicMapper.INSTANCE.invoke(list));
    }

    public final b0_2<List<FollowDynamicPersonalItem>> loadPersonDynamic(String userId, int page) {
        return apiService.getPersonalHistory(
                userId,
                page,
                HaloApp.getInstance().getChannel(),
                PERSONAL_SCENE
        ).y3(list -> PersonalDynamicMapper.INSTANCE.invoke(list));
    }

    /**
     * userId 不为空白时加载个人动态，否则加载论坛动态
     */
    public final b0_2<? extends List<? extends FollowDynamicItem>> loadDynamic(String userId, String bbsId, int page) {
        // The result of e0.S1(userId) alone picks the source. When it is false, the personal
        // history of userId is loaded and bbsId is ignored. Otherwise the forum list for bbsId is
        // loaded and userId is ignored.
        return !e0.S1(userId) ? loadPersonDynamic(userId, page) : loadBbsDynamic(bbsId, page);
    }

    public static final class Companion {

        public Companion() {
        }

        /**
         * Each call builds a new repository around the api from RetrofitManager.
         */
        public final FollowDynamicRepository create() {
            ApiService api = RetrofitManager.getInstance().getApi();
            return new FollowDynamicRepository(api);
        }
    }

    private static final class PersonalDynamicMapper
            implements l_2<List<PersonalHistoryEntity>, List<FollowDynamicPersonalItem>> {

        static final PersonalDynamicMapper INSTANCE = new PersonalDynamicMapper();

        @Override
        public List<FollowDynamicPersonalItem> invoke(List<PersonalHistoryEntity> it) {
            // One item per entity, in response order. Both mappers iterate the list directly, so a
            // null response list throws.
            ArrayList<FollowDynamicPersonalItem> items = new ArrayList<>(x_2.b0(it, 10));
            for (PersonalHistoryEntity entity : it) {
                items.add(new FollowDynamicPersonalItem(entity));
            }
            return items;
        }
    }

    private static final class BbsDynamicMapper
            implements l_2<List<AnswerEntity>, List<FollowDynamicBbsItem>> {

        static final BbsDynamicMapper INSTANCE = new BbsDynamicMapper();

        @Override
        public List<FollowDynamicBbsItem> invoke(List<AnswerEntity> it) {
            ArrayList<FollowDynamicBbsItem> items = new ArrayList<>(x_2.b0(it, 10));
            for (AnswerEntity entity : it) {
                items.add(new FollowDynamicBbsItem(entity));
            }
            return items;
        }
    }
}
