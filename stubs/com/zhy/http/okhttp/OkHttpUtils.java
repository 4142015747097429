// Stand-in for the OkHttp helper library: a GET request builder that downloads into a file callback.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.callback.FileCallBack;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkHttpUtils {

    private static final OkHttpClient sClient = new OkHttpClient();

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static class GetBuilder {
        private String mUrl;

        /**
         * Only the URL can be set here; the okhttputils GetBuilder also accepts query parameters,
         * headers and a tag.
         */
        public GetBuilder url(String url) {
            mUrl = url;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(new Request.Builder().url(mUrl).get().build());
        }
    }

    public static class RequestCall {
        private final Request mRequest;

        RequestCall(Request request) {
            mRequest = request;
        }

        public void execute(FileCallBack callBack) {
            sClient.newCall(mRequest).enqueue(callBack.asOkHttpCallback());
        }
    }
}
