/*
 * Distinct integer view-type codes, 0 to 14, that let a list adapter choose the row layout for
 * headers, game, news and search rows, and the load-more footer.
 */
package com.gh.common.constant;

/**
 * 页面视图类型
 */
public class ItemViewType {

    public static final int COLUMN_HEADER = 0;//列表Title
    public static final int GAME_SLIDE = 1;//游戏列表轮播图
    public static final int GAME_NORMAL = 2;//游戏普通列表
    public static final int GAME_TEST = 3;//游戏测试列表
    public static final int GAME_IMAGE = 4;//游戏图片列表
    public static final int NEWS_HEADER = 5;//新闻列表标题类型
    public static final int NEWS_TEXT = 6;//新闻文本类型
    public static final int NEWS_IMAGE = 7;//新闻轮播图类型
    public static final int NEWS_IMAGE1 = 8;//正常图片新闻类型
    public static final int NEWS_IMAGE2 = 9;//左图右文新闻类型
    public static final int NEWS_IMAGE3 = 10;//右图左文新闻类型
    /**
     * NEWS_DIGEST has no note but still holds its own code, 11.
     */
    public static final int NEWS_DIGEST = 11;
    public static final int SEARCH_NORMAL = 12;//搜索列表头部
    public static final int SEARCH_DELETE = 13;//搜索列表尾部删除
    public static final int LOADING = 14;//加载更多
}
