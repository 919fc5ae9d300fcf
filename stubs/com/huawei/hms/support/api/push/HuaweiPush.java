// Stand-in for Huawei HMS push (com.huawei.hms.support.api.push.HuaweiPush): the token request
// answers with an empty token.
package com.huawei.hms.support.api.push;

import com.huawei.hms.api.HuaweiApiClient;

public final class HuaweiPush {
    public static final HuaweiPushApi HuaweiPushApi = new HuaweiPushApi();

    public static class TokenResult {
        public TokenResp getTokenRes() {
            return new TokenResp();
        }
    }

    public static class TokenResp {
        public String getToken() {
            return "";
        }
    }

    public interface ResultCallback<R> {
        void onResult(R result);
    }

    public static class PendingResult<R> {
        private final R result;

        PendingResult(R result) {
            this.result = result;
        }

        public void setResultCallback(ResultCallback<R> callback) {
            // Calls back at once on the caller's thread, where HMS delivers the result later and
            // asynchronously.
            callback.onResult(result);
        }
    }

    public static class HuaweiPushApi {
        public PendingResult<TokenResult> getToken(HuaweiApiClient client) {
            return new PendingResult<>(new TokenResult());
        }
    }
}
