/*
 * Computes a route between two map points and hands it to a callback on the main thread through
 * AsyncTask. It routes offline with a locally loaded GraphHopper graph, or online by fetching
 * GeoJSON from a routing web service. loadGraphStorage prepares the GraphHopper instance that
 * getRoute later receives, and passing null there switches routing to the online path. Both paths
 * turn the route into a single-layer TrackLayers whose coordinates carry made-up timestamps one
 * second apart. The offline path can also turn routing instructions into direction MapItems, with
 * getPathWrapper as the shared synchronous core.
 */
package com.torlevo.torlevo.bl;

import android.content.Context;
import android.os.AsyncTask;

import com.appspot.brilliant_will_93906.offroadApi.model.Coordinate;
import com.appspot.brilliant_will_93906.offroadApi.model.GeoPt;
import com.appspot.brilliant_will_93906.offroadApi.model.Layer;
import com.appspot.brilliant_will_93906.offroadApi.model.MapItem;
import com.appspot.brilliant_will_93906.offroadApi.model.TrackLayers;
import com.google.android.gms.maps.model.LatLng;
import com.google.api.client.util.DateTime;
import com.google.common.base.Strings;
import com.graphhopper.GHRequest;
import com.graphhopper.GHResponse;
import com.graphhopper.GraphHopper;
import com.graphhopper.PathWrapper;
import com.graphhopper.reader.dem.SRTMProvider;
import com.graphhopper.util.Instruction;
import com.graphhopper.util.shapes.GHPoint3D;
import com.torlevo.torlevo.R;
import com.torlevo.torlevo.common.ApplicationCallback;
import com.torlevo.torlevo.common.Enums;
import com.torlevo.torlevo.common.RoutingResult;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.time.DateUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RoutingUtils
{

    /**
     * Loads the prebuilt graph off the main thread. The callback gets (hopper, null) on success,
     * (null, null) when the graph folder is missing, and (null, exception) when loading throws.
     */
    public static void loadGraphStorage(final Context context,
                                        final ApplicationCallback<GraphHopper> callback)
    {
        new AsyncTask<Void, Void, GraphHopper>()
        {
            // Set in the background thread and handed to the callback in onPostExecute, which runs
            // on the main thread.
            private Exception e;

            @Override
            protected GraphHopper doInBackground(Void... params)
            {
                try
                {
                    GraphHopper hopper = new GraphHopper().forMobile();
                    // Elevation and instructions are turned on here so that routed points carry
                    // altitude and getInstructions has data. The SRTM provider also serves
                    // getPointElevation.
                    hopper.setElevation(true);
                    hopper.setEnableInstructions(true);
                    hopper.setElevationProvider(new SRTMProvider());
                    File graphFolder = new File(context.getFilesDir(), "ROUTING");

                    File graphDirectory = new File(graphFolder, "israel.osm-gh");

                    // A missing graph is not reported as an error, so callers see a null hopper
                    // with no exception and can fall back to online routing.
                    if (!graphDirectory.exists())
                    {
                        return null;
                    }
                    hopper.load(graphDirectory.getAbsolutePath());

                    return hopper;
                }
                catch (Exception e)
                {
                    this.e = e;
                    return null;
                }
            }

            @Override
            protected void onPostExecute(GraphHopper result)
            {
                if (callback != null)
                {
                    callback.done(result, e);
                }
            }
        }.execute();
    }

    /**
     * Runs routing on the calling thread. It returns null when routing throws or finds no path.
     */
    public static List<Instruction> getInstructionOfflineIfAvailableSync(LatLng from, LatLng to,
                                                                         Enums.ActivityType activityType,
                                                                         GraphHopper graphHopper)
    {
        PathWrapper wrap = getPathWrapper(activityType, from, to, graphHopper);

        if (wrap != null)
            return wrap.getInstructions();
        return null;
    }

    public static void getRoute(final Context context, LatLng from, LatLng to,
                                final Enums.ActivityType activityType,
                                final GraphHopper graphHopper,
                                final boolean withInstructions,
                                final ApplicationCallback<RoutingResult> callback)
    {
        // A null graph, for example when loadGraphStorage found no graph folder, selects the
        // online service; otherwise the local graph is used.
        if (graphHopper == null)
        {
            getRouteOnline(from, to, activityType, callback);
        }
        else
        {
            getRouteOffline(context, from, to, activityType, graphHopper, withInstructions, callback);
        }

    }

    private static void getRouteOffline(final Context context, final LatLng from, final LatLng to,
                                        final Enums.ActivityType activityType,
                                        final GraphHopper graphHopper,
                                        final boolean withInstructions,
                                        final ApplicationCallback<RoutingResult> callback)
    {
        new AsyncTask<Void, Void, PathWrapper>()
        {
            float time;

            @Override
            protected PathWrapper doInBackground(Void... params)
            {
                return getPathWrapper(activityType, from, to, graphHopper);
            }

            // Converts routing instructions into direction map items. It returns an empty list
            // when instructions were not requested or none exist, and skips every sign not handled
            // in the switch.
            private List<MapItem> toDirections(List<Instruction> instructions)
            {
                List<MapItem> items = new ArrayList<>();
                if (!withInstructions || instructions == null || instructions.size() == 0) return items;
                for (Instruction instruction : instructions)
                {
                    MapItem item = new MapItem();

                    switch (instruction.getSign())
                    {
                        // Slight left gets the custom direction type, and its title is the
                        // continue-left string plus the street name when one is present.
                        case Instruction.TURN_SLIGHT_LEFT:
                            item.setMapItemType(Enums.MapItemType.DirectionCustom.toString());
                            if (!Strings.isNullOrEmpty(instruction.getName()))
                                item.setTitle(context.getString(R.string.continue_left_to) + " " + instruction.getName());
                            else item.setTitle(context.getString(R.string.continue_left));
                            break;
                        case Instruction.TURN_RIGHT:
                        case Instruction.TURN_SHARP_RIGHT:
                            item.setMapItemType(Enums.MapItemType.DirectionTurnRight.toString());
                            break;

                        case Instruction.KEEP_LEFT:
                            item.setMapItemType(Enums.MapItemType.DirectionStickLeft.toString());
                            break;
                        case Instruction.KEEP_RIGHT:
                            item.setMapItemType(Enums.MapItemType.DirectionStickRight.toString());
                            break;
                        case Instruction.TURN_LEFT:
                        case Instruction.TURN_SHARP_LEFT:
                            item.setMapItemType(Enums.MapItemType.DirectionTurnLeft.toString());
                            break;

                        // Slight right builds its title the same way as slight left, using the
                        // right-hand strings.
                        case Instruction.TURN_SLIGHT_RIGHT:
                            if (instruction.getPoints().is3D())
                                item.setMapItemType(Enums.MapItemType.DirectionCustom.toString());
                            if (!Strings.isNullOrEmpty(instruction.getName()))
                                item.setTitle(context.getString(R.string.continue_right_to) + " " + instruction.getName());
                            else item.setTitle(context.getString(R.string.cont_right));
                            break;

                        default:
                            // other instruction signs produce no direction item
                            continue;
                    }

                    // Each item is anchored at the first point of the instruction's point list,
                    // narrowed to float.
                    GeoPt geoPt = new GeoPt();
                    geoPt.setLatitude((float) instruction.getPoints().getLatitude(0));
                    geoPt.setLongitude((float) instruction.getPoints().getLongitude(0));
                    item.setPoint(geoPt);
                    item.setOwnerId(1L);
                    item.setOwnerDisplayName("Router");
                    // Turn and keep signs set no title above, so they fall back to the
                    // instruction's street name, which may be null.
                    if (item.getTitle() == null) item.setTitle(instruction.getName());
                    item.setDescription(instruction.getName());
                    items.add(item);
                }
                return items;
            }

            @Override
            protected void onPostExecute(PathWrapper result)
            {
                // A null path means routing threw or found nothing. Either that or a path with
                // errors is reported as a failure with no result.
                if (result == null || result.hasErrors())
                {
                    callback.done(null, new Exception());
                    return;
                }

                TrackLayers layers = new TrackLayers();
                Layer layer1 = new Layer();
                layer1.setPath(new ArrayList<Coordinate>());
                layers.setLayers(new ArrayList<Layer>());
                layers.getLayers().add(layer1);

                // Timestamps are made up: point k gets the current time plus k seconds, so three
                // points get now+1s, now+2s and now+3s.
                Date start = new Date();
                for (GHPoint3D coordinate : result.getPoints())
                {
                    Coordinate coordinateConv = new Coordinate();
                    start = DateUtils.addSeconds(start, 1);
                    coordinateConv.setTimestamp(new DateTime(start));
                    coordinateConv.setLatitude(coordinate.getLat());
                    coordinateConv.setLongitude(coordinate.getLon());
                    // Elevation is filled in because loadGraphStorage turned it on for the hopper.
                    coordinateConv.setAltitude(coordinate.getElevation());
                    layer1.getPath().add(coordinateConv);
                }

                if (callback != null)
                    callback.done(new RoutingResult(layers, toDirections(result.getInstructions())), null);
            }
        }.execute();
    }

    /**
     * Maps the activity to a GraphHopper vehicle profile, runs bidirectional Dijkstra and returns
     * the best path. It returns null if anything throws, including when the graph is null.
     */
    private static PathWrapper getPathWrapper(Enums.ActivityType activityType, LatLng from, LatLng to, GraphHopper graphHopper)
    {
        try
        {
            // Any activity other than Cycling or Walking routes with the car4wd profile.
            String vehicle = "car4wd";
            switch (activityType)
            {
                case Cycling:
                    vehicle = "bike2";
                    break;
                case Walking:
                    vehicle = "hike";
                    break;
            }
            GHRequest request = new GHRequest(from.latitude, from.longitude, to.latitude, to.longitude).
                    setAlgorithm("dijkstrabi").setVehicle(vehicle);
            request.getHints();
            GHResponse response = graphHopper.route(request);
            return response.getBest();
        }
        catch (Exception ex)
        {
        }

        return null;
    }

    /**
     * Returns 0 when there is no graph or the provider gives NaN, and -1 when the lookup throws. A
     * result of 0 therefore does not tell sea level apart from missing data.
     */
    public static double getPointElevation(LatLng point, GraphHopper graphHopper)
    {
        if (graphHopper == null)
        {
            return 0;
        }

        try
        {
            double elevation = graphHopper.getElevationProvider().getEle(point.latitude, point.longitude);

            return !Double.isNaN(elevation) ? elevation : 0;
        }
        catch (Exception e)
        {
            return -1;
        }

    }

    private static void getRouteOnline(LatLng from, LatLng to, Enums.ActivityType activityType,
                                       ApplicationCallback<RoutingResult> callback)
    {
        // The URL template comes from the torlevo.routing.url system property, with a built-in
        // default. It is filled in with from-latitude, from-longitude, to-latitude, to-longitude
        // and the activity's OSM type, in that order.
        final String url = String.format(System.getProperty("torlevo.routing.url", "https://israelhiking.osm.org.il/api/routing?from=%s,%s&to=%s,%s&type=%s"),
                from.latitude, from.longitude, to.latitude, to.longitude, activityType.getOsmType());


        new AsyncTask<Void, Void, TrackLayers>()
        {
            private Exception e;

            @Override
            protected TrackLayers doInBackground(Void... params)
            {
                try
                {
                    TrackLayers layers = new TrackLayers();
                    List<Layer> layers2 = new ArrayList<>();
                    Layer layer = new Layer();
                    List<Coordinate> coordinates = new ArrayList<>();
                    layers.setLayers(layers2);
                    layers2.add(layer);
                    layer.setPath(coordinates);
                    OkHttpClient client = new OkHttpClient();

                    Request request = new Request.Builder()
                            .url(url)
                            .build();

                    Response response = client.newCall(request).execute();

                    // Only the first feature's geometry is used. Its coordinates are GeoJSON
                    // positions in longitude, latitude, elevation order, hence the index swap
                    // below.
                    JSONObject json = new JSONObject(response.body().string());
                    JSONObject geometry = json.getJSONArray("features").getJSONObject(0).
                            getJSONObject("geometry");
                    Date start = new Date();
                    JSONArray jsonCoordinate = geometry.getJSONArray("coordinates");
                    for (int i = 0; i < jsonCoordinate.length(); i++)
                    {
                        JSONArray coordinate = jsonCoordinate.getJSONArray(i);
                        Coordinate coordinate1 = new Coordinate();
                        // Uses the same one-second made-up timestamps as the offline path,
                        // starting one second after now.
                        start = DateUtils.addSeconds(start, 1);
                        coordinate1.setTimestamp(new DateTime(start));
                        coordinate1.setLatitude(coordinate.getDouble(1));
                        coordinate1.setLongitude(coordinate.getDouble(0));
                        coordinate1.setAltitude(coordinate.getDouble(2));
                        coordinates.add(coordinate1);
                    }
                    return layers;
                }
                catch (IOException e)
                {
                    this.e = e;
                    e.printStackTrace();
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    this.e = e;
                }

                // Reached only after an IO or JSON error, with the exception already stored for
                // onPostExecute.
                return null;

            }

            @Override
            protected void onPostExecute(TrackLayers result)
            {
                super.onPostExecute(result);
                if (callback != null)
                {
                    // On failure the callback still gets a RoutingResult, wrapping null layers,
                    // together with the stored exception. Online results never carry directions.
                    callback.done(new RoutingResult(result, null), e);
                }
            }
        }.execute();
    }


}
