/*
 * Reports a Retrofit call's outcome to a Kotlin function: true with text cut from the response's
 * string form, or false with the error text.
 */
package qa;

import com.torteren.master.cleaner.booster.base.PhoneApp;

import kotlin.jvm.functions.Function2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.ResponseBody;

import kotlin.Unit;

public final class HttpUrlCallback implements Callback<ResponseBody> {
    public final Function2<Boolean, String, Unit> callback;

    public HttpUrlCallback(Function2<? super Boolean, ? super String, Unit> callback) {
        this.callback = (Function2<Boolean, String, Unit>) callback;
    }

    /**
     * Retrofit calls this for error status codes too, so true means only that a reply arrived; the
     * text runs from the first "http" to just before the last character.
     */
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Pass back the part of the response description that starts at the URL
        callback.invoke(true, response.toString().substring(response.toString().indexOf("http"), response.toString().length() - 1));
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        callback.invoke(false, t.toString());
    }
}
