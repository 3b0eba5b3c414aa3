package kaix.mfsyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import kaix.mfsyj.recyclenestdemo.MMainActivity;
import kaix.mfsyj.run.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs against the story server the Device starts, so expected titles come from its data.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    private Device d;

    @Before
    public void setUp() throws Exception {
        d = new Device(RuntimeEnvironment.getApplication(), true);
    }

    @After
    public void tearDown() {
        d.close();
    }

    private void main() {
        d.start(new Intent(d.app, MLLFirstImplementionsActivity.class));
    }

    private String all() {
        return String.join("\n", d.texts());
    }

    /**
     * Each TextView, depth-first, followed by ";", so "森林里的小熊;;;;" is one title and three empty
     * texts.
     */
    private static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + ";";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(text(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /**
     * Checks the album screen, then backs out so the next step starts from where it was opened.
     */
    private void album(String title, boolean image) {
        assertEquals(MLLthreelistActivity.class, d.top().getClass());
        assertEquals(title, text(d.find("three_title")));
        if (image) assertNotNull(((ImageView) d.find("three_image")).getDrawable());
        d.back();
    }

    @Test
    public void homeTabShowsSectionsAndOpensAlbums() {
        main();
        String s = all();
        assertTrue(s, s.startsWith("mtext: 故事\nmtext: 情感\nmtext: 知识\nmtext: 心理\nmtext: 小说\nmtext: 评书\nmtextView: 轻松段子\nitemNameList: 江湖夜话"));
        // Each search starts after the last hit, so the headings must appear in this order; none
        // may be at position 0.
        int at = 0;
        for (String t : new String[] {"情话\nitemNameList", "日谈公园\nitemNameList", "小胖子相声\nmtext: 长街侠影",
                "睡前故事\nmtext", "勇敢走下去\nitemNameList", "其实我还好\nitemNameList"}) {
            at = s.indexOf("mtextView: " + t, at);
            assertTrue(t, at > 0);
        }
        d.tap("box");
        album("森林里的小熊;", true);
        d.item("MFlowLayout", 1);
        album("欢乐茶馆;", true);
        d.item("share_grroup", 0);
        album("长街侠影;", false);
        // With no active network the tap only shows a toast and stays on the main screen.
        shadowOf((ConnectivityManager) d.app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        d.item("MFlowLayout", 0);
        assertEquals("网络不给力，检查下网络吧", ShadowToast.getTextOfLatestToast());
        assertEquals(MLLFirstImplementionsActivity.class, d.top().getClass());
    }

    @Test
    public void tuijianCellOpensCategoryTabsWithOwnAlbums() {
        main();
        d.item("mshare_grroup", 1);
        MLLPaihFlActivity a = (MLLPaihFlActivity) d.top();
        TabLayout tabs = (TabLayout) d.find("tablayout");
        assertEquals("故事;情感;知识;心理;小说;评书;", text(tabs));
        // The tab opened is the one matching the cell tapped.
        assertEquals(1, tabs.getSelectedTabPosition());
        // These checks need all six fragment views built, not only the selected tab's.
        assertEquals("森林里的小熊;;;;月亮船;;;;", text(a.fragments.get(0).getView()));
        assertEquals("晚风信笺;;;;雨后的约定;;;;", text(a.fragments.get(1).getView()));
        assertEquals("长街侠影;;;;古城风云;;;;", text(a.fragments.get(5).getView()));
        d.item("recyclerview", 1);
        album("雨后的约定;", false);
    }

    @Test
    public void paihTabListsGushiAlbums() {
        main();
        d.item("main_tablayout", 1);
        RecyclerView rows = (RecyclerView) d.find("recyclerview");
        assertEquals(9, rows.getAdapter().getItemCount());
        assertTrue(text(rows), text(rows).startsWith("故事;森林里的小熊;;;;月亮船;;;;"));
        d.item("rv_list", 1);
        album("月亮船;", false);
    }

    @Test
    public void qimengTabOpensCategoryAlbums() {
        main();
        d.item("main_tablayout", 2);
        GridView tiles = (GridView) d.find("galv_grroup");
        assertEquals(8, tiles.getCount());
        assertEquals("题材小说;百家讲坛;军事讲堂;聊聊历史;风云评书;情感分析;", text(tiles));
        // "#3" is the fourth cell's mgridview, the one tapped just below.
        assertEquals(R.drawable.lishi, shadowOf(d.find("mgridview#3").getBackground()).getCreatedFromResId());
        d.item("galv_grroup", 3);
        assertEquals(MLLFlHuaActivity.class, d.top().getClass());
        assertEquals("聊聊历史;", text(d.find("tablayout")));
        assertEquals("古都往事;;;;丝路驼铃;;;;", text(d.find("recyclerview")));
        d.item("recyclerview", 1);
        album("丝路驼铃;", false);
    }

    @Test
    public void searchListsMatchingAlbumsOrNone() {
        main();
        d.item("main_tablayout", 3);
        d.type("edit_search", "古");
        d.tap("search_bar");
        assertEquals(MLLSearchActivity.class, d.top().getClass());
        assertEquals("古城风云;;;;古都往事;;;;", text(d.find("recyclerview")));
        d.item("recyclerview", 1);
        album("古都往事;", false);
        // album backs out of the album; this back leaves the search screen for the main tab.
        d.back();
        d.type("edit_search", "没有这本");
        d.tap("search_bar");
        assertEquals(0, ((RecyclerView) d.find("recyclerview")).getAdapter().getItemCount());
    }

    @Test
    public void nestedListShowsGushiAlbums() {
        d.start(new Intent(d.app, MMainActivity.class));
        assertTrue(all(), all().startsWith("rv_title: 故事\nitemtitle: 森林里的小熊\nitemtitle: 月亮船\nrv_title: 情感"));
        d.item("rv_list", 0);
        album("森林里的小熊;", false);
    }

    @Test
    public void failedRequestLeavesLoading() throws Exception {
        d.close();
        // No server, so the search request fails.
        d = new Device(RuntimeEnvironment.getApplication(), false);
        main();
        d.item("main_tablayout", 3);
        d.type("edit_search", "小熊");
        d.tap("search_bar");
        assertEquals(MLLSearchActivity.class, d.top().getClass());
        // The failure hides the loading view and shows secfllayout with a toast.
        assertEquals(View.GONE, d.top().findViewById(R.id.loading).getVisibility());
        assertTrue(d.find("secfllayout").isShown());
        assertEquals("网络不给力，检查下网络吧", ShadowToast.getTextOfLatestToast());
    }
}
