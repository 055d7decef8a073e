package q.x.gson;

import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonToken;

import e.k.e.d_2;
import e.k.e.o_2;

import java.io.IOException;

import n.d0;

import q.h_2;

/**
 * 自定义返回c参数转Gson解析类
 */
public final class GsonResponseBodyConverter<T> implements h_2<d0, T> {
  /**
   * Gson解析类
   **/
  public final d_2 gson;
  /**
   * 类型适配器
   **/
  public final o_2<T> adapter;

  /**
   * 构造
   * Gson解析类
   * 类型适配器
   **/
  public GsonResponseBodyConverter(d_2 gson, o_2<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  /**
   * Reads exactly one JSON value, and the response body is closed in every case, including when
   * parsing throws.
   */
  @Override public T a(d0 value) throws IOException {
    e.k.e.t.a jsonReader = gson.o(value.c());
    try {
      T result = adapter.b(jsonReader);
      // Trailing content after the first value is rejected, so the parsed result is discarded and
      // never returned.
      if (jsonReader.k0() != JsonToken.END_DOCUMENT) {
        throw new JsonIOException("JSON document was not fully consumed.");
      }
      return result;
    } finally {
      value.close();
    }
  }
}
