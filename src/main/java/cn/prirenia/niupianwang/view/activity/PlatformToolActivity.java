/*
 * Shows a static tools screen. initView sets the title and hides the more icon, initData loads
 * nothing, and the back icon only closes the activity.
 */
package cn.prirenia.niupianwang.view.activity;

import android.view.View;
import android.widget.TextView;

import cn.prirenia.niupianwang.R;

/**
 * 平台工具，opened from the me tab.
 */
public class PlatformToolActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_platform_tool;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("平台工具");
        findViewById(R.id.img_more).setVisibility(View.INVISIBLE);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
