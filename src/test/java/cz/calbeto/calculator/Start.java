/*
 * Robolectric helpers used both as a standalone run and by MainActivityTest. launch builds
 * MainActivity from a launcher intent. tap turns a key string into a click, a long click or an
 * orientation change, then idles the main looper so posted work is done before the fields are
 * read. button searches the view tree depth first for a Button whose text matches the label
 * exactly.
 */
package cz.calbeto.calculator;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

//starts the app as the launcher icon would and taps the keys given in -Dkeys, printing both fields after each
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        ActivityController<MainActivity> controller = launch();
        // splitting on runs of spaces tolerates extra spacing in the property.
        for (String key : System.getProperty("keys", "").trim().split(" +")) {
            tap(controller, key);
            // each line shows the key, then the equation, then the result.
            System.out.println(key + "  |  " + controller.get().etEquation.getText() + "  |  " + controller.get().etEquationResult.getText());
        }
    }

    static ActivityController<MainActivity> launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup takes the activity through creation to a resumed, visible state.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    //key is a button's label, hold:LABEL for a long press, or rotate to turn the phone
    static void tap(ActivityController<MainActivity> controller, String key) {
        if (key.equals("rotate")) {
            Configuration config = new Configuration(controller.get().getResources().getConfiguration());
            // flips between portrait and landscape, so each rotate changes the orientation.
            config.orientation = config.orientation == Configuration.ORIENTATION_LANDSCAPE
                    ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
            controller.configurationChange(config);
        } else if (key.startsWith("hold:")) {
            // substring(5) drops the five characters of hold: and keeps the label.
            button(controller.get().getWindow().getDecorView(), key.substring(5)).performLongClick();
        } else {
            button(controller.get().getWindow().getDecorView(), key).performClick();
        }
        // runs the tasks queued on the main thread.
        shadowOf(controller.get().getMainLooper()).idle();
    }

    static Button button(View view, String label) {
        // the first match in depth-first order wins; null comes back when no Button in the tree
        // matches.
        if (view instanceof Button && ((Button) view).getText().toString().equals(label)) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
