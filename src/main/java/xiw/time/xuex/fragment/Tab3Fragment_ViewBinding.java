/*
 * Finds the top bar and list in a Tab3Fragment's view by id, throwing if either is missing or has
 * the wrong type, and stores them in the fragment's fields.
 */
package xiw.time.xuex.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import xiw.time.xuex.R;

public class Tab3Fragment_ViewBinding implements Unbinder {

    private Tab3Fragment target;

    public Tab3Fragment_ViewBinding(Tab3Fragment target, View source) {
        this.target = target;
        target.topbar = Utils.findRequiredViewAsType(source,
                R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(source,
                R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        Tab3Fragment target = this.target;
        // Setting target to null right after this check is what makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.topbar = null;
        target.list = null;
    }
}
