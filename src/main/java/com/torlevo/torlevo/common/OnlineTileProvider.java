/*
 * Supplies map tile URLs built from a template containing {z}, {x} and {y} placeholders.
 */
package com.torlevo.torlevo.common;

import com.google.android.gms.maps.model.UrlTileProvider;

import java.net.MalformedURLException;
import java.net.URL;

public class OnlineTileProvider extends UrlTileProvider {

    private String urlFormat;

    public OnlineTileProvider(int width, int height) {
        super(width, height);
    }

    public OnlineTileProvider(int width, int height, String urlFormat) {
        super(width, height);
        this.urlFormat = urlFormat;
        //{z}/{y}/{x}.jpg
        this.urlFormat = this.urlFormat.replace("{z}","%1$s");
        this.urlFormat = this.urlFormat.replace("{y}","%3$s");
        this.urlFormat = this.urlFormat.replace("{x}","%2$s");

    }

    @Override
    public URL getTileUrl(int x, int y, int z) {

        try {

            // Arguments are passed as z, x, y; each placeholder names its own.
            return new URL(String.format(this.urlFormat, z, x, y));

        } catch (MalformedURLException ex) {
            ex.printStackTrace();
        }
        // A template that does not form a valid URL yields null after the stack trace is printed.
        return null;
    }

}
