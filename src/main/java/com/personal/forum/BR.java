package com.personal.forum;

/**
 * Binding variable ids of the app's layouts. The values match DataBinderMapperImpl.InnerBrLookup.
 */
public class BR {
    /**
     * _all, 0, stands for every variable; the others follow by name in alphabetical order from 1.
     */
    public static final int _all = 0;

    public static final int bean = 1;

    public static final int cacheData = 2;

    public static final int click = 3;

    public static final int clickHandle = 4;

    public static final int detailResponse = 5;

    public static final int mineResult = 6;

    public static final int versionName = 7;

    public static final int viewmodel = 8;
}
