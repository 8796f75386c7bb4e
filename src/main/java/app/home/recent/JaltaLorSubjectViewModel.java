/*
 * Loads a list of subjects from the API, prunes and filters their games, and turns them into the
 * flat list of SubjectFeedData rows that the base view model publishes. initData resets the
 * subject list and calls getJaltaLorSubjectList, which appends the response to subjects and calls
 * buildItemList. buildItemList clears the rows and the seen-id set, then walks subjects in order
 * and writes rows, positions and game registrations. selectTab fetches fresh games for one subject
 * and hands them to replaceSubjectGames, which refills that subject's list in place and rebuilds
 * every row. An EventBus event posted through the static UpdateNotifier reloads everything through
 * initData, and the view model stays registered from construction until onCleared.
 */
package app.home.recent;

import android.app.Application;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gh.common.filter.RegionSettingHelper;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.SolvaTiaContentEntity;
import com.gh.gamecenter.entity.HomeItemTestV2Entity;
import com.gh.gamecenter.entity.RightTop;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.entity.SubjectRecommendEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.GameSubjectData;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.analytics.GameSubstituteRepository;
import app.analytics.GameUtils;

import org.greenrobot.eventbus.ThreadMode;

import app.paging.LoadState;

import app.feed.SubjectFeedData;

import app.utils.RandomUtils;

import gamehelper.GameEntityFilter;

import game.BaseGameViewModel;

import apiservice.ApiService2;

import helper.ListMerger;

import toast.ToastUtils;

public final class JaltaLorSubjectViewModel extends BaseGameViewModel {
    /**
     * Shared notifier that any caller can use to post the update event, which makes every
     * registered instance reload.
     */
    public static final UpdateNotifier Companion = new UpdateNotifier();
    /**
     * Guards getJaltaLorSubjectList against overlapping requests; both response callbacks reset
     * it, so a failed request doesn't block later loads.
     */
    public boolean isLoading;
    public final ApiService2 api = RetrofitManager.getInstance().getNewApi();
    /**
     * The subjects as received, in display order; buildItemList changes them in place by removing
     * entries, replacing data lists and truncating column lists.
     */
    public List<SubjectEntity> subjects = new ArrayList<>();
    /**
     * Holds the last filtered game list that selectTab received, keyed by subject id.
     */
    public final ArrayMap<String, List<GameEntity>> gameListCache = new ArrayMap<>();
    /**
     * Ids of games already placed by earlier subjects during one buildItemList pass; the set is
     * passed to the subject filter.
     */
    public HashSet<String> seenGameIds = new HashSet<>();

    /**
     * Receives the recommend entity through the base class and calls reload before it registers
     * for EventBus, so the update handler can't run until construction ends.
     */
    public JaltaLorSubjectViewModel(Application application, SubjectRecommendEntity recommendEntity) {
        super(application, recommendEntity);
        reload();
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void requestData() {
        // The list ends at once because all subjects arrive from the single request in
        // getJaltaLorSubjectList.
        getUiStateLiveData().postValue(LoadState.LIST_OVER);
    }

    @Override
    public void initData() {
        // A new list replaces the old one so that the response appends to an empty list instead of
        // adding the subjects a second time.
        subjects = new ArrayList<>();
        getUiStateLiveData().postValue(LoadState.INIT_LOADING);
        getJaltaLorSubjectList();
    }

    /**
     * Runs at most one request at a time: a call made while one is in flight returns without doing
     * anything.
     */
    public final void getJaltaLorSubjectList() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        // doOnNext sits after observeOn, so QqSlideCheck inspects the raw list on the main thread
        // before onResponse sees it.
        api.getQqMiniColumns()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(list -> QqSlideCheck.INSTANCE.invoke(list))
                .subscribe(new Response<List<SubjectEntity>>() {
                    @Override
                    public void onResponse(List<SubjectEntity> list) {
                        // A null list posts no UI state and only clears the loading flag.
                        if (list != null) {
                            if (list.isEmpty()) {
                                JaltaLorSubjectViewModel.this.getUiStateLiveData().postValue(LoadState.LIST_OVER);
                            } else {
                                // Subjects are appended to the current list, which initData has
                                // emptied beforehand.
                                subjects.addAll(list);
                                JaltaLorSubjectViewModel.this.getUiStateLiveData().postValue(LoadState.LIST_OVER);
                                // LIST_OVER is posted before the rows are built because the whole
                                // list arrives in this single response.
                                buildItemList();
                            }
                        }
                        isLoading = false;
                    }

                    @Override
                    public void onFailure(retrofit2.HttpException exception) {
                        JaltaLorSubjectViewModel.this.getUiStateLiveData().postValue(LoadState.LIST_FAILED);
                        isLoading = false;
                    }
                });
    }

    /**
     * Refills one subject's games in place and then rebuilds all rows. The games argument must be
     * non-null, and the indices RandomUtils returns must lie inside it, since each one is read
     * with games.get.
     */
    public final void replaceSubjectGames(String subjectId, List<GameEntity> games) {
        List<GameEntity> currentGames = null;
        // The loop has no break, so when several subjects share the id, the last of them supplies
        // the list.
        for (SubjectEntity entity : subjects) {
            if (Objects.equals(entity.getId(), subjectId)) {
                currentGames = entity.getData();
            }
        }
        // An unknown id or a subject without data leaves the rows unchanged.
        if (currentGames == null) {
            return;
        }
        // Games without an image are dropped; size ends up as the number of games to refill
        int size = currentGames.size();
        // Removing an element and stepping i back keeps the next element from being skipped. For
        // example, five games of which two have images leave those two in currentGames, and size
        // ends at 3.
        for (int i = 0; i < currentGames.size(); i++) {
            if (TextUtils.isEmpty(currentGames.get(i).getImage())) {
                currentGames.remove(i);
                i--;
            } else {
                size--;
            }
        }
        // The current games are merged in only when the new list has at least twice as many
        // entries as there are slots to refill. With 3 slots, a list of 6 is merged and a list of
        // 5 is used as it is.
        if (size * 2 <= games.size()) {
            games = ListMerger.INSTANCE.merge(currentGames, games);
        }
        // The index array comes from RandomUtils, given the refill count and the list size; each
        // index adds one game to the end of the subject's own list.
        int[] indices = RandomUtils.uniqueRandomInts(size, games.size());
        for (int index : indices) {
            currentGames.add(games.get(index));
        }
        buildItemList();
    }

    /**
     * Rebuilds every row from subjects. The base row list, the base positions and seenGameIds are
     * cleared first, so calling it again after replaceSubjectGames gives a fresh layout and not a
     * duplicated one.
     */
    public final void buildItemList() {
        getItemList().clear();
        clearPositions();
        seenGameIds.clear();
        // First pass: drops subjects that can't fill their layout before any positions are given
        // out, so removed subjects take no position.
        Iterator<SubjectEntity> iterator = subjects.iterator();
        while (iterator.hasNext()) {
            SubjectEntity entity = iterator.next();
            // Double-card subjects keep only games whose card image isn't blank, and the subject
            // is removed when fewer than two remain. Three games with one blank card image keep
            // two and stay; two games with one blank image keep one and are removed.
            if (Objects.equals(entity.getType(), "game_double_card")) {
                List<GameEntity> games = entity.getData();
                List<GameEntity> filteredGames;
                if (games != null) {
                    Collection<GameEntity> collection = new ArrayList<>();
                    for (GameEntity game : games) {
                        if (!kotlin.text.StringsKt.isBlank(game.getCardImage())) {
                            collection.add(game);
                        }
                    }
                    filteredGames = kotlin.collections.CollectionsKt.toMutableList(collection);
                } else {
                    filteredGames = null;
                }
                // The filtered copy replaces the subject's data, so later steps and later rebuilds
                // see only games that have card images.
                entity.setData(filteredGames);
                List<GameEntity> cardGames = entity.getData();
                if ((cardGames != null ? cardGames.size() : 0) < 2) {
                    iterator.remove();
                }
            }
            // Horizontal video slides need at least two games; a null list counts as zero and the
            // subject is removed.
            if (Objects.equals(entity.getType(), "game_video_horizontal_slide")) {
                List<GameEntity> videoGames = entity.getData();
                int count = 0;
                if (videoGames != null) {
                    count = videoGames.size();
                }
                if (count < 2) {
                    iterator.remove();
                }
            }
        }
        // Second pass: position is the zero-based index of each surviving subject and goes up by
        // one per subject, even for subjects that add no rows.
        Iterator<SubjectEntity> subjectIterator = subjects.iterator();
        int position = 0;
        while (subjectIterator.hasNext()) {
            int nextPosition = position + 1;
            SubjectEntity entity = subjectIterator.next();
            List<GameEntity> games = entity.getData();
            // Only subjects with at least one game and a non-null filter go through filterGames;
            // the list is checked again afterwards before its ids are recorded.
            if (games != null && !games.isEmpty()) {
                String filter = entity.getFilter();
                if (filter != null) {
                    GameUtils.SubjectFilter.filterGames(games, seenGameIds, filter);
                }
            }
            if (games != null && !games.isEmpty()) {
                for (GameEntity game : games) {
                    // Ids are added after filterGames runs, so the set it receives holds only the
                    // games of earlier subjects. The set is cleared at the start of each build.
                    seenGameIds.add(game.getId());
                }
            }
            // Single game and video subjects get a 1.0 line-space row in front of them in place of
            // a decoration.
            boolean isGameOrVideo = Objects.equals(entity.getType(), "game") || Objects.equals(entity.getType(), "video");
            boolean hideHeader = !entity.getShowName();
            // A decoration separates a subject from the one before it, except for the first
            // subject, game or video subjects, subjects whose name is hidden, and
            // game_list_collection subjects with the refresh-y layout.
            if (position != 0 && !isGameOrVideo && !hideHeader
                    && (!Objects.equals(entity.getType(), "game_list_collection")
                    || !Objects.equals(entity.getLayout(), "refresh-y"))) {
                getItemList().add(createDecoration());
            }
            if (isGameOrVideo) {
                List<SubjectFeedData> itemList = getItemList();
                SubjectFeedData item = new SubjectFeedData();
                item.setLineSpace(1.0F);
                itemList.add(item);
            }
            // The labelled block lets image and image_slide subjects leave after their banner
            // while still reaching the position increment below it.
            buildItems:
            {
                boolean addDivider;
                if (games != null && !games.isEmpty()) {
                    // A first game with a non-empty image becomes a banner row, except in
                    // column_collection subjects.
                    CharSequence image = games.get(0).getImage();
                    // A first game with an image is shown as the subject's banner
                    if (image != null && image.length() != 0
                            && !Objects.equals(entity.getType(), "column_collection")) {
                        SubjectFeedData item = new SubjectFeedData();
                        GameEntity firstGame = games.get(0);
                        CharSequence firstGameId = firstGame.getId();
                        // A banner game with a null or empty id takes its link as id, or an empty
                        // string when the link is null as well.
                        if (firstGameId == null || firstGameId.length() == 0) {
                            String link = firstGame.getLink();
                            if (link == null) {
                                link = "";
                            }
                            firstGame.setId(link);
                        }
                        applySubjectPosition(entity, position);
                        String gameType = games.get(0).getType();
                        boolean trackFirstGame;
                        // A column first game inside an image_slide subject becomes an image-slide
                        // row. Its child games are numbered 0, 1, 2 and so on, carry the subject's
                        // position as outer sequence, and the first game itself is not registered.
                        if (Objects.equals(gameType, "column") && Objects.equals(entity.getType(), "image_slide")) {
                            item.setImageSlideGame(firstGame);
                            List<GameEntity> childGames = firstGame.getGames();
                            if (childGames != null) {
                                int sequence = 0;
                                for (GameEntity childGame : childGames) {
                                    childGame.setSequence(sequence);
                                    childGame.setOuterSequence(position);
                                    sequence++;
                                }
                            }
                            trackFirstGame = false;
                        } else {
                            // Any other banner becomes an image row that carries the subject's id
                            // and name with recommended set to false. The game is registered only
                            // when its own type is game.
                            item.setImage(firstGame);
                            GameEntity imageGame = item.getImage();
                            if (imageGame != null) {
                                String id = entity.getId();
                                String name = entity.getName();
                                Boolean recommended = Boolean.FALSE;
                                imageGame.setSubjectData(new GameSubjectData(id, name, null, null, recommended, null));
                            }
                            trackFirstGame = Objects.equals(firstGame.getType(), "game");
                        }
                        getItemList().add(item);
                        if (trackFirstGame) {
                            registerGame(firstGame);
                        }
                        // A decoration always follows the banner. Image and image_slide subjects
                        // end here, and every other subject gets a second decoration in front of
                        // its header.
                        getItemList().add(createDecoration());
                        if (Objects.equals(entity.getType(), "image") || Objects.equals(entity.getType(), "image_slide")) {
                            break buildItems;
                        }
                        addDivider = true;
                    } else {
                        addDivider = false;
                    }
                } else {
                    addDivider = false;
                }
                // The && terms bind before the ||, so a header row appears either when the name is
                // shown and the type is none of those listed, or for any column_collection whose
                // layout isn't top, even when its name is hidden. A shown-name
                // game_horizontal_slide gets a header; a column_collection with the top layout
                // never does.
                if (!hideHeader && !Objects.equals(entity.getType(), "column_collection")
                        && !Objects.equals(entity.getType(), "column_test_v2")
                        && !Objects.equals(entity.getType(), "community_article")
                        && !Objects.equals(entity.getType(), "question")
                        && !Objects.equals(entity.getType(), "bbs_video")
                        && !Objects.equals(entity.getType(), "news")
                        && !Objects.equals(entity.getType(), "game")
                        && !Objects.equals(entity.getType(), "video")
                        && !Objects.equals(entity.getType(), "game_explore")
                        && !Objects.equals(entity.getType(), "game_list_collection")
                        && !Objects.equals(entity.getType(), "qq_game_horizontal_slide")
                        && !Objects.equals(entity.getType(), "gallery")
                        || Objects.equals(entity.getType(), "column_collection")
                        && !Objects.equals(entity.getLayout(), "top")) {
                    SubjectFeedData item = new SubjectFeedData();
                    if (addDivider) {
                        getItemList().add(createDecoration());
                    }
                    applySubjectPosition(entity, position);
                    item.setHeader(entity);
                    getItemList().add(item);
                }
                // Each column's data is replaced with a new ArrayList, and a column with null data
                // gets an empty list.
                if (Objects.equals(entity.getType(), "column_collection") && Objects.equals(entity.getLayout(), "top")) {
                    // Top-style column collections show at most five games per column
                    for (SubjectEntity column : entity.getColumns()) {
                        List<GameEntity> columnGames = column.getData();
                        List<GameEntity> topGames;
                        if (columnGames == null || (topGames = kotlin.collections.CollectionsKt.take(columnGames, 5)) == null) {
                            topGames = kotlin.collections.CollectionsKt.emptyList();
                        }
                        column.setData(new ArrayList<>(topGames));
                    }
                }
                // One vertical-slide row holds the whole subject. Only games without an image get
                // subject data and registration, and those with an image are left untouched.
                if (games != null && !games.isEmpty() && Objects.equals(entity.getType(), "game_vertical_slide")) {
                    SubjectFeedData item = new SubjectFeedData();
                    item.setGameVerticalSlide(entity);
                    getItemList().add(item);
                    applySubjectPosition(entity, position);
                    int size = games.size();
                    for (int i = 0; i < size; i++) {
                        GameEntity game = games.get(i);
                        CharSequence gameImage = game.getImage();
                        if (gameImage == null || gameImage.length() == 0) {
                            String id = entity.getId();
                            String name = entity.getName();
                            String tag = entity.getTag();
                            CharSequence firstImage = games.get(0).getImage();
                            // The sequence is 1-based among the games when the first game has no
                            // image, and it equals the index when the first game is the banner.
                            // Index 2 gives 3 in the first case and 2 in the second.
                            Integer sequence = (firstImage != null && firstImage.length() != 0 ? 0 : 1) + i;
                            Boolean recommended = entity.isOrder();
                            String adId = entity.getAdId();
                            game.setSubjectData(new GameSubjectData(id, name, tag, sequence, recommended, adId));
                            registerGame(game);
                        }
                    }
                } else if (Objects.equals(entity.getType(), "game_horizontal_slide")) {
                    SubjectFeedData item = new SubjectFeedData();
                    item.setGameHorizontalSlide(entity);
                    // When more is all, the subject gets a more-link built from its id and name
                    // with the constant column_test.
                    if (Objects.equals(entity.getMore(), "all")) {
                        String name = entity.getName();
                        String id = entity.getId();
                        entity.setMoreLink(new LinkEntity(null, null, null, id, "column_test", null, null, null, name, null, null,
                                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, 0, null, null, null));
                    }
                    applySubjectPosition(entity, position);
                    getItemList().add(item);
                } else if (Objects.equals(entity.getType(), "qq_game_horizontal_slide")) {
                    SubjectFeedData item = new SubjectFeedData();
                    item.setJaltaLorHorizontalSlide(entity);
                    applySubjectPosition(entity, position);
                    getItemList().add(item);
                } else if (Objects.equals(entity.getType(), "game_horizontal")) {
                    SubjectFeedData item = new SubjectFeedData();
                    item.setGameHorizontal(entity);
                    applySubjectPosition(entity, position);
                    getItemList().add(item);
                } else if (Objects.equals(entity.getType(), "column_collection") && !Objects.equals(entity.getLayout(), "top")) {
                    SubjectFeedData item = new SubjectFeedData();
                    item.setColumnCollection(entity);
                    applySubjectPosition(entity, position);
                    getItemList().add(item);
                } else if (Objects.equals(entity.getType(), "common_collection")) {
                    // The 1-2 style lays out two contents per row; every other style of
                    // common_collection is a single row.
                    if (Objects.equals(entity.getStyle(), "1-2")) {
                        // Two contents per row, optionally capped by the configured line count
                        List<SolvaTiaContentEntity> contents = entity.getSolvaTiaList();
                        // roundToInt rounds halves up, so 5 contents give 3 rows and 4 give 2. A
                        // numeric vertical line of 2 then caps 3 rows at 2. With no contents the
                        // vertical line value is used as it is, and the value has to parse as an
                        // int.
                        int rowCount = kotlin.math.MathKt.roundToInt((double) (contents != null ? contents.size() : 0) / 2);
                        if (!TextUtils.isEmpty(entity.getVerticalLine())) {
                            int lines = Integer.parseInt(entity.getVerticalLine());
                            if (rowCount == 0 || lines < rowCount) {
                                rowCount = lines;
                            }
                        }
                        // Each row reads two contents starting at row * 2. A 12.0 blank space
                        // comes before the first row, and before each later row only when the
                        // layout is img-list.
                        for (int row = 0; row < rowCount; row++) {
                            if (row == 0) {
                                List<SubjectFeedData> itemList = getItemList();
                                SubjectFeedData spaceItem = new SubjectFeedData();
                                spaceItem.setBlankSpace(12.0F);
                                itemList.add(spaceItem);
                            } else if (Objects.equals(entity.getLayout(), "img-list")) {
                                List<SubjectFeedData> itemList = getItemList();
                                SubjectFeedData spaceItem = new SubjectFeedData();
                                spaceItem.setBlankSpace(12.0F);
                                itemList.add(spaceItem);
                            }
                            SubjectFeedData item = new SubjectFeedData();
                            item.setDoubleSolvaTia(entity);
                            applySubjectPosition(entity, position);
                            item.setStartPosition(row * 2);
                            getItemList().add(item);
                        }
                    } else {
                        SubjectFeedData item = new SubjectFeedData();
                        item.setSolvaTia(entity);
                        applySubjectPosition(entity, position);
                        getItemList().add(item);
                    }
                } else if (Objects.equals(entity.getType(), "gallery")) {
                    SubjectFeedData item = new SubjectFeedData();
                    item.setGallery(entity);
                    applySubjectPosition(entity, position);
                    if (entity.getData() != null) {
                        List<GameEntity> galleryGames = entity.getData();
                        if (galleryGames.size() > 3) {
                            List<GameEntity> sequencedGames = entity.getData();
                            int sequence = 0;
                            for (GameEntity game : sequencedGames) {
                                game.setSequence(sequence);
                                sequence++;
                            }
                            getItemList().add(item);
                        }
                    }
                } else if (!Objects.equals(entity.getType(), "gallery") && !Objects.equals(entity.getType(), "gallery_slide")) {
                    if (Objects.equals(entity.getType(), "game_double_card")) {
                        List<GameEntity> cardGames = entity.getData();
                        if (cardGames != null) {
                            int size = cardGames.size();
                            for (int i = 0; i < size; i++) {
                                // One row per pair of games, each starting at an even index: five
                                // games give rows starting at 0, 2 and 4. A 12.0 blank space goes
                                // before the first row and another after the last.
                                if (i % 2 == 0) {
                                    if (i == 0) {
                                        List<SubjectFeedData> itemList = getItemList();
                                        SubjectFeedData spaceItem = new SubjectFeedData();
                                        spaceItem.setBlankSpace(12.0F);
                                        itemList.add(spaceItem);
                                    }
                                    SubjectFeedData item = new SubjectFeedData();
                                    item.setGameSoltaVan(entity);
                                    item.setStartPosition(i);
                                    getItemList().add(item);
                                }
                            }
                            List<SubjectFeedData> itemList = getItemList();
                            SubjectFeedData spaceItem = new SubjectFeedData();
                            spaceItem.setBlankSpace(12.0F);
                            itemList.add(spaceItem);
                        }
                    } else if (!Objects.equals(entity.getType(), "community_article")
                            && !Objects.equals(entity.getType(), "question")
                            && !Objects.equals(entity.getType(), "bbs_video")
                            && !Objects.equals(entity.getType(), "news")) {
                        // The video slide row is added without a position, and every game in it is
                        // registered.
                        if (Objects.equals(entity.getType(), "game_video_horizontal_slide")) {
                            SubjectFeedData item = new SubjectFeedData();
                            item.setGameVideoHorizontalSlide(entity);
                            getItemList().add(item);
                            SubjectEntity videoSubject = item.getGameVideoHorizontalSlide();
                            if (videoSubject != null) {
                                List<GameEntity> videoGames = videoSubject.getData();
                                if (videoGames != null) {
                                    for (GameEntity game : videoGames) {
                                        registerGame(game);
                                    }
                                }
                            }
                        } else {
                            // In the generic branch each imageless game becomes its own row, with
                            // the same subject data and sequence rule as the vertical slide. An
                            // 8.0 blank space comes first only when the first game is imageless;
                            // otherwise that game was already used as the banner.
                            if (games != null && !games.isEmpty()) {
                                int size = games.size();
                                for (int i = 0; i < size; i++) {
                                    GameEntity game = games.get(i);
                                    CharSequence gameImage = game.getImage();
                                    if (gameImage == null || gameImage.length() == 0) {
                                        if (i == 0) {
                                            List<SubjectFeedData> itemList = getItemList();
                                            SubjectFeedData spaceItem = new SubjectFeedData();
                                            spaceItem.setBlankSpace(8.0F);
                                            itemList.add(spaceItem);
                                        }
                                        String id = entity.getId();
                                        String name = entity.getName();
                                        String tag = entity.getTag();
                                        CharSequence firstImage = games.get(0).getImage();
                                        Integer sequence = (firstImage != null && firstImage.length() != 0 ? 0 : 1) + i;
                                        Boolean recommended = entity.isOrder();
                                        String adId = entity.getAdId();
                                        game.setSubjectData(new GameSubjectData(id, name, tag, sequence, recommended, adId));
                                        SubjectFeedData item = new SubjectFeedData();
                                        item.setGame(game);
                                        getItemList().add(item);
                                        registerGame(game);
                                    }
                                }
                            }
                            // column_test_v2 gets a header built here with a fixed title, the
                            // subject's type, and the right-top text and link from the test data;
                            // each is null when the test data or its right-top part is missing. A
                            // row holding the test data follows it.
                            if (Objects.equals(entity.getType(), "column_test_v2")) {
                                SubjectFeedData item = new SubjectFeedData();
                                HomeItemTestV2Entity testEntity = entity.getTestV2Data();
                                RightTop rightTop;
                                LinkEntity link;
                                if (testEntity != null && (rightTop = testEntity.getRightTop()) != null) {
                                    link = rightTop.getLink();
                                } else {
                                    link = null;
                                }
                                HomeItemTestV2Entity textEntity = entity.getTestV2Data();
                                RightTop textRightTop;
                                String text;
                                if (textEntity != null && (textRightTop = textEntity.getRightTop()) != null) {
                                    text = textRightTop.getText();
                                } else {
                                    text = null;
                                }
                                String subjectType = entity.getType();
                                item.setHeader(new SubjectEntity(null, "\u65b0\u6e38\u5f00\u6d4b", null, false, null, null, 0,
                                        null, subjectType, null, null, null, null, null, null, null, null, null, false, null,
                                        null, null, text, link, null, null, null, null, null, null, null, null, false,
                                        false, null, null, null, null, 0, 0, false, false, false, null, null, null,
                                        false, false, null, null, null, null, null, null, null, null, null, null, null,
                                        null, null));
                                getItemList().add(item);
                                SubjectFeedData testItem = new SubjectFeedData();
                                testItem.setHomeTest(entity.getTestV2Data());
                                getItemList().add(testItem);
                            } else if (!Objects.equals(entity.getType(), "game") && !Objects.equals(entity.getType(), "video")) {
                                applySubjectPosition(entity, position);
                            } else {
                                // Single game and video subjects get one row, and their linked
                                // game is registered when it is present.
                                SubjectFeedData item = new SubjectFeedData();
                                item.setSingleGameSubject(entity);
                                applySubjectPosition(entity, position);
                                getItemList().add(item);
                                GameEntity game = entity.getLinkGame();
                                if (game != null) {
                                    registerGame(game);
                                }
                            }
                        }
                    } else {
                        SubjectFeedData item = new SubjectFeedData();
                        item.setContentSubject(entity);
                        getItemList().add(item);
                    }
                } else {
                    SubjectFeedData item = new SubjectFeedData();
                    item.setGallerySlide(entity);
                    applySubjectPosition(entity, position);
                    if (entity.getData() != null) {
                        List<GameEntity> slideGames = entity.getData();
                        if (slideGames.size() > 3) {
                            List<GameEntity> sequencedGames = entity.getData();
                            int sequence = 0;
                            for (GameEntity game : sequencedGames) {
                                game.setSequence(sequence);
                                sequence++;
                            }
                            getItemList().add(item);
                        }
                    }
                }
            }
            // The position moves on for every subject, including those left through the labelled
            // break.
            position = nextPosition;
        }
        // The same list instance that was just filled is posted.
        getItemsLiveData().postValue(getItemList());
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Unregistering here pairs with the registration in the constructor, so no events reach a
        // cleared instance.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread and reloads the subject list from scratch.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onJaltaLorSubjectUpdate(JaltaLorSubjectUpdateEvent event) {
        initData();
    }

    /**
     * Requests the games of one subject, filters them by region and by GameEntityFilter on the io
     * scheduler, then caches them and refills the subject on the main thread. A null list changes
     * nothing, and a failure only shows a fixed toast.
     */
    @Override
    public void selectTab(String subjectId) {
        api.getQqMiniColumnGames(subjectId)
                .map(RegionSettingHelper::filterGameEntities)
                .map(GameEntityFilter.filterListFunc)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Response<List<GameEntity>>() {
                    @Override
                    public void onResponse(List<GameEntity> list) {
                        if (list != null) {
                            gameListCache.put(subjectId, list);
                            // A new ArrayList is passed, so the cached list and the list handed to
                            // replaceSubjectGames are separate list objects.
                            replaceSubjectGames(subjectId, new ArrayList<>(list));
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.HttpException exception) {
                        ToastUtils.showToast(JaltaLorSubjectViewModel.this.getApplication(), "\u7f51\u7edc\u5f02\u5e38");
                    }
                });
    }

    /**
     * Has an empty body: items are only rebuilt by buildItemList.
     */
    @Override
    public void updateItems() {
    }

    /**
     * Returns false for every item, leaving item handling to the caller.
     */
    @Override
    public boolean handleItem(SubjectFeedData itemData) {
        return false;
    }

    /**
     * Returns false for every tab and ignores its arguments; tab loading goes through selectTab.
     */
    @Override
    public boolean handleTab(String collectionId, boolean isSelected) {
        return false;
    }

    /**
     * Holds no state; it only posts the event that reloads subscribed instances.
     */
    public static final class UpdateNotifier {

        public UpdateNotifier() {
        }

        public final void postUpdateEvent() {
            // JaltaLorSubjectUpdateEvent is the type onJaltaLorSubjectUpdate takes, and that handler
            // reloads through initData.
            org.greenrobot.eventbus.EventBus.getDefault().post(new JaltaLorSubjectUpdateEvent());
        }
    }

    /**
     * Keeps the application and recommend entity so each create call can pass them to a new view
     * model.
     */
    public static final class JaltaLorSubjectViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        public final Application application;
        public final SubjectRecommendEntity recommendEntity;

        public JaltaLorSubjectViewModelFactory(Application mApplication, SubjectRecommendEntity recommendEntity) {
            super();
            application = mApplication;
            this.recommendEntity = recommendEntity;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is not checked, so every request yields a JaltaLorSubjectViewModel built
            // from the stored arguments.
            return (T) new JaltaLorSubjectViewModel(application, recommendEntity);
        }

        public final SubjectRecommendEntity getRecommendEntity() {
            return recommendEntity;
        }

        public final Application getApplication() {
            return application;
        }
    }
}
