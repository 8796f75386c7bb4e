/*
 * Handles the reply to a request for one recommend column's games. It decodes the body into
 * subject-game entries, keeps their linked games, and refills the matching column with games
 * picked by index from them. The view model's detail list is copied, the column is found by
 * $columnId, its games are replaced, the column's next page is stored in getColumnPageMap, and the
 * copy is handed back to the holder from getGameDetailData(). A failure shows a network-error
 * toast; $callback runs only on failure.
 */
package app.gamedetail;

import androidx.lifecycle.q0_2;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.SubjectListGameUnionEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.gamedetail.entity.GameDetailData;
import com.gh.gamecenter.gamedetail.entity.GameDetailRecommendColumn;
import com.google.gson.Gson;
import com.google.gson.g_2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import gamehelper.GameEntityFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import annotations3.Nullable;

import retrofit2.HttpException;

import toast.ToastUtils;

import app.utils.JsonUtils;
import app.utils.RandomUtils;

@SourceDebugExtension("SMAP\nGameDetailViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 GameDetailViewModel.kt\ncom/gh/gamecenter/gamedetail/GameDetailViewModel$changeSubjectGame$1\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 4 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,1341:1\n468#2:1342\n1603#3,9:1343\n1855#3:1352\n1856#3:1354\n1612#3:1355\n1855#3,2:1356\n1#4:1353\n1#4:1358\n*S KotlinDebug\n*F\n+ 1 GameDetailViewModel.kt\ncom/gh/gamecenter/gamedetail/GameDetailViewModel$changeSubjectGame$1\n*L\n1162#1:1342\n1164#1:1343,9\n1164#1:1352\n1164#1:1354\n1164#1:1355\n1165#1:1356,2\n1164#1:1353\n*E\n")
public final class ChangeSubjectGameResponse extends Response<com.gh.gamecenter.common.retrofit.Response<g_2>> {
    public final Integer $page;
    public final GameDetailViewModel this$0;
    public final int $count;
    public final String $columnId;
    public final Function0<Unit> $callback;

    /**
     * Captures the requested page, the owning view model, how many games to show, the target
     * column id and a failure callback; onResponse unboxes $page, so it is expected non-null.
     */
    public ChangeSubjectGameResponse(Integer num, GameDetailViewModel gameDetailViewModel, int i11, String str, Function0<Unit> function0) {
        this.$page = num;
        this.this$0 = gameDetailViewModel;
        this.$count = i11;
        this.$columnId = str;
        this.$callback = function0;
    }

    @Override
    public void onFailure(@Nullable HttpException httpException) {
        super.onFailure(httpException);
        // Shows a network-error toast and then runs $callback; a successful response never runs
        // it.
        ToastUtils.show(this.this$0.getApplication(), "网络异常");
        this.$callback.invoke();
    }

    @Override
    public void onResponse(@Nullable com.gh.gamecenter.common.retrofit.Response<g_2> httpResponse) {
        super.onResponse(httpResponse);
        // A null response leaves the column, the page map and the detail list untouched.
        if (httpResponse == null) {
            return;
        }
        String str = httpResponse.f().d("total");
        int i11 = 0;
        // More pages remain while total exceeds page × 20: with total 45, page 2 gives 45 − 40 = 5
        // > 0, so true, and page 3 gives −15, so false. A missing total counts as 0.
        boolean z11 = ((str != null ? Integer.parseInt(str) : 0) - (this.$page.intValue() * 20)) > 0;
        Type type = new SubjectGameUnionListType().g();
        Gson gson = JsonUtils.getGson();
        g_2 body = httpResponse.body();
        String json;
        // The body is serialized back to JSON so Gson can decode it with the list Type; a null
        // body falls back to an empty string.
        if (body == null || (json = JsonUtils.toJson(body)) == null) {
            json = "";
        }
        Object fromJson = gson.fromJson(json, type);
        Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
        Iterable iterable = (Iterable) fromJson;
        ArrayList<GameEntity> arrayList2 = new ArrayList<>();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            GameEntity linkGameValue2 = ((SubjectListGameUnionEntity) it.next()).getLinkGameValue();
            // Entries without a linked game are dropped, so arrayList2 can be shorter than the
            // decoded list.
            if (linkGameValue2 != null) {
                arrayList2.add(linkGameValue2);
            }
        }
        Iterator<GameEntity> it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            // GameEntityFilter.filterApks is applied to every kept game before any is picked.
            GameEntityFilter.filterApks(it2.next());
        }
        List<GameDetailData> value = (List<GameDetailData>) this.this$0.getGameDetailData().f();
        // Without a current detail list nothing is stored in the page map and nothing is handed
        // back.
        if (value == null) {
            return;
        }
        // Works on a new list so a different instance is handed back at the end; the
        // GameDetailData items inside are the same objects as in the old list.
        List<GameDetailData> mutableList = new ArrayList<>(value);
        String str2 = this.$columnId;
        Iterator<GameDetailData> it3 = mutableList.iterator();
        GameDetailData obj;
        while (true) {
            if (!it3.hasNext()) {
                obj = null;
                break;
            }
            obj = it3.next();
            GameDetailRecommendColumn recommendColumn = obj.getRecommendColumn();
            // The first entry whose recommend column id equals $columnId is chosen; entries
            // without a column never match unless $columnId is null too.
            if (Intrinsics.areEqual(recommendColumn != null ? recommendColumn.getColumnId() : null, str2)) {
                break;
            }
        }
        GameDetailData gameDetailData2 = obj;
        if (gameDetailData2 == null) {
            return;
        }
        // Indices into arrayList2 come from RandomUtils.uniqueRandomInts with $count and the
        // number of kept games; each returned index selects one game.
        int[] uniqueRandomInts = RandomUtils.uniqueRandomInts(this.$count, arrayList2.size());
        GameDetailRecommendColumn recommendColumn2 = gameDetailData2.getRecommendColumn();
        if (recommendColumn2 != null) {
            ArrayList<GameEntity> columnGames = recommendColumn2.getColumnGames();
            if (columnGames != null) {
                // The column's existing games are cleared and refilled in place, in the order of
                // the returned indices.
                columnGames.clear();
                Intrinsics.checkNotNull(uniqueRandomInts);
                int length = uniqueRandomInts.length;
                while (i11 < length) {
                    columnGames.add(arrayList2.get(uniqueRandomInts[i11]));
                    i11++;
                }
            }
        }
        GameDetailViewModel gameDetailViewModel = this.this$0;
        Integer num = this.$page;
        // Stores the next page to request for this column: page + 1 while more remain, else 1, so
        // with total 45 page 2 stores 3 and page 3 wraps back to 1.
        GameDetailViewModel.getColumnPageMap(gameDetailViewModel).put(this.$columnId, z11 ? Integer.valueOf(num.intValue() + 1) : Integer.valueOf(1));
        ((q0_2) gameDetailViewModel.getGameDetailData()).n(mutableList);
    }
}
