package com.gh.gamecenter.base;

import com.gh.base.fragment.BaseFragment;

/**
 * Base of the list screens that are opened from an entrance: BaseFragment holds the entrance
 * (mEntrance) they hand on to their view models, the layout hooks and the base handler.
 */
public abstract class EntranceFragment extends BaseFragment<Object> {
}
