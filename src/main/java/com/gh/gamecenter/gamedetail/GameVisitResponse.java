package com.gh.gamecenter.gamedetail;

import com.gh.gamecenter.common.retrofit.Response;

import okhttp3.ResponseBody;

/**
 * The answer to GameDetailViewModel.postGameVisit (the user's visit of the game page): nothing is
 * read from it, so success and failure keep Response's own handling.
 */
public final class GameVisitResponse extends Response<ResponseBody> {
}
