/*
 * Shows a page with a titled top bar and four entries. Feedback and about each open their own
 * activity. Privacy and user rules both open PrivacyActivity and are told apart by the int passed:
 * 0 for privacy and 1 for user rules.
 */
package xiw.time.xuex.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import xiw.time.xuex.R;
import xiw.time.xuex.activty.AboutActivity;
import xiw.time.xuex.activty.FeedBackActivity;
import xiw.time.xuex.activty.PrivacyActivity;
import xiw.time.xuex.base.PageFragment;

public class MineFragment extends PageFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @OnClick({R.id.feedback,R.id.about,R.id.userrule,R.id.privacy})
    public void onClick(View view){
        // Ids outside the four cases match no branch, so the click does nothing.
        switch (view.getId()){
            case R.id.feedback:{
                startActivity(new Intent(getActivity(),FeedBackActivity.class));
                break;
            }
            case R.id.about:{
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            }
            case R.id.privacy:{
                PrivacyActivity.start(getActivity(),0);
                break;
            }
            case R.id.userrule:{
                PrivacyActivity.start(getActivity(),1);
                break;
            }
        }
    }

    @Override
    protected void initView() {
        topBar.setTitle("个人中心");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_ui;
    }
}
