/*
 * Checks HttpLoader's failure codes and how PageInfoParser and UpdateResponseListener handle
 * replies, storing every result object or failure code in heard. The get helper sets the common
 * context, issues a GET through HttpLoader with the shared request parameters and headers, and
 * waits for the first entry. The parser cases feed JSON strings straight to onResult or
 * onResponseSuccess, so no request is made for them.
 */
package com.m3839.sdk.auxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.common.GlobalManager;
import com.m3839.sdk.common.http.listener.SimpleHttpRequestListener;
import com.m3839.sdk.common.http.loader.HttpLoader;
import com.m3839.sdk.common.interfaces.OnRequestListener;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** HttpLoader's failure codes, the JSON-error path and the startup parser's rules. */
public class CommonLayerTest extends SdkTestBase {
    final List<Object> heard = new ArrayList<>();

    /**
     * A success adds the result object and a failure adds only its code, so each test compares
     * either a result or an Integer.
     */
    final OnRequestListener listener = new OnRequestListener() {
        @Override
        public void loadSuccess(Object o) {
            heard.add(o);
        }

        @Override
        public void loadFailure(int code, String msg) {
            heard.add(code);
        }
    };

    private void get(String host, String route) {
        CommonMananger.getInstance().setContext(activity);
        new HttpLoader(host).requestGet(route, RequestParams.getParams(), RequestParams.getHeaders(),
                new SimpleHttpRequestListener() {
                    @Override
                    public void onResult(String result) {
                        listener.loadSuccess(result);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        listener.loadFailure(code, msg);
                    }
                });
        await(() -> !heard.isEmpty());
    }

    @Test
    public void unreachableHostIsMinus4000() {
        get("http://127.0.0.1:1/", "game/forceSdk/init");
        // A host that cannot be reached fails with -4000 before any reply.
        assertEquals(-4000, heard.get(0));
    }

    @Test
    public void non2xxReplyIsMinus4001() {
        // The context is set before GlobalManager is asked for the host; get then sets it again.
        CommonMananger.getInstance().setContext(activity);
        get(GlobalManager.getInstance().getApiConfig().apiSDK3839Host(), "no/such/route");
        // The route does not exist on the API host, and the reply, outside 2xx, is reported as
        // -4001.
        assertEquals(-4001, heard.get(0));
    }

    @Test
    public void replyWithoutExpectedKeysGoesToOnError() {
        CommonMananger.getInstance().setContext(activity);
        new HttpLoader(GlobalManager.getInstance().getApiConfig().apiSDK3839Host()).requestGet("anti/check",
                RequestParams.getParams(), RequestParams.getHeaders(), new PageInfoParser(new PageParser(), listener));
        await(() -> !heard.isEmpty());
        assertEquals(-1, heard.get(0));
    }

    @Test
    public void missingSectionsParseAsEmpty() throws Exception {
        // A code-1000 reply with an empty data object still parses: every list and map in the
        // CheckResult is empty and the fast check is 0.
        new PageInfoParser(new PageParser(), listener).onResult("{\"code\":1000,\"msg\":\"ok\",\"data\":{}}");
        CheckResult result = (CheckResult) heard.get(0);
        assertTrue(result.activationInfo.isEmpty());
        assertTrue(result.giftInfo.isEmpty());
        assertTrue(result.pages.isEmpty());
        assertTrue(result.commentPages.isEmpty());
        assertEquals(0, result.getFastCheck());
    }

    @Test
    public void successRepliesWithoutDataAreStillAnswered() throws Exception {
        CommonMananger.getInstance().setContext(activity);
        // The finish callback records the popup map when there is a result and the code when the
        // result is null.
        PageTurnFlow flow = new PageTurnFlow((r, code, msg) -> heard.add(r == null ? code : r.getPopups()));
        // UpdateResponseListener wraps UpdateRequestListener, which wraps an UpdateWrapper around
        // the flow, so these replies end at the flow's finish callback.
        UpdateResponseListener pageTurn = new UpdateResponseListener(new UpdateRequestListener(new UpdateWrapper(flow)));
        // Data holding a key but no popups still answers with an empty popup map.
        pageTurn.onResponseSuccess("", null, "{\"code\":1000,\"msg\":\"\",\"data\":{\"qqKey\":\"k\"}}");
        assertTrue(((Map<?, ?>) heard.get(0)).isEmpty());
        // With no data at all, the flow finishes with no result and code -1.
        pageTurn.onResponseSuccess("", null, "{\"code\":1000,\"msg\":\"\"}");
        assertEquals(-1, heard.get(1));

        // Unlike the page-turn path, PageInfoParser still gives a CheckResult with empty pages
        // when data is missing.
        new PageInfoParser(new PageParser(), listener).onResult("{\"code\":1000,\"msg\":\"ok\"}");
        assertTrue(((CheckResult) heard.get(2)).pages.isEmpty());
    }
}
