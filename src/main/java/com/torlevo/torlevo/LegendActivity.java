/*
 * Shows the chosen map's legend in a WebView, picking how by its content. With no legend it shows
 * a placeholder string, a legend starting with http is loaded as a page, and anything else is
 * rendered as HTML.
 */
package com.torlevo.torlevo;

import android.os.Bundle;
import android.webkit.WebView;

import com.google.common.base.Strings;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.bl.MapEntity;

/**
 * The legend of the chosen map: a page address or the legend's own HTML.
 */
public class LegendActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MapEntity map = MainController.getInstance(getApplicationContext()).getChosenMap();
        setTitle(map != null ? map.getDisplayName() : getString(R.string.scr_legend));
        String legend = map != null ? map.getLegend() : null;
        WebView webView = findViewById(R.id.legendWebView);
        if (Strings.isNullOrEmpty(legend)) {
            webView.loadData(getString(R.string.scr_no_legend), "text/html; charset=UTF-8", null);
        } else if (legend.toLowerCase().startsWith("http")) {
            webView.loadUrl(legend);
        } else {
            // The legend text itself becomes the page, read as UTF-8 HTML.
            webView.loadDataWithBaseURL(null, legend, "text/html", "UTF-8", null);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.screen_legend;
    }
}
