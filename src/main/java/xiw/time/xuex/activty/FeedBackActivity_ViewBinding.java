/*
 * Binds the topBar field and routes clicks on the submit view to FeedBackActivity.onClick through
 * a DebouncingOnClickListener, which drops rapid repeated clicks. unbind nulls topBar and the
 * stored target but leaves the submit listener attached, and a second unbind throws
 * IllegalStateException.
 */
package xiw.time.xuex.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import xiw.time.xuex.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
    private FeedBackActivity target;

    public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        Utils.findRequiredView(source, R.id.submit, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                // Calls through the captured constructor argument, not the field that unbind
                // clears.
                target.onClick(p1);
            }
        });
    }

    @Override
    public void unbind() {
        FeedBackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.topBar = null;
    }
}
