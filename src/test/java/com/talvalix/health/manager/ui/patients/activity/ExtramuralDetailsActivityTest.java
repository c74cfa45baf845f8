/*
 * Exercises the daily out-of-hospital data screen, and the evaluation screen it starts, against
 * fresh backend data with one manager logged in. The details helper opens a member's day and waits
 * for the evaluate button's label; texts flattens what a section renders into one string;
 * evaluation reads what the backend stored for that day. evaluateFrom captures the intent the
 * details screen started and builds the evaluation screen from it. confirmAndReturn then confirms,
 * checks the result code and delivers that result back through the same intent, so the details
 * screen reloads. Because the field request links these two helpers, confirmAndReturn must run
 * after evaluateFrom in the same test.
 */
package com.talvalix.health.manager.ui.patients.activity;

import static com.talvalix.health.manager.ui.education.EducationFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talvalix.health.backend.Backend;
import com.talvalix.health.manager.AppTestRunner;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.TestBackend;
import com.talvalix.health.manager.ui.patients.activity.ChartDetails.TrendDetailsTest;
import com.talvalix.health.manager.ui.education.activity.LookBigPicActivity;
import com.talvalix.health.manager.views.MEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Daily-data details and the evaluation screen (add, fix, delete), as a health manager uses them. */
@RunWith(AppTestRunner.class)
public class ExtramuralDetailsActivityTest {

    /**
     * Fresh for each test; its patients store holds the per-day records that the assertions
     * compare with the screens.
     */
    private Backend backend;
    /** The intent the details screen started the evaluation screen with. */
    private Intent request;

    @Before
    public void setUp() {
        // Every test runs on fresh data as the same logged-in manager.
        backend = TestBackend.fresh();
        TestBackend.loginAs(RuntimeEnvironment.getApplication(), "13800138001");
    }

    /**
     * Builds the intent both screens read: the member number under memberNo and the day under
     * createTime.
     */
    private static Intent day(Class<?> screen, String memberNo, String date) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("memberNo", memberNo).putExtra("createTime", date);
    }

    /**
     * Opens the details screen for a day and idles until the evaluate button reads evaluateText.
     * The label differs between a day with and a day without this manager's evaluation, so the
     * wait also proves the day's data has loaded.
     */
    private static ExtramuralDetailsActivity details(String memberNo, String date, String evaluateText) {
        ExtramuralDetailsActivity a = Robolectric.buildActivity(ExtramuralDetailsActivity.class,
                day(ExtramuralDetailsActivity.class, memberNo, date)).setup().get();
        TextView evaluate = a.findViewById(R.id.tvEvaluate);
        TestBackend.idleUntil(() -> evaluate.getText().toString().equals(evaluateText));
        return a;
    }

    /** The texts of the visible TextViews under v, in layout order. */
    private static String texts(View v) {
        // A view that is not visible adds nothing, and neither do its children, so placeholders
        // that are hidden drop out of the result.
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Each visible TextView adds its text and a pipe, so two views reading "a" and "b" give
        // "a|b|". Its children, if any, are not visited.
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder sb = new StringBuilder();
        // Groups are walked through their children in index order. A leaf that is not a TextView,
        // such as an image, adds nothing.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    private static String texts(android.app.Activity a, int id) {
        return texts(a.findViewById(id));
    }

    /**
     * Returns null when the record's evaluate field is JSON null, which is what a day without an
     * evaluation holds, including after a delete.
     */
    private JsonObject evaluation(String memberNo, String date) {
        return backend.patients.record("13800138001", memberNo, date).get("evaluate").isJsonNull() ? null
                : backend.patients.record("13800138001", memberNo, date).getAsJsonObject("evaluate");
    }

    /** Opens the evaluation screen the way the details screen asks for it, once its dictionary is in. */
    private EvaluateExtramuralActivity evaluateFrom(ExtramuralDetailsActivity a) {
        // Under Robolectric the click only records the started intent. It is kept in request, so
        // the result can later be delivered against it.
        a.findViewById(R.id.tvEvaluate).performClick();
        request = shadowOf(a).getNextStartedActivity();
        assertEquals(EvaluateExtramuralActivity.class.getName(), request.getComponent().getClassName());
        // The evaluation screen is built from that same intent. It counts as ready once the diet
        // status view has any text, which happens only after its dictionary has loaded.
        EvaluateExtramuralActivity e = Robolectric.buildActivity(EvaluateExtramuralActivity.class, request).setup().get();
        TextView status = e.findViewById(R.id.tvDietStatus);
        TestBackend.idleUntil(() -> status.getText().length() > 0);
        return e;
    }

    /** A tap some time after the last one (Butter Knife drops taps until the main looper runs). */
    private static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    /**
     * Confirms, waits for the screen to finish, and hands its result code back to the details
     * screen through the captured request. It then idles until the given section shows the
     * expected text.
     */
    private void confirmAndReturn(EvaluateExtramuralActivity e, ExtramuralDetailsActivity a, int section, String shown) {
        click(e.findViewById(R.id.tvConfirm));
        TestBackend.idleUntil(e::isFinishing);
        assertEquals("评价完成", ShadowToast.getTextOfLatestToast());
        // The evaluation screen must finish with 1002, and the test passes exactly that code on to
        // the details screen.
        assertEquals(1002, shadowOf(e).getResultCode());
        shadowOf(a).receiveResult(request, shadowOf(e).getResultCode(), null);
        TestBackend.idleUntil(() -> texts(a, section).contains(shown));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsTheDayAsThePushOpensIt() {
        // This day has no evaluation yet, so the button shows the plain label.
        ExtramuralDetailsActivity a = details("M001", "2020-04-01", "评价");

        // Sections are compared as joined visible texts, so values, units, order and hidden
        // placeholders are all checked in one assertion.
        assertEquals("8210", ((TextView) a.findViewById(R.id.tvStep)).getText().toString());
        assertEquals("65.7kg|", texts(a, R.id.tvHeightWeight2));
        assertEquals("36.9℃|", texts(a, R.id.tvTemperature));
        assertEquals("6-7小时|", texts(a, R.id.tvSleep));
        assertEquals("头晕|乏力|", texts(a, R.id.labelView));
        assertEquals("07:37|142|83|19:30|132|85|", texts(a, R.id.rvBp));
        assertEquals("07:42|98|", texts(a, R.id.rvBo));
        assertEquals("08:00|窦性心动过速|95|", texts(a, R.id.rvECG));
        // The fasting and three after-meal sugar views are joined into one string in that order.
        assertEquals("5.8|7.7|7.8|11.6|", texts(a, R.id.tvFasting) + texts(a, R.id.tvBreakfast)
                + texts(a, R.id.tvlunch) + texts(a, R.id.tvdinner));
        assertEquals("快走|30分钟|是|否|太极拳|--|否|是|", texts(a, R.id.rvSport));
        assertEquals("1800|", texts(a, R.id.tvkcal));
        String diet = texts(a, R.id.rvDiet);
        assertTrue(diet, diet.startsWith("早餐|350 kcal|主食：燕麦粥1碗；鱼：-；肉：-；蛋:鸡蛋1个；奶：牛奶250ml;菜：黄瓜半根|午餐|600 kcal|"));
        // There are two meal cards, and the first has two photos. The first photo must load the
        // meal image, and tapping the second opens the big-picture screen showing the same image.
        ViewGroup cards = a.findViewById(R.id.rvDiet);
        assertEquals(2, cards.getChildCount());
        ViewGroup breakfast = cards.getChildAt(0).findViewById(R.id.rvImg);
        assertEquals(2, breakfast.getChildCount());
        TestBackend.idleUntilShows(breakfast.getChildAt(0), TestBackend.MEAL_PHOTO);
        breakfast.getChildAt(1).performClick();
        LookBigPicActivity big = Robolectric.buildActivity(LookBigPicActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        TestBackend.idleUntilShows(big.findViewById(R.id.vpBigPic), TestBackend.MEAL_PHOTO);
        assertTrue(texts(a, R.id.rvDrugDoc).startsWith("已完成|类型|抗高血压药|药名|卡托普利片|"));
        assertTrue(texts(a, R.id.rvDrugDoc).endsWith("用法|早餐后,晚餐后|"));
        assertTrue(texts(a, R.id.rvDrugNoDoc).contains("二甲双胍片"));
        // With no evaluation, every section shows the placeholder, and the delete button stays
        // gone.
        assertEquals("评价|运动|暂无评价|饮食|暂无评价|用药|暂无评价|身体状况|暂无评价|其他|暂无评价|",
                texts(a, R.id.llExtramuralComm));
        assertEquals(View.GONE, a.findViewById(R.id.tvDelEvaluate).getVisibility());
        // Opening the day marks the backend record as viewed.
        assertEquals("1", backend.patients.record("13800138001", "M001", "2020-04-01").get("isViewed").getAsString());
    }

    @Test
    public void eachDrugCardShowsOnlyItsOwnDrugAsTheListScrolls() {
        // six drugs a side, every other one without type, dosage, form, unit or usage
        JsonObject medicine = backend.patients.record("13800138001", "M001", "2020-04-01").getAsJsonObject("medicine");
        // The record is changed while holding the backend's monitor. Five copies of each side's
        // first drug are appended, named by index, and odd indexes lose the listed fields, so
        // cards with and without them alternate.
        synchronized (backend) {
            for (String side : new String[]{"respect", "disrespect"}) {
                JsonArray drugs = medicine.getAsJsonArray(side);
                for (int i = 1; i < 6; i++) {
                    JsonObject drug = drugs.get(0).getAsJsonObject().deepCopy();
                    drug.addProperty("medicineName", "药" + i);
                    if (i % 2 == 1) {
                        for (String field : new String[]{"medicineTypeName", "dosage", "dosageFormName", "unitName", "usageList"}) {
                            drug.remove(field);
                        }
                    }
                    drugs.add(drug);
                }
            }
        }
        ExtramuralDetailsActivity a = details("M001", "2020-04-01", "评价");
        for (String side : new String[]{"respect", "disrespect"}) {
            JsonArray drugs = medicine.getAsJsonArray(side);
            String usage = "respect".equals(side) ? "早餐后,晚餐后" : "午餐后";
            // eachRow visits the cards as the list scrolls, so recycled cards are covered. A card
            // for a drug without form or usage must show empty text, not the value left by the
            // drug it showed before.
            TrendDetailsTest.eachRow(a, "respect".equals(side) ? R.id.rvDrugDoc : R.id.rvDrugNoDoc, (position, card) -> {
                JsonObject drug = drugs.get(position).getAsJsonObject();
                assertEquals(drug.get("medicineName").getAsString(), text(card, R.id.tvMedicationName));
                assertEquals(drug.has("dosageFormName") ? "片剂" : "", text(card, R.id.tvMedicationShape));
                assertEquals(drug.has("usageList") ? usage : "", text(card, R.id.tvMedicationUseList));
            });
        }
    }

    @Test
    public void addsAnEvaluationThatTheDetailsThenShow() {
        ExtramuralDetailsActivity a = details("M001", "2020-04-01", "评价");
        EvaluateExtramuralActivity e = evaluateFrom(a);
        // A new evaluation starts with the diet status on its prompt entry.
        assertEquals("请选择", ((TextView) e.findViewById(R.id.tvDietStatus)).getText().toString());
        ((MEditText) e.findViewById(R.id.mEditTextSport)).setText("运动量合适");
        ((MEditText) e.findViewById(R.id.mEditTextBody)).setText("头晕需复查血压");
        // Tapping the diet row opens a popup whose row 0 is that same prompt. Picking row 2 is
        // what stores diet code "2" below.
        click(e.findViewById(R.id.llDietStatus));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        LinearLayout rows = popup.getContentView().findViewById(R.id.ll_canteen);
        assertEquals("请选择", ((TextView) rows.getChildAt(0)).getText().toString());
        rows.getChildAt(2).performClick();

        // After the result comes back, the sport section is the one waited on.
        confirmAndReturn(e, a, R.id.llSportComm, "运动量合适");

        // The stored evaluation holds the sport text, the picked diet code and the logged-in
        // manager's name as the evaluator.
        JsonObject saved = evaluation("M001", "2020-04-01");
        assertEquals("运动量合适", saved.get("sportEvaluate").getAsString());
        assertEquals("2", saved.get("dietEvaluateCode").getAsString());
        assertEquals("李芳", saved.get("evaluateUserName").getAsString());
        assertEquals("评价|运动|运动量合适|饮食|适中|用药|暂无评价|身体状况|头晕需复查血压|其他|暂无评价|",
                texts(a, R.id.llExtramuralComm));
        // Once this manager's own evaluation exists, the delete button appears.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvDelEvaluate).getVisibility());
    }

    @Test
    public void anEvaluationWithoutADietStatusSendsNone() {
        ExtramuralDetailsActivity a = details("M001", "2020-04-01", "评价");
        EvaluateExtramuralActivity e = evaluateFrom(a);
        ((MEditText) e.findViewById(R.id.mEditTextSport)).setText("运动量合适");
        confirmAndReturn(e, a, R.id.llSportComm, "运动量合适");
        // With no diet status picked, both diet fields are stored as empty strings rather than
        // left out.
        assertEquals("", evaluation("M001", "2020-04-01").get("dietEvaluateCode").getAsString());
        assertEquals("", evaluation("M001", "2020-04-01").get("dietEvaluateName").getAsString());
    }

    @Test
    public void fixesThenDeletesOnesOwnEvaluation() {
        // This day already has this manager's evaluation, so the button shows the other label, and
        // the evaluation screen opens filled with the saved values.
        ExtramuralDetailsActivity a = details("M001", "2020-03-30", "修改评价");
        EvaluateExtramuralActivity e = evaluateFrom(a);
        assertEquals("偏高", ((TextView) e.findViewById(R.id.tvDietStatus)).getText().toString());
        MEditText sport = e.findViewById(R.id.mEditTextSport);
        assertEquals("坚持每天快走30分钟", sport.getText());
        sport.setText("改为每天快走40分钟");

        confirmAndReturn(e, a, R.id.llSportComm, "改为每天快走40分钟");

        JsonObject fixed = evaluation("M001", "2020-03-30");
        // The edit keeps the evaluation's unique number, so it replaces the existing evaluation
        // instead of adding one. The untouched diet code stays "3".
        assertEquals("EV-1001", fixed.get("uniqueNo").getAsString());
        assertEquals("改为每天快走40分钟", fixed.get("sportEvaluate").getAsString());
        assertEquals("3", fixed.get("dietEvaluateCode").getAsString());

        // Delete asks in a dialog. After tv_ok the button returns to the plain label, the stored
        // evaluation becomes null and the sport section shows its placeholder.
        click(a.findViewById(R.id.tvDelEvaluate));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        TextView evaluate = a.findViewById(R.id.tvEvaluate);
        TestBackend.idleUntil(() -> evaluate.getText().toString().equals("评价"));
        assertNull(evaluation("M001", "2020-03-30"));
        assertEquals(View.GONE, a.findViewById(R.id.tvDelEvaluate).getVisibility());
        assertEquals("运动|暂无评价|", texts(a, R.id.llSportComm));
    }

    @Test
    public void someoneElsesEvaluationShowsWithoutButtons() {
        // The details helper is not used here: both buttons stay gone on this day, so the wait is
        // on the other-comments section instead.
        ExtramuralDetailsActivity a = Robolectric.buildActivity(ExtramuralDetailsActivity.class,
                day(ExtramuralDetailsActivity.class, "M001", "2020-03-31")).setup().get();
        TestBackend.idleUntil(() -> texts(a, R.id.llOtherComm).contains("两周后复诊"));
        assertEquals(View.GONE, a.findViewById(R.id.tvEvaluate).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tvDelEvaluate).getVisibility());
        assertTrue(texts(a, R.id.tvdietNodata).contains("暂无数据"));
        assertTrue(texts(a, R.id.tvDoctorMedineNodata).contains("暂无数据"));
    }

    @Test
    public void refusedOrEmptyEvaluationsStayOnTheScreen() {
        // The evaluation screen is opened directly for the day whose evaluation belongs to someone
        // else.
        EvaluateExtramuralActivity e = Robolectric.buildActivity(EvaluateExtramuralActivity.class,
                day(EvaluateExtramuralActivity.class, "M001", "2020-03-31")).setup().get();
        TextView status = e.findViewById(R.id.tvDietStatus);
        TestBackend.idleUntil(() -> status.getText().length() > 0);
        // Confirming with every field empty is refused on the screen with a toast, before any
        // request is sent.
        click(e.findViewById(R.id.tvConfirm));
        assertEquals("尚未填写评价内容", ShadowToast.getTextOfLatestToast());

        ((MEditText) e.findViewById(R.id.mEditTextOther)).setText("补充说明");
        // With text present the request is sent and the backend refuses it. The screen stays open
        // and hides its loading overlay again.
        click(e.findViewById(R.id.tvConfirm));
        TestBackend.idleUntil(() -> "该日已评价".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(e.isFinishing());
        assertEquals(View.GONE, e.findViewById(R.id.re_loading).getVisibility());
    }
}
