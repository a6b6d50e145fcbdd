/*
 * A task that can be started and gives no result of its own.
 */
package com.m3839.sdk.common.flow;

public interface IFlow {
    void start();
}
