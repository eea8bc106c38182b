/*
 * Feedback screen with a titled top bar whose back button closes it. Tapping submit only shows a
 * thank-you toast and finishes; nothing is sent or stored.
 */
package xiw.time.xuex.activty;

import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import xiw.time.xuex.R;
import xiw.time.xuex.base.BaseActivity;

public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected void init() {
        topBar.setTitle("问题反馈");
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * The toast is shown before finish, and a toast stays visible after its activity closes, so
     * the thanks remains on screen.
     */
    @OnClick(R.id.submit)
    public void onClick(View view) {
        Toast.makeText(FeedBackActivity.this, "谢谢您的反馈", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.feedback;
    }

}
