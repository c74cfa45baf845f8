/*
 * Drives a list of learning entries that mixes several row types. Each EduListBean's majorTypeCode
 * picks a view type, and the provider registered for that type builds the row. The constructor
 * must call finishInitialize() after super, because that call runs registerItemProvider(); without
 * it no provider would exist for any type.
 */
package com.talvalix.health.manager.ui.education.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.talvalix.health.manager.api.constant.CommConstant;
import com.talvalix.health.manager.ui.education.bean.EduListBean;
import com.talvalix.health.manager.ui.education.provider.OnlineAudioProvider;
import com.talvalix.health.manager.ui.education.provider.OnlineImageTextProvider;
import com.talvalix.health.manager.ui.education.provider.OnlineVideoProvider;

import java.util.List;

/**
 * 在线学习列表：majorTypeCode "1" picture-text, "2" audio, "3" video rows. No OnItemClickListener
 * is set, so a tap reaches the row's provider.
 */
public class AdapterEducation extends MultipleItemRvAdapter<EduListBean, BaseViewHolder> {

    public AdapterEducation(List<EduListBean> data) {
        super(data);
        finishInitialize();
    }

    @Override
    protected int getViewType(EduListBean eduListBean) {
        return viewType(eduListBean.getMajorTypeCode());
    }

    /** "2" audio, "3" video, anything else picture-text. */
    static int viewType(String majorTypeCode) {
        // Comparing from the literal side means a null majorTypeCode throws nothing and ends at
        // the picture-text return.
        if ("2".equals(majorTypeCode)) {
            return CommConstant.ONLINE_AUDIO_CODE;
        } else if ("3".equals(majorTypeCode)) {
            return CommConstant.ONLINE_VIDEO_CODE;
        }
        return CommConstant.ONLINE_IMAGETEXT_CODE;
    }

    @Override
    public void registerItemProvider() {
        // Providers are looked up by the codes viewType returns, so each code used there needs a
        // provider registered here.
        mProviderDelegate.registerProvider(new OnlineImageTextProvider());
        mProviderDelegate.registerProvider(new OnlineAudioProvider());
        mProviderDelegate.registerProvider(new OnlineVideoProvider());
    }
}
