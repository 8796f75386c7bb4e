package com.gh.gamecenter.entity

import android.content.Intent

/**
 * One onActivityResult call kept whole (request code, result code and the returned intent), so it
 * can be handed on again later, e.g. to the pages of the question home once a community is chosen.
 */
data class ResultEntity(var requestCode: Int, var resultCode: Int, var data: Intent?)
