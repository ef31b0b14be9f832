/*
 * Pairs each map Marker with the UserLocationResponse it shows, alongside a LatLngBounds field.
 * The constructor is package-private, so only classes in this package can create instances.
 */
package com.torlevo.torlevo.common;

import com.appspot.brilliant_will_93906.offroadApi.model.UserLocationResponse;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

import java.util.HashMap;

public class GroupWatchMapItems {
    public HashMap<Marker, UserLocationResponse> hashMap = new HashMap<>();
    public LatLngBounds bounds;

    GroupWatchMapItems() {
    }
}
