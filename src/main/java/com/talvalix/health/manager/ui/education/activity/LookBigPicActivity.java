/*
 * Shows a list of pictures passed in the starting intent, one per page of a ViewPager. initViews
 * reads the list and builds a PagerAdapter that makes a fresh ImageView for each page the pager
 * asks for and removes it when the page leaves. It then jumps to the starting page. The other two
 * set-up steps do nothing.
 */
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

import java.util.List;

/**
 * Full-screen pictures (PICDATALIST, each its imageUrl), paged, starting at CURRENTITEM; a tap
 * closes it.
 */
public class LookBigPicActivity extends BaseActivity {

    public static final String PICDATALIST = "PICDATALIST";

    @Override
    protected void getResLayout() {
        setContentView(R.layout.activity_look_big_pic);
    }

    @Override
    protected void initViews() {
        // Unchecked cast of the serializable extra; a missing extra gives null, which the adapter
        // treats as zero pages.
        final List<EaluationPicBean> pics = (List<EaluationPicBean>) getIntent().getSerializableExtra(PICDATALIST);
        ViewPager pager = findViewById(R.id.vpBigPic);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pics == null ? 0 : pics.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page object is the ImageView itself, so identity is the match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(LookBigPicActivity.this);
                // Glide loads the image asynchronously and shows the default image until it
                // arrives.
                Glide.with(LookBigPicActivity.this).load(pics.get(position).imageUrl)
                        .apply(new RequestOptions().placeholder(R.mipmap.defaultimg)).into(iv);
                // Tapping any page closes the whole screen.
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The view must be added to container before it is returned, or the page shows
                // nothing.
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The removed view is dropped with nothing cached, so returning to a page builds
                // and loads it again.
                container.removeView((View) object);
            }
        });
        // Set after the adapter, because the pager clamps the index to the page count. A missing
        // extra opens page 0, and 5 with three pictures opens the last one.
        pager.setCurrentItem(getIntent().getIntExtra("CURRENTITEM", 0));
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }
}
