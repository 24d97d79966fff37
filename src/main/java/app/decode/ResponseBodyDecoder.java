package app.decode;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Decodes an HTTP response body into the given type.
 */
public interface ResponseBodyDecoder {
  <T> T decode(ResponseBody body, Type responseType, boolean lenient);
}
