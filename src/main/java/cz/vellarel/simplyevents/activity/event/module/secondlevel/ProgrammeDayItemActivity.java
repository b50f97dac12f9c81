/*
 * Shows one programme item as HTML in a WebView under a title chosen by the caller; newIntent
 * fills the two extras that onCreate reads back.
 */
package cz.vellarel.simplyevents.activity.event.module.secondlevel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import cz.vellarel.simplyevents.R;

public class ProgrammeDayItemActivity extends ASecondLevelModuleActivity {

    private static final String EXTRA_HTML_CONTENT = "EXTRA_HTML_CONTENT";
    private static final String EXTRA_SCREEN_TITLE = "EXTRA_SCREEN_TITLE";

    /**
     * Fills and returns the same intent the caller passed in, pointed at this activity, so any
     * extras already on it are kept.
     */
    public static Intent newIntent(Intent intent, Context context, String htmlContent, String title){
        intent.setClass(context, ProgrammeDayItemActivity.class);
        intent.putExtra(EXTRA_HTML_CONTENT, htmlContent);
        intent.putExtra(EXTRA_SCREEN_TITLE, title);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_programme_day_detail);

        setTitle(getIntent().getStringExtra(EXTRA_SCREEN_TITLE));
        initWebView();
    }

    private void initWebView() {
        WebView wv = findViewById(R.id.webView);
        final String content = getIntent().getStringExtra(EXTRA_HTML_CONTENT);
        // Uses no base URL and no history URL, and reads the content as UTF-8 HTML.
        wv.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }


}
