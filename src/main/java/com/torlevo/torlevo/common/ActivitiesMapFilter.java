/*
 * Holds the display settings for one activity layer on a map: whether it is shown, its activity
 * type, opacity, year, file name and key. It starts hidden, with the OffRoading type and an
 * opacity of 0.8. It is Parcelable so it can travel between Android components. writeToParcel, the
 * Parcel constructor and readFromParcel must all use the same field order: the visible byte, the
 * four strings, then the opacity float.
 */
package com.torlevo.torlevo.common;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivitiesMapFilter  implements Parcelable {

    private boolean visible = false;
    private String activityType = Enums.ActivityType.OffRoading.toString();
    private float opacity = 0.8f;
    private String year;
    private String fileName;
    private String key;

    public ActivitiesMapFilter() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. If one side is reordered,
     * values land in the wrong fields or the float read goes out of step.
     */
    protected ActivitiesMapFilter(Parcel in) {
        // The boolean travels as a byte (1 or 0), and any nonzero byte reads back as true.
        visible = in.readByte() != 0;
        activityType = in.readString();
        year = in.readString();
        fileName = in.readString();
        key = in.readString();
        // Opacity is read last, after the strings, to match writeToParcel rather than the field
        // declaration order.
        opacity = in.readFloat();

    }

    public boolean isVisible()
    {
        return visible;
    }

    public void setVisible(boolean visible)
    {
        this.visible = visible;
    }

    public String getActivityType()
    {
        return activityType;
    }

    public void setActivityType(String activityType)
    {
        this.activityType = activityType;
    }

    public String getYear()
    {
        return year;
    }

    public void setYear(String year)
    {
        this.year = year;
    }

    public float getOpacity()
    {
        return opacity;
    }

    public void setOpacity(float opacity)
    {
        this.opacity = opacity;
    }

    public String getFileName()
    {
        return fileName;
    }

    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    public String getK()
    {
        return key;
    }

    public void setK(String key)
    {
        this.key = key;
    }


    public static final Creator<ActivitiesMapFilter> CREATOR = new Creator<ActivitiesMapFilter>() {
        @Override
        public ActivitiesMapFilter createFromParcel(Parcel in) {
            return new ActivitiesMapFilter(in);
        }

        @Override
        public ActivitiesMapFilter[] newArray(int size) {
            return new ActivitiesMapFilter[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents bitmask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (visible ? 1 : 0));
        dest.writeString(activityType);
        dest.writeString(year);
        dest.writeString(fileName);
        dest.writeString(key);
        dest.writeFloat(opacity);
    }

    /**
     * Overwrites this existing instance from a parcel, using the same field order as the Parcel
     * constructor.
     */
    public void readFromParcel(Parcel input){

        visible = input.readByte() != 0;
        activityType = input.readString();
        year = input.readString();
        fileName = input.readString();
        key = input.readString();
        opacity = input.readFloat();
    }
}
