package com.gh.base;

import android.view.View;

/**
 * ListView 单个 Item 点击事件监听
 */
public interface OnListClickListener {
    <T> void onListClick(View view, int position, T data);
}
