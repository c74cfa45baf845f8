/*
 * Shows a pageable list of education items that can be narrowed by disease category, by doctor and
 * by a title search. Taps in the two horizontal chip lists add or remove beans in selectedTypeMap
 * and selectedDoctorMap. refresh then folds those maps into comma-joined strings and asks
 * EduPresenter for page 1, while loadMore asks for the current page with the same strings. The
 * presenter answers through the IEudView callbacks, which fill the adapters, attach a click
 * handler to each list item and advance page.
 */
package com.talvalix.health.manager.ui.education;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.base.BaseFragment;
import com.talvalix.health.manager.ui.education.activity.EduAudioDetailsActivity;
import com.talvalix.health.manager.ui.education.activity.EduHistoryActivity;
import com.talvalix.health.manager.ui.education.activity.EduPicTextDetailsActivity;
import com.talvalix.health.manager.ui.education.activity.EduVideoDetailsActivity;
import com.talvalix.health.manager.ui.education.adapter.AdapterEduDiseaseCategory;
import com.talvalix.health.manager.ui.education.adapter.AdapterEduDoctor;
import com.talvalix.health.manager.ui.education.adapter.AdapterEducation;
import com.talvalix.health.manager.ui.education.bean.BaseBean;
import com.talvalix.health.manager.ui.education.bean.DiseaseBean;
import com.talvalix.health.manager.ui.education.bean.DoctorBean;
import com.talvalix.health.manager.ui.education.bean.EduListBean;
import com.talvalix.health.manager.ui.education.listener.onItemClickJumpListener;
import com.talvalix.health.manager.ui.education.presenter.EduPresenter;
import com.talvalix.health.manager.ui.education.view.IEudView;
import com.talvalix.health.manager.views.MEditText;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class EducationFragment extends BaseFragment implements IEudView, View.OnClickListener {
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.rv_doctor)
    RecyclerView rvDoctor;
    @BindView(R.id.tv_all_type)
    TextView tvAllType;
    @BindView(R.id.tv_all_doctor)
    TextView tvAllDoctor;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.swip)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.meSearch)
    MEditText meSearch;
    @BindView(R.id.tv_selectedContent)
    TextView tv_selectedContent;

    private View view;
    /**
     * Selected categories keyed by disease name, so two beans that share a name occupy one entry;
     * each bean's checked flag mirrors membership here.
     */
    private Map<String,DiseaseBean> selectedTypeMap = new HashMap<>();
    private Map<String,DoctorBean> selectedDoctorMap = new HashMap<>();
    List<DiseaseBean> types = new ArrayList();
    List<DoctorBean> doctors = new ArrayList();
    AdapterEduDiseaseCategory adapterCategory;
    AdapterEduDoctor adapterDoctor;
    AdapterEducation adapterEducation;
    private List<EduListBean> shownList = new ArrayList<>();
    /**
     * Next page to request: refresh resets it to 1 and each non-empty success adds one, so after a
     * first page with items loadMore asks for page 2.
     */
    private int page = 1;
    /**
     * PAGE_SIZE decides in setData whether a reply was the last page, while pageSize is what
     * requests send; both are 10, so a reply with fewer than 10 items ends load-more.
     */
    private final int PAGE_SIZE = 10;
    private int pageSize = 10;
    /**
     * Filter strings sent with every request; refresh rebuilds both from the maps, so a value
     * assigned anywhere else lasts only until the next refresh.
     */
    private String doctorSelectedNo = "";
    private String diseaseSelectedCode = "";
    /**
     * Passed to selectAll to choose which filter string it clears.
     */
    private final Integer DOCTORY_TAG = 1;
    private final Integer DISEASE_TAG = 2;

    private EduPresenter presenter;
    private LinearLayoutManager layoutManager;
    private List<EduListBean> dataList = new ArrayList<>();
    private View noDataView;

    @Override
    protected View getResLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_main_education,null);
        return view;
    }

    @Override
    protected void initViews() {
        // Inflated once and reused as the list's empty view whenever a first page comes back
        // empty.
        noDataView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_not_data_view,null);
        initAdapter();
        // refresh calls into the presenter, so it has to be created before the first refresh
        // below.
        presenter = new EduPresenter(this);
        presenter.getDoctorList(getActivity());
        presenter.getDiseaseList(getActivity());
        refresh();

    }
    private void initAdapter() {
        adapterCategory = new AdapterEduDiseaseCategory(R.layout.adapter_itme_online_type,types);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvType.setLayoutManager(linearLayoutManager);
        rvType.setAdapter(adapterCategory);

        adapterDoctor = new AdapterEduDoctor(R.layout.adapter_itme_online_doctor,doctors);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDoctor.setLayoutManager(layoutManager);
        rvDoctor.setAdapter(adapterDoctor);

        // The adapter holds shownList. Pages reach it only through setNewData and addData in
        // setData.
        adapterEducation = new AdapterEducation(shownList);
        adapterEducation.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapterEducation);
        // The adapter calls this when the list reaches its end while load-more is on; each success
        // callback turns it on again with setEnableLoadMore(true).
        adapterEducation.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Starts again from page 1. It rebuilds both filter strings from the maps, shows the spinner
     * and requests. The spinner is turned off in onObtainEduListSuccess and onObtainEduListFailed.
     */
    private void refresh(){
        page=1;
        diseaseSelectedCode =getSelectedTypeCode(selectedTypeMap);
        doctorSelectedNo = getSelectedDoctorCode(selectedDoctorMap);
        swipeRefreshLayout.setRefreshing(true);
        presenter.getEduList(getActivity(),doctorSelectedNo,diseaseSelectedCode,majorTitleLike,page+"",pageSize+"");
        // Runs after the request so the label shows the filters that were just sent.
        refreshMap();
    }

    /**
     * Shows the label only while a filter is chosen and fills it with each selected name in
     * quotes, diseases first, separated by commas; the last comma is cut, so disease A and doctor
     * B give "A","B" inside the colored span. With both maps empty the label is hidden and its old
     * text is left in place.
     */
    private void refreshMap() {
        if (selectedTypeMap.size() > 0 || selectedDoctorMap.size() > 0) {
            tv_selectedContent.setVisibility(View.VISIBLE);
        }else {
            tv_selectedContent.setVisibility(View.GONE);
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, DiseaseBean> entry : selectedTypeMap.entrySet()) {
            String value = entry.getValue().getDiseaseName();
            sb.append("\""+value+"\"");
            sb.append(",");
        }
        for (Map.Entry<String, DoctorBean> entry : selectedDoctorMap.entrySet()) {
            String value = entry.getValue().getDoctorName();
            sb.append("\""+value+"\"");
            sb.append(",");
        }
        if (sb.toString().length() > 0) {
            String str = "当前选中：<font color='#327e62'>" + sb.substring(0, sb.toString() != null ? sb.toString().length() - 1 : 0) + "</font>";

            tv_selectedContent.setText(Html.fromHtml(str));
        }
    }

    /**
     * Reuses the filter strings and search text from the last refresh, and the page that
     * onObtainEduListSuccess has already moved past the pages shown.
     */
    private void loadMore(){
        presenter.getEduList(getActivity(),doctorSelectedNo,diseaseSelectedCode,majorTitleLike,page+"",pageSize+"");
        Log.d("", "loadMore: ");
    }
    /**
     * Title search text; afterTextChanged keeps it current on each edit, but it reaches the server
     * only when refresh or loadMore runs.
     */
    private String majorTitleLike = "";
    @Override
    protected void initData() {

    }

    /**
     * Joins the disease codes of the selected beans with commas, drops the final comma and also
     * stores the result in diseaseSelectedCode; codes 01 and 05 give "01,05" in HashMap iteration
     * order, and an empty map gives "".
     */
    private String getSelectedTypeCode(Map<String,DiseaseBean> selectedTypeMap){
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, DiseaseBean> entry : selectedTypeMap.entrySet()) {
            String value = entry.getValue().getDiseaseCode();
            sb.append(value);
            sb.append(",");
        }
        diseaseSelectedCode = sb.toString().length()>0? sb.toString().substring(0,sb.toString().length()-1):sb.toString();
        return diseaseSelectedCode;
    }
    /**
     * Appends each selected doctor's uniqueNo followed by a comma that is kept, so D1 and D2 give
     * "D1,D2," and an empty map gives ""; the result is also stored in doctorSelectedNo.
     */
    private String getSelectedDoctorCode(Map<String,DoctorBean> selectedDoctorMap){
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, DoctorBean> entry : selectedDoctorMap.entrySet()) {
            String value = entry.getValue().getUniqueNo();
            sb.append(value);
            sb.append(",");
        }
        doctorSelectedNo = sb.toString();
        return doctorSelectedNo;
    }
    @Override
    protected void initListener() {
        adapterCategory.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Only the entry at position is touched: a tap flips its checked flag and adds it
                // to or removes it from selectedTypeMap.
                for (int i = 0; i < types.size(); i++) {
                    if (i == position) {
                        DiseaseBean diseaseBean = types.get(position);
                        if (diseaseBean.isChecked()) {//选中，取消选中
                            types.get(position).setChecked(false);
                            selectedTypeMap.remove(types.get(position).getDiseaseName());
                        } else {//取消选中，选中
                            types.get(position).setChecked(true);
                            selectedTypeMap.put(types.get(position).getDiseaseName(),types.get(position));
                        }
                        // The "all" label is drawn highlighted only while no category is chosen.
                        if (selectedTypeMap.size()>0){
                            tvAllType.setBackgroundResource(0);
                            tvAllType.setTextColor(getResources().getColor(R.color.black));
                        }else{
                            tvAllType.setBackgroundResource(R.drawable.shape_rounder_20);
                            tvAllType.setTextColor(getResources().getColor(R.color.white));
                        }
                    }
                }
                // refresh rebuilds the disease codes from the map just changed; the adapter is
                // then handed the list again so the new checked flags are drawn.
                refresh();
                rvType.scrollToPosition(position);
            adapterCategory.setNewData(types);
            }
        });

        adapterDoctor.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                for (int i = 0; i < doctors.size(); i++) {
                    if (i == position) {
                        DoctorBean doctorBean = doctors.get(position);
                        if (doctorBean.isChecked()) {//选中，取消选中
                            doctors.get(position).setChecked(false);
                            selectedDoctorMap.remove(doctors.get(position).getDoctorName());
                        } else {//取消选中，选中
                            doctors.get(position).setChecked(true);
                            selectedDoctorMap.put(doctors.get(position).getDoctorName(),doctors.get(position));
                        }
                        if (selectedDoctorMap.size()>0){
                            tvAllDoctor.setBackgroundResource(0);
                            tvAllDoctor.setTextColor(getResources().getColor(R.color.black));
                        }else{
                            tvAllDoctor.setBackgroundResource(R.drawable.shape_rounder_20);
                            tvAllDoctor.setTextColor(getResources().getColor(R.color.white));
                        }
                        // refresh, called next, replaces this single number with the joined
                        // numbers of every selected doctor.
                        doctorSelectedNo =  adapterDoctor.getData().get(position).getUniqueNo();
                        refresh();
                    }
                }

                rvDoctor.scrollToPosition(position);
                adapterDoctor.setNewData(doctors);

            }
        });

        // Any editor action hides the keyboard, takes the field's current text as the search term
        // and reloads from page 1; returning true marks the action as handled.
        meSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                HideKeyboard(meSearch);
                majorTitleLike = meSearch.getText();
                refresh();
                return true;
            }
        });

        meSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only stores the text; no request is sent while typing.
            @Override
            public void afterTextChanged(Editable s) {
                Logger.d(s);
                majorTitleLike = s.toString();

            }
        });
        // The delete button inside MEditText empties the field and reloads from page 1.
        meSearch.findViewById(R.id.medit_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                meSearch.setText("");
                refresh();
            }
        });

    }

    /**
     * Type codes matched against the type each list item reports on click, and read-flag values,
     * of which only ISREAD_Y is written here.
     */
    private static final String PICTEXT_TYPE  = "1";
    private static final String AUDIO_TYPE = "2";
    private static final String VIDEO_TYPE = "3";
    private static final String ISREAD_Y = "1";
    private static final String ISREAD_N = "0";

    @Override
    public void onObtainDoctorsListSuccess(List<DoctorBean> doctorBeans) {
        // A null or empty reply keeps the current doctors; otherwise the field points to the new
        // list, which the click handler and selectAll read from then on.
        if (doctorBeans != null && doctorBeans.size() > 0) {
            doctors = doctorBeans;
            adapterDoctor.setNewData(doctors);
        }
    }

    @Override
    public void onObtainDoctorsListFailed(String errMsg) {
        if(!TextUtils.isEmpty(errMsg)){
            Toast.makeText(mActivity, errMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onObtainDiseaseListSuccess(List<DiseaseBean> diseaseBeans) {
        // Same rule as for doctors: only a non-empty reply replaces types.
        if (diseaseBeans != null && diseaseBeans.size() > 0) {
            types = diseaseBeans;
            adapterCategory.setNewData(types);
        }
    }

    @Override
    public void onObtainDiseaseListFailed(String errorMsg) {
        if(!TextUtils.isEmpty(errorMsg)){

            Toast.makeText(mActivity, errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onObtainEduListSuccess(List<EduListBean> eduListBeans) {
        // A null reply becomes an empty list so the paging steps below still run.
        dataList = eduListBeans != null ? eduListBeans : new ArrayList<>();
        if (eduListBeans != null && eduListBeans.size() > 0) {
            for (int i = 0 ; i <dataList.size();i++) {
                EduListBean eduListBean = dataList.get(i);
                // Each item gets a listener that, for type 1, 2 or 3, marks both its row and its
                // bean as read and opens the matching detail screen with the item's uniqueNo; any
                // other type does nothing.
                eduListBean.setListener(new onItemClickJumpListener() {
                    @Override
                    public void onClickJumpActivity(String type, String uniqueNo, String isRead, BaseViewHolder holder, EduListBean item) {
                        if (PICTEXT_TYPE.equalsIgnoreCase(type)) {//图文列表
                            Bundle bundle = new Bundle();
                            bundle.putString("uniqueNo", uniqueNo);
                           ((TextView)holder.getView(R.id.tv_item_isread)).setText("已读");
                            item.setIsRead(ISREAD_Y);
                            jumpActivity(getActivity(), EduPicTextDetailsActivity.class, bundle);
                        }else if (AUDIO_TYPE.equalsIgnoreCase(type)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("uniqueNo", uniqueNo);
                            ((TextView)holder.getView(R.id.tv_item_isread)).setText("已读");
                            item.setIsRead(ISREAD_Y);
                            jumpActivity(getActivity(), EduAudioDetailsActivity.class, bundle);
                        }else if (VIDEO_TYPE.equalsIgnoreCase(type)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("uniqueNo", uniqueNo);
                            ((TextView)holder.getView(R.id.tv_item_isread)).setText("已读");
                            item.setIsRead(ISREAD_Y);
                            jumpActivity(getActivity(), EduVideoDetailsActivity.class, bundle);
                        }
                    }
                });
            }
            // page 1 means this answers a refresh, so the adapter's data is replaced; a non-empty
            // first page moves page to 2, an empty one shows noDataView and leaves page at 1.
            if (page <= 1) {
                setData(true, dataList);
                adapterEducation.setEnableLoadMore(true);
                swipeRefreshLayout.setRefreshing(false);
                if (dataList.size() > 0) {
                    page++;
                }else {
                    adapterEducation.setEmptyView(noDataView);
                }
            } else {
                setData(false, dataList);
                adapterEducation.setEnableLoadMore(true);
                swipeRefreshLayout.setRefreshing(false);
                if (dataList.size() > 0) {
                    page++;
                }
            }
        } else {
            if (page <= 1) {
                setData(true, dataList);
                adapterEducation.setEnableLoadMore(true);
                swipeRefreshLayout.setRefreshing(false);
                if (dataList.size() > 0) {
                    page++;
                }else {
                    adapterEducation.setEmptyView(noDataView);
                }
            } else {
                setData(false, dataList);
                adapterEducation.setEnableLoadMore(true);
                swipeRefreshLayout.setRefreshing(false);
                if (dataList.size() > 0) {
                    page++;
                }
            }
        }
    }

    @Override
    public void onObtainEduListFailed(String errorMsg) {
        // Stops both the pull spinner and the load-more footer; page is unchanged, so the next
        // loadMore repeats the failed page.
        swipeRefreshLayout.setRefreshing(false);
        adapterEducation.loadMoreFail();
        if(!TextUtils.isEmpty(errorMsg)){
            Toast.makeText(mActivity, errorMsg, Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Applies a reply 100 ms later on the thread that creates the Handler. A refresh replaces the
     * adapter's data; a later page is appended only when it has items. A reply shorter than
     * PAGE_SIZE ends load-more: 7 items call loadMoreEnd, while 10 items call loadMoreComplete so
     * the next scroll to the end asks again.
     */
    private void setData(boolean isRefresh, List data) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int size =
                        data == null ? 0 : data.size();
                if (isRefresh) {
                    adapterEducation.setNewData(data);

                } else {
                    if (size > 0) {
                        adapterEducation.addData(data);
                    }
                }
                if (size < PAGE_SIZE) {
                    adapterEducation.loadMoreEnd(isRefresh);
                } else {
                    adapterEducation.loadMoreComplete();
                }

            }
        }, 100);
    }

    @Override
    public void onDestroy() {
        presenter=null;
        super.onDestroy();
    }




    /**
     * The two "all" labels clear their map before selectAll, so the refresh it triggers sends an
     * empty filter string for that group.
     */
    @OnClick({R.id.iv_right_common,R.id.tv_all_type,R.id.tv_all_doctor})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right_common://浏览记录
                jumpActivity(getActivity(), EduHistoryActivity.class);
                break;
            case R.id.tv_all_type:
                selectedTypeMap.clear();
                selectAll(types,tvAllType,adapterCategory,DISEASE_TAG);
                refreshMap();
                break;
            case R.id.tv_all_doctor:
                selectedDoctorMap.clear();
                selectAll(doctors,tvAllDoctor,adapterDoctor,DOCTORY_TAG);
                refreshMap();
                break;
            default:
                break;
        }
    }
    /**
     * Unchecks every bean in the list (index -1 matches no position and the null label skips
     * restyling), highlights the "all" label, redraws the chips, clears that group's filter string
     * and reloads from page 1.
     */
    private void selectAll(List<? extends  BaseBean> baseBeans,TextView tvAll,BaseQuickAdapter adapter,Integer category){
        setOtherAllFalse(-1,baseBeans,null);
        tvAll.setBackgroundResource(R.drawable.shape_rounder_20);
        tvAll.setTextColor(getResources().getColor(R.color.white));
        adapter.setNewData(baseBeans);
        if (Objects.equals( DOCTORY_TAG,category)){
            doctorSelectedNo = "";
        }else if (Objects.equals( DISEASE_TAG,category)){
            diseaseSelectedCode = "";
        }
        refresh();
    }
    /**
     * Unchecks every bean except the one at index and, when a label is given, restyles it as
     * unselected.
     */
    private void setOtherAllFalse(int index,List<? extends BaseBean> types,TextView unSellected) {
        for (int j=0;j<types.size();j++){
            if (j != index){
                types.get(j).setChecked(false);
            }
        }
        if (unSellected != null){
            unSellected.setBackgroundColor(getResources().getColor(R.color.transparent));
            unSellected.setTextColor(getResources().getColor(R.color.black));
        }
    }
}
