package com.gh.gamecenter.search

import com.gh.gamecenter.SearchActivity

/**
 * The screen SearchActivity.newIntent and newIntentWithTabs open: the search screen itself,
 * started with the entrance and tab extras those factories put in.
 */
class SearchTabActivity : SearchActivity()
