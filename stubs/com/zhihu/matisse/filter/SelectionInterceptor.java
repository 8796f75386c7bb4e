// Stand-in for the upload interceptor of the app's Matisse fork (com.zhihu.matisse, not served):
// the picker runs it with the picked items before it hands them back, and hands them back only
// when the interceptor calls the callback's proceed().
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.internal.entity.Item;

import java.util.List;

public abstract class SelectionInterceptor {
    public abstract void intercept(Context context, List<Item> items, Callback callback);

    /** Lets the pick go on: the picker returns the picked items. */
    public interface Callback {
        void proceed();
    }
}
