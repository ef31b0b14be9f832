/*
 * Record of one hit with public fields. The Parcel constructor reads the fields in exactly the
 * order writeToParcel writes them, and CREATOR lets Android rebuild the object from an intent or
 * bundle.
 */
package com.torlevo.torlevo.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One search hit: a place (lat/lng and text), a map item (markerId) or a track (trackId). -1 marks
 * an id that is not set. Passed in intents and bundles, and kept as Gson JSON for "back to search".
 */
public class SearchResult implements Parcelable {

    public String text;
    public double lat;
    public double lng;
    // A map item type or an activity type name.
    public String pointType;
    public long markerId = -1;
    public long trackId = -1;
    // Set when the hit belongs to a business profile.
    public Long businessId;

    public SearchResult() {
    }

    /**
     * The read order must match writeToParcel field for field. A new field has to go in at the
     * same place in both methods, or every later field is read wrong.
     */
    protected SearchResult(Parcel in) {
        text = in.readString();
        lat = in.readDouble();
        lng = in.readDouble();
        pointType = in.readString();
        markerId = in.readLong();
        trackId = in.readLong();
        // readValue and writeValue keep null apart from a number, which a plain long could not do,
        // so a null businessId comes back null.
        businessId = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeString(pointType);
        dest.writeLong(markerId);
        dest.writeLong(trackId);
        dest.writeValue(businessId);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to flag.
        return 0;
    }

    public static final Creator<SearchResult> CREATOR = new Creator<SearchResult>() {
        @Override
        public SearchResult createFromParcel(Parcel in) {
            return new SearchResult(in);
        }

        @Override
        public SearchResult[] newArray(int size) {
            return new SearchResult[size];
        }
    };
}
