/*
 * Plain bean holding one alert's title, description, link and date. Nothing sets defaults, so any
 * field is null when it was never set.
 */
package com.torlevo.torlevo.common;

import java.util.Date;

/**
 * One entry of the weather-alert RSS feed, kept as Gson JSON inside WarningsRss.
 */
public class WarningRssItem {

    private String title;
    private String description;
    private String link;
    private Date date;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public Date getDate() {
        // Returns the stored Date object itself, so changing it changes this item.
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
