/*
 * Holds the external links of one entity as ExternalUrl values. There are fixed slots for YouTube,
 * Facebook, a web page and Doarama, plus an array of further links. Getters and setters store and
 * return values without checks. The fields are package-private, so other classes in this package
 * can also read and write them directly.
 */
package com.torlevo.torlevo.common;

public class ExternalUrls {

    ExternalUrl youtube;
    ExternalUrl facebook;
    ExternalUrl webPage;
    ExternalUrl doarama;
    /**
     * The setter keeps the array reference it is given, so later changes to that array are seen
     * both here and by the caller.
     */
    ExternalUrl[] moreExternalUrls;

    public ExternalUrl getYoutube() {
        return youtube;
    }

    public void setYoutube(final ExternalUrl youtube) {
        this.youtube = youtube;
    }

    public ExternalUrl getFacebook() {
        return facebook;
    }

    public void setFacebook(final ExternalUrl facebook) {
        this.facebook = facebook;
    }

    public ExternalUrl getWebPage() {
        return webPage;
    }

    public void setWebPage(final ExternalUrl webPage) {
        this.webPage = webPage;
    }

    public ExternalUrl getDoarama() {
        return doarama;
    }

    public void setDoarama(final ExternalUrl doarama) {
        this.doarama = doarama;
    }

    public ExternalUrl[] getMoreExternalUrls() {
        return moreExternalUrls;
    }

    public void setMoreExternalUrls(final ExternalUrl[] moreExternalUrls) {
        this.moreExternalUrls = moreExternalUrls;
    }
}
