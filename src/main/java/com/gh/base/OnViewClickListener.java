package com.gh.base;

import android.view.View;

/**
 * Click callback that a data binding hands to the views it builds, with the item behind the
 * clicked view.
 */
public interface OnViewClickListener {
    void onClick(View view, Object data);
}
