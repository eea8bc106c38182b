/*
 * Displays one of three bundled HTML documents in a WebView, chosen by the integer "type" extra
 * set through start. After each page finishes loading, two JavaScript functions in the page are
 * called with the app name and the company name from string resources.
 */
package xiw.time.xuex.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import xiw.time.xuex.R;
import xiw.time.xuex.base.BaseActivity;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    private void onBackClick(View view){
        finish();
    }

    public static void start(Context context, int type){
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        int type = getIntent().getIntExtra("type", 0);
        // JavaScript must be enabled for the evaluateJavascript calls in onPageFinished to run the
        // page's functions.
        webView.getSettings().setJavaScriptEnabled(true);


        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Each name is placed inside single quotes in the script text. The returned values
                // are ignored.
                webView.evaluateJavascript("textModify('"+getString(R.string.app_name)+"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                webView.evaluateJavascript("setCompany('"+getString(R.string.companyname)+"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        });
        // Type 0 opens the privacy policy and 2 the purchase notice. Any other value, such as 1,
        // opens the user agreement. A missing extra counts as 0.
        if(type==0){
            topBar.setTitle("隐私政策");
            webView.loadUrl("file:///android_asset/privacy_policy.html");
        }else if(type==2){
            topBar.setTitle("购买须知");
            webView.loadUrl("file:///android_asset/vip.html");
        }else{
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }
        topBar.addLeftBackImageButton().setOnClickListener((view)-> {
            onBackClick(view);
        });
    }
}
