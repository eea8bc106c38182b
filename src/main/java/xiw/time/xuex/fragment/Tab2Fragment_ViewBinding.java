package xiw.time.xuex.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import xiw.time.xuex.R;

public class Tab2Fragment_ViewBinding implements Unbinder {

    /**
     * Binds only these two views. List item taps come through the adapter listener set in
     * initView.
     */
    public Tab2Fragment_ViewBinding(Tab2Fragment target, View source) {
        target.topBar = c.c(source,
                R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.list = c.c(source,
                R.id.list, "field 'list'", RecyclerView.class);
    }

}
