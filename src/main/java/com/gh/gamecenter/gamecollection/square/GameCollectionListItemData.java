/*
 * The flags isHeader, isFilter and isGameCollection mark which kind of row an instance is. Both
 * constructors end in the ten-argument one, and the mask form replaces arguments with defaults
 * before handing them on. exposureEventList is not a constructor argument and stays null until
 * setExposureEventList is called. exposureEvent, bravimexList, banners and tabName can also be
 * replaced later through setters, while gameCollection, position, sequence and the three flags are
 * fixed at construction.
 */
package com.gh.gamecenter.gamecollection.square;

import androidx.annotation.Nullable;

import com.gh.gamecenter.entity.BravimexCommentEntity;
import com.gh.gamecenter.entity.CarouselEntity;
import com.gh.gamecenter.entity.GamesCollectionEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One row of the game collection square list: the header (hot comments, carousel banners and the
 * tab name), the filter row, or one game collection with the exposure events of its first games.
 * position is the count of game icons shown by the collections above this one.
 */
public final class GameCollectionListItemData {
    @Nullable
    private ExposureEvent exposureEvent;
    @Nullable
    private final GamesCollectionEntity gameCollection;
    @Nullable
    private List<BravimexCommentEntity> bravimexList;
    @Nullable
    private List<CarouselEntity> banners;
    /**
     * Not marked nullable, yet the ten-argument constructor stores a null as given; only the mask
     * form turns a null into "".
     */
    private String tabName;
    private final int position;
    private final int sequence;
    private final boolean isHeader;
    private final boolean isFilter;
    private final boolean isGameCollection;
    /**
     * Filled only through setExposureEventList, never by a constructor.
     */
    @Nullable
    private List<ExposureEvent> exposureEventList;

    public GameCollectionListItemData(@Nullable ExposureEvent exposureEvent, @Nullable GamesCollectionEntity gameCollection,
                                      @Nullable List<BravimexCommentEntity> bravimexList, @Nullable List<CarouselEntity> banners,
                                      String tabName, int position, int sequence,
                                      boolean isHeader, boolean isFilter, boolean isGameCollection) {
        this.exposureEvent = exposureEvent;
        this.gameCollection = gameCollection;
        this.bravimexList = bravimexList;
        this.banners = banners;
        this.tabName = tabName;
        this.position = position;
        this.sequence = sequence;
        this.isHeader = isHeader;
        this.isFilter = isFilter;
        this.isGameCollection = isGameCollection;
    }

    /**
     * The form with defaults: each bit of mask set takes the default of that parameter (null, "",
     * 0 or false) instead of the value passed.
     */
    public GameCollectionListItemData(ExposureEvent exposureEvent, GamesCollectionEntity gameCollection,
                                      List<BravimexCommentEntity> bravimexList, List<CarouselEntity> banners,
                                      String tabName, int position, int sequence,
                                      boolean isHeader, boolean isFilter, boolean isGameCollection,
                                      int mask, DefaultConstructorMarker marker) {
        // Bit 1 covers exposureEvent and each doubling covers the next parameter, up to 512 for
        // isGameCollection. Example: mask 48 (bits 16 and 32) gives tabName "" and position 0 and
        // keeps everything else as passed. Mask 0 keeps every argument, except that a null tabName
        // still becomes "". A set bit of 128, 256 or 512 forces that flag to false. marker is
        // never read; it only sets this signature apart from the ten-argument one.
        this((mask & 1) != 0 ? null : exposureEvent,
                (mask & 2) != 0 ? null : gameCollection,
                (mask & 4) != 0 ? null : bravimexList,
                (mask & 8) != 0 ? null : banners,
                (mask & 16) != 0 || tabName == null ? "" : tabName,
                (mask & 32) != 0 ? 0 : position,
                (mask & 64) != 0 ? 0 : sequence,
                (mask & 128) == 0 && isHeader,
                (mask & 256) == 0 && isFilter,
                (mask & 512) == 0 && isGameCollection);
    }

    @Nullable
    public ExposureEvent getExposureEvent() {
        return exposureEvent;
    }

    public void setExposureEvent(@Nullable ExposureEvent exposureEvent) {
        this.exposureEvent = exposureEvent;
    }

    @Nullable
    public GamesCollectionEntity getGameCollection() {
        return gameCollection;
    }

    @Nullable
    public List<BravimexCommentEntity> getBravimexList() {
        return bravimexList;
    }

    public void setBravimexList(@Nullable List<BravimexCommentEntity> bravimexList) {
        this.bravimexList = bravimexList;
    }

    @Nullable
    public List<CarouselEntity> getBanners() {
        return banners;
    }

    public void setBanners(@Nullable List<CarouselEntity> banners) {
        this.banners = banners;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public int getPosition() {
        return position;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public boolean isFilter() {
        return isFilter;
    }

    public boolean isGameCollection() {
        return isGameCollection;
    }

    @Nullable
    public List<ExposureEvent> getExposureEventList() {
        return exposureEventList;
    }

    /**
     * Replaces the list outright; null clears it.
     */
    public void setExposureEventList(@Nullable List<ExposureEvent> exposureEventList) {
        this.exposureEventList = exposureEventList;
    }
}
