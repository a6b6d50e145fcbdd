/*
 * Chooses what to show when the group-join flow ends, trying in turn the result's popups, the QQ
 * group URL, and then a toast with the error.
 */
package com.m3839.sdk.auxs;

import android.text.TextUtils;

import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.common.flow.IFlowFinishListener;
import com.m3839.sdk.common.http.loader.HttpLoader;
import com.m3839.sdk.common.util.ToastUtil;

/**
 * 加群流程结束监听
 */
public final class GroupJoinFlowFinishListener implements IFlowFinishListener<FlowResult> {
    public final AuxSdkManager owner;

    public GroupJoinFlowFinishListener(AuxSdkManager owner) {
        this.owner = owner;
    }

    @Override
    public void onFlowFinish(FlowResult result, int code, String msg) {
        // With popups present the method stops here even when the popup id is 0 or negative. In
        // that case the popups are stored but nothing opens, and the QQ group and toast branches
        // are not tried.
        if (result != null && !result.getPopups().isEmpty()) {
            AuxSdkManager.setPopups(owner, result.getPopups());
            int id = result.getPopupId();
            if (id > 0) {
                owner.showPopup(id);
            }
            return;
        }

        // A null result skips this branch and falls through to a toast, even when a group URL is
        // set.
        if (result != null && !TextUtils.isEmpty(CommonMananger.getInstance().getQqGroupUrl())) {
            AuxSdkManager.openQqGroup(owner);
            return;
        }

        // A failed request shows a fixed network message in place of msg.
        if (code == HttpLoader.CODE_REQUEST_FAILED) {
            ToastUtil.showToast("网络异常");
        } else {
            ToastUtil.showToast(msg);
        }
    }
}
