// Stand-in for splitties views-dsl's wrapCtxIfNeeded (splitties.views.dsl.core, not served): the
// context under the given theme, or the context itself for 0.
@file:JvmName("ContextWrappingKt")

package splitties.views.dsl.core

import android.content.Context
import android.view.ContextThemeWrapper

fun wrapCtxIfNeeded(ctx: Context, theme: Int): Context = if (theme == 0) ctx else ContextThemeWrapper(ctx, theme)
