package com.gh.gamecenter.listener;

import android.view.View;

/**
 * Click on an item of a list: the clicked view, its adapter position and the item bound to it.
 */
public interface ItemClickListener {
    <T> void onItemClick(View view, int position, T item);
}
