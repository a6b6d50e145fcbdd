/*
 * Adapts a flow finish listener so that only the result reaches onFlowEnd.
 */
package com.m3839.sdk.common.flow;

/**
 * For flows whose result alone matters: code and message are dropped.
 */
public abstract class SimpleFlowFinishListener<T> implements IFlowFinishListener<T> {
    @Override
    public void onFlowFinish(T result, int code, String msg) {
        onFlowEnd(result);
    }

    public abstract void onFlowEnd(T result);
}
