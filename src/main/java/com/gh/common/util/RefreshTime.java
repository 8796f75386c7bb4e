package com.gh.common.util;

/**
 * All fields start at 0 and are mutable statics shared across the whole process.
 */
public class RefreshTime {
	public static int PLATFORM;//平台
	public static int JINGPIN;//精品推荐
	public static int REMENKAPAI;//热门咔牌
	public static int DANJI;//单机游戏
	public static int XINYOUTUIJIAN;//新游推荐
	public static int KAPAIGONGLUE;//咔牌攻略
	public static int XINCEKAPAI;//新测咔牌
	
	public static int ZUIXIN;//最新开服
	
	
}
