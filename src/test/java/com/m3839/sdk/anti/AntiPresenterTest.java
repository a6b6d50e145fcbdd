/*
 * Drives AntiPresenter.checkAnti against the test server, records each IAntiView callback as a
 * string in heard, then reads the record in order. The check helper waits until a new entry
 * appears, so each call's answer is heard before the next check starts. The last test feeds raw
 * bodies straight to AntiResponseListener to see how empty, error-coded and malformed replies are
 * sorted into success and failure.
 */
package com.m3839.sdk.anti;

import static org.junit.Assert.assertEquals;

import com.m3839.sdk.auxs.SdkTestBase;
import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.common.bean.ErrorBean;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import stubserver.StubServer;

/** Job 17: the anti-addiction check against the stand-in, and its response rules. */
public class AntiPresenterTest extends SdkTestBase {
    /**
     * Entries are appended in callback order. The callbacks that add nothing here would never
     * satisfy check's wait, so every checked reply must reach one that records.
     */
    final List<String> heard = new ArrayList<>();

    final IAntiView view = new IAntiView() {
        public boolean isFinishing() {
            return false;
        }

        public void showNetworkBadDialog(ErrorBean errorBean) {
            heard.add("network " + errorBean.code);
        }

        public void onAntiLoadSuccess() {
        }

        public void onAntiPlayGame() {
            heard.add("play");
        }

        public void onAntiPlayGameByHeart(AntiResultData data) {
            heard.add("heart " + data.getRemainSeconds());
        }

        public void onAntiPlayGameByHeartAndRemoteCountDown(AntiResultData data) {
        }

        public void onAntiPlayGameByHeartAndLocalCountDown(AntiResultData data) {
        }

        public void onAntiBanGame(AntiResultData data) {
            heard.add("ban " + data.getRemainSeconds());
        }
    };

    @Before
    public void setContext() {
        CommonMananger.getInstance().setContext(activity);
    }

    private void check(AntiPresenter presenter, String gameId, long intervalMs) {
        // Takes the size first, so the wait looks for an entry added by this call and not for the
        // running total.
        int before = heard.size();
        presenter.checkAnti(gameId, intervalMs, 1);
        await(() -> heard.size() > before);
    }

    @Test
    public void checksFollowServerCodeAndCarryToken() {
        AntiPresenter adult = new AntiPresenter(view);
        // Traced through the expected record: the adult check gives play, and the first minor
        // check gives heart with 30 s left. The 31000 ms check gives a ban with 0 s, and the check
        // after clearing the token gives heart with 59 s.
        check(adult, "10001", 1000);
        AntiPresenter minor = new AntiPresenter(view);
        check(minor, "10002", 30000);
        String token = minor.antiToken;
        check(minor, "10002", 31000);
        // The token from the first minor check is still held after the ban answer, so the ban does
        // not replace it.
        assertEquals(token, minor.antiToken);
        minor.clearAntiToken();
        // After clearAntiToken, the same game answers heart 59 rather than another ban.
        check(minor, "10002", 1000);
        assertEquals("[play, heart 30, ban 0, heart 59]", heard.toString());
        // The AntiStatusManager singleton holds status 200 after these checks.
        assertEquals(200, AntiStatusManager.getInstance().getStatus());
    }

    @Test
    public void failedCheckShowsNetworkDialog() {
        // With the server stopped, the request cannot connect, and the view gets -4000, the code
        // HttpLoader gives for an unreachable host.
        server.stop();
        try {
            check(new AntiPresenter(view), "10001", 1000);
        } finally {
            // The server is restarted in finally, so the inherited server field holds a running
            // server even when the check throws.
            server = StubServer.start();
        }
        assertEquals("[network -4000]", heard.toString());
    }

    /** AntiResponseListener: an empty body fails with -1; 401-403 still reach loadSuccess. */
    @Test
    public void emptyBodyFailsAndErrorCodesPassThrough() {
        AntiPresenter presenter = new AntiPresenter(view);
        AntiPresenter.AntiCheckCallback callback = new AntiPresenter.AntiCheckCallback() {
            public void loadSuccess(Object o) {
                heard.add("success " + ((AntiResponseBean) o).getCode());
            }

            public void loadFailure(int code, String msg) {
                heard.add(code + " " + msg);
            }
        };
        // The listener is built on the presenter's model, cast to AntiModel, so bodies are fed in
        // without any request.
        AntiResponseListener listener = new AntiResponseListener((AntiModel) presenter.model, callback);
        listener.onResponseSuccess("anti/check", new HashMap<>(), "");
        listener.onResponseSuccess("anti/check", new HashMap<>(), "{\"code\":402,\"message\":\"token expired\"}");
        listener.onResponseSuccess("anti/check", new HashMap<>(), "not json");
        // An empty body fails with code -1 and a fixed message.
        assertEquals("-1 服务器异常，请稍后再试", heard.get(0));
        // Code 402 still reaches loadSuccess with the bean, so the callback, not the listener,
        // decides what that code means.
        assertEquals("success 402", heard.get(1));
        // A body that is not JSON also fails with -1; only the code is compared, not the message.
        assertEquals(-1, Integer.parseInt(heard.get(2).split(" ")[0]));
    }
}
