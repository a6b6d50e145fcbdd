// Stand-in for the live SDK's init callback interface (com.bytedance.android.live.base.api.ILiveInitCallback).
package com.bytedance.android.live.base.api;

public interface ILiveInitCallback {
    void onLiveInitFinish();

    void onLiveInitFailed(String msg);
}
