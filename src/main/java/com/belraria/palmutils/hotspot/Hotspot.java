/*
 * Routes touch hotspot positions to drawables or to Hotspotable objects, and keeps one
 * HotspotTouchHelper per view that collects the Hotspotable reacters registered for that view.
 */
package com.belraria.palmutils.hotspot;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

public class Hotspot {

    public static void addHotspotable(View v, Hotspotable hotspotable) {
        // A helper is created and attached only on the first registration for a view, so later
        // calls add to that same helper.
        HotspotTouchHelper hotspotTouchHelper = HotspotTouchHelper.getHotspotTouchHelper(v);
        if (hotspotTouchHelper == null) {
            hotspotTouchHelper = new HotspotTouchHelper();
            HotspotTouchHelper.setHotspotTouchHelper(v, hotspotTouchHelper);
        }
        hotspotTouchHelper.addReacter(hotspotable);
    }

    public static void removeHotspotable(View v, Hotspotable hotspotable) {
        HotspotTouchHelper hotspotTouchHelper = HotspotTouchHelper.getHotspotTouchHelper(v);
        if (hotspotTouchHelper != null) {
            hotspotTouchHelper.removeReacter(hotspotable);
            // Detaches the helper from the view once its last reacter is gone.
            if (hotspotTouchHelper.getReacterCount() == 0) {
                HotspotTouchHelper.setHotspotTouchHelper(v, null);
            }
        }
    }

    public static void setHotspot(Object obj, float x, float y) {
        // From API 21 a Drawable takes the hotspot natively; otherwise only Hotspotable is tried,
        // and any other object is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && obj instanceof Drawable) {
            ((Drawable) obj).setHotspot(x, y);
        } else if (obj instanceof Hotspotable) {
            ((Hotspotable) obj).setHotspot(x, y);
        }
    }
}
