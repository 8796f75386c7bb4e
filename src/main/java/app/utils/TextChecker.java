/*
 * Checks text with Android Patterns for email, phone and URL, and uses regexes to detect or
 * collapse runs of whitespace or newlines.
 */
package app.utils;

import android.util.Patterns;

import kotlin.text.Regex;

/**
 * 文本类型判断
 */
public class TextChecker {
    public static boolean isEmail(String input) {
        // matches() requires the whole input to fit the pattern, not just contain a match.
        return Patterns.EMAIL_ADDRESS.matcher(input).matches();
    }

    /**
     * 是否存在 “多空余”
     */
    public static boolean hasMultipleSpaces(String input) {
        Regex regex = new Regex("[\\s]{2,}");
        // find returns null when there is no run of two or more whitespace characters.
        return regex.find(input, 0) != null;
    }

    /**
     * 是否存在 “多换行”
     */
    public static boolean hasMultipleNewlines(String input) {
        Regex regex = new Regex("[\\n]{2,}");
        return regex.find(input, 0) != null;
    }

    public static boolean isPhone(String input) {
        return Patterns.PHONE.matcher(input).matches();
    }

    public static boolean isUrl(String input) {
        return Patterns.WEB_URL.matcher(input).matches();
    }

    /**
     * 把超过一个的空余达成一个
     */
    public static String collapseSpaces(String input) {
        if (!hasMultipleSpaces(input)) {
            return input;
        }
        // \s includes newlines, so "a\n\nb" becomes "a b".
        return input.replaceAll("[\\s]{2,}", " ");
    }

    /**
     * 把超过一个的换行达成一个
     */
    public static String collapseNewlines(String input) {
        if (!hasMultipleSpaces(input)) {
            return input;
        }
        return input.replaceAll("[\\n]{2,}", "\n");
    }
}
