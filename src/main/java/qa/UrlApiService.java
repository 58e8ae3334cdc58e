/*
 * Declares three GET calls that return raw bodies; Retrofit builds their implementation.
 */
package qa;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import okhttp3.ResponseBody;

public interface UrlApiService {
    /**
     * A slash in path is sent as %2F, which UrlRewriteInterceptor turns back into /.
     */
    @GET("{path}")
    Call<ResponseBody> getUrl(
        @Path("path") String path,
        @Query("google_adv_id") String androidId,
        @Query("bundle") String bundle
        );

    /**
     * The leading / keeps only the base URL's host.
     */
    @GET("/lucky/spin/icon")
    Call<ResponseBody> getLuckySpinIcon(
            @Query("publisher_id") String publisherId,
            @Query("app_id") String bundle
    );
    @GET("{path}")
    Call<ResponseBody> getIconUrl(
            @Path("path") String path,
            @Query("google_adv_id") String androidId,
            @Query("icon") String publisherId,
            @Query("bundle") String bundle
    );

}
