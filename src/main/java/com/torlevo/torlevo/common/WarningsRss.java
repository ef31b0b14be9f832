/*
 * Gives the list one named field in the JSON. The list starts empty, so getItems is not null
 * unless setItems was handed null.
 */
package com.torlevo.torlevo.common;

import java.util.ArrayList;
import java.util.List;

/**
 * The weather-alert RSS entries, cached as Gson JSON in the default preferences.
 */
public class WarningsRss {

    private List<WarningRssItem> items = new ArrayList<>();

    public List<WarningRssItem> getItems() {
        return items;
    }

    public void setItems(List<WarningRssItem> items) {
        this.items = items;
    }
}
