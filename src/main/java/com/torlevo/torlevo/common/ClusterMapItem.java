package com.torlevo.torlevo.common;

import com.appspot.brilliant_will_93906.offroadApi.model.MapItem;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * Wraps a MapItem so the maps clustering utility can place it. The position is computed once, in
 * the constructor, from the item's point. The coordinates pass through float precision, about
 * seven significant digits. Title, snippet and z-index return null, so the clusterer gets no text
 * or stacking order from this item.
 */
public class ClusterMapItem implements ClusterItem
{
    MapItem mapItem;

    private final LatLng mPosition;

    public ClusterMapItem(MapItem item) {
        mapItem = item;

        mPosition = new LatLng(item.getPoint().getLatitude().floatValue(),item.getPoint().getLongitude().floatValue());
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSnippet() {
        return null;
    }

    @Override
    public Float getZIndex() {
        return null;
    }

    public MapItem getMapItem()
    {
        return mapItem;
    }

    public void setMapItem(MapItem mapItem)
    {
        this.mapItem = mapItem;
    }
}
