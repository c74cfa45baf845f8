/*
 * Shows one patient in three swipeable tabs backed by BasicInfoFragment, CommunicationFragment and
 * ExtramuralFragment, and picks the opening tab from the launching intent's "type" extra. The
 * "memberNo" extra is checked against a stored list of members with new messages to show or hide
 * the tvHasNewMsg marker. Tapping a tab then removes that member from the list, broadcasts a
 * refresh of the communication records and updates the marker.
 */
package com.talvalix.health.manager.ui.patients.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvalix.health.manager.R;
import com.talvalix.health.manager.api.constant.BroadcastConstant;
import com.talvalix.health.manager.base.BaseActivity;
import com.talvalix.health.manager.ui.UiUtils;
import com.talvalix.health.manager.ui.message.utils.MessagePreferences;
import com.talvalix.health.manager.ui.patients.fragment.BasicInfoFragment;
import com.talvalix.health.manager.ui.patients.fragment.CommunicationFragment;
import com.talvalix.health.manager.ui.patients.fragment.ExtramuralFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.List;

/**
 * 描述:患者详情
 */

public class PatientDetailsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.viewpagertab)
    SmartTabLayout viewpagertab;
    /**
     * Built in initViews, where the page index follows the order the fragments are added: 0 basic
     * info, 1 communication, 2 extramural.
     */
    FragmentPagerItemAdapter adapter;
    @BindView(R.id.tvHasNewMsg)
    TextView tvHasNewMsg;

    @Override
    protected void getResLayout() {
        setContentView(R.layout.activity_patient_details);
        addActivity(this);
    }

    /**
     * Read from the intent extras. It stays null when there are no extras, which turns off both
     * the marker check and the clearing on tab taps.
     */
    private String memberNo;

    @Override
    protected void initViews() {
        FragmentPagerItems pages = FragmentPagerItems.with(this)
                .add("基本信息", BasicInfoFragment.class)
                .add("每日一诊", CommunicationFragment.class)
                .add("院外数据", ExtramuralFragment.class)
                .create();

        adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);

        viewpager.setAdapter(adapter);
        viewpagertab.setViewPager(viewpager);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            //消息类型
            String pushType = bundle.getString("type");

            //查看该患者的消息
            memberNo = bundle.getString("memberNo");
            if (pushType != null) {
                if ("upload_communication_for_health_manager".equalsIgnoreCase(pushType)) {
                    viewpager.setCurrentItem(1);
                } else if ("todo_daily".equalsIgnoreCase(pushType)) {
                    viewpager.setCurrentItem(2);
                }
            }
        }

        List<String> memberNoList = MessagePreferences.getMemberNoList();
        // A null list leaves the marker in its layout default, and the tab listener is still
        // installed.
        if (memberNoList != null) {
            // Returning here also skips installing the tab click listener below, so with no member
            // number a tab tap does nothing extra.
            if (TextUtils.isEmpty(memberNo)) {
                return;
            }
            if (memberNoList.contains(memberNo)) {
                tvHasNewMsg.setVisibility(View.VISIBLE);
            } else {
                tvHasNewMsg.setVisibility(View.GONE);
            }
        }



        viewpagertab.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {

                // Runs on every tab tap, not only on the communication tab.
                if (!TextUtils.isEmpty(memberNo)) {
                    MessagePreferences.delMemberNoFromShare(memberNo);

                    //发送刷新沟通记录的广播
                    sendBroadcast(new Intent(BroadcastConstant.BROADCAST_COMMUNICATION_REFRESH));

                    UiUtils.showIndecater(memberNo, tvHasNewMsg);
                }
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
    }

    /**
     * Only the back button is routed here, and it closes the activity.
     */
    @OnClick({R.id.iv_back_common})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_common:
                this.finish();
                break;
        }
    }

}
