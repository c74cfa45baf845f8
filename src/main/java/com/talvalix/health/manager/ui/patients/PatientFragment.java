/*
 * Shows the member screen: three count tiles that double as list filters, a pending-work badge on
 * the message icon, a name search box and a paged, pull-to-refresh list of member cards. Each user
 * action calls into PatientsPresenter, and replies come back through the four view interfaces this
 * fragment implements. refresh() is the common entry point: it refetches the counts and badge and
 * reloads page 1 with the current type and memberNameLike, while load-more asks for page + 1. The
 * fields page and loadingMore are shared between the request side and getMemberListSuccess, which
 * uses loadingMore to choose between replacing and appending cards. A receiver registered in
 * initViews and removed in onDestroy redraws cards or refetches the badge on pushed events.
 */
package com.talvalix.health.manager.ui.patients;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.api.constant.BroadcastConstant;
import com.talvalix.health.manager.api.constant.CommConstant;
import com.talvalix.health.manager.api.constant.RequestCodeConstant;
import com.talvalix.health.manager.base.BaseFragment;
import com.talvalix.health.manager.ui.message.activity.MessageCenterActivity;
import com.talvalix.health.manager.ui.nim.session.SessionHelper;
import com.talvalix.health.manager.ui.patients.Listener.UnReadMsgListener;
import com.talvalix.health.manager.ui.patients.activity.PatientDetailsActivity;
import com.talvalix.health.manager.ui.patients.adapter.AdapterForIndexPatientList;
import com.talvalix.health.manager.ui.patients.bean.MemberBean;
import com.talvalix.health.manager.ui.patients.bean.MemberStatisticsBean;
import com.talvalix.health.manager.ui.patients.presenter.PatientsPresenter;
import com.talvalix.health.manager.ui.patients.view.IGetDonotHandleNumberView;
import com.talvalix.health.manager.ui.patients.view.IGetMemberListView;
import com.talvalix.health.manager.ui.patients.view.IGetMemberStatisticeView;
import com.talvalix.health.manager.ui.patients.view.IMemberAttentionView;
import com.talvalix.health.manager.utils.SPUtils;
import com.talvalix.health.manager.views.MEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户信息: the counts (each a filter), the pending work beside the message icon, a name search
 * and the paged member cards.
 */
public class PatientFragment extends BaseFragment implements View.OnClickListener, IGetMemberStatisticeView,
        IGetDonotHandleNumberView, IGetMemberListView, IMemberAttentionView {

    /**
     * Held statically, so every instance shares one listener, and it stays in place until
     * setUnReadMsgListener replaces it.
     */
    private static UnReadMsgListener unReadMsgListener;

    /**
     * The details screen listens here for a member's chat unread count.
     */
    public static void setUnReadMsgListener(UnReadMsgListener listener) {
        unReadMsgListener = listener;
    }

    /**
     * Root of the inflated layout; initViews and initListener find every child through it, so
     * getResLayout must have run before them.
     */
    private View view;
    private TextView tvTotalCount;
    private TextView tvBodyAbnormalCount;
    private TextView tvTemperatureAbnormalCount;
    private TextView tvMsgNum;
    private MEditText meSearch;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvList;
    private View noDataView;
    private AdapterForIndexPatientList adapter;
    private PatientsPresenter presenter;
    private MyReceiver myReceiver;

    /**
     * Sent as the page-size string "10" with every list request, whether for page 1 or a later
     * page.
     */
    private final int PAGE_SIZE = 10;
    /**
     * The pages shown; a load-more asks for the next one.
     */
    private int page = 1;
    /**
     * True while a load-more is the latest list request, so getMemberListSuccess appends instead
     * of replacing; refresh() sets it back to false.
     */
    private boolean loadingMore;
    /**
     * Filter code sent with every list request; the three count tiles switch it and reload from
     * page 1.
     */
    private String type = CommConstant.MEMBER_TOTAL;
    /**
     * Name filter sent with each list request; it changes only when the search box fires an editor
     * action, so typed text has no effect until then.
     */
    private String memberNameLike = "";
    /**
     * The card whose attention request is out; the reply carries no memberNo.
     */
    private MemberBean attentionItem;

    @Override
    protected View getResLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_main_patient, null);
        return view;
    }

    @Override
    protected void initViews() {
        tvTotalCount = view.findViewById(R.id.tvTotalCount);
        tvBodyAbnormalCount = view.findViewById(R.id.tvBodyAbnormalCount);
        tvTemperatureAbnormalCount = view.findViewById(R.id.tvTemperatureAbnormalCount);
        tvMsgNum = view.findViewById(R.id.tvMsgNum);
        meSearch = view.findViewById(R.id.meSearch);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        rvList = view.findViewById(R.id.rvList);
        // Inflated once and reused as the adapter's empty view whenever a fresh load returns no
        // members.
        noDataView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_not_data_view, null);

        // Starts empty; getMemberListSuccess fills it.
        adapter = new AdapterForIndexPatientList(R.layout.adapter_item_index_patient, new ArrayList<MemberBean>());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(adapter);
        // The presenter reports back through the view interfaces this fragment implements.
        presenter = new PatientsPresenter(this);

        myReceiver = new MyReceiver();
        // Three actions: the communication refresh only redraws the cards, while the two push
        // actions refetch the pending-work badge (see MyReceiver).
        IntentFilter filter = new IntentFilter(BroadcastConstant.BROADCAST_COMMUNICATION_REFRESH);
        filter.addAction(BroadcastConstant.BROADCAST_JPUSH_RECEIVE_TODO_DAILY);
        filter.addAction(BroadcastConstant.BROADCAST_JPUSH_RECEIVE_UPLOAD_COMMUNICATION);
        // Registered on the host activity, so onDestroy must unregister it there or the activity
        // keeps holding this receiver and, through it, the fragment.
        getActivity().registerReceiver(myReceiver, filter);
    }

    @Override
    protected void initListener() {
        // All five clickable ids go to onClick, which tells them apart by view id.
        for (int id : new int[]{R.id.iv_back_common, R.id.iv_right_common, R.id.llTotal, R.id.llBodyAbnormal, R.id.llTemperatureAbnormal}) {
            view.findViewById(id).setOnClickListener(this);
        }
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Set before the request goes out so its reply is appended rather than replacing
                // the list.
                loadingMore = true;
                // Asks for the page after the last one loaded; page itself only advances when the
                // reply brings members, e.g. page 1 loaded, request "2", non-empty reply sets page
                // to 2.
                presenter.getMemberList(getActivity(), type, memberNameLike, String.valueOf(page + 1), "" + PAGE_SIZE);
            }
        });
        meSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action counts as a search: the keyboard is hidden, the text becomes
                // the name filter and the list restarts at page 1; returning true consumes the
                // action.
                HideKeyboard(meSearch);
                memberNameLike = meSearch.getText();
                refresh();
                return true;
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MemberBean item = (MemberBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("memberNo", item.getMemberNo());
                // BasicInfoFragment parses it as a decimal String.
                bundle.putString("unReadCount", TextUtils.isEmpty(item.getUnReadNum()) ? "0" : item.getUnReadNum());
                jumpActivity(getActivity(), PatientDetailsActivity.class, bundle);
            }
        });
        adapter.setConcernMemberListener(new AdapterForIndexPatientList.ConcernMemberListener() {
            @Override
            public void setMemberConcern(MemberBean item, TextView tv) {
                attentionItem = item;
                // A concern flag of "1" means already followed, so the tap unfollows; any other
                // value, including null, follows.
                if ("1".equals(item.getIsConcernMember())) {
                    presenter.memberCancelAttention(getActivity(), item.getMemberNo());
                } else {
                    presenter.memberAttention(getActivity(), item.getMemberNo());
                }
            }
        });
        adapter.setOnChartListener(new AdapterForIndexPatientList.onChartListener() {
            @Override
            public void chart(MemberBean item, View iv) {
                // Goes through chat(), which handles a missing clientId and an IM login that has
                // not happened yet.
                chat(item.getClientId());
            }
        });
    }

    @Override
    protected void initData() {
        // The first load uses the same path as pull-to-refresh.
        refresh();
    }

    /**
     * Fires three independent requests: counts, the pending-work number and page 1 of the list
     * with the current type and name filter. page and loadingMore are reset before the list
     * request so its reply replaces the cards instead of being appended.
     */
    private void refresh() {
        presenter.getMemberStatistics(getActivity());
        presenter.getDonotHandleStatistics(getActivity());
        page = 1;
        loadingMore = false;
        presenter.getMemberList(getActivity(), type, memberNameLike, "1", "" + PAGE_SIZE);
    }

    /**
     * Same flow as the chat button on the basic-info tab.
     */
    private void chat(final String clientId) {
        // Three cases: no clientId shows a toast and stops; an IM session already logged in opens
        // the chat at once; otherwise the app logs in first and opens the chat only on success.
        if (TextUtils.isEmpty(clientId)) {
            Toast.makeText(getActivity(), "对方暂未开通该权限", Toast.LENGTH_SHORT).show();
        } else if (SessionHelper.isNimLoginSuccess()) {
            SessionHelper.startP2PSession(getActivity(), clientId);
        } else {
            // These stored values are the user's own IM account and token, not the peer's clientId
            // passed in; both must be non-empty before a login is tried.
            String account = (String) SPUtils.get(getActivity(), "clientId", "");
            String clientToken = (String) SPUtils.get(getActivity(), "clientToken", "");
            if (TextUtils.isEmpty(account) || TextUtils.isEmpty(clientToken)) {
                Toast.makeText(mActivity, "通信登录失败！", Toast.LENGTH_SHORT).show();
                return;
            }
            SessionHelper.nimLogin(account, clientToken, getActivity(), new SessionHelper.nimLoginListener() {
                @Override
                public void nimLoginSuccess() {
                    SessionHelper.startP2PSession(getActivity(), clientId);
                }

                @Override
                public void nimLoginFiled() {
                    Toast.makeText(mActivity, "通信登录失败！", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_common:
                getActivity().sendBroadcast(new Intent(BroadcastConstant.BROADCAST_OPEN_LEFT_MENU));
                break;
            case R.id.iv_right_common:
                // Opened for a result so onActivityResult can refetch the badge once the message
                // center closes.
                jumpActivityForResult(getActivity(), MessageCenterActivity.class, new Bundle(), RequestCodeConstant.REQUEST_CODE_MESSAGE_CENTER);
                break;
            case R.id.llTotal:
                // Each tile sets the filter type and reloads from page 1, keeping the current name
                // search.
                type = CommConstant.MEMBER_TOTAL;
                refresh();
                break;
            case R.id.llBodyAbnormal:
                type = CommConstant.MEMBER_BODYABNORMAL;
                refresh();
                break;
            case R.id.llTemperatureAbnormal:
                type = CommConstant.MEMBER_TEMPPERATURE;
                refresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code counts; only the pending-work number is refetched, not the list.
        if (requestCode == RequestCodeConstant.REQUEST_CODE_MESSAGE_CENTER) {
            presenter.getDonotHandleStatistics(getActivity());
        }
    }

    @Override
    public void getMemberStatisticsSuccess(String code, MemberStatisticsBean data) {
        // A null payload leaves the previous counts on screen.
        if (data != null) {
            tvTotalCount.setText(data.getTotalMemberCount());
            tvBodyAbnormalCount.setText(data.getBodyAbnormalMemberCount());
            tvTemperatureAbnormalCount.setText(data.getTemperatureAbnormalMemberCount());
        }
    }

    @Override
    public void getMemberStatisticsFiled(String code, String errMsg) {
        Toast.makeText(getActivity(), errMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getDonotHandleNumberSuccess(String code, String data) {
        // data must be a decimal integer string, since any other value, or null, makes parseInt
        // throw; the badge shows only above zero, e.g. "3" is shown, "0" is hidden.
        tvMsgNum.setText(data);
        tvMsgNum.setVisibility(Integer.parseInt(data) > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * A failed request leaves the badge as it was.
     */
    @Override
    public void getDonotHandleNumberFiled(String code, String msg) {
    }

    @Override
    public void getMemberListSuccess(String code, List<MemberBean> datalist) {
        // false replaces the cards and ends the refresh animation; true appends and ends the
        // load-more animation.
        if (!loadingMore) {
            adapter.setNewData(datalist);
            refreshLayout.finishRefresh();
            // datalist must not be null; an empty first page shows noDataView.
            if (datalist.isEmpty()) {
                adapter.setEmptyView(noDataView);
            }
        } else {
            // An empty load-more page leaves page unchanged, so the next pull asks for the same
            // page number again.
            if (!datalist.isEmpty()) {
                page++;
                adapter.addData(datalist);
            }
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void getMemberListFiled(String code, String errMsg) {
        // Both animations are stopped because either kind of request may be the one that failed;
        // page is untouched, so a retry asks for the same page.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        Toast.makeText(getActivity(), errMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void attentionSuccess(String code, String sttentionResult) {
        // attentionItem was set when the request went out; the whole list is redrawn because the
        // card's position is not kept.
        attentionItem.setIsConcernMember("1");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void attentionFiled(String code, String errMsg) {
        Toast.makeText(getActivity(), errMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void cancelAttentionSuccess(String code, String sttentionResult) {
        // Mirrors attentionSuccess, with the flag set to "0".
        attentionItem.setIsConcernMember("0");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void cancelAttentionFiled(String code, String errMsg) {
        Toast.makeText(getActivity(), errMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initViews on the same activity.
        if (myReceiver != null) {
            getActivity().unregisterReceiver(myReceiver);
        }
    }

    /**
     * Inner class so it can reach adapter and presenter.
     */
    class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BroadcastConstant.BROADCAST_COMMUNICATION_REFRESH.equals(intent.getAction())) {
                // The new-data dots come from MessagePreferences at bind time.
                adapter.notifyDataSetChanged();
            } else {
                // Both push actions land here and only refetch the pending-work number.
                presenter.getDonotHandleStatistics(getActivity());
            }
        }
    }
}
