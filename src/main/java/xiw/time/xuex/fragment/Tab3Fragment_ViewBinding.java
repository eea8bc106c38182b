package xiw.time.xuex.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import xiw.time.xuex.R;

public class Tab3Fragment_ViewBinding implements Unbinder {

    public Tab3Fragment_ViewBinding(Tab3Fragment target, View source) {
        // The field is spelled topbar here, unlike topBar in the other fragments, and must match
        // Tab3Fragment.
        target.topbar = c.c(source,
                R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.list = c.c(source,
                R.id.list, "field 'list'", RecyclerView.class);
    }

}
