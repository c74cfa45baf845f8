/*
 * Gives activities a fixed start-up order and a shared list for closing many screens at once. The
 * layout has to be set in getResLayout before binding, because ButterKnife looks the views up in
 * the content view. The unbinder from that step is released in onDestroy. The static list is
 * shared by every subclass and lasts as long as the process.
 */
package com.talvalix.health.manager.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Every screen's base: onCreate runs getResLayout, binds the views, then initViews, initListener
 * and initData. Screens register themselves with addActivity so that finishAll can close them.
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * Static, so there is one list across all screens; an activity added twice appears twice.
     */
    protected static List<Activity> activityList = new ArrayList<>();

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getResLayout();
        unbinder = ButterKnife.bind(this);
        initViews();
        initListener();
        initData();
    }

    protected abstract void getResLayout();

    protected abstract void initViews();

    protected abstract void initListener();

    protected abstract void initData();

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public void finishAll() {
        // Loops over a copy, so the list can change during the loop without a
        // ConcurrentModificationException; activities already finishing are skipped.
        for (Activity activity : new ArrayList<>(activityList)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared at once, before the finished activities reach onDestroy, so their later removals
        // find nothing.
        activityList.clear();
    }

    public void jumpActivity(Context context, Class<?> cls) {
        startActivity(new Intent(context, cls));
    }

    public void jumpActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void jumpActivityForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, cls);
        intent.putExtras(bundle);
        // Starts from the given activity rather than this one, so the result goes to that
        // activity's onActivityResult.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onDestroy() {
        // The null check and reset keep a repeat onDestroy from reaching unbind again, which
        // throws on a second call.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // removeAll with a singleton drops every entry equal to this activity, where remove would
        // drop only the first.
        activityList.removeAll(java.util.Collections.singleton(this));
        super.onDestroy();
    }
}
