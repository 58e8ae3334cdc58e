/*
 * Reads a Retrofit response body as JSON and reports true with the first quoted array text,
 * unescaped, to a Kotlin function, or false with the error text when the call fails.
 */
package qa;

import com.torteren.master.cleaner.booster.base.PhoneApp;

import kotlin.jvm.functions.Function2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

import okhttp3.ResponseBody;

import kotlin.Unit;

public final class JsonUrlCallback implements Callback<ResponseBody> {
    public final Function2<Boolean, String, Unit> callback;

    public JsonUrlCallback(Function2<? super Boolean, ? super String, Unit> callback) {
        this.callback = (Function2<Boolean, String, Unit>) callback;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            // string() reads the whole body and closes it.
            String responseBody = response.body().string();
            JSONObject jsonObject = new JSONObject(responseBody);
            // Pass back the first array entry of the JSON text without backslashes
            callback.invoke(true, jsonObject.toString().substring(jsonObject.toString().indexOf("[\"") + 2, jsonObject.toString().lastIndexOf("\"]")).replace("\\", ""));

        } catch (Throwable thrown) {
            // The callback is not invoked on this path; an IOException or JSONException leaves
            // onResponse as an unchecked throw.
            throw sneakyThrow(thrown);
        }

    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        callback.invoke(false, t.toString());
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
