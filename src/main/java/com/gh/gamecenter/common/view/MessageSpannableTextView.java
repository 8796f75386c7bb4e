/*
 * Turns message text containing {{label}} markers into clickable, underlined, link-coloured
 * labels. setText rebuilds the string piece by piece and records where each label lands in spans.
 * It then attaches a ClickableSpan per entry that reports the trimmed label to the registered
 * listener. Text with neither marker goes straight to the base class.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.gh.gamecenter.R;

import app.ui.widget.ClickThroughMovementMethod;

import java.util.ArrayList;
import java.util.List;

public class MessageSpannableTextView extends AppCompatTextView {

    /**
     * One parsed marker: start and end are offsets in the rebuilt text, and text is the label
     * padded with a space on each side.
     */
    public class SpanInfo {
        public int start;
        public int end;
        public String text;

        public int getEnd() {
            return end;
        }

        public String getText() {
            return text;
        }

        public int getStart() {
            return start;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setStart(int start) {
            this.start = start;
        }
    }

    public interface OnSpannableClickListener {
        void onClick(String label);
    }

    public final String openTag = "{{";
    public final String closeTag = "}}";
    public List<SpanInfo> spans = new ArrayList<>();
    public OnSpannableClickListener spannableClickListener;

    public void setOnSpannableClickListener(OnSpannableClickListener spannableClickListener) {
        this.spannableClickListener = spannableClickListener;
    }

    public MessageSpannableTextView(Context context) {
        super(context);
    }

    public MessageSpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Either marker alone is enough to take the parsing path.
        if (!TextUtils.isEmpty(text) && (text.toString().contains(openTag) || text.toString().contains(closeTag))) {

            if (spans == null) {
                spans = new ArrayList<>();
            }
            spans.clear();
            String source = text.toString();
            // Splitting on the closing marker leaves each label at the tail of its piece; split
            // drops trailing empty pieces.
            String[] split = source.split("\\}\\}");
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < split.length; i++) {
                String substring = split[i];
                int index = substring.lastIndexOf(openTag);
                if (index != -1) {
                    SpanInfo span = new SpanInfo();
                    String tag = substring.substring(index);
                    builder.append(substring.replace(tag, ""));
                    // Plus one skips the space that replaces the opening marker.
                    span.setStart(builder.length() + 1);

                    String label = tag.replace(openTag, " ") + " ";
                    builder.append(label);
                    // Example: "Hi {{Bob}} ok" gives the piece "Hi {{Bob". Appending "Hi " and
                    // then " Bob " makes start 4 and end 7, so the span covers "Bob", and the
                    // final text is "Hi  Bob  ok".
                    span.setEnd(builder.length() - 1);
                    span.setText(label);

                    spans.add(span);
                } else {
                    builder.append(substring);
                    // The split removed this piece's closing marker, so it is put back, except
                    // after the last piece unless the source itself ended with the marker. The
                    // source has at least two characters here because it contains a marker.
                    if (i != split.length - 1 || source.substring((source.length() - 2), source.length()).equals(closeTag)) {
                        builder.append(closeTag);
                    }
                }
            }
            Spannable spannable = new SpannableStringBuilder(builder);
            for (SpanInfo span: spans) {
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (spannableClickListener != null) {
                            // Trimming removes the padding spaces added around the label.
                            spannableClickListener.onClick(span.getText().trim());
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(getContext().getResources().getColor(R.color.message_link_color));
                        ds.setUnderlineText(true);
                    }
                }, span.getStart(), span.getEnd(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // The movement method is set only on this path; plain text keeps whatever was set
            // before.
            setMovementMethod(ClickThroughMovementMethod.getInstance());
            super.setText(spannable, type);

        } else {
            super.setText(text, type);
        }
    }
}
