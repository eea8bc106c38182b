/*
 * Robolectric tests for the article list, the article detail screen and the video player. The
 * detail tests serve a page from a real JDK HttpServer on loopback, or point at a port where
 * nothing listens. They poll the main looper until the screen's background fetch has reported
 * back. The player test registers a fake media source with ShadowMediaPlayer and records each
 * MediaPlayer created, to check start-up, back handling in full screen, and release on destroy.
 */
package xiw.time.xuex;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;

import xiw.time.xuex.activty.ArticleDetailActivity;
import xiw.time.xuex.activty.ArticleListActivity;
import xiw.time.xuex.activty.SimplePlayer;
import xiw.time.xuex.entity.Tab1Model;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }

    private static void idle() {
        // Runs the tasks now queued on the main looper, which is how results posted back from
        // other threads reach the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Checks, then sleeps 20 ms and drains the main looper, up to 500 times, so it waits about
        // 10 s before failing with "timed out".
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++, idle()) Thread.sleep(20);
        assertTrue("timed out", done.getAsBoolean());
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> type, Intent extras) {
        ActivityController<T> c = Robolectric.buildActivity(type,
                extras.setClass(RuntimeEnvironment.getApplication(), type)).setup();
        idle();
        return c;
    }

    private static String title(Activity a) {
        // The title is read from the QMUI top bar with id topbar.
        return ((QMUITopBarLayout) a.findViewById(R.id.topbar)).getTitleView().getText().toString();
    }

    private static ArticleDetailActivity openDetail(String url) {
        return open(ArticleDetailActivity.class,
                new Intent().putExtra("model", new Tab1Model("t", "", url))).get();
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string; contentEquals
     * compares it as a CharSequence, so styled text matches too.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    private static Dialog dialog(String text) {
        // Searches only the dialogs Robolectric saw shown, matching by a text anywhere inside
        // their window.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (find(d.getWindow().getDecorView(), text) != null) return d;
        }
        return null;
    }

    @Test
    public void listTitleFollowsTypeAndTapOpensThatArticle() {
        // Expected top bar titles for type 0 to 3, in order.
        String[] titles = {"时间规划", "碎片化时间", "时间记录", "时间管理"};
        // Every type must show this same list, so only the title depends on type.
        List<Tab1Model> data = Tab1Model.getData2();
        ArticleListActivity a = null;
        for (int type = 0; type < titles.length; type++) {
            a = open(ArticleListActivity.class, new Intent().putExtra("type", type)).get();
            assertEquals(titles[type], title(a));
            RecyclerView list = a.findViewById(R.id.list);
            assertEquals(data.size(), list.getAdapter().getItemCount());
            for (Tab1Model m : data) assertTrue(m.title, find(list, m.title) != null);
        }
        // The list of the last type opened, type 3, is the one tapped.
        RecyclerView list = a.findViewById(R.id.list);
        // Tapping position 1 rather than 0 checks that the tapped row's own model is passed on.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        // The model travels as a Serializable extra under the key model.
        assertEquals(data.get(1).url, ((Tab1Model) next.getSerializableExtra("model")).url);
    }

    @Test
    public void detailLoadsOnlyTheCleanedArticleText() throws Exception {
        // Besides the kept paragraph, the page holds text outside the uc-text block, a link, an
        // inline-styled image, an iframe, and uc-info and uc-under blocks. None of these may reach
        // the WebView.
        byte[] page = ("<html><body><p>outside text</p><div class=\"uc-text\">"
                + "<p>kept paragraph <a href=\"/x\">link words</a></p>"
                + "<img src=\"p.png\" style=\"width:20px\">"
                + "<iframe src=\"/f\"></iframe>"
                + "<div class=\"uc-info\">info text</div><div class=\"uc-under\">under text</div>"
                + "</div></body></html>").getBytes(UTF_8);
        // Port 0 lets the system pick a free port; the handler serves the fixed page at /a with
        // its exact byte length.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/a", ex -> {
            ex.sendResponseHeaders(200, page.length);
            ex.getResponseBody().write(page);
            ex.close();
        });
        server.start();

        ArticleDetailActivity a = openDetail("http://127.0.0.1:" + server.getAddress().getPort() + "/a");
        ShadowWebView web = shadowOf((WebView) a.findViewById(R.id.webView));
        // The fetch runs off the main thread, so the test polls until the screen has called
        // loadDataWithBaseURL.
        waitFor(() -> web.getLastLoadDataWithBaseURL() != null);

        String html = web.getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("kept paragraph") && html.contains("link words"));
        // Images must be rewritten to full width with automatic height.
        assertTrue(html, html.contains("width=\"100%\"") && html.contains("height=\"auto\""));
        // Link targets, iframes, inline styles and the info and under blocks must all be stripped.
        for (String gone : new String[] {"outside text", "href", "iframe", "style", "info text", "under text"}) {
            assertFalse(gone + " in " + html, html.contains(gone));
        }
        // The loading dialog must have been shown and then dismissed once the page arrived.
        assertFalse(dialog("加载中...").isShowing());
    }

    @Test
    public void detailShowsErrorTipWhenFetchFails() throws Exception {
        int port;
        // Binds a socket to a free port and closes it at once, so nothing listens there when the
        // screen fetches.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        ArticleDetailActivity a = openDetail("http://127.0.0.1:" + port + "/a");
        // Waits until a shown dialog holds the error tip text.
        waitFor(() -> dialog("加载失败，请重试！") != null);

        assertTrue(dialog("加载失败，请重试！").isShowing());
        assertFalse(dialog("加载中...").isShowing());
        // No page was handed to the WebView after the failure.
        assertNull(shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadDataWithBaseURL());
    }

    @Test
    public void playerPlaysUrlBackLeavesFullScreenFirstAndDestroyReleases() {
        String url = "http://127.0.0.1/lesson.mp4";
        // Registers a 1000 ms media at this url with no preparation delay, so the fake player can
        // prepare and start it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Records every MediaPlayer created, to check that opening the screen makes exactly one.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        ActivityController<SimplePlayer> c = open(SimplePlayer.class,
                new Intent().putExtra("title", "第一课").putExtra("rawId", url));
        SimplePlayer a = c.get();
        assertEquals("第一课", title(a));
        assertEquals(1, players.size());
        ShadowMediaPlayer player = shadowOf(players.get(0));
        assertEquals(DataSource.toDataSource(url), player.getDataSource());
        // The player is playing as soon as the screen is open.
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());

        // The full-screen control is found by its text inside video_player; pressing it requests
        // landscape.
        find(a.findViewById(R.id.video_player), "全屏").performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        // The first back only leaves full screen: the screen stays open, the orientation leaves
        // landscape and the full-screen control shows again.
        a.onBackPressed();
        idle();
        assertFalse(a.isFinishing());
        assertTrue(a.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        assertTrue(find(a.findViewById(R.id.video_player), "全屏") != null);

        // A second back, outside full screen, finishes the screen.
        a.onBackPressed();
        assertTrue(a.isFinishing());
        // Destroying the screen must release the player, which ShadowMediaPlayer reports as END.
        c.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }
}
