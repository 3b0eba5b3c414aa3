package kaix.mfsyj;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kaix.mfsyj.lfragment.*;
import kaix.mfsyj.lutils.MLLKeys;
import kaix.mfsyj.run.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    private Device d;

    @After
    public void tearDown() {
        d.close();
        System.clearProperty("story.config");
    }

    private Activity launch(boolean server, String config) throws Exception {
        if (config != null) System.setProperty("story.config", "stubs/data/" + config + ".txt");
        d = new Device(RuntimeEnvironment.getApplication(), server);
        return d.launch();
    }

    private void agree() {
        d.tap("textview_ok");
        d.waitFor(5);
    }

    @Test
    public void firstLaunchAsksConsentOnce() throws Exception {
        Activity splash = launch(true, null);
        assertTrue(d.dialog() instanceof MLLMyDialog);
        assertEquals(0.6f, splash.getWindow().getAttributes().alpha, 0);
        d.tap("mtextview");
        TextView xieyi = d.top().findViewById(R.id.xieyi_text);
        assertTrue(xieyi.getText().toString().startsWith("用户协议与隐私政策"));
        d.top().onBackPressed();
        d.settle();
        assertSame(splash, d.top());
        d.tap("textview_ok");
        assertNull(d.dialog());
        assertEquals(1f, splash.getWindow().getAttributes().alpha, 0);
        d.waitFor(5);
        assertTrue(d.top() instanceof MLLFirstImplementionsActivity);
        assertEquals("1", MLLKeys.getstatus());
        d.launch();
        assertNull(d.dialog());
        d.settle();
        d.waitFor(5);
        assertTrue(d.top() instanceof MLLFirstImplementionsActivity);
    }

    @Test
    public void consentRefusedClosesApp() throws Exception {
        launch(true, null);
        d.tap("textView_canel");
        assertNull(d.top());
        d.launch();
        assertNotNull(d.dialog());
    }

    @Test
    public void status2OpensWebScreenWithItem7() throws Exception {
        launch(true, "config-web");
        agree();
        WebView web = d.top().findViewById(R.id.webview);
        assertEquals("http://web.example/index.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void serverAbsentOpensMainScreen() throws Exception {
        launch(false, null);
        agree();
        assertMainWithDefaultStatus();
    }

    @Test
    public void shortConfigOpensMainScreen() throws Exception {
        launch(true, "config-short");
        agree();
        assertMainWithDefaultStatus();
    }

    private void assertMainWithDefaultStatus() {
        assertTrue(d.top() instanceof MLLFirstImplementionsActivity);
        assertEquals("0", MLLKeys.getstatus());
    }

    @Test
    public void mainScreenTabsLoadingAndPlayerBar() throws Exception {
        launch(true, null);
        agree();
        MLLFirstImplementionsActivity main = (MLLFirstImplementionsActivity) d.top();
        Class<?>[] tabs = {MLLHomeTabFragment.class, MLLPaihTabFragment.class, MLLQimengTabFragment.class, MLLMyTabFragment.class};
        for (int i = 3; i >= 0; i--) {
            d.item("main_tablayout", i);
            Fragment f = main.fragments.get(i);
            assertEquals(main.topics[i], main.tabLayout.getTabAt(i).getText());
            assertEquals(i, main.viewPager.getCurrentItem());
            assertTrue(tabs[i].isInstance(f) && f.isResumed() && f.getView().isShown());
        }
        assertTrue(main.findViewById(R.id.loading) instanceof ProgressBar);
        assertSame(main.findViewById(R.id.bottom_container), main.fragment.getView().getParent());
        assertEquals("暂无播放", ((TextView) d.find("tv_play_title")).getText().toString());
        assertSame(d.service, main.mPlayService);
        main = (MLLFirstImplementionsActivity) d.recreate();
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MLLQuickControlsFragment).count());
        assertSame(main.findViewById(R.id.bottom_container), main.fragment.getView().getParent());
    }

    @Test
    public void adEndingBeforeConfigWaitsForIt() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("SplashPrefs", 0).edit().putString("name", "0").commit();
        d = new Device(RuntimeEnvironment.getApplication(), true);
        CountDownLatch adEnded = new CountDownLatch(1);
        try (ServerSocket slow = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            System.setProperty("http.proxyPort", String.valueOf(slow.getLocalPort()));
            new Thread(() -> {
                // the config page comes a space at a time until the ad has ended
                try (Socket s = slow.accept(); OutputStream out = s.getOutputStream()) {
                    out.write("HTTP/1.0 200 OK\r\n\r\n".getBytes());
                    while (!adEnded.await(200, TimeUnit.MILLISECONDS)) out.write(' ');
                    out.write(Files.readAllBytes(Path.of("stubs/data/config.txt")));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }).start();
            d.launch();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            adEnded.countDown();
            d.waitFor(1);
        }
        assertTrue(d.top() instanceof MLLFirstImplementionsActivity);
        assertEquals("1", MLLKeys.getstatus());
    }

    @Test
    public void mainActivityOpensAndBannersFillLayout() throws Exception {
        d = new Device(RuntimeEnvironment.getApplication(), true);
        Activity a = d.start(new Intent(d.app, MLLMainActivity.class));
        assertTrue(a instanceof MLLMainActivity);
        RelativeLayout layout = new RelativeLayout(a);
        MLLConstants.init(a, layout);
        MLLConstants.initBannerAd(a, layout);
        d.settle();
        assertEquals(2, layout.getChildCount());
        assertEquals("广告", ((TextView) layout.getChildAt(1)).getText().toString());
        assertTrue(ShadowLog.getLogsForTag("MLLBannerAdListener").stream().anyMatch(l -> l.msg.equals("onAdShow")));
    }
}
