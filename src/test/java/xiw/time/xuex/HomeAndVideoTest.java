/*
 * Drives MainActivity under Robolectric and checks where taps on the home page and the video tab
 * lead. Each test gets a fresh activity from setUp. Helpers find a fragment's view, tap a view or
 * a list row, and run the main looper so queued work finishes. They then pop the next started
 * Intent from the activity's shadow and compare its target class and extras with the entity data.
 * Each pop consumes one launch, so a test asserts launches in the order its taps made them, and
 * the final assertNull shows that no tap started a second screen.
 */
package xiw.time.xuex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import xiw.time.xuex.activty.ArticleDetailActivity;
import xiw.time.xuex.activty.SimplePlayer;
import xiw.time.xuex.entity.Tab1Model;
import xiw.time.xuex.entity.VideoModel;
import xiw.time.xuex.fragment.HomeFragment;
import xiw.time.xuex.fragment.Tab2Fragment;

@RunWith(RobolectricTestRunner.class)
public class HomeAndVideoTest {

    private MainActivity main;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume. The idle afterwards runs
        // work posted to the main looper, so the fragments are added before page() searches for
        // them.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the view of the first added fragment of the given class. Failing with the class name
     * makes a missing page plain instead of a null pointer, and requireView throws if that
     * fragment has no view yet.
     */
    private View page(Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.requireView();
        }
        throw new AssertionError(type.getSimpleName() + " not added");
    }

    private static void click(View v) {
        v.performClick();
        idle(); // lets ButterKnife's debouncer accept the next click
    }

    private static void clickRow(View page, int position) {
        RecyclerView list = page.findViewById(R.id.list);
        // Scrolling and idling first lays out the target row. findViewHolderForAdapterPosition
        // gives null for a row that is not laid out, which would break the click.
        list.scrollToPosition(position);
        idle();
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue and gives null when none
     * is left, so calling this without a pending launch fails at getComponent.
     */
    private Intent nextStarted(Class<?> activity) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void assertOpened(Tab1Model expected) {
        Tab1Model model = (Tab1Model) nextStarted(ArticleDetailActivity.class).getSerializableExtra("model");
        assertEquals(expected.title, model.title);
        assertEquals(expected.url, model.url);
    }

    private void assertPlays(String title, String url) {
        Intent intent = nextStarted(SimplePlayer.class);
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(url, intent.getStringExtra("rawId"));
    }

    @Test
    public void homeListMenusCardsAndBannerOpenTheirTargets() {
        View home = page(HomeFragment.class);

        // Row 2 must open the third item of getData3. Menus 1 to 4 map to getData2 indices 0 to 3,
        // and the two cards map to getData1 indices 0 and 1.
        clickRow(home, 2);
        assertOpened(Tab1Model.getData3().get(2));

        int[] menus = {R.id.menu1, R.id.menu2, R.id.menu3, R.id.menu4};
        for (int i = 0; i < menus.length; i++) {
            click(home.findViewById(menus[i]));
            assertOpened(Tab1Model.getData2().get(i));
        }
        int[] cards = {R.id.article1, R.id.article2};
        for (int i = 0; i < cards.length; i++) {
            click(home.findViewById(cards[i]));
            assertOpened(Tab1Model.getData1().get(i));
        }

        click(home.findViewById(R.id.banner));
        assertPlays("时间管理，究竟管理的是什么？", "https://vd2.bdstatic.com/mda-mc7qqrgpv0k2hwfv/sc/cae_h264_clips/1615196970/mda-mc7qqrgpv0k2hwfv.mp4?auth_key=1634092492-0-0-22e271300e32cf7c0978bdc271e4423a&bcevod_channel=searchbox_feed&pd=1&pt=3&abtest=");
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void videoTabTapPlaysThatVideo() {
        ((QMUITabSegment) main.findViewById(R.id.tabs)).selectTab(2);
        idle();
        View videos = page(Tab2Fragment.class);
        RecyclerView list = videos.findViewById(R.id.list);
        assertEquals(VideoModel.getData().size(), list.getAdapter().getItemCount());

        clickRow(videos, 3);
        VideoModel video = VideoModel.getData().get(3);
        assertPlays(video.title, video.url);
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
