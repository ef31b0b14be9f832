/*
 * Declares getter and setter pairs for eleven fields of a map layer, covering its stacking order,
 * styling, source file and visibility.
 */
package io.realm;

import java.util.Date;

public interface MapLayerRealmProxyInterface {
    /**
     * serverId and show are primitives and cannot be null, while zIndex, opacity and color are
     * boxed and can be. Sorting on realmGet$zIndex() by unboxing it throws NullPointerException
     * for any layer whose value is null.
     */
    public long realmGet$serverId();
    public Integer realmGet$zIndex();
    public String realmGet$layerType();
    public String realmGet$fileName();
    public Float realmGet$opacity();
    public Integer realmGet$color();
    public Date realmGet$updated();
    public Date realmGet$fileDownloadDate();
    public String realmGet$downloadUrl();
    public String realmGet$layerNames();
    public boolean realmGet$show();
    public void realmSet$serverId(long value);
    public void realmSet$zIndex(Integer value);
    public void realmSet$layerType(String value);
    public void realmSet$fileName(String value);
    public void realmSet$opacity(Float value);
    public void realmSet$color(Integer value);
    public void realmSet$updated(Date value);
    public void realmSet$fileDownloadDate(Date value);
    public void realmSet$downloadUrl(String value);
    public void realmSet$layerNames(String value);
    public void realmSet$show(boolean value);
}
