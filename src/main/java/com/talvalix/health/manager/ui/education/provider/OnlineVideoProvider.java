/*
 * Binds one education-list entry of the online video view type into its row and sends taps to the
 * entry's own jump listener. convert fills the cover image, title, abstract, read state and a type
 * label with icon, and stores the item's listener in a field. onClick later reads that field, so
 * the two methods share it.
 */
package com.talvalix.health.manager.ui.education.provider;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.api.constant.CommConstant;
import com.talvalix.health.manager.ui.education.bean.EduListBean;
import com.talvalix.health.manager.ui.education.listener.onItemClickJumpListener;

/**
 * 视频播放 provider
 */
public class OnlineVideoProvider extends BaseItemProvider<EduListBean, BaseViewHolder> {
    /**
     * Holds the listener of the item bound most recently in convert and is shared across rows, so
     * a tap relies on convert having run for some row first.
     */
    private onItemClickJumpListener jumpListener;
    @Override
    public int viewType(){
        return CommConstant.ONLINE_VIDEO_CODE;
    }
    @Override
    public int layout() {
        return R.layout.layout_provider_item_online_video;

    }

    @Override
    public void convert(BaseViewHolder helper, EduListBean data, int position) {
        jumpListener = data.getListener();
        ImageView ivItemPic = helper.getView(R.id.iv_item_pic);//资料图片
        TextView tvItemTitle = helper.getView(R.id.tv_item_title);//资料名称
        TextView tvItemContent = helper.getView(R.id.tv_item_content);//资料摘要
        TextView tvItemIsread = helper.getView(R.id.tv_item_isread);//资料是否阅读
        ImageView ivItemType = helper.getView(R.id.iv_item_type);//资料类型图片
        TextView tvItemType = helper.getView(R.id.tv_item_type);//资料类型或时长

        if (data != null) {
            Glide.with(mContext).load(data.getMajorLogoFileUrlTemp())
                    .apply(new RequestOptions().placeholder(R.mipmap.defaultimg))
                    .into(ivItemPic);

            tvItemTitle.setText(data.getMajorTitle());//资料名称
            tvItemContent.setText(data.getMajorAbstract());//资料摘要
            String isRead = data.getIsRead();
            // Only "1" (case ignored) shows 已读; "0", null and any other value show 未读.
            if ("1".equalsIgnoreCase(isRead)) {
                tvItemIsread.setText("已读");
            }else if("0".equalsIgnoreCase(isRead)){
                tvItemIsread.setText("未读");
            }else{
                tvItemIsread.setText("未读");
            }


            // "1" shows 图文 and "2" shows 语音, each with its icon; "3" shows the item's duration
            // text in place of a label, with the video icon; any other code sets neither view.
            String majorTypeCode = data.getMajorTypeCode();//1-图文，2-语音，3-视频
            if ("1".equalsIgnoreCase(majorTypeCode)) {
                tvItemType.setText("图文");
                ivItemType.setImageResource(R.mipmap.imagetext);
            } else if ("2".equalsIgnoreCase(majorTypeCode)) {
                tvItemType.setText("语音");
                ivItemType.setImageResource(R.mipmap.time2);
            } else if ("3".equalsIgnoreCase(majorTypeCode)) {
                tvItemType.setText(data.getDuration());
                ivItemType.setImageResource(R.mipmap.videox);
            }

        }
    }

    @Override
    public void onClick(BaseViewHolder helper, EduListBean data, int position) {
        super.onClick(helper, data, position);
        // Passes "3" as the content kind whatever the item's majorTypeCode is, along with its
        // unique number, read flag, holder and the item itself.
        jumpListener.onClickJumpActivity("3",data.getUniqueNo(),data.getIsRead(),helper,data);//跳转视频详情的界面，第一个参数为视频音频图文的值
    }
}
