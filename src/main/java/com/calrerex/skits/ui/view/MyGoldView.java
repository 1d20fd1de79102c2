/*
 * Displays the user's coin balance in a MyGoldBinding layout. Only the two-argument constructor,
 * the one Android uses when inflating from XML, inflates the layout, subscribes to the app event
 * bus and requests the balance; the other constructors leave binding null. Each successful
 * response writes remain, formatted with thousands separators, into tvGold. The subscription is
 * disposed on detach and renewed on the next attach.
 */
package com.calrerex.skits.ui.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zenlenix.model.ResEntity;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.calrerex.skits.model.response.CoinResponse;
import com.calrerex.skits.ui.activity.WithdrawActivity;

import io.reactivex.disposables.Disposable;

import app.view.binding.MyGoldBinding;

import network.RequestHeaders;

import api.ApiManager;
import api.ResponseCallback;

import event.Event2;
import event.EventBus;

import app.helpers.NumberFormatUtils;

/**
 * Shows the coin balance, refetched on every "my_coin" event while attached, with a button to
 * WithdrawActivity.
 */
public class MyGoldView extends LinearLayout {
    public MyGoldBinding binding;
    public Disposable eventSubscription;

    public MyGoldView(Context context) {
        super(context);
    }

    public MyGoldView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = MyGoldBinding.inflate(LayoutInflater.from(context), this, true);
        // The subscription receives every bus event, and onMyCoinEvent filters them by key.
        eventSubscription = EventBus.getDefault().subscribe(event -> onMyCoinEvent(context, event));
        fetchCoin(context);
        binding.btnWithdraw.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, WithdrawActivity.class));
            }
        });

    }

    public MyGoldView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view shown again after a detach listens again.
        if (eventSubscription != null && eventSubscription.isDisposed()) {
            eventSubscription = EventBus.getDefault().subscribe(event -> onMyCoinEvent(getContext(), event));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The bus would otherwise keep this view, and its screen, after the screen is gone.
        if (eventSubscription != null) {
            eventSubscription.dispose();
        }
    }

    private void onMyCoinEvent(Context context, Event2 event) {
        if ("my_coin".equals(event.getKey())) {
            fetchCoin(context);
        }
    }

    public void fetchCoin(Context context) {
        // The cast requires the view's context to be an RxAppCompatActivity, which
        // RequestHeaders.apply receives. On error only the callback's base handling runs, so the
        // balance shown stays as it was.
        ApiManager.getInstance().getApi().getCoin().compose(RequestHeaders.apply((RxAppCompatActivity) context)).subscribe(new ResponseCallback<CoinResponse>() {
            @Override
            public void onError(String errorCode, String errorMsg, String requestUrl) {
                super.onError(errorCode, errorMsg, requestUrl);

            }

            @Override
            public void onSuccess(ResEntity<CoinResponse> result) {
                binding.tvGold.setText(NumberFormatUtils.formatThousands(result.data.remain));
            }
        });

    }

}
