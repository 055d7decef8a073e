/*
 * Retrofit converter factory that turns request and response bodies to and from JSON using one
 * shared Gson instance. For each declared type, both converter methods ask that Gson for a
 * TypeAdapter and wrap it in the matching converter. Annotations and the Retrofit argument are not
 * consulted, and a converter is returned for every type, so this factory claims all types offered
 * to it.
 */
package q.x.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
  * 自定义gson解析工厂类
 */
public final class GsonConverterFactory extends Converter.Factory {
  /**
   * 创建一个gson解析工厂类
   **/
  public static GsonConverterFactory create() {
    // Uses a default Gson with no registered adapters or changed settings.
    return createWithGson(new Gson());
  }

  /**
   * 创建一个gson解析工厂类
   **/
  public static GsonConverterFactory createWithGson(Gson gson) {
    // A null gson fails here with a NullPointerException carrying this message, instead of failing
    // later on the first conversion.
    Objects.requireNonNull(gson, "gson == null");
    return new GsonConverterFactory(gson);
  }

  public final Gson gson;

  public GsonConverterFactory(Gson gson) {
    this.gson = gson;
  }

  @Override public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
      Annotation[] methodAnnotations, Retrofit retrofit) {
    // TypeToken keeps the full generic type, so, for example, List<String> resolves an adapter for
    // a list of strings rather than a raw list.
    TypeAdapter<?> adapter = gson.getAdapter(com.google.gson.reflect.TypeToken.get(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }

  @Override public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
      Retrofit retrofit) {
    // Same lookup as for requests. Gson caches adapters per type, so repeated lookups for one type
    // do not rebuild the adapter.
    TypeAdapter<?> adapter = gson.getAdapter(com.google.gson.reflect.TypeToken.get(type));
    return new GsonResponseBodyConverter<>(gson, adapter);
  }
}
