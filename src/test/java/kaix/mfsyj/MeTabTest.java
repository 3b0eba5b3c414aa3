package kaix.mfsyj;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import kaix.mfsyj.lfragment.MLLruBitmapCache;
import kaix.mfsyj.lutils.MLLGlideCacheUtil;
import kaix.mfsyj.lutils.MLLKeys;
import kaix.mfsyj.run.Device;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Device d;
    private File sent;

    /**
     * The property is set before the Device starts, so feedback is written to a file inside the
     * temporary folder.
     */
    private void open(boolean server) throws Exception {
        sent = new File(tmp.getRoot(), "feedback.txt");
        System.setProperty("story.feedback", sent.getPath());
        d = new Device(RuntimeEnvironment.getApplication(), server);
        d.launch();
        d.tap("textview_ok");
        // Five seconds of app time before switching to the fourth tab.
        d.waitFor(5);
        d.item("main_tablayout", 3);
    }

    @After
    public void tearDown() {
        d.close();
        System.clearProperty("story.feedback");
    }

    private String text(String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    private boolean on(String id) {
        return d.find(id).isSelected();
    }

    @Test
    public void switchesFlipStoreAndComeBack() throws Exception {
        open(true);
        MLLApplicationController c = MLLApplicationController.getInstance();
        String[] ids = {"iv_eyeshield_switch", "iv_xiaoxitongzhi_switch", "iv_neirong_switch", "switch_no_wifi_play"};
        String[] keys = {"sp_key_eye_shield_switch", "sp_key_eye_xiaoxi_switch", "sp_key_eye_neirong_switch", "sp_key_no_wifi_play_video_switch"};
        for (int i = 0; i < 4; i++) {
            for (boolean v : new boolean[] {true, false}) {
                d.tap(ids[i]);
                assertEquals(v, on(ids[i]));
                // The default is the opposite of v, so a key never written fails the check.
                assertEquals(v, MLLApplicationController.getPreferences().getBoolean(keys[i], !v));
                // The fourth switch has no controller field, so it is only checked through its
                // view and preference.
                assertEquals(v, i == 0 ? c.isOpenEyeShield : i == 1 ? c.isOpenxiaoxi : i == 2 ? c.isOpenneirong : v);
            }
        }
        // All four switches end on, so the check after leaving and returning to the tab has
        // something to find.
        for (String id : ids) d.tap(id);
        d.tap("iv_night_switch");
        // Night mode on means mNightView is attached to a window; off means it is not.
        assertTrue(on("iv_night_switch") && c.mNightView.isAttachedToWindow());
        d.item("main_tablayout", 0);
        d.item("main_tablayout", 3);
        for (String id : ids) assertTrue(id, on(id));
        assertTrue(on("iv_night_switch"));
        d.tap("iv_night_switch");
        assertFalse(on("iv_night_switch") || c.mNightView.isAttachedToWindow());
    }

    @Test
    public void versionAndCacheCleared() throws Exception {
        open(true);
        assertEquals("1.0.1", text("tv_m_3"));
        // With a server, launch has loaded images, so the cache starts non-empty.
        assertNotEquals("0.0B", text("tv_cache"));
        assertEquals(MLLGlideCacheUtil.getInstance().getCacheSize(d.app), text("tv_cache"));
        assertTrue(MLLruBitmapCache.sCache.size() > 0);
        d.tap("ll_m_4");
        assertEquals("0.0B", text("tv_cache"));
        assertEquals("0.0B", MLLGlideCacheUtil.getInstance().getCacheSize(d.app));
        // Clearing also empties the in-memory bitmap cache, not only the size shown.
        assertEquals(0, MLLruBitmapCache.sCache.size());
    }

    @Test
    public void clearingEmptyCache() throws Exception {
        // Without a server nothing is loaded, so the cache starts at "0.0B" and clearing it
        // changes nothing.
        open(false);
        assertEquals("0.0B", text("tv_cache"));
        d.tap("ll_m_4");
        assertEquals("0.0B", text("tv_cache"));
        assertEquals("0.0B", MLLGlideCacheUtil.getInstance().getCacheSize(d.app));
    }

    @Test
    public void yesNoRowShowsWhatItStores() throws Exception {
        open(true);
        assertEquals("否", text("tv_m_2"));
        d.tap("ll_m_2");
        assertEquals("是", text("tv_m_2"));
        // "是" is stored as "1"; "0" is also what MLLKeys returns for a missing key.
        assertEquals("1", MLLKeys.getsharevalue("isCue"));
        d.item("main_tablayout", 0);
        d.item("main_tablayout", 3);
        assertEquals("是", text("tv_m_2"));
        d.tap("ll_m_2");
        assertEquals("否", text("tv_m_2"));
        assertEquals("0", MLLKeys.getsharevalue("isCue"));
    }

    @Test
    public void shareRatingAndAgreement() throws Exception {
        open(true);
        d.tap("rl_me_tuijian");
        d.tap("rl_me_evaluate");
        // The two taps record one intent between them, a share chooser.
        assertEquals(1, d.otherApps.size());
        assertTrue(d.otherApps.get(0).matches("(?s).*CHOOSER.*SEND typ=text/plain.*分享.*"));
        ResolveInfo market = new ResolveInfo();
        market.activityInfo = new ActivityInfo();
        market.activityInfo.packageName = "market.example";
        market.activityInfo.name = "Market";
        // Registering an app for the market address lets the evaluate tap resolve to it.
        shadowOf(d.app.getPackageManager()).addResolveInfoForIntent(
                new Intent().setData(Uri.parse("market://details?id=android.browser")), market);
        d.tap("rl_me_evaluate");
        assertTrue(d.otherApps.get(1).contains("VIEW dat=market://details"));
        d.tap("rl_me_protocol");
        assertTrue(d.top() instanceof MLLXieyiActivity);
    }

    @Test
    public void feedbackIsPostedAndScreenCloses() throws Exception {
        open(true);
        d.tap("rl_me_feedback");
        d.type("feedback_text", "很好听");
        d.tap("feedback_submit");
        d.waitFor(1);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The posted text reaches the file named by story.feedback, ending in a newline.
        assertEquals("很好听\n", Files.readString(sent.toPath()));
        assertTrue(d.top() instanceof MLLFirstImplementionsActivity);
    }

    @Test
    public void emptyFeedbackRefusedAndNoServerFails() throws Exception {
        open(false);
        d.tap("rl_me_feedback");
        d.tap("feedback_submit");
        d.waitFor(1);
        // Empty text is refused before any request is made.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        d.type("feedback_text", "很好听");
        d.tap("feedback_submit");
        d.waitFor(1);
        assertEquals("提交失败，检查下网络吧", ShadowToast.getTextOfLatestToast());
        // A failed post keeps the feedback screen open.
        assertTrue(d.top() instanceof MLLFeedBack);
    }
}
