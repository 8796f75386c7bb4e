/*
 * Defines the contracts of the validation chain: a parcelable Request carrying a game and its
 * entry source, the Interceptor each step implements, the Chain that moves the request to the next
 * step, and the Callback fired when the end is reached. An interceptor receives the chain already
 * positioned at the following step. It either calls proceed to move on or returns without it,
 * which stops the run with no callback. Chain.AliveCheck supplies the liveness test that chain
 * implementations use before going on, including after a dialog returns.
 */
package com.gh.gamecenter.gamedetail.accelerator.chain;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatActivity;

import com.gh.gamecenter.feature.entity.GameEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.parcelize.Parcelize;

/**
 * 加速器校验链 - 责任链模式核心接口定义
 * <p>
 * 通过 Chain 串联多个 Interceptor，
 * 每个 Interceptor 可选择继续推进链或提前终止。
 *
 */
public final class AcceleratorValidator {

    /**
     * 加速请求数据封装
     *
     * @property game           游戏实体
     * @property sourceEntrance 加速触发入口
     */
    @Parcelize
    public static final class Request implements Parcelable {
        /**
         * Both fields are final and non-null, so a Request does not change during a run, and every
         * interceptor reads the same game through chain.getRequest().
         */
        @NotNull
        public final GameEntity game;
        @NotNull
        public final String sourceEntrance;

        public Request(@NotNull GameEntity game, @NotNull String sourceEntrance) {
            Intrinsics.checkNotNullParameter(game, "game");
            Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
            this.game = game;
            this.sourceEntrance = sourceEntrance;
        }

        @NotNull
        public final GameEntity getGame() {
            return game;
        }

        @NotNull
        public final String getSourceEntrance() {
            return sourceEntrance;
        }

        /**
         * getGameEntity and getEntrance return the same fields as getGame and getSourceEntrance.
         */
        @NotNull
        public final GameEntity getGameEntity() {
            return game;
        }

        @NotNull
        public final String getEntrance() {
            return sourceEntrance;
        }

        @NotNull
        public final Request copy(@NotNull GameEntity game, @NotNull String sourceEntrance) {
            Intrinsics.checkNotNullParameter(game, "game");
            Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
            return new Request(game, sourceEntrance);
        }

        /**
         * copy 的默认参数实现：掩码中置位的参数沿用原对象的值
         */
        public static Request copy$default(Request request, GameEntity game, String sourceEntrance, int mask, Object marker) {
            // Each set bit keeps the original value: mask 1 keeps game, mask 2 keeps
            // sourceEntrance, and mask 3 keeps both and returns an equal copy. The marker argument
            // is not read.
            return request.copy((mask & 1) != 0 ? request.game : game, (mask & 2) != 0 ? request.sourceEntrance : sourceEntrance);
        }

        @Override
        public int describeContents() {
            // Nothing special such as a file descriptor is written, so the content flags are 0.
            return 0;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Request)) {
                return false;
            }
            Request request = (Request) other;
            if (!Intrinsics.areEqual(game, request.game)) {
                return false;
            }
            if (!Intrinsics.areEqual(sourceEntrance, request.sourceEntrance)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the same two fields that equals compares, so equal requests hash alike.
            return game.hashCode() * 31 + sourceEntrance.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            return "Request(game=" + game + ", sourceEntrance=" + sourceEntrance + ")";
        }

        @Override
        public void writeToParcel(@NotNull Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // The write order, game then sourceEntrance, must match the read order in
            // createFromParcel, or the fields would be read back mismatched.
            out.writeParcelable(game, flags);
            out.writeString(sourceEntrance);
        }

        @NotNull
        public static final Parcelable.Creator<Request> CREATOR = new RequestCreator();

        public static final class RequestCreator implements Parcelable.Creator<Request> {
            @NotNull
            @Override
            public final Request createFromParcel(@NotNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The game is read with this class's class loader so the parcelable entity class
                // can be found. A null from either read fails the null checks in the constructor.
                return new Request(
                        parcel.readParcelable(Request.class.getClassLoader()),
                        parcel.readString()
                );
            }

            @NotNull
            @Override
            public final Request[] newArray(int size) {
                return new Request[size];
            }
        }
    }

    /**
     * 校验回调接口 - 链完成时触发
     */
    public interface Callback {
        /**
         * 所有拦截器通过后回调
         *
         * @param context 当前上下文
         */
        void onDone(@NotNull Context context);
    }

    /**
     * 校验拦截器接口 - 每个校验步骤对应一个实现
     *
     * <p>拦截器可在 intercept 方法中直接继续推进链，也可选择提前终止。</p>
     */
    public interface Interceptor {
        /**
         * 执行拦截逻辑
         *
         * @param context  当前上下文
         * @param chain    校验链，用于继续推进到下一个拦截器
         * @param callback 链完成后的回调
         */
        void intercept(@NotNull Context context, @NotNull Chain chain, @Nullable Callback callback);
    }

    /**
     * 校验链接口 - 携带请求数据，驱动责任链流转
     */
    public interface Chain {
        /**
         * 获取当前校验请求数据
         *
         * @return 请求数据封装对象
         */
        @NotNull
        Request getRequest();

        /**
         * 继续推进到下一个拦截器
         * <p>若为链的末端，则执行 onDone 回调。</p>
         *
         * @param context  当前上下文
         * @param request  请求数据
         * @param callback 链完成后的回调
         */
        void proceed(@NotNull Context context, @NotNull AcceleratorValidator.Request request, @Nullable AcceleratorValidator.Callback callback);

        /**
         * 检查上下文是否存活，供拦截器在异步返回后校验
         *
         * @param context 待检查的上下文
         * @return true 表示 Activity 有效；false 表示已销毁或不可用
         */
        boolean isContextValid(@NotNull Context context);

        /**
         * 上下文存活检查的默认实现
         */
        final class AliveCheck {

            /**
             * 检查 Activity 是否仍然处于有效状态
             *
             * @param chain   发起检查的校验链
             * @param context 待检查的上下文
             * @return true 表示有效；false 表示不是 AppCompatActivity、已 finishing 或已 destroyed
             */
            public static boolean isAlive(@NotNull Chain chain, @NotNull Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                // Only an AppCompatActivity that is neither finishing nor destroyed counts as
                // alive. Any other context, such as an application context, returns false, so a
                // chain run from one never proceeds.
                if (context instanceof AppCompatActivity) {
                    AppCompatActivity appCompatActivity = (AppCompatActivity) context;
                    if (appCompatActivity.isFinishing() || appCompatActivity.isDestroyed()) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
        }
    }
}
