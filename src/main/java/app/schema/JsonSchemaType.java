/*
 * Names the schema value types and maps them to and from lowercase strings.
 */
package app.schema;

import java.util.HashMap;
import java.util.Map;

import jackson.JsonCreator;
import jackson.JsonValue;

public enum JsonSchemaType {
    STRING,
    NUMBER,
    INTEGER,
    BOOLEAN,
    OBJECT,
    ARRAY,
    NULL,
    ANY;
    
    /**
     * Filled once at class load. Lookup is exact, so forValue("string") gives STRING, but "String"
     * or unknown text gives null.
     */
    private static final Map<String, JsonSchemaType> _byLCName = new HashMap();

    static {
        for (JsonSchemaType jsonSchemaType : values()) {
            _byLCName.put(jsonSchemaType.name().toLowerCase(), jsonSchemaType);
        }
    }

    @JsonCreator
    public static JsonSchemaType forValue(String str) {
        return _byLCName.get(str);
    }

    @JsonValue
    public String value() {
        return name().toLowerCase();
    }
}
