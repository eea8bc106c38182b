/*
 * Checks the personal-centre screens under Robolectric. One test selects the fourth tab, taps each
 * entry and reads the started intent from the main activity's shadow. The others build
 * FeedBackActivity, AboutActivity and PrivacyActivity directly. They check the feedback toast and
 * finish, the shown version, and which bundled HTML page and title each privacy type gives.
 */
package xiw.time.xuex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import xiw.time.xuex.activty.AboutActivity;
import xiw.time.xuex.activty.FeedBackActivity;
import xiw.time.xuex.activty.PrivacyActivity;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void personalCentreOpensFeedbackAboutPrivacyAndAgreement() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((QMUITabSegment) main.findViewById(R.id.tabs)).selectTab(3);
        idle();
        int[] ids = {R.id.feedback, R.id.about, R.id.privacy, R.id.userrule};
        // Runs parallel to ids: privacy and user agreement both open PrivacyActivity and are told
        // apart only by the type extra.
        Class<?>[] screens = {FeedBackActivity.class, AboutActivity.class, PrivacyActivity.class, PrivacyActivity.class};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            idle();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Expects type 0 for the privacy entry (i = 2) and 1 for the agreement (i = 3). The
            // default of -1 makes a missing extra fail.
            if (i >= 2) assertEquals(i - 2, started.getIntExtra("type", -1));
        }
    }

    @Test
    public void feedbackSubmitThanksAndClosesAndAboutShowsVersion() {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // Submitted with every field left empty; the thanks toast and the finish are still
        // expected.
        feedback.findViewById(R.id.submit).performClick();
        idle();
        assertEquals("谢谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("V1.1", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
    }

    @Test
    public void privacyLoadsPageAndTitleByTypeAndBackCloses() {
        // The types are listed out of numeric order, so a page or title tied to the wrong type
        // fails. For example, type 2 must load vip.html with its own title.
        int[] types = {0, 2, 1};
        String[] pages = {"privacy_policy", "vip", "user_agreement"};
        String[] titles = {"隐私政策", "购买须知", "用户协议"};
        for (int i = 0; i < types.length; i++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class).putExtra("type", types[i]);
            PrivacyActivity a = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
            idle();
            WebView web = a.findViewById(R.id.webView);
            assertEquals("file:///android_asset/" + pages[i] + ".html", shadowOf(web).getLastLoadedUrl());
            assertEquals(titles[i], ((QMUITopBarLayout) a.findViewById(R.id.topbar)).getTopBar().getTitle().toString());
            // Only the first instance also checks that the top bar's back item finishes the
            // activity.
            if (i == 0) {
                a.findViewById(R.id.qmui_topbar_item_left_back).performClick();
                idle();
                assertTrue(a.isFinishing());
            }
        }
    }
}
