/*
 * Hosts unread and read message tabs in one container and switches between them by hiding the
 * visible fragment and adding or showing the chosen one. Each tab fragment is created on first
 * selection and kept, so returning to a tab reuses the same instance. currentFragment is the state
 * that showTabFragment and addOrShowFra share; clicks on the tab labels drive the switch and
 * restyle both labels.
 */
package com.talvalix.health.manager.ui.message.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvalix.health.manager.R;
import com.talvalix.health.manager.base.BaseActivity;
import com.talvalix.health.manager.ui.message.fragment.NotReadMessageFragment;
import com.talvalix.health.manager.ui.message.fragment.ReadedMessageFragment;

/**
 * 消息中心
 */
public class MessageCenterActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tvNotRead)
    TextView tvNotRead;
    @BindView(R.id.tvReaded)
    TextView tvReaded;
    private FragmentManager fragmentManager;
    private NotReadMessageFragment notReadMessageFragment;
    private ReadedMessageFragment readedMessageFragment;
    /**
     * Starts as a bare Fragment that is never added, so the first switch still has a non-null
     * fragment to hide.
     */
    private Fragment currentFragment = new Fragment();

    @Override
    protected void getResLayout() {
        setContentView(R.layout.activity_message_center);
        // showTabFragment begins its transaction on this manager, so it must be set before that
        // method first runs.
        fragmentManager = getSupportFragmentManager();
        addActivity(this);
    }

    @Override
    protected void initViews() {
        showTabFragment(0);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    //fragment的切换
    private void showTabFragment(int position) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Positions other than 0 and 1 match no case, so the transaction begun above is never
        // committed.
        switch (position) {
            case 0:
                if (notReadMessageFragment == null) {
                    notReadMessageFragment = new NotReadMessageFragment();
                }
                addOrShowFra(fragmentTransaction, notReadMessageFragment);
                break;
            case 1:
                if (readedMessageFragment == null) {
                    readedMessageFragment = new ReadedMessageFragment();
                }
                addOrShowFra(fragmentTransaction, readedMessageFragment);
                break;
        }
    }

    private void addOrShowFra(FragmentTransaction ft, Fragment fragment) {
        // Reselecting the visible tab does nothing; a fragment added earlier is shown again rather
        // than added a second time.
        if (currentFragment != fragment) {
            if (!fragment.isAdded()) { // 如果当前fragment未被添加，则添加到Fragment管理器中
                ft.hide(currentFragment)
                        .add(R.id.message_activity_fragment_container, fragment)
                        .commitAllowingStateLoss();
            } else {
                ft.hide(currentFragment)
                        .show(fragment).commitAllowingStateLoss();
            }
            currentFragment = fragment;
        }
    }

    @OnClick({R.id.tvNotRead, R.id.tvReaded,R.id.iv_back_common})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvNotRead:
                showTabFragment(0);
                // The chosen tab gets the round white background and the other the empty shape.
                tvNotRead.setBackgroundResource(R.drawable.shape_round_white);
                tvReaded.setBackgroundResource(R.drawable.shape_empty);
                break;
            case R.id.tvReaded:
                showTabFragment(1);
                tvNotRead.setBackgroundResource(R.drawable.shape_empty);
                tvReaded.setBackgroundResource(R.drawable.shape_round_white);
                break;
            case R.id.iv_back_common:
                finish();
                break;
        }
    }
}
