/*
 * A sample game activity that starts the aux SDK when it is created and offers entry calls and
 * listeners for activation, gift, device check and live init. It also implements IAntiView. Every
 * callback only records one line through log. The heard list is the shared state: ExampleRunner
 * compares its size to know that an asynchronous answer has come back, so each callback must add
 * exactly one line. onCreate calls init before it creates the AntiPresenter, so the presenter is
 * bound to this view only after the SDK init call has been made.
 */
package com.m3839.sdk.example;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.android.live.base.api.ILiveHostContextParam;
import com.bytedance.android.live.base.api.ILiveInitCallback;
import com.bytedance.android.openliveplugin.LivePluginHelper;
import com.m3839.sdk.anti.AntiPresenter;
import com.m3839.sdk.anti.AntiResultData;
import com.m3839.sdk.anti.IAntiView;
import com.m3839.sdk.auxs.HykbAuxSDK;
import com.m3839.sdk.auxs.listener.HykbV2AuxActivationListener;
import com.m3839.sdk.auxs.listener.HykbV2AuxGiftListener;
import com.m3839.sdk.auxs.listener.HykbV2AuxInitListener;
import com.m3839.sdk.common.bean.ErrorBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's part: it starts the SDK and calls its entries; each listener prints what it heard.
 */
public class ExampleGameActivity extends Activity implements IAntiView {
    public static final String GAME_ID = "10001";
    /**
     * Filled only through log, in arrival order. Callers read its size before and after a call to
     * detect a new answer.
     */
    public final List<String> heard = new ArrayList<>();
    public AntiPresenter antiPresenter;

    public void log(String line) {
        heard.add(line);
        System.out.println("[game] " + line);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses orientation 1 here. The runner later calls init(0) to get the mode where a tap on
        // the code box opens the float input.
        init(1);
        antiPresenter = new AntiPresenter(this);
    }

    public void init(int orientation) {
        HykbAuxSDK.init(this, GAME_ID, orientation, new HykbV2AuxInitListener() {
            public void onSucceed() {
                log("init: onSucceed");
            }

            public void onFailed(int code, String msg) {
                log("init: onFailed " + code + " " + msg);
            }
        });
    }

    /**
     * Kept as a field rather than made per call, so the same listener object can be passed to
     * several checkActivationCode calls.
     */
    public final HykbV2AuxActivationListener activationListener = new HykbV2AuxActivationListener() {
        public void onSucceed() {
            log("activation: onSucceed");
        }

        public void onFailed(int code, String msg) {
            log("activation: onFailed " + code + " " + msg);
        }
    };

    public final HykbV2AuxGiftListener giftListener = new HykbV2AuxGiftListener() {
        public void onSucceed(String giftBagData) {
            log("gift: onSucceed " + giftBagData);
        }

        public void onFailed(int code, String msg) {
            log("gift: onFailed " + code + " " + msg);
        }
    };

    public void checkDevice() {
        HykbAuxSDK.getActivationStatusByDevice(GAME_ID, activated -> log("device activated: " + activated));
    }

    public void startLive() {
        // Called before initLive so the flag is already set when the posted init runnable runs.
        LivePluginHelper.setStopAppLogOnEnterBackground();
        LivePluginHelper.initLive(getApplication(), "example-app", new ILiveHostContextParam.Builder(), false,
                new ILiveInitCallback() {
                    public void onLiveInitFinish() {
                        log("live: onLiveInitFinish");
                    }

                    public void onLiveInitFailed(String msg) {
                        log("live: onLiveInitFailed " + msg);
                    }
                });
    }

    public void showNetworkBadDialog(ErrorBean errorBean) {
        log("anti: network " + errorBean.code + " " + errorBean.msg);
    }

    /**
     * Left empty so a successful check adds no line of its own. Only the code-specific callback
     * that follows is logged.
     */
    public void onAntiLoadSuccess() {
    }

    public void onAntiPlayGame() {
        log("anti: play");
    }

    public void onAntiPlayGameByHeart(AntiResultData data) {
        log("anti: heartbeat, " + data.getRemainSeconds() + " s left");
    }

    public void onAntiPlayGameByHeartAndRemoteCountDown(AntiResultData data) {
        log("anti: remote countdown " + data.getRemainSeconds());
    }

    public void onAntiPlayGameByHeartAndLocalCountDown(AntiResultData data) {
        log("anti: local countdown " + data.getRemainSeconds());
    }

    public void onAntiBanGame(AntiResultData data) {
        log("anti: banned, " + data.getTip());
    }
}
