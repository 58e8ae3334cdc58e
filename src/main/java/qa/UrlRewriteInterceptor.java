package qa;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Rewrites each outgoing request URL before it goes down the chain: turns "%2F" back into "/" and
 * maps ws/wss schemes to http/https.
 */
public final class UrlRewriteInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        // Create a new request builder from the original request
        Request originalRequest = chain.request();
        Request.Builder modifiedRequestBuilder = originalRequest.newBuilder();

        // newBuilder() copies the request's headers and body, so only the URL changes.
        HttpUrl originalHttpUrl = originalRequest.url();

        // Rewrite the request URL
        String originalUrl = originalHttpUrl.toString();
        String modifiedUrl = originalUrl;

        // Replace "%2F" with "/"
        modifiedUrl = modifiedUrl.replace("%2F", "/");

        // Replace WebSocket scheme with HTTP or HTTPS
        if (modifiedUrl.regionMatches(true, 0, "ws:", 0, 3)) {
            modifiedUrl = "http:" + modifiedUrl.substring("ws:".length());
        } else if (modifiedUrl.regionMatches(true, 0, "wss:", 0, 4)) {
            modifiedUrl = "https:" + modifiedUrl.substring("wss:".length());
        }

        // Build the modified request
        // No base URL is given, so the rewritten text must stay a full absolute URL.
        modifiedRequestBuilder.url(HttpUrl.get(modifiedUrl));

        // Return the modified request
        Request modifiedRequest = modifiedRequestBuilder.build();
        return chain.proceed(modifiedRequest);
    }

}
