package com.m3839.sdk.auxs;

/**
 * A flow that owns a check task and hears its end.
 */
public interface IFlowHost {
}
