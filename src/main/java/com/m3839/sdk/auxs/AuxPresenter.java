/*
 * Pairs a view with a fresh CodeModel, so the flows can reach the model through presenter.model.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.common.interfaces.IBasePresenter;

public final class AuxPresenter implements IBasePresenter {

    public CodeModel model;
    public BaseView owner;

    public AuxPresenter(BaseView owner) {
        this.owner = owner;
        model = new CodeModel();
    }
}
