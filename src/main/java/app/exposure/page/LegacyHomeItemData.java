package app.exposure.page;

import com.gh.gamecenter.entity.GameListCollection;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One row of the legacy home list. LegacyHomeSubjectTransformer sets viewType plus one content
 * field per row, or only spacing for a blank spacer row.
 */
public class LegacyHomeItemData implements ExposureItem {
    @Nullable
    public SubjectEntity bannerSubject;

    @Nullable
    public GameListCollection collection;

    @Nullable
    public GameEntity columnGame;

    @Nullable
    public SubjectEntity columnCollection;

    @Nullable
    public SubjectEntity soltaVanSubject;

    @Nullable
    public GameEntity game;

    @Nullable
    public List<GameEntity> games;

    @Nullable
    public SubjectEntity horizontalSlideSubject;

    @Nullable
    public SubjectEntity horizontalSubject;

    @Nullable
    public SubjectEntity cardSubject;

    @Nullable
    public SubjectEntity gallerySlideSubject;

    @Nullable
    public SubjectEntity gallerySubject;

    @Nullable
    public GameEntity imageSlideGame;

    @Nullable
    public SubjectEntity listSubject;

    @Nullable
    public SubjectEntity subject;

    @Nullable
    public SubjectEntity tabSubject;

    @Nullable
    public SubjectEntity verticalSubject;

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
     * The no-arg constructor leaves this at -1. LegacyHomeSubjectTransformer sets subject rows to
     * the subject's position + 1.
     */
    public int viewType;

    /**
     * A non-null value marks a spacer row. The transformer uses 16, 12 or 8 and drops a trailing
     * row whose spacing is non-null.
     */
    @Nullable
    public Float spacing;

    @Nullable
    public ExposureEvent exposureEvent;

    /**
     * The mask constructor defaults this to a new empty list. It is null only when null is passed
     * with bit 2 clear, or set later.
     */
    @Nullable
    public ArrayList<ExposureEvent> exposureEvents;

    /**
     * Double-card rows store the index of the first game of their pair here: 0, 2, 4 and so on.
     * The no-arg default is -1.
     */
    public int offset;

    /**
     * Parameters do not follow field declaration order: subject2 is horizontalSubject, gameEntity
     * is columnGame, subject7 is columnCollection and subject9 is cardSubject. Match by position
     * when calling.
     */
    public LegacyHomeItemData(int i, @Nullable ExposureEvent exposureEvent, @Nullable ArrayList<ExposureEvent> arrayList, int offset, @Nullable GameEntity game, @Nullable SubjectEntity subject, @Nullable SubjectEntity subject2, @Nullable GameEntity gameEntity, @Nullable List<GameEntity> list, @Nullable SubjectEntity subject3, @Nullable SubjectEntity subject4, @Nullable SubjectEntity subject5, @Nullable SubjectEntity subject6, @Nullable GameEntity gameEntity2, @Nullable SubjectEntity subject7, @Nullable SubjectEntity subject8, @Nullable SubjectEntity subject9, @Nullable SubjectEntity subject10, @Nullable SubjectEntity subject11, @Nullable SubjectEntity subject12, @Nullable SubjectEntity subject13, @Nullable GameListCollection gameListCollection, @Nullable Float f) {
        this.viewType = i;
        this.exposureEvent = exposureEvent;
        this.exposureEvents = arrayList;
        this.offset = offset;
        this.game = game;
        this.subject = subject;
        this.horizontalSubject = subject2;
        this.columnGame = gameEntity;
        this.games = list;
        this.verticalSubject = subject3;
        this.horizontalSlideSubject = subject4;
        this.gallerySubject = subject5;
        this.gallerySlideSubject = subject6;
        this.imageSlideGame = gameEntity2;
        this.columnCollection = subject7;
        this.listSubject = subject8;
        this.cardSubject = subject9;
        this.tabSubject = subject10;
        this.soltaVanSubject = subject11;
        this.bannerSubject = subject12;
        this.videoSubject = subject13;
        this.collection = gameListCollection;
        this.spacing = f;
    }

    /**
     * Each bit of i2 replaces one argument in parameter order. When a bit is set, the passed value
     * is ignored. Bit 0 (viewType) and bit 3 (offset) give -1, bit 2 gives a new empty ArrayList,
     * and all other bits give null. The top bit is 4194304 (2^22), for f.
     */
    public LegacyHomeItemData(int i, ExposureEvent exposureEvent, ArrayList arrayList, int offset, GameEntity game, SubjectEntity subject, SubjectEntity subject2, GameEntity gameEntity, List list, SubjectEntity subject3, SubjectEntity subject4, SubjectEntity subject5, SubjectEntity subject6, GameEntity gameEntity2, SubjectEntity subject7, SubjectEntity subject8, SubjectEntity subject9, SubjectEntity subject10, SubjectEntity subject11, SubjectEntity subject12, SubjectEntity subject13, GameListCollection gameListCollection, Float f, int i2, DefaultConstructorMarker marker) {
        this((i2 & 1) != 0 ? -1 : i, (i2 & 2) != 0 ? null : exposureEvent, (i2 & 4) != 0 ? new ArrayList() : arrayList, (i2 & 8) != 0 ? -1 : offset, (i2 & 16) != 0 ? null : game, (i2 & 32) != 0 ? null : subject, (i2 & 64) != 0 ? null : subject2, (i2 & 128) != 0 ? null : gameEntity, (i2 & 256) != 0 ? null : list, (i2 & 512) != 0 ? null : subject3, (i2 & 1024) != 0 ? null : subject4, (i2 & 2048) != 0 ? null : subject5, (i2 & 4096) != 0 ? null : subject6, (i2 & 8192) != 0 ? null : gameEntity2, (i2 & 16384) != 0 ? null : subject7, (32768 & i2) != 0 ? null : subject8, (65536 & i2) != 0 ? null : subject9, (131072 & i2) != 0 ? null : subject10, (262144 & i2) != 0 ? null : subject11, (524288 & i2) != 0 ? null : subject12, (i2 & 1048576) != 0 ? null : subject13, (2097152 & i2) != 0 ? null : gameListCollection, (i2 & 4194304) != 0 ? null : f);
    }

    @Nullable
    public final SubjectEntity getBannerSubject() {
        return this.bannerSubject;
    }

    public final void setBannerSubject(@Nullable SubjectEntity subjectEntity) {
        this.bannerSubject = subjectEntity;
    }

    @Nullable
    public final GameListCollection getCollection() {
        return this.collection;
    }

    public final void setCollection(@Nullable GameListCollection gameListCollection) {
        this.collection = gameListCollection;
    }

    @Nullable
    public final GameEntity getColumnGame() {
        return this.columnGame;
    }

    @Nullable
    public final SubjectEntity getColumnCollection() {
        return this.columnCollection;
    }

    public final void setColumnCollection(@Nullable SubjectEntity subjectEntity) {
        this.columnCollection = subjectEntity;
    }

    public final void setColumnGame(@Nullable GameEntity gameEntity) {
        this.columnGame = gameEntity;
    }

    @Nullable
    public final SubjectEntity getSoltaVanSubject() {
        return this.soltaVanSubject;
    }

    public final void setSoltaVanSubject(@Nullable SubjectEntity subjectEntity) {
        this.soltaVanSubject = subjectEntity;
    }

    @Nullable
    public final GameEntity getGame() {
        return this.game;
    }

    public final void setGame(@Nullable GameEntity gameEntity) {
        this.game = gameEntity;
    }

    @Nullable
    public final List<GameEntity> getGames() {
        return this.games;
    }

    public final void setGames(@Nullable List<GameEntity> list) {
        this.games = list;
    }

    @Nullable
    public final SubjectEntity getHorizontalSlideSubject() {
        return this.horizontalSlideSubject;
    }

    public final void setHorizontalSlideSubject(@Nullable SubjectEntity subjectEntity) {
        this.horizontalSlideSubject = subjectEntity;
    }

    @Nullable
    public final SubjectEntity getHorizontalSubject() {
        return this.horizontalSubject;
    }

    public final void setHorizontalSubject(@Nullable SubjectEntity subjectEntity) {
        this.horizontalSubject = subjectEntity;
    }

    @Nullable
    public final SubjectEntity getCardSubject() {
        return this.cardSubject;
    }

    public final void setCardSubject(@Nullable SubjectEntity subjectEntity) {
        this.cardSubject = subjectEntity;
    }

    @Nullable
    public final SubjectEntity getGallerySlideSubject() {
        return this.gallerySlideSubject;
    }

    public final void setGallerySlideSubject(@Nullable SubjectEntity subjectEntity) {
        this.gallerySlideSubject = subjectEntity;
    }

    @Nullable
    public final SubjectEntity getGallerySubject() {
        return this.gallerySubject;
    }

    public final void setGallerySubject(@Nullable SubjectEntity subjectEntity) {
        this.gallerySubject = subjectEntity;
    }

    @Nullable
    public final GameEntity getImageSlideGame() {
        return this.imageSlideGame;
    }

    public final void setImageSlideGame(@Nullable GameEntity gameEntity) {
        this.imageSlideGame = gameEntity;
    }

    @Nullable
    public final SubjectEntity getListSubject() {
        return this.listSubject;
    }

    public final void setListSubject(@Nullable SubjectEntity subjectEntity) {
        this.listSubject = subjectEntity;
    }

    @Nullable
    public final SubjectEntity getSubject() {
        return this.subject;
    }

    public final void setSubject(@Nullable SubjectEntity subjectEntity) {
        this.subject = subjectEntity;
    }

    @Nullable
    public final SubjectEntity getTabSubject() {
        return this.tabSubject;
    }

    public final void setTabSubject(@Nullable SubjectEntity subjectEntity) {
        this.tabSubject = subjectEntity;
    }

    @Nullable
    public final SubjectEntity getVerticalSubject() {
        return this.verticalSubject;
    }

    public final void setVerticalSubject(@Nullable SubjectEntity subjectEntity) {
        this.verticalSubject = subjectEntity;
    }

    @Nullable
    public final SubjectEntity getVideoSubject() {
        return this.videoSubject;
    }

    public final void setVideoSubject(@Nullable SubjectEntity subjectEntity) {
        this.videoSubject = subjectEntity;
    }

    @Nullable
    public final Float getSpacing() {
        return this.spacing;
    }

    public final void setSpacing(@Nullable Float f) {
        this.spacing = f;
    }

    public final int getViewType() {
        return this.viewType;
    }

    public final void setViewType(int i) {
        this.viewType = i;
    }

    @Override
    @Nullable
    public ArrayList<ExposureEvent> getExposureEvents() {
        return this.exposureEvents;
    }

    @Override
    public void setExposureEvents(@Nullable ArrayList<ExposureEvent> arrayList) {
        this.exposureEvents = arrayList;
    }

    @Override
    public void setOffset(int i) {
        this.offset = i;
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
     * 8388607 is 2^23 - 1, which sets all 23 bits. Every argument here is therefore replaced:
     * viewType and offset become -1, exposureEvents a new empty list, and everything else null.
     * The 0s passed are never used.
     */
    public LegacyHomeItemData() {
        this(0, (ExposureEvent) null, (ArrayList) null, 0, (GameEntity) null, (SubjectEntity) null, (SubjectEntity) null, (GameEntity) null, (List) null, (SubjectEntity) null, (SubjectEntity) null, (SubjectEntity) null, (SubjectEntity) null, (GameEntity) null, (SubjectEntity) null, (SubjectEntity) null, (SubjectEntity) null, (SubjectEntity) null, (SubjectEntity) null, (SubjectEntity) null, (SubjectEntity) null, (GameListCollection) null, (Float) null, 8388607, (DefaultConstructorMarker) null);
    }
}
