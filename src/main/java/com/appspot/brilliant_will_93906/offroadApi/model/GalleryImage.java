package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * JSON model for an image with a title and URL. Both fields may be null.
 */
public final class GalleryImage extends GenericJson {

    @Key
    private String title;

    @Key
    private String url;

    /**
     * @return value or {@code null} for none
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title title or {@code null} for none
     */
    public GalleryImage setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public String getUrl() {
        return url;
    }

    /**
     * @param url url or {@code null} for none
     */
    public GalleryImage setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Narrows the return type for chaining.
     */
    @Override
    public GalleryImage set(String fieldName, Object value) {
        return (GalleryImage) super.set(fieldName, value);
    }

    /**
     * Narrows the type of GenericJson.clone.
     */
    @Override
    public GalleryImage clone() {
        return (GalleryImage) super.clone();
    }

}
