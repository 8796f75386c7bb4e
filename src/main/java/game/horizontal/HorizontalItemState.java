/*
 * Defines three variants of a horizontal item state, each a final nested subclass with a shared
 * INSTANCE. None holds any fields, so only the type tells them apart.
 */
package game.horizontal;

import org.jetbrains.annotations.NotNull;

public abstract class HorizontalItemState {

    public HorizontalItemState() {
    }

    public static final class Primary extends HorizontalItemState {

        @NotNull
        public static final Primary INSTANCE = new Primary();

        /**
         * The constructor is public, so instances other than INSTANCE can exist; comparing by type
         * is more reliable than comparing by reference.
         */
        public Primary() {
            super();
        }
    }

    public static final class Secondary extends HorizontalItemState {

        @NotNull
        public static final Secondary INSTANCE = new Secondary();

        public Secondary() {
            super();
        }
    }

    public static final class Tertiary extends HorizontalItemState {

        @NotNull
        public static final Tertiary INSTANCE = new Tertiary();

        public Tertiary() {
            super();
        }
    }
}
