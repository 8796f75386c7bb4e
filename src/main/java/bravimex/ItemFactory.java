/*
 * A zero-argument factory handed to LegacyHomeSubjectTransformer that makes a CommentItem with a
 * null comment entity each time it is called.
 */
package bravimex;

import app.exposure.page.LegacyHomeItemData;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Supplies empty comment items for the subject rows
public final class ItemFactory extends Lambda<LegacyHomeItemData> implements Function0<LegacyHomeItemData> {
    /**
     * One shared stateless instance, though each call still returns a new item.
     */
    public static final ItemFactory INSTANCE = new ItemFactory();

    public ItemFactory() {
        super(0);
    }

    @NotNull
    public final LegacyHomeItemData invoke() {
        return new CommentItem(null);
    }
}
