/*
 * Connects a MineFragment to its view. The top bar is found and stored in its field, and four
 * entries get debounced click listeners that forward to the fragment's onClick, which branches on
 * the clicked view's id.
 */
package xiw.time.xuex.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import xiw.time.xuex.R;

public class MineFragment_ViewBinding implements Unbinder {

    private MineFragment target;

    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source,
                R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        View view;
        // The entry views share one local variable and are never stored on the fragment. Each
        // lookup throws if its id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.about, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.feedback, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.userrule, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // Only topBar was stored, so it is the only field cleared. A second call throws because
        // target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.topBar = null;
    }
}
