/*
 * Loads the startup check data through PageParser and routes the outcome back to its view. That
 * view must be a StartupFlow, because every callback casts to it.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.common.http.loader.HttpLoader;
import com.m3839.sdk.common.interfaces.IBasePresenter;
import com.m3839.sdk.common.interfaces.OnRequestListener;

public final class UpdatePresenter implements IBasePresenter {
    public PageParser repository;
    public BaseView baseView;

    public UpdatePresenter(BaseView baseView) {
        this.baseView = baseView;
        repository = new PageParser();
    }

    public void loadUpdate() {
        repository.loadInitData(new OnRequestListener() {
            @Override
            public void loadFailure(int code, String msg) {
                StartupFlow flow = (StartupFlow) baseView;
                // No connection goes to handleLoadFailure; any other error code, with its message,
                // goes to handleLoadUpdateFailure.
                if (code == HttpLoader.CODE_NO_CONNECTION) {
                    flow.handleLoadFailure();
                } else {
                    flow.handleLoadUpdateFailure(code, msg);
                }
            }

            @Override
            public void loadSuccess(Object result) {
                ((StartupFlow) baseView).handleCheckResult((CheckResult) result);
            }
        });
    }
}
