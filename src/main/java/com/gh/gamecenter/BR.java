package com.gh.gamecenter;

/**
 * What the data-binding compiler generates for this app (the compiler does not run in this build):
 * the ids of the bindable properties and layout variables, the names that
 * com.gh.gamecenter.DataBinderMapperImpl lists for them.
 */
public class BR {
    public static final int _all = 0;
    public static final int clickListener = 1;
    public static final int dataMark = 2;
    public static final int entity = 3;
    public static final int firstName = 4;
    public static final int isCloseBottom = 5;
    public static final int note = 6;
    public static final int position = 7;
    public static final int serverName = 8;
    public static final int time = 9;
}
