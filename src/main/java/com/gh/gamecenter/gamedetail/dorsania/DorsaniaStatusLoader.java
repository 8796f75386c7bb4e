/*
 * Second stage of loading the first page. It receives the fetched gift list, attaches the view
 * model's game to gifts that have none, and asks the server for the status of all gifts in one
 * request. An empty list is emitted right away with no request. Otherwise the emitter is settled
 * either by StatusSuccessCallback, which applies and sorts the statuses, or by
 * StatusErrorCallback, which shows a toast and emits the list without statuses.
 */
package com.gh.gamecenter.gamedetail.dorsania;

import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.DorsaniaEntity;
import com.gh.gamecenter.feature.entity.SimpleGame;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import io.reactivex.Observable;
import io.reactivex.SingleEmitter;

import utils.FilterQueryBuilder;

import io.reactivex.functions.Consumer;

public final class DorsaniaStatusLoader extends Lambda implements Function1 {
    /**
     * Settled here for an empty list, or else by one of the two status callbacks.
     */
    public final SingleEmitter<List<DorsaniaEntity>> emitter;
    public final DorsaniaListViewModel model;

    private static final void onStatusLoaded(Function1 callback, Object statuses) {
        callback.invoke(statuses);
    }

    private static final void onStatusFailed(Function1 callback, Object error) {
        callback.invoke(error);
    }

    public DorsaniaStatusLoader(SingleEmitter<List<DorsaniaEntity>> emitter, DorsaniaListViewModel model) {
        super(1);
        this.emitter = emitter;
        this.model = model;
    }

    /**
     * Untyped entry point called from loadPage; the cast assumes the list request produced an
     * ArrayList.
     */
    @Override
    public Object invoke(Object o) {
        invoke((ArrayList<DorsaniaEntity>) o);
        return Unit.INSTANCE;
    }

    public final void invoke(ArrayList<DorsaniaEntity> list) {
        if (list.isEmpty()) {//检查集合是否为空
            this.emitter.onSuccess(list);
        } else {
            GameEntity gameEntity = DorsaniaListViewModel.access$getGame$p(this.model);//获取游戏实体。
            SimpleGame simpleGame = (gameEntity == null) ? null : gameEntity.toSimpleGame();//如果游戏实体为null，则simpleGame设置为null；
            Iterator<DorsaniaEntity> iterator = list.iterator();
            while (iterator.hasNext()) {//遍历list中的每一个item，

                DorsaniaEntity dorsaniaEntity = iterator.next();//item是LibaoEntity，
                if (dorsaniaEntity.getGame() == null) {//如果libaoEntity的游戏为空，则调用libaoEntity的setGame方法，并传入simpleGame参数。
                    dorsaniaEntity.setGame(simpleGame);//将其与游戏信息关联起来。
                }
            }

            // For ids a, b and c, the loop builds a-b-c- and the trailing dash is dropped to give
            // a-b-c. The list is non-empty here, so there is always a dash to delete.
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {//遍历list，
                stringBuilder.append(((DorsaniaEntity) list.get(i)).getId());//将每一个元素的id添加到stringBuilder中，
                stringBuilder.append("-");//-连接，
            }
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);//删除最后一个-，

            String dorsaniaIds = stringBuilder.toString();//并存入dorsaniaIds变量。

            Observable observable = DorsaniaListViewModel
                    .access$getApi$p(this.model)//获取api对象，
                    .getDorsaniaStatus(FilterQueryBuilder.build("dorsania_ids", dorsaniaIds))//调用getDorsaniaStatus方法
                    .compose(ExtensionsKt.ioToMainObservableTransformer());//并切换到主线程。

            // Both callbacks hold this same list object, so statuses written on success land in
            // the list that is emitted.
            StatusSuccessCallback statusSuccessCallback = new StatusSuccessCallback(list, this.emitter);
            Consumer consumer = statuses -> onStatusLoaded(statusSuccessCallback, statuses);
            StatusErrorCallback statusErrorCallback = new StatusErrorCallback(this.model, this.emitter, list);
            observable.subscribe(consumer, error -> onStatusFailed(statusErrorCallback, error));
            // 成功时返回带状态的礼包列表，失败时提示后返回原列表。

        }
    }

}
