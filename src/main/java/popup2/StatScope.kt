/*
 * Declares four scope constants whose ordinals follow their declaration order.
 */
package popup2

enum class StatScope {
    CURRENT_ACTIVITY,

    FOREGROUND,

    BACKGROUND,

    ALL_TIME,
}
