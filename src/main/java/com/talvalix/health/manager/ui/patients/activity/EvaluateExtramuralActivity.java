/*
 * Lets a user record an evaluation made of five free-text fields (sport, diet, medicine, body,
 * other) plus a diet status picked from a dictionary list. initViews fills the fields from Intent
 * extras and creates the presenter. initData then asks the presenter for the DIET_EVALUATION
 * dictionary, and getDictionaryListSuccess stores the list and preselects the status matching the
 * saved dietValueCode. Confirm sends either an update keyed by EvaluateUniqueNo or a new
 * evaluation keyed by memberNo and createTime, and shows the loading overlay. The evalueDiet
 * callbacks hide the overlay and, on success, broadcast a refresh and finish with a result.
 */
package com.talvalix.health.manager.ui.patients.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvalix.health.manager.R;
import com.talvalix.health.manager.api.constant.BroadcastConstant;
import com.talvalix.health.manager.api.constant.RequestCodeConstant;
import com.talvalix.health.manager.base.BaseActivity;
import com.talvalix.health.manager.ui.patients.bean.DictionaryBean;
import com.talvalix.health.manager.ui.patients.presenter.PatientsPresenter;
import com.talvalix.health.manager.ui.patients.view.IDictionaryView;
import com.talvalix.health.manager.ui.patients.view.IEvalueDietView;
import com.talvalix.health.manager.views.MEditText;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class EvaluateExtramuralActivity extends BaseActivity implements View.OnClickListener, IDictionaryView, IEvalueDietView {


    @BindView(R.id.mEditTextSport)
    MEditText mEditTextSport;
    @BindView(R.id.tvDietStatus)
    TextView tvDietStatus;
    @BindView(R.id.mEditTextDiet)
    MEditText mEditTextDiet;
    @BindView(R.id.mEditTextMedicine)
    MEditText mEditTextMedicine;
    @BindView(R.id.mEditTextBody)
    MEditText mEditTextBody;
    @BindView(R.id.mEditTextOther)
    MEditText mEditTextOther;
    @BindView(R.id.llDietStatus)
    LinearLayout llDietStatus;
    @BindView(R.id.re_loading)
    RelativeLayout reLoading;
    private PopupWindow window;
    /**
     * Options for the status popup. The list stays empty until the dictionary call succeeds, so
     * opening the popup before then shows no rows; afterwards it is the returned list with a "-1"
     * placeholder at index 0.
     */
    private List<DictionaryBean> dictionaryBeans = new ArrayList<>();
    private String memberNo;
    private String createTime;
    private String sportValue;
    private String dietValue;
    /**
     * Code of the previously saved status, taken from the extras; getDictionaryListSuccess uses it
     * to preselect the matching entry.
     */
    private String dietValueCode;
    private String dietValueName;
    private String durgValue;
    private String bodyValue;
    private String other;
    /**
     * Current status choice, read on confirm: null before the dictionary loads, afterwards either
     * the "-1" placeholder or a real entry.
     */
    private DictionaryBean selectedDietbean;
    PatientsPresenter presenter;
    @Override
    protected void getResLayout() {
        setContentView(R.layout.activity_evaluate_extramural);
        addActivity(this);
    }

    /**
     * When non-empty, confirm sends an update for this evaluation instead of creating a new one.
     */
    private String evaluateUniqueNo;
    String uniqueNo;

    @Override
    protected void initViews() {
        //初始化数据
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            memberNo = extras.getString("memberNo");
            createTime = extras.getString("createTime");
            sportValue = extras.getString("sportValue");
            dietValue = extras.getString("dietValue");
            dietValueCode = extras.getString("dietValueCode");
            dietValueName = extras.getString("dietValueName");
            durgValue = extras.getString("durgValue");
            bodyValue = extras.getString("bodyValue");
            other = extras.getString("other");
            evaluateUniqueNo = extras.getString("EvaluateUniqueNo");
            // Only the text fields are filled here; the status label is set later, once the
            // dictionary arrives.
            setData(sportValue, dietValue, dietValueCode, dietValueName, durgValue, other);
        }
        // initData calls the presenter, so it depends on initViews having created it first.
        presenter=  new PatientsPresenter(this);

    }

    /**
     * A field is set only when its value is non-empty, so a null or empty extra leaves that field
     * as it is. The dietValueCode and dietValueName parameters are not used, and bodyValue comes
     * from the field rather than a parameter.
     */
    private void setData(String sportValue, String dietValue, String dietValueCode, String dietValueName, String durgValue, String other) {
        if (!TextUtils.isEmpty(sportValue)) {
            mEditTextSport.setText(sportValue);
        }
        if (!TextUtils.isEmpty(dietValue)) {
            mEditTextDiet.setText(dietValue);
        }
        if (!TextUtils.isEmpty(durgValue)) {
            mEditTextMedicine.setText(durgValue);
        }
        if (!TextUtils.isEmpty(bodyValue)) {
            mEditTextBody.setText(bodyValue);
        }
        if (!TextUtils.isEmpty(other)) {
            mEditTextOther.setText(other);
        }
    }

    @Override
    protected void initListener() {


    }

    @Override
    protected void initData() {
        //获取字典
        presenter.getDictionaryInfo(this, "DIET_EVALUATION");
    }


    @Override
    @OnClick({R.id.ivBack, R.id.llDietStatus,R.id.tvConfirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack://返回
                finish();
                break;
            case R.id.llDietStatus://评价状态
                // The popup content is rebuilt on every tap, with one row per dictionary entry, so
                // it reflects the current dictionaryBeans.
                View view = LayoutInflater.from(this).inflate(R.layout.popu2, null);
                LinearLayout canteens = view.findViewById(R.id.ll_canteen);
                for (int i = 0; i < dictionaryBeans.size(); i++) {
                    TextView canteenName = new TextView(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100);
                    canteenName.setLayoutParams(params);
                    canteenName.setPadding(50, 3, 12, 3);
                    canteenName.setText(dictionaryBeans.get(i).getDictionaryContentName());
                    canteenName.setTextColor(getResources().getColor(R.color.black));
                    canteenName.setGravity(Gravity.CENTER_VERTICAL);
                    // The row id is the entry's index in dictionaryBeans.
                    canteenName.setId(i);
                    // A final copy of the loop index lets the click listener look up the entry
                    // this row was built for.
                    final int finalI = i;
                    canteenName.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            selectedDietbean = dictionaryBeans.get(finalI);
                            tvDietStatus.setText(dictionaryBeans.get(finalI).getDictionaryContentName());
                            if (window != null)
                                window.dismiss();
                        }
                    });
                    canteens.addView(canteenName);
                }
                // The popup is as wide as the status row. The true flag makes it focusable, which
                // together with setOutsideTouchable lets a tap outside dismiss it.
                window = new PopupWindow(view, llDietStatus.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                Drawable drawable = getResources().getDrawable(R.drawable.shape_rounder_5_white);
                window.setBackgroundDrawable(drawable);
                window.setElevation(5);
                window.setOutsideTouchable(true);
                window.setTouchable(true);
                // Drops down 10 px below the status row.
                window.showAsDropDown(llDietStatus, 0, 10);
                break;
            case R.id.tvConfirm: //评价完成
                String sportContent = mEditTextSport.getText();
                String dietContent = mEditTextDiet.getText();
                String medicineContent = mEditTextMedicine.getText();
                String otherContent = mEditTextOther.getText();
                String bodyContent = mEditTextBody.getText();
                // The "-1" placeholder counts as no status chosen.
                DictionaryBean dietBean = selectedDietbean == null || "-1".equals(selectedDietbean.getDictionaryContentCode()) ? null : selectedDietbean;
                // A known evaluation number selects the update call; otherwise a new evaluation is
                // created for memberNo at createTime.
                if (!TextUtils.isEmpty(evaluateUniqueNo)) {

                    if (checkDataEmpty(sportContent, dietContent, medicineContent, otherContent, bodyContent, selectedDietbean)) {
                        // A null dietBean sends an empty code and name, so the "-1" placeholder is
                        // never submitted.
                        presenter.evalueFixDietDaily(this, sportContent, dietContent, dietBean == null ? "" : dietBean.getDictionaryContentCode(),
                                dietBean == null ? "" : dietBean.getDictionaryContentName(), medicineContent, bodyContent, otherContent, evaluateUniqueNo);
                        // The overlay stays visible until evalueDietSuccesss or evalueDietFiled
                        // hides it.
                        reLoading.setVisibility(View.VISIBLE);

                    } else {
                        Toast.makeText(this, "尚未填写评价内容", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (checkDataEmpty(sportContent, dietContent, medicineContent, otherContent, bodyContent, selectedDietbean)) {
                        presenter.evalueDietDaily(this, sportContent, dietContent, dietBean == null ? "" : dietBean.getDictionaryContentCode(), dietBean == null ? "" : dietBean.getDictionaryContentName(), medicineContent, bodyContent, otherContent, memberNo, createTime);
                        reLoading.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(this, "尚未填写评价内容", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Returns true when there is something to submit: any non-empty text field, or a chosen status
     * whose code is not "-1". For example, all five fields empty with the placeholder selected
     * gives false, and the caller shows a toast instead of sending.
     */
    private boolean checkDataEmpty(String sportContent, String dietContent, String medicineContent, String otherContent, String bodyContent, DictionaryBean selectedDietbean) {
        return !TextUtils.isEmpty(sportContent) || !TextUtils.isEmpty(dietContent) || !TextUtils.isEmpty(medicineContent) || !TextUtils.isEmpty(otherContent) || !TextUtils.isEmpty(bodyContent) || (selectedDietbean != null && !selectedDietbean.getDictionaryContentCode().equals("-1"));
    }

    @Override
    public void getDictionaryListSuccess(String code, List<DictionaryBean> dictionaryBeans) {
        Logger.d(code);
        this.dictionaryBeans = dictionaryBeans;
        // The placeholder is inserted into the received list and selected by default, so the label
        // shows it until the user picks a row or a saved code matches.
        this.dictionaryBeans.add(0, new DictionaryBean("-1", "请选择"));
        selectedDietbean = this.dictionaryBeans.get(0);
        tvDietStatus.setText(selectedDietbean.getDictionaryContentName());
        if (dictionaryBeans != null && dictionaryBeans.size() > 0) {
            // The scan covers the whole list, placeholder included. If dietValueCode is null or
            // matches nothing, the placeholder stays selected; if it equals the code at index 2,
            // that entry is selected and its name shown.
            for (int i = 0; i < dictionaryBeans.size(); i++) {
                if (dictionaryBeans.get(i).getDictionaryContentCode().equals(dietValueCode)) {
                    selectedDietbean = dictionaryBeans.get(i);
                    tvDietStatus.setText(selectedDietbean.getDictionaryContentName());
                }
            }
        }

    }

    @Override
    public void getDictionaryListFiled(String code, String errMsg) {
        // Only logs, so dictionaryBeans keeps its previous content and the popup may stay empty.
        Logger.d(code);
    }

    @Override
    public void evalueDietSuccesss(String code, String isSuccess) {
        reLoading.setVisibility(View.GONE);
        // Needs both code "200" and isSuccess "true"; any other reply only hides the overlay and
        // leaves the screen open for another try.
        if ("200".equalsIgnoreCase(code) && "true".equalsIgnoreCase(isSuccess)) {
            Toast.makeText(this, "评价完成", Toast.LENGTH_SHORT).show();
            // The broadcast tells listening screens to refresh, and REQUEST_CODE_DIET_EVALUATE is
            // returned to the caller as the result code.
            sendBroadcast(new Intent(BroadcastConstant.BROADCAST_EXTRAMURAL_DETAILS_REFRESH));
            setResult(RequestCodeConstant.REQUEST_CODE_DIET_EVALUATE);
            finish();

        }
    }

    @Override
    public void evalueDietFiled(String code, String errMsg) {
        reLoading.setVisibility(View.GONE);
        // The overlay is hidden so the user can retry; a toast appears only when the server sent a
        // message.
        if (!TextUtils.isEmpty(errMsg)) {
            Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
        }
    }
}
