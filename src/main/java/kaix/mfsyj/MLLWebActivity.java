/*
 * Web screen with JavaScript on: a background thread reads the remote config, uses its eighth
 * comma-separated field as the address and loads it on the UI thread. On any failure the
 * controller's default address is loaded.
 */
package kaix.mfsyj;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页界面：打开远程配置第8项的网址，读取失败时打开默认网址
 */
public class MLLWebActivity extends Activity {

    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        mWebView = (WebView) findViewById(R.id.webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this WebView instead of an external browser.
        mWebView.setWebViewClient(new WebViewClient());
        new Thread() {
            public void run() {
                String url = MLLApplicationController.url;
                try {
                    // A null result makes split throw, which lands in the catch and keeps the
                    // default.
                    String[] items = MLLDMethod.getBlogNetDate(MLLApplicationController.CSDNURL, MLLApplicationController.REGEX).split(",");
                    if (items.length > 7) {
                        url = items[7];
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String weburl = url;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.loadUrl(weburl);
                    }
                });
            }
        }.start();
    }
}
