package com.gh.gamecenter.eventbus;

/**
 * The server list switches between all games and one game: control is "SINGLE_GAME_KAIFU" or
 * "ALL_GAME_KAIFU", gameId the chosen game.
 */
public class EBKaiFuReset {

    private String control;
    private String gameId;

    public EBKaiFuReset(String control, String gameId) {
        this.control = control;
        this.gameId = gameId;
    }

    public String getControl() {
        return control;
    }

    public String getGameId() {
        return gameId;
    }
}
