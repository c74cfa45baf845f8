/*
 * Displays one patient's out-of-hospital record for a single day (body signs, blood pressure,
 * blood oxygen, blood sugar, ECG, sport, meals, medication and the manager's evaluation) and lets
 * the manager add, edit or delete that evaluation. initViews reads the patient number and record
 * time from the intent, binds empty adapters and creates the presenter that initData then uses to
 * request the day's details. The presenter answers through getDietDatilsSuccesss, which rebuilds
 * adapters and switches each section between data and its no-data view, or through
 * getDietDatilsFiled. That callback also stores the evaluation bean and its number, which onClick
 * later reads to prefill the edit screen or to delete the evaluation. Returning from the edit
 * screen and a successful delete both repeat the same details request, so every change is shown by
 * a full reload.
 */
package com.talvalix.health.manager.ui.patients.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvalix.health.manager.R;
import com.talvalix.health.manager.api.constant.RequestCodeConstant;
import com.talvalix.health.manager.base.BaseActivity;
import com.talvalix.health.manager.ui.patients.adapter.AdapterBoTable;
import com.talvalix.health.manager.ui.patients.adapter.AdapterBpTable;
import com.talvalix.health.manager.ui.patients.adapter.AdapterECGTable;
import com.talvalix.health.manager.ui.patients.adapter.AdapterForExtramuralDetaitilsDiet;
import com.talvalix.health.manager.ui.patients.adapter.AdapterForExtramuralDetaitilsDrugDoc;
import com.talvalix.health.manager.ui.patients.adapter.AdapterForExtramuralDetaitilsNoDrugDoc;
import com.talvalix.health.manager.ui.patients.adapter.AdapterForExtramuralDetaitilsSport;
import com.talvalix.health.manager.ui.patients.bean.BloodOxygenVos;
import com.talvalix.health.manager.ui.patients.bean.BloodPressureVos;
import com.talvalix.health.manager.ui.patients.bean.BloodSugarVos;
import com.talvalix.health.manager.ui.patients.bean.EcgRecordVos;
import com.talvalix.health.manager.ui.patients.bean.extramural.BodyIndexVo;
import com.talvalix.health.manager.ui.patients.bean.extramural.DietBean;
import com.talvalix.health.manager.ui.patients.bean.extramural.DietJson;
import com.talvalix.health.manager.ui.patients.bean.extramural.ExtramuralBean;
import com.talvalix.health.manager.ui.patients.bean.extramural.ExtramuralDailyBasicBean;
import com.talvalix.health.manager.ui.patients.bean.extramural.ExtramuralDailyBasicBodyStatusBean;
import com.talvalix.health.manager.ui.patients.bean.extramural.ExtramuralDailyEvaluateBean;
import com.talvalix.health.manager.ui.patients.bean.extramural.ExtramuralDailyMedicineDisrespectBean;
import com.talvalix.health.manager.ui.patients.bean.extramural.ExtramuralDailyMedicineRespectBean;
import com.talvalix.health.manager.ui.patients.bean.extramural.ExtramuralDailySportBean;
import com.talvalix.health.manager.ui.patients.bean.extramural.MemberDailyDietVo;
import com.talvalix.health.manager.ui.patients.bean.extramural.MemberDailyDietVos;
import com.talvalix.health.manager.ui.patients.bean.extramural.MemberDailyMedicineVo;
import com.talvalix.health.manager.ui.patients.presenter.PatientsPresenter;
import com.talvalix.health.manager.ui.patients.view.IDeleteEvaluateView;
import com.talvalix.health.manager.ui.patients.view.IGetDietDatilsView;
import com.talvalix.health.manager.utils.CommonUtils;
import com.talvalix.health.manager.utils.SPUtils;
import com.talvalix.health.manager.utils.dialog.DialogDeviceState;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 院外患者详情页面
 */
public class ExtramuralDetailsActivity extends BaseActivity implements View.OnClickListener, IGetDietDatilsView, IDeleteEvaluateView {


    @BindView(R.id.tvSportNodata)
    TextView tvSportNodata;
    @BindView(R.id.rvSport)
    RecyclerView rvSport;
    @BindView(R.id.rvDiet)
    RecyclerView rvDiet;
    @BindView(R.id.tvdietNodata)
    TextView tvdietNodata;
    @BindView(R.id.tvExtramuralTitel)
    TextView tvExtramuralTitel;
    @BindView(R.id.tvEvaluate)
    TextView tvEvaluate;
    @BindView(R.id.rvDrugDoc)
    RecyclerView rvDrugDoc;
    @BindView(R.id.tvDoctorMedineNodata)
    TextView tvDoctorMedineNodata;
    @BindView(R.id.tvNoDoctorMedineNodata)
    TextView tvNoDoctorMedineNodata;
    @BindView(R.id.rvDrugNoDoc)
    RecyclerView rvDrugNoDoc;
    @BindView(R.id.tvFasting)
    TextView tvFasting;
    @BindView(R.id.tvBreakfast)
    TextView tvBreakfast;
    @BindView(R.id.tvlunch)
    TextView tvlunch;
    @BindView(R.id.tvdinner)
    TextView tvdinner;
    @BindView(R.id.tvkcal)
    TextView tvkcal;
    @BindView(R.id.rvBp)
    RecyclerView rvBp;
    @BindView(R.id.rvBo)
    RecyclerView rvBo;
    @BindView(R.id.tvTemperature)
    TextView tvTemperature;
    @BindView(R.id.tvDietCommNodata)
    TextView tvDietCommNodata;
    @BindView(R.id.labelView)
    LabelsView labelView;
    @BindView(R.id.rvECG)
    RecyclerView rvECG;
    @BindView(R.id.llSportComm)
    LinearLayout llSportComm;
    @BindView(R.id.llDietComm)
    LinearLayout llDietComm;
    @BindView(R.id.llMedicineComm)
    LinearLayout llMedicineComm;
    @BindView(R.id.llBodyComm)
    LinearLayout llBodyComm;
    @BindView(R.id.llOtherComm)
    LinearLayout llOtherComm;
    @BindView(R.id.llExtramuralComm)
    LinearLayout llExtramuralComm;
    @BindView(R.id.re_loading)
    RelativeLayout re_loading;
    @BindView(R.id.tvExtramuralSportTitle)
    TextView tvExtramuralSportTitle;
    @BindView(R.id.tvExtramuralSportContent)
    TextView tvExtramuralSportContent;




    @BindView(R.id.tvSportCommNodata)
    TextView tvSportCommNodata;

    @BindView(R.id.tvExtramuralDietTile)
    TextView tvExtramuralDietTile;
    @BindView(R.id.tvExtramuralDietContent)
    TextView tvExtramuralDietContent;

    @BindView(R.id.tvExtramuralDietStatus)
    TextView tvExtramuralDietStatus;

    @BindView(R.id.tvMedicineCommNodata)
    TextView tvMedicineCommNodata;
    @BindView(R.id.tvExtramuralMedicineTitle)
    TextView tvExtramuralMedicineTitle;
    @BindView(R.id.tvExtramuralMedicineContent)
    TextView tvExtramuralMedicineContent;

    @BindView(R.id.tvBodyCommNodata)
    TextView tvBodyCommNodata;
    @BindView(R.id.tvExtramuralBodyTitle)
    TextView tvExtramuralBodyTitle;
    @BindView(R.id.tvExtramuralBodyContent)
    TextView tvExtramuralBodyContent;


    @BindView(R.id.tvOtherCommNodata)
    TextView tvOtherCommNodata;
    @BindView(R.id.tvExtramuralOtherTitle)
    TextView tvExtramuralOtherTitle;
    @BindView(R.id.tvExtramuralOtherContent)
    TextView tvExtramuralOtherContent;

    @BindView(R.id.tvHeightWeight2)
    TextView tvHeightWeight;

    @BindView(R.id.tvSleep)
    TextView tvSleep;

    @BindView(R.id.tvStep)
    TextView tvStep;

    @BindView(R.id.tvStepUnit)
    TextView tvStepUnit;

    @BindView(R.id.tvDelEvaluate)
    TextView tvDelEvaluate;
    @BindView(R.id.tvBodyStatusNodata2)
    TextView tvBodyStatusNodata2;

    /**
     * Adapters start over the empty lists below so each list has an adapter from the first frame;
     * the success callback replaces them with new adapters over the server's lists rather than
     * filling these.
     */
    AdapterForExtramuralDetaitilsSport adapterSport;
     AdapterForExtramuralDetaitilsDiet adapterDiet;
     AdapterForExtramuralDetaitilsDrugDoc adapterDrugDoc;
     AdapterForExtramuralDetaitilsNoDrugDoc adapterNoDrugDoc;

    /**
     * Backing lists for the placeholder adapters; the success callback builds its own lists for
     * sport, diet and medication instead of adding to these, so they stay empty.
     */
    List<ExtramuralDailySportBean> dataSportList = new ArrayList<>();
    List<DietBean> dataDietList = new ArrayList<>();
    List<ExtramuralDailyMedicineRespectBean> dataDrugDocList = new ArrayList<>();
    List<ExtramuralDailyMedicineDisrespectBean> dataDrugNoDocList = new ArrayList<>();

    private View noDataView;
    private PatientsPresenter presenter;
    private String memberNo;
    private String createTime;
    /**
     * Last evaluation returned by the server, or null when the day has none; onClick copies its
     * texts into the bundle for the edit screen.
     */
    private ExtramuralDailyEvaluateBean memberDailyEvaluateVo;
    /**
     * Number of the current evaluation, used to choose prefilling in onClick and as the key for
     * deletion; it is only assigned when a response carries an evaluation, so a reload without one
     * keeps the previous value.
     */
    private String EvaluateUniqueNo;
    private String uniqueNo;
    private AdapterBpTable adapterBp;
    private AdapterBoTable adapterBo;
    private AdapterECGTable adapterECG;
    /**
     * These three fields are swapped for the response's lists on each successful load, and the
     * table adapters are rebuilt over them when they are non-empty.
     */
    private List<BloodPressureVos> bloodPressureVosList = new ArrayList<>();
    private List<BloodOxygenVos> bloodOxygenVosList = new ArrayList<>();
    private List<EcgRecordVos> ecgRecordVosList = new ArrayList<>();

    @Override
    protected void getResLayout() {
        // The layout must be set before initViews, since every @BindView field refers to a view
        // inside it.
        setContentView(R.layout.activity_extramural_details);
        addActivity(this);
    }

    @Override
    protected void initViews() {
        // When there are no extras, memberNo and createTime stay null and are still passed to the
        // presenter in initData.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            memberNo = extras.getString("memberNo");
            createTime = extras.getString("createTime");
            // The type extra only decides which short toast is shown; it does not change what is
            // loaded.
            String type = extras.getString("type");
             if ("upload_communication_for_health_manager".equalsIgnoreCase(type)) {
                Toast.makeText(this, "沟通", Toast.LENGTH_SHORT).show();
            }else if ("todo_daily".equalsIgnoreCase(type)) {
                Toast.makeText(this, "院外", Toast.LENGTH_SHORT).show();
            }

        }

        // Each init method attaches a layout manager and an empty adapter, so the empty-view calls
        // in the success callback have an adapter to act on even before any data arrives.
        initSport();
        initDiet();
        initDrugDoc();
        initDrugNoDoc();
        initBp();
        initBo();
        initECG();
        // The presenter is created last here and initData depends on it, so initViews has to run
        // before initData.
        presenter = new PatientsPresenter(this);

    }

    private void initECG() {
        // Vertical table of ECG records; replaced in the success callback when records exist.
        adapterECG = new AdapterECGTable(R.layout.adapter_ecg_table, ecgRecordVosList);
        rvECG.setLayoutManager(new LinearLayoutManager(this));
        rvECG.setAdapter(adapterECG);

    }

    private void initBo() {
        // Vertical table of blood-oxygen readings, bound first to the empty field list.
        adapterBo = new AdapterBoTable(R.layout.adapter_bo_table, bloodOxygenVosList);
        rvBo.setLayoutManager(new LinearLayoutManager(this));
        rvBo.setAdapter(adapterBo);


    }

    private void initBp() {
        // Vertical table of blood-pressure readings, bound first to the empty field list.
        adapterBp = new AdapterBpTable(R.layout.adapter_bp_table, bloodPressureVosList);
        rvBp.setLayoutManager(new LinearLayoutManager(this));
        rvBp.setAdapter(adapterBp);
    }

    private void initSport() {
        adapterSport = new AdapterForExtramuralDetaitilsSport(R.layout.adapter_item_extramural_detatils_sport,dataSportList);
        rvSport.setLayoutManager(new LinearLayoutManager(this));
        rvSport.setAdapter(adapterSport);
    }

    private void initDiet() {
        // Meals use a horizontal layout, so breakfast, lunch and dinner cards scroll sideways in
        // that order.
        adapterDiet = new AdapterForExtramuralDetaitilsDiet(R.layout.adapter_item_extramural_detatils_diet,dataDietList);
        rvDiet.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvDiet.setAdapter(adapterDiet);
    }

    private void initDrugDoc() {
        adapterDrugDoc = new AdapterForExtramuralDetaitilsDrugDoc(R.layout.adapter_item_extramural_detatils_drug_doc,dataDrugDocList);
        rvDrugDoc.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvDrugDoc.setAdapter(adapterDrugDoc);
    }

    private void initDrugNoDoc() {
        // Placeholder for medicines taken against advice; the success callback builds a new
        // adapter with the drug_nodoc item layout once data exists.
        adapterNoDrugDoc = new AdapterForExtramuralDetaitilsNoDrugDoc(R.layout.adapter_item_extramural_detatils_drug_doc,dataDrugNoDocList);
        rvDrugNoDoc.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvDrugNoDoc.setAdapter(adapterNoDrugDoc);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Sends the first details request; the result arrives asynchronously in
        // getDietDatilsSuccesss or getDietDatilsFiled.
        presenter.getMemberDailyDetails(this, memberNo, createTime);
    }

    @OnClick({R.id.iv_back_common, R.id.tvEvaluate, R.id.tvDelEvaluate})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvEvaluate:
                // The bundle always carries memberNo and createTime; the evaluation texts and the
                // evaluation number are added only when both the number and the stored evaluation
                // bean exist, so otherwise the next screen opens without earlier values.
                Bundle bundle = new Bundle();
                if (!TextUtils.isEmpty(EvaluateUniqueNo)) {
                    if (memberDailyEvaluateVo != null) {
                        bundle.putString("memberNo", memberNo);
                        bundle.putString("createTime", createTime);
                        bundle.putString("sportValue", memberDailyEvaluateVo.getSportEvaluate());

                        bundle.putString("dietValue", memberDailyEvaluateVo.getDietEvaluate());
                        // The calorie rating is passed both as a code and as its display name
                        // alongside the free-text diet evaluation.
                        bundle.putString("dietValueCode", memberDailyEvaluateVo.getDietEvaluateCode());
                        bundle.putString("dietValueName", memberDailyEvaluateVo.getDietEvaluateName());

                        bundle.putString("durgValue", memberDailyEvaluateVo.getMedicineEvaluate());
                        bundle.putString("bodyValue", memberDailyEvaluateVo.getBodyStatusEvaluate());
                        bundle.putString("other", memberDailyEvaluateVo.getOtherEvaluate());
                        bundle.putString("EvaluateUniqueNo",EvaluateUniqueNo);

                    }else {
                        bundle.putString("memberNo", memberNo);
                        bundle.putString("createTime", createTime);

                    }
                } else {
                    bundle.putString("memberNo", memberNo);
                    bundle.putString("createTime", createTime);
                }
                // Started for a result so that onActivityResult can reload the day once the
                // evaluation screen closes.
                jumpActivityForResult(this, EvaluateExtramuralActivity.class, bundle, RequestCodeConstant.REQUEST_CODE_DIET_EVALUATE);


                break;
            case R.id.tvDelEvaluate:

                // A two-button confirmation dialog; nothing is sent until the user confirms.
                DialogDeviceState dia = new DialogDeviceState.Build(this)
                        .singleBtn(false)
                        .setMessage("确定删除此评价？")
                        .setConfirmContent("确定")
                        .setCancelContent("取消")
                        .setOnConfirmListener(new DialogDeviceState.yyOnClickConfirmListener() {
                            @Override
                            public void confirm() {
                                // The saved token defaults to an empty string when none is stored,
                                // and is sent with the evaluation number to the delete request.
                                String token = (String) SPUtils.get(ExtramuralDetailsActivity.this, "token", "");

                                presenter.deleteEvaluate(ExtramuralDetailsActivity.this, token, EvaluateUniqueNo);

                                // The loading overlay stays visible until deleteEvaluateSuccess or
                                // deleteEvaluateFiled hides it.
                                re_loading.setVisibility(View.VISIBLE);

                            }
                        })
                        .setOnCancelListener(new DialogDeviceState.yyOnClickCancelListener() {
                            @Override
                            public void cancel() {

                            }
                        })
                        .build();
                // The dialog is only shown while the activity is in the foreground, so a tap that
                // lands while it is not has no visible effect.
                if (CommonUtils.isForeground(this)) {
                    dia.show();
                }

                break;

            case R.id.iv_back_common:

                this.finish();

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the evaluation screen with this request code reloads the details,
        // whatever the result code, so a cancelled edit also refetches.
        if (RequestCodeConstant.REQUEST_CODE_DIET_EVALUATE.equals(requestCode)) {

            presenter.getMemberDailyDetails(this, memberNo, createTime);

        }
    }

    @Override
    public void getDietDatilsSuccesss(String code, ExtramuralBean extramuralBean) {
        // Only the response code is logged; the rest of the method turns the bean into view state
        // section by section.
        Logger.d(code);

        //体征
        if (extramuralBean != null) {
            // All body-sign, blood-pressure, blood-oxygen, blood-sugar, ECG, evaluate-button and
            // body-status updates sit inside this null check, so a response without a daily basic
            // record leaves those views as they were.
            ExtramuralDailyBasicBean memberDailyBasicVo = extramuralBean.getMemberDailyBasicVo();
            if (memberDailyBasicVo != null) {
                String walkStep = memberDailyBasicVo.getWalkStep();
                // With no step count the unit is hidden but tvStep keeps whatever text it already
                // had.
                if (!TextUtils.isEmpty(walkStep)) {
                    tvStep.setText(walkStep);
                    tvStepUnit.setVisibility(View.VISIBLE);
                } else {
                    tvStepUnit.setVisibility(View.GONE);
                }
                String height = memberDailyBasicVo.getHeight();
                String weight = memberDailyBasicVo.getWeight();
                String temperature = memberDailyBasicVo.getTemperature();
                String sleepDurationTypeName = memberDailyBasicVo.getSleepDurationTypeName();

                // Only weight is displayed: height "170" with weight "65" shows "65kg", height
                // alone shows "--", and when both are empty the view keeps its earlier text.
                if (!TextUtils.isEmpty(height) && !TextUtils.isEmpty(weight)) {
                    tvHeightWeight.setText(weight + "kg");
                } else if (!TextUtils.isEmpty(height) && TextUtils.isEmpty(weight)) {
                    tvHeightWeight.setText("--");
                } else if (TextUtils.isEmpty(height) && !TextUtils.isEmpty(weight)) {
                    tvHeightWeight.setText(weight + "kg");
                }

                // Temperature "36.5" becomes "36.5℃"; an empty value leaves the previous text in
                // place.
                if (!TextUtils.isEmpty(temperature)) {
                    tvTemperature.setText(temperature + "℃");

                }
                if (!TextUtils.isEmpty(sleepDurationTypeName)) {
                    tvSleep.setText(sleepDurationTypeName);

                }
                BodyIndexVo bodyIndexVo = extramuralBean.getBodyIndexVo();

                // The fields now point at the response's lists, so the adapters created below read
                // these lists directly.
                bloodPressureVosList = bodyIndexVo.getBloodPressureVos();
                bloodOxygenVosList = bodyIndexVo.getBloodOxygenVos();
                List<BloodSugarVos> bloodSugarVos = bodyIndexVo.getBloodSugarVos();
                ecgRecordVosList = bodyIndexVo.getEcgRecordVos();

                // A non-empty list gets a fresh adapter; an empty one keeps the adapter already on
                // screen and only gives it the no-data view, so that adapter must exist from
                // initBp or an earlier load.
                if (bloodPressureVosList.size() > 0) {
                    adapterBp = new AdapterBpTable(R.layout.adapter_bp_table, bloodPressureVosList);
                    rvBp.setLayoutManager(new LinearLayoutManager(this));
                    rvBp.setAdapter(adapterBp);

                } else {
                    // A separate no-data view is inflated for each table because one view can only
                    // have one parent.
                    View noDataView = LayoutInflater.from(this).inflate(R.layout.layout_not_data_text_view, null);
                    adapterBp.setEmptyView(noDataView);
                }

                if (bloodOxygenVosList.size() > 0) {
                    adapterBo = new AdapterBoTable(R.layout.adapter_bo_table, bloodOxygenVosList);
                    rvBo.setLayoutManager(new LinearLayoutManager(this));
                    rvBo.setAdapter(adapterBo);

                } else {
                    View noDataView = LayoutInflater.from(this).inflate(R.layout.layout_not_data_text_view, null);
                    adapterBo.setEmptyView(noDataView);
                }
                // Each non-null reading is written to its slot by setBs; a later reading of the
                // same collection type overwrites an earlier one, and slots with no reading keep
                // their previous text.
                if (bloodSugarVos != null) {
                    for (int i = 0; i < bloodSugarVos.size(); i++) {
                        BloodSugarVos bs = bloodSugarVos.get(i);
                        if (bs != null) {
                            setBs(bs);
                        }
                    }
                }

                // Same pattern as blood pressure: new adapter for records, otherwise the empty
                // view on the existing ECG adapter.
                if (ecgRecordVosList.size() > 0) {
                    adapterECG = new AdapterECGTable(R.layout.adapter_ecg_table, ecgRecordVosList);
                    rvECG.setLayoutManager(new LinearLayoutManager(this));
                    rvECG.setAdapter(adapterECG);
                } else {
                    View noDataView = LayoutInflater.from(this).inflate(R.layout.layout_not_data_text_view, null);
                    adapterECG.setEmptyView(noDataView);
                }

                // "0" hides both buttons, "1" shows only the evaluate button with the add label,
                // and "2" shows it with the edit label plus the delete button; any other value
                // leaves both buttons as they were.
                String evaluateHandleType = extramuralBean.getEvaluateHandleType();
                if ("0".equals(evaluateHandleType)) {
                    tvEvaluate.setVisibility(View.GONE);
                    tvDelEvaluate.setVisibility(View.GONE);
                } else if ("1".equals(evaluateHandleType)) {
                    tvEvaluate.setVisibility(View.VISIBLE);
                    tvDelEvaluate.setVisibility(View.GONE);
                    tvEvaluate.setText("评价");
                } else if ("2".equals(evaluateHandleType)) {
                    tvEvaluate.setVisibility(View.VISIBLE);
                    tvEvaluate.setText("修改评价");
                    tvDelEvaluate.setVisibility(View.VISIBLE);
                }
                uniqueNo = memberDailyBasicVo.getUniqueNo();
                String bodyStatusJson = memberDailyBasicVo.getBodyStatusJson();
                List<String> bodyStatusList = new ArrayList<>();
                if (!TextUtils.isEmpty(bodyStatusJson)) {
                    // Gson parses the JSON array into status beans; malformed JSON makes Gson
                    // throw, and nothing here catches it.
                    List<ExtramuralDailyBasicBodyStatusBean> bodyStatuses = new Gson().fromJson(bodyStatusJson, new TypeToken<List<ExtramuralDailyBasicBodyStatusBean>>() {
                    }.getType());
                    if (bodyStatuses != null) {
                        if (bodyStatuses.size() > 0) {
                            // Null entries are skipped, so a list of three entries with one null
                            // yields two labels.
                            for (int i = 0; i < bodyStatuses.size(); i++) {
                                ExtramuralDailyBasicBodyStatusBean extramuralDailyBasicBodyStatusBean = bodyStatuses.get(i);
                                if (extramuralDailyBasicBodyStatusBean != null) {
                                    bodyStatusList.add(extramuralDailyBasicBodyStatusBean.getBodyStatusName());
                                }
                            }
                        }
                    }
                }
                // Labels are shown only when at least one status name was collected; otherwise the
                // labels are hidden and the no-data text replaces them.
                if (bodyStatusList != null && bodyStatusList.size() > 0) {
                    labelView.setLabels(bodyStatusList);
                    labelView.setVisibility(View.VISIBLE);
                    tvBodyStatusNodata2.setVisibility(View.GONE);

                } else {
                    labelView.setVisibility(View.GONE);
                    tvBodyStatusNodata2.setVisibility(View.VISIBLE);
                }

            }
        }


        //运动
        List<ExtramuralDailySportBean> memberDailySport = extramuralBean.getMemberDailySportVos();
        // A non-empty sport list replaces the adapter; an empty or missing list shows the no-data
        // text without clearing the recycler view.
        if (memberDailySport != null && memberDailySport.size() > 0) {
            adapterSport = new AdapterForExtramuralDetaitilsSport(R.layout.adapter_item_extramural_detatils_sport, memberDailySport);
            rvSport.setLayoutManager(new LinearLayoutManager(this));
            rvSport.setAdapter(adapterSport);
            tvSportNodata.setVisibility(View.GONE);
        } else {
            tvSportNodata.setVisibility(View.VISIBLE);
        }

        //饮食

        //饮食标准值
        String breakfastJson = "";
        String lunchJson = "";
        String dinnerJson = "";
        DietJson breakfast = null;
        DietJson lunch = null;
        DietJson dinner = null;
        MemberDailyDietVo memberDailyDietVo = extramuralBean.getMemberDailyDietVo();

        if (memberDailyDietVo != null) {
            // Planned intake calories are shown as returned, without a unit.
            tvkcal.setText(memberDailyDietVo.getPlanIntakeCalories());

            breakfastJson = memberDailyDietVo.getBreakfastJson();
            lunchJson = memberDailyDietVo.getLunchJson();
            dinnerJson = memberDailyDietVo.getDinnerJson();

            // Gson returns null for a null or empty JSON string, so a meal with no plan gives a
            // null DietJson rather than an empty one.
            breakfast = new Gson().fromJson(breakfastJson, DietJson.class);
            lunch = new Gson().fromJson(lunchJson, DietJson.class);
            dinner = new Gson().fromJson(dinnerJson, DietJson.class);

        }
        //摄入图片


        List<MemberDailyDietVos> breakfastImageFiles = extramuralBean.getMemberDailyDietBreakfastVos();

        List<MemberDailyDietVos> lunchImageFiles = extramuralBean.getMemberDailyDietLunchVos();

        List<MemberDailyDietVos> dinnerImageFiles = extramuralBean.getMemberDailyDietDinnerVos();
        String breakfastCalories = extramuralBean.getBreakfastCalories();
        String lunchCalories = extramuralBean.getLunchCalories();
        String dinnerCalories = extramuralBean.getDinnerCalories();

        List<DietBean> dietBeans = new ArrayList<>();

        // A meal gets a card when it has a parsed plan, at least one photo, or a calorie value
        // that is non-empty and not "0"; breakfast with no plan, no photos and calories "0" is
        // left out, while lunch with only calories "320" still gets a card.
        if (breakfast != null || (breakfastImageFiles != null && breakfastImageFiles.size() > 0) ||(!TextUtils.isEmpty(breakfastCalories)&& !breakfastCalories.equalsIgnoreCase("0"))) {
            dietBeans.add(new DietBean("早餐", breakfast, breakfastImageFiles,breakfastCalories));
        }

        if (lunch != null || (lunchImageFiles != null && lunchImageFiles.size() > 0)||(!TextUtils.isEmpty(lunchCalories)&& !lunchCalories.equalsIgnoreCase("0"))) {

            dietBeans.add(new DietBean("午餐", lunch, lunchImageFiles,lunchCalories));

        }

        if (dinner != null || (dinnerImageFiles != null && dinnerImageFiles.size() > 0)||(!TextUtils.isEmpty(dinnerCalories)&& !dinnerCalories.equalsIgnoreCase("0"))) {
            dietBeans.add(new DietBean("晚餐", dinner, dinnerImageFiles,dinnerCalories));

        }


        // The diet adapter is always rebuilt, even when no meal qualified and the list is empty.
        adapterDiet = new AdapterForExtramuralDetaitilsDiet(R.layout.adapter_item_extramural_detatils_diet, dietBeans);
        rvDiet.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvDiet.setAdapter(adapterDiet);


        // The meal list is shown only when the diet record and all three photo lists are non-null;
        // if any one of them is null the whole list is hidden and the no-data text shown, whatever
        // cards were built.
        if (memberDailyDietVo != null && breakfastImageFiles != null && lunchImageFiles != null && dinnerImageFiles != null) {
            tvdietNodata.setVisibility(View.GONE);
            rvDiet.setVisibility(View.VISIBLE);
        } else {
            rvDiet.setVisibility(View.GONE);
            tvdietNodata.setVisibility(View.VISIBLE);
        }


        //服用药物
        MemberDailyMedicineVo memberDailyMedicineVo = extramuralBean.getMemberDailyMedicineVo();
        if (memberDailyMedicineVo != null) {
            // Medicines taken as advised arrive as a JSON array string; when it is non-empty, Gson
            // parses it and a new horizontal adapter is bound to the parsed list.
            String respectAdviceOralMedicationJson = memberDailyMedicineVo.getRespectAdviceOralMedicationJson();     //遵医嘱
            if (!TextUtils.isEmpty(respectAdviceOralMedicationJson)) {
                List<ExtramuralDailyMedicineRespectBean> respectAdviceOralMedications = new Gson().fromJson(respectAdviceOralMedicationJson, new TypeToken<List<ExtramuralDailyMedicineRespectBean>>() {
                }.getType());
                adapterDrugDoc = new AdapterForExtramuralDetaitilsDrugDoc(R.layout.adapter_item_extramural_detatils_drug_doc, respectAdviceOralMedications);
                rvDrugDoc.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                rvDrugDoc.setAdapter(adapterDrugDoc);
                tvDoctorMedineNodata.setVisibility(View.GONE);
                rvDrugDoc.setVisibility(View.VISIBLE);
            } else {
                tvDoctorMedineNodata.setVisibility(View.VISIBLE);
                rvDrugDoc.setVisibility(View.GONE);
            }
            // Medicines taken against advice follow the same pattern with their own bean type and
            // item layout.
            String disrespectAdviceOralMedicationJson = memberDailyMedicineVo.getDisrespectAdviceOralMedicationJson();   //未遵医嘱
            if (!TextUtils.isEmpty(disrespectAdviceOralMedicationJson)) {
                List<ExtramuralDailyMedicineDisrespectBean> disrespectAdviceOralMedications = new Gson().fromJson(disrespectAdviceOralMedicationJson, new TypeToken<List<ExtramuralDailyMedicineDisrespectBean>>() {
                }.getType());
                adapterNoDrugDoc = new AdapterForExtramuralDetaitilsNoDrugDoc(R.layout.adapter_item_extramural_detatils_drug_nodoc, disrespectAdviceOralMedications);
                rvDrugNoDoc.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                rvDrugNoDoc.setAdapter(adapterNoDrugDoc);
                tvNoDoctorMedineNodata.setVisibility(View.GONE);
                rvDrugNoDoc.setVisibility(View.VISIBLE);
            } else {
                tvNoDoctorMedineNodata.setVisibility(View.VISIBLE);
                rvDrugNoDoc.setVisibility(View.GONE);
            }
        } else {
            tvNoDoctorMedineNodata.setVisibility(View.VISIBLE);
            tvDoctorMedineNodata.setVisibility(View.VISIBLE);
        }

        //评价
        memberDailyEvaluateVo = extramuralBean.getMemberDailyEvaluateVo();
        if (memberDailyEvaluateVo != null) {
            EvaluateUniqueNo = memberDailyEvaluateVo.getUniqueNo();
            // The evaluation block is made visible here, and the branch for a missing evaluation
            // does not hide it again.
            llExtramuralComm.setVisibility(View.VISIBLE);
            // Each category below swaps between its content text and its no-data text, so exactly
            // one of the two is visible after every load.
            String sportEvaluate = memberDailyEvaluateVo.getSportEvaluate();
            if (!TextUtils.isEmpty(sportEvaluate)) {
                tvExtramuralSportContent.setText(sportEvaluate);
                tvExtramuralSportContent.setVisibility(View.VISIBLE);
                tvSportCommNodata.setVisibility(View.GONE);
            } else {
                tvSportCommNodata.setVisibility(View.VISIBLE);
                tvExtramuralSportContent.setVisibility(View.GONE);
            }
            String dietEvaluate = memberDailyEvaluateVo.getDietEvaluate();
            String dietEvaluateName = memberDailyEvaluateVo.getDietEvaluateName();  //热量评价
            // Diet counts as evaluated when either the free text or the calorie rating name is
            // present; each of the two is then shown or hidden on its own.
            if (!TextUtils.isEmpty(dietEvaluate) || !TextUtils.isEmpty(dietEvaluateName)) {
                if (!TextUtils.isEmpty(dietEvaluate)) {
                    tvExtramuralDietContent.setText(dietEvaluate);
                    tvExtramuralDietContent.setVisibility(View.VISIBLE);
                } else {
                    tvExtramuralDietContent.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(dietEvaluateName)) {
                    tvExtramuralDietStatus.setText(dietEvaluateName);
                    tvExtramuralDietStatus.setVisibility(View.VISIBLE);

                } else {
                    tvExtramuralDietStatus.setVisibility(View.GONE);
                }
                tvDietCommNodata.setVisibility(View.GONE);

            } else {
                tvDietCommNodata.setVisibility(View.VISIBLE);
            }
            String medicineEvaluate = memberDailyEvaluateVo.getMedicineEvaluate();
            if (!TextUtils.isEmpty(medicineEvaluate)) {
                tvExtramuralMedicineContent.setText(medicineEvaluate);
                tvExtramuralMedicineContent.setVisibility(View.VISIBLE);
                tvMedicineCommNodata.setVisibility(View.GONE);
            } else {
                tvMedicineCommNodata.setVisibility(View.VISIBLE);
                tvExtramuralMedicineContent.setVisibility(View.GONE);
            }
            String bodyStatusEvaluate = memberDailyEvaluateVo.getBodyStatusEvaluate();
            if (!TextUtils.isEmpty(bodyStatusEvaluate)) {
                tvExtramuralBodyContent.setText(bodyStatusEvaluate);
                tvExtramuralBodyContent.setVisibility(View.VISIBLE);
                tvBodyCommNodata.setVisibility(View.GONE);
            } else {
                tvBodyCommNodata.setVisibility(View.VISIBLE);
                tvExtramuralBodyContent.setVisibility(View.GONE);
            }
            String otherEvaluate = memberDailyEvaluateVo.getOtherEvaluate();
            if (!TextUtils.isEmpty(otherEvaluate)) {
                tvExtramuralOtherContent.setText(otherEvaluate);
                tvExtramuralOtherContent.setVisibility(View.VISIBLE);
                tvOtherCommNodata.setVisibility(View.GONE);
            } else {
                tvOtherCommNodata.setVisibility(View.VISIBLE);
                tvExtramuralOtherContent.setVisibility(View.GONE);
            }

        } else {
            // With no evaluation every category shows its no-data text and hides its content,
            // including the diet rating.
            tvSportCommNodata.setVisibility(View.VISIBLE);
            tvExtramuralSportContent.setVisibility(View.GONE);

            tvDietCommNodata.setVisibility(View.VISIBLE);
            tvExtramuralDietContent.setVisibility(View.GONE);
            tvExtramuralDietStatus.setVisibility(View.GONE);

            tvMedicineCommNodata.setVisibility(View.VISIBLE);
            tvExtramuralMedicineContent.setVisibility(View.GONE);

            tvBodyCommNodata.setVisibility(View.VISIBLE);
            tvExtramuralBodyContent.setVisibility(View.GONE);

            tvOtherCommNodata.setVisibility(View.VISIBLE);
            tvExtramuralOtherContent.setVisibility(View.GONE);
        }

    }

    private void setBs(BloodSugarVos bs) {
        // Called once per reading from the success callback; only collection types "1" to "4" map
        // to a view.
        String bloodCollectType = bs.getBloodCollectType();
        String bloodSugarValue = bs.getBloodSugarValue();
        switch (bloodCollectType) {
            //血糖采集类型 1：空腹 2：早餐后 3：午餐后 4：晚餐后
            case "1":
                tvFasting.setText(bloodSugarValue);
                break;
            case "2":
                tvBreakfast.setText(bloodSugarValue);
                break;
            case "3":
                tvlunch.setText(bloodSugarValue);
                break;
            case "4":
                tvdinner.setText(bloodSugarValue);
                break;

            // Any other collection type is ignored, leaving all four blood-sugar views unchanged.
            default:
                break;
        }
    }


    @Override
    public void getDietDatilsFiled(String code, String errMsg) {
        // On failure every section keeps the data from the previous successful load.
        Logger.d(code);
        // A toast is shown only when the server gave a non-empty message.
        if (!TextUtils.isEmpty(errMsg)) {
            Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void deleteEvaluateSuccess(String code, String info) {
        // The overlay shown in the confirm callback is hidden first, whatever the result.
        re_loading.setVisibility(View.GONE);
        // The details are reloaded only when the info string is exactly "true"; any other value
        // leaves the screen unchanged with no message.
        if (!TextUtils.isEmpty(info) && "true".equals(info)) {
            presenter.getMemberDailyDetails(this, memberNo, createTime);
        }

    }

    @Override
    public void deleteEvaluateFiled(String errmsg) {
        // Hides the overlay from the confirm callback, then shows the error text when there is
        // one; the evaluation stays on screen.
        re_loading.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(errmsg)) {
            Toast.makeText(this,errmsg,Toast.LENGTH_SHORT).show();
        }

    }
}
