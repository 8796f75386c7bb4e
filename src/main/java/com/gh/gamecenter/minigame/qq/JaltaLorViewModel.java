/*
 * Turns a fetched list of subjects into the FollowManager items a feed shows.
 * getJaltaLorSubjectList fetches the subjects and appends them to subjects, then buildItemList
 * walks them by type and posts the items to the items LiveData. loadData resets subjects before
 * refetching, and it also runs whenever a SubjectUpdateEvent reaches onJaltaLorSubjectUpdate.
 * onTabSelected fetches one column's games, caches them in gamesBySubject and merges them into the
 * matching subject through replaceSubjectGames, which rebuilds every item. gameIds persists across
 * subjects, so games from earlier subjects are passed to GameUtils filtering for later ones.
 */
package com.gh.gamecenter.minigame.qq;

import android.app.Application;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import apiservice.ApiService2;

import com.gh.common.filter.GameFilter;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.SolvaTiaContentEntity;
import com.gh.gamecenter.entity.HomeItemTestV2Entity;
import com.gh.gamecenter.entity.RightTop;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.entity.SubjectRecommendEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.GameSubjectData;
import com.gh.gamecenter.game.BaseGameViewModel;
import com.gh.gamecenter.retrofit.RetrofitManager;

import event.SubjectUpdateEvent;

import helper.GameUtils;
import helper.ListMerger;

import item.FollowManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import mapper.ResultMapper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.HttpException;

import app.paging.LoadState;

import toast.ToastUtils;

import tools.PlaceholderUtils;

import zc0.c_2;

public final class JaltaLorViewModel extends BaseGameViewModel {
    /**
     * Companion.postUpdate builds the SubjectUpdateEvent that onJaltaLorSubjectUpdate handles by
     * reloading.
     */
    @NotNull
    public static final Companion companion = new Companion();
    /**
     * Shared client for both requests, the subject list and the per-column game lists.
     */
    public final ApiService2 api = RetrofitManager.getInstance().getNewApi();
    
    /**
     * Subjects in response order. loadData replaces the list before each fetch, so onResponse's
     * addAll never appends to stale results. buildItemList removes unusable entries from it in
     * place.
     */
    @NotNull
    public List<SubjectEntity> subjects = new ArrayList<>();
    
    /**
     * Latest game list fetched per subject id in onTabSelected. Each new fetch for the same id
     * overwrites the previous entry.
     */
    @NotNull
    public final ArrayMap<String, List<GameEntity>> gamesBySubject = new ArrayMap<>();
    
    /**
     * Ids of every game seen by buildItemList. Only adds are shown, so ids gathered in earlier
     * builds stay in the set for later ones.
     */
    @NotNull
    public HashSet<String> gameIds = new HashSet<>();
    
    /**
     * Set while a subject request is in flight. Both callbacks reset it, so getJaltaLorSubjectList
     * cannot start a second overlapping request.
     */
    public boolean loading;
    
    /**
     * reload runs before the c_2.f().t call, and onCleared pairs that call with c_2.f().y.
     */
    public JaltaLorViewModel(@NotNull Application application, @Nullable SubjectRecommendEntity gameRecommendEntity) {
        super(application, gameRecommendEntity);
        reload();
        c_2.f().t(this);
    }
    
    /**
     * Nothing is fetched here. The subject list arrives whole from the single call in
     * getJaltaLorSubjectList.
     */
    @Override
    public void onLoadMore() {
    }
    
    /**
     * Fetches the games of one column and merges them into that subject. A failure only shows a
     * network-error toast and leaves items unchanged.
     */
    @Override
    public void onTabSelected(@NotNull String subjectId) {
        api.getQqMiniColumnGames(subjectId).map(GameFilter.FILTER)
                .map(ResultMapper.INSTANCE)
                .H5(q30.b_2.d())
                .Z3(q20.a_2.c())
                .subscribe(new Response<List<GameEntity>>() {
                    @Override
                    public void onResponse(@Nullable List<GameEntity> data) {
                        // A null body is ignored. The merge receives a fresh ArrayList copy, so
                        // the list stored in gamesBySubject is a separate object from the one
                        // passed to replaceSubjectGames.
                        if (data != null) {
                            gamesBySubject.put(subjectId, data);
                            replaceSubjectGames(subjectId, new ArrayList<>(data));
                        }
                    }
                    
                    @Override
                    public void onFailure(@Nullable HttpException exception) {
                        ToastUtils.showToast(getApplication(), "网络异常");
                    }
                });
    }
    
    /**
     * Keeps a subject's image entries and refills the slots of its image-less entries from the new
     * games, then rebuilds all items. The loop does not stop at the first match, so if ids repeat,
     * the last matching subject is the one changed. An unknown id or a subject with null data
     * returns without a rebuild.
     */
    public final void replaceSubjectGames(String subjectId, List<GameEntity> gameEntities) {
        List<GameEntity> oldList = null;
        for (SubjectEntity subjectEntity : subjects) {
            if (Intrinsics.areEqual(subjectEntity.getId(), subjectId)) {
                oldList = subjectEntity.getData();
            }
        }
        
        if (oldList == null) {
            return;
        }
        
        // size starts at the full count and drops once per entry that has an image. It ends as the
        // number of removed image-less entries. Example: [A with image, B, C] leaves size 2 and
        // oldList [A].
        int size = oldList.size();
        // The bound is re-read each pass and i steps back after a removal, so the entry that
        // shifts into slot i is still checked.
        for (int i = 0; i < oldList.size(); i++) {
            if (TextUtils.isEmpty(oldList.get(i).getImage())) {
                oldList.remove(i);
                i--;
            } else {
                size--;
            }
        }
        // ListMerger.excludeGames is applied, together with the kept entries, only when there are
        // at least twice as many candidates as slots. Example: 2 slots need 4 or more new games.
        if (size * 2 <= gameEntities.size()) {
            gameEntities = ListMerger.INSTANCE.excludeGames(oldList, gameEntities);
        }
        // PlaceholderUtils.randomIndexes receives the slot count and the candidate count, and each
        // index it returns selects a game to append to the subject's own list.
        for (int index : PlaceholderUtils.randomIndexes(size, gameEntities.size())) {
            oldList.add(gameEntities.get(index));
        }
        buildItemList();
    }
    
    /**
     * Refresh does not refetch. It only marks the list as finished.
     */
    @Override
    public void onRefresh() {
        getStateLiveData().postValue(LoadState.LIST_OVER);
    }
    
    /**
     * Clearing subjects before the request matters because onResponse appends to the list.
     */
    @Override
    public void loadData() {
        subjects = new ArrayList<>();
        getStateLiveData().postValue(LoadState.INIT_LOADING);
        getJaltaLorSubjectList();
    }
    
    @Override
    public void onCleared() {
        super.onCleared();
        c_2.f().y(this);
    }
    
    /**
     * Runs on the main thread per the greenrobot Subscribe mode and reloads all subjects.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onJaltaLorSubjectUpdate(@NotNull SubjectUpdateEvent event) {
        loadData();
    }
    
    /**
     * The callback and each Response branch run in the order the chain sets up. Both Response
     * branches clear loading, so a later call can fetch again.
     */
    public final void getJaltaLorSubjectList() {
        if (loading) {
            return;
        }
        loading = true;
        
        // JaltaLorViewModel$SubjectListCallback is applied to the fetched list within this chain.
        api.getJaltaLorSubjects()
                .H5(q30.b_2.d())
                .Z3(q20.a_2.c())
                .W1(data -> JaltaLorViewModel$SubjectListCallback.INSTANCE.invoke(data))
                .subscribe(new Response<List<SubjectEntity>>() {
                    @Override
                    public void onResponse(@Nullable List<SubjectEntity> data) {
                        // A null body posts no state and only clears loading. An empty list is a
                        // finished load with no item rebuild.
                        if (data != null) {
                            if (data.isEmpty()) {
                                getStateLiveData().postValue(LoadState.LIST_OVER);
                            } else {
                                subjects.addAll(data);
                                getStateLiveData().postValue(LoadState.LIST_OVER);
                                buildItemList();
                            }
                        }
                        loading = false;
                    }
                    
                    @Override
                    public void onFailure(@Nullable HttpException exception) {
                        getStateLiveData().postValue(LoadState.LIST_FAILED);
                        loading = false;
                    }
                });
    }
    
    /**
     * Clears the shared item list and index map, prunes unusable subjects, then emits items for
     * each subject in order. A subject can contribute spacing, a banner image, a header, a
     * type-specific block and game index entries. The whole list is posted once at the end, so
     * callers that change subjects or their data call this again to refresh the feed.
     */
    public final void buildItemList() {
        getGameItems().clear();
        getIndexKeyMap().clear();
        // An explicit iterator is used so subjects can be removed during the pass without a
        // ConcurrentModificationException.
        Iterator<SubjectEntity> subjectIterator = subjects.iterator();
        while (subjectIterator.hasNext()) {
            SubjectEntity subject = subjectIterator.next();
            if (Intrinsics.areEqual(subject.getType(), "game_double_card")) {
                List<GameEntity> oldGameList = subject.getData();
                List<GameEntity> cardGameList;
                // Keeps games for which p50.e0_2.S1 on the card image is false, then stores
                // e40.e0_2.Y5 of that list as the subject's data. A subject left with fewer than
                // two games is dropped, because each double-card row pairs two games.
                if (oldGameList != null) {
                    List<GameEntity> filteredGames = new ArrayList<>();
                    for (GameEntity game : oldGameList) {
                        if (!p50.e0_2.S1(game.getCardImage())) {
                            filteredGames.add(game);
                        }
                    }
                    cardGameList = e40.e0_2.Y5(filteredGames);
                } else {
                    cardGameList = null;
                }
                subject.setData(cardGameList);
                List<GameEntity> cardGames = subject.getData();
                if ((cardGames != null ? cardGames.size() : 0) < 2) {
                    subjectIterator.remove();
                }
            }
            // A video slide with fewer than two games is removed in the same way.
            if (Intrinsics.areEqual(subject.getType(), "game_video_horizontal_slide")) {
                List<GameEntity> videoGames = subject.getData();
                if ((videoGames != null ? videoGames.size() : 0) < 2) {
                    subjectIterator.remove();
                }
            }
        }
        boolean isShouldShowGameSpacing = false;
        int index = 0;
        for (SubjectEntity subjectEntity : subjects) {
            // position is the next subject's index. It is assigned at the end of the loop and on
            // the image-subject continue, so index always equals this subject's place in the
            // pruned list.
            int position = index + 1;
            List<GameEntity> list = subjectEntity.getData();
            if (!(list == null || list.isEmpty())) {
                for (GameEntity gameEntity : list) {
                    gameIds.add(gameEntity.getId());
                }
            }
            // This subject's own ids were added just above, so the filter receives them along with
            // ids from all earlier subjects.
            if (!(list == null || list.isEmpty())) {
                String subjectTitle = subjectEntity.getTitle();
                if (subjectTitle != null) {
                    GameUtils.helper.filterGames(list, gameIds, subjectTitle);
                }
            }
            boolean isGameItem = Intrinsics.areEqual(subjectEntity.getType(), "game") 
            || Intrinsics.areEqual(subjectEntity.getType(), "video");
            
            //获取隐藏状况
            final boolean isHidden = !subjectEntity.isShowTitle();
            
            //判断是否需要显示间隔
            if ((index != 0) && !isGameItem &&
                            !isHidden &&
                            (!Intrinsics.areEqual(subjectEntity.getType(), "game_list_collection") || !Intrinsics.areEqual(subjectEntity.getStyle(), "refresh-y"))) {
                getGameItems().add(createSpacingItem());
            }
            
            // Game and video subjects get a 1.0 line-height item in place of the spacing above.
            if (isGameItem) {
                FollowManager jaltaLorFollowedItem = new FollowManager();
                jaltaLorFollowedItem.setLineHeight(1.0f);
                getGameItems().add(jaltaLorFollowedItem);
            }
            // A first game with a non-empty image is treated as a banner for every subject type
            // except column_collection.
            if (!(list == null || list.isEmpty())) {
                CharSequence firstImage = list.get(0).getImage();
                if (!(firstImage == null || firstImage.length() == 0) && !Intrinsics.areEqual(subjectEntity.getType(), "column_collection")) {
                    FollowManager jaltaLorCommonItem = new FollowManager();
                    GameEntity game = list.get(0);
                    CharSequence gameId = game.getId();
                    // A banner without an id borrows its link, or an empty string when the link is
                    // null, so it still has an id.
                    if (gameId == null || gameId.length() == 0) {
                        String link = game.getLink();
                        if (link == null) {
                            link = "";
                        }
                        game.setId(link);
                    }
                    bindSubjectGames(subjectEntity, index);
                    String firstType = list.get(0).getType();
                    boolean isDetail = false;
                    // A "column" entry inside an image_slide becomes a slide. Each of its images
                    // is numbered from 0, and the subject's index is stored as the outer sequence.
                    if (Intrinsics.areEqual(firstType, "column")
                            && Intrinsics.areEqual(subjectEntity.getType(), "image_slide")) {
                        jaltaLorCommonItem.setImageSlide(game);
                        List<GameEntity> imageList = game.getImageList();
                        if (imageList != null) {
                            int imageIndex = 0;
                            for (GameEntity imageItem : imageList) {
                                imageItem.setSequence(imageIndex);
                                imageItem.setOuterSequence(index);
                                imageIndex++;
                            }
                        }
                    } else {
                        jaltaLorCommonItem.setImage(game);
                        GameEntity columnGame = jaltaLorCommonItem.getImage();
                        if (columnGame != null) {
                            // The trailing 44 and null arguments complete the Kotlin
                            // default-argument call form, so only the subject id and name are set
                            // here.
                            columnGame.setSubjectData(new GameSubjectData(subjectEntity.getId(), subjectEntity.getName(), null, null, false, null, 44, null));
                        }
                        // Only banners of type "game" are added to the game index.
                        if (Intrinsics.areEqual(game.getType(), "game")) {
                            isDetail = true;
                        }
                    }
                    getGameItems().add(jaltaLorCommonItem);
                    if (isDetail) {
                        addGameIndex(game);
                    }
                    getGameItems().add(createSpacingItem());
                    // Pure image subjects end here: their banner and spacing are all they show, so
                    // header and type blocks are skipped.
                    if (Intrinsics.areEqual(subjectEntity.getType(), "image") || Intrinsics.areEqual(subjectEntity.getType(), "image_slide")) {
                        index = position;
                        continue;
                    }
                    // Marks that a banner was emitted, so a header below gets its own spacing
                    // item.
                    isShouldShowGameSpacing = true;
                }
            }
            // A header is added for titled subjects whose type is not in the listed set. A
            // column_collection that is not styled top also gets one, even when its title is
            // hidden.
            if ((!isHidden && !Intrinsics.areEqual(subjectEntity.getType(), "column_collection") && !Intrinsics.areEqual(subjectEntity.getType(), "column_test_v2") && !Intrinsics.areEqual(subjectEntity.getType(), "community_article") && !Intrinsics.areEqual(subjectEntity.getType(), "question") && !Intrinsics.areEqual(subjectEntity.getType(), "bbs_video") && !Intrinsics.areEqual(subjectEntity.getType(), "news") && !Intrinsics.areEqual(subjectEntity.getType(), "game") && !Intrinsics.areEqual(subjectEntity.getType(), "video") && !Intrinsics.areEqual(subjectEntity.getType(), "game_explore") && !Intrinsics.areEqual(subjectEntity.getType(), "game_list_collection") && !Intrinsics.areEqual(subjectEntity.getType(), "qq_game_horizontal_slide") && !Intrinsics.areEqual(subjectEntity.getType(), "gallery")) || (Intrinsics.areEqual(subjectEntity.getType(), "column_collection") && !Intrinsics.areEqual(subjectEntity.getStyle(), "top"))) {
                FollowManager jaltaLorCommonItem2 = new FollowManager();
                if (isShouldShowGameSpacing) {
                    getGameItems().add(createSpacingItem());
                }
                bindSubjectGames(subjectEntity, index);
                jaltaLorCommonItem2.setHeader(subjectEntity);
                getGameItems().add(jaltaLorCommonItem2);
            }
            // For the top-styled collection, each column's data is replaced with a new ArrayList
            // built from e40.e0_2.J5(data, 5), or from e40.w_2.H() when the data is null.
            if (Intrinsics.areEqual(subjectEntity.getType(), "column_collection") && Intrinsics.areEqual(subjectEntity.getStyle(), "top")) {
                for (SubjectEntity subject : subjectEntity.getColumns()) {
                    List<GameEntity> columnGames = subject.getData();
                    subject.setData(new ArrayList<>(columnGames != null ? e40.e0_2.J5(columnGames, 5) : e40.w_2.H()));
                }
                
            }
            // Only entries without an image are indexed. An image entry is the banner handled
            // above.
            if (!(list == null || list.isEmpty()) && Intrinsics.areEqual(subjectEntity.getType(), "game_vertical_slide")) {
                FollowManager jaltaLorVerticalSlideItem = new FollowManager();
                jaltaLorVerticalSlideItem.setVerticalSlide(subjectEntity);
                getGameItems().add(jaltaLorVerticalSlideItem);
                bindSubjectGames(subjectEntity, index);
                int gameCounter = 0;
                for (GameEntity game : list) {
                    int gameIndex = gameCounter++;
                    CharSequence gameImage = game.getImage();
                    if (gameImage == null || gameImage.length() == 0) {
                        String subjectId = subjectEntity.getId();
                        String subjectName = subjectEntity.getName();
                        String subjectType = subjectEntity.getSubType();
                        CharSequence firstGameImage = list.get(0).getImage();
                        // The sequence is 1-based among the listed games. Example: if game 0 is a
                        // banner, the game at position 1 gets 1. If game 0 has no image, it gets 0
                        // + 1 = 1.
                        Integer sequence = Integer.valueOf((!(firstGameImage == null || firstGameImage.length() == 0) ? 0 : 1) + gameIndex);
                        boolean recommended = subjectEntity.isRecommended();
                        String source = subjectEntity.getSource();
                        game.setSubjectData(new GameSubjectData(subjectId, subjectName, subjectType, sequence, recommended, source));
                        addGameIndex(game);
                    }
                }
            } else if (Intrinsics.areEqual(subjectEntity.getType(), "game_horizontal_slide")) {
                FollowManager jaltaLorHorizontalSlideItem = new FollowManager();
                jaltaLorHorizontalSlideItem.setHorizontalSlide(subjectEntity);
                // When home is "all", the subject gets a link of type "column_test" carrying its
                // id and name. The final integer argument fills Kotlin defaults for the rest.
                if (Intrinsics.areEqual(subjectEntity.getHome(), "all")) {
                    String subjectName = subjectEntity.getName();
                    String subjectId = subjectEntity.getId();
                    subjectEntity.setLink(new LinkEntity(null, null, null, subjectId, "column_test", null, null, null, subjectName, null, null, null, null, null, null,
                            false, null, null, null, null, null, null, null, null, 16776935, null));
                }
                bindSubjectGames(subjectEntity, index);
                getGameItems().add(jaltaLorHorizontalSlideItem);
            } else if (Intrinsics.areEqual(subjectEntity.getType(), "qq_game_horizontal_slide")) {
                FollowManager qJaltaLorHorizontalSlideItem = new FollowManager();
                qJaltaLorHorizontalSlideItem.setQQGameHorizontalSlide(subjectEntity);
                bindSubjectGames(subjectEntity, index);
                getGameItems().add(qJaltaLorHorizontalSlideItem);
            } else if (Intrinsics.areEqual(subjectEntity.getType(), "game_horizontal")) {
                FollowManager jaltaLorListItem = new FollowManager();
                jaltaLorListItem.setHorizontal(subjectEntity);
                bindSubjectGames(subjectEntity, index);
                getGameItems().add(jaltaLorListItem);
            } else if (Intrinsics.areEqual(subjectEntity.getType(), "column_collection") && !Intrinsics.areEqual(subjectEntity.getStyle(), "top")) {
                FollowManager jaltaLorGroupItem = new FollowManager();
                jaltaLorGroupItem.setColumnCollection(subjectEntity);
                bindSubjectGames(subjectEntity, index);
                getGameItems().add(jaltaLorGroupItem);
            } else if (Intrinsics.areEqual(subjectEntity.getType(), "common_collection")) {
                if (Intrinsics.areEqual(subjectEntity.getLayout(), "1-2")) {
                    List<SolvaTiaContentEntity> contents = subjectEntity.getContents();
                    // The content count halved, passed through g50.d_2.K0, gives the line count.
                    // Each line shows two contents.
                    double doubles = (contents != null ? contents.size() : 0) / 2.0d;
                    int indexLine = g50.d_2.K0(doubles);
                    // A rows value caps the line count, or sets it when the count is 0. Examples:
                    // 3 lines with rows "2" gives 2, and 0 lines with rows "4" gives 4. A
                    // non-numeric rows value throws NumberFormatException.
                    if (!TextUtils.isEmpty(subjectEntity.getRows())) {
                        int rowCount = Integer.parseInt(subjectEntity.getRows());
                        indexLine = (indexLine == 0 || rowCount < indexLine) ? rowCount : indexLine;
                    }
                    int lineIndex = 0;
                    while (lineIndex < indexLine) {
                        // A 12 blank always precedes the first line. Later lines get one only with
                        // the img-list style.
                        if (lineIndex == 0) {
                            FollowManager jaltaLorSpaceItem = new FollowManager();
                            jaltaLorSpaceItem.setBlankHeight(12.0f);
                            getGameItems().add(jaltaLorSpaceItem);
                        } else if (Intrinsics.areEqual(subjectEntity.getStyle(), "img-list")) {
                            FollowManager jaltaLorSpaceItem2 = new FollowManager();
                            jaltaLorSpaceItem2.setBlankHeight(12.0f);
                            getGameItems().add(jaltaLorSpaceItem2);
                        }
                        FollowManager jaltaLorContentItem = new FollowManager();
                        jaltaLorContentItem.setSolvaTiaLine(subjectEntity);
                        bindSubjectGames(subjectEntity, index);
                        jaltaLorContentItem.setChildPosition(lineIndex * 2);
                        getGameItems().add(jaltaLorContentItem);
                        
                        lineIndex++;
                    }
                } else {
                    FollowManager jaltaLorCommonContentItem = new FollowManager();
                    jaltaLorCommonContentItem.setSolvaTia(subjectEntity);
                    bindSubjectGames(subjectEntity, index);
                    getGameItems().add(jaltaLorCommonContentItem);
                }
            } else if (Intrinsics.areEqual(subjectEntity.getType(), "gallery")) {
                // bindSubjectGames runs even when the gallery is then skipped. The item is added
                // only with more than three entries, after numbering them from 0.
                FollowManager jaltaLorGalleryItem = new FollowManager();
                jaltaLorGalleryItem.setGallery(subjectEntity);
                bindSubjectGames(subjectEntity, index);
                if (subjectEntity.getData() != null) {
                    List<GameEntity> list2 = subjectEntity.getData();
                    if (list2.size() > 3) {
                        List<GameEntity> list3 = subjectEntity.getData();
                        int galleryIndex = 0;
                        for (GameEntity galleryItem : list3) {
                            galleryItem.setSequence(galleryIndex);
                            galleryIndex++;
                        }
                        getGameItems().add(jaltaLorGalleryItem);
                    }
                }
            } else if (Intrinsics.areEqual(subjectEntity.getType(), "gallery") || Intrinsics.areEqual(subjectEntity.getType(), "gallery_slide")) {
                FollowManager jaltaLorGalleryItem2 = new FollowManager();
                jaltaLorGalleryItem2.setGallerySlide(subjectEntity);
                bindSubjectGames(subjectEntity, index);
                if (subjectEntity.getData() != null) {
                    List<GameEntity> list4 = subjectEntity.getData();
                    if (list4.size() > 3) {
                        List<GameEntity> list5 = subjectEntity.getData();
                        int galleryIndex2 = 0;
                        for (GameEntity galleryItem2 : list5) {
                            galleryItem2.setSequence(galleryIndex2);
                            galleryIndex2++;
                        }
                        getGameItems().add(jaltaLorGalleryItem2);
                    }
                }
            } else if (Intrinsics.areEqual(subjectEntity.getType(), "game_double_card")) {
                // One item per pair of games, added at even positions. Example: 5 games give items
                // with child positions 0, 2 and 4. A 12 blank is added before the first item and
                // after the last.
                List<GameEntity> cardGames = subjectEntity.getData();
                if (cardGames != null) {
                    int size = cardGames.size();
                    for (int i = 0; i < size; i++) {
                        if (i % 2 == 0) {
                            if (i == 0) {
                                FollowManager jaltaLorSpaceItem3 = new FollowManager();
                                jaltaLorSpaceItem3.setBlankHeight(12.0f);
                                getGameItems().add(jaltaLorSpaceItem3);
                            }
                            FollowManager jaltaLorSoltaVanItem = new FollowManager();
                            jaltaLorSoltaVanItem.setSoltaVan(subjectEntity);
                            jaltaLorSoltaVanItem.setChildPosition(i);
                            getGameItems().add(jaltaLorSoltaVanItem);
                        }
                    }
                    FollowManager jaltaLorSpaceItem4 = new FollowManager();
                    jaltaLorSpaceItem4.setBlankHeight(12.0f);
                    getGameItems().add(jaltaLorSpaceItem4);
                }
            } else if (Intrinsics.areEqual(subjectEntity.getType(), "community_article") || Intrinsics.areEqual(subjectEntity.getType(), "question") || Intrinsics.areEqual(subjectEntity.getType(), "bbs_video") || Intrinsics.areEqual(subjectEntity.getType(), "news")) {
                // Community cards add only the card, with no bindSubjectGames call and no game
                // index entries.
                FollowManager jaltaLorCommunityCardItem = new FollowManager();
                jaltaLorCommunityCardItem.setCommunity(subjectEntity);
                getGameItems().add(jaltaLorCommunityCardItem);
            } else if (Intrinsics.areEqual(subjectEntity.getType(), "game_video_horizontal_slide")) {
                FollowManager jaltaLorVideoSlideItem = new FollowManager();
                jaltaLorVideoSlideItem.setVideoSlide(subjectEntity);
                getGameItems().add(jaltaLorVideoSlideItem);
                // Every game in the video slide is added to the game index, whether or not it has
                // an image.
                SubjectEntity videoSubject = jaltaLorVideoSlideItem.getVideoSlide();
                if (videoSubject != null) {
                    List<GameEntity> videoGames = videoSubject.getData();
                    if (videoGames != null) {
                        for (GameEntity videoGame : videoGames) {
                            addGameIndex(videoGame);
                        }
                    }
                }
            } else {
                // Fallback for the remaining types: each image-less game becomes its own card with
                // subject data numbered as in the vertical slide. An 8 blank is added only when
                // the very first game has no image.
                if (!(list == null || list.isEmpty())) {
                    for (int gameIndex = 0, size2 = list.size(); gameIndex < size2; ++gameIndex) {
                        GameEntity cardGame = list.get(gameIndex);
                        CharSequence cardImage = cardGame.getImage();
                        if (cardImage == null || cardImage.length() == 0) {
                            if (gameIndex == 0) {
                                FollowManager jaltaLorSpaceItem5 = new FollowManager();
                                jaltaLorSpaceItem5.setBlankHeight(8.0f);
                                getGameItems().add(jaltaLorSpaceItem5);
                            }
                            String subjectId = subjectEntity.getId();
                            String subjectName = subjectEntity.getName();
                            String subjectType2 = subjectEntity.getSubType();
                            CharSequence firstGameImage = list.get(0).getImage();
                            Integer sequence = Integer.valueOf((!(firstGameImage == null || firstGameImage.length() == 0) ? 0 : 1) + gameIndex);
                            boolean recommended = subjectEntity.isRecommended();
                            String source = subjectEntity.getSource();
                            cardGame.setSubjectData(new GameSubjectData(subjectId, subjectName, subjectType2, sequence, recommended, source));
                            FollowManager jaltaLorThreeCardItem = new FollowManager();
                            jaltaLorThreeCardItem.setGame(cardGame);
                            getGameItems().add(jaltaLorThreeCardItem);
                            addGameIndex(cardGame);
                        }
                    }
                }
                // column_test_v2 gets a synthetic header titled "新游开测" that carries the type plus
                // the right-top text and link from homeItemTestV2, both null when absent. The two
                // trailing integers fill Kotlin defaults. A topic item follows the header.
                if (Intrinsics.areEqual(subjectEntity.getType(), "column_test_v2")) {
                    FollowManager qQucikgameTestV2Item = new FollowManager();
                    HomeItemTestV2Entity testV2 = subjectEntity.getHomeItemTestV2();
                    RightTop rightTop;
                    LinkEntity link;
                    if (testV2 != null && (rightTop = testV2.getRightTop()) != null) {
                        link = rightTop.getLink();
                    } else {
                        link = null;
                    }
                    HomeItemTestV2Entity testV2ForText = subjectEntity.getHomeItemTestV2();
                    RightTop rightTopForText;
                    String text;
                    if (testV2ForText != null && (rightTopForText = testV2ForText.getRightTop()) != null) {
                        text = rightTopForText.getText();
                    } else {
                        text = null;
                    }
                    String subjectTitle2 = subjectEntity.getType();
                    qQucikgameTestV2Item.setHeader(new SubjectEntity(null, "新游开测", null, false, null, null, 0, null, 
                    
                    subjectTitle2, null, null, null, null, null, null, null, null, null, false, null, null, null, 
                    
                    text, 
                    link, null, null, null, null, null, null, null, null, 
                    false, false, null, null, null, null, 0, 0, false, false, false, null, null, null, false, false, null, null, null, null, -12583171, 1048575, null));
                    getGameItems().add(qQucikgameTestV2Item);
                    FollowManager qQucikgameTestV2TopicItem = new FollowManager();
                    qQucikgameTestV2TopicItem.setTestV2(subjectEntity.getHomeItemTestV2());
                    getGameItems().add(qQucikgameTestV2TopicItem);
                } else if (Intrinsics.areEqual(subjectEntity.getType(), "game") || Intrinsics.areEqual(subjectEntity.getType(), "video")) {
                    FollowManager jaltaLorDetailItem = new FollowManager();
                    jaltaLorDetailItem.setSingleGame(subjectEntity);
                    bindSubjectGames(subjectEntity, index);
                    getGameItems().add(jaltaLorDetailItem);
                    GameEntity singleGame = subjectEntity.getGame();
                    if (singleGame != null) {
                        addGameIndex(singleGame);
                        
                    }
                } else {
                    bindSubjectGames(subjectEntity, index);
                }
            }
            // The spacing flag applies only within one subject, so it is reset before the next
            // one.
            index = position;
            isShouldShowGameSpacing = false;
            
        }
        getItemsLiveData().postValue(getGameItems());
    }
    
    /**
     * Always false here, whatever item is passed.
     */
    @Override
    public boolean shouldShowItem(@NotNull FollowManager itemData) {
        return false;
    }
    
    /**
     * Always false here, whatever collection id or selection state is given.
     */
    @Override
    public boolean updateSelection(@NotNull String collectionId, boolean isSelected) {
        return false;
    }
    
    public static final class Companion {
        public Companion() {
        }
        
        /**
         * Creates a new SubjectUpdateEvent each call and passes it to c_2.f().o.
         */
        public final void postUpdate() {
            c_2.f().o(new SubjectUpdateEvent());
        }
    }
    
    /**
     * Carries the Application and the optional recommend entity into JaltaLorViewModel's
     * two-argument constructor, which has no default form.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        
        @NotNull
        public final Application mApplication;
        
        @Nullable
        public final SubjectRecommendEntity entity;
        
        public Factory(@NotNull Application mApplication, @Nullable SubjectRecommendEntity entity) {
            super();
            this.mApplication = mApplication;
            this.entity = entity;
        }
        
        @NotNull
        public final Application getMApplication() {
            return this.mApplication;
        }
        
        @Nullable
        public final SubjectRecommendEntity getEntity() {
            return this.entity;
        }
        
        @Override // androidx.lifecycle.ViewModelProvider.NewInstanceFactory, androidx.lifecycle.ViewModelProvider.Factory
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            // modelClass is ignored, so this factory is meant only for JaltaLorViewModel; any other
            // requested class fails at the caller's cast.
            return (T) new JaltaLorViewModel(this.mApplication, this.entity);
        }
    }
}
