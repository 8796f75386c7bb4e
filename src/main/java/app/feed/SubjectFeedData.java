/*
 * A mutable row model for a subject feed that holds content slots such as subject entities, games,
 * spacing heights and a start index. Every reference slot is nullable and stays null until set.
 * Each slot is a public field with a getter and setter that read or write it directly, with no
 * copying, checks or clearing of other slots, so several slots can be filled at once. It also
 * implements ExposureItem by keeping one exposure event, a list of events and an offset.
 */
package app.feed;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.entity.DiscoveryCardEntity;
import com.gh.gamecenter.entity.GameListCollection;
import com.gh.gamecenter.entity.GameNavigationEntity;
import com.gh.gamecenter.entity.HomeItemTestV2Entity;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.entity.SubjectRecommendEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.vspace.VGameItemData;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import app.exposure.page.ExposureItem;

/**
 * There is no explicit constructor, so a new instance starts with every reference slot null and
 * with offset and startPosition at 0.
 */
public final class SubjectFeedData implements ExposureItem {

    /**
     * Held by reference: setVspaceCards stores the caller's list itself, so later changes to that
     * list show through getVspaceCards.
     */
    @Nullable public ArrayList<VGameItemData> vspaceCards;

    /**
     * The SubjectEntity slots from here on are independent of one another. Setting one leaves the
     * rest unchanged, so code that decides a row's kind must test them in its own fixed order.
     */
    @Nullable public SubjectEntity subjectList;
    @Nullable public SubjectEntity subjectPromo;
    /**
     * Declared with a wildcard so that a list of any LinkEntity subtype can be stored; getLinks
     * later views it as List<LinkEntity>.
     */
    @Nullable public List<? extends LinkEntity> links;
    /**
     * Stored as given, so null and an empty list stay distinct states; nothing here turns one into
     * the other.
     */
    @Nullable public List<SubjectRecommendEntity> recommendSubjects;
    /**
     * Follows the same reference rule as the other lists: no copy is taken on set or on get.
     */
    @Nullable public List<GameNavigationEntity> navigations;

    @Nullable public SubjectEntity subjectHero;
    /**
     * One of several GameEntity slots, alongside gameRecommend, gameSpotlight, image and
     * imageSlideGame; each is read and written on its own.
     */
    @Nullable public GameEntity game;
    @Nullable public SubjectEntity subjectTopic;
    @Nullable public SubjectEntity subjectBanner;
    @Nullable public SubjectEntity subjectFeature;
    @Nullable public SubjectEntity subjectRank;
    @Nullable public SubjectEntity subjectNew;
    @Nullable public SubjectEntity subjectGrid;
    @Nullable public SubjectEntity subjectHot;
    @Nullable public SubjectEntity subjectSale;
    @Nullable public SubjectEntity subjectEvent;
    @Nullable public SubjectEntity subjectTag;
    @Nullable public SubjectEntity subjectBottom;
    @Nullable public SubjectEntity subjectExtra;
    /**
     * Stays null until setDiscoveryCard is called or the field is written directly.
     */
    @Nullable public DiscoveryCardEntity discoveryCard;
    @Nullable public HomeItemTestV2Entity homeTest;
    /**
     * Stored by reference, with no copy taken.
     */
    @Nullable public GameListCollection gameListCollection;
    @Nullable public GameEntity gameRecommend;
    @Nullable public GameEntity gameSpotlight;
    /**
     * A boxed Float, so a missing rating (null) stays distinct from a real 0.0; unboxing it while
     * it is null throws NullPointerException.
     */
    @Nullable public Float ratingAverage;
    /**
     * Follows the same boxing rule as ratingAverage.
     */
    @Nullable public Float ratingScore;

    /**
     * Backs getExposureEvent and setExposureEvent, the single-event part of the ExposureItem
     * contract.
     */
    @Nullable public ExposureEvent exposure;
    /**
     * A plain int read through getOffset and written through setOffset; it starts at 0.
     */
    public int offset;
    /**
     * The list part of the exposure data, kept separate from exposure; its setter replaces the
     * whole reference rather than merging events.
     */
    @Nullable public ArrayList<ExposureEvent> exposures;

    /** Height of the thin line row put before a game or video subject. */
    @Nullable public Float lineSpace;

    /** Height of a blank divider row (between card rows, before a game list). */
    @Nullable public Float blankSpace;

    /** The image game shown as a subject's leading banner row. */
    @Nullable public GameEntity image;

    /** The column game of an image slide; its child games are the slides. */
    @Nullable public GameEntity imageSlideGame;

    /** The subject whose title row this is. */
    @Nullable public SubjectEntity header;

    /** A game_vertical_slide subject shown as one row. */
    @Nullable public SubjectEntity gameVerticalSlide;

    /** A game_horizontal_slide subject shown as one row. */
    @Nullable public SubjectEntity gameHorizontalSlide;

    /** A qq_game_horizontal_slide subject shown as one row. */
    @Nullable public SubjectEntity jaltaLorHorizontalSlide;

    /** A game_horizontal subject shown as one row. */
    @Nullable public SubjectEntity gameHorizontal;

    /** A column_collection subject (not top style) shown as one row. */
    @Nullable public SubjectEntity columnCollection;

    /** A top-style column_collection subject (its columns as ranks) shown as one row. */
    @Nullable public SubjectEntity topColumnCollection;

    /** A 1-2 layout common_collection; each row shows two collections from startPosition. */
    @Nullable public SubjectEntity doubleSolvaTia;

    /** A common_collection subject shown as one row. */
    @Nullable public SubjectEntity solvaTia;

    /** A gallery subject shown as one row. */
    @Nullable public SubjectEntity gallery;

    /** A gallery_slide subject shown as one row. */
    @Nullable public SubjectEntity gallerySlide;

    /** A game_double_card subject; each row shows two games from startPosition. */
    @Nullable public SubjectEntity gameSoltaVan;

    /** A game_video_horizontal_slide subject shown as one row. */
    @Nullable public SubjectEntity gameVideoHorizontalSlide;

    /** A game or video subject shown as one row. */
    @Nullable public SubjectEntity singleGameSubject;

    /** A community_article, question, bbs_video or news subject shown as one row. */
    @Nullable public SubjectEntity contentSubject;

    /** First index (in the subject's list) of the items a two-item row shows. */
    public int startPosition;

    /**
     * Accessors like this one add nothing over the public field: both paths reach the same slot,
     * so a direct field write is seen by the getter at once.
     */
    @Nullable
    public final SubjectEntity getSubjectList() {
        return this.subjectList;
    }

    /**
     * Accepts null, which clears the slot; no other slot changes.
     */
    public final void setSubjectList(@Nullable SubjectEntity subjectList) {
        this.subjectList = subjectList;
    }

    @Nullable
    public final SubjectEntity getSubjectPromo() {
        return this.subjectPromo;
    }

    public final void setSubjectPromo(@Nullable SubjectEntity subjectPromo) {
        this.subjectPromo = subjectPromo;
    }

    /**
     * Returns the stored list object, so a caller that adds cards also changes this row's data.
     */
    @Nullable
    public final ArrayList<VGameItemData> getVspaceCards() {
        return this.vspaceCards;
    }

    public final void setVspaceCards(@Nullable ArrayList<VGameItemData> vspaceCards) {
        this.vspaceCards = vspaceCards;
    }

    /**
     * An unchecked cast over the wildcard list: no element check runs at run time, and the same
     * list object is returned, typed for callers that expect List<LinkEntity>.
     */
    @Nullable
    public final List<LinkEntity> getLinks() {
        return (List<LinkEntity>) this.links;
    }

    /**
     * Keeps the wildcard so callers can pass, for example, a list of a LinkEntity subclass without
     * converting it.
     */
    public final void setLinks(@Nullable List<? extends LinkEntity> links) {
        this.links = links;
    }

    @Nullable
    public final List<SubjectRecommendEntity> getRecommendSubjects() {
        return this.recommendSubjects;
    }

    public final void setRecommendSubjects(@Nullable List<SubjectRecommendEntity> recommendSubjects) {
        this.recommendSubjects = recommendSubjects;
    }

    @Nullable
    public final SubjectEntity getSubjectHero() {
        return this.subjectHero;
    }

    public final void setSubjectHero(@Nullable SubjectEntity subjectHero) {
        this.subjectHero = subjectHero;
    }

    @Nullable
    public final SubjectEntity getSubjectBanner() {
        return this.subjectBanner;
    }

    public final void setSubjectBanner(@Nullable SubjectEntity subjectBanner) {
        this.subjectBanner = subjectBanner;
    }

    @Nullable
    public final SubjectEntity getSubjectFeature() {
        return this.subjectFeature;
    }

    public final void setSubjectFeature(@Nullable SubjectEntity subjectFeature) {
        this.subjectFeature = subjectFeature;
    }

    @Nullable
    public final SubjectEntity getSubjectRank() {
        return this.subjectRank;
    }

    public final void setSubjectRank(@Nullable SubjectEntity subjectRank) {
        this.subjectRank = subjectRank;
    }

    @Nullable
    public final SubjectEntity getSubjectNew() {
        return this.subjectNew;
    }

    public final void setSubjectNew(@Nullable SubjectEntity subjectNew) {
        this.subjectNew = subjectNew;
    }

    @Nullable
    public final SubjectEntity getSubjectHot() {
        return this.subjectHot;
    }

    public final void setSubjectHot(@Nullable SubjectEntity subjectHot) {
        this.subjectHot = subjectHot;
    }

    @Nullable
    public final SubjectEntity getSubjectBottom() {
        return this.subjectBottom;
    }

    public final void setSubjectBottom(@Nullable SubjectEntity subjectBottom) {
        this.subjectBottom = subjectBottom;
    }

    @Nullable
    public final SubjectEntity getSubjectExtra() {
        return this.subjectExtra;
    }

    public final void setSubjectExtra(@Nullable SubjectEntity subjectExtra) {
        this.subjectExtra = subjectExtra;
    }

    @Nullable
    public final DiscoveryCardEntity getDiscoveryCard() {
        return this.discoveryCard;
    }

    public final void setDiscoveryCard(@Nullable DiscoveryCardEntity discoveryCard) {
        this.discoveryCard = discoveryCard;
    }

    @Nullable
    public final HomeItemTestV2Entity getHomeTest() {
        return this.homeTest;
    }

    public final void setHomeTest(@Nullable HomeItemTestV2Entity homeTest) {
        this.homeTest = homeTest;
    }

    @Nullable
    public final SubjectEntity getSubjectTopic() {
        return this.subjectTopic;
    }

    public final void setSubjectTopic(@Nullable SubjectEntity subjectTopic) {
        this.subjectTopic = subjectTopic;
    }

    @Nullable
    public final SubjectEntity getSubjectGrid() {
        return this.subjectGrid;
    }

    public final void setSubjectGrid(@Nullable SubjectEntity subjectGrid) {
        this.subjectGrid = subjectGrid;
    }

    @Nullable
    public final SubjectEntity getSubjectTag() {
        return this.subjectTag;
    }

    public final void setSubjectTag(@Nullable SubjectEntity subjectTag) {
        this.subjectTag = subjectTag;
    }

    @Nullable
    public final SubjectEntity getSubjectSale() {
        return this.subjectSale;
    }

    public final void setSubjectSale(@Nullable SubjectEntity subjectSale) {
        this.subjectSale = subjectSale;
    }

    @Nullable
    public final SubjectEntity getSubjectEvent() {
        return this.subjectEvent;
    }

    public final void setSubjectEvent(@Nullable SubjectEntity subjectEvent) {
        this.subjectEvent = subjectEvent;
    }

    @Nullable
    public final GameEntity getGame() {
        return this.game;
    }

    public final void setGame(@Nullable GameEntity data) {
        this.game = data;
    }

    @Nullable
    public final GameListCollection getGameListCollection() {
        return this.gameListCollection;
    }

    public final void setGameListCollection(@Nullable GameListCollection data) {
        this.gameListCollection = data;
    }

    @Nullable
    public final GameEntity getGameRecommend() {
        return this.gameRecommend;
    }

    public final void setGameRecommend(@Nullable GameEntity gameRecommend) {
        this.gameRecommend = gameRecommend;
    }

    @Nullable
    public final GameEntity getGameSpotlight() {
        return this.gameSpotlight;
    }

    public final void setGameSpotlight(@Nullable GameEntity gameSpotlight) {
        this.gameSpotlight = gameSpotlight;
    }

    /**
     * Returns the boxed value as stored, so callers that need a number must handle null
     * themselves.
     */
    @Nullable
    public final Float getRatingAverage() {
        return this.ratingAverage;
    }

    public final void setRatingAverage(@Nullable Float ratingAverage) {
        this.ratingAverage = ratingAverage;
    }

    @Nullable
    public final Float getRatingScore() {
        return this.ratingScore;
    }

    public final void setRatingScore(@Nullable Float ratingScore) {
        this.ratingScore = ratingScore;
    }

    /**
     * The ExposureItem view of the exposure field; it is null until an event is set.
     */
    @Nullable
    @Override
    public ExposureEvent getExposureEvent() {
        return this.exposure;
    }

    /**
     * Overwrites any earlier event and leaves the exposures list untouched.
     */
    @Override
    public void setExposureEvent(@Nullable ExposureEvent event) {
        this.exposure = event;
    }

    @Override
    public int getOffset() {
        return this.offset;
    }

    /**
     * No bounds check: any int, including a negative one, is kept as given.
     */
    @Override
    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Returns the stored ArrayList itself, so appending to it adds to this item's events.
     */
    @Nullable
    @Override
    public ArrayList<ExposureEvent> getExposureEvents() {
        return this.exposures;
    }

    @Override
    public void setExposureEvents(@Nullable ArrayList<ExposureEvent> events) {
        // Replaces the reference; passing null drops the whole list.
        this.exposures = events;
    }

    @Nullable
    public final List<GameNavigationEntity> getNavigations() {
        return this.navigations;
    }

    public final void setNavigations(@Nullable List<GameNavigationEntity> navigations) {
        this.navigations = navigations;
    }

    /**
     * Null means no line height was set; the getter does not substitute a default.
     */
    @Nullable
    public final Float getLineSpace() {
        return this.lineSpace;
    }

    public final void setLineSpace(@Nullable Float lineSpace) {
        this.lineSpace = lineSpace;
    }

    /**
     * Like getLineSpace, this returns the boxed height as stored, null included.
     */
    @Nullable
    public final Float getBlankSpace() {
        return this.blankSpace;
    }

    public final void setBlankSpace(@Nullable Float blankSpace) {
        this.blankSpace = blankSpace;
    }

    /**
     * Returns a GameEntity slot, not an image URL; the game itself is what the row displays.
     */
    @Nullable
    public final GameEntity getImage() {
        return this.image;
    }

    public final void setImage(@Nullable GameEntity image) {
        this.image = image;
    }

    @Nullable
    public final GameEntity getImageSlideGame() {
        return this.imageSlideGame;
    }

    public final void setImageSlideGame(@Nullable GameEntity imageSlideGame) {
        this.imageSlideGame = imageSlideGame;
    }

    /**
     * The header is the same SubjectEntity type as the content slots, and within this class only
     * the field that holds a subject tells a header row from a content row.
     */
    @Nullable
    public final SubjectEntity getHeader() {
        return this.header;
    }

    public final void setHeader(@Nullable SubjectEntity header) {
        this.header = header;
    }

    @Nullable
    public final SubjectEntity getGameVerticalSlide() {
        return this.gameVerticalSlide;
    }

    public final void setGameVerticalSlide(@Nullable SubjectEntity gameVerticalSlide) {
        this.gameVerticalSlide = gameVerticalSlide;
    }

    @Nullable
    public final SubjectEntity getGameHorizontalSlide() {
        return this.gameHorizontalSlide;
    }

    public final void setGameHorizontalSlide(@Nullable SubjectEntity gameHorizontalSlide) {
        this.gameHorizontalSlide = gameHorizontalSlide;
    }

    @Nullable
    public final SubjectEntity getJaltaLorHorizontalSlide() {
        return this.jaltaLorHorizontalSlide;
    }

    public final void setJaltaLorHorizontalSlide(@Nullable SubjectEntity jaltaLorHorizontalSlide) {
        this.jaltaLorHorizontalSlide = jaltaLorHorizontalSlide;
    }

    @Nullable
    public final SubjectEntity getGameHorizontal() {
        return this.gameHorizontal;
    }

    public final void setGameHorizontal(@Nullable SubjectEntity gameHorizontal) {
        this.gameHorizontal = gameHorizontal;
    }

    @Nullable
    public final SubjectEntity getColumnCollection() {
        return this.columnCollection;
    }

    public final void setColumnCollection(@Nullable SubjectEntity columnCollection) {
        this.columnCollection = columnCollection;
    }

    @Nullable
    public final SubjectEntity getTopColumnCollection() {
        return this.topColumnCollection;
    }

    public final void setTopColumnCollection(@Nullable SubjectEntity topColumnCollection) {
        this.topColumnCollection = topColumnCollection;
    }

    /**
     * Stores the whole subject, not just the pair of items one row shows; the first index of that
     * pair is kept separately in startPosition.
     */
    @Nullable
    public final SubjectEntity getDoubleSolvaTia() {
        return this.doubleSolvaTia;
    }

    public final void setDoubleSolvaTia(@Nullable SubjectEntity doubleSolvaTia) {
        this.doubleSolvaTia = doubleSolvaTia;
    }

    @Nullable
    public final SubjectEntity getSolvaTia() {
        return this.solvaTia;
    }

    public final void setSolvaTia(@Nullable SubjectEntity solvaTia) {
        this.solvaTia = solvaTia;
    }

    @Nullable
    public final SubjectEntity getGallery() {
        return this.gallery;
    }

    public final void setGallery(@Nullable SubjectEntity gallery) {
        this.gallery = gallery;
    }

    @Nullable
    public final SubjectEntity getGallerySlide() {
        return this.gallerySlide;
    }

    public final void setGallerySlide(@Nullable SubjectEntity gallerySlide) {
        this.gallerySlide = gallerySlide;
    }

    /**
     * Like doubleSolvaTia, this keeps the whole subject; startPosition, not this field, selects
     * which pair of games a row covers.
     */
    @Nullable
    public final SubjectEntity getGameSoltaVan() {
        return this.gameSoltaVan;
    }

    public final void setGameSoltaVan(@Nullable SubjectEntity gameSoltaVan) {
        this.gameSoltaVan = gameSoltaVan;
    }

    @Nullable
    public final SubjectEntity getGameVideoHorizontalSlide() {
        return this.gameVideoHorizontalSlide;
    }

    public final void setGameVideoHorizontalSlide(@Nullable SubjectEntity gameVideoHorizontalSlide) {
        this.gameVideoHorizontalSlide = gameVideoHorizontalSlide;
    }

    @Nullable
    public final SubjectEntity getSingleGameSubject() {
        return this.singleGameSubject;
    }

    /**
     * singleGameSubject and contentSubject are separate slots even though both hold a
     * SubjectEntity; a subject set into one is not visible through the other.
     */
    public final void setSingleGameSubject(@Nullable SubjectEntity singleGameSubject) {
        this.singleGameSubject = singleGameSubject;
    }

    @Nullable
    public final SubjectEntity getContentSubject() {
        return this.contentSubject;
    }

    public final void setContentSubject(@Nullable SubjectEntity contentSubject) {
        this.contentSubject = contentSubject;
    }

    /**
     * A primitive, so it reads 0 until set. It has no link to the size of the subject's list and
     * is never checked against it.
     */
    public final int getStartPosition() {
        return this.startPosition;
    }

    /**
     * Changing the start does not touch any subject slot, so showing different pairs of one
     * subject takes separate instances, each with its own start.
     */
    public final void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }
}
