/*
 * Robolectric tests that drive the calculator only through its buttons. Before each test
 * Start.launch gives a fresh activity, press taps the keys by label, and the helpers read the
 * equation field, the result field and the pager page. A hold:C key is a long press on C that
 * clears everything, so one test can chain several cases. Results are compared as exact strings,
 * so formatting such as 0.3333333333 or 1.0E7 is checked too.
 */
package cz.calbeto.calculator;

import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    ActivityController<MainActivity> controller;

    /**
     * a new activity before every test, so no equation or page carries over.
     */
    @Before
    public void launch() {
        controller = Start.launch();
    }

    //taps the keys, space-separated, and returns the result field
    String press(String keys) {
        // keys are split on single spaces, so labels such as x² or √ pass whole.
        for (String key : keys.split(" ")) {
            Start.tap(controller, key);
        }
        // returns the result field, not the equation; tests needing the equation call equation().
        return controller.get().etEquationResult.getText().toString();
    }

    String equation() {
        return controller.get().etEquation.getText().toString();
    }

    int page() {
        return ((ViewPager) controller.get().findViewById(R.id.pager)).getCurrentItem();
    }

    @Test
    public void startShowsZeroAndTabsSwitchPages() {
        assertEquals("0", equation());
        SlidingTabLayout tabs = controller.get().findViewById(R.id.tabs);
        // the adapter has two pages, so setViewPager made two tabs.
        assertEquals(2, tabs.getChildCount());
        assertEquals("Numbers", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Functions", ((TextView) tabs.getChildAt(1)).getText().toString());
        // the tab's click listener calls setCurrentItem(1) on the pager.
        tabs.getChildAt(1).performClick();
        assertEquals(1, page());
        //the white line lies under the selected tab
        Canvas canvas = new Canvas();
        // drawing runs onDraw, so the last rectangle drawn is the bar.
        tabs.draw(canvas);
        ShadowCanvas.RectPaintHistoryEvent line = shadowOf(canvas).getLastDrawnRect();
        // a delta of 0 demands the bar start exactly at the second tab's left edge.
        assertEquals(tabs.getChildAt(1).getLeft(), line.left, 0);
        assertEquals(Color.WHITE, line.paint.getColor());
    }

    @Test
    public void functionKeysBringNumberPageBack() {
        for (String key : "sin cos tan log ( ) π ! x² √ ^ %".split(" ")) {
            ((ViewPager) controller.get().findViewById(R.id.pager)).setCurrentItem(1);
            press(key);
            // the key is the message, naming which key failed.
            assertEquals(key, 0, page());
        }
    }

    @Test
    public void multiplicationAndDivisionGoFirst() {
        // 14 rather than 20 shows 3 x 4 was done before the addition.
        assertEquals("14", press("2 + 3 x 4"));
        assertEquals("2+3x4", equation());
        // 8 / 2 / 2 gives 2, so division runs left to right.
        assertEquals("2", press("hold:C 8 / 2 / 2"));
        assertEquals("0.3333333333", press("hold:C 1 / 3"));
    }

    @Test
    public void equalsReplacesEquationAndTypingGoesOn() {
        // after = the result field empties and the equation becomes 5, and x 2 then carries on
        // from 5 to give 10.
        assertEquals("", press("2 + 3 ="));
        assertEquals("5", equation());
        assertEquals("10", press("x 2"));
        //a digit after a result that ended in !, % or ) joins that result
        assertEquals("1202", press("hold:C 5 ! = 2"));
    }

    @Test
    public void failingEquationShowsErrorInRedAndStartsFromZero() {
        press("1 / 0 =");
        assertEquals("ERROR", equation());
        assertEquals(controller.get().getResources().getColor(R.color.red), controller.get().etEquation.getCurrentTextColor());
        press("5");
        assertEquals("5", equation());
        // the expected 5 shows the final 5 was not appended to 52+.
        assertEquals("5", press("2 + = 5"));
    }

    @Test
    public void clearDeletesLastTokenOrCharacterAndHoldClearsAll() {
        // C after 1 2 ! removes the ! and leaves 12.
        press("1 2 ! C");
        assertEquals("12", equation());
        press("^ 3 C");
        assertEquals("12^", equation());
        // sin adds sin( as one token, which C removes whole, leaving 12^+.
        press("+ sin C");
        assertEquals("12^+", equation());
        assertEquals("", press("hold:C"));
        assertEquals("0", equation());
    }

    @Test
    public void rotationKeepsEquationAndResult() {
        // two rotations in the middle keep 2+3 in place, so 4 is appended and 2+34 gives 36.
        assertEquals("36", press("rotate 2 + 3 rotate 4"));
        assertEquals("2+34", equation());
    }

    @Test
    public void bracketsNestAndTakeMultiplication() {
        assertEquals("9", press("( ( 1 + 2 ) x 3 )"));
        // a digit before a bracket gets an implicit x, as the equation shows.
        assertEquals("8", press("hold:C 2 ( 3 + 1 )"));
        assertEquals("2x(3+1)", equation());
        press("hold:C 2 π");
        assertEquals("2xπ", equation());
    }

    @Test
    public void powersRootsFactorialAndPercentage() {
        assertEquals("8", press("2 ^ 3"));
        // ten to the seventh comes out in the exponent form of a Java double.
        assertEquals("1.0E7", press("hold:C 1 0 ^ 7"));
        assertEquals("25", press("hold:C 5 x²"));
        assertEquals("4", press("hold:C √ 1 6"));
        // 3 √ 2 7 takes the cube root of 27, which is 3.
        assertEquals("3", press("hold:C 3 √ 2 7"));
        assertEquals("120", press("hold:C 5 !"));
        // 50 % is 50 / 100, so 0.5.
        assertEquals("0.5", press("hold:C 5 0 %"));
        assertEquals(String.valueOf(Math.PI), press("hold:C π"));
    }

    @Test
    public void functionsApplyToTheirBracket() {
        // sin opens a bracket that ) closes before = evaluates it.
        press("sin 0 ) =");
        assertEquals("0", equation());
        press("cos 0 ) =");
        assertEquals("1", equation());
        press("hold:C log 1 ) =");
        assertEquals("0", equation());
        press("tan 0 ) =");
        assertEquals("0", equation());
        // the whole bracket 1+2 goes into sin, so the result is sin(3).
        press("sin 1 + 2 ) =");
        assertEquals("0.1411200080598672", equation());
        // a digit before a function also gets an implicit x.
        assertEquals("0", press("hold:C 2 sin 0 )"));
        assertEquals("2xsin(0)", equation());
    }
}
