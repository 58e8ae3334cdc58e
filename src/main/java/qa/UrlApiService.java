package qa;

import gc.b_2;

import hc.f_2;
import hc.s_2;
import hc.t_2;

import rb.b0;

/**
 * The path is filled into "{path}" and the named values are sent as query parameters.
 */
public interface UrlApiService {
    @f_2("{path}")
    b_2<b0> getUrl(
        @s_2("path") String path,
        @t_2("google_adv_id") String androidId,
        @t_2("bundle") String bundle
        );

    /**
     * A fixed path; the bundle value is sent under the name app_id.
     */
    @f_2("/lucky/spin/icon")
    b_2<b0> getLuckySpinIcon(
            @t_2("publisher_id") String publisherId,
            @t_2("app_id") String bundle
    );
    @f_2("{path}")
    b_2<b0> getIconUrl(
            @s_2("path") String path,
            @t_2("google_adv_id") String androidId,
            @t_2("icon") String publisherId,
            @t_2("bundle") String bundle
    );

}
