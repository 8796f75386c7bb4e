/*
 * Shared handler message codes, the paged patch-list request, and the mutable flow state for the
 * skin update.
 */
package com.gh.gamecenter.changeskin;

public class SkinConfig {
    public static final int MSG_DOWNLOAD_OVER=100;
    public static final int MSG_PROGRESS_UPDATE=101;
    public static final int MSG_NETWORK_SPEED=102;
    public static final int MSG_MD5_PROGRSS=103;
    public static final int MSG_MD5_OVER=104;
    public static final int MSG_NETWORK_ERROR=200;

    public static final String GAME_ID = "57ce84f88ab49e83728b4572";
    /**
     * Written only through changeViewState; the button's click listener reads it to choose between
     * checking and downloading.
     */
    public static int PG_STATE=1;//1是检测更新2是点击开始下载补丁
    public static int perPage=300;
    /**
     * Built once when the class loads, so per_page in the URL is fixed at 300; the page number is
     * appended per request.
     */
    public static final String JSON_PATCHURL= "http://api.skinhost.example/v2d2/skin/game/"+GAME_ID+"/data?per_page="+ perPage+"&page="; //获取补丁文件列表

    public static final int TYPE_DESUPDATE=1;
    public static final int TYPE_UPDATE=2;
    public static final int TYPE_STOP=3;
    public static final int TYPE_RESTART=4;
    public static String patchVersion="com.netease.ma.netease"; //游戏包名

}
