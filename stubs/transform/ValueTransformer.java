// Stand-in: shell of a Google Mobile Ads SDK internal type; only the members the library pieces name.
package transform;

import data.ResponseData;
import request.RequestContext;

public interface ValueTransformer {
    ResponseData transform(ResponseData response, RequestContext requestContext);
}
