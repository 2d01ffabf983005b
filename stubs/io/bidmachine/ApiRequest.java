// Stand-in for the BidMachine SDK's io.bidmachine.ApiRequest.
package io.bidmachine;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.HttpMethod;

/**
 * An API request. The stand-in sends nothing: request() records the request in `issued`, in
 * order, where the network call would start.
 */
public final class ApiRequest {
    public static final List<ApiRequest> issued = new CopyOnWriteArrayList<>();

    public final String url;
    public final HttpMethod method;
    public final ApiEventDataBinder dataBinder;
    public final Object requestData;

    private ApiRequest(Builder b) {
        url = b.url;
        method = b.method;
        dataBinder = b.dataBinder;
        requestData = b.requestData;
    }

    /** Turns an analytics event into the request body. */
    public static class ApiEventDataBinder {
        public ApiEventDataBinder() {
        }
    }

    public static class Builder {
        private String url;
        private HttpMethod method;
        private ApiEventDataBinder dataBinder;
        private Object requestData;

        public Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder setMethod(HttpMethod method) {
            this.method = method;
            return this;
        }

        public Builder setDataBinder(ApiEventDataBinder dataBinder) {
            this.dataBinder = dataBinder;
            return this;
        }

        public Builder setRequestData(Object requestData) {
            this.requestData = requestData;
            return this;
        }

        public ApiRequest request() {
            ApiRequest request = new ApiRequest(this);
            issued.add(request);
            return request;
        }
    }
}
