/*
 * Serialises one value into a JSON request body. The TypeAdapter writes through a Gson JsonWriter
 * into an in-memory okio Buffer encoded as UTF-8, and the resulting bytes become a RequestBody
 * tagged as JSON.
 */
package q.x.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import okio.Buffer;

import retrofit2.Converter;

/**
 * 自定义请求c参数转Gson解析类
 */
public final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
  /**
   * 请求类型
   */
  public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
  /**
   * Must agree with the charset named in MEDIA_TYPE, because the writer encodes with this charset
   * while the header declares that one.
   */
  public static final Charset charset=Charset.forName("UTF-8");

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
  public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public RequestBody convert(T value) throws IOException {
    Buffer buffer = new Buffer();
    // The whole body is built in memory before the RequestBody exists; nothing is streamed to the
    // network.
    OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), charset);
    // newJsonWriter applies this Gson's settings, such as null serialisation and HTML escaping, to
    // the output.
    com.google.gson.stream.JsonWriter jsonWriter = gson.newJsonWriter(writer);
    adapter.write(jsonWriter, value);
    // Closing flushes the writer chain into the buffer; reading the bytes before this could miss
    // characters still held by the OutputStreamWriter.
    jsonWriter.close();
    // readByteString drains the buffer into an immutable byte string, so the body holds exactly
    // the bytes written above.
    return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
  }
}
