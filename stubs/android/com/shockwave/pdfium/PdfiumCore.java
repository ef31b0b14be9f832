// Stand-in for pdfium-android (not available here: its renderer is Android-only native code).
// Opening a document fails with an IOException, so android-pdf-viewer reports an error instead of
// rendering; the other members are the ones the viewer references and are never reached.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class PdfiumCore {
    private static final String UNAVAILABLE = "PDF rendering is not available here";

    public PdfiumCore(Context context) {
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        throw new IOException(UNAVAILABLE);
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        throw new IOException(UNAVAILABLE);
    }

    public void closeDocument(PdfDocument doc) {
    }

    /**
     * Always 0 in this stub, where pdfium-android returns the number of pages in the opened
     * document.
     */
    public int getPageCount(PdfDocument doc) {
        return 0;
    }

    public long openPage(PdfDocument doc, int pageIndex) {
        throw new IllegalStateException(UNAVAILABLE);
    }

    /**
     * A fixed 0 by 0 size in this stub, where pdfium-android returns the size of the given page.
     */
    public Size getPageSize(PdfDocument doc, int index) {
        return new Size(0, 0);
    }

    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY, boolean renderAnnot) {
        throw new IllegalStateException(UNAVAILABLE);
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        return new PdfDocument.Meta();
    }

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        return Collections.emptyList();
    }

    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        return Collections.emptyList();
    }

    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX,
                                 int sizeY, int rotate, RectF coords) {
        return new RectF();
    }
}
