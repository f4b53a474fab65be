/*
 * Checks the Mine tab of MainActivity and the CicleView widget. About must show the app name. The
 * privacy and terms rows must start UserPrivacyOrAgreementActivity with a type and the company
 * name. The feedback form must refuse blank text and close after a real submission. CircleCanvas
 * captures the arguments CicleView passes to drawCircle. This lets the test compare them with the
 * view's colour and radius attributes and its laid-out size.
 */
package com.normerix.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.EditText;

import com.normerix.model.ui.mime.main.MainActivity;
import com.normerix.model.widget.view.CicleView;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Test
    public void rowsOpenTheirScreens() throws Exception {
        MainActivity main = Screens.openMain();
        main.findViewById(R.id.rb_my).performClick();
        // The tab's views exist only after the looper has run following the click, so the test
        // waits for the feedback row to appear.
        Screens.waitUntil(() -> main.findViewById(R.id.ll_mine_message) != null);

        main.findViewById(R.id.ll_mine_about_us).performClick();
        Activity about = Screens.openNext(main);
        assertTrue(about instanceof AboutActivity);
        // withText takes the first match and throws when nothing matches, so this line alone fails
        // the test if the app name is missing.
        Screens.withText(about.getWindow().getDecorView(), "人教范文学习");
        for (int row : new int[]{R.id.ll_mine_yinsi, R.id.ll_mine_tiaokuan}) {
            main.findViewById(row).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(UserPrivacyOrAgreementActivity.class.getName(), intent.getComponent().getClassName());
            // The yinsi row must ask for type privacy and the tiaokuan row for agreement, each
            // passing the company name as replayCompanyName.
            assertEquals(row == R.id.ll_mine_yinsi ? "privacy" : "agreement", intent.getStringExtra("type"));
            assertEquals("示例公司", intent.getStringExtra("replayCompanyName"));
        }

        main.findViewById(R.id.ll_mine_message).performClick();
        Activity feedback = Screens.openNext(main);
        assertTrue(feedback instanceof FeedbackActivity);
        Screens.withText(feedback.getWindow().getDecorView(), "提交").performClick();
        // Blank text only shows a toast and keeps the form open.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        // The test assumes the content frame's first child is the form, and the form's first child
        // is the text field.
        ViewGroup form = (ViewGroup) ((ViewGroup) feedback.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("希望多些范文");
        Screens.withText(feedback.getWindow().getDecorView(), "提交").performClick();
        // Non-blank text shows a thank-you toast and finishes the activity.
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    /**
     * Records the circle that a view draws.
     */
    private static class CircleCanvas extends Canvas {
        /**
         * Only the last drawCircle call is kept, so the second draw below overwrites the first
         * one's values.
         */
        float x, y, radius;
        int color;

        @Override
        public void drawCircle(float x, float y, float radius, Paint paint) {
            this.x = x;
            this.y = y;
            this.radius = radius;
            this.color = paint.getColor();
            // Every circle must be drawn with a fill paint, or the assertion fails inside
            // view.draw.
            assertEquals(Paint.Style.FILL, paint.getStyle());
        }
    }

    @Test
    public void cicleViewDrawsFromItsAttributes() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // Attributes are given as raw strings: the colour #FF0000, which equals Color.RED, and the
        // radius in px, so no density scaling applies.
        CicleView view = new CicleView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.color, "#FF0000").addAttribute(R.attr.radius, "20px").build());
        // Laying the view out at 100 by 60 puts the expected centre at half of each, 50 and 30,
        // with the radius of 20 taken from the attribute.
        view.layout(0, 0, 100, 60);
        CircleCanvas canvas = new CircleCanvas();
        view.draw(canvas);
        assertEquals(Color.RED, canvas.color);
        assertEquals(20f, canvas.radius, 0);
        assertEquals(50f, canvas.x, 0);
        assertEquals(30f, canvas.y, 0);

        // setColor must invalidate the view so the new colour is drawn, and the next draw must
        // then read blue.
        view.setColor(Color.BLUE);
        assertTrue(shadowOf(view).wasInvalidated());
        view.draw(canvas);
        assertEquals(Color.BLUE, canvas.color);
    }
}
