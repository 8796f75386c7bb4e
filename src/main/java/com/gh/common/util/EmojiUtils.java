package com.gh.common.util;

/**
 * Finds and removes emoji in typed text: a code point counts as an emoji when it lies in the
 * pictograph, symbol and dingbat blocks, or is a variation selector or zero-width joiner that
 * belongs to one.
 */
public class EmojiUtils {

    public static boolean containsEmoji(String text) {
        if (text == null) return false;
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (isEmoji(codePoint)) return true;
            i += Character.charCount(codePoint);
        }
        return false;
    }

    public static String filterEmoji(String text) {
        if (text == null) return null;
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (!isEmoji(codePoint)) builder.appendCodePoint(codePoint);
            i += Character.charCount(codePoint);
        }
        return builder.toString();
    }

    private static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || codePoint == 0x200D
                || codePoint == 0x20E3;
    }
}
