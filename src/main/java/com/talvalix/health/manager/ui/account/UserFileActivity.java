/*
 * Shows the signed-in doctor's profile as read-only text. initData shows the loading overlay and
 * asks the presenter for user info, and getDoctorInfoSuccess or getDoctorInfoFiled hides the
 * overlay again. On success each field shows its value, or the centerline string when the value is
 * null or empty. The gender code is mapped to a label, and an organization name, when present,
 * replaces the hospital name.
 */
package com.talvalix.health.manager.ui.account;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvalix.health.manager.R;
import com.talvalix.health.manager.base.BaseActivity;
import com.talvalix.health.manager.ui.account.bean.LoginBean;
import com.talvalix.health.manager.ui.account.presenter.AccountPresenter;
import com.talvalix.health.manager.ui.account.view.DoctorInfoView;
import com.orhanobut.logger.Logger;

/**
 * 个人资料
 */

public class UserFileActivity extends BaseActivity implements View.OnClickListener, DoctorInfoView {

    @BindView(R.id.tvAccount)
    TextView tvAccount;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvGender)
    TextView tvGender;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvHospital)
    TextView tvHospital;
    @BindView(R.id.tvDepartment)
    TextView tvDepartment;
    @BindView(R.id.tvProfessional)
    TextView tvProfessional;
    @BindView(R.id.re_loading)
    RelativeLayout reLoading;

    private AccountPresenter presenter;


    @Override
    protected void getResLayout() {
        setContentView(R.layout.activity_userfile);
        addActivity(this);
    }

    @Override
    protected void initViews() {
        // Created in initViews because initData calls getUserInfo on it.
        presenter = new AccountPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        reLoading.setVisibility(View.VISIBLE);
        presenter.getUserInfo(this);
    }


    @OnClick(R.id.iv_back_common)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_common:
                finish();
                break;
        }
    }

    @Override
    public void getDoctorInfoSuccess(String code, LoginBean doctor) {
        Logger.d(doctor);
        reLoading.setVisibility(View.GONE);
        // A null profile leaves every field as the layout set it; the overlay is still hidden.
        if (doctor != null) {

            String userAccount = doctor.getUserAccount();
            String personName = doctor.getPersonName();
            String genderCode = doctor.getGenderCode();
            String birthday = doctor.getBirthday();
            String mobileNum = doctor.getMobileNum();
            String hospitalName = doctor.getHospitalName();
            String deptName = doctor.getDeptName();
            String professionalTitleName = doctor.getProfessionalTitleName();
            String organizationName = doctor.getOrganizationName();


            if (!TextUtils.isEmpty(userAccount)) {
                tvAccount.setText(userAccount);
            } else {
                tvAccount.setText(R.string.centerline);
            }

            if (!TextUtils.isEmpty(personName)) {
                tvName.setText(personName);
            } else {
                tvName.setText(R.string.centerline);
            }

            if (!TextUtils.isEmpty(genderCode)) {

                // "man" and "woman" are matched in any case; any other non-empty code shows the
                // unknown label rather than the placeholder.
                if ("man".equalsIgnoreCase(genderCode)) {
                    tvGender.setText("男");
                } else if ("woman".equalsIgnoreCase(genderCode)) {
                    tvGender.setText("女");
                } else {
                    tvGender.setText("未知");
                }
            } else {
                tvGender.setText(R.string.centerline);
            }

            if (!TextUtils.isEmpty(birthday)) {
                tvBirthday.setText(birthday);
            } else {
                tvBirthday.setText(R.string.centerline);
            }

            if (!TextUtils.isEmpty(mobileNum)) {
                tvPhone.setText(mobileNum);
            } else {
                tvPhone.setText(R.string.centerline);
            }

            if (!TextUtils.isEmpty(hospitalName)) {
                tvHospital.setText(hospitalName);
            } else {
                tvHospital.setText(R.string.centerline);
            }
            if (!TextUtils.isEmpty(deptName)) {
                tvDepartment.setText(deptName);
            } else {
                tvDepartment.setText(R.string.centerline);
            }


            if (!TextUtils.isEmpty(professionalTitleName)) {
                tvProfessional.setText(professionalTitleName);
            } else {
                tvProfessional.setText(R.string.centerline);
            }

            // Runs after the hospital field is set, so an organization name overwrites it:
            // hospital "A" with organization "B" shows "B", while hospital "A" with no
            // organization keeps "A".
            if(!TextUtils.isEmpty(organizationName)){
                tvHospital.setText(organizationName);
            }else if (TextUtils.isEmpty(hospitalName)) {
                tvHospital.setText(R.string.centerline);
            }

        }
    }

    @Override
    public void getDoctorInfoFiled(String code, String errMsg) {
        Logger.d(errMsg);
        // On failure only the overlay is hidden; no message is shown and the fields keep their
        // layout defaults.
        reLoading.setVisibility(View.GONE);
    }
}
