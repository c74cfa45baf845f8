/*
 * Looks up the views of the extramural-details layout inside a given root view and stores them in
 * the fields of an ExtramuralDetailsActivity or subclass. It also wires three of those views to
 * that activity's onClick. The constructor does every lookup and listener setup at once, and
 * unbind undoes them: it clears every view field, detaches the three listeners and drops the
 * target. Between these two calls the instance holds the target and the three clickable views, so
 * unbind must run on this same object, and only once.
 */
package com.talvalix.health.manager.ui.patients.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvalix.health.manager.R;
import com.donkingliang.labels.LabelsView;

public class ExtramuralDetailsActivity_ViewBinding<T extends ExtramuralDetailsActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value here is how unbind
   * detects a second call.
   */
  protected T target;

  /**
   * Keeps the tvEvaluate view so unbind can remove its click listener without looking it up again.
   */
  private View view2131820873;

  /**
   * Keeps the tvDelEvaluate view for the same reason.
   */
  private View view2131820874;

  /**
   * Keeps the back button (iv_back_common), which is bound only for clicks and has no field in the
   * target.
   */
  private View view2131821140;

  /**
   * Must run on the UI thread. Each findRequiredViewAsType call finds the id under source and
   * casts it to the given class. If the view is missing or has another type, ButterKnife throws
   * with the quoted field description, so a layout edit that drops or retypes one of these ids
   * fails here at binding time rather than later with a null field.
   */
  @UiThread
  public ExtramuralDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for the three clickable views, which need the raw View for the listener and, for two
    // of them, a typed field as well.
    View view;
    target.labelView = Utils.findRequiredViewAsType(source, R.id.labelView, "field 'labelView'", LabelsView.class);
    target.tvBodyStatusNodata2 = Utils.findRequiredViewAsType(source, R.id.tvBodyStatusNodata2, "field 'tvBodyStatusNodata2'", TextView.class);
    target.rvSport = Utils.findRequiredViewAsType(source, R.id.rvSport, "field 'rvSport'", RecyclerView.class);
    target.tvSportNodata = Utils.findRequiredViewAsType(source, R.id.tvSportNodata, "field 'tvSportNodata'", TextView.class);
    target.tvStep = Utils.findRequiredViewAsType(source, R.id.tvStep, "field 'tvStep'", TextView.class);
    target.tvStepUnit = Utils.findRequiredViewAsType(source, R.id.tvStepUnit, "field 'tvStepUnit'", TextView.class);
    target.rvDiet = Utils.findRequiredViewAsType(source, R.id.rvDiet, "field 'rvDiet'", RecyclerView.class);
    target.tvkcal = Utils.findRequiredViewAsType(source, R.id.tvkcal, "field 'tvkcal'", TextView.class);
    target.tvdietNodata = Utils.findRequiredViewAsType(source, R.id.tvdietNodata, "field 'tvdietNodata'", TextView.class);
    target.rvDrugDoc = Utils.findRequiredViewAsType(source, R.id.rvDrugDoc, "field 'rvDrugDoc'", RecyclerView.class);
    target.tvDoctorMedineNodata = Utils.findRequiredViewAsType(source, R.id.tvDoctorMedineNodata, "field 'tvDoctorMedineNodata'", TextView.class);
    target.rvDrugNoDoc = Utils.findRequiredViewAsType(source, R.id.rvDrugNoDoc, "field 'rvDrugNoDoc'", RecyclerView.class);
    target.tvNoDoctorMedineNodata = Utils.findRequiredViewAsType(source, R.id.tvNoDoctorMedineNodata, "field 'tvNoDoctorMedineNodata'", TextView.class);
    target.llExtramuralComm = Utils.findRequiredViewAsType(source, R.id.llExtramuralComm, "field 'llExtramuralComm'", LinearLayout.class);
    target.tvExtramuralTitel = Utils.findRequiredViewAsType(source, R.id.tvExtramuralTitel, "field 'tvExtramuralTitel'", TextView.class);
    target.llSportComm = Utils.findRequiredViewAsType(source, R.id.llSportComm, "field 'llSportComm'", LinearLayout.class);
    target.tvSportCommNodata = Utils.findRequiredViewAsType(source, R.id.tvSportCommNodata, "field 'tvSportCommNodata'", TextView.class);
    target.tvExtramuralSportTitle = Utils.findRequiredViewAsType(source, R.id.tvExtramuralSportTitle, "field 'tvExtramuralSportTitle'", TextView.class);
    target.tvExtramuralSportContent = Utils.findRequiredViewAsType(source, R.id.tvExtramuralSportContent, "field 'tvExtramuralSportContent'", TextView.class);
    target.llDietComm = Utils.findRequiredViewAsType(source, R.id.llDietComm, "field 'llDietComm'", LinearLayout.class);
    target.tvExtramuralDietTile = Utils.findRequiredViewAsType(source, R.id.tvExtramuralDietTile, "field 'tvExtramuralDietTile'", TextView.class);
    target.tvExtramuralDietStatus = Utils.findRequiredViewAsType(source, R.id.tvExtramuralDietStatus, "field 'tvExtramuralDietStatus'", TextView.class);
    target.tvExtramuralDietContent = Utils.findRequiredViewAsType(source, R.id.tvExtramuralDietContent, "field 'tvExtramuralDietContent'", TextView.class);
    target.tvDietCommNodata = Utils.findRequiredViewAsType(source, R.id.tvDietCommNodata, "field 'tvDietCommNodata'", TextView.class);
    target.llMedicineComm = Utils.findRequiredViewAsType(source, R.id.llMedicineComm, "field 'llMedicineComm'", LinearLayout.class);
    target.tvExtramuralMedicineTitle = Utils.findRequiredViewAsType(source, R.id.tvExtramuralMedicineTitle, "field 'tvExtramuralMedicineTitle'", TextView.class);
    target.tvExtramuralMedicineContent = Utils.findRequiredViewAsType(source, R.id.tvExtramuralMedicineContent, "field 'tvExtramuralMedicineContent'", TextView.class);
    target.tvMedicineCommNodata = Utils.findRequiredViewAsType(source, R.id.tvMedicineCommNodata, "field 'tvMedicineCommNodata'", TextView.class);
    target.llBodyComm = Utils.findRequiredViewAsType(source, R.id.llBodyComm, "field 'llBodyComm'", LinearLayout.class);
    target.tvExtramuralBodyTitle = Utils.findRequiredViewAsType(source, R.id.tvExtramuralBodyTitle, "field 'tvExtramuralBodyTitle'", TextView.class);
    target.tvExtramuralBodyContent = Utils.findRequiredViewAsType(source, R.id.tvExtramuralBodyContent, "field 'tvExtramuralBodyContent'", TextView.class);
    target.tvBodyCommNodata = Utils.findRequiredViewAsType(source, R.id.tvBodyCommNodata, "field 'tvBodyCommNodata'", TextView.class);
    target.llOtherComm = Utils.findRequiredViewAsType(source, R.id.llOtherComm, "field 'llOtherComm'", LinearLayout.class);
    target.tvExtramuralOtherTitle = Utils.findRequiredViewAsType(source, R.id.tvExtramuralOtherTitle, "field 'tvExtramuralOtherTitle'", TextView.class);
    target.tvExtramuralOtherContent = Utils.findRequiredViewAsType(source, R.id.tvExtramuralOtherContent, "field 'tvExtramuralOtherContent'", TextView.class);
    target.tvOtherCommNodata = Utils.findRequiredViewAsType(source, R.id.tvOtherCommNodata, "field 'tvOtherCommNodata'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tvTemperature, "field 'tvTemperature'", TextView.class);
    // The field tvHeightWeight is filled from the view with id tvHeightWeight2, so that id must
    // stay in the layout.
    target.tvHeightWeight = Utils.findRequiredViewAsType(source, R.id.tvHeightWeight2, "field 'tvHeightWeight'", TextView.class);
    target.tvSleep = Utils.findRequiredViewAsType(source, R.id.tvSleep, "field 'tvSleep'", TextView.class);
    // The lookup and the cast are done separately so the same View can also receive a listener;
    // the description names both the field and the method, so the error for a missing view
    // mentions both.
    view = Utils.findRequiredView(source, R.id.tvEvaluate, "field 'tvEvaluate' and method 'onClick'");
    target.tvEvaluate = Utils.castView(view, R.id.tvEvaluate, "field 'tvEvaluate'", TextView.class);
    view2131820873 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap calls onClick once. All three listeners forward to the same
    // target.onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDelEvaluate, "field 'tvDelEvaluate' and method 'onClick'");
    target.tvDelEvaluate = Utils.castView(view, R.id.tvDelEvaluate, "field 'tvDelEvaluate'", TextView.class);
    view2131820874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.re_loading = Utils.findRequiredViewAsType(source, R.id.re_loading, "field 're_loading'", RelativeLayout.class);
    target.rvBp = Utils.findRequiredViewAsType(source, R.id.rvBp, "field 'rvBp'", RecyclerView.class);
    target.rvBo = Utils.findRequiredViewAsType(source, R.id.rvBo, "field 'rvBo'", RecyclerView.class);
    target.tvFasting = Utils.findRequiredViewAsType(source, R.id.tvFasting, "field 'tvFasting'", TextView.class);
    target.tvBreakfast = Utils.findRequiredViewAsType(source, R.id.tvBreakfast, "field 'tvBreakfast'", TextView.class);
    target.tvlunch = Utils.findRequiredViewAsType(source, R.id.tvlunch, "field 'tvlunch'", TextView.class);
    target.tvdinner = Utils.findRequiredViewAsType(source, R.id.tvdinner, "field 'tvdinner'", TextView.class);
    target.rvECG = Utils.findRequiredViewAsType(source, R.id.rvECG, "field 'rvECG'", RecyclerView.class);
    // Only the listener is bound here; the activity keeps no field for the back button.
    view = Utils.findRequiredView(source, R.id.iv_back_common, "method 'onClick'");
    view2131821140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields nulled here are exactly the ones the constructor filled, so the activity holds no
    // reference to the layout after unbinding.
    target.labelView = null;
    target.tvBodyStatusNodata2 = null;
    target.rvSport = null;
    target.tvSportNodata = null;
    target.tvStep = null;
    target.tvStepUnit = null;
    target.rvDiet = null;
    target.tvkcal = null;
    target.tvdietNodata = null;
    target.rvDrugDoc = null;
    target.tvDoctorMedineNodata = null;
    target.rvDrugNoDoc = null;
    target.tvNoDoctorMedineNodata = null;
    target.llExtramuralComm = null;
    target.tvExtramuralTitel = null;
    target.llSportComm = null;
    target.tvSportCommNodata = null;
    target.tvExtramuralSportTitle = null;
    target.tvExtramuralSportContent = null;
    target.llDietComm = null;
    target.tvExtramuralDietTile = null;
    target.tvExtramuralDietStatus = null;
    target.tvExtramuralDietContent = null;
    target.tvDietCommNodata = null;
    target.llMedicineComm = null;
    target.tvExtramuralMedicineTitle = null;
    target.tvExtramuralMedicineContent = null;
    target.tvMedicineCommNodata = null;
    target.llBodyComm = null;
    target.tvExtramuralBodyTitle = null;
    target.tvExtramuralBodyContent = null;
    target.tvBodyCommNodata = null;
    target.llOtherComm = null;
    target.tvExtramuralOtherTitle = null;
    target.tvExtramuralOtherContent = null;
    target.tvOtherCommNodata = null;
    target.tvTemperature = null;
    target.tvHeightWeight = null;
    target.tvSleep = null;
    target.tvEvaluate = null;
    target.tvDelEvaluate = null;
    target.re_loading = null;
    target.rvBp = null;
    target.rvBo = null;
    target.tvFasting = null;
    target.tvBreakfast = null;
    target.tvlunch = null;
    target.tvdinner = null;
    target.rvECG = null;

    // Each anonymous listener captures target, so while it stayed attached the activity would
    // remain reachable from the view.
    view2131820873.setOnClickListener(null);
    view2131820873 = null;
    view2131820874.setOnClickListener(null);
    view2131820874 = null;
    view2131821140.setOnClickListener(null);
    view2131821140 = null;

    // Clearing target last makes any later unbind call fail at the check above.
    this.target = null;
  }
}
