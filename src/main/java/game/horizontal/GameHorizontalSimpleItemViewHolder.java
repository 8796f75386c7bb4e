/*
 * Binds a simple horizontal game item and reports exposure for the game last passed to
 * setCurrentGame. Its companion offers a text helper that sets the text at once and waits for the
 * first layout pass. It then rewraps that text with explicit line breaks so each line fits the
 * view's inner width. bindText is the static entry point into that helper.
 */
package game.horizontal;

import android.text.TextPaint;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.crash.ItemViewHolder;
import app.exposure2.ExposureEventProvider;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.databinding.GameHorizontalSimpleItemBinding;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import java.util.List;
import java.util.ListIterator;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.SourceDebugExtension;

public final class GameHorizontalSimpleItemViewHolder extends ItemViewHolder<GameEntity> implements ExposureEventProvider {

    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public final GameHorizontalSimpleItemBinding binding;

    /**
     * Null until setCurrentGame is called; while null, getExposureEvent returns null.
     */
    @Nullable
    public GameEntity currentGame;

    public GameHorizontalSimpleItemViewHolder(@NotNull GameHorizontalSimpleItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void setCurrentGame(@NotNull GameEntity game) {
        this.currentGame = game;
    }

    @NotNull
    public final GameHorizontalSimpleItemBinding getBinding() {
        return this.binding;
    }

    @Override
    @Nullable
    public ExposureEvent getExposureEvent() {
        GameEntity gameEntity = this.currentGame;
        // Null is returned both when no game is set and when the game carries no exposure event.
        if (gameEntity != null) {
            ExposureEvent exposureEvent = gameEntity.getExposureEvent();
            if (exposureEvent != null) {
                return exposureEvent.getFreshExposureEvent();
            }
            return null;
        }
        return null;
    }

    @SourceDebugExtension({"SMAP\nGameHorizontalSimpleItemViewHolder.kt\nKotlin\n*S Kotlin\n*F\n+ 1 GameHorizontalSimpleItemViewHolder.kt\ncom/gh/gamecenter/game/horizontal/GameHorizontalSimpleItemViewHolder$Companion\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 ArraysJVM.kt\nkotlin/collections/ArraysKt__ArraysJVMKt\n*L\n1#1,85:1\n731#2,9:86\n37#3,2:95\n*S KotlinDebug\n*F\n+ 1 GameHorizontalSimpleItemViewHolder.kt\ncom/gh/gamecenter/game/horizontal/GameHorizontalSimpleItemViewHolder$Companion\n*L\n51#1:86,9\n52#1:95,2\n*E\n"})
    public static final class Companion {
        public Companion() {
        }

        /**
         * Re-wraps the view's text so that every line fits the available width.
         * Returns null while the view has no width yet, and an empty string on failure.
         */
        public final String fitTextToWidth(TextView view) {
            try {
                String text = view.getText().toString();
                TextPaint paint = view.getPaint();
                int width = view.getWidth();
                // A width of 0 means the view has not been laid out, so null is returned and the
                // caller keeps the text as it is.
                if (width == 0) {
                    return null;
                }
                // The inner width excludes horizontal padding, e.g. width 300 with 16 on each side
                // gives 268.
                float maxWidth = width - view.getPaddingLeft() - view.getPaddingRight();
                String withoutReturns = new Regex("\r").replace(text, "");
                // A limit of 0 means no limit, so trailing empty strings are kept here and trimmed
                // by the loop below.
                List<String> lines = new Regex("\n").split(withoutReturns, 0);
                // drop trailing empty lines
                String[] keptLines = new String[0];
                if (!lines.isEmpty()) {
                    // Walks back to the last non-empty line; after previous(), nextIndex() is that
                    // line's index. For ["a","b","",""] it stops at "b" (index 1), so 2 lines are
                    // kept. If every line is empty, keptLines stays empty.
                    ListIterator<String> listIterator = lines.listIterator(lines.size());
                    while (true) {
                        if (!listIterator.hasPrevious()) {
                            break;
                        }
                        if (listIterator.previous().length() != 0) {
                            keptLines = CollectionsKt.take(lines, listIterator.nextIndex() + 1).toArray(new String[0]);
                            break;
                        }
                    }
                }
                StringBuilder fitted = new StringBuilder();
                int lineCount = keptLines.length;
                int lineIndex = 0;
                while (lineIndex < lineCount) {
                    String line = keptLines[lineIndex];
                    if (paint.measureText(line) <= maxWidth) {
                        fitted.append(line);
                    } else {
                        float lineWidth = 0.0f;
                        int charIndex = 0;
                        // Adds chars one by one and breaks a line when the next char would
                        // overflow. Stepping charIndex back retries that char at the start of the
                        // new line. With maxWidth 100 and 40-wide chars, two fit (80), and the
                        // third (120) moves down.
                        while (charIndex != line.length()) {
                            char charAt = line.charAt(charIndex);
                            float charWidth = paint.measureText(String.valueOf(charAt));
                            lineWidth += charWidth;
                            // lineWidth == charWidth means the char is first on its line, so a
                            // char wider than maxWidth is still placed rather than retried
                            // forever.
                            if (lineWidth <= maxWidth || lineWidth == charWidth) {
                                fitted.append(charAt);
                            } else {
                                fitted.append("\n");
                                charIndex--;
                                lineWidth = 0.0f;
                            }
                            charIndex++;
                        }
                    }
                    fitted.append("\n");
                    lineIndex++;
                }
                // Every kept line was given a newline; the last one is dropped unless the source
                // ended with one. Several trailing newlines collapse to one: "a\n\n" becomes
                // "a\n". For empty text fitted is empty, deleteCharAt(-1) throws, and the catch
                // returns "".
                if (!StringsKt.endsWith(text, "\n", false)) {
                    fitted.deleteCharAt(fitted.length() - 1);
                }
                return fitted.toString();
            } catch (Exception e) {
                // An empty result is ignored by setTextFitted, which leaves the unwrapped text in
                // place.
                return "";
            }
        }

        @JvmStatic
        public final void setTextFitted(@NotNull final TextView view, @Nullable String text) {
            view.setText(text);
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first makes the rewrap run once, even though the
                    // following setText can cause further layout passes.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    String fitTextToWidth = fitTextToWidth(view);
                    if (!TextUtils.isEmpty(fitTextToWidth)) {
                        view.setText(fitTextToWidth);
                    }
                }
            });
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Static entry point that simply delegates to the companion's setTextFitted.
     */
    @JvmStatic
    public static final void bindText(@NotNull TextView view, @Nullable String text) {
        Companion.setTextFitted(view, text);
    }
}
