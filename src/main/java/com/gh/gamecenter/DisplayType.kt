package com.gh.gamecenter

/**
 * What a search page shows: its default page, the digest list while typing, the full result list,
 * or the forum and user results.
 */
enum class DisplayType {
    DEFAULT, GAME_DIGEST, GAME_DETAIL, FORUM_OR_USER
}
