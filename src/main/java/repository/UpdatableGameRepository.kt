package repository

import app.packagefilter.PackageRepository
import com.gh.gamecenter.entity.GameUpdateEntity

/**
 * What the download pages ask about updates, read from the installed-package lists that
 * PackageRepository keeps: the updates found for installed games, and the installed apks whose
 * version and signature already match a version the server offers.
 */
object UpdatableGameRepository {

    /** The updates found for the installed games. */
    @JvmStatic
    fun getUpdatableGames(): List<GameUpdateEntity> = snapshot(PackageRepository.INSTANCE.gameUpdate)

    /** Whether an update is known for the installed package [packageName]. */
    @JvmStatic
    fun isUpdatable(packageName: String?): Boolean = getUpdatableGames().any { it.packageName == packageName }

    /**
     * Whether the installed apk [packageName] of game [gameId] is already at a version the server
     * offers (same version and signature), for a virtual-space install when [isVGame].
     */
    fun isLocalVersionMatched(gameId: String?, packageName: String?, isVGame: Boolean): Boolean =
        snapshot(PackageRepository.INSTANCE.matchedVersionUpdates).any {
            it.id == gameId && it.packageName == packageName && it.isVGame == isVGame
        }

    /**
     * Whether [specialKey] is recorded for one of the installed games (the games PackageRepository
     * matched to installed packages). An empty key is never recorded.
     */
    @JvmStatic
    fun isRecorded(specialKey: String?): Boolean {
        if (specialKey.isNullOrEmpty()) return false
        val games = PackageRepository.mInstalledGameList
        return synchronized(games) { games.any { it.specialKey == specialKey } }
    }

    // The lists are synchronized lists filled off the main thread: copy them under their lock.
    private fun snapshot(list: List<GameUpdateEntity>): List<GameUpdateEntity> = synchronized(list) { list.toList() }
}
