/*
 * Holds one game record, as mapped from JSON by Gson through the @SerializedName keys or the field
 * names, with plain getters and setters. It also carries entryMap, a map from string keys to
 * DownloadEntity objects that caches the game's download state. getApk never hands back null,
 * because it creates and stores an empty list on demand. clone builds an independent GameEntity
 * whose lists and map are new containers holding the same element objects.
 */
package com.gh.gamecenter.entity;

import android.support.v4.util.ArrayMap;

import com.gh.download.DownloadEntity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GameEntity {
    private String link;                        // 跳转
    @SerializedName("_id")
    private String id;
    private String icon;
    private String name;
    private String brief;
    private String type;
    private boolean isPluggable;                // 是否可用插件
    /**
     * The initializer makes this true when the JSON has no concern_article_exists key, because
     * Gson builds the object through the implicit no-arg constructor, which runs field
     * initializers.
     */
    @SerializedName("concern_article_exists")
    private boolean isNewsExists = true;        // 资讯是否存在

    @SerializedName("download_off_text")
    private String downloadOffText;             // 游戏下架文字

    public void setDownloadOffText(String downloadOffText) {
        this.downloadOffText = downloadOffText;
    }

    public String getDownloadOffText() {
        return downloadOffText;
    }

    public boolean isNewsExists() {
        return isNewsExists;
    }

    public void setNewsExists(boolean newsExists) {
        isNewsExists = newsExists;
    }

    /**
     * Returns the live map, not a copy, and it stays null until setEntryMap is called.
     */
    public ArrayMap<String, DownloadEntity> getEntryMap() {
        return entryMap;
    }

    public void setEntryMap(ArrayMap<String, DownloadEntity> entryMap) {
        this.entryMap = entryMap;
    }
    @SerializedName("d_button_add_word")
    private String downloadAddWord;             // 下载按钮描述

    // 下载缓存(缓存游戏的下载状态)
    private ArrayMap<String, DownloadEntity> entryMap;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    private String image;
    private ArrayList<String> tag;
    private ArrayList<ApkEntity> apk;
    private ArrayList<GameCollectionEntity> collection;
    private String slide;
    private TestEntity test;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public ArrayList<String> getTag() {
        return tag;
    }

    public void setTag(ArrayList<String> tag) {
        this.tag = tag;
    }

    /**
     * The lazily created list is stored in the field, so items a caller adds to the returned list
     * remain on this entity.
     */
    public ArrayList<ApkEntity> getApk() {
        if (apk == null) {
            apk = new ArrayList<>();
        }
        return apk;
    }

    /**
     * Passing null is allowed; the next getApk call then replaces it with a fresh empty list.
     */
    public void setApk(ArrayList<ApkEntity> apk) {
        this.apk = apk;
    }

    public ArrayList<GameCollectionEntity> getCollection() {
        return collection;
    }

    public void setCollection(ArrayList<GameCollectionEntity> collection) {
        this.collection = collection;
    }

    public String getSlide() {
        return slide;
    }

    public void setSlide(String slide) {
        this.slide = slide;
    }


    public TestEntity getTest() {
        return test;
    }

    public void setTest(TestEntity test) {
        this.test = test;
    }

    public String getDownloadAddWord() {
        return downloadAddWord;
    }

    public void setDownloadAddWord(String downloadAddWord) {
        this.downloadAddWord = downloadAddWord;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isPluggable() {
        return isPluggable;
    }

    public void setPluggable(boolean pluggable) {
        isPluggable = pluggable;
    }

    /**
     * Builds the copy with new GameEntity and setters rather than super.clone, so the class needs
     * no Cloneable. A null tag, apk, collection or entryMap stays null in the copy instead of
     * becoming empty.
     */
    @Override
    public GameEntity clone() {
        GameEntity gameEntity = new GameEntity();
        gameEntity.setId(id);
        gameEntity.setIcon(icon);
        gameEntity.setName(name);
        gameEntity.setBrief(brief);
        if (tag != null) {
            gameEntity.setTag(new ArrayList<>(tag));
        }
        if (apk != null) {
            // Reads the field rather than getApk, so cloning does not create an empty list on the
            // source. If the source has two ApkEntity items, the copy gets a new list holding
            // those same two objects.
            gameEntity.setApk(new ArrayList<>(apk));
        }
        if (collection != null) {
            gameEntity.setCollection(new ArrayList<>(collection));
        }
        gameEntity.setSlide(slide);
        // The same TestEntity instance is shared, so changing it through one entity shows through
        // the other.
        gameEntity.setTest(test);
        gameEntity.setDownloadAddWord(downloadAddWord);
        if (entryMap != null) {
            // Only the map is new; every DownloadEntity value is shared, so a status change made
            // through either map is seen by both entities.
            gameEntity.setEntryMap(new ArrayMap<>(entryMap));
        }
        gameEntity.setImage(image);
        gameEntity.setType(type);
        gameEntity.setPluggable(isPluggable);
        gameEntity.setLink(link);
        gameEntity.setNewsExists(isNewsExists);
        gameEntity.setDownloadOffText(downloadOffText);
        return gameEntity;
    }
}
