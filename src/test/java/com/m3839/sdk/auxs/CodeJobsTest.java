/*
 * Exercises HykbAuxSDK's activation and gift code paths and their CheckCodeDialog under
 * Robolectric, appending every listener outcome to heard as text. Most tests first call
 * installClient(400) and init for game 10001; the one that skips both checks that code calls are
 * refused with code 2. submit types a code into the dialog, clicks submit and waits for either a
 * dialog tip or a listener call, so a refusal shown in the dialog and one sent to a listener can
 * be told apart. The last test feeds ValidateRequestListener directly with each code and dialog
 * type.
 */
package com.m3839.sdk.auxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.m3839.sdk.auxs.listener.HykbV2AuxActivationListener;
import com.m3839.sdk.auxs.listener.HykbV2AuxGiftListener;
import com.m3839.sdk.auxs.ui.CheckCodeDialog;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Jobs 5-9, 14 and 16: activation and gift codes, closeGiftUI, device status, landscape entry. */
public class CodeJobsTest extends SdkTestBase {
    /**
     * Both listeners share this list. A success adds fixed text or the gift data, and a failure
     * adds its code and message, so order and codes are compared in one list.
     */
    final List<String> heard = new ArrayList<>();

    final HykbV2AuxActivationListener activationListener = new HykbV2AuxActivationListener() {
        @Override
        public void onSucceed() {
            heard.add("activated");
        }

        @Override
        public void onFailed(int code, String msg) {
            heard.add(code + " " + msg);
        }
    };

    final HykbV2AuxGiftListener giftListener = new HykbV2AuxGiftListener() {
        @Override
        public void onSucceed(String giftBagData) {
            heard.add("gift " + giftBagData);
        }

        @Override
        public void onFailed(int code, String msg) {
            heard.add(code + " " + msg);
        }
    };

    private String submit(CheckCodeDialog dialog, String code) {
        // The tip is cleared first, so the wait ends on this submission's tip and not on one left
        // from the previous call.
        dialog.tipText.setText("");
        dialog.codeEdit.setText(code);
        dialog.submitButton.performClick();
        // The wait ends on a new tip or on any listener call; when a listener answers, the
        // returned tip may be empty.
        await(() -> dialog.tipText.getText().length() > 0 || !heard.isEmpty());
        return dialog.tipText.getText().toString();
    }

    @Test
    public void activationDialogShowsEveryRefusal() {
        installClient(400);
        init("10001");
        HykbAuxSDK.checkActivationCode("role-1", activationListener);
        await(() -> dialog(CheckCodeDialog.class) != null);
        CheckCodeDialog dialog = dialog(CheckCodeDialog.class);
        // Type 1 is the activation dialog; the gift dialog below is type 2.
        assertEquals(1, dialog.type);
        assertEquals("激活码不能为空", submit(dialog, ""));
        assertEquals("激活码无效", submit(dialog, "ANY-CODE"));
        // Both refusals stay inside the dialog: it is still added and no listener has been called.
        assertTrue(dialog.isAdded());
        assertTrue(heard.isEmpty());
    }

    @Test
    public void directActivationIsRefused() {
        installClient(400);
        init("10001");
        // The overload that takes a code skips the dialog, so the refusal goes to onFailed with
        // code 116.
        HykbAuxSDK.checkActivationCode("role-1", "ANY-CODE", activationListener);
        await(() -> !heard.isEmpty());
        assertEquals("[116 激活码无效]", heard.toString());
    }

    @Test
    public void codesBeforeInitAreRejected() {
        // No init has run in this test, so both calls fail with code 2 before returning, and no
        // wait is needed.
        HykbAuxSDK.checkGiftCode("role-1", giftListener);
        HykbAuxSDK.checkActivationCode("role-1", activationListener);
        assertEquals("[2 Please make sure sdk init success first., 2 Please make sure sdk init success first.]",
                heard.toString());
    }

    @Test
    public void giftDialogRedeemsOnceThenCloses() {
        installClient(400);
        init("10001");
        HykbAuxSDK.checkGiftCode("role-1", giftListener);
        // Unlike the activation test, the dialog is looked up with no wait.
        CheckCodeDialog dialog = dialog(CheckCodeDialog.class);
        assertEquals(2, dialog.type);
        assertEquals("礼包码不能为空", submit(dialog, ""));
        assertEquals("礼包码不存在", submit(dialog, "NOPE"));
        // A valid code reaches onSucceed with its gift data and hides the tip as INVISIBLE, which
        // keeps its space in the layout. The dialog stays open for the next submit.
        submit(dialog, "GIFT-A1");
        assertEquals("[gift 金币x100]", heard.toString());
        assertEquals(View.INVISIBLE, dialog.tipText.getVisibility());
        heard.clear();
        // Redeeming the same code again is refused only in the dialog; the listener stays silent.
        assertEquals("该礼包码已被兑换", submit(dialog, "GIFT-A1"));
        assertTrue(heard.isEmpty());

        // closeGiftUI removes the open dialog, so the lookup finds none.
        HykbAuxSDK.closeGiftUI();
        assertNull(dialog(CheckCodeDialog.class));
    }

    @Test
    public void directGiftSucceedsOncePerDevice() {
        installClient(400);
        init("10001");
        // The direct call skips the dialog. The same code for the same role succeeds once, and the
        // second call fails with code 117.
        HykbAuxSDK.checkGiftCode("role-2", "GIFT-B2", giftListener);
        await(() -> heard.size() == 1);
        HykbAuxSDK.checkGiftCode("role-2", "GIFT-B2", giftListener);
        await(() -> heard.size() == 2);
        assertEquals("[gift 钻石x20, 117 该礼包码已被兑换]", heard.toString());
    }

    @Test
    public void deviceStatusIsNotActivated() {
        installClient(400);
        init("10001");
        // The one-element array lets the lambda store its answer; null means no answer has arrived
        // yet.
        Boolean[] activated = {null};
        HykbAuxSDK.getActivationStatusByDevice("10001", a -> activated[0] = a);
        await(() -> activated[0] != null);
        assertFalse(activated[0]);
    }

    @Test
    public void landscapeCodeEntryGoesThroughFloatInput() {
        installClient(400);
        // This test inits with 0 as the third argument and stores the result in initResult. Under
        // this setup codeEdit is not focusable, so typing goes through the float input.
        HykbAuxSDK.init(activity, "10001", 0, (com.m3839.sdk.auxs.listener.HykbAuxInitListener) (c, m) -> initResult = "" + c);
        await(() -> initResult != null);
        HykbAuxSDK.checkGiftCode("role-1", giftListener);
        CheckCodeDialog dialog = dialog(CheckCodeDialog.class);
        assertFalse(dialog.codeEdit.isFocusable());
        // Clicking the unfocusable field opens HykbFloatInput's popup instead of the keyboard.
        dialog.codeEdit.performClick();
        assertTrue(dialog.floatInput.popupWindow.isShowing());
        dialog.floatInput.editInput.setText("GIFT-A1");
        // Send copies the popup text into codeEdit and dismisses the popup, which is what
        // HykbFloatInput's click handler does.
        dialog.floatInput.sendButton.performClick();
        assertFalse(dialog.floatInput.popupWindow.isShowing());
        assertEquals("GIFT-A1", dialog.codeEdit.getText().toString());
    }

    /** ValidateRequestListener: 100, 117 and other codes, for both types. */
    @Test
    public void dialogAnswersFollowCodeAndType() {
        // Each entry reads type/code, then whether finish fired with code and value, then whether
        // the dialog is still added, and then the tip when it is visible and finish did not fire.
        // For type 1, codes 100 and 117 finish and close while 118 shows its message; for type 2
        // only 100 finishes and the dialog stays open.
        String[] expected = {
                "1/100: finished 100 v, closed", "1/117: finished 117 , closed", "1/118: open, hint 118",
                "2/100: finished 100 v, open", "2/117: open, hint 117", "2/118: open, hint 118"};
        int i = 0;
        for (int type = 1; type <= 2; type++) {
            for (int code : new int[]{100, 117, 118}) {
                List<String> finished = new ArrayList<>();
                // A new flow for every case keeps finish records and dialog state from carrying
                // over; the finish callback records the code, a space and the value.
                CodeVerifyFlow flow = new CodeVerifyFlow(activity, (value, c, msg) -> finished.add(c + " " + value));
                CodeInfo info = new CodeInfo();
                flow.showCodeDialog(info, type);
                dialog(CheckCodeDialog.class);
                CodeResponse response = new CodeResponse();
                response.code = code;
                response.message = "hint " + code;
                response.value = "v";
                response.type = type;
                // The response goes straight to a listener built on the flow's presenter, so no
                // request is made and its fields alone decide the outcome.
                new ValidateRequestListener(flow.presenter, type).loadSuccess(response);
                dialog(CheckCodeDialog.class);
                // An empty value leaves a trailing space after the code, as in the type 1, code
                // 117 entry.
                String state = finished.isEmpty() ? "" : "finished " + finished.get(0) + ", ";
                state += flow.codeDialog.isAdded() ? "open" : "closed";
                if (flow.codeDialog.tipText.getVisibility() == View.VISIBLE && finished.isEmpty()) {
                    state += ", " + flow.codeDialog.tipText.getText();
                }
                assertEquals(expected[i++], type + "/" + code + ": " + state);
                // Dismissed each round, so the next lookup finds the new flow's dialog.
                flow.codeDialog.dismiss();
            }
        }
    }
}
