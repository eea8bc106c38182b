/*
 * Connects a HomeFragment to its inflated view. Each required view is found by id in source and
 * stored in the matching field, and the two cards and four menu entries get click listeners that
 * forward to the fragment's onClick. The fields are usable only after this constructor runs, and
 * unbind releases them.
 */
package xiw.time.xuex.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import xiw.time.xuex.R;

public class HomeFragment_ViewBinding implements Unbinder {

    private HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // quoted text names this binding in that error.
        target.topBar = Utils.findRequiredViewAsType(source,
                R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(source,
                R.id.list, "field 'list'", RecyclerView.class);
        View view;
        // The cards are both stored and wired for clicks. DebouncingOnClickListener ignores a
        // click that arrives before it has re-enabled itself after the previous one, so a fast
        // double tap reaches onClick once.
        view = Utils.findRequiredView(source, R.id.article1, "field 'article1' and method 'onClick'");
        target.article1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.article2, "field 'article2' and method 'onClick'");
        target.article2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.banner = Utils.findRequiredViewAsType(source,
                R.id.banner, "field 'banner'", ImageView.class);
        // The menu views are wired but not kept, so unbind has no field to clear for them.
        Utils.findRequiredView(source,
                R.id.menu1, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source,
                R.id.menu2, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source,
                R.id.menu3, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source,
                R.id.menu4, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // Setting target to null right after this check is what makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.topBar = null;
        target.list = null;
        target.article1 = null;
        target.article2 = null;
        target.banner = null;
    }
}
