package com.m3839.sdk.auxs;

import com.m3839.sdk.common.interfaces.IBasePresenter;
import com.m3839.sdk.common.interfaces.OnRequestListener;

public final class UpdatePresenter implements IBasePresenter {
    public PageParser repository;
    public BaseView baseView;

    public UpdatePresenter(BaseView baseView) {
        super();
        this.baseView = baseView;
        repository = new PageParser();
    }

    /**
     * Both callbacks cast baseView to StartupFlow, so the view given to the constructor must be
     * one.
     */
    public void loadUpdate() {
        repository.loadInitData(new OnRequestListener() {
            @Override
            public void loadFailure(int i, String s) {
                StartupFlow flow = (StartupFlow) baseView;
                // Code -4000 takes the general load-failure path. Any other code goes, with its
                // message, to the update-failure handler.
                if (i == -4000) {
                    flow.handleLoadFailure();
                } else {
                    flow.handleLoadUpdateFailure(i, s);
                }
            }

            @Override
            public void loadSuccess(Object o) {
                ((StartupFlow) baseView).handleCheckResult((CheckResult) o);
            }
        });
    }
}
