/*
 * Builds the app's modal dialogs on the DialogX CustomDialog and MessageDialog classes. Each
 * factory method binds a layout through an OnBindView, fills its views from the arguments and
 * turns clicks into calls on a DialogListener; most also set a translucent mask and turn off
 * back-key cancel. Methods that return a CustomDialog build it without showing it, so the caller
 * must show it; the void methods show the dialog themselves. SessionManager keeps one
 * token-expired prompt at a time, and two private helpers style spans of dialog text.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.helpers.ActivityStack;

import com.zenlenix.model.UserModel;
import com.zenlenix.mvp.App;
import com.zenlenix.mvp.BaseActivity;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calrerex.skits.R;
import com.calrerex.skits.ui.activity.LoginActivity;
import com.calrerex.skits.ui.activity.WebViewActivity;

import o1.ServerConfig;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;

import event.Event2;
import event.EventBus;

import com.kongzue.dialogx.util.TextInfo;

import utils.ClickUtils;

// 对话框工厂
@SuppressLint("SetTextI18n")
public class DialogFactory {

    /**
     * Colours and bolds the first occurrence of wrappedText inside fullText. When wrappedText is
     * absent, indexOf returns -1 and the method returns before setText, leaving whatever text the
     * view already held; this is why showPackageDialog sets the plain name first. Example: a count
     * of 12 searches for "【12集】" and spans its five characters.
     */
    private static void highlightText(TextView textView, String wrappedText, String fullText) {
        SpannableString spannableString = new SpannableString(fullText);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#CD0E0E"));
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);

        int start = fullText.indexOf(wrappedText);
        if (start == -1) return;
        int end = start + wrappedText.length();

        // Both spans cover the same start-to-end range, so only the matched part changes and the
        // rest keeps the view's style.
        spannableString.setSpan(boldSpan, start, end, Spanned.SPAN_INTERMEDIATE);
        spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_INTERMEDIATE);

        textView.setText(spannableString);
    }

    /**
     * The offsets are fixed to the literal passed from showAgreementDialog, not found by search.
     * In "查看《用户协议》及《隐私协议》" (15 characters), 2 to 8 spans 《用户协议》 and 9 to 15 spans 《隐私协议》, brackets
     * included. A shorter fullText makes setSpan throw, and reworded text puts the links on the
     * wrong characters.
     */
    private static void setAgreementText(final TextView textView, String fullText) {
        SpannableString spannableString = new SpannableString(fullText);

        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#00A8FF"));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#00A8FF"));

        int colorStart1 = 2, colorEnd1 = 8;
        int colorStart2 = 9, colorEnd2 = 15;

        spannableString.setSpan(colorSpan1, colorStart1, colorEnd1, Spanned.SPAN_INTERMEDIATE);
        spannableString.setSpan(colorSpan2, colorStart2, colorEnd2, Spanned.SPAN_INTERMEDIATE);

        // 创建可点击的样式
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                // Opens the in-app web page at the configured server base URL plus a fixed path,
                // with the agreement's name as its title.
                WebViewActivity.start(textView.getContext(), ServerConfig.baseUrl + "app/xingguang/xieyi_dj.html", "用户协议");
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The base call applies the link colour and underline to the paint, and the two
                // lines after it then override both.
                super.updateDrawState(ds);  // 调用父类方法以保留默认样式
                ds.setUnderlineText(false); // 设置去除下划线
                ds.setColor(Color.parseColor("#42A7FF")); // 设置字体颜色
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                WebViewActivity.start(textView.getContext(), ServerConfig.baseUrl + "app/xingguang/yinsi_dj.html", "隐私协议");
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);  // 调用父类方法以保留默认样式
                ds.setUnderlineText(false); // 设置去除下划线
                ds.setColor(Color.parseColor("#42A7FF")); // 设置字体颜色
            }
        };
        // The click spans sit on the same ranges as the colour spans, so the coloured text is
        // exactly the text that can be tapped.
        spannableString.setSpan(clickableSpan1, colorStart1, colorEnd1, Spanned.SPAN_INTERMEDIATE);
        spannableString.setSpan(clickableSpan2, colorStart2, colorEnd2, Spanned.SPAN_INTERMEDIATE);

        // 设置点击事件生效
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        // 确保文本不改变背景颜色
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setText(spannableString);
    }


    /**
     * Shows a title, a count label made of the count followed by 集, and the name text with its
     * bracketed episode count highlighted. It has three exits with separate callbacks: confirm
     * calls onConfirm, the close icon calls onTimeout rather than onClose, and the cancel area
     * calls onClose.
     */
    public static CustomDialog showPackageDialog(String title, int count, String comicName, DialogListener listener) {
        return CustomDialog.build(new OnBindView<CustomDialog>(R.layout.dialog_package) {
            LinearLayout confirmLayout;
            TextView titleView;
            TextView contentView;
            ImageView closeView;
            TextView countView;
            LinearLayout cancelLayout;

            @Override
            public void onBind(CustomDialog dialog, View v) {
                confirmLayout = v.findViewById(R.id.ll_confirm);
                titleView = v.findViewById(R.id.title);
                contentView = v.findViewById(R.id.message);
                closeView = v.findViewById(R.id.iv_close);
                countView = v.findViewById(R.id.tv_count);
                cancelLayout = v.findViewById(R.id.ll_cancel);

                titleView.setText(title);
                contentView.setText(comicName);
                countView.setText(count + "集");
                highlightText(contentView, "【" + count + "集】", comicName);

                // Repeated taps inside ClickUtils' fast-click window skip both onConfirm and
                // dismiss, so the listener fires once; the analytics call still runs on every tap.
                // Here the listener runs before the dismiss.
                confirmLayout.setOnClickListener(view -> {
                    if (!ClickUtils.isFastClick()) {
                        listener.onConfirm();
                        dialog.dismiss();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });

                closeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        dialog.dismiss();
                        listener.onTimeout();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });

                cancelLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        dialog.dismiss();
                        listener.onClose();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }).setMaskColor(Color.parseColor("#b2000000"))
                .setCancelable(false);
    }

    /**
     * @param listener 对话框效果交互监听
     */
    public static CustomDialog showPhoneCodeDialog(DialogListener listener, String title, String account) {
        // Shows account with a leading "+", so a value that already starts with one shows two.
        // Confirm and close both dismiss first and then call onConfirm or onClose, with no
        // fast-click guard.
        return CustomDialog.build(new OnBindView<CustomDialog>(R.layout.dialog_phone_code) {
            ImageView closeView;
            LinearLayout confirmLayout;
            TextView valueText;
            TextView titleText;

            @Override
            public void onBind(CustomDialog dialog, View v) {
                closeView = v.findViewById(R.id.iv_close);
                confirmLayout = v.findViewById(R.id.ll_confirm);
                valueText = v.findViewById(R.id.tv_content);
                titleText = v.findViewById(R.id.title);
                valueText.setText("+" + account);
                titleText.setText(title);
                confirmLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        dialog.dismiss();
                        listener.onConfirm();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                closeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        dialog.dismiss();
                        listener.onClose();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }).setMaskColor(Color.parseColor("#b2000000"))
                .setCancelable(false);
    }

    public static CustomDialog showAccountDialog(DialogListener listener, String account, String title) {
        // Shows account unchanged. The parameters are account then title, the reverse of
        // showPhoneCodeDialog's title then account.
        return CustomDialog.build(new OnBindView<CustomDialog>(R.layout.dialog_account) {
            ImageView closeView;
            LinearLayout confirmLayout;
            TextView valueText;
            TextView titleText;

            @Override
            public void onBind(CustomDialog dialog, View v) {
                closeView = v.findViewById(R.id.iv_close);
                confirmLayout = v.findViewById(R.id.ll_confirm);
                titleText = v.findViewById(R.id.title);
                valueText = v.findViewById(R.id.tv_content);
                valueText.setText(account);
                titleText.setText(title);
                confirmLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        dialog.dismiss();
                        listener.onConfirm();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                closeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        dialog.dismiss();
                        listener.onClose();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }).setMaskColor(Color.parseColor("#b2000000"))
                .setCancelable(false);
    }

    public static CustomDialog showFragmentDialog(DialogListener listener) {
        // A bottom-aligned sheet whose close also removes the fragment tagged "me" from the
        // hosting activity. The view's context must be a BaseActivity, or the casts throw
        // ClassCastException.
        return CustomDialog.build(new OnBindView<CustomDialog>(R.layout.dialog_fragment) {
            ImageView closeView;
            Fragment meFragment;

            @Override
            public void onBind(CustomDialog dialog, View v) {
                closeView = v.findViewById(R.id.iv_close);
                // The lookup happens once at bind time, so a fragment tagged later is not removed;
                // no match gives null, which removeFragment checks.
                meFragment = ((BaseActivity) v.getContext()).getSupportFragmentManager().findFragmentByTag("me");
                closeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        dialog.dismiss();
                        listener.onClose();
                        // Removal runs 300 ms after dismiss and onClose, posted through the close
                        // icon, and uses the dialog's root view to reach the activity.
                        closeView.postDelayed(() -> removeFragment(v), 300);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }

                    private void removeFragment(View view) {
                        if (meFragment != null) {
                            ((BaseActivity) view.getContext()).getSupportFragmentManager().beginTransaction().remove(meFragment).commit();
                        }
                    }
                });
            }
        }).setMaskColor(Color.parseColor("#b2000000"))
                .setCancelable(false)
                .setAlign(CustomDialog.ALIGN.BOTTOM);
    }

    public static CustomDialog showTitleDialog(String title, DialogListener listener) {
        // Confirm is fast-click guarded and calls onConfirm before it dismisses; close dismisses
        // and then calls onClose.
        return CustomDialog.build(new OnBindView<CustomDialog>(R.layout.dialog_title) {
            LinearLayout confirmLayout;
            TextView titleView;
            TextView contentView;
            ImageView closeView;
            TextView countView;

            @Override
            public void onBind(CustomDialog dialog, View v) {
                confirmLayout = v.findViewById(R.id.ll_confirm);
                titleView = v.findViewById(R.id.title);
                contentView = v.findViewById(R.id.message);
                closeView = v.findViewById(R.id.iv_close);
                countView = v.findViewById(R.id.tv_count);
                titleView.setText(title);
                confirmLayout.setOnClickListener(view -> {
                    if (!ClickUtils.isFastClick()) {
                        listener.onConfirm();
                        dialog.dismiss();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                closeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        dialog.dismiss();
                        listener.onClose();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }).setMaskColor(Color.parseColor("#b2000000"))
                .setCancelable(false);
    }

    public static CustomDialog showBindAlipayDialog(DialogListener listener) {
        // The submit and close logic lives in BindAlipayDialog and SubmitClickListener; here only
        // the layout, bottom alignment, mask and non-cancelable state are set.
        return CustomDialog.build(new BindAlipayDialog(R.layout.dialog_withdraw, listener))
                .setMaskColor(Color.parseColor("#b2000000"))
                .setCancelable(false)
                .setAlign(CustomDialog.ALIGN.BOTTOM);
    }

    public static CustomDialog showCountdownDialog(String title, DialogListener listener) {
        // A new CountdownDialog on each call gives each dialog its own Timer and a starting count
        // read from UserModel at this moment.
        return CustomDialog.build(new CountdownDialog(R.layout.dialog_countdown, title, listener))
                .setMaskColor(Color.parseColor("#b2000000"))
                .setCancelable(false);
    }

    /**
     * When mustConfirm is true, the user cannot leave the dialog. The close icon is hidden,
     * setCancelable gets false, and confirm leaves it open after onConfirm. When mustConfirm is
     * false, close, back and confirm all dismiss.
     */
    public static CustomDialog showConfirmDialog(boolean mustConfirm, String message, DialogListener listener) {
        // The bound view reads mustConfirm and message from this call, so each returned dialog
        // keeps the values it was built with.
        return CustomDialog.build(new OnBindView<CustomDialog>(R.layout.dialog_confirm) {
            ImageView closeView;
            TextView messageView;
            TextView confirmView;

            @Override
            public void onBind(CustomDialog dialog, View v) {
                closeView = v.findViewById(R.id.iv_close);
                messageView = v.findViewById(R.id.message);
                confirmView = v.findViewById(R.id.tv_confirm);
                messageView.setText(message);
                if (mustConfirm) {
                    // INVISIBLE rather than GONE keeps the icon's space in the layout, and a
                    // hidden view gets no taps even though its listener is set below.
                    closeView.setVisibility(View.INVISIBLE);
                }

                closeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                confirmView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // When leaving is allowed, dismissal comes before onConfirm. In the
                        // must-confirm case the button can be tapped again and onConfirm fires on
                        // every tap, because there is no fast-click guard.
                        if (!mustConfirm) {
                            dialog.dismiss();
                        }
                        listener.onConfirm();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

            }
        }).setCancelable(!mustConfirm)
                .setMaskColor(Color.parseColor("#b2000000"));
    }


    public static void showAgreementDialog(DialogListener listener) {
        // CustomDialog.show builds and displays the dialog in one step and returns it, and the
        // chained setters then adjust that instance.
        final CustomDialog dialog = CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_agreement) {
            TextView closeView;
            TextView confirmView;
            TextView agreementView;

            @Override
            public void onBind(CustomDialog dialog, View v) {
                closeView = v.findViewById(R.id.cancel);
                confirmView = v.findViewById(R.id.confirm);
                agreementView = v.findViewById(R.id.agreement_text);
                // This literal must stay in step with the fixed offsets in setAgreementText.
                setAgreementText(agreementView, "查看《用户协议》及《隐私协议》");
                closeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        dialog.dismiss();
                        listener.onClose();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                confirmView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        dialog.dismiss();
                        listener.onConfirm();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }).setMaskColor(Color.parseColor("#b2000000"))
                .setCancelable(false);
        dialog.show();
    }

    public static void showTipDialog(DialogListener listener) {
        // No mask colour or cancelable setting is applied here, so the library defaults hold; a
        // back-key cancel calls no listener method.
        final CustomDialog dialog = CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_tip) {
            TextView closeView;
            TextView confirmView;

            @Override
            public void onBind(CustomDialog dialog, View v) {
                closeView = v.findViewById(R.id.cancel);
                confirmView = v.findViewById(R.id.confirm);
                closeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                confirmView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // A fast repeat tap only records the click and returns, leaving the dialog
                        // open.
                        if (ClickUtils.isFastClick()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        dialog.dismiss();
                        listener.onConfirm();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        });
        dialog.show();
    }


    public static void showTitleOnlyDialog(DialogListener listener, String title) {
        // A single-button prompt: the only exit is confirm, which dismisses and then calls
        // onConfirm, once per fast-click window.
        CustomDialog dialog = CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_title_only) {
            LinearLayout confirmLayout;
            TextView titleView;

            @Override
            public void onBind(CustomDialog dialog, View v) {
                confirmLayout = v.findViewById(R.id.confirm);
                titleView = v.findViewById(R.id.title);
                titleView.setText(title);
                confirmLayout.setOnClickListener(view -> {
                    if (!ClickUtils.isFastClick()) {
                        dialog.dismiss();
                        listener.onConfirm();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });


            }
        }).setMaskColor(Color.parseColor("#b2000000"))
                .setCancelable(false);
        dialog.show();
    }

    /**
     * A process-wide singleton holding at most one token-expired prompt. The dialog field is
     * non-null while a prompt is up, and both button handlers clear it so a later expiry can show
     * a new one.
     */
    public static class SessionManager {

        private static final SessionManager INSTANCE = new SessionManager();

        private MessageDialog dialog;

        public static SessionManager getInstance() {
            return INSTANCE;
        }

        /**
         * Ends the session and restarts at login. It clears user data, finishes every tracked
         * activity and starts LoginActivity from the application context, which needs
         * FLAG_ACTIVITY_NEW_TASK because there is no activity task to join.
         */
        private boolean onLoginClick(MessageDialog messageDialog, View v) {
            UserModel.getInstance().clearAll();
            ActivityStack.getInstance().finishAll();
            Intent intent = new Intent(App.getApp(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getApp().startActivity(intent);
            dialog.dismiss();
            dialog = null;
            return false;
        }

        /**
         * Does the same reset as the login button but starts no new screen after finishing the
         * stacked activities.
         */
        private boolean onLogoutCancel(MessageDialog messageDialog, View v) {
            UserModel.getInstance().clearAll();
            ActivityStack.getInstance().finishAll();
            dialog.dismiss();
            dialog = null;
            return false;
        }

        public void showTokenExpiredDialog() {
            // The pause event is posted on every call, even when a prompt is already showing and
            // no new one is made.
            EventBus.getInstance().post(new Event2("pause_play_when_show_token_dialog", ""));
            // A call made while a prompt is open adds nothing, so repeated expiry reports do not
            // stack dialogs.
            if (dialog == null) {
                dialog = new MessageDialog(
                        "登录已过期，是否重新登录",
                        "",
                        "确定",
                        "取消"
                ).setOkButton(this::onLoginClick)
                        .setCancelButton(this::onLogoutCancel)
                        .setCancelable(false)
                        .setTitleTextInfo(new TextInfo().setGravity(Gravity.CENTER))
                        .show();
            }
        }
    }

    /**
     * Abstract with empty defaults, so each caller overrides only the callbacks its dialog fires.
     * The Alipay dialog uses onSubmit; the countdown and package dialogs use onTimeout. Screens
     * may handle a close as onCancel and a timeout as onDismiss instead.
     */
    public abstract static class DialogListener {
        public void onConfirm() {
        }

        /**
         * Overriding onClose without calling super skips onCancel; leaving it as is sends every
         * close to onCancel.
         */
        public void onClose() {
            onCancel();
        }

        public void onSubmit(String account, String name) {
        }

        /**
         * The default forwards to onDismiss, so overriding onTimeout alone replaces that forward.
         */
        public void onTimeout() {
            onDismiss();
        }

        public void onCancel() {
        }

        public void onDismiss() {
        }
    }

}
