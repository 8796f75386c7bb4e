/*
 * A single key-value tag, serialized to JSON as Key and Value. It is built with chaining setters
 * or with the builder, which copies both fields into a new instance.
 */
package storage.model;

import json.JsonField;

public class Tag {

    @JsonField("Key")
    public String key;

    @JsonField("Value")
    public String value;

    public static TagBuilder builder() {
        return new TagBuilder();
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public Tag setKey(String key) {
        this.key = key;
        return this;
    }

    public Tag setValue(String value) {
        this.value = value;
        return this;
    }

    @Override
    public String toString() {
        // Both values are quoted, so a null key prints as key='null'.
        return "Tag{key='" + key + "', value='" + value + "'}";
    }

    public static final class TagBuilder {

        public String key;

        public String value;

        public Tag build() {
            Tag tag = new Tag();
            tag.setKey(key);
            tag.setValue(value);
            return tag;
        }

        public TagBuilder key(String key) {
            this.key = key;
            return this;
        }

        public TagBuilder value(String value) {
            this.value = value;
            return this;
        }
    }
}
