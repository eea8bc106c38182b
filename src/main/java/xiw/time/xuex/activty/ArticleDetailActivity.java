/*
 * Shows an article by downloading a page, keeping only its content blocks and displaying them in a
 * web view. The fetch and the HTML cleanup run on a plain background thread, and every UI change
 * is posted back through topBar.post so that it runs on the main thread. A loading indicator is
 * shown before the thread starts and hidden on both success and IOException.
 */
package xiw.time.xuex.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import xiw.time.xuex.R;
import xiw.time.xuex.ad.AdActivity;
import xiw.time.xuex.entity.Tab1Model;
import xiw.time.xuex.view.ProgressWebView;

public class ArticleDetailActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    private void loadArticle(final String url) {
        showLoading("加载中...");
        // Jsoup.connect().get() is blocking network I/O, which Android does not allow on the main
        // thread, so the fetch runs on this thread.
        new Thread() {
            @Override
            public void run() {
                super.run();

                try {
                    Document document = Jsoup.connect(url).get();
                    Elements elements = document.getElementsByClass("uc-text");

                    Elements imgs = document.getElementsByTag("img");
                    // Images lose their inline style and are set to full width with automatic
                    // height so they fit the web view.
                    for (Element img : imgs) {
                        img.removeAttr("style");
                        img.attr("width", "100%").attr("height", "auto");
                    }

                    Elements	atags = document.getElementsByTag("a");
                    // Links lose their href, so tapping them in the web view does not navigate.
                    for (Element link : atags) {
                        link.removeAttr("href");
                    }

                    //tag_name="iframe"
                    Elements iframes = document.getElementsByTag("iframe");
                    if(iframes!=null){
                        iframes.remove();
                    }

                    //class="uc-under"
                    Elements under = document.getElementsByClass("uc-under");
                    if(under!=null){
                        under.remove();
                    }

                    Elements infosEls = document.getElementsByClass("uc-info");
                    if(infosEls!=null){
                        infosEls.remove();
                    }

                    // The cleanup edits the shared document tree, so it must finish before this
                    // read. The inner HTML of every "uc-text" element is joined into one string.
                    String html = elements.html();
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // With a null base URL, relative links and image paths in the fragment
                            // are not resolved against the source page.
                            ArticleDetailActivity.this.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        }
                    });

                } catch (IOException e) {
                    // Network or HTTP failures land here: the loader is hidden and an error tip
                    // asks the user to retry.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showErrorTip(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * Entry point that puts the model into the "model" extra, which init reads back.
     */
    public static void start(Context context, Tab1Model model) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }


    @Override
    protected void init() {
        topBar.addLeftImageButton(R.mipmap.bar_backicon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Reads the extra put there by start; if it is absent, model is null and reading its url
        // throws.
        Tab1Model model = (Tab1Model) getIntent().getSerializableExtra("model");
        topBar.setTitle("详情");
        loadArticle(model.url);

        showBanner(bannerView);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.web_ui;
    }

}
