/*
 * Shows a PDF kept in the app's private file area, named by the "pdfDoc" intent extra and opened
 * with the "pwd" extra as its password. The viewer snaps to pages, spaces pages automatically and
 * flings between them, and link taps go to a link handler.
 */
package com.torlevo.torlevo;

import android.os.Bundle;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.PDFView;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.CustomLinkHandler;

import java.io.File;

public class PdfViewerActivity extends BaseActivity {
    private PDFView pdfView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pdfView = (com.github.barteksc.pdfviewer.PDFView) findViewById(R.id.pdfView);
        String docName = getIntent().getStringExtra("pdfDoc");
        String pwd = getIntent().getStringExtra("pwd");
        // getFileStreamPath resolves the name inside the app's internal files directory, so
        // docName must be a plain file name without path separators.
        File file = getFileStreamPath(docName);
        CustomLinkHandler customLinkHandler = new CustomLinkHandler(pdfView, this);

        if (!file.exists()) {
            Toast.makeText(this, "Can't load PDF file", Toast.LENGTH_LONG).show();
            finish();
        }
        pdfView.fromFile(file)
                .password(pwd)
                .linkHandler(event -> {
                    // Opens the tapped link's URI as a web page; any failure here is only logged.
                    try {
                        AppUtills.openWebPage(this, event.getLink().getUri());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                })
                .pageSnap(true)
                .linkHandler(customLinkHandler)
                .autoSpacing(true)
                .pageFling(true)
                .load();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.pdf_viewer;
    }
}
