package com.fenvifen;

/**
 * A tap on the toolbar title, handed down by the activity to each fragment that implements this.
 */
public interface OnTitleClickListener {

    void onTitleClick();
}
