package com.gh.gamecenter.entity

/**
 * The answer type of ApiService2.getColumnTests. Nothing reads its fields yet, so it holds none.
 */
class GameServerTestV2Entity
