/*
 * Routes taps on links inside a PDF shown by a PDFView. A link with a URI whose path contains
 * "/track" opens TrackDetailActivity with ids read from that path. Any other URI opens as a web
 * page through AppUtills.openWebPage. A link with only a destination page index makes the same
 * PDFView jump to that page, using the view and context held since construction.
 */
package com.torlevo.torlevo.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.link.LinkHandler;
import com.github.barteksc.pdfviewer.model.LinkTapEvent;
import com.torlevo.torlevo.TrackDetailActivity;

import java.util.List;

public class CustomLinkHandler implements LinkHandler {
    private static final String TAG = "CustomLinkHandler";
    private PDFView pdfView;
    private Context context;

    public CustomLinkHandler(PDFView pdfView, Context context) {
            this.pdfView = pdfView;
            this.context = context;
    }

    @Override
    public void handleLinkEvent(LinkTapEvent event) {
        String uri = event.getLink().getUri();
        Integer page = event.getLink().getDestPageIdx();
        if (uri != null && !uri.isEmpty()) {
            handleUri(uri);
        } else if (page != null) {
            handlePage(page);
        }
    }

    private void handleUri(String uri) {
        Uri parsedUri = Uri.parse(uri);
        String path = parsedUri.getPath();
        if (path != null && path.contains("/track")) {
            // Any failure while building the track intent falls back to opening the URI as a web
            // page. Such failures include a non-numeric id segment or too few path segments.
            try {
                openTrack(parsedUri);
            } catch (Exception e) {
                AppUtills.openWebPage(context,uri);
            }

        } else {
            AppUtills.openWebPage(context,uri);
        }
    }

    private void handlePage(int page) {
        pdfView.jumpTo(page);
    }

    private void openTrack(Uri uri) {
        // Ids are read from the end of the path. For a path /business/42/track/7 the segments are
        // [business, 42, track, 7], giving track id 7 (last) and business id 42 (third from last).
        // A path with fewer than three segments throws, which handleUri catches.
        List<String> pathSegments = uri.getPathSegments();
        Intent intent = new Intent(context, TrackDetailActivity.class);
        intent.putExtra("EXTRA_TRACK_TO_REVIEW_ID", Long.parseLong(pathSegments.get(pathSegments.size() -1)));
        intent.putExtra("EXTRA_BUSINESS_ID", Long.parseLong(pathSegments.get(pathSegments.size() -3)));
        context.startActivity(intent);
    }
}
