/*
 * Tests the security question and funding password recovery screens reached from the store's
 * personal page. It logs in through the store login screen, so the session is read from shared
 * preferences. openFrom taps a view until the expected screen is started, because which screen a
 * tap opens depends on the account's state as the server reports it. The tests cover first setting
 * the questions and resetting them behind the SMS code and funding password. They also cover
 * recovering the funding password with two answers, and an account with neither set. After the
 * screens report success, the stored answers or password are confirmed by calling the server
 * directly.
 */
package cn.brirevio.artist.ui.store;

import static cn.brirevio.artist.ui.TradeAccountSupport.initApp;
import static cn.brirevio.artist.ui.store.StoreCartBuyTest.post;
import static cn.brirevio.artist.ui.TradeAccountSupport.waitFor;
import static cn.brirevio.artist.ui.store.StoreRegisterTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import cn.brirevio.artist.tools.SharePrefConfig;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.widget.dialog.StoreCustomDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.StubServer;
import server.TradeHandlers;

/** The store's security questions from the personal page: set, reset, and the funding password retrieved with them. */
@RunWith(RobolectricTestRunner.class)
public class SecurityQuestionTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        initApp();
    }

    @Test
    public void firstQuestionsAreSetThenThePersonalPageOffersTheirReset() throws Exception {
        String session = logIn("13800000044");
        // A fresh account has no questions, so this entry opens the set screen; after setting, the
        // same entry opens the reset check instead.
        SetMiBaoActivity set = openFrom(personalPage(), R.id.ll_set_mi_bao, SetMiBaoActivity.class);
        // The first question shows its default once the list arrives from the server.
        waitFor(() -> "您母亲的姓名是？".equals(text(set, R.id.tv_first_question)));
        set.findViewById(R.id.ll_third_question).performClick();
        // Picks item 4 of the third question's picker dialog; its label is asserted next.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        assertEquals("您最喜欢的颜色是？", text(set, R.id.tv_third_question));

        type(set, R.id.et_first_answer, "王芳");
        type(set, R.id.et_second_answer, "李强");
        set.findViewById(R.id.btn_submit).performClick();
        // An empty third answer is caught on the screen before any request.
        assertEquals("您输入的第三个答案为空", ShadowToast.getTextOfLatestToast());
        type(set, R.id.et_third_answer, "绿色");
        set.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "设置密保成功".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        // The server accepts question 1 with the first answer and question 5, the one picked at
        // item 4, with the third answer.
        assertEquals(0, post("/api/protect/checkAnswer",
                "sessionId=" + session + "&questionId1=1&answer1=王芳&questionId2=5&answer2=绿色").get("retCode").getAsInt());

        // Passes only if the same entry now starts the reset check screen.
        openFrom(personalPage(), R.id.ll_set_mi_bao, ReSetMiBaoVerificationActivity.class);
    }

    @Test
    public void resetNeedsTheSmsCodeAndTheFundingPassword() throws Exception {
        String session = logIn("13800000042");
        ReSetMiBaoVerificationActivity check = openFrom(personalPage(), R.id.ll_set_mi_bao, ReSetMiBaoVerificationActivity.class);
        check.findViewById(R.id.btn_get_security_code).performClick();
        // The stub server records the SMS code it issues for an account, so the test reads it
        // there instead of from a message.
        waitFor(() -> TradeHandlers.storeSmsCode("13800000042") != null);
        String code = TradeHandlers.storeSmsCode("13800000042");
        type(check, R.id.et_security_code, code);
        // Right code with a wrong password, then a wrong code with the right password: each is
        // refused with its own toast and nothing is started.
        type(check, R.id.et_founding_passworde, "000000");
        check.findViewById(R.id.btn_next).performClick();
        waitFor(() -> "资金密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(check, R.id.et_security_code, "123456x");
        type(check, R.id.et_founding_passworde, "135790");
        check.findViewById(R.id.btn_next).performClick();
        waitFor(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(check).peekNextStartedActivity());

        type(check, R.id.et_security_code, code);
        check.findViewById(R.id.btn_next).performClick();
        waitFor(() -> shadowOf(check).peekNextStartedActivity() != null);
        // The reset screen is started for a result, so its intent comes from the for-result
        // record; the result is handed back further down.
        Intent next = shadowOf(check).getNextStartedActivityForResult().intent;
        ReSetMiBaoActivity reset = Robolectric.buildActivity(ReSetMiBaoActivity.class, next).setup().get();
        // The second question fills in from the server before the new answers are typed.
        waitFor(() -> "您父亲的姓名是？".equals(text(reset, R.id.tv_second_question)));
        type(reset, R.id.et_first_answer, "张兰");
        type(reset, R.id.et_second_answer, "吴刚");
        type(reset, R.id.et_third_answer, "苏州");
        reset.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "设置密保成功".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());
        // Handing the OK result back to the check screen makes it finish.
        shadowOf(check).receiveResult(next, Activity.RESULT_OK, null);
        assertTrue(check.isFinishing());
        // The new answers hold: question 1 with the first answer and question 3 with the third.
        assertEquals(0, post("/api/protect/checkAnswer",
                "sessionId=" + session + "&questionId1=1&answer1=张兰&questionId2=3&answer2=苏州").get("retCode").getAsInt());
    }

    @Test
    public void fundingPasswordIsRetrievedWithTwoRightAnswers() throws Exception {
        String session = logIn("13800000041");
        ChooseWhichPasswordActivity choose = openFrom(personalPage(), R.id.ll_password_management, ChooseWhichPasswordActivity.class);
        choose.findViewById(R.id.ll_set_found_password).performClick();
        waitFor(() -> shadowOf(choose).peekNextStartedActivity() != null);
        Intent change = shadowOf(choose).getNextStartedActivity();
        assertEquals(ReSetFundingPasswordActivity.class.getName(), change.getComponent().getClassName());
        // With a funding password set, the change entry opens the reset screen with pwdType "2".
        assertEquals("2", change.getStringExtra("pwdType"));

        // the screen asks twice (initDatas, onResume) for two of the three questions at random: answer the second reply's
        choose.findViewById(R.id.ll_re_set_found_password).performClick();
        // Lets the tap's handling run so the recovery screen has been started before its intent is
        // taken.
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<RetrieveFundsPasswordActivity> opening =
                Robolectric.buildActivity(RetrieveFundsPasswordActivity.class, shadowOf(choose).getNextStartedActivity()).create();
        RetrieveFundsPasswordActivity answer = opening.get();
        // Counts question loads: one already if creation filled the second question, then one more
        // for each later change.
        int[] loads = {text(answer, R.id.tv_second_question).isEmpty() ? 0 : 1};
        ((TextView) answer.findViewById(R.id.tv_second_question)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            public void afterTextChanged(Editable text) {
                loads[0]++;
            }
        });
        opening.start().resume().visible();
        // After both loads, the questions on screen are those of the second reply, which are the
        // ones to answer.
        waitFor(() -> loads[0] == 2);
        // The account's answers keyed by question text, so whichever two questions are shown can
        // be answered.
        Map<String, String> answers = new HashMap<>();
        answers.put("您母亲的姓名是？", "王芳");
        answers.put("您出生的城市是？", "杭州");
        answers.put("您最喜欢的颜色是？", "蓝色");
        type(answer, R.id.et_first_answer, answers.get(text(answer, R.id.tv_first_question)));
        // A wrong second answer is refused and no screen is started.
        type(answer, R.id.et_second_answer, "不知道");
        answer.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "密保答案错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(answer).peekNextStartedActivity());

        type(answer, R.id.et_second_answer, answers.get(text(answer, R.id.tv_second_question)));
        answer.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> shadowOf(answer).peekNextStartedActivity() != null);
        Intent next = shadowOf(answer).getNextStartedActivity();
        assertEquals(RetrieveFundsPasswordLastActivity.class.getName(), next.getComponent().getClassName());
        RetrieveFundsPasswordLastActivity last = Robolectric.buildActivity(RetrieveFundsPasswordLastActivity.class, next).setup().get();
        type(last, R.id.et_enter_pwd, "246802");
        type(last, R.id.et_re_enter_pwd, "246803");
        last.findViewById(R.id.btn_finish).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(last, R.id.et_re_enter_pwd, "246802");
        last.findViewById(R.id.btn_finish).performClick();
        waitFor(() -> "修改资金密码成功".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Activity.RESULT_OK, shadowOf(last).getResultCode());
        // The last screen's OK is passed back so the answer screen finishes too.
        shadowOf(answer).receiveResult(next, Activity.RESULT_OK, null);
        assertTrue(answer.isFinishing());
        // Changing the password to itself with 246802 as the old one is accepted, which shows the
        // new password was stored.
        assertEquals(0, post("/api/user/pwdupd",
                "sessionId=" + session + "&pwdType=2&oldPassword=246802&newPassword=246802").get("retCode").getAsInt());
    }

    @Test
    public void withoutFundingPasswordOrQuestionsTheChoicesLeadToSettingThem() throws Exception {
        logIn("13800000046");
        // Built directly: this account has neither a funding password nor questions.
        ChooseWhichPasswordActivity choose = Robolectric.buildActivity(ChooseWhichPasswordActivity.class).setup().get();
        choose.findViewById(R.id.ll_set_found_password).performClick();
        waitFor(() -> shadowOf(choose).peekNextStartedActivity() != null);
        // Without a funding password, the change entry leads to setting one instead.
        assertEquals(SetFundingPasswordActivity.class.getName(), shadowOf(choose).getNextStartedActivity().getComponent().getClassName());

        RetrieveFundsPasswordActivity answer = openFrom(choose, R.id.ll_re_set_found_password, RetrieveFundsPasswordActivity.class);
        // The recovery screen finds no questions and shows a StoreCustomDialog; its confirm starts
        // SetMiBaoActivity.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof StoreCustomDialog);
        Dialog askToSet = ShadowDialog.getLatestDialog();
        assertTrue(askToSet.isShowing());
        assertEquals("您还未初始化密保，是否立即去设置？", ((TextView) askToSet.findViewById(R.id.message)).getText().toString());
        askToSet.findViewById(R.id.sure).performClick();
        assertEquals(SetMiBaoActivity.class.getName(), shadowOf(answer).getNextStartedActivity().getComponent().getClassName());
    }

    /** Logs in on the store login screen, as the user does, and returns the session. */
    private static String logIn(String account) {
        // Every account in these tests uses the same login password.
        assertTrue(StoreRegisterTest.logIn(account, "abc123"));
        return SharePrefConfig.getSesstionId();
    }

    /** The store's personal page, after its first replies. */
    static GuangGuiUserPersonalActivity personalPage() {
        GuangGuiUserPersonalActivity page = Robolectric.buildActivity(GuangGuiUserPersonalActivity.class).setup().get();
        // userInfo is filled by the page's first reply, and the entries tapped later depend on it,
        // so the page is returned only after that.
        waitFor(() -> ReflectionHelpers.getField(page, "userInfo") != null);
        return page;
    }

    /** Clicks the view and opens the screen that the click started. */
    static <A extends Activity> A openFrom(Activity from, int viewId, Class<A> type) {
        // A one-element array lets the lambda hand the started intent out of the wait.
        Intent[] next = new Intent[1];
        waitFor(() -> {  // the security question tap picks its screen from a reply
            from.findViewById(viewId).performClick();
            // Idling the main looper lets the tap's handling run before checking what was started;
            // a screen of the wrong type is consumed and the tap repeated.
            shadowOf(Looper.getMainLooper()).idle();
            next[0] = shadowOf(from).getNextStartedActivity();
            return next[0] != null && type.getName().equals(next[0].getComponent().getClassName());
        });
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        // The expected screen is built and brought up with the intent that started it.
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
