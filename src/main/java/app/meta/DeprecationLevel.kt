package app.meta

import kotlin.annotation.AnnotationTarget.ANNOTATION_CLASS

/**
 * Meta-annotation for annotation classes that carries a severity level.
 *
 * @property level Defines the [Level].
 */
@Retention(AnnotationRetention.BINARY)
@Target(ANNOTATION_CLASS)
public annotation class DeprecationLevel(val level: Level = Level.ERROR) {

    /**
     * Severity levels.
     */
    public enum class Level {

        /**
         * If no level is given, ERROR is used. WARNING is the milder choice.
         */
        WARNING,
        ERROR

    }

}
