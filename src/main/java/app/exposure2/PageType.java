/*
 * Holds page-type names as string constants, referenced statically. The constant name
 * CUSTOM_COMMON_COLLECTION_DETAIL does not match its string value, so search by value when tracing
 * where a page type is produced.
 */
package app.exposure2;

import org.jetbrains.annotations.NotNull;

public final class PageType {
    @NotNull
    public static final String CUSTOM_PAGE = "CustomPage";
    @NotNull
    public static final String SUBJECT = "Subject";
    @NotNull
    public static final String GAME_COLLECTION_DETAIL = "GameCollectionDetail";
    @NotNull
    public static final String CATEGORY_V2 = "CategoryV2";
    @NotNull
    public static final String COLUMN_COLLECTION_DETAIL = "ColumnCollectionDetail";
    @NotNull
    public static final String TAGS = "Tags";
    /**
     * The stored string differs from the constant name, so code comparing page types sees only
     * this value.
     */
    @NotNull
    public static final String CUSTOM_COMMON_COLLECTION_DETAIL = "CustomSolvaTiaDetail";
    @NotNull
    public static final String DISCOVERY = "Discovery";
    @NotNull
    public static final String GAME_SERVER_TEST_V2 = "GameServerTestV2";
    @NotNull
    public static final String GAME_SERVERS = "GameServers";
    @NotNull
    public static final String GAME_TEST = "GameTest";
    @NotNull
    public static final String GAME_DETAIL = "GameDetail";
    /**
     * Singleton instance with no state of its own, since every constant is static.
     */
    @NotNull
    public static final PageType INSTANCE = new PageType();
}
