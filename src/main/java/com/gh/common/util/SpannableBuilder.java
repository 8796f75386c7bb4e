/*
 * Describes a builder that appends text segments, either a literal string or a string resource,
 * each with an optional styling block. DefaultImpls lets callers omit that block; PureModeHelper
 * uses it to add an unstyled description before a styled link.
 */
package com.gh.common.util;

import androidx.annotation.StringRes;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.analytics.TextSpanStyler;

public interface SpannableBuilder {
   void addText(@NotNull String text, @Nullable Function1<? super TextSpanStyler, Unit> block);

   void nonSuspendAddText(@StringRes int text, @Nullable Function1<? super TextSpanStyler, Unit> block);

   final class DefaultImpls {
      public static void nonSuspendAddText$default(SpannableBuilder builder, int text, Function1 block, int mask, Object marker) {
         if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addText");
         }
         // Bit 2 marks the block as omitted, so a null block is passed instead.
         builder.nonSuspendAddText(text, (mask & 2) != 0 ? null : block);
      }

      public static void addText$default(SpannableBuilder builder, String text, Function1 block, int mask, Object marker) {
         if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addText");
         }
         // Example: addText$default(builder, text, null, 2, null) becomes addText(text, null). Any
         // non-null marker throws before the call.
         builder.addText(text, (mask & 2) != 0 ? null : block);
      }
   }
}
