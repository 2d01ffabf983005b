// Stand-in for the BidMachine SDK's io.bidmachine.ApiRequest.
package io.bidmachine;

import io.bidmachine.protobuf.analytics.events.SDKEvent;
import io.bidmachine.protobuf.sdk.Error;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HttpMethod;

/** An API request: request() sends the bound data to the url on a worker thread; a failed send is dropped. */
public final class ApiRequest {
    private final String url;
    private final HttpMethod method;
    private final ApiEventDataBinder dataBinder;
    private final Object requestData;

    private ApiRequest(Builder b) {
        url = b.url;
        method = b.method;
        dataBinder = b.dataBinder;
        requestData = b.requestData;
    }

    private void send() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method.name().toUpperCase(Locale.ROOT));
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(dataBinder.bind(requestData));
            }
            connection.getResponseCode();
            connection.disconnect();
        } catch (Exception e) {
            // No callback was set, so nobody is told.
        }
    }

    /** Turns an analytics event into the request body: a JSON object of the fields that are set. */
    public static class ApiEventDataBinder {
        public ApiEventDataBinder() {
        }

        byte[] bind(Object data) throws JSONException {
            SDKEvent event = (SDKEvent) data;
            JSONObject json = new JSONObject()
                    .put("action", event.action)
                    .put("billable", event.billable)
                    .put("startTime", event.startTime.getSeconds() * 1000L + event.startTime.getNanos() / 1_000_000)
                    .put("finishTime", event.finishTime.getSeconds() * 1000L + event.finishTime.getNanos() / 1_000_000)
                    // A null value leaves the name out.
                    .put("context", event.context == null ? null : new JSONObject(event.context.fields))
                    .put("adType", event.adType == null ? null : event.adType.getValue())
                    .put("network", event.network == null ? null : event.network.getValue())
                    .put("price", event.price)
                    .put("customParams", event.customParams == null ? null : new JSONObject(event.customParams.fields))
                    .put("error", event.error == null ? null : data(event.error.error)
                            .put("reason", event.error.reason == null ? null : data(event.error.reason)));
            return json.toString().getBytes(StandardCharsets.UTF_8);
        }

        private static JSONObject data(Error.Data data) throws JSONException {
            return new JSONObject().put("code", data.code).put("description", data.description);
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

        public void request() {
            ApiRequest request = new ApiRequest(this);
            new Thread(request::send, "ApiRequest").start();
        }
    }
}
