package app.utils;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

import java.util.ArrayDeque;
import java.util.Locale;

/**
 * The tag handler the app's HTML texts are parsed with (game descriptions, columns, notices). Html
 * keeps the text of the tags it does not know; of those it hands over, the list tags are laid out
 * here: each item on a line of its own, "1. ", "2. ", ... before the items of an ol and "• " before
 * any other.
 */
public final class TextFallbackAction implements Html.TagHandler {
    // One entry per open list: the next item number, or 0 for an unnumbered list.
    private final ArrayDeque<int[]> lists = new ArrayDeque<>();

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        String name = tag.toLowerCase(Locale.ROOT);
        if ("ul".equals(name) || "ol".equals(name)) {
            if (opening) {
                lists.push(new int[]{"ol".equals(name) ? 1 : 0});
            } else if (!lists.isEmpty()) {
                lists.pop();
            }
            endLine(output);
        } else if ("li".equals(name)) {
            endLine(output);
            if (opening) {
                int[] list = lists.peek();
                output.append(list != null && list[0] > 0 ? (list[0]++) + ". " : "• ");
            }
        }
    }

    private static void endLine(Editable output) {
        if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
            output.append('\n');
        }
    }
}
