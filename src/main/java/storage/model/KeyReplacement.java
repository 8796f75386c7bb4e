package storage.model;

/**
 * The nested "ReplaceKeyPrefix" object of a {@link Transform}: keys starting with
 * {@code keyPrefix} get that prefix swapped for {@code replaceWith}. Either field may be null.
 * (The sibling models mark their JSON names with json.JsonField, which is not in the build yet;
 * the names here would be "KeyPrefix" and "ReplaceWith".)
 */
public class KeyReplacement {

    public String keyPrefix;

    public String replaceWith;

    public static KeyReplacementBuilder builder() {
        return new KeyReplacementBuilder();
    }

    public String getKeyPrefix() {
        return keyPrefix;
    }

    public String getReplaceWith() {
        return replaceWith;
    }

    public KeyReplacement setKeyPrefix(String keyPrefix) {
        this.keyPrefix = keyPrefix;
        return this;
    }

    public KeyReplacement setReplaceWith(String replaceWith) {
        this.replaceWith = replaceWith;
        return this;
    }

    @Override
    public String toString() {
        return "KeyReplacement{keyPrefix='" + keyPrefix + "', replaceWith='" + replaceWith + "'}";
    }

    public static final class KeyReplacementBuilder {

        public String keyPrefix;

        public String replaceWith;

        public KeyReplacement build() {
            return new KeyReplacement().setKeyPrefix(keyPrefix).setReplaceWith(replaceWith);
        }

        public KeyReplacementBuilder keyPrefix(String keyPrefix) {
            this.keyPrefix = keyPrefix;
            return this;
        }

        public KeyReplacementBuilder replaceWith(String replaceWith) {
            this.replaceWith = replaceWith;
            return this;
        }
    }
}
