/*
 * Drives HykbAuxSDK's page, comment, page-detail and group-join entry points under Robolectric,
 * usually after installClient(400) and init for game 10001. The tests check the dialogs' views,
 * the links compared through nextOpenedUrl, and the toasts. openPage resets
 * ConditionUtils.lastClickTime before every open. The last test calls GroupJoinFlowFinishListener
 * directly to check the order in which it picks a popup link, the group link or a toast.
 */
package com.m3839.sdk.auxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;

import com.m3839.sdk.auxs.ui.BizCommentDialog;
import com.m3839.sdk.auxs.ui.BizPageDialog;
import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.common.util.ConditionUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Jobs 10-13: page dialog, comment dialog, page-detail popup, group join. */
public class PageJobsTest extends SdkTestBase {

    private BizPageDialog openPage(int pageId) {
        // The field is reset to 0 before every open, so the time of an earlier open in the same
        // test does not carry over.
        ConditionUtils.lastClickTime = 0;
        HykbAuxSDK.openBizDialog(activity, pageId);
        return dialog(BizPageDialog.class);
    }

    @Test
    public void pageDialogShowsZeroOneOrTwoButtons() {
        installClient(400);
        init("10001");
        // Page 1 has no buttons: the bottom bar is gone, and its content is a Spanned that keeps
        // its link as a URLSpan.
        BizPageDialog none = openPage(1);
        assertEquals("游戏公告", none.titleText.getText().toString());
        Spanned content = (Spanned) none.contentText.getText();
        assertEquals("https://www.example.com/notice/10001",
                content.getSpans(0, content.length(), URLSpan.class)[0].getURL());
        assertEquals(View.GONE, none.bottomLayout.getVisibility());
        none.dismiss();

        // Page 2 has only a confirm button; clicking it opens its link and closes the dialog.
        BizPageDialog one = openPage(2);
        assertEquals(View.GONE, one.cancelText.getVisibility());
        assertEquals("去看看", one.confirmText.getText().toString());
        one.confirmText.performClick();
        assertEquals("https://www.example.com/event/10001", nextOpenedUrl());
        assertNull(dialog(BizPageDialog.class));

        // Page 3 shows both buttons; each opens its own link, and the dialog is still open after
        // the confirm.
        BizPageDialog two = openPage(3);
        assertEquals("加入QQ群", two.cancelText.getText().toString());
        two.cancelText.performClick();
        assertEquals("https://www.example.com/qq/10001", nextOpenedUrl());
        two.confirmText.performClick();
        assertEquals("https://www.example.com/forum/10001", nextOpenedUrl());
        assertNotNull(dialog(BizPageDialog.class));
    }

    @Test
    public void unknownPageToasts() {
        installClient(400);
        init("10001");
        // An id with no page shows no dialog and a toast instead.
        assertNull(openPage(9));
        assertEquals("游戏未配置", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pageDialogRecreatedWithoutItsPageShowsNoTitle() {
        installClient(400);
        init("10001");
        // The activity is built through a controller so it can be recreated, and activity is
        // reassigned each time so later lookups use the current instance.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
        openPage(1);
        activity = controller.recreate().get();
        BizPageDialog recreated = dialog(BizPageDialog.class);
        // The recreated dialog comes back with no page info and hides its title.
        assertNull(recreated.pageInfo);
        assertEquals(View.GONE, recreated.titleText.getVisibility());
    }

    @Test
    public void commentDialogImageOpensFirstLink() {
        installClient(400);
        init("10001");
        HykbAuxSDK.openCommentDialog(activity);
        BizCommentDialog comment = dialog(BizCommentDialog.class);
        assertNotNull(comment.gameIcon.getDrawable());
        assertTrue(comment.contentText.getText().toString().contains("留下你的评价"));
        // Tapping the image opens the comment link and closes the dialog.
        comment.commentImage.performClick();
        assertEquals("https://www.example.com/comment/10001", nextOpenedUrl());
        assertNull(dialog(BizCommentDialog.class));
    }

    @Test
    public void pageDetailFetchesListOnceThenOpensLinks() {
        installClient(400);
        init("10001");
        HykbAuxSDK.openPageDetail(1);
        // The first call fetches the popup list, so the wait is on AuxSdkManager's popups field.
        // Later ids are served from that list with no wait.
        await(() -> AuxSdkManager.Holder.INSTANCE.popups != null);
        assertEquals("https://www.example.com/game/10001", nextOpenedUrl());
        HykbAuxSDK.openPageDetail(2);
        assertEquals("https://www.example.com/forum/10001", nextOpenedUrl());
        // An id missing from the list gives the same toast as an unknown page.
        HykbAuxSDK.openPageDetail(9);
        assertEquals("游戏未配置", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pageDetailWithoutInitToasts() {
        // With no popup flow set, the call toasts.
        AuxSdkManager.Holder.INSTANCE.popupFlow = null;
        HykbAuxSDK.openPageDetail(1);
        assertEquals("游戏未配置", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void joinGroupFetchesKeyThenOpensGroup() {
        installClient(400);
        init("10001");
        HykbAuxSDK.joinQQGroup();
        await(() -> AuxSdkManager.Holder.INSTANCE.popups != null);
        // The first call only fetches: once popups is set, no link has been opened.
        assertNull(nextOpenedUrl());
        HykbAuxSDK.joinQQGroup();
        // The second call opens the group link.
        assertEquals("https://qm.qq.com/cgi-bin/qm/qr?k=demo10001", nextOpenedUrl());
    }

    /** GroupJoinFlowFinishListener: popups first, then the group link, then a toast. */
    @Test
    public void groupJoinEndFollowsItsOrder() {
        // The listener is built on the singleton manager, whose activity is set here because no
        // init runs.
        AuxSdkManager manager = AuxSdkManager.Holder.INSTANCE;
        manager.activity = activity;
        GroupJoinFlowFinishListener listener = new GroupJoinFlowFinishListener(manager);
        Map<Integer, PageTurnItem> popups = new HashMap<>();
        popups.put(5, new PageTurnItem("", "https://www.example.com/p5"));
        CommonMananger.getInstance().setQqGroupUrl("https://www.example.com/group");

        // A popup entry for the result's id is opened ahead of the group url.
        listener.onFlowFinish(new FlowResult(popups, 5), 1000, "");
        assertEquals("https://www.example.com/p5", nextOpenedUrl());

        listener.onFlowFinish(new FlowResult(null, 0), 1000, "");
        // With no popups, the group url held by CommonMananger is opened.
        assertEquals("https://www.example.com/group", nextOpenedUrl());

        CommonMananger.getInstance().setQqGroupUrl("");
        listener.onFlowFinish(new FlowResult(null, 0), 2001, "游戏不存在");
        // With no url and a code other than 1000, the reply's message is toasted.
        assertEquals("游戏不存在", ShadowToast.getTextOfLatestToast());

        listener.onFlowFinish(null, -4001, "HTTP 500");
        // A null result gives the fixed network toast instead of the message.
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
    }
}
