package com.gh.gamecenter.feature.entity

/**
 * The item type of ApiService2.getUnreadEvents. Nothing reads its fields yet, so it holds none.
 */
class MessageDigestEntity
