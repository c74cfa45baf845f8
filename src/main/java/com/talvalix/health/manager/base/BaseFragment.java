/*
 * Gives fragments the same set-up order as the activities, but tied to the lifetime of the view
 * rather than the fragment. The host is cast to an Activity on attach and kept in mActivity for
 * subclasses. Views are bound in onCreateView and released in onDestroyView, so a fragment whose
 * view is rebuilt gets a fresh binding each time.
 */
package com.talvalix.health.manager.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Every tab's base: onCreateView inflates getResLayout, binds the views, then runs initViews,
 * initListener and initData.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;

    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a Context that is not
        // an Activity.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The subclass inflates the layout itself; the view it returns is bound here and then
        // handed back to the framework.
        View view = getResLayout(inflater, container);
        // Binding against view instead of the activity limits the lookups to this fragment's own
        // layout.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        initListener();
        initData();
        return view;
    }

    protected abstract View getResLayout(LayoutInflater inflater, ViewGroup container);

    protected abstract void initViews();

    protected abstract void initListener();

    protected abstract void initData();

    public void HideKeyboard(View view) {
        // Any view attached to the window works, since only its window token is used.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 hides the keyboard however it was shown.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void jumpActivity(Activity activity, Class<?> cls) {
        // Goes through the fragment's own startActivity; the activity argument serves only as the
        // intent's Context.
        startActivity(new Intent(activity, cls));
    }

    public void jumpActivity(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /** Goes through this fragment's own startActivityForResult, so its onActivityResult gets the result. */
    public void jumpActivityForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, cls);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is dropped after use, so the next onCreateView binds anew and a repeat call
        // never reaches the throwing second unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
