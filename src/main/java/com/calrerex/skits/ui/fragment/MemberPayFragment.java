/*
 * Lets the user pick a VIP price tier and a payment channel, creates an order on the server, hands
 * it to the WeChat or Alipay SDK, and reports the outcome back to the server. The presenter loads
 * the tier list into the adapter. The pay button fills payOrderRequest and calls createOrder, and
 * onOrderCreated stores orderId and parses the channel's payload. Alipay results come back through
 * the handler from a worker thread, and WeChat results come as a "wx_pay" EventBus event; both set
 * payStatus and call sendPayNotify. Once the notify returns, user info is reloaded and saved, and
 * a "pay_refresh_vip_end_time" event is posted.
 */
package com.calrerex.skits.ui.fragment;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alipay.sdk.app.PayTask;
import com.zenlenix.model.UserDataResponse;
import com.zenlenix.model.UserModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.calrerex.skits.R;
import com.calrerex.skits.model.request.PayNotifyRequest;
import com.calrerex.skits.model.request.PayOrderRequest;
import com.calrerex.skits.model.response.MemberPayListResponse;
import com.calrerex.skits.model.response.PayNotifyResponse;
import com.calrerex.skits.model.response.PayOrderResponse;
import com.calrerex.skits.model.response.PayResult;
import com.calrerex.skits.model.response.WxPayResponse;
import com.calrerex.skits.model.response.ZfbPayResponse;
import com.calrerex.skits.ui.activity.WebViewActivity;

import adapter.MemberGearAdapter;
import n1.BaseFragment;
import utils.ClickUtils;
import o1.ServerConfig;
import pay.PayConfig;
import contract.PayView;
import app.view.binding.MemberPayBinding;
import event.Event2;
import event.EventBus;
import app.helpers.JsonUtils;
import presenter.PayPresenter;
import com.chad.library.adapter4.BaseQuickAdapter;
import io.reactivex.disposables.Disposable;
import toast.ToastUtil;

import java.util.List;
import java.util.Map;

/**
 * 会员充值
 */

public class MemberPayFragment extends BaseFragment<PayPresenter, MemberPayBinding> implements PayView {

    /**
     * Rows show vipGears; which tier is chosen is kept in each item's selected flag, not in the
     * adapter.
     */
    public MemberGearAdapter adapter;
    public PayOrderRequest payOrderRequest = new PayOrderRequest();
    /**
     * Set only by onMemberListLoaded; stays null until a non-empty list arrives.
     */
    public List<MemberPayListResponse.UserVipGearsConfListDTO> vipGears;
    /**
     * 0 means no tier chosen; the pay button refuses to create an order while it is 0.
     */
    public int vipGearId = 0;
    /**
     * Also decides which response type onOrderCreated parses.
     */
    public String payType = "0";//0 微信 1支付宝
    /**
     * EventBus subscription, disposed in onDestroyView so a destroyed view stops receiving pay
     * events.
     */
    public Disposable disposable;
    /**
     * Written by onOrderCreated and read by sendPayNotify; empty until an order has been created.
     */
    public String orderId = "";
    /**
     * "1" for success, "2" for failure, set by either result path just before sendPayNotify.
     */
    public String payStatus = "";
    /**
     * Price of the tier the server marked selected, shown in the pay button text.
     */
    public String vipPrice = "";

    // 通知业务服务器 支付 结果
    public PayNotifyRequest payNotifyRequest = new PayNotifyRequest();

    // 接收支付宝支付结果
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what 1 is handled, which is the value startAlipay puts on its message.
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息[属性名=属性值]
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        payStatus = "1";
                        ToastUtil.showToastRes(R.string.pay_success);
                    } else {
                        payStatus = "2";
                        ToastUtil.showToastRes(R.string.pay_fail);
                    }
                    // The outcome is reported on both success and failure, so the server learns
                    // the status of orderId either way.
                    sendPayNotify();

                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public MemberPayBinding createBinding(LayoutInflater inflater, ViewGroup group) {
        // Uses the fragment's own inflater; the inflater and group parameters are not used, so the
        // root is not attached to a parent here.
        return MemberPayBinding.inflate(getLayoutInflater());
    }

    @Override
    public PayPresenter createPresenter() {
        return new PayPresenter();
    }

    @Override
    public void initView(View v) {
        super.initView(v);
    }

    @Override
    public void initData() {
        super.initData();
        // The adapter must exist before onMemberListLoaded submits into it, which holds because
        // loadMemberList is called at the end of this method.
        adapter = new MemberGearAdapter();
        binding.gearRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<MemberPayListResponse.UserVipGearsConfListDTO>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<MemberPayListResponse.UserVipGearsConfListDTO, ?> quickAdapter, @NonNull View view, int i) {
                // Marks only the tapped position selected and the rest unselected, writing each
                // element back so its row redraws; tapping row 2 of 3 gives flags 0, 0, 1.
                for (int j = 0; j < vipGears.size(); j++) {
                    if (i == j) {
                        vipGears.get(j).selected = 1;
                    } else {
                        vipGears.get(j).selected = 0;
                    }
                    // The price is written into the button only when PayConfig.type is "1";
                    // otherwise the text set by onMemberListLoaded stays.
                    vipGearId = adapter.getItem(i).id;
                    if (PayConfig.type.equals("1")) {
                        binding.payText.setText("立即支付   " + adapter.getItem(i).vipCurrentPrice + "元");
                    }
                    quickAdapter.set(j, vipGears.get(j));
                }
            }
        });

        // The two channel layouts act as a radio pair: each swaps the checked and unchecked icons
        // and sets payType.
        binding.wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                binding.wechatIcon.setImageResource(R.drawable.choice);
                binding.alipayIcon.setImageResource(R.drawable.un_choice);
                payType = "0";
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.alipayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                binding.wechatIcon.setImageResource(R.drawable.un_choice);
                binding.alipayIcon.setImageResource(R.drawable.choice);
                payType = "1";
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // 查看协议
        binding.agreementText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Opens the VIP agreement page, built on ServerConfig.baseUrl, in WebViewActivity.
                WebViewActivity.start(getHostContext(), ServerConfig.baseUrl + "app/xieyi_vip.html", "会员服务协议");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        binding.payText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // When ClickUtils.isFastClick returns true, no order is created, but the tracking
                // call at the end still runs.
                if (!ClickUtils.isFastClick()) {
                    // The request is filled before validation; type is fixed at "1" and the tier
                    // id is sent as a string, so 12 becomes "12".
                    payOrderRequest.payType = payType;
                    payOrderRequest.sourceInfo = PayConfig.extra;
                    payOrderRequest.sourceType = PayConfig.type;
                    payOrderRequest.type = "1";
                    payOrderRequest.vipGearId = vipGearId + "";
                    // Each early return makes its own tracking call because it skips the one at
                    // the end.
                    if (vipGearId == 0) {
                        ToastUtil.showToast("请先选择支付金额");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // The chosen channel's app is checked before any order is created, so no
                    // server order is made when the app is missing.
                    if (payType.equals("0")) {
                        if (!isWechatInstalled(getContext())) {
                            ToastUtil.showToast("请您先安装微信！");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                    } else {
                        if (!isAlipayInstalled(getContext())) {
                            ToastUtil.showToast("请您先安装支付宝！");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                    }

                    // The result comes back in onOrderCreated.
                    presenter.createOrder(true, payOrderRequest);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        presenter.loadMemberList(true);
        // The subscription receives every posted event; handleWxPayResult keeps only the "wx_pay"
        // ones.
        disposable = EventBus.getDefault().subscribe(event -> {
            handleWxPayResult(event);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposable != null)
            disposable.dispose();
    }


    /**
     * 启动 支付宝 支付
     */
    public final void startAlipay(String orderInfo) {
        try {
            // payV2 blocks, so it runs on a new thread, and the result map is posted to handler,
            // which was created on the fragment's thread and so can touch the UI.
            final Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(getActivity());
                    // The second argument asks the SDK to show its own loading indicator while
                    // paying.
                    Map<String, String> result = alipay.payV2(orderInfo, true);

                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通知 业务服务器 支付 结果
     */
    public final void sendPayNotify() {
        // Reads the shared orderId and payStatus fields, so callers set payStatus first; the
        // server's reply arrives in onNotifyResult.
        payNotifyRequest.orderId = orderId;
        payNotifyRequest.status = payStatus;
        presenter.notifyPay(true, payNotifyRequest);
    }

    /**
     * 启动微信支付
     */
    public final void startWxPay(WxPayResponse payResponse) {
        try {
            String appId = payResponse.appid;
            // The outcome is not returned here; this fragment learns it only from a "wx_pay" event
            // handled in handleWxPayResult.
            IWXAPI api = WXAPIFactory.createWXAPI(getContext(), appId, true);
            api.registerApp(appId);
            // A second install check through the SDK itself, after the package scan done on the
            // pay tap.
            if (!api.isWXAppInstalled()) {
                ToastUtil.showToast("请您先安装微信！");
                return;
            }
            PayReq request = new PayReq();
            request.appId = appId;
            request.partnerId = payResponse.partnerId;
            request.prepayId = payResponse.prepayId;
            request.nonceStr = payResponse.nonceStr;
            // Server field names differ from the SDK's: timestamp feeds timeStamp and packageVal
            // feeds packageValue.
            request.timeStamp = payResponse.timestamp;
            request.packageValue = payResponse.packageVal;
            request.sign = payResponse.sign;
            api.sendReq(request);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查支付宝是否安装
     */
    public static boolean isAlipayInstalled(Context context) {
        // Checks by whether any activity resolves the Alipay scheme URI rather than by package
        // name.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * 微信是否安装
     */
    public static boolean isWechatInstalled(Context context) {
        PackageManager manager = context.getPackageManager();
        // Walks all installed packages looking for the WeChat package name; flags 0 requests no
        // extra package details.
        List<PackageInfo> pkgList = manager.getInstalledPackages(0);
        if (pkgList != null) {
            for (int i = 0; i < pkgList.size(); i++) {
                PackageInfo pI = pkgList.get(i);
                if (pI.packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onOrderCreated(PayOrderResponse info) {
        // orderId is stored before the SDK is launched because both result paths read it for the
        // notify.
        orderId = info.orderId;
        if (payType.equals("0")) {
            // appPayResponse is a JSON string whose shape depends on payType; the Alipay one
            // carries its order string in body. Any payType other than "0" or "1" launches
            // nothing.
            WxPayResponse payResponse = JsonUtils.fromJson(info.appPayResponse, WxPayResponse.class);
            startWxPay(payResponse);
        } else if (payType.equals("1")) {
            ZfbPayResponse zfbPayResponse = JsonUtils.fromJson(info.appPayResponse, ZfbPayResponse.class);
            startAlipay(zfbPayResponse.body);
        }
    }

    @Override
    public void onMemberListLoaded(MemberPayListResponse data) {
        // A null or empty list leaves vipGears and the adapter untouched.
        if (data.userVipGearsConfList != null && data.userVipGearsConfList.size() > 0) {
            vipGears = data.userVipGearsConfList;
            adapter.submitList(vipGears);
            // Only the first item flagged selected is used, and the return ends the scan; if none
            // is flagged, vipGearId keeps its previous value, 0 on first load, and the button text
            // is not set.
            for (int i = 0; i < data.userVipGearsConfList.size(); i++) {
                if (data.userVipGearsConfList.get(i).selected == 1) {
                    vipGearId = data.userVipGearsConfList.get(i).id;
                    vipPrice = data.userVipGearsConfList.get(i).vipCurrentPrice;
                    // PayConfig.type "2" hides payLayout and shows openVipLayout with a fixed
                    // label; other types show the price, so a price of "30" reads as the pay label
                    // followed by "30元".
                    if (PayConfig.type.equals("2")) {
                        binding.payLayout.setVisibility(View.GONE);
                        binding.openVipLayout.setVisibility(View.VISIBLE);
                        binding.payText.setText("立即开通会员");
                    } else {
                        binding.payLayout.setVisibility(View.VISIBLE);
                        binding.openVipLayout.setVisibility(View.GONE);
                        binding.payText.setText("立即支付   " + vipPrice + "元");
                    }
                    return;
                }

            }

        }
    }

    private void handleWxPayResult(Event2 event) {
        // Events with any other tag are ignored. errCode 0 counts as success, and every other
        // code, a cancel included, counts as failure.
        if ("wx_pay".equals(event.getTag())) {
            BaseResp baseResp = (BaseResp) event.getData();
            if (baseResp.errCode == 0) {
                // 支付成功
                payStatus = "1";
                ToastUtil.showToastRes(R.string.pay_success);
            } else {
                // 支付失败
                payStatus = "2";
                ToastUtil.showToastRes(R.string.pay_fail);
            }
            sendPayNotify();
        }
    }

    @Override
    public void onNotifyResult(PayNotifyResponse data) {
        // The user is read again once the server has the notify, so a paid order shows as VIP.
        presenter.loadUserInfo();
    }

    @Override
    public void onUserInfoLoaded(UserDataResponse userData) {
        // The fresh user data is saved before the event is posted, and payNotifyRequest carries
        // orderId and status to whoever refreshes the VIP end time.
        UserModel.getInstance().saveAll(userData);
        EventBus.getDefault().post(new Event2("pay_refresh_vip_end_time", payNotifyRequest));

    }

    /**
     * The presenter's loading and error callbacks do nothing in this fragment.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onErrorRefresh() {

    }
}
