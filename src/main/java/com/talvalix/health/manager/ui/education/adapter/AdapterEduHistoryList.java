/*
 * Shows browse history as a list of days, each holding its own inner RecyclerView of articles.
 * convert gives every day row a new layout manager and a new InfoAdapter. InfoAdapter chooses an
 * item provider for each article from its type code through AdapterEducation.viewType, so the
 * history uses the same type mapping as AdapterEducation.
 */
package com.talvalix.health.manager.ui.education.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.ui.education.bean.EduHistoryResult;
import com.talvalix.health.manager.ui.education.bean.EduHistoryResultInfo;
import com.talvalix.health.manager.ui.education.provider.OnlineHistoryAudioProvider;
import com.talvalix.health.manager.ui.education.provider.OnlineHistoryImageTextProvider;
import com.talvalix.health.manager.ui.education.provider.OnlineHistoryVideoProvider;

import java.util.List;

/**
 * 浏览记录：one row per browse date, with the articles read that day in an inner list.
 */
public class AdapterEduHistoryList extends BaseQuickAdapter<EduHistoryResult, BaseViewHolder> {

    public AdapterEduHistoryList(int layoutResId, @Nullable List<EduHistoryResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EduHistoryResult item) {
        // The date text is shown exactly as the item holds it.
        helper.setText(R.id.tv_browse_date, item.getBrowseDate());
        RecyclerView rvHistoryItem = helper.getView(R.id.rv_history_item);
        // A new manager and adapter are set on every bind, since a recycled row may still carry
        // the previous day's list.
        rvHistoryItem.setLayoutManager(new LinearLayoutManager(mContext));
        // Each day's article list is given directly to the inner adapter.
        rvHistoryItem.setAdapter(new InfoAdapter(item.getEducationMajorInfoVoList()));
    }

    /** The articles of one day, drawn by the OnlineHistory*Providers. */
    public static class InfoAdapter extends MultipleItemRvAdapter<EduHistoryResultInfo, BaseViewHolder> {

        public InfoAdapter(@Nullable List<EduHistoryResultInfo> data) {
            super(data);
            // finishInitialize must follow super(data), so the providers registered below are in
            // place before any item is drawn.
            finishInitialize();
        }

        @Override
        protected int getViewType(EduHistoryResultInfo info) {
            // The number returned here selects which of the registered providers draws the
            // article.
            return AdapterEducation.viewType(info.getMajorTypeCode());
        }

        @Override
        public void registerItemProvider() {
            // These three providers cover image-text, audio and video articles.
            mProviderDelegate.registerProvider(new OnlineHistoryImageTextProvider());
            mProviderDelegate.registerProvider(new OnlineHistoryAudioProvider());
            mProviderDelegate.registerProvider(new OnlineHistoryVideoProvider());
        }
    }
}
