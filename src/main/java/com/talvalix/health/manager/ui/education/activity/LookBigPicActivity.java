package com.talvalix.health.manager.ui.education.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.base.BaseActivity;
import com.talvalix.health.manager.ui.education.bean.EaluationPicBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over the pictures passed under PICDATALIST, starting at "CURRENTITEM".
 * A tap on a picture closes it.
 */
public class LookBigPicActivity extends BaseActivity {

    public static final String PICDATALIST = "PICDATALIST";

    private ViewPager vpBigPic;
    private List<EaluationPicBean> pics = new ArrayList<>();

    @Override
    protected void getResLayout() {
        setContentView(R.layout.activity_look_big_pic);
        addActivity(this);
    }

    @Override
    protected void initViews() {
        vpBigPic = findViewById(R.id.vp_big_pic);
        if (getIntent().getExtras() != null && getIntent().getExtras().getSerializable(PICDATALIST) != null) {
            pics = (List<EaluationPicBean>) getIntent().getExtras().getSerializable(PICDATALIST);
        }
        vpBigPic.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pics.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(LookBigPicActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(LookBigPicActivity.this).load(pics.get(position).imageUrl)
                        .apply(new RequestOptions().placeholder(R.mipmap.defaultimg))
                        .into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vpBigPic.setCurrentItem(getIntent().getIntExtra("CURRENTITEM", 0));
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }
}
