/*
 * Binds each member record in a patient list to one row view: name, age, gender, a class badge,
 * new-message and unread markers, a concern toggle, disease labels, and the latest temperature,
 * ECG, blood pressure and four blood sugar readings. The base adapter calls convert for every row
 * it binds, including rows whose views are reused. That is why almost every field sets both its
 * filled and its empty state. Taps on the concern button and the message icon are not handled
 * here; they are passed, with the item and the tapped view, to two listener interfaces the host
 * installs through setters. Those setters must run before the user can tap a row, because the
 * click handlers call the listeners without checking them.
 */
package com.talvalix.health.manager.ui.patients.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.ui.message.utils.MessagePreferences;
import com.talvalix.health.manager.ui.patients.bean.BloodPressureVo;
import com.talvalix.health.manager.ui.patients.bean.BloodSugarVo;
import com.talvalix.health.manager.ui.patients.bean.EcgStatisticVo;
import com.talvalix.health.manager.ui.patients.bean.MemberBean;
import com.talvalix.health.manager.ui.patients.bean.MemberDiseaseVos;
import com.talvalix.health.manager.ui.patients.bean.TemperatureVo;
import com.donkingliang.labels.LabelsView;

import java.util.ArrayList;
import java.util.List;

/**
 * The generic arguments tie each row to one MemberBean and the library's BaseViewHolder. The
 * layout id passed to the constructor must contain every view id that convert looks up.
 */
public class AdapterForIndexPatientList extends BaseQuickAdapter<MemberBean, BaseViewHolder> {

    /**
     * Set only through setConcernMemberListener. The click handler in convert reads it when the
     * user taps, not when the row is bound, so a listener installed after binding is still used.
     */
    private ConcernMemberListener listener;

    /**
     * Passes the row layout and the initial list straight to the base adapter. The list may be
     * null, as the annotation allows.
     */
    public AdapterForIndexPatientList(int layoutResId, @Nullable List<MemberBean> data) {
        super(layoutResId, data);
    }

    /**
     * Replaces any earlier listener; only the most recent one receives taps.
     */
    public void setConcernMemberListener(ConcernMemberListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped member and its concern TextView, so the host can change the follow state
     * and restyle that view itself.
     */
    public interface ConcernMemberListener {
        void setMemberConcern(MemberBean item, TextView tv);
    }

    /**
     * Set only through setOnChartListener and read when the message icon is tapped.
     */
    private onChartListener chartListener;

    /**
     * As with the concern listener, a later call replaces the earlier one.
     */
    public void setOnChartListener(onChartListener chartListener) {
        this.chartListener = chartListener;
    }

    /**
     * Receives the member and the message icon view that was tapped.
     */
    public interface onChartListener {
        void chart(MemberBean item, View iv);
    }

    /**
     * Fills one row from one MemberBean. It looks up every view first, then handles each group in
     * turn: message markers, identity, concern button, labels, ECG, temperature, blood pressure
     * and blood sugar. Null getters and empty strings are both caught by TextUtils.isEmpty and
     * show placeholder text, so a record with no readings binds without error. Flags arrive as
     * strings. A change status of "1" shows the rise icon, "-1" the decline icon, and anything
     * else hides it. A normal flag of "1" or empty gives black text; any other non-empty value
     * gives red. The whole body is skipped when item is null.
     */
    @Override
    protected void convert(BaseViewHolder helper, MemberBean item) {
        // The views are fetched from the holder's cache on every bind. If one of these ids is
        // missing from the row layout, the later setText or setVisibility calls on it fail.
        TextView tvHasNewMsg = helper.getView(R.id.tvHasNewMsg);
        TextView tvItemPatientName = helper.getView(R.id.tvItemPatientName);//用户名
        ImageView ivItemPatientClass = helper.getView(R.id.ivItemPatientClass);//vip等级
        TextView tvItemPatientGender = helper.getView(R.id.tvItemPatientGender);//性别
        TextView tvItemPatientAge = helper.getView(R.id.tvItemPatientAge);//年龄
        LabelsView labelsView = helper.getView(R.id.labelView);
        ImageView ivNimMsg = helper.getView(R.id.ivNimMsg);
        TextView tvItemPatientAttention = helper.getView(R.id.tvItemPatientAttention);
        TextView tvNimUnReadNum = helper.getView(R.id.tvNimUnReadNum);
        TextView tvItemTemperatureTime = helper.getView(R.id.tvItemTemperatureTime);
        TextView tvItemTemperatureValue = helper.getView(R.id.tvItemTemperatureValue);
        ImageView ivItemTemperatureStatus = helper.getView(R.id.ivItemTemperatureStatus);
        TextView tvItemTemperatureUnit = helper.getView(R.id.tvItemTemperatureUnit);//单位
        TextView tvItemBpTime = helper.getView(R.id.tvItemBpTime);
        TextView tvItemBphValue = helper.getView(R.id.tvItemBphValue);
        TextView tvItemBplValue = helper.getView(R.id.tvItemBplValue);
        ImageView ivItemBphStatus = helper.getView(R.id.ivItemBphStatus);
        ImageView ivItemBplStatus = helper.getView(R.id.ivItemBplStatus);
        TextView tvItemBplUnit = helper.getView(R.id.tvItemBplUnit);
        TextView tvItemBsFastingTime = helper.getView(R.id.tvItemBsFastingTime);
        TextView tvItemBsFastingValue = helper.getView(R.id.tvItemBsFastingValue);
        ImageView ivItemBsFastingStatus = helper.getView(R.id.ivItemBsFastingStatus);
        TextView tvItemBsBreakfastTime = helper.getView(R.id.tvItemBsBreakfastTime);
        TextView tvItemBsBreakfastValue = helper.getView(R.id.tvItemBsBreakfastValue);
        ImageView ivItemBsBreakfastStatus = helper.getView(R.id.ivItemBsBreakfastStatus);
        TextView tvItemBsLunchTime = helper.getView(R.id.tvItemBsLunchTime);
        TextView tvItemBsLunchValue = helper.getView(R.id.tvItemBsLunchValue);
        ImageView ivItemBsLunchStatus = helper.getView(R.id.ivItemBsLunchStatus);
        TextView tvItemBsDinnerTime = helper.getView(R.id.tvItemBsDinnerTime);
        TextView tvItemBsDinnerValue = helper.getView(R.id.tvItemBsDinnerValue);
        ImageView ivItemBsDinnerStatus = helper.getView(R.id.ivItemBsDinnerStatus);
        TextView tvItemECGTime = helper.getView(R.id.tvItemECGTime);
        TextView tvItemECGValue = helper.getView(R.id.tvItemECGValue);
        if (item != null) {
            int position = helper.getAdapterPosition();

            String memberName = item.getMemberName();
            String memberTypeCode = item.getMemberTypeCode();
            String memberAge = item.getMemberAge();
            String genderCode = item.getGenderCode();
            String isConcernMember = item.getIsConcernMember();
            List<MemberDiseaseVos> memberDiseaseVos = item.getMemberDiseaseVos();
            TemperatureVo temperatureVo = item.getTemperatureVo();
            BloodPressureVo bloodPressureVo = item.getBloodPressureVo();
            BloodSugarVo bloodSugarVo = item.getBloodSugarVo();
            String memberNo = item.getMemberNo();
            // The list is shared app-wide through MessagePreferences, not held by the adapter, so
            // rebinding a row picks up the current set of member numbers.
            List<String> memberNoList = MessagePreferences.getMemberNoList();
            // Membership is checked with List.contains, that is, with equals on the member number
            // string. When the list is null, visibility is left as it was.
            if (memberNoList != null) {
                if (memberNoList.contains(memberNo)) {
                    tvHasNewMsg.setVisibility(View.VISIBLE);
                } else {
                    tvHasNewMsg.setVisibility(View.GONE);
                }
            }

            // The unread count arrives as text. A non-empty value must be a decimal integer;
            // anything else makes Integer.valueOf throw NumberFormatException while the row is
            // being bound.
            String unReadNum = item.getUnReadNum();
            if (!TextUtils.isEmpty(unReadNum)) {
                Integer number = Integer.valueOf(unReadNum);
                // For example, "3" shows the badge with 3, while "0" or a negative value hides it,
                // the same as an empty or null count.
                if (number > 0) {//未读消息数为0时不显示
                    tvNimUnReadNum.setText(number + "");
                    tvNimUnReadNum.setVisibility(View.VISIBLE);
                } else {
                    tvNimUnReadNum.setVisibility(View.GONE);
                }
            } else {
                tvNimUnReadNum.setVisibility(View.GONE);
            }

            // The explicit empty text clears a name left over from a previous member when a reused
            // row is bound to a record with no name.
            if (!TextUtils.isEmpty(memberName)) {
                tvItemPatientName.setText(memberName);
            } else {
                tvItemPatientName.setText("");
            }

            // The badge is hidden first so that a reused row whose member has no type code, or a
            // code other than "1" or "9", does not keep an earlier icon.
            ivItemPatientClass.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(memberTypeCode)) {
                // The code "1" loads the vip image but leaves the view hidden; only "9" ends with
                // a visible badge.
                if ("1".equalsIgnoreCase(memberTypeCode)) {//VIP
                    ivItemPatientClass.setImageResource(R.mipmap.vip);
                    ivItemPatientClass.setVisibility(View.GONE);
                } else if ("9".equalsIgnoreCase(memberTypeCode)) {//VVIP
                    ivItemPatientClass.setImageResource(R.mipmap.vvip);
                    ivItemPatientClass.setVisibility(View.VISIBLE);
                }
            }

            if (!TextUtils.isEmpty(memberAge)) {
                tvItemPatientAge.setText(memberAge);
            } else {
                tvItemPatientAge.setText("");
            }

            // Cleared up front so that codes other than "man" or "woman" leave the gender blank
            // rather than showing a reused row's old value.
            tvItemPatientGender.setText("");
            if (!TextUtils.isEmpty(genderCode)) {
                if ("man".equalsIgnoreCase(genderCode)) {//男
                    tvItemPatientGender.setText("男");
                } else if ("woman".equalsIgnoreCase(genderCode)) {//女
                    tvItemPatientGender.setText("女");
                }
            }

            // The button text and colours are set only for "0" and "1". Any other non-empty value
            // keeps the previous look but still gets a click handler.
            if (!TextUtils.isEmpty(isConcernMember)) {
                if ("1".equalsIgnoreCase(isConcernMember)) {//已关注
                    tvItemPatientAttention.setText("取消关注");
                    tvItemPatientAttention.setBackgroundResource(R.drawable.shape_attention_no_selected);
                    tvItemPatientAttention.setTextColor(mContext.getResources().getColor(R.color.black));
                } else if ("0".equalsIgnoreCase(isConcernMember)) {//未关注
                    tvItemPatientAttention.setText("关注");
                    tvItemPatientAttention.setBackgroundResource(R.drawable.shape_attention_selected);
                    tvItemPatientAttention.setTextColor(mContext.getResources().getColor(R.color.white));
                }
                //关注或取消关注
                tvItemPatientAttention.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The adapter does not change isConcernMember itself. The host is given
                        // the item and this TextView and is expected to update both.
                        listener.setMemberConcern(item, tvItemPatientAttention);
                    }
                });
            } else {
                // With no concern flag, the text is cleared and the click handler removed, so a
                // reused row cannot fire for a member without a concern state.
                tvItemPatientAttention.setText("");
                tvItemPatientAttention.setOnClickListener(null);
            }

            // This is set for every non-null item, whatever its message state, and hands the host
            // the icon view as well as the member.
            ivNimMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    chartListener.chart(item, ivNimMsg);
                }
            });

            //疾病标签
            List<String> diseases = new ArrayList<>();
            // Each disease name is added in list order; a null name is added as it is.
            if (memberDiseaseVos != null && memberDiseaseVos.size() > 0) {
                for (MemberDiseaseVos bean : memberDiseaseVos) {
                    String disease_name = bean.getDiseaseName();
                    diseases.add(disease_name);
                }
                labelsView.setLabels(diseases);
            } else {
                // An empty list is still passed so that labels from a previously bound member are
                // cleared.
                labelsView.setLabels(diseases);
            }

            //体温
            String temperature = "";
            // The temperature values are read here but shown after the ECG block. Their empty
            // defaults mean a null TemperatureVo leads to the same placeholders as empty fields.
            String temperatureChangeStatus = "";
            String temperatureIsNormal = "";
            String temperatureTimeBeforeNow = "";
            if (temperatureVo != null) {
                temperature = temperatureVo.getTemperature();
                temperatureChangeStatus = temperatureVo.getTemperatureChangeStatus();
                temperatureIsNormal = temperatureVo.getTemperatureIsNormal();
                temperatureTimeBeforeNow = temperatureVo.getTemperatureTimeBeforeNow();
            }

            //心电
            EcgStatisticVo ecgData = item.getEcgStatisticVo();
            // With no ECG object, both ECG views get the literal "--" rather than the string
            // resources used by the other readings.
            if (ecgData != null) {
                String ecgUploadTimeBeforeNow = ecgData.getEcgUploadTimeBeforeNow();
                String heartRate = ecgData.getHeartRate();
                String isNormal = ecgData.getIsNormal();
                String statusCode = ecgData.getStatusCode();
                String statusName = ecgData.getStatusName();
                String uploadTime = ecgData.getUploadTime();
                // A relative upload time text fills the time view; empty or null gives "--".
                if (!TextUtils.isEmpty(ecgUploadTimeBeforeNow)) {
                    tvItemECGTime.setText(ecgUploadTimeBeforeNow);
                } else {
                    tvItemECGTime.setText("--");
                }
                // String.equals with the constant first is null-safe. For example, a status name S
                // with heartRate "72" gives S followed by "，心率72次/分", and with no heart rate it
                // gives S alone.
                if ("0".equals(isNormal)) {//不正常
                    if (!TextUtils.isEmpty(heartRate)) {
                        tvItemECGValue.setText(statusName + "，心率" + heartRate + "次/分");
                    } else {
                        tvItemECGValue.setText(statusName);
                    }

                } else if ("1".equals(isNormal)) {//正常
                    // For a normal result with heartRate "80", the text becomes
                    // "心电测量结果正常，心率80次/分".
                    if (!TextUtils.isEmpty(heartRate)) {
                        tvItemECGValue.setText("心电测量结果正常，心率" + heartRate + "次/分");
                    } else {
                        tvItemECGValue.setText("心电测量结果正常");
                    }
                } else {
                    // Any isNormal value other than "0" or "1", including null, shows "--" even
                    // when a heart rate exists.
                    tvItemECGValue.setText("--");
                }
            } else {
                tvItemECGTime.setText("--");
                tvItemECGValue.setText("--");
            }

            //体温
            if (!TextUtils.isEmpty(temperatureTimeBeforeNow)) {
                // The time uses the centerline resource while the missing value below uses
                // centerline2. The blood pressure and blood sugar sections keep the same pairing.
                tvItemTemperatureTime.setText(temperatureTimeBeforeNow);
            } else {
                tvItemTemperatureTime.setText(R.string.centerline);
            }
            // The unit label is shown only alongside a real value, so a placeholder never appears
            // with a unit after it.
            if (!TextUtils.isEmpty(temperature)) {
                tvItemTemperatureValue.setText(temperature);
                tvItemTemperatureUnit.setVisibility(View.VISIBLE);
            } else {
                tvItemTemperatureValue.setText(R.string.centerline2);
                tvItemTemperatureUnit.setVisibility(View.GONE);
            }
            // The same three-way mapping is repeated for every reading: "1" rise, "-1" decline,
            // and otherwise hidden. The equalsIgnoreCase calls compare against digit strings, so
            // case never matters here.
            if (!TextUtils.isEmpty(temperatureChangeStatus)) {
                if ("1".equalsIgnoreCase(temperatureChangeStatus)) {//升高
                    ivItemTemperatureStatus.setVisibility(View.VISIBLE);
                    ivItemTemperatureStatus.setImageResource(R.mipmap.rise);
                } else if ("-1".equalsIgnoreCase(temperatureChangeStatus)) {//降低
                    ivItemTemperatureStatus.setVisibility(View.VISIBLE);
                    ivItemTemperatureStatus.setImageResource(R.mipmap.decline);
                } else {
                    ivItemTemperatureStatus.setVisibility(View.GONE);
                }
            } else {
                ivItemTemperatureStatus.setVisibility(View.GONE);
            }
            // The text colour is set on every branch because a reused row may still carry red from
            // an abnormal reading.
            if (!TextUtils.isEmpty(temperatureIsNormal)) {
                if ("1".equalsIgnoreCase(temperatureIsNormal)) {
                    tvItemTemperatureValue.setTextColor(mContext.getResources().getColor(R.color.black));
                } else {
                    tvItemTemperatureValue.setTextColor(mContext.getResources().getColor(R.color.red));
                }
            } else {
                tvItemTemperatureValue.setTextColor(mContext.getResources().getColor(R.color.black));
            }


            //血压
            String bloodPressureBeforeNow = "";
            // As with temperature, these defaults cover a null BloodPressureVo; each field then
            // takes the placeholder path.
            String systolicPressure = "";
            String systolicPressureChangeStatus = "";
            String systolicPressureIsNormal = "";
            String diastolicPressure = "";
            String diastolicPressureChangeStatus = "";
            String diastolicPressureIsNormal = "";
            if (bloodPressureVo != null) {
                bloodPressureBeforeNow = bloodPressureVo.getBloodPressureBeforeNow();
                systolicPressure = bloodPressureVo.getSystolicPressure();
                systolicPressureChangeStatus = bloodPressureVo.getSystolicPressureChangeStatus();
                systolicPressureIsNormal = bloodPressureVo.getSystolicPressureIsNormal();
                diastolicPressure = bloodPressureVo.getDiastolicPressure();
                diastolicPressureChangeStatus = bloodPressureVo.getDiastolicPressureChangeStatus();
                diastolicPressureIsNormal = bloodPressureVo.getDiastolicPressureIsNormal();
            }

            // One shared time text covers both systolic and diastolic values.
            if (!TextUtils.isEmpty(bloodPressureBeforeNow)) {
                tvItemBpTime.setText(bloodPressureBeforeNow);
            } else {
                tvItemBpTime.setText(R.string.centerline);
            }
            if (!TextUtils.isEmpty(systolicPressure)) {
                tvItemBphValue.setText(systolicPressure);
                // This single unit label is controlled only by the systolic value. A row with
                // diastolic data but no systolic value hides the unit.
                tvItemBplUnit.setVisibility(View.VISIBLE);
            } else {
                tvItemBphValue.setText(R.string.centerline2);
                tvItemBplUnit.setVisibility(View.GONE);
            }
            // The systolic and diastolic readings each carry their own change status, so the two
            // arrows can point different ways for one measurement.
            if (!TextUtils.isEmpty(systolicPressureChangeStatus)) {
                if ("1".equalsIgnoreCase(systolicPressureChangeStatus)) {//升高
                    ivItemBphStatus.setVisibility(View.VISIBLE);
                    ivItemBphStatus.setImageResource(R.mipmap.rise);
                } else if ("-1".equalsIgnoreCase(systolicPressureChangeStatus)) {//降低
                    ivItemBphStatus.setVisibility(View.VISIBLE);
                    ivItemBphStatus.setImageResource(R.mipmap.decline);
                } else {
                    ivItemBphStatus.setVisibility(View.GONE);
                }
            } else {
                ivItemBphStatus.setVisibility(View.GONE);
            }
            // For example, systolicPressureIsNormal "0" turns only the systolic number red; the
            // diastolic colour is decided on its own further down.
            if (!TextUtils.isEmpty(systolicPressureIsNormal)) {
                if ("1".equalsIgnoreCase(systolicPressureIsNormal)) {
                    tvItemBphValue.setTextColor(mContext.getResources().getColor(R.color.black));
                } else {
                    tvItemBphValue.setTextColor(mContext.getResources().getColor(R.color.red));
                }
            } else {
                tvItemBphValue.setTextColor(mContext.getResources().getColor(R.color.black));
            }

            // Unlike systolic, a missing diastolic value does not change the unit's visibility.
            if (!TextUtils.isEmpty(diastolicPressure)) {
                tvItemBplValue.setText(diastolicPressure);
            } else {
                tvItemBplValue.setText(R.string.centerline2);
            }
            // Same rise and decline rule as above, applied to the diastolic arrow.
            if (!TextUtils.isEmpty(diastolicPressureChangeStatus)) {
                if ("1".equalsIgnoreCase(diastolicPressureChangeStatus)) {//升高
                    ivItemBplStatus.setVisibility(View.VISIBLE);
                    ivItemBplStatus.setImageResource(R.mipmap.rise);
                } else if ("-1".equalsIgnoreCase(diastolicPressureChangeStatus)) {//降低
                    ivItemBplStatus.setVisibility(View.VISIBLE);
                    ivItemBplStatus.setImageResource(R.mipmap.decline);
                } else {
                    ivItemBplStatus.setVisibility(View.GONE);
                }
            } else {
                ivItemBplStatus.setVisibility(View.GONE);
            }

            // Empty or null counts as normal here too, so a missing flag never shows red.
            if (!TextUtils.isEmpty(diastolicPressureIsNormal)) {
                if ("1".equalsIgnoreCase(diastolicPressureIsNormal)) {
                    tvItemBplValue.setTextColor(mContext.getResources().getColor(R.color.black));
                } else {
                    tvItemBplValue.setTextColor(mContext.getResources().getColor(R.color.red));
                }
            } else {
                tvItemBplValue.setTextColor(mContext.getResources().getColor(R.color.black));
            }

            //血糖
            String fastingBloodSugarValue = "";
            // Four blood sugar slots, fasting and after breakfast, lunch and dinner, each hold a
            // value, a change status, a normal flag and a relative time, all defaulting to empty
            // when BloodSugarVo is null.
            String fastingBloodSugarChangeStatus = "";
            String fastingBloodSugarIsNormal = "";
            String fastingBloodSugarTimeBeforeNow = "";
            String breakfastBloodSugarValue = "";
            String breakfastBloodSugarChangeStatus = "";
            String breakfastBloodSugarIsNormal = "";
            String breakfastBloodSugarTimeBeforeNow = "";
            String lunchBloodSugar = "";
            String lunchBloodSugarChangeStatus = "";
            String lunchBloodSugarIsNormal = "";
            String lunchBloodSugarTimeBeforeNow = "";
            String dinnerBloodSugar = "";
            String dinnerBloodSugarChangeStatus = "";
            String dinnerBloodSugarIsNormal = "";
            String dinnerBloodSugarTimeBeforeNow = "";
            // All sixteen fields come from the same object, so a single missing object blanks
            // every slot at once.
            if (bloodSugarVo != null) {
                fastingBloodSugarValue = bloodSugarVo.getFastingBloodSugarValue();
                fastingBloodSugarChangeStatus = bloodSugarVo.getFastingBloodSugarChangeStatus();
                fastingBloodSugarIsNormal = bloodSugarVo.getFastingBloodSugarIsNormal();
                fastingBloodSugarTimeBeforeNow = bloodSugarVo.getFastingBloodSugarTimeBeforeNow();
                breakfastBloodSugarValue = bloodSugarVo.getBreakfastBloodSugarValue();
                breakfastBloodSugarChangeStatus = bloodSugarVo.getBreakfastBloodSugarChangeStatus();
                breakfastBloodSugarIsNormal = bloodSugarVo.getBreakfastBloodSugarIsNormal();
                breakfastBloodSugarTimeBeforeNow = bloodSugarVo.getBreakfastBloodSugarTimeBeforeNow();
                lunchBloodSugar = bloodSugarVo.getLunchBloodSugar();
                lunchBloodSugarChangeStatus = bloodSugarVo.getLunchBloodSugarChangeStatus();
                lunchBloodSugarIsNormal = bloodSugarVo.getLunchBloodSugarIsNormal();
                lunchBloodSugarTimeBeforeNow = bloodSugarVo.getLunchBloodSugarTimeBeforeNow();
                dinnerBloodSugar = bloodSugarVo.getDinnerBloodSugar();
                dinnerBloodSugarChangeStatus = bloodSugarVo.getDinnerBloodSugarChangeStatus();
                dinnerBloodSugarIsNormal = bloodSugarVo.getDinnerBloodSugarIsNormal();
                dinnerBloodSugarTimeBeforeNow = bloodSugarVo.getDinnerBloodSugarTimeBeforeNow();
            }
            // Each slot sets its value, time, arrow and colour in that order. The four blocks
            // below repeat this sequence with their own views.
            if (!TextUtils.isEmpty(fastingBloodSugarValue)) {
                tvItemBsFastingValue.setText(fastingBloodSugarValue);
            } else {
                tvItemBsFastingValue.setText(R.string.centerline2);
            }
            if (!TextUtils.isEmpty(fastingBloodSugarTimeBeforeNow)) {
                tvItemBsFastingTime.setText(fastingBloodSugarTimeBeforeNow);
            } else {
                tvItemBsFastingTime.setText(R.string.centerline);
            }
            // For example, fastingBloodSugarChangeStatus "-1" shows the decline icon, while "0" or
            // "2" hides the arrow.
            if (!TextUtils.isEmpty(fastingBloodSugarChangeStatus)) {
                if ("1".equalsIgnoreCase(fastingBloodSugarChangeStatus)) {//升高
                    ivItemBsFastingStatus.setVisibility(View.VISIBLE);
                    ivItemBsFastingStatus.setImageResource(R.mipmap.rise);
                } else if ("-1".equalsIgnoreCase(fastingBloodSugarChangeStatus)) {//降低
                    ivItemBsFastingStatus.setVisibility(View.VISIBLE);
                    ivItemBsFastingStatus.setImageResource(R.mipmap.decline);
                } else {
                    ivItemBsFastingStatus.setVisibility(View.GONE);
                }
            } else {
                ivItemBsFastingStatus.setVisibility(View.GONE);
            }
            // A non-empty flag other than "1", such as "0", colours the fasting value red.
            if (!TextUtils.isEmpty(fastingBloodSugarIsNormal)) {
                if ("1".equalsIgnoreCase(fastingBloodSugarIsNormal)) {
                    tvItemBsFastingValue.setTextColor(mContext.getResources().getColor(R.color.black));
                } else {
                    tvItemBsFastingValue.setTextColor(mContext.getResources().getColor(R.color.red));
                }
            } else {
                tvItemBsFastingValue.setTextColor(mContext.getResources().getColor(R.color.black));
            }

            // The breakfast slot uses the same placeholder resources as fasting: centerline2 for
            // the value and centerline for the time.
            if (!TextUtils.isEmpty(breakfastBloodSugarValue)) {
                tvItemBsBreakfastValue.setText(breakfastBloodSugarValue);
            } else {
                tvItemBsBreakfastValue.setText(R.string.centerline2);
            }
            if (!TextUtils.isEmpty(breakfastBloodSugarTimeBeforeNow)) {
                tvItemBsBreakfastTime.setText(breakfastBloodSugarTimeBeforeNow);
            } else {
                tvItemBsBreakfastTime.setText(R.string.centerline);
            }
            if (!TextUtils.isEmpty(breakfastBloodSugarChangeStatus)) {
                if ("1".equalsIgnoreCase(breakfastBloodSugarChangeStatus)) {//升高
                    ivItemBsBreakfastStatus.setVisibility(View.VISIBLE);
                    ivItemBsBreakfastStatus.setImageResource(R.mipmap.rise);
                } else if ("-1".equalsIgnoreCase(breakfastBloodSugarChangeStatus)) {//降低
                    ivItemBsBreakfastStatus.setVisibility(View.VISIBLE);
                    ivItemBsBreakfastStatus.setImageResource(R.mipmap.decline);
                } else {
                    ivItemBsBreakfastStatus.setVisibility(View.GONE);
                }
            } else {
                ivItemBsBreakfastStatus.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(breakfastBloodSugarIsNormal)) {
                if ("1".equalsIgnoreCase(breakfastBloodSugarIsNormal)) {
                    tvItemBsBreakfastValue.setTextColor(mContext.getResources().getColor(R.color.black));
                } else {
                    tvItemBsBreakfastValue.setTextColor(mContext.getResources().getColor(R.color.red));
                }
            } else {
                tvItemBsBreakfastValue.setTextColor(mContext.getResources().getColor(R.color.black));
            }

            // Lunch and dinner use getter names without the Value suffix, but the values are
            // handled the same way as the other slots.
            if (!TextUtils.isEmpty(lunchBloodSugar)) {
                tvItemBsLunchValue.setText(lunchBloodSugar);
            } else {
                tvItemBsLunchValue.setText(R.string.centerline2);
            }
            if (!TextUtils.isEmpty(lunchBloodSugarTimeBeforeNow)) {
                tvItemBsLunchTime.setText(lunchBloodSugarTimeBeforeNow);
            } else {
                tvItemBsLunchTime.setText(R.string.centerline);
            }
            if (!TextUtils.isEmpty(lunchBloodSugarChangeStatus)) {
                if ("1".equalsIgnoreCase(lunchBloodSugarChangeStatus)) {//升高
                    ivItemBsLunchStatus.setVisibility(View.VISIBLE);
                    ivItemBsLunchStatus.setImageResource(R.mipmap.rise);
                } else if ("-1".equalsIgnoreCase(lunchBloodSugarChangeStatus)) {//降低
                    ivItemBsLunchStatus.setVisibility(View.VISIBLE);
                    ivItemBsLunchStatus.setImageResource(R.mipmap.decline);
                } else {
                    ivItemBsLunchStatus.setVisibility(View.GONE);
                }
            } else {
                ivItemBsLunchStatus.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(lunchBloodSugarIsNormal)) {
                if ("1".equalsIgnoreCase(lunchBloodSugarIsNormal)) {
                    tvItemBsLunchValue.setTextColor(mContext.getResources().getColor(R.color.black));
                } else {
                    tvItemBsLunchValue.setTextColor(mContext.getResources().getColor(R.color.red));
                }
            } else {
                tvItemBsLunchValue.setTextColor(mContext.getResources().getColor(R.color.black));
            }

            // The dinner slot completes the sequence. Like the others, it resets every view so
            // nothing carries over from the previous member shown in the row.
            if (!TextUtils.isEmpty(dinnerBloodSugar)) {
                tvItemBsDinnerValue.setText(dinnerBloodSugar);
            } else {
                tvItemBsDinnerValue.setText(R.string.centerline2);
            }
            if (!TextUtils.isEmpty(dinnerBloodSugarTimeBeforeNow)) {
                tvItemBsDinnerTime.setText(dinnerBloodSugarTimeBeforeNow);
            } else {
                tvItemBsDinnerTime.setText(R.string.centerline);
            }
            if (!TextUtils.isEmpty(dinnerBloodSugarChangeStatus)) {
                if ("1".equalsIgnoreCase(dinnerBloodSugarChangeStatus)) {//升高
                    ivItemBsDinnerStatus.setVisibility(View.VISIBLE);
                    ivItemBsDinnerStatus.setImageResource(R.mipmap.rise);
                } else if ("-1".equalsIgnoreCase(dinnerBloodSugarChangeStatus)) {//降低
                    ivItemBsDinnerStatus.setVisibility(View.VISIBLE);
                    ivItemBsDinnerStatus.setImageResource(R.mipmap.decline);
                } else {
                    ivItemBsDinnerStatus.setVisibility(View.GONE);
                }
            } else {
                ivItemBsDinnerStatus.setVisibility(View.GONE);
            }
            // The last colour reset ends the bind; nothing is returned, and all results live in
            // the row's views.
            if (!TextUtils.isEmpty(dinnerBloodSugarIsNormal)) {
                if ("1".equalsIgnoreCase(dinnerBloodSugarIsNormal)) {
                    tvItemBsDinnerValue.setTextColor(mContext.getResources().getColor(R.color.black));
                } else {
                    tvItemBsDinnerValue.setTextColor(mContext.getResources().getColor(R.color.red));
                }
            } else {
                tvItemBsDinnerValue.setTextColor(mContext.getResources().getColor(R.color.black));
            }

        }

    }

}
