/*
 * Serializes a value to JSON in memory and wraps the bytes as a request body tagged
 * application/json with UTF-8.
 */
package app.gson.converter;

import okio.Buffer;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import retrofit2.Converter;

/**
 * Gson's request body Converter.
 *
 */
public final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
  public static final MediaType JSON_MEDIA_TYPE
          = MediaType.get("application/json; charset=UTF-8");
  public static final Charset UTF_8 = Charset.forName("UTF-8");

  public final Gson gson;
  public final TypeAdapter<T> adapter;

  public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override
  public RequestBody convert(T value) throws IOException {
    Buffer buffer = new Buffer();
    // The writer encodes in UTF-8, so the bytes match the charset declared in the media type.
    Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
    JsonWriter jsonWriter = gson.newJsonWriter(writer);
    adapter.write(jsonWriter, value);
    // Closing flushes the writer's buffered characters into the okio buffer; reading the buffer
    // before this could lose the end of the JSON.
    jsonWriter.close();
    // Reading the byte string drains the buffer, which belongs to this call alone.
    return RequestBody.create(JSON_MEDIA_TYPE, buffer.readByteString());
  }
}
