/*
 * Finds the top bar and list in a Tab2Fragment's view by id and stores them in its fields. No
 * click listeners are attached here, because row taps go through the adapter's listener.
 */
package xiw.time.xuex.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import xiw.time.xuex.R;

public class Tab2Fragment_ViewBinding implements Unbinder {

    private Tab2Fragment target;

    public Tab2Fragment_ViewBinding(Tab2Fragment target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source,
                R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(source,
                R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        Tab2Fragment target = this.target;
        // Clears both fields; calling it a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.topBar = null;
        target.list = null;
    }
}
