// The device's part for running the app under Robolectric (used by ./run and the tests): the servers'
// stand-in behind the JVM's HTTP proxy, permissions granted, bindService reaching MLLPlayService, media
// info for MediaPlayer, the app's own started activities created (and the previous one resumed when one
// finishes), intents for other apps recorded, and taps, typing and back as a user gives them.
package kaix.mfsyj.run;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kaix.mfsyj.lservices.MLLPlayService;
import kaix.mfsyj.stubs.StoryServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Activities are kept in start order, with a matching flag in resumed saying whether each is
 * currently resumed.
 */
public class Device {
    public final Application app;
    public final HttpServer server;
    public final MLLPlayService service;
    public final List<String> otherApps = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Boolean> resumed = new ArrayList<>();

    /** Starts the servers' stand-in (server=false leaves it off: "no server") and the device's part. */
    public Device(Application app, boolean withServer) throws Exception {
        this.app = app;
        // Port 0 lets the system pick a free port, which is read back for the proxy below.
        server = withServer ? StoryServer.start(0) : null;
        System.setProperty("http.proxyHost", "127.0.0.1");
        // All the app's HTTP goes through the proxy, so it reaches the story server; without one
        // it goes to local port 9, where nothing started here listens.
        System.setProperty("http.proxyPort", String.valueOf(server != null ? server.getAddress().getPort() : 9));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        // Every media source reports a duration of 180000 ms, three minutes.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180000, 0));
        service = Robolectric.buildService(MLLPlayService.class).create().get();
        // One service instance is built up front; every bindService for MLLPlayService gets its
        // binder, so the app and the tests share it.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MLLPlayService.class), service.onBind(new Intent()));
    }

    public void close() {
        if (server != null) server.stop(0);
    }

    /** Starts the manifest's launcher activity. */
    public Activity launch() {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts an activity of the app as a tap elsewhere would, then lets the app run. */
    public Activity start(Intent intent) {
        // NEW_TASK is needed because the start comes from the Application rather than an activity.
        app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        settle();
        return top();
    }

    /** A configuration change, such as a rotation: the top activity is recreated. */
    public Activity recreate() {
        stack.get(stack.size() - 1).recreate();
        settle();
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Lets the main looper and the network replies run (about 0.3 s of the app's time). */
    public void settle() {
        // 12 rounds of 25 ms is 300 ms of app time; the 40 ms real sleep each round gives
        // background threads time to post their replies.
        for (int i = 0; i < 12; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            manage();
            sleep(40);
        }
    }

    /** Lets the app's clock run for the given time, letting background threads answer as it goes. */
    public void waitFor(double seconds) {
        // seconds * 10 rounds of 100 ms, e.g. 1.5 gives 15 rounds and 0.25 gives 3; settle then
        // adds another 300 ms.
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            manage();
            sleep(10);
        }
        settle();
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching cleared.
            Thread.currentThread().interrupt();
        }
    }

    /** Creates the activities the app started and takes down those that finished. */
    private void manage() {
        // Repeats until a pass changes nothing, since creating or finishing one activity can start
        // or finish another.
        boolean changed = true;
        while (changed) {
            changed = false;
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                ComponentName cn = next.getComponent();
                // Intents with no component or for another package are only recorded, never run.
                if (cn == null || !cn.getPackageName().equals(app.getPackageName())) {
                    otherApps.add(next.toString() + (next.getExtras() != null ? " " + next.getExtras() : ""));
                    continue;
                }
                int t = stack.size() - 1;
                // The old top is paused before the new one is set up and stopped only afterwards,
                // the order Android uses.
                if (t >= 0 && resumed.get(t)) stack.get(t).pause();
                try {
                    stack.add(Robolectric.buildActivity(Class.forName(cn.getClassName()).asSubclass(Activity.class), next).setup());
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                resumed.add(true);
                if (t >= 0 && resumed.get(t)) {
                    stack.get(t).stop();
                    resumed.set(t, false);
                }
                changed = true;
            }
            // Walks from the top down so removing an entry does not shift the ones still to check;
            // only a resumed activity needs pause and stop before destroy.
            for (int k = stack.size() - 1; k >= 0; k--) {
                if (stack.get(k).get().isFinishing()) {
                    if (resumed.get(k)) stack.get(k).pause().stop();
                    stack.get(k).destroy();
                    stack.remove(k);
                    resumed.remove(k);
                    changed = true;
                }
            }
            int t = stack.size() - 1;
            // Whatever is now on top and not resumed is brought back, as when the activity above
            // it finishes.
            if (t >= 0 && !resumed.get(t)) {
                stack.get(t).restart().resume();
                resumed.set(t, true);
                changed = true;
            }
        }
    }

    /** The showing dialog's window, if any, else null. */
    public Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Roots to search, the dialog's first. */
    public List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (dialog() != null) roots.add(dialog().getWindow().getDecorView());
        if (top() != null) roots.add(top().getWindow().getDecorView());
        return roots;
    }

    /** The view named "id" or "id#K" (the K-th, from 0, of the views sharing the id). */
    public View find(String name) {
        // "#K" counts matches in search order: the dialog's views first, then depth-first through
        // the activity.
        String[] p = name.split("#");
        int id = app.getResources().getIdentifier(p[0], "id", app.getPackageName());
        // Falls back to the platform's ids, such as android:id names.
        if (id == 0) id = app.getResources().getIdentifier(p[0], "id", "android");
        List<View> found = new ArrayList<>();
        for (View root : roots()) collect(root, id, found);
        int k = p.length > 1 ? Integer.parseInt(p[1]) : 0;
        // An unknown id or too few visible matches is an error rather than a null.
        if (id == 0 || found.size() <= k) throw new IllegalArgumentException("no view " + name + " on the screen");
        return found.get(k);
    }

    private static void collect(View v, int id, List<View> out) {
        // Only shown views count, so hidden ones do not shift the "#K" numbering.
        if (v.getId() == id && v.isShown()) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    /** A tap: a link in a text is followed, a pager's tap lands on its current page. */
    public void tap(String name) {
        View v = find(name);
        if (v instanceof ViewPager) v = pageOf((ViewPager) v);
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        // A link is followed only when the view has no click listener of its own, and only the
        // first link in the text.
        if (!v.hasOnClickListeners() && text instanceof Spanned
                && ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class).length > 0) {
            ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(v);
        } else {
            clickable(v).performClick();
        }
        settle();
    }

    private static View pageOf(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The current page is the child whose left edge equals the pager's scroll; the first
            // child otherwise.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        return pager.getChildAt(0);
    }

    /** The view itself when it reacts to a tap, else the first child that does. */
    private static View clickable(View v) {
        // Searches depth-first; returns the view itself when nothing under it has a listener.
        if (v.hasOnClickListeners() || !(v instanceof ViewGroup)) return v;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View c = clickable(((ViewGroup) v).getChildAt(i));
            if (c.hasOnClickListeners()) return c;
        }
        return v;
    }

    /** The N-th (from 0) row or cell of a list, grid or recycler view, tab of a TabLayout, or page of a ViewPager. */
    public void item(String name, int n) {
        View v = find(name);
        if (v instanceof TabLayout) {
            ((TabLayout) v).getTabAt(n).select();
        } else if (v instanceof ViewPager) {
            ((ViewPager) v).setCurrentItem(n);
        } else if (v instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v;
            // Rows are children by on-screen index, so the visible position is subtracted from n.
            View row = list.getChildAt(n - list.getFirstVisiblePosition());
            list.performItemClick(row, n, list.getAdapter().getItemId(n));
        } else {
            RecyclerView rv = (RecyclerView) v;
            rv.scrollToPosition(n);
            // The settle lets the scroll lay out the row before its holder is looked up.
            settle();
            clickable(rv.findViewHolderForAdapterPosition(n).itemView).performClick();
        }
        settle();
    }

    public void type(String name, String text) {
        ((EditText) find(name)).setText(text);
        settle();
    }

    /** The back key, to the dialog when one shows, else to the activity (not to a focused view). */
    public void back() {
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        if (dialog() != null) {
            dialog().dispatchKeyEvent(down);
            dialog().dispatchKeyEvent(up);
        } else {
            top().onKeyDown(KeyEvent.KEYCODE_BACK, down);
            // The up event carries FLAG_TRACKING only when onKeyDown started tracking; the default
            // back handling acts on up only for a tracked event.
            top().onKeyUp(KeyEvent.KEYCODE_BACK, KeyEvent.changeFlags(up, (down.getFlags() & KeyEvent.FLAG_START_TRACKING) != 0 ? KeyEvent.FLAG_TRACKING : 0));
        }
        settle();
    }

    /** Each visible text with its view id, the dialog's first; a web view's address; selected views by id. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View root : roots()) texts(root, out);
        return out;
    }

    private void texts(View v, List<String> out) {
        // A hidden view hides its whole subtree.
        if (!v.isShown()) return;
        // "-" stands for a view with no id or one with no resource name.
        String id = "-";
        try {
            if (v.getId() > 0) id = app.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            // an id made at run time has no name
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(id + ": " + ((TextView) v).getText());
        else if (v instanceof WebView) out.add(id + ": " + ((WebView) v).getUrl());
        else if (v.isSelected() && !"-".equals(id)) out.add(id + ": [选中]");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
