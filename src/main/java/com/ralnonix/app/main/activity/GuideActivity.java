/*
 * Splash screen that shows the guide image, then after three seconds opens HomePageActivity and
 * finishes itself. The timer's one-second ticks do nothing; only onFinish acts, and onDestroy
 * cancels the timer.
 */
package com.ralnonix.app.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnonix.app.R;
import com.ralnonix.app.base.BaseActivity;
import com.ralnonix.app.util.PicUtil;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.guide_iv)
    ImageView guide_iv;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        PicUtil.showPic(this, R.drawable.guide, guide_iv);
        // 3000 ms total with 1000 ms ticks; the ticks are ignored and onFinish fires once at the
        // end.
        timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                startActivity(new Intent(GuideActivity.this, HomePageActivity.class));
                // Finishing drops the splash from the back stack, so back from the home page does
                // not return here.
                finish();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Back during the splash must not open the home page afterwards.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * The splash hides the base bottom menu.
     */
    @Override
    protected boolean isShowBottomMenu() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }
}
