/*
 * Connects a PageTurnFlow to a new UpdateModel.
 */
package com.m3839.sdk.auxs;

/**
 * Asks the server for the page-turn list on behalf of its view.
 */
public final class UpdateWrapper {
    public PageTurnFlow view;
    public final UpdateModel model;

    public UpdateWrapper(PageTurnFlow view) {
        this.view = view;
        this.model = new UpdateModel();
    }

    public void requestPageTurn() {
        // The listener gets this wrapper, and through its view field it reaches the flow to
        // answer.
        model.requestPageTurn(new UpdateRequestListener(this));
    }
}
