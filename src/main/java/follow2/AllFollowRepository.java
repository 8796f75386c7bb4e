/*
 * Loads the signed-in user's followed users page by page and turns each FollowUserEntity into an
 * AllFollowedNormalItem that carries its top flag. It also sends top-pin changes as a JSON body,
 * and issues a call keyed by a target type and id. Each request reads the current user id from
 * UserSession at call time, so the repository keeps no per-user state and a user switch takes
 * effect on the next call.
 */
package follow2;

import account.UserSession;
import apiservice.ApiService2;
import app.analytics.PackageUtils;
import app.tracking.ExtensionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import com.gh.gamecenter.entity.FollowOperateTopRequest;
import com.gh.gamecenter.entity.FollowUserEntity;
import com.fenrovio.assistant.HaloApp;
import feed.items.AllFollowedNormalItem;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import java.util.ArrayList;
import java.util.List;
import io.reactivex.Single;
import kotlin.jvm.functions.Function1;
import kotlin.TuplesKt;

/**
 * 全部关注页面数据仓库：负责关注用户列表、置顶操作以及关注接口调用。
 */
public final class AllFollowRepository {

    public final ApiService2 apiService;

    /**
     * @param apiService Retrofit 接口
     */
    public AllFollowRepository(ApiService2 apiService) {
        this.apiService = apiService;
    }

    /**
     * 拉取我关注的用户列表（支持分页）
     * @param page 页码
     */
    public final Single<List<AllFollowedNormalItem>> loadMyFollowedUser(int page) {
        // The user id, version name and channel are read afresh on every call. The mapping to list
        // items runs only when the Single succeeds.
        return apiService.getMyFollows(
                UserSession.getInstance().getUserId(),
                PackageUtils.getAppVersionName(),
                HaloApp.getInstance().getChannel(),
                page,
                true,
                MapsKt.emptyMap()
        ).map(list -> FollowedUserMapper.INSTANCE.invoke(list));
    }

    /**
     * 置顶 / 取消置顶
     */
    public final Single<ResponseBody> operateTop2(List<FollowOperateTopRequest> tops) {
        // The whole list sits under one "top" key, so two requests become a JSON object whose top
        // field is an array of those two entries.
        RequestBody body = ExtensionsKt.toJsonBody(MapsKt.mapOf(TuplesKt.to("top", tops)));
        return apiService.operateMyFollowTop(
                UserSession.getInstance().getUserId(),
                PackageUtils.getAppVersionName(),
                HaloApp.getInstance().getChannel(),
                body
        );
    }

    /**
     * 关注指定对象
     */
    public final Single<ResponseBody> followTarget(String type, String typeId) {
        return apiService.cancelTip(
                UserSession.getInstance().getUserId(),
                type,
                typeId
        );
    }

    private static final class FollowedUserMapper
            implements Function1<List<FollowUserEntity>, List<AllFollowedNormalItem>> {

        static final FollowedUserMapper INSTANCE = new FollowedUserMapper();

        @Override
        public List<AllFollowedNormalItem> invoke(List<FollowUserEntity> list) {
            // The capacity is the input size when the input is a collection, and 10 otherwise. One
            // item is added per entity in input order, so an empty page yields an empty list.
            ArrayList<AllFollowedNormalItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (FollowUserEntity entity : list) {
                items.add(new AllFollowedNormalItem(entity, entity.isTop()));
            }
            return items;
        }
    }
}
