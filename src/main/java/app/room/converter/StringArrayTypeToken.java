package app.room.converter;

import com.google.gson.reflect.TypeToken;

// Gson type token for reading a String array.
public final class StringArrayTypeToken extends TypeToken<String[]> {
}
