/*
 * Keeps a process-wide, in-memory list of routes behind a lazily created singleton. Callers add
 * routes, remove them by index and read the live list directly.
 */
package com.torlevo.torlevo.bl;

import android.content.Context;

import androidx.preference.PreferenceManager;

import com.torlevo.torlevo.common.Route;

import java.util.ArrayList;
import java.util.List;

public class RoutesManager
{
    private Context context;
    private static RoutesManager instance;

    /**
     * The first call's context is stored, and later calls return that same instance whatever
     * context they pass.
     */
    public static RoutesManager getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new RoutesManager(context);
        }
        return instance;
    }


    private RoutesManager(Context contxt)
    {
        this.context = contxt;
        PreferenceManager.getDefaultSharedPreferences(contxt);

    }

    private List<Route> routes = new ArrayList<>();

    public List<Route> getRoutes()
    {
        return routes;
    }

    public void addRoute(Route route)
    {
        routes.add(route);
    }

    public void removeRoute(int index)
    {
        // Out-of-range indexes are ignored instead of throwing, and so is any index when the list
        // is empty.
        if (index < 0 || index > routes.size() - 1) return;

        routes.remove(index);
    }
}
