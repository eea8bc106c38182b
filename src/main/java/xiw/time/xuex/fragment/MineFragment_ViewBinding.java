package xiw.time.xuex.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import xiw.time.xuex.R;

public class MineFragment_ViewBinding implements Unbinder {

    /**
     * Only topBar is stored. about, feedback, privacy and userrule get listeners that all forward
     * to onClick, which picks the action by id.
     */
    public MineFragment_ViewBinding(MineFragment target, View source) {
        target.topBar = c.c(source,
                R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        View view;
        // Wiring order has no effect, since each view keeps its own listener.
        view = c.b(source, R.id.about, "method 'onClick'");
        view.setOnClickListener(new b() {
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = c.b(source, R.id.feedback, "method 'onClick'");
        view.setOnClickListener(new b() {
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = c.b(source, R.id.privacy, "method 'onClick'");
        view.setOnClickListener(new b() {
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = c.b(source, R.id.userrule, "method 'onClick'");
        view.setOnClickListener(new b() {
            public void a(View v) {
                target.onClick(v);
            }
        });
    }

}
