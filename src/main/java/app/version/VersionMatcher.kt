package app.version

/**
 * Tells whether an installed plug-in version is the one a launch asks for (the launcher passes
 * the game's plug-in version name); any other version means the plug-in is updated.
 */
class VersionMatcher(private val version: String) {
    fun matches(other: String): Boolean = version == other
}
