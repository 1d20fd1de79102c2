/*
 * Tests the member purchase screen, both payment routes, recharge records, withdrawal and
 * withdrawal records against the test backend. Payment outcomes are steered from outside:
 * WXAPIFactory.payErrCode sets the WeChat result, and a registered ResolveInfo makes an Alipay app
 * appear installed. Coins come from earnCoins, which posts a reward verification to the backend;
 * the withdrawal test then reloads the coins and walks the amount grid, the balance check and the
 * Alipay account dialog.
 */
package com.calrerex.skits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.calrerex.skits.ui.activity.MemberPayActivity;
import com.calrerex.skits.ui.activity.MemberPayRecordActivity;
import com.calrerex.skits.ui.activity.WithdrawActivity;
import com.calrerex.skits.ui.activity.WithdrawRecordActivity;
import com.calrerex.skits.ui.fragment.MemberPayFragment;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenlenix.model.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Membership, payment, recharge records, withdrawal and its records. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest extends AppTestSupport {

    /**
     * The plans live in the fragment tagged me; a non-zero vipGearId means a plan is loaded and
     * chosen, so paying can start.
     */
    private MemberPayFragment plans(MemberPayActivity screen) {
        MemberPayFragment plans = (MemberPayFragment) screen.getSupportFragmentManager().findFragmentByTag("me");
        waitFor(() -> plans.vipGearId != 0);
        return plans;
    }

    /** Coins from a watched reward ad, verified as the ad stand-in would. */
    private void earnCoins(int gold) {
        // gromoreExtra is JSON held as a string, e.g. gold 15000 gives {"gold":"15000"}; userId
        // 10001 matches the signed-in user's ID:10001.
        com.google.gson.JsonObject verify = new com.google.gson.JsonObject();
        verify.addProperty("userId", "10001");
        verify.addProperty("gromoreExtra", "{\"gold\":\"" + gold + "\"}");
        backend.verifyReward(verify);
    }

    @Test
    public void memberScreenShowsNoVipAndMemberTitles() {
        signIn();
        MemberPayActivity screen = launch(MemberPayActivity.class);
        // Without VIP the value text says there are no member rights, and one item must load into
        // the adapter.
        assertEquals("暂无任何会员权益", screen.binding.valueText.getText().toString());
        assertOnScreen(plans(screen).binding.payText);
        waitFor(() -> screen.adapter.getItemCount() == 1);
        screen.binding.payRecordButton.performClick();
        assertEquals(MemberPayRecordActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weChatPayAnswersUnpaidAndLeavesNoVip() {
        signIn();
        MemberPayActivity screen = launch(MemberPayActivity.class);
        // With the default payErrCode the WeChat pay ends in the failure toast and leaves the VIP
        // end date empty.
        payWithWeChat(plans(screen));
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", UserModel.getInstance().getVipEndDate());
    }

    @Test
    public void alipayAnswersUnpaidThroughItsResultStatus() {
        signIn();
        // Registering a handler for the alipays scheme makes the package manager report an app for
        // it, letting the Alipay route run to its unpaid result status.
        android.content.Intent alipay = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("alipays://platformapi/startApp"));
        android.content.pm.ResolveInfo app = new android.content.pm.ResolveInfo();
        app.activityInfo = new android.content.pm.ActivityInfo();
        app.activityInfo.packageName = "com.eg.android.AlipayGphone";
        app.activityInfo.name = "AlipayEntry";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(alipay, app);
        MemberPayActivity screen = launch(MemberPayActivity.class);
        MemberPayFragment plans = plans(screen);
        // Alipay is chosen, the main looper drained, and only then is pay pressed.
        plans.binding.alipayLayout.performClick();
        pause();
        plans.binding.payText.performClick();
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", UserModel.getInstance().getVipEndDate());
    }

    @Test
    public void paidNotifyMakesTheUserVip() {
        signIn();
        // ERR_OK makes the WeChat answer a success, after which the screen shows an end date and
        // the user model gains one.
        WXAPIFactory.payErrCode = BaseResp.ErrCode.ERR_OK;
        MemberPayActivity screen = launch(MemberPayActivity.class);
        payWithWeChat(plans(screen));
        waitFor(() -> screen.binding.valueText.getText().toString().endsWith("到期"));
        assertFalse(UserModel.getInstance().getVipEndDate().isEmpty());
    }

    @Test
    public void rechargeRecordsShowEmptyState() {
        signIn();
        MemberPayRecordActivity records = launch(MemberPayRecordActivity.class);
        // Once loadingView holds more than one child the load has ended, and the list must be
        // empty yet on screen.
        waitFor(() -> records.binding.loadingView.getChildCount() > 1);
        assertEquals(0, records.recordAdapter.getItemCount());
        assertOnScreen(records.binding.listView);
    }

    @Test
    public void withdrawChecksBalanceThenSubmitsThroughAlipayDialog() {
        signIn();
        WithdrawActivity withdraw = launch(WithdrawActivity.class);
        waitFor(() -> findByText(withdraw.binding.listView, "1元") != null);
        assertOnScreen(withdraw.binding.listView);
        ((View) findByText(withdraw.binding.listView, "1元").getParent()).performClick();
        assertEquals(2, withdraw.selectedId);
        pause();
        ((View) findByText(withdraw.binding.listView, "0.3元").getParent()).performClick();
        assertEquals(1, withdraw.selectedId);
        withdraw.binding.withdrawButton.performClick();
        // No coins have been earned yet, so withdrawing only toasts that the balance is too low.
        assertEquals("账户余额不足", ShadowToast.getTextOfLatestToast());

        // Coins are earned on the backend, then the presenter reloads them so the balance can
        // reach the minimum.
        earnCoins(15000);
        withdraw.presenter.loadCoins();
        pause();
        ((View) findByText(withdraw.binding.listView, "1元").getParent()).performClick();
        // The button is pressed only once the balance in cents reaches minCashCents, which makes
        // it open the account dialog.
        waitFor(() -> withdraw.balanceCents >= withdraw.minCashCents);
        withdraw.binding.withdrawButton.performClick();
        View decor = withdraw.getWindow().getDecorView();
        waitFor(() -> decor.findViewById(R.id.tv_submit) != null);
        pause();
        decor.findViewById(R.id.tv_submit).performClick();
        // Submitting with an empty account only toasts; both fields are filled before the second
        // submit.
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
        ((EditText) decor.findViewById(R.id.et_alipay_account)).setText("user@alipay.example");
        ((EditText) decor.findViewById(R.id.et_alipay_name)).setText("张三");
        pause();
        decor.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "提现审核中".equals(ShadowToast.getTextOfLatestToast()));
        // The amounts reload with the first one chosen again, and the grid shows that choice.
        waitFor(() -> withdraw.selectedId == 1);
        pause();
        // The 0.3元 cell must carry the selected background and 1元 the unselected one, matching
        // selectedId 1.
        assertEquals(R.drawable.withdraw_amount_selected,
                shadowOf(findByText(withdraw.binding.listView, "0.3元").getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.withdraw_amount_unselected,
                shadowOf(findByText(withdraw.binding.listView, "1元").getBackground()).getCreatedFromResId());
    }

    @Test
    public void withdrawRecordsShowStatusTexts() {
        signIn();
        String token = UserModel.getInstance().getToken();
        // After 5000 coins, a withdrawal with cashConfId 1 is posted straight to the backend and
        // must answer code 200.
        earnCoins(5000);
        com.google.gson.JsonObject advance = new com.google.gson.JsonObject();
        advance.addProperty("cashConfId", "1");
        advance.addProperty("aliLoginId", "user@alipay.example");
        advance.addProperty("name", "张三");
        assertEquals(200, backend.route("withdraw/advance", token, new java.util.HashMap<>(), advance).get("code"));
        WithdrawRecordActivity records = launch(WithdrawRecordActivity.class);
        waitFor(() -> records.adapter.getItemCount() == 1);
        // The total must include 0.3, the amount of that withdrawal, and its row must show the
        // under-review status text.
        assertTrue(records.binding.totalText.getText().toString().contains("0.3"));
        assertNotNull(findByText(records.binding.recyclerView, "提现审核中"));
    }
}
