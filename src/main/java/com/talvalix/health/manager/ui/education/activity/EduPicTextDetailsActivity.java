/*
 * Shows one education article: initViews reads "uniqueNo" from the intent extras and asks
 * EduPresenter for its details with the saved token. The presenter answers through the
 * IPicTextView callbacks. A successful answer fills a header (title, time, intro, cover, first
 * doctor), the main list of image URLs, and a footer with tag labels and a nested list of text
 * paragraphs. Tapping an image opens LookBigPicActivity with every image URL and the tapped
 * position. On destroy, a reading-record update is posted for the uniqueNo saved from the
 * response. Status code "7504" in either callback reveals the re_edu_outof_time layout.
 */
package com.talvalix.health.manager.ui.education.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.api.ApiEdu;
import com.talvalix.health.manager.base.BaseActivity;
import com.talvalix.health.manager.http.callback.RequestCallBack;
import com.talvalix.health.manager.ui.education.adapter.AdapterEduPics;
import com.talvalix.health.manager.ui.education.adapter.AdapterEduTexts;
import com.talvalix.health.manager.ui.education.bean.DetailsDoctorBean;
import com.talvalix.health.manager.ui.education.bean.EaluationPicBean;
import com.talvalix.health.manager.ui.education.bean.HospitalRelation;
import com.talvalix.health.manager.ui.education.bean.PicTextDetailsArticleBean;
import com.talvalix.health.manager.ui.education.bean.PicTextDetailsBean;
import com.talvalix.health.manager.ui.education.presenter.EduPresenter;
import com.talvalix.health.manager.ui.education.view.IPicTextView;
import com.talvalix.health.manager.utils.SPUtils;
import com.talvalix.health.manager.views.RoundImageView;
import com.donkingliang.labels.LabelsView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class EduPicTextDetailsActivity extends BaseActivity implements View.OnClickListener, IPicTextView {

    /**
     * Created in initViews; its callbacks land on onObtainEduPicTextDetailsSuccess/Failed of this
     * activity.
     */
    private EduPresenter presenter;
    AdapterEduPics adapterDduPics;//图文内容
    AdapterEduTexts adapterEduTexts;//文章内容
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.re_edu_outof_time)
    RelativeLayout reEduOutofTime;
    /**
     * Image URLs shown by adapterDduPics; reassigned to the same list handed to setNewData, so the
     * click handler reads exactly what the adapter shows.
     */
    private List<String> pics = new ArrayList<>();//图文详情
    /**
     * Paragraph texts shown by adapterEduTexts in the footer's nested RecyclerView; kept in step
     * with that adapter the same way as pics.
     */
    private List<String> texts = new ArrayList<>();//文章详情
    private TextView tvArticleTitle;//文章标题
    private TextView tvArticleTime;//文章时间
    private TextView tvChief;//简介
    private RoundedImageView rdCover;//封面图
    private TextView tvAbstract;//摘要
    private RecyclerView rvText;//文字
    private LabelsView labelsView;//标签
    private TextView tvDoctorName;//医生名字
    private TextView tvDoctorSubName;//医生头衔
    private TextView tvDoctorChief;//X医院x科室
    private RoundImageView rvDoctorHead;//医生头像

    /**
     * Set only by a successful, non-7504 response and read by onDestroy for the record update.
     */
    private String uniqueNo;//获取到的Id  阅读更新的时候需要

    private String shareUrl;//分享的地址
    private String shareImgUrl;//分享的图片地址


    @Override
    protected void getResLayout() {
        setContentView(R.layout.activity_edu_pictext_detail);
        addActivity(this);

    }

    @Override
    protected void initViews() {
        addActivity(this);
        presenter = new EduPresenter(this);
        // Header and footer are inflated without a parent and attached to adapterDduPics, so they
        // scroll together with the images.
        View header = LayoutInflater.from(this).inflate(R.layout.edu_detail_header, null);
        View footer = LayoutInflater.from(this).inflate(R.layout.edu_detail_footer, null);
        adapterDduPics = new AdapterEduPics(R.layout.adapter_item_edu_pic, pics);
        rvPic.setLayoutManager(new LinearLayoutManager(this));
        rvPic.setAdapter(adapterDduPics);
        adapterDduPics.addHeaderView(header);
        adapterDduPics.addFooterView(footer);
        //头布局寻找 id
        tvArticleTime = header.findViewById(R.id.tv_article_time);
        tvChief = header.findViewById(R.id.tv_chief);
        rdCover = header.findViewById(R.id.rd_cover);
        tvAbstract = header.findViewById(R.id.tv_abstract);


        //尾布局寻找 id
        rvText = footer.findViewById(R.id.rv_text);
        labelsView = footer.findViewById(R.id.labels);
        adapterEduTexts = new AdapterEduTexts(R.layout.adapter_item_edu_text, texts);
        rvText.setLayoutManager(new LinearLayoutManager(this));
        rvText.setAdapter(adapterEduTexts);
        tvArticleTitle = header.findViewById(R.id.tv_article_title);

        tvDoctorName = header.findViewById(R.id.tv_doctor_name);
        tvDoctorSubName = header.findViewById(R.id.tv_doctor_subName);
        tvDoctorChief = header.findViewById(R.id.tv_doctor_chief);

        rvDoctorHead = header.findViewById(R.id.rv_doctor_head);
        // Without extras no request is made and the screen stays with its empty header, footer and
        // lists.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String majorNo = bundle.getString("uniqueNo");//获取uniqueNo
            String token = (String) SPUtils.get(this, "token", "");
            presenter.getPicTextDetails(this, token, majorNo);
        }
    }

    @Override
    public void onObtainEduPicTextDetailsSuccess(String statusCode, PicTextDetailsBean picTextDetailsBean) {
        // Code "7504" only reveals the out-of-time layout; the rest of the screen is not filled.
        if ("7504".equalsIgnoreCase(statusCode)) {
           reEduOutofTime.setVisibility(View.VISIBLE);

        } else {
            if (picTextDetailsBean != null) {
                uniqueNo = picTextDetailsBean.getUniqueNo();
                String title = picTextDetailsBean.getMajorTitle();//标题
                List<PicTextDetailsArticleBean> articleBeanList = picTextDetailsBean.getArticleInfos();//文章详情
                List<DetailsDoctorBean> doctorBeans = picTextDetailsBean.getDoctorDetails();
                shareUrl = picTextDetailsBean.getShareUrl();
                if (!TextUtils.isEmpty(shareUrl)) {
                }
                this.shareImgUrl = picTextDetailsBean.getMajorLogoFileUrlTemp();

                tvArticleTitle.setText(title);
                tvArticleTime.setText(picTextDetailsBean.getCreateTime());
                tvChief.setText(picTextDetailsBean.getMajorBriefIntroduction());
                tvAbstract.setText(picTextDetailsBean.getMajorAbstract());

                // Placeholder is shown while the cover loads or when the URL is null.
                Glide.with(this).load(picTextDetailsBean.getMajorLogoFileUrlTemp())
                        .apply(new RequestOptions().placeholder(R.mipmap.defaultimg))
                        .into(rdCover);
                if (doctorBeans != null && doctorBeans.size() > 0) {
                    DetailsDoctorBean doctorBean = doctorBeans.get(0);
                    if (doctorBean != null) {

                        tvDoctorName.setText(doctorBean.getDoctorName());//医生名字
                        String ceSubName = doctorBean.getProfessionalTitleName();//头衔
                        Glide.with(this).load(doctorBean.getPortraitUrlTemp())
                                .apply(new RequestOptions().placeholder(R.mipmap.defaultdoctorimg))//占位图
                                .into(rvDoctorHead);
                        // Example: hospital "A", dept "B", title "C" give "A B C". If there is no
                        // hospital relation, the title is never shown either.
                        List<HospitalRelation> hospitalRelations = doctorBean.getHospitalRelationVos();
                        if (hospitalRelations != null && hospitalRelations.size() > 0) {
                            HospitalRelation hospitalRelation = hospitalRelations.get(0);
                            String depName = hospitalRelation.getDeptName();//科室
                            String hospitalName = hospitalRelation.getHospitalName();//医院

                            tvDoctorChief.setText(hospitalName + " " + depName + " " + ceSubName);
                        }

                    }
                }
                // Example: "diet,sleep" becomes labels "#diet" and "#sleep"; split drops trailing
                // empty parts, so "diet," yields just "#diet".
                String tagNames = picTextDetailsBean.getTagNames();
                if (tagNames != null && !TextUtils.isEmpty(tagNames)) {

                    String[] tagnames = tagNames.split(",");
                    List<String> lists = new ArrayList<>();
                    if (tagnames.length > 0) {
                        for (int i = 0; i < tagnames.length; i++) {
                            lists.add("#" + tagnames[i]);
                        }
                        labelsView.setLabels(lists);
                    }
                }
                //多个文章详情
                if (articleBeanList != null && articleBeanList.size() > 0) {
                    List<String> list = new ArrayList<>();
                    List<String> listMsg = new ArrayList<>();
                    for (int i = 0; i < articleBeanList.size(); i++) {
                        PicTextDetailsArticleBean articleBean = articleBeanList.get(i);
                        String fileUrlTemp = articleBean.getFileUrlTemp();//图片
                        if (!TextUtils.isEmpty(fileUrlTemp)) {
                            list.add(fileUrlTemp);
                        }

                        String textContent = articleBean.getTextContent();
                        if (!TextUtils.isEmpty(textContent)) {
                            listMsg.add(textContent);
                        }
                    }

                    // When no article has an image (or text), the adapter keeps its previous data
                    // instead of being cleared.
                    if (list != null && list.size() > 0) {
                        pics = list;
                        adapterDduPics.setNewData(pics);
                    }
                    if (listMsg != null && listMsg.size() > 0) {
                        texts = listMsg;
                        adapterEduTexts.setNewData(texts);
                    }
                }
            }
        }

    }

    @Override
    public void onObtainEduPicTextDetailsFailed(String statusCode, String errMsg) {
        if ("7504".equalsIgnoreCase(statusCode)) {
            reEduOutofTime.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        // Every click sends the whole pics list, not just the tapped URL, so the viewer can page
        // between images starting at position.
        adapterDduPics.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                Intent intent = new Intent(EduPicTextDetailsActivity.this, LookBigPicActivity.class);
                List<EaluationPicBean> list = new ArrayList<>();
                EaluationPicBean picBean;
                for (int i = 0; i < pics.size(); i++) {
                    picBean = new EaluationPicBean();
                    picBean.imageUrl = pics.get(i);
                    list.add(picBean);
                }
                Bundle bundle = new Bundle();
                // An ArrayList of EaluationPicBean is passed as Serializable, so EaluationPicBean
                // must itself be serializable for the bundle to be written.
                bundle.putSerializable(LookBigPicActivity.PICDATALIST, (Serializable) list);
                intent.putExtra("CURRENTITEM", position);
                intent.putExtras(bundle);
                startActivity(intent);
                // Zero animations make the viewer appear without a transition.
                overridePendingTransition(0, 0);
            }
        });

    }

    @Override
    protected void initData() {


    }

    @OnClick({R.id.iv_back_common  })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_common:
                finish();
                break;

        }
    }


    /**
     * Loads shareImgUrl as a bitmap through Glide; on load failure a "分享失败" toast is posted to the
     * UI thread via runOnUiThread.
     */
    public void share() {
        Glide.with(this)
                .asBitmap()
                .load(shareImgUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                Toast.makeText(EduPicTextDetailsActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The update is fired after super.onDestroy, and its callback still refers to this
        // activity while the request is in flight.
        super.onDestroy();
        updateRecord(uniqueNo);//进行记录的更新
    }

    /**
     * Posts the record update with the stored token, the given uniqueNo and an empty string
     * argument; the response's status and message are parsed, and a missing key ends in the
     * JSONException catch.
     */
    private void updateRecord(String uniqueNo) {
        String token = (String) SPUtils.get(this, "token", "");
        ApiEdu.updataRcord(this, token, uniqueNo, "", new RequestCallBack<String>() {
            @Override
            public void onSuccess(Call call, Response response, String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String status = jsonObject.getString("status");
                    String msg = jsonObject.getString("message");
                    if ("200".equalsIgnoreCase(status)) {

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onEror(Call call, int statusCode, Exception e) {

            }
        });
    }

}
