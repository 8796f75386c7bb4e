/*
 * Supplies a new BottomTabGuideStep built with the literal 24 on each invoke.
 */
package app.wrapper

import app.floating.BottomTabGuideStep

object JsonBuilderFactory : () -> BottomTabGuideStep {
    override fun invoke(): BottomTabGuideStep {
        return BottomTabGuideStep(24)
    }
}
