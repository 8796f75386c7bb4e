/*
 * Event types for account-record changes, each reporting the game it affects through getGameId.
 * AddAcctRecord carries a full AcctGameInfo and reads the id from it, while DeleteAcctRecord
 * carries only the id string.
 */
package com.gh.gamecenter.eventbus;

import com.gh.gamecenter.feature.entity.AcctGameInfo;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 账号记录更改时发送的事件
 */
public abstract class EBAcctRecordChanged {
    private EBAcctRecordChanged() {

    }

    /**
     * Subclasses reach the private constructor through this one. The marker argument is ignored,
     * and both nested types pass null.
     */
    public EBAcctRecordChanged(DefaultConstructorMarker marker) {
        this();
    }

    public static final class AddAcctRecord extends EBAcctRecordChanged {
        @NotNull
        private final AcctGameInfo acctGameInfo;

        public AddAcctRecord(@NotNull AcctGameInfo acctGameInfo) {
            // Java requires the superclass call to come first, so the null check runs after it.
            super(null);
            Intrinsics.checkNotNullParameter(acctGameInfo, "acctGameInfo");
            this.acctGameInfo = acctGameInfo;
        }

        @NotNull
        public final AcctGameInfo getAcctGameInfo() {
            return acctGameInfo;
        }

        @NotNull
        @Override
        public String getGameId() {
            // Read from the wrapped info on every call rather than stored separately.
            return acctGameInfo.getGameId();
        }
    }

    public static final class DeleteAcctRecord extends EBAcctRecordChanged {
        @NotNull
        private final String _gameId;

        public DeleteAcctRecord(@NotNull String _gameId) {
            super(null);
            Intrinsics.checkNotNullParameter(_gameId, "_gameId");
            this._gameId = _gameId;
        }

        @NotNull
        @Override
        public String getGameId() {
            return this._gameId;
        }
    }

    /**
     * 事件对应的游戏 id
     */
    @NotNull
    public abstract String getGameId();
}
