/*
 * Sends the page-turn POST request to the SDK API host with the shared request headers and
 * parameters. The reply goes to an UpdateResponseListener wrapping the caller's listener.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.common.GlobalManager;
import com.m3839.sdk.common.http.loader.HttpLoader;
import com.m3839.sdk.common.interfaces.IBaseModel;

public final class UpdateModel implements IBaseModel {
    public HttpLoader loader;

    public UpdateModel() {
        loader = new HttpLoader(GlobalManager.getInstance().getApiConfig().apiSDK3839Host());
    }

    public void requestPageTurn(UpdateRequestListener requestListener) {
        loader.requestPost("game/forceSdk/pageTurn", RequestParams.getHeaders(), RequestParams.getParams(),
                new UpdateResponseListener(requestListener));
    }
}
