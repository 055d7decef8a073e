package q.x.gson;

import e.k.e.d_2;
import e.k.e.o_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import n.b0;
import n.x;

import o.e_2;

import q.h_2;

/**
 * 自定义请求c参数转Gson解析类
 */
public final class GsonRequestBodyConverter<T> implements h_2<T, b0> {
  /**
   * 请求类型
   */
  public static final x MEDIA_TYPE = x.d("application/json; charset=UTF-8");
  /**
   * Must stay the same charset as the one declared in MEDIA_TYPE, or the body bytes would not
   * match the label sent with them.
   */
  public static final Charset charset=Charset.forName("UTF-8");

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
  public GsonRequestBodyConverter(d_2 gson, o_2<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  /**
   * Serialises into an in-memory buffer first, so the whole body exists before the request body is
   * created from it.
   */
  @Override public b0 a(T value) throws IOException {
    e_2 buffer = new e_2();
    OutputStreamWriter writer = new OutputStreamWriter(buffer.p0(), charset);
    e.k.e.t.b_2 jsonWriter = gson.p(writer);
    adapter.d(jsonWriter, value);
    // Closed before the buffer is read, so nothing written through the UTF-8 writer is still
    // pending when the bytes are taken.
    jsonWriter.close();
    return b0.c(MEDIA_TYPE, buffer.r0());
  }
}
