package com.gh.gamecenter.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The "game_total" block of a card (CardData). Seven counts; no file reads them, so their JSON
 * keys are not known and the fields keep plain names.
 */
public final class GameTotal {
    private final int total;
    private final int count1;
    private final int count2;
    private final int count3;
    private final int count4;
    private final int count5;
    private final int count6;

    public GameTotal(int total, int count1, int count2, int count3, int count4, int count5, int count6) {
        this.total = total;
        this.count1 = count1;
        this.count2 = count2;
        this.count3 = count3;
        this.count4 = count4;
        this.count5 = count5;
        this.count6 = count6;
    }

    // Bits of mask mark the arguments that take their default value (0)
    public GameTotal(int total, int count1, int count2, int count3, int count4, int count5, int count6, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : total, (mask & 2) != 0 ? 0 : count1, (mask & 4) != 0 ? 0 : count2,
                (mask & 8) != 0 ? 0 : count3, (mask & 16) != 0 ? 0 : count4, (mask & 32) != 0 ? 0 : count5,
                (mask & 64) != 0 ? 0 : count6);
    }
}
