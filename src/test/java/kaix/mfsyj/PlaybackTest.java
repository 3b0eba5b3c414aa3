package kaix.mfsyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kaix.mfsyj.lutils.MLLMusicUtils;
import kaix.mfsyj.run.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    private Device d;

    @Before
    public void setUp() throws Exception {
        MLLMusicUtils.sMusicList = new ArrayList<>();
        d = new Device(RuntimeEnvironment.getApplication(), true);
        d.start(new Intent(d.app, MLLFirstImplementionsActivity.class));
    }

    @After
    public void tearDown() {
        d.close();
    }

    private String text(String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    private void image(String id) {
        assertNotNull(((ImageView) d.find(id)).getDrawable());
    }

    private int icon(String id) {
        return shadowOf(((ImageView) d.find(id)).getDrawable()).getCreatedFromResId();
    }

    private void album(String name) {
        d.start(new Intent(d.app, MLLthreelistActivity.class).putExtra("data", name).putExtra("tupian", ""));
    }

    @Test
    public void albumListsEpisodesAndPlaysTheTappedOne() {
        d.item("MFlowLayout", 0);
        assertEquals("江湖夜话", text("three_title"));
        image("three_image");
        ListView list = (ListView) d.find("three_list");
        assertEquals(2, list.getCount());
        assertEquals("客栈渡口", list.getItemAtPosition(0) + "" + list.getItemAtPosition(1));
        d.item("three_list", 1);
        assertEquals(MLLPlayActivity.class, d.top().getClass());
        assertEquals("客栈渡口", MLLMusicUtils.sMusicList.get(0).getContent() + MLLMusicUtils.sMusicList.get(1).getContent());
        assertEquals("渡口", text("play_title"));
        assertEquals(1, d.service.getPlayingPosition());
        assertTrue(d.service.isPlaying());
        album("没有这张专辑");
        assertEquals("没有这张专辑", text("three_title"));
        assertTrue(((ListView) d.find("three_list")).getAdapter().isEmpty());
    }

    @Test
    public void playerTogglesMovesSeeksAndPlaysOn() {
        album("森林里的小熊");
        d.item("three_list", 0);
        d.waitFor(2);
        assertEquals("迷路了", text("play_title"));
        assertTrue(text("play_time"), text("play_time").matches("00:0[23]/03:00"));
        d.tap("play_toggle");
        assertFalse(d.service.isPlaying());
        assertEquals(android.R.drawable.ic_media_play, icon("play_toggle"));
        d.tap("play_toggle");
        assertTrue(d.service.isPlaying());
        assertEquals(android.R.drawable.ic_media_pause, icon("play_toggle"));
        d.tap("play_next");
        assertEquals("找朋友", text("play_title"));
        d.tap("play_pre");
        d.tap("play_pre");
        assertEquals("回家", text("play_title"));
        d.tap("play_next");
        assertEquals("迷路了", text("play_title"));
        SeekBar bar = (SeekBar) d.find("play_seekbar");
        bar.setProgress(178000);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        d.settle();
        assertEquals(178000, d.service.getCurrentPosition(), 500);
        d.waitFor(3);
        assertEquals("找朋友", text("play_title"));
        assertTrue(d.service.isPlaying());
    }

    @Test
    public void miniBarShowsAndControlsPlayback() {
        d.tap("iv_play");
        assertEquals("请选择节目哦", ShadowToast.getTextOfLatestToast());
        d.item("MFlowLayout", 0);
        d.item("three_list", 0);
        d.back();
        d.waitFor(2);
        assertEquals("客栈", text("tv_play_title"));
        assertTrue(text("subtv_play_time"), text("subtv_play_time").matches("00:[0-5]\\d/03:00"));
        assertTrue(((SeekBar) d.find("play_progress")).getProgress() > 2000);
        d.tap("iv_play");
        assertFalse(d.service.isPlaying());
        d.tap("iv_play");
        assertTrue(d.service.isPlaying());
        d.tap("iv_next");
        assertEquals("渡口", text("tv_play_title"));
        d.tap("iv_pre");
        assertEquals("客栈", text("tv_play_title"));
        d.tap("rl_controller");
        assertEquals(MLLPlayActivity.class, d.top().getClass());
        assertEquals("客栈", text("play_title"));
        d.back();
        shadowOf((ConnectivityManager) d.app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        d.tap("iv_play");
        assertEquals("网络不给力，检查下网络吧", ShadowToast.getTextOfLatestToast());
        assertTrue(d.service.isPlaying());
    }

    @Test
    public void collectAddsListsAndRemovesAlbum() {
        d.item("MFlowLayout", 0);
        d.tap("three_collect");
        assertEquals("已收藏", text("three_collect"));
        d.back();
        d.item("main_tablayout", 3);
        d.tap("rl_me_shouchang");
        assertEquals(MLLBendStoreActivity.class, d.top().getClass());
        assertEquals("江湖夜话", text("itemtitle"));
        image("itemImageNetworkGrid");
        d.item("recyclerview", 0);
        assertEquals("江湖夜话", text("three_title"));
        assertEquals("已收藏", text("three_collect"));
        d.tap("three_collect");
        assertEquals("收藏", text("three_collect"));
        d.back();
        d.back();
        d.tap("rl_me_shouchang");
        assertEquals(0, ((RecyclerView) d.find("recyclerview")).getAdapter().getItemCount());
    }
}
