/*
 * Downloads a warnings RSS feed and converts its entries to WarningRssItem objects. It compares
 * them with the JSON copy cached in the default shared preferences. When the list differs it
 * rewrites the cache, sets the has-new flag and broadcasts "WARNINGS:newWarnings". An empty feed
 * clears the cache and the flag instead.
 */
package com.torlevo.torlevo.services;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.torlevo.torlevo.common.WarningRssItem;
import com.torlevo.torlevo.common.WarningsRss;
import com.rometools.rome.feed.synd.SyndEntry;
import com.rometools.rome.feed.synd.SyndFeed;
import com.rometools.rome.io.SyndFeedInput;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WarningsServiceLoader extends JobIntentService {

    @Override
    protected void onHandleWork(Intent intent) {
        loadWarnings();
    }

    private void loadWarnings() {

        OkHttpClient client = new OkHttpClient();
        // The system property "torlevo.warnings.url" overrides the built-in feed address.
        Request request = new Request.Builder().url(System.getProperty("torlevo.warnings.url", "https://ims.gov.il/sites/default/files/ims_data/rss/alert/rssAlert_general_country_he.xml"))
                .build();
        Response rss2Res = null;
        try {
            rss2Res = client.newCall(request).execute();

            List<WarningRssItem> rssItems = new ArrayList<>();
            // The whole body is parsed before the response is closed; the finally block closes it
            // for paths that throw before this point.
            SyndFeed feed = new SyndFeedInput().build(rss2Res.body().charStream());

            rss2Res.close();

            boolean isModified = false;

            if (feed != null && feed.getEntries() != null && feed.getEntries().size() > 0) {
                for (SyndEntry e : feed.getEntries()) {
                    WarningRssItem warningRssItem = new WarningRssItem();

                    warningRssItem.setDate(e.getPublishedDate());
                    warningRssItem.setDescription(e.getDescription().getValue());
                    warningRssItem.setLink(e.getLink());
                    warningRssItem.setTitle(e.getTitle());
                    rssItems.add(warningRssItem);
                }

                Gson gson = new Gson();

                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                String cachedWarningsJson = prefs.getString("WARNINGS:WARNINGS_RSS_M5", "");
                if (!Strings.isNullOrEmpty(cachedWarningsJson)) {
                    WarningsRss localRss = gson.fromJson(cachedWarningsJson, WarningsRss.class);
                    // The feed counts as changed when the item count differs or any item's
                    // published date differs from the cached one at the same position. Titles and
                    // descriptions are not compared, so three cached items with the same three
                    // dates in the same order mean no update and no broadcast.
                    if (localRss.getItems().size() != rssItems.size()) {
                        isModified = true;
                    } else {
                        for (int i = 0; i < localRss.getItems().size(); i++) {
                            WarningRssItem localRssItem = localRss.getItems().get(i);
                            WarningRssItem remoteRssItem = rssItems.get(i);

                            if (!localRssItem.getDate().equals(remoteRssItem.getDate())) {
                                isModified = true;
                                break;
                            }
                        }
                    }
                }else{
                    // warnings cache not exists, so this is new warnings
                    isModified = true;
                }

                // save cache when rss items changed
                if (isModified) {
                    WarningsRss tempRss = new WarningsRss();
                    tempRss.setItems(rssItems);

                    String json = gson.toJson(tempRss);
                    // Cache and flag are written with commit(), which writes synchronously, before
                    // listeners receive the broadcast.
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("WARNINGS:WARNINGS_RSS_M5", json).commit();
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean("WARNINGS:WARNINGS_HAS_NEW_RSS", true).commit();

                    invokeNewRssDataExists();
                }

            } else {
                // An empty or missing feed drops the cache and clears the has-new flag without
                // sending a broadcast.
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().remove("WARNINGS:WARNINGS_RSS_M5").apply();
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean("WARNINGS:WARNINGS_HAS_NEW_RSS", false).commit();
            }
        } catch (Exception e) {
            // Any failure is only logged under the tag "RSS"; preferences written before the
            // failure stay as they are.
            Log.e("RSS", e.toString());
        } finally {
            try {
                if (rss2Res != null)
                    rss2Res.close();
            } catch (Exception e) {
            }
        }

    }

    private void invokeNewRssDataExists() {
        Intent intent = new Intent("WARNINGS:newWarnings");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }
}
