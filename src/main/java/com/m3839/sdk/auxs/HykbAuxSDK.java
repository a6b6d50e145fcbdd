/*
 * Static facade over the AuxSdkManager singleton in AuxSdkManager.Holder.INSTANCE. The deprecated
 * methods hand the older listeners straight to the manager, so callers get the raw status code.
 * Their replacements wrap a V2 listener in an older one that splits the code into onSucceed or
 * onFailed: 10000 counts as success for init, and 100 for activation and gift checks. closeGiftUI
 * and the two getters read manager fields directly, while getActivationStatusByDevice goes through
 * a static manager method.
 */
package com.m3839.sdk.auxs;

import android.app.Activity;

import com.m3839.sdk.auxs.data.HykbActivationUiInfo;
import com.m3839.sdk.auxs.data.HykbGiftUiInfo;
import com.m3839.sdk.auxs.listener.HykbAuxActivationCheckListener;
import com.m3839.sdk.auxs.listener.HykbAuxActivationListener;
import com.m3839.sdk.auxs.listener.HykbAuxGiftListener;
import com.m3839.sdk.auxs.listener.HykbAuxInitListener;
import com.m3839.sdk.auxs.listener.HykbV2AuxActivationListener;
import com.m3839.sdk.auxs.listener.HykbV2AuxGiftListener;
import com.m3839.sdk.auxs.listener.HykbV2AuxInitListener;
import com.m3839.sdk.auxs.ui.CheckCodeDialog;

public class HykbAuxSDK {

    @Deprecated
    public static void init(Activity context, String gameId, int orientation, HykbAuxInitListener hykbAuxInitListener) {
        // The listener receives the raw status code; the non-deprecated overload below maps 10000
        // to success.
        AuxSdkManager.Holder.INSTANCE.init(context, gameId, orientation, hykbAuxInitListener);
    }

    @Deprecated
    public static void checkActivationCode(String roleId, HykbAuxActivationListener listener) {
        // Both deprecated activation entries report raw codes, where 100 is the value the V2
        // wrappers below treat as success.
        AuxSdkManager.Holder.INSTANCE.activateCode(roleId, listener);
    }

    @Deprecated
    public static void checkActivationCode(String roleId, String activationCode, HykbAuxActivationListener listener) {
        AuxSdkManager.Holder.INSTANCE.activateCodeWithValue(roleId, activationCode, listener);
    }

    @Deprecated
    public static void checkGiftCode(String roleId, HykbAuxGiftListener listener) {
        // The listener gets status, message and giftBagData whatever the code; the V2 wrapper
        // passes giftBagData on only for 100.
        AuxSdkManager.Holder.INSTANCE.receiveGiftBag(roleId, listener);
    }

    @Deprecated
    public static void checkGiftCode(String roleId, String giftCode, HykbAuxGiftListener listener) {
        AuxSdkManager.Holder.INSTANCE.receiveGiftWithValue(roleId, giftCode, listener);
    }

    public static void openBizDialog(Activity context, int pageId) {
        // Needs an Activity, unlike openPageDetail, which shows a popup by id through the manager
        // alone.
        AuxSdkManager.Holder.INSTANCE.showPageDialog(context, pageId);
    }

    public static void openPageDetail(int popupId) {
        AuxSdkManager.Holder.INSTANCE.showPopup(popupId);
    }

    public static void openCommentDialog(Activity context) {
        AuxSdkManager.Holder.INSTANCE.showCommentDialog(context);
    }

    /**
     * This does nothing when no gift flow or dialog exists yet, or when the open dialog is of
     * another type.
     */
    public static void closeGiftUI() {
        // giftFlow and its dialog are read at call time, so this acts only on a dialog that exists
        // at that moment.
        CodeVerifyFlow giftFlow = AuxSdkManager.Holder.INSTANCE.giftFlow;
        if (giftFlow != null) {
            CheckCodeDialog checkCodeDialog = giftFlow.codeDialog;
            // only the gift-code dialog (type 2) is closed
            if (checkCodeDialog != null && checkCodeDialog.type == 2) {
                checkCodeDialog.dismiss();
            }
        }
    }

    public static void joinQQGroup() {
        AuxSdkManager.Holder.INSTANCE.startQqGroupFlow();
    }

    public static void getActivationStatusByDevice(String roleId, HykbAuxActivationCheckListener listener) {
        // A static manager call, unlike the other entries, which go through the instance.
        AuxSdkManager.checkActivation(roleId, listener);
    }

    public static HykbActivationUiInfo getActivationUiInfo() {
        // Returns the manager's field as stored, with no copy made here, so it reflects whatever
        // the manager last assigned.
        return AuxSdkManager.Holder.INSTANCE.activationUiInfo;
    }

    public static HykbGiftUiInfo getGiftUiInfo() {
        return AuxSdkManager.Holder.INSTANCE.giftUiInfo;
    }

    public static void init(Activity context, String gameId, int orientation, HykbV2AuxInitListener hykbAuxInitListener) {
        // The V2 listener is adapted to the older interface so both init paths share one manager
        // call; for example, statusCode 10000 becomes onSucceed(), and any other code, say 5,
        // becomes onFailed(5, msg).
        AuxSdkManager.Holder.INSTANCE.init(context, gameId, orientation, new HykbAuxInitListener() {
            @Override
            public void onInitFinish(int statusCode, String msg) {
                // A null V2 listener still lets init run; only the result is dropped.
                if (statusCode == 10000) {
                    if (hykbAuxInitListener != null) {
                        hykbAuxInitListener.onSucceed();
                    }
                } else {
                    if (hykbAuxInitListener != null) {
                        hykbAuxInitListener.onFailed(statusCode, msg);
                    }
                }
            }
        });
    }

    public static void checkActivationCode(String roleId, HykbV2AuxActivationListener listener) {
        // Status 100 becomes onSucceed(); any other code, such as 101, reaches onFailed with the
        // code and message unchanged.
        AuxSdkManager.Holder.INSTANCE.activateCode(roleId, new HykbAuxActivationListener() {
            @Override
            public void onResult(int statusCode, String msg) {
                if (statusCode == 100) {
                    if (listener != null) {
                        listener.onSucceed();
                    }
                } else {
                    if (listener != null) {
                        listener.onFailed(statusCode, msg);
                    }
                }
            }
        });
    }

    public static void checkActivationCode(String roleId, String activationCode, HykbV2AuxActivationListener listener) {
        // Same mapping as above, with the activation code supplied by the caller.
        AuxSdkManager.Holder.INSTANCE.activateCodeWithValue(roleId, activationCode, new HykbAuxActivationListener() {
            @Override
            public void onResult(int statusCode, String msg) {
                if (statusCode == 100) {
                    if (listener != null) {
                        listener.onSucceed();
                    }
                } else {
                    if (listener != null) {
                        listener.onFailed(statusCode, msg);
                    }
                }
            }
        });
    }

    public static void checkGiftCode(String roleId, HykbV2AuxGiftListener listener) {
        // On 100 only giftBagData is passed to onSucceed and msg is dropped; on failure
        // giftBagData is dropped instead.
        AuxSdkManager.Holder.INSTANCE.receiveGiftBag(roleId, new HykbAuxGiftListener() {
            @Override
            public void onResult(int statusCode, String msg, String giftBagData) {
                if (statusCode == 100) {
                    if (listener != null) {
                        listener.onSucceed(giftBagData);
                    }
                } else {
                    if (listener != null) {
                        listener.onFailed(statusCode, msg);
                    }
                }
            }
        });
    }

    public static void checkGiftCode(String roleId, String giftCode, HykbV2AuxGiftListener listener) {
        // Same mapping as the checkGiftCode above, with the gift code given by the caller.
        AuxSdkManager.Holder.INSTANCE.receiveGiftWithValue(roleId, giftCode, new HykbAuxGiftListener() {
            @Override
            public void onResult(int statusCode, String msg, String giftBagData) {
                if (statusCode == 100) {
                    if (listener != null) {
                        listener.onSucceed(giftBagData);
                    }
                } else {
                    if (listener != null) {
                        listener.onFailed(statusCode, msg);
                    }
                }
            }
        });
    }
}
