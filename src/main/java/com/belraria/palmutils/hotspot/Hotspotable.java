/*
 * Contract for objects that accept a touch hotspot position.
 */
package com.belraria.palmutils.hotspot;

public interface Hotspotable {
    void setHotspot(float x, float y);
}
