/*
 * Keeps process-wide flags that record which kinds of content should be hidden, one flag per fixed
 * type name. setBlockedTypes turns flags on from a list of names, and isTypeBlocked reads them
 * back. The flags are static, so every caller shares them. Nothing here clears a flag, so a later
 * call with a shorter list leaves the earlier blocks in place.
 */
package gamehelper;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

/**
 * 该helper目的是管理内容屏蔽的模块
 */
@SourceDebugExtension("SMAP\nContentBlockedHelper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ContentBlockedHelper.kt\ncom/gh/gamecenter/feature/utils/ContentBlockedHelper\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,78:1\n1855#2,2:79\n*S KotlinDebug\n*F\n+ 1 ContentBlockedHelper.kt\ncom/gh/gamecenter/feature/utils/ContentBlockedHelper\n*L\n32#1:79,2\n*E\n")
public final class ContentBlockedHelper {
    /**
     * These type names are the only values that setBlockedTypes and isTypeBlocked recognize. Input
     * must match them exactly, including case. DOWNLOAD_ADD_WORDS_KEY is camelCase while the
     * others are snake_case.
     */
    @NotNull
    public static final String GAME_TAG_KEY = "game_tag";
    @NotNull
    public static final String SUBTITLE_KEY = "subtitle";
    @NotNull
    public static final String CUSTOM_COLUMN_KEY = "custom_column";
    @NotNull
    public static final String ICON_SUBSCRIPT_KEY = "icon_subscript";
    @NotNull
    public static final String DOWNLOAD_ADD_WORDS_KEY = "downloadAddWords";
    @NotNull
    public static final String INFO_TAG_KEY = "info_tag";
    public static final ContentBlockedHelper INSTANCE = new ContentBlockedHelper();

    /**
     * Every flag starts false, and setBlockedTypes is the only place that changes them, always to
     * true.
     */
    public static boolean gameTagBlocked = false;
    public static boolean subtitleBlocked = false;
    public static boolean customColumnBlocked = false;
    public static boolean iconSubscriptBlocked = false;
    public static boolean downloadAddWordsBlocked = false;
    public static boolean infoTagBlocked = false;


    private ContentBlockedHelper() {
    }

    /** 根据需要屏蔽的类型列表设置对应的屏蔽标记 */
    public final void setBlockedTypes(@NotNull List<String> blockedTypeList) {
        Intrinsics.checkNotNullParameter(blockedTypeList, "blockedTypeList");

        // Unknown names are ignored and duplicates are harmless. An empty list changes nothing. A
        // null element throws NullPointerException, because switching on a null String does.
        for (String type : blockedTypeList) {
            switch (type) {
                case GAME_TAG_KEY:
                    gameTagBlocked = true;
                    break;
                case ICON_SUBSCRIPT_KEY:
                    iconSubscriptBlocked = true;
                    break;
                case CUSTOM_COLUMN_KEY:
                    customColumnBlocked = true;
                    break;
                case DOWNLOAD_ADD_WORDS_KEY:
                    downloadAddWordsBlocked = true;
                    break;
                case SUBTITLE_KEY:
                    subtitleBlocked = true;
                    break;
                case INFO_TAG_KEY:
                    infoTagBlocked = true;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns the stored flag for a known name and false for any other name. For example, after
     * setBlockedTypes(["game_tag"]), "game_tag" gives true while "GAME_TAG" gives false.
     */
    public final boolean isTypeBlocked(@NotNull String type) {
        Intrinsics.checkNotNullParameter(type, "type");

        switch (type) {
            case GAME_TAG_KEY:
                return gameTagBlocked;
            case SUBTITLE_KEY:
                return subtitleBlocked;
            case ICON_SUBSCRIPT_KEY:
                return iconSubscriptBlocked;
            case CUSTOM_COLUMN_KEY:
                return customColumnBlocked;
            case DOWNLOAD_ADD_WORDS_KEY:
                return downloadAddWordsBlocked;
            case INFO_TAG_KEY:
                return infoTagBlocked;
            default:
                return false;
        }
    }
}
