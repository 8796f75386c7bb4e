/*
 * Describes a game list that knows its adapter position and holds a callback taking that position
 * and a list of games. The static helpers in GameListContractKt set the callback and the position,
 * and notifyGameList sends a list through the callback. A callback must be assigned before
 * notifyGameList is used.
 */
package home.testv2;

import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * HomeGameTestV2 主页新游开测维度的 游戏列表的通用数据结构
 */
public interface GameListContract {
    int getPosition();

    void setPosition(int value);

    @NotNull
    Function2<Integer, List<GameEntity>, Unit> getCallback();

    void setGameList(@NotNull List<GameEntity> value);

    void setCallback(@NotNull Function2<? super Integer, ? super List<GameEntity>, Unit> value);

    void updatePosition(int position);

    void assignCallback(@NotNull Function2<? super Integer, ? super List<GameEntity>, Unit> callback);

    /**
     * HomeGameTestV2 主页新游开测维度的 游戏列表的通用数据结构的默认实现
     */
    final class GameListContractKt {


        /**
         * 通过回调通知当前位置的游戏列表更新
         */
        public static void notifyGameList(@NotNull GameListContract contract, @NotNull List<GameEntity> gameList) {
            // The position passed is read at call time, so after updatePosition later
            // notifications carry the new index.
            Intrinsics.checkNotNullParameter(gameList, "gameList");
            ((GameListContract) contract).getCallback().invoke(((GameListContract) contract).getPosition(), gameList);
        }


        /**
         * 赋值通知性回调
         */
        public static void assignCallback(@NotNull GameListContract contract, @NotNull Function2<? super Integer, ? super List<GameEntity>, Unit> callback) {
            // Replaces any earlier callback; only the latest one is invoked.
            Intrinsics.checkNotNullParameter(callback, "callback");
            ((GameListContract) contract).setCallback(callback);
        }


        /**
         * 修改在 adapter 中的 position
         */
        public static void updatePosition(@NotNull GameListContract contract, int position) {
            ((GameListContract) contract).setPosition(position);
        }
    }
}
