/*
 * Fixes the order in which every screen starts: layout, view binding, init, then initData. This
 * lets init use bound views and lets initData rely on what init prepared. Each screen keeps at
 * most one loading dialog, which is replaced or dismissed as a whole, while tips dismiss
 * themselves on a timer. onDestroy dismisses any loading dialog and releases the bindings before
 * the framework tears the screen down.
 */
package xiw.time.xuex.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of every screen: sets the layout from getLayoutId (or getContentViewId), binds its views,
 * then runs init and initData. Registers with QMUI's skin manager, which tints the top bar icons,
 * and shows QMUI tip dialogs for loading, errors and warnings.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to the activity itself in onCreate; it stays null until then.
     */
    protected Context mContext;
    private Unbinder unbinder;
    /**
     * Holds the one loading dialog that is showing; null when none shows.
     */
    private QMUITipDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Passes 0 when a screen overrides neither layout method, so every screen needs one of the
        // two overrides to get a layout.
        setContentView(getLayoutId());
        // Binding must follow setContentView, because it looks up the annotated views in the
        // layout that was just set.
        unbinder = ButterKnife.bind(this);
        init();
        initData();
    }

    /**
     * Screens override this or getContentViewId; by default the one hands on to the other.
     */
    protected int getLayoutId() {
        return getContentViewId();
    }

    protected int getContentViewId() {
        return 0;
    }

    protected void init() {
    }

    protected void initData() {
    }

    protected void showLoading(String text) {
        // Dismisses any earlier loading dialog first, so calling showLoading twice never leaves an
        // unreachable dialog on screen.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(text).create();
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Set to null so that a second hideLoading does nothing.
            loadingDialog = null;
        }
    }

    protected void showErrorTip(View view, String text) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_FAIL, text);
    }

    protected void showWarningTip(View view, String text) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_INFO, text);
    }

    /**
     * The tip closes itself after 1.5 s, timed on the given view.
     */
    private void showTip(View view, int iconType, String text) {
        QMUITipDialog tip = new QMUITipDialog.Builder(this).setIconType(iconType).setTipWord(text).create();
        tip.show();
        // The dismissal is posted through the given view onto the main thread and runs 1500 ms
        // after show.
        view.postDelayed(tip::dismiss, 1500);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so skin changes reach the screen only while
        // it is visible.
        QMUISkinManager.defaultInstance(this).register(this);
    }

    @Override
    protected void onStop() {
        QMUISkinManager.defaultInstance(this).unRegister(this);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Routes back presses through doOnBackPressed, which a subclass can override, for example
        // to leave full screen first; the default only runs when the override calls it.
        doOnBackPressed();
    }

    protected void doOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the window goes, so a screen closed mid-load does not leave the dialog
        // showing.
        hideLoading();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
