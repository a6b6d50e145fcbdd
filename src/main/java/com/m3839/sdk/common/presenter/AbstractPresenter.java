/*
 * Base presenter that holds an untyped view and the model it builds itself.
 */
package com.m3839.sdk.common.presenter;

import com.m3839.sdk.common.interfaces.IBaseModel;
import com.m3839.sdk.common.interfaces.IBasePresenter;

public abstract class AbstractPresenter implements IBasePresenter {
    public final String TAG = getClass().getSimpleName();
    public Object view;
    public IBaseModel model;

    public AbstractPresenter(Object view) {
        this.view = view;
        // initModel runs inside this constructor, before the subclass's own field initialisers and
        // constructor body, so it must not depend on them.
        this.model = initModel();
    }

    public abstract IBaseModel initModel();
}
