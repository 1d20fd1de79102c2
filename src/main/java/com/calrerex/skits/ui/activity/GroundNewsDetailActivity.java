/*
 * Shows one news record passed in the launching intent as a Serializable extra under news_dto. Its
 * heading and content fill the two text views, and ImageLoader loads the cover from inforUrl.
 */
package com.calrerex.skits.ui.activity;

import android.view.View;

import app.view.binding.GroundNewsDetailBinding;

import com.zenlenix.mvp.BaseActivity;
import com.calrerex.skits.R;
import com.calrerex.skits.model.response.GroundNewsResponse;

import app.helpers.ImageLoader;
import app.helpers.StatusBarUtil;

import mvp.CommonPresenter;

public class GroundNewsDetailActivity extends BaseActivity<CommonPresenter, GroundNewsDetailBinding> {
    public GroundNewsResponse.RecordsDTO newsRecord;

    @Override
    public CommonPresenter createPresenter() {
        return new CommonPresenter();
    }

    @Override
    public GroundNewsDetailBinding createBinding() {
        return GroundNewsDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        setTitleText("资讯详情");
        // If the extra is missing the cast gives null, and the screen shows only its title.
        newsRecord = (GroundNewsResponse.RecordsDTO) getIntent().getSerializableExtra("news_dto");
        if (newsRecord != null) {
            binding.tvTitle.setText(newsRecord.heading);
            binding.tvContent.setText(newsRecord.content);
            ImageLoader.getInstance().doLoadImage(getContext(), newsRecord.inforUrl, binding.ivCover);
        }
    }

    @Override
    public void initView(View view) {
        // Dark status bar icons on a white status bar, as on the other screens.
        StatusBarUtil.setLightStatusBar(this);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white), 0);
    }
}
