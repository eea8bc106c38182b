/*
 * About screen: sets the top bar title, wires its back button to close the screen, and shows a
 * version string.
 */
package xiw.time.xuex.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import xiw.time.xuex.R;
import xiw.time.xuex.base.BaseActivity;

public class AboutActivity extends BaseActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tvVersion)
    TextView tvVersion;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void init() {
        topBar.setTitle("关于我们");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // The version text is a fixed literal, not read from the installed package.
        tvVersion.setText("V1.1");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.about_ui;
    }

}
