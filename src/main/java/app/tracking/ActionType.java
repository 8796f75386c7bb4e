/*
 * Models a closed set of tracked action kinds, each a singleton subclass carrying a fixed key and
 * a display label. fromKey, called either statically on ActionType or through Companion, maps a
 * key string back to its singleton and returns null for anything else. The public string constants
 * hold the same keys the subclasses pass to the constructor, so raw keys can be compared without a
 * lookup. Each subclass defines equality by its own class, so which instance is held does not
 * matter.
 */
package app.tracking;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ActionType {
    @NotNull
    public final String label;
    @NotNull
    public final String key;
    @NotNull
    public static final String DOWNLOAD = "download";
    @NotNull
    public static final String BROWSE = "browse";
    @NotNull
    public static final String VISIT = "visit";
    @NotNull
    public static final ActionType.Companion Companion = new ActionType.Companion();
    
    /**
     * Subclasses pass the key first and the label second; only the key is matched by fromKey, and
     * the label is just stored.
     */
    public ActionType(String key, String label) {
        super();
        this.key = key;
        this.label = label;
    }
    
    @NotNull
    public final String getLabel() {
        return label;
    }
    
    @NotNull
    public final String getKey() {
        return key;
    }
    
    @JvmStatic
    @Nullable
    public static final ActionType fromKey(@NotNull String value) {
        return Companion.fromKey(value);
    }
    
    public static final class Companion {
        
        public Companion() {
            super();
        }
        
        @JvmStatic
        @Nullable
        public final ActionType fromKey(@NotNull String value) {
            // Matching is exact and case sensitive: "visit" gives Visit.INSTANCE, while "Visit" or
            // "" fall through to null. A null value makes the String switch throw
            // NullPointerException.
            switch (value) {
                case "browse":
                    return Browse.INSTANCE;
                case "visit":
                    return Visit.INSTANCE;
                case "download":
                    return Download.INSTANCE;
                default:
                    return null;
            }
        }
    }
    
    public static final class Browse extends ActionType {
        @NotNull
        public static final ActionType.Browse INSTANCE = new ActionType.Browse();
        
        public Browse() {
            super("browse", "\u6d4f\u89c8");
        }
        
        /**
         * Any two Browse objects are equal, even separate instances from the public constructor;
         * the fixed hashCode below keeps equal objects hashing alike.
         */
        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ActionType.Browse)) {
                return false;
            }
            return true;
        }
        
        @Override
        public int hashCode() {
            return 202166848;
        }
        
        @Override
        @NotNull
        public String toString() {
            return "Browse";
        }
    }
    
    public static final class Download extends ActionType {
        @NotNull
        public static final ActionType.Download INSTANCE = new ActionType.Download();
        
        public Download() {
            super("download", "\u4e0b\u8f7d");
        }
        
        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ActionType.Download)) {
                return false;
            }
            return true;
        }
        
        @Override
        public int hashCode() {
            return 2052447934;
        }
        
        @Override
        @NotNull
        public String toString() {
            return "Download";
        }
    }
    
    public static final class Visit extends ActionType {
        @NotNull
        public static final ActionType.Visit INSTANCE = new ActionType.Visit();
        
        public Visit() {
            super("visit", "\u8bbf\u95ee");
        }
        
        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ActionType.Visit)) {
                return false;
            }
            return true;
        }
        
        @Override
        public int hashCode() {
            return 1133105877;
        }
        
        @Override
        @NotNull
        public String toString() {
            return "Visit";
        }
    }
}
