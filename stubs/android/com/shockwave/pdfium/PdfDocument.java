// Stand-in for pdfium-android (not available here): the document type android-pdf-viewer refers
// to; the stand-in PdfiumCore never opens one.
package com.shockwave.pdfium;

import android.graphics.RectF;

public class PdfDocument {

    PdfDocument() {
    }

    public static class Meta {
    }

    public static class Bookmark {
    }

    public static class Link {
        private final RectF bounds;
        private final Integer destPageIdx;
        private final String uri;

        public Link(RectF bounds, Integer destPageIdx, String uri) {
            this.bounds = bounds;
            this.destPageIdx = destPageIdx;
            this.uri = uri;
        }

        public RectF getBounds() {
            return bounds;
        }

        public Integer getDestPageIdx() {
            return destPageIdx;
        }

        public String getUri() {
            return uri;
        }
    }
}
