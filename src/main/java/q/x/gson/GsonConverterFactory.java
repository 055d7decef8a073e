package q.x.gson;

import e.k.e.d_2;
import e.k.e.o_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import n.b0;
import n.d0;

import q.h_2;
import q.s_2;

/**
  * 自定义gson解析工厂类
 */
public final class GsonConverterFactory extends h_2.a {
  /**
   * 创建一个gson解析工厂类
   **/
  public static GsonConverterFactory create() {
    // Uses a freshly built default instance, so no custom type adapters or settings apply to
    // converters from this factory.
    return createWithGson(new d_2());
  }

  /**
   * 创建一个gson解析工厂类
   **/
  public static GsonConverterFactory createWithGson(d_2 gson) {
    // A null instance fails here with NullPointerException and the message "gson == null", before
    // any converter exists.
    Objects.requireNonNull(gson, "gson == null");
    return new GsonConverterFactory(gson);
  }

  public final d_2 gson;

  public GsonConverterFactory(d_2 gson) {
    this.gson = gson;
  }

  /**
   * Both converter methods share the one gson instance held by this factory, and each call builds
   * a new converter.
   */
  @Override public h_2<?, b0> c(Type type, Annotation[] parameterAnnotations,
      Annotation[] methodAnnotations, s_2 retrofit) {
    o_2<?> adapter = gson.k(e.k.e.s.a.b(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }

  @Override public h_2<d0, ?> d(Type type, Annotation[] annotations,
      s_2 retrofit) {
    o_2<?> adapter = gson.k(e.k.e.s.a.b(type));
    return new GsonResponseBodyConverter<>(gson, adapter);
  }
}
