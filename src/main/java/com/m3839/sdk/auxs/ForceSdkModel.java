/*
 * Sends a GET to game/forceSdk/check with the shared request params and headers, and wraps the
 * caller's listener in a ForceSdkResponseListener.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.common.GlobalManager;
import com.m3839.sdk.common.http.loader.HttpLoader;
import com.m3839.sdk.common.interfaces.IBaseModel;

public final class ForceSdkModel implements IBaseModel {
    public HttpLoader httpLoader;

    public ForceSdkModel() {
        // The host is read once here, so this instance keeps using it even if the global API
        // config later changes.
        this.httpLoader = new HttpLoader(GlobalManager.getInstance().getApiConfig().apiSDK3839Host());
    }

    public void requestForceSdkCheck(ForceSdkRequestListener requestListener) {
        httpLoader.requestGet("game/forceSdk/check", RequestParams.getParams(), RequestParams.getHeaders(), new ForceSdkResponseListener(requestListener));
    }
}
