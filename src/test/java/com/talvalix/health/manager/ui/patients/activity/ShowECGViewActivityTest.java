/*
 * Robolectric tests for the ECG screen. Each test opens ShowECGViewActivity with a record number
 * in the "uniqueNo" extra and waits for loading to end. It then renders the EcgView into a bitmap
 * and counts or locates the pixels that exactly match the ecg_line1 colour. Native graphics mode
 * is what makes View.draw fill real pixels in the bitmap, which both pixel scans rely on.
 */
package com.talvalix.health.manager.ui.patients.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.talvalix.health.manager.AppTestRunner;
import com.talvalix.health.manager.R;
import com.talvalix.health.manager.TestBackend;
import com.talvalix.health.manager.views.EcgView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowECGViewActivityTest {

    @Before
    public void setUp() {
        TestBackend.fresh();
        TestBackend.loginAs(RuntimeEnvironment.getApplication(), "13800138001");
    }

    private static ShowECGViewActivity open(String uniqueNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowECGViewActivity.class).putExtra("uniqueNo", uniqueNo);
        // setup() drives the activity through create, start and resume, so the view tree is
        // inflated before the test reads any view.
        return Robolectric.buildActivity(ShowECGViewActivity.class, intent).setup().get();
    }

    private static String progress(ShowECGViewActivity a) {
        return ((TextView) a.findViewById(R.id.tvProgress)).getText().toString();
    }

    /** The runs of waveform pixels drawn above the given y (one run: less than 20 px apart). */
    private static int peaks(ShowECGViewActivity a, int aboveY) {
        View ecg = a.findViewById(R.id.ecgView);
        // The bitmap takes the view's laid-out size, so the view must already be measured; a zero
        // width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(ecg.getWidth(), ecg.getHeight(), Bitmap.Config.ARGB_8888);
        ecg.draw(new Canvas(bitmap));
        // Only exact colour matches count, so anti-aliased edge pixels in other shades are
        // ignored.
        int line = a.getResources().getColor(R.color.ecg_line1);
        int peaks = 0;
        // Starting 100 columns to the left makes the first matching pixel, even at x = 0, open a
        // new peak.
        int last = -100;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < aboveY; y++) {
                if (bitmap.getPixel(x, y) == line) {
                    // A match opens a new peak only if at least 20 columns lie since the previous
                    // match; last moves on every match, so a wide stroke stays one peak. For
                    // example, matches at x = 5, 12 and 40 give two peaks: 12 is 7 columns after
                    // 5, and 40 is 28 after 12.
                    peaks += x - last >= 20 ? 1 : 0;
                    last = x;
                }
            }
        }
        return peaks;
    }

    @Test
    public void recordDataIsParsedAndDrawnBeatByBeat() {
        ShowECGViewActivity a = open("E-M001-20200401");
        // An empty progress label is the signal that the record has loaded. The peak count below
        // scans only the top third of the view, so lower parts of the trace fall outside the scan.
        TestBackend.idleUntil(() -> "".equals(progress(a)));
        assertEquals(View.GONE, a.findViewById(R.id.re_loading).getVisibility());
        // 15 s at 95 beats a minute: an R wave every 315 samples, 24 in all
        assertEquals(24, peaks(a, a.findViewById(R.id.ecgView).getHeight() / 3));
    }

    @Test
    public void unknownOrMissingRecordDrawsNothing() {
        ShowECGViewActivity a = open("E-NONE");
        TestBackend.idleUntil(() -> a.findViewById(R.id.re_loading).getVisibility() == View.GONE);
        // With no record, the label keeps its loading text even after the overlay hides, and a
        // full-height scan must find no line pixel.
        assertEquals("正在加载...", progress(a));
        assertEquals(0, peaks(a, a.findViewById(R.id.ecgView).getHeight()));
        // There is no wait here, so the toast for an empty number must already be shown when setup
        // returns.
        open("");
        assertEquals("该患者不存在！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void aDeepWaveIsDrawnWhereItFallsOnADenseScreen() {
        ShowECGViewActivity a = open("E-NONE");
        TestBackend.idleUntil(() -> a.findViewById(R.id.re_loading).getVisibility() == View.GONE);
        EcgView ecg = a.findViewById(R.id.ecgView);
        // -0.9 mV: 90 of the grid's 100 dp below its middle, so 95% down the view
        ecg.redrawEcg(new int[]{512, 350, 350, 350, 350, 350, 350, 512});
        // Only the view's leftmost 20 columns land in this bitmap; the rest of the drawing is
        // clipped away.
        Bitmap bitmap = Bitmap.createBitmap(20, ecg.getHeight(), Bitmap.Config.ARGB_8888);
        ecg.draw(new Canvas(bitmap));
        int lowest = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < 20; x++) {
                // Rows run top to bottom, so lowest ends as the greatest y holding a line pixel,
                // or 0 if there is none.
                lowest = bitmap.getPixel(x, y) == a.getResources().getColor(R.color.ecg_line1) ? y : lowest;
            }
        }
        // The 95% target from the comment above is relaxed to more than 93%, which leaves room for
        // stroke width and rounding. With a height of 1000 px, for example, the lowest line pixel
        // must lie below row 930.
        assertTrue(lowest > ecg.getHeight() * 93 / 100);
    }
}
