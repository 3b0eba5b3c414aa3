// The start behind ./run: the app in Robolectric from the manifest's launcher activity, the steps given in
// target/run-steps.txt (one a line) performed in order, then a report in target/run-output.txt and a
// picture of the screen in target/screen.png. Not a test: surefire runs it only when asked by name.
package kaix.mfsyj.run;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics so the canvas draws real pixels into screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void run() throws Exception {
        List<String> steps = Files.readAllLines(Path.of("target/run-steps.txt"), StandardCharsets.UTF_8);
        // Copied before the Device starts so the app sees story.config from its first request.
        if (System.getenv("STORY_CONFIG") != null) System.setProperty("story.config", System.getenv("STORY_CONFIG"));
        // The server runs unless STORY_SERVER is exactly "0".
        Device device = new Device(RuntimeEnvironment.getApplication(), !"0".equals(System.getenv("STORY_SERVER")));
        try (PrintWriter out = new PrintWriter(Files.newBufferedWriter(Path.of("target/run-output.txt"), StandardCharsets.UTF_8))) {
            // The first failing step ends the run; the failure is written and the report still
            // follows.
            try {
                device.launch();
                for (String step : steps) {
                    if (step.isBlank()) continue;
                    out.println("> " + step);
                    // A limit of 3 keeps colons in the last part, so "type:edit_search:a:b" types
                    // "a:b".
                    String[] p = step.split(":", 3);
                    switch (p[0]) {
                        case "tap": device.tap(p[1]); break;
                        case "item": device.item(p[1], Integer.parseInt(p[2])); break;
                        case "type": device.type(p[1], p[2]); break;
                        case "back": device.back(); break;
                        case "wait": device.waitFor(Double.parseDouble(p[1])); break;
                        default: throw new IllegalArgumentException("unknown step " + step);
                    }
                }
            } catch (Exception e) {
                out.println("step failed: " + e);
            }
            report(device, out);
        } finally {
            device.close();
        }
    }

    private static void report(Device device, PrintWriter out) throws Exception {
        out.println("activity: " + (device.top() == null ? "(none: the app has closed)" : device.top().getClass().getName()));
        Dialog dialog = device.dialog();
        if (dialog != null) out.println("dialog: " + dialog.getClass().getName());
        for (String text : device.texts()) out.println("  " + text);
        out.println("last toast: " + ShadowToast.getTextOfLatestToast());
        for (String intent : device.otherApps) out.println("intent for another app: " + intent);
        // With no activity left there is nothing to draw, so no picture is written.
        if (device.top() == null) return;
        View screen = device.top().getWindow().getDecorView();
        // A fixed 720 by 1280 screen, whatever the app's configuration.
        int w = 720, h = 1280;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(screen, canvas, w, h, View.MeasureSpec.EXACTLY);
        if (dialog != null) {
            // Dims the activity with black at alpha 150 of 255 before drawing the dialog over it.
            canvas.drawColor(Color.argb(150, 0, 0, 0));
            View d = dialog.getWindow().getDecorView();
            canvas.save();
            // The dialog may take at most 90% of the width, 648 px, and is centred at its measured
            // size.
            d.measure(View.MeasureSpec.makeMeasureSpec(w * 9 / 10, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
            canvas.translate((w - d.getMeasuredWidth()) / 2f, (h - d.getMeasuredHeight()) / 2f);
            draw(d, canvas, d.getMeasuredWidth(), d.getMeasuredHeight(), View.MeasureSpec.EXACTLY);
            canvas.restore();
        }
        try (FileOutputStream png = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        out.println("screen: target/screen.png");
    }

    private static void draw(View v, Canvas canvas, int w, int h, int mode) {
        v.measure(View.MeasureSpec.makeMeasureSpec(w, mode), View.MeasureSpec.makeMeasureSpec(h, mode));
        v.layout(0, 0, w, h);
        v.draw(canvas);
    }
}
