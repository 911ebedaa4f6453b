/*
 * OkHttp interceptor that adds a fixed HTTP Basic Authorization header to each request passing
 * through it. The constructor computes the header value once, and intercept reuses it on every
 * call.
 */
package app.network;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.ByteString;

public class BasicAuthInterceptor implements Interceptor {

    public String authHeader;

    public BasicAuthInterceptor(String user, String password) {
        Charset charset = StandardCharsets.ISO_8859_1;
        // Joins user and password with a colon, encodes that text as ISO-8859-1 bytes and
        // Base64-encodes them; for example user a and password b give "Basic YTpi".
        authHeader = "Basic " + ByteString.encodeString(user + ":" + password, charset).base64();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // header() replaces any Authorization value already on the request, so the request never
        // carries two.
        Request authenticatedRequest = originalRequest.newBuilder()
        .header("Authorization", authHeader).build();
        return chain.proceed(authenticatedRequest);
    }

}
