package com.gh.gamecenter.eventbus;

import com.gh.gamecenter.feature.entity.AcctGameInfo;

import annotations3.l_2;

import zb0.l0_2;
import zb0.w_2;

/**
 * 账号记录更改时发送的事件
 */
public abstract class EBAcctRecordChanged {
    private EBAcctRecordChanged() {

    }

    /**
     * Both nested events pass null here. The marker is ignored and only routes to the private
     * constructor.
     */
    public EBAcctRecordChanged(w_2 marker) {
        this();
    }

    /**
     * An added record carries the full game info, while a delete carries only the id.
     */
    public static final class AddAcctRecord extends EBAcctRecordChanged {
        @l_2
        private final AcctGameInfo acctGameInfo;

        public AddAcctRecord(@l_2 AcctGameInfo acctGameInfo) {
            super(null);
            l0_2.p(acctGameInfo, "acctGameInfo");
            this.acctGameInfo = acctGameInfo;
        }

        @l_2
        public final AcctGameInfo getAcctGameInfo() {
            return acctGameInfo;
        }

        @l_2
        @Override
        public String getGameId() {
            // The id is read from the stored record on each call, not captured at construction.
            return acctGameInfo.getGameId();
        }
    }

    public static final class DeleteAcctRecord extends EBAcctRecordChanged {
        @l_2
        private final String _gameId;

        public DeleteAcctRecord(@l_2 String _gameId) {
            super(null);
            l0_2.p(_gameId, "_gameId");
            this._gameId = _gameId;
        }

        @l_2
        @Override
        public String getGameId() {
            return this._gameId;
        }
    }

    /**
     * 事件对应的游戏 id
     */
    @l_2
    public abstract String getGameId();
}
