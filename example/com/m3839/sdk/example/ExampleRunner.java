/*
 * A Robolectric test that drives the example game through every SDK entry in one fixed order and
 * records each outcome through the game's log. Asynchronous answers are awaited by polling. The
 * helpers build on waitFor to wait for a new log line, a dialog fragment or a started intent. The
 * StubServer is started first and stopped in finally, so it is released even when a step throws.
 */
package com.m3839.sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.m3839.sdk.auxs.HykbAuxSDK;
import com.m3839.sdk.auxs.ui.BizCommentDialog;
import com.m3839.sdk.auxs.ui.BizPageDialog;
import com.m3839.sdk.auxs.ui.CheckCodeDialog;
import com.m3839.sdk.common.util.ConditionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the example game under Robolectric against the stand-in server, doing what a player would
 * (typing codes, tapping buttons) and printing each result. Started with -Dtest=ExampleRunner.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRunner {
    ExampleGameActivity game;

    /**
     * Polls at most 500 times with 20 ms sleeps, about ten seconds, and idles the main looper each
     * round. An interrupt ends the wait early, and one last idle runs queued work either way.
     */
    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    void waitForLine() {
        // Captures the size first so that only a line added after this point ends the wait.
        int before = game.heard.size();
        waitFor(() -> game.heard.size() > before);
    }

    <T> T dialog(Class<T> type) {
        // Dialogs are found by a fragment tag equal to their class name. If none appears within
        // the wait, the cast returns null.
        waitFor(() -> game.getFragmentManager().findFragmentByTag(type.getName()) != null);
        return type.cast(game.getFragmentManager().findFragmentByTag(type.getName()));
    }

    void opened(String what) {
        // Consumes the next started intent, so each call reports a different one. With none queued
        // it logs nothing.
        Intent intent = shadowOf(game).getNextStartedActivity();
        game.log(what + " opened " + (intent == null ? "nothing" : intent.getDataString()));
    }

    void type(CheckCodeDialog dialog, String code) {
        int before = game.heard.size();
        // Cleared first so that any tip text seen after the click is an answer to this code.
        dialog.tipText.setText("");
        dialog.codeEdit.setText(code);
        dialog.submitButton.performClick();
        // Ends on either a tip shown in the dialog or a new line from the listener. Only the tip
        // is logged here, since the listener logs its own line.
        waitFor(() -> dialog.tipText.length() > 0 || game.heard.size() > before);
        if (dialog.tipText.length() > 0) {
            game.log("typed '" + code + "', dialog says: " + dialog.tipText.getText());
        }
    }

    void tap(TextView view, String what) {
        game.log("tap " + what + " '" + view.getText() + "'");
        view.performClick();
        opened(what);
    }

    @Test
    public void run() {
        StubServer server = StubServer.start();
        try {
            game = Robolectric.buildActivity(ExampleGameActivity.class).setup().get();
            waitForLine();
            game.log("activation ui: " + HykbAuxSDK.getActivationUiInfo().title + ", gift ui: "
                    + HykbAuxSDK.getGiftUiInfo().title);

            HykbAuxSDK.checkActivationCode("role-1", game.activationListener);
            CheckCodeDialog activation = dialog(CheckCodeDialog.class);
            type(activation, "");
            type(activation, "ABC-123");
            activation.dismiss();
            HykbAuxSDK.checkActivationCode("role-1", "ABC-123", game.activationListener);
            waitForLine();
            game.checkDevice();
            waitForLine();

            HykbAuxSDK.checkGiftCode("role-1", game.giftListener);
            CheckCodeDialog gift = dialog(CheckCodeDialog.class);
            type(gift, "");
            type(gift, "NOPE");
            type(gift, "GIFT-A1");
            type(gift, "GIFT-A1");
            HykbAuxSDK.closeGiftUI();
            // The condition is never true, so this always runs all 500 rounds, which gives the
            // close request time to take effect before isAdded is read.
            waitFor(() -> false);
            game.log("gift dialog open after closeGiftUI: " + gift.isAdded());
            HykbAuxSDK.checkGiftCode("role-2", "GIFT-B2", game.giftListener);
            waitForLine();

            for (int pageId = 1; pageId <= 3; pageId++) {
                // Set to 0 before every openBizDialog so each open starts from the same
                // ConditionUtils state.
                ConditionUtils.lastClickTime = 0;
                HykbAuxSDK.openBizDialog(game, pageId);
                BizPageDialog page = dialog(BizPageDialog.class);
                game.log("page " + pageId + ": " + page.titleText.getText() + " / " + page.contentText.getText());
                if (page.cancelText.isShown()) {
                    tap(page.cancelText, "left button");
                }
                if (page.confirmText.isShown()) {
                    tap(page.confirmText, "right button");
                }
                page.dismiss();
            }
            ConditionUtils.lastClickTime = 0;
            HykbAuxSDK.openBizDialog(game, 9);
            game.log("page 9: toast " + ShadowToast.getTextOfLatestToast());

            HykbAuxSDK.openCommentDialog(game);
            BizCommentDialog comment = dialog(BizCommentDialog.class);
            game.log("comment: " + comment.contentText.getText());
            comment.commentImage.performClick();
            opened("comment image");

            HykbAuxSDK.openPageDetail(1);
            // Waits for the intent to be started before reading it, while joinQQGroup below is
            // read at once.
            waitFor(() -> shadowOf(game).peekNextStartedActivity() != null);
            opened("page detail 1");
            HykbAuxSDK.joinQQGroup();
            opened("join group");

            game.init(0);
            waitForLine();
            HykbAuxSDK.checkGiftCode("role-3", game.giftListener);
            CheckCodeDialog landscape = dialog(CheckCodeDialog.class);
            // After init(0), a click on the code box opens the float input, as
            // CheckCodeEditClickListener does. The code box text is then logged and submitted.
            landscape.codeEdit.performClick();
            landscape.floatInput.editInput.setText("GIFT-B2");
            landscape.floatInput.sendButton.performClick();
            game.log("landscape: float input filled the code field with " + landscape.codeEdit.getText());
            type(landscape, landscape.codeEdit.getText().toString());

            // Runs two checks with intervals of 30000 and 31000 ms and antiType 1. Each one waits
            // for the single line its callback adds.
            game.antiPresenter.checkAnti("10002", 30000, 1);
            waitForLine();
            game.antiPresenter.checkAnti("10002", 31000, 1);
            waitForLine();

            game.startLive();
            waitForLine();
        } finally {
            server.stop();
        }
    }
}
