/*
 * Parses a response body into a value of type T with the given TypeAdapter. It reads the body's
 * character stream through a Gson JsonReader and closes the body whether parsing succeeds or
 * throws.
 */
package q.x.gson;

import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonToken;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 自定义返回c参数转Gson解析类
 */
public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
  /**
   * Gson解析类
   **/
  public final Gson gson;
  /**
   * 类型适配器
   **/
  public final TypeAdapter<T> adapter;

  /**
   * 构造
   * Gson解析类
   * 类型适配器
   **/
  public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public T convert(ResponseBody value) throws IOException {
    // OkHttp's charStream decodes with the charset from the response's content type, falling back
    // to UTF-8 when none is given.
    com.google.gson.stream.JsonReader jsonReader = gson.newJsonReader(value.charStream());
    try {
      T result = adapter.read(jsonReader);
      // Rejects trailing content. For example, a body of {"a":1}{"a":2} reads the first object and
      // then fails at this check rather than silently dropping the second one.
      if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
        throw new JsonIOException("JSON document was not fully consumed.");
      }
      return result;
    } finally {
      // Closing in finally releases the underlying response even when the adapter or the
      // trailing-content check throws.
      value.close();
    }
  }
}
