package qa;

import lb.m_2;

import rb.a0_2;
import rb.s_2;
import rb.t_2;
import rb.y_2;

import ua.r_2;

import wb.f_2;

/**
 * Rewrites each outgoing request URL before it goes down the chain: turns "%2F" back into "/" and
 * maps ws/wss schemes to http/https.
 */
public final class UrlRewriteInterceptor implements t_2 {

    @Override
    public a0_2 a(t_2.a_2 chain) {
        f_2 realChain = (f_2) chain;

        // Create a new request builder from the original request
        y_2 originalRequest = realChain.e;
        y_2.a_2 modifiedRequestBuilder = new y_2.a_2(originalRequest);

        s_2 originalHttpUrl = modifiedRequestBuilder.a;
        if (originalHttpUrl == null) {
            throw new IllegalStateException("url == null");
        }
        // Copies the request's headers and body before the URL is swapped, so only the URL
        // changes.
        modifiedRequestBuilder.c.c();
        r_2.P(modifiedRequestBuilder.e);

        // Rewrite the request URL
        String originalUrl = originalHttpUrl.i;
        String modifiedUrl = originalUrl;

        // Replace "%2F" with "/"
        modifiedUrl = m_2.n(modifiedUrl, "%2F", "/", false, 4);

        // Replace WebSocket scheme with HTTP or HTTPS
        if (m_2.p(modifiedUrl, "ws:", true)) {
            modifiedUrl = "http:" + modifiedUrl.substring("ws:".length());
        } else if (m_2.p(modifiedUrl, "wss:", true)) {
            modifiedUrl = "https:" + modifiedUrl.substring("wss:".length());
        }

        // Build the modified request
        s_2.a_2 modifiedUrlBuilder =
                new s_2.a_2();
        // No base URL is given, so the rewritten text must stay a full absolute URL.
        modifiedUrlBuilder.d(null, modifiedUrl);
        modifiedRequestBuilder.d(modifiedUrlBuilder.a());

        // Return the modified request
        y_2 modifiedRequest = new y_2(modifiedRequestBuilder);
        return realChain.b(modifiedRequest);
    }

}
