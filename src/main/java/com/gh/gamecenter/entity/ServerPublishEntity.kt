package com.gh.gamecenter.entity

/**
 * The answer type of ApiService2.getGameServers. Nothing reads its fields yet, so it holds none.
 */
class ServerPublishEntity
