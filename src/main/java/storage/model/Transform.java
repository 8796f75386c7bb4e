/*
 * Holds a key prefix, a key suffix and a KeyReplacement, serialized by Jackson under
 * WithKeyPrefix, WithKeySuffix and ReplaceKeyPrefix. Fields are set through chaining setters or
 * through the builder, whose build copies all three into a new instance.
 */
package storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Transform {

    /**
     * Uses Jackson's JsonProperty for the JSON names, unlike the JsonField annotation on the other
     * models.
     */
    @JsonProperty("WithKeyPrefix")
    public String withKeyPrefix;

    @JsonProperty("WithKeySuffix")
    public String withKeySuffix;

    /**
     * A nested object, serialized by Jackson as its own JSON object under ReplaceKeyPrefix.
     */
    @JsonProperty("ReplaceKeyPrefix")
    public KeyReplacement replaceKeyPrefix;

    public static TransformBuilder builder() {
        return new TransformBuilder();
    }

    public KeyReplacement getReplaceKeyPrefix() {
        return replaceKeyPrefix;
    }

    public String getWithKeyPrefix() {
        return withKeyPrefix;
    }

    public String getWithKeySuffix() {
        return withKeySuffix;
    }

    public Transform setReplaceKeyPrefix(KeyReplacement replaceKeyPrefix) {
        this.replaceKeyPrefix = replaceKeyPrefix;
        return this;
    }

    public Transform setWithKeyPrefix(String withKeyPrefix) {
        this.withKeyPrefix = withKeyPrefix;
        return this;
    }

    public Transform setWithKeySuffix(String withKeySuffix) {
        this.withKeySuffix = withKeySuffix;
        return this;
    }

    @Override
    public String toString() {
        // The two strings are quoted, while the nested replacement is printed through its own
        // toString.
        return "Transform{withKeyPrefix='" + withKeyPrefix + "', withKeySuffix='" + withKeySuffix + "', replaceKeyPrefix=" + replaceKeyPrefix + "}";
    }

    public static final class TransformBuilder {

        public String withKeyPrefix;

        public String withKeySuffix;

        public KeyReplacement replaceKeyPrefix;

        /**
         * Copies every field as is; unset fields stay null.
         */
        public Transform build() {
            Transform transform = new Transform();
            transform.setWithKeyPrefix(withKeyPrefix);
            transform.setWithKeySuffix(withKeySuffix);
            transform.setReplaceKeyPrefix(replaceKeyPrefix);
            return transform;
        }

        public TransformBuilder replaceKeyPrefix(KeyReplacement replaceKeyPrefix) {
            this.replaceKeyPrefix = replaceKeyPrefix;
            return this;
        }

        public TransformBuilder withKeyPrefix(String withKeyPrefix) {
            this.withKeyPrefix = withKeyPrefix;
            return this;
        }

        public TransformBuilder withKeySuffix(String withKeySuffix) {
            this.withKeySuffix = withKeySuffix;
            return this;
        }
    }
}
