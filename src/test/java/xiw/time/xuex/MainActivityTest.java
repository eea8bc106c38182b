/*
 * Smoke tests. Robolectric builds the App class named in the manifest, and App.getContext()
 * returns that same instance. MainActivity shows four tabs, checked by the labels of the first and
 * last.
 */
package xiw.time.xuex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void appStartsFromTheManifest() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertEquals(RuntimeEnvironment.getApplication(), App.getContext());
    }

    @Test
    public void showsFourTabsInOrder() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work posted during setup before the tabs are counted.
        shadowOf(Looper.getMainLooper()).idle();
        QMUITabSegment tabs = activity.findViewById(R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        assertEquals("时间管理", tabs.getTab(0).getText());
        assertEquals("个人中心", tabs.getTab(3).getText());
    }
}
