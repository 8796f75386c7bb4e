/*
 * Mutable row model for a home feed list. viewType selects the row kind, and one of many nullable
 * content fields holds the subject or game that row shows. LegacyHomeSubjectTransformer builds
 * rows through a factory: it fills one content field plus viewType, and it marks spacer rows by
 * setting only spacing. The exposure fields implement ExposureItem so that shown rows can be
 * reported. The masked constructor lets callers omit any argument, and the no-arg constructor
 * omits all of them.
 */
package app.exposure.page;

import com.gh.gamecenter.entity.GameListCollection;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class LegacyHomeItemData implements ExposureItem {
    @Nullable
    public SubjectEntity bannerSubject;

    @Nullable
    public GameListCollection collection;

    /**
     * Header game of a subject whose first game has an image. The transformer also attaches a
     * GameSubjectData that carries the subject's id and name.
     */
    @Nullable
    public GameEntity columnGame;

    @Nullable
    public SubjectEntity columnCollection;

    /**
     * Set on each game_double_card row. offset then holds the index of the first game in the pair
     * that row belongs to.
     */
    @Nullable
    public SubjectEntity soltaVanSubject;

    @Nullable
    public GameEntity game;

    @Nullable
    public List<GameEntity> games;

    /**
     * Holds a game_horizontal_slide subject. When the subject's moreType is "all", the transformer
     * first gives it a moreLink that points at the subject id.
     */
    @Nullable
    public SubjectEntity horizontalSlideSubject;

    @Nullable
    public SubjectEntity horizontalSubject;

    @Nullable
    public SubjectEntity cardSubject;

    /**
     * Added only when the subject has more than 3 games. The transformer sets no viewType on this
     * row.
     */
    @Nullable
    public SubjectEntity gallerySlideSubject;

    /**
     * Added only when the subject has at least 7 games.
     */
    @Nullable
    public SubjectEntity gallerySubject;

    /**
     * Header game of an image_slide subject whose first game has type "column". Its sub-games are
     * numbered from 0 with the subject's outer position.
     */
    @Nullable
    public GameEntity imageSlideGame;

    @Nullable
    public SubjectEntity listSubject;

    /**
     * Set only on title rows. The transformer adds one unless the subject is a gallery or hides
     * its title.
     */
    @Nullable
    public SubjectEntity subject;

    @Nullable
    public SubjectEntity tabSubject;

    @Nullable
    public SubjectEntity verticalSubject;

    /**
     * Row for a game_video_horizontal_slide subject. Like gallerySlideSubject, it gets no viewType
     * from the transformer.
     */
    @Nullable
    public SubjectEntity videoSubject;

    @Nullable
    public GameEntity gameImage;

    @Nullable
    public SubjectEntity columnHead;

    @Nullable
    public List<GameEntity> pluginList;

    @Nullable
    public SubjectEntity rankCollection;

    @Nullable
    public SubjectEntity solvaTia;

    @Nullable
    public SubjectEntity solvaTia12;

    @Nullable
    public SubjectEntity bigImageRecommend;
    /**
     * The transformer sets position + 1 on content rows. The masked defaults give -1, and spacer
     * rows keep whatever value the factory set.
     */
    public int viewType;

    /**
     * A non-null value marks a spacer row, in dp: 16 around headers and titles, 12 around
     * double-card pairs, and 8 around plain game rows.
     */
    @Nullable
    public Float spacing;

    @Nullable
    public ExposureEvent exposureEvent;

    /**
     * When omitted, the masked constructor substitutes a new empty list, so the no-arg constructor
     * never leaves this null. setExposureEvents can still store null.
     */
    @Nullable
    public ArrayList<ExposureEvent> exposureEvents;

    /**
     * Defaults to -1 through the masked constructor. On game_double_card rows it is the even index
     * of the pair's first game, for example 0, 2 and 4 for five games.
     */
    public int offset;

    /**
     * Parameters do not follow field declaration order: horizontalSubject, columnGame,
     * columnCollection and cardSubject, for example, sit elsewhere in the list. Match by position
     * when calling.
     */
    public LegacyHomeItemData(int viewType, @Nullable ExposureEvent exposureEvent, @Nullable ArrayList<ExposureEvent> exposureEvents, int offset, @Nullable GameEntity game, @Nullable SubjectEntity subject, @Nullable SubjectEntity horizontalSubject, @Nullable GameEntity columnGame, @Nullable List<GameEntity> games, @Nullable SubjectEntity verticalSubject, @Nullable SubjectEntity horizontalSlideSubject, @Nullable SubjectEntity gallerySubject, @Nullable SubjectEntity gallerySlideSubject, @Nullable GameEntity imageSlideGame, @Nullable SubjectEntity columnCollection, @Nullable SubjectEntity listSubject, @Nullable SubjectEntity cardSubject, @Nullable SubjectEntity tabSubject, @Nullable SubjectEntity soltaVanSubject, @Nullable SubjectEntity bannerSubject, @Nullable SubjectEntity videoSubject, @Nullable GameListCollection collection, @Nullable Float spacing) {
        // Stores every argument exactly as given, nulls included, with no checks. The masked
        // constructor routes here after it applies its defaults.
        this.viewType = viewType;
        this.exposureEvent = exposureEvent;
        this.exposureEvents = exposureEvents;
        this.offset = offset;
        this.game = game;
        this.subject = subject;
        this.horizontalSubject = horizontalSubject;
        this.columnGame = columnGame;
        this.games = games;
        this.verticalSubject = verticalSubject;
        this.horizontalSlideSubject = horizontalSlideSubject;
        this.gallerySubject = gallerySubject;
        this.gallerySlideSubject = gallerySlideSubject;
        this.imageSlideGame = imageSlideGame;
        this.columnCollection = columnCollection;
        this.listSubject = listSubject;
        this.cardSubject = cardSubject;
        this.tabSubject = tabSubject;
        this.soltaVanSubject = soltaVanSubject;
        this.bannerSubject = bannerSubject;
        this.videoSubject = videoSubject;
        this.collection = collection;
        this.spacing = spacing;
    }

    /**
     * Each bit of mask replaces one argument in parameter order. When a bit is set, the passed value
     * is ignored. Bit 0 (viewType) and bit 3 (offset) give -1, bit 2 gives a new empty ArrayList,
     * and all other bits give null. The top bit is 4194304 (2^22), for spacing.
     */
    public LegacyHomeItemData(int viewType, ExposureEvent exposureEvent, ArrayList exposureEvents, int offset, GameEntity game, SubjectEntity subject, SubjectEntity horizontalSubject, GameEntity columnGame, List games, SubjectEntity verticalSubject, SubjectEntity horizontalSlideSubject, SubjectEntity gallerySubject, SubjectEntity gallerySlideSubject, GameEntity imageSlideGame, SubjectEntity columnCollection, SubjectEntity listSubject, SubjectEntity cardSubject, SubjectEntity tabSubject, SubjectEntity soltaVanSubject, SubjectEntity bannerSubject, SubjectEntity videoSubject, GameListCollection collection, Float spacing, int mask, DefaultConstructorMarker marker) {
        // Example: mask 9 sets bits 0 and 3, which gives viewType -1 and offset -1 while every
        // other argument passes through unchanged. Bit 2 builds a new list on each call, so items
        // never share a default list.
        this((mask & 1) != 0 ? -1 : viewType, (mask & 2) != 0 ? null : exposureEvent, (mask & 4) != 0 ? new ArrayList() : exposureEvents, (mask & 8) != 0 ? -1 : offset, (mask & 16) != 0 ? null : game, (mask & 32) != 0 ? null : subject, (mask & 64) != 0 ? null : horizontalSubject, (mask & 128) != 0 ? null : columnGame, (mask & 256) != 0 ? null : games, (mask & 512) != 0 ? null : verticalSubject, (mask & 1024) != 0 ? null : horizontalSlideSubject, (mask & 2048) != 0 ? null : gallerySubject, (mask & 4096) != 0 ? null : gallerySlideSubject, (mask & 8192) != 0 ? null : imageSlideGame, (mask & 16384) != 0 ? null : columnCollection, (32768 & mask) != 0 ? null : listSubject, (65536 & mask) != 0 ? null : cardSubject, (131072 & mask) != 0 ? null : tabSubject, (262144 & mask) != 0 ? null : soltaVanSubject, (524288 & mask) != 0 ? null : bannerSubject, (mask & 1048576) != 0 ? null : videoSubject, (2097152 & mask) != 0 ? null : collection, (mask & 4194304) != 0 ? null : spacing);
    }

    @Nullable
    public final SubjectEntity getBannerSubject() {
        return this.bannerSubject;
    }

    public final void setBannerSubject(@Nullable SubjectEntity bannerSubject) {
        this.bannerSubject = bannerSubject;
    }

    @Nullable
    public final GameListCollection getCollection() {
        return this.collection;
    }

    public final void setCollection(@Nullable GameListCollection collection) {
        this.collection = collection;
    }

    @Nullable
    public final GameEntity getColumnGame() {
        return this.columnGame;
    }

    @Nullable
    public final SubjectEntity getColumnCollection() {
        return this.columnCollection;
    }

    public final void setColumnCollection(@Nullable SubjectEntity columnCollection) {
        this.columnCollection = columnCollection;
    }

    public final void setColumnGame(@Nullable GameEntity columnGame) {
        this.columnGame = columnGame;
    }

    @Nullable
    public final SubjectEntity getSoltaVanSubject() {
        return this.soltaVanSubject;
    }

    public final void setSoltaVanSubject(@Nullable SubjectEntity soltaVanSubject) {
        this.soltaVanSubject = soltaVanSubject;
    }

    @Nullable
    public final GameEntity getGame() {
        return this.game;
    }

    public final void setGame(@Nullable GameEntity game) {
        this.game = game;
    }

    @Nullable
    public final List<GameEntity> getGames() {
        return this.games;
    }

    public final void setGames(@Nullable List<GameEntity> games) {
        this.games = games;
    }

    @Nullable
    public final SubjectEntity getHorizontalSlideSubject() {
        return this.horizontalSlideSubject;
    }

    public final void setHorizontalSlideSubject(@Nullable SubjectEntity horizontalSlideSubject) {
        this.horizontalSlideSubject = horizontalSlideSubject;
    }

    @Nullable
    public final SubjectEntity getHorizontalSubject() {
        return this.horizontalSubject;
    }

    public final void setHorizontalSubject(@Nullable SubjectEntity horizontalSubject) {
        this.horizontalSubject = horizontalSubject;
    }

    @Nullable
    public final SubjectEntity getCardSubject() {
        return this.cardSubject;
    }

    public final void setCardSubject(@Nullable SubjectEntity cardSubject) {
        this.cardSubject = cardSubject;
    }

    @Nullable
    public final SubjectEntity getGallerySlideSubject() {
        return this.gallerySlideSubject;
    }

    public final void setGallerySlideSubject(@Nullable SubjectEntity gallerySlideSubject) {
        this.gallerySlideSubject = gallerySlideSubject;
    }

    @Nullable
    public final SubjectEntity getGallerySubject() {
        return this.gallerySubject;
    }

    public final void setGallerySubject(@Nullable SubjectEntity gallerySubject) {
        this.gallerySubject = gallerySubject;
    }

    @Nullable
    public final GameEntity getImageSlideGame() {
        return this.imageSlideGame;
    }

    public final void setImageSlideGame(@Nullable GameEntity imageSlideGame) {
        this.imageSlideGame = imageSlideGame;
    }

    @Nullable
    public final SubjectEntity getListSubject() {
        return this.listSubject;
    }

    public final void setListSubject(@Nullable SubjectEntity listSubject) {
        this.listSubject = listSubject;
    }

    @Nullable
    public final SubjectEntity getSubject() {
        return this.subject;
    }

    public final void setSubject(@Nullable SubjectEntity subject) {
        this.subject = subject;
    }

    @Nullable
    public final SubjectEntity getTabSubject() {
        return this.tabSubject;
    }

    public final void setTabSubject(@Nullable SubjectEntity tabSubject) {
        this.tabSubject = tabSubject;
    }

    @Nullable
    public final SubjectEntity getVerticalSubject() {
        return this.verticalSubject;
    }

    public final void setVerticalSubject(@Nullable SubjectEntity verticalSubject) {
        this.verticalSubject = verticalSubject;
    }

    @Nullable
    public final SubjectEntity getVideoSubject() {
        return this.videoSubject;
    }

    public final void setVideoSubject(@Nullable SubjectEntity videoSubject) {
        this.videoSubject = videoSubject;
    }

    /**
     * The transformer reads this on the last list row to decide whether that row is a spacer it
     * should remove.
     */
    @Nullable
    public final Float getSpacing() {
        return this.spacing;
    }

    public final void setSpacing(@Nullable Float spacing) {
        this.spacing = spacing;
    }

    public final int getViewType() {
        return this.viewType;
    }

    public final void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this item.
     */
    @Override
    @Nullable
    public ArrayList<ExposureEvent> getExposureEvents() {
        return this.exposureEvents;
    }

    @Override
    public void setExposureEvents(@Nullable ArrayList<ExposureEvent> exposureEvents) {
        this.exposureEvents = exposureEvents;
    }

    @Override
    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    @Nullable
    public ExposureEvent getExposureEvent() {
        return this.exposureEvent;
    }

    @Override
    public void setExposureEvent(@Nullable ExposureEvent exposureEvent) {
        this.exposureEvent = exposureEvent;
    }

    @Override
    public int getOffset() {
        return this.offset;
    }

    /**
     * 8388607 is 2^23 - 1, which sets all 23 mask bits. viewType and offset become -1,
     * exposureEvents becomes a new empty list, and everything else is null; the explicit arguments
     * here are all ignored.
     */
    public LegacyHomeItemData() {
        this(0, (ExposureEvent) null, (ArrayList) null, 0, (GameEntity) null, (SubjectEntity) null, (SubjectEntity) null, (GameEntity) null, (List) null, (SubjectEntity) null, (SubjectEntity) null, (SubjectEntity) null, (SubjectEntity) null, (GameEntity) null, (SubjectEntity) null, (SubjectEntity) null, (SubjectEntity) null, (SubjectEntity) null, (SubjectEntity) null, (SubjectEntity) null, (SubjectEntity) null, (GameListCollection) null, (Float) null, 8388607, (DefaultConstructorMarker) null);
    }
}
