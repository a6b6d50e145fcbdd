/*
 * Pairs a flow host with a new ForceSdkModel, one model per task.
 */
package com.m3839.sdk.auxs;

/**
 * The device activation check of one flow: its host and the model that asks the server.
 */
public final class ForceSdkCheckTask {
    public final IFlowHost host;
    public final ForceSdkModel model;

    public ForceSdkCheckTask(IFlowHost host) {
        this.host = host;
        this.model = new ForceSdkModel();
    }
}
