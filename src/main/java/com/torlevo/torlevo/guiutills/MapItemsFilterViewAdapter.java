/*
 * Binds a MapItemsFilter to twenty checkboxes in a layout that has already been inflated. The
 * constructor looks up each box by id and ticks it from the matching filter flag.
 * getMapItemsFilter then reads the boxes back into a new filter. The boxes are kept as fields, so
 * both calls work on the same view, and the filter passed in is not written back to.
 */
package com.torlevo.torlevo.guiutills;

import android.view.View;
import android.widget.CheckBox;

import com.torlevo.torlevo.R;
import com.torlevo.torlevo.common.MapItemsFilter;

public class MapItemsFilterViewAdapter {

    private MapItemsFilter filter;

    private CheckBox image;
    private CheckBox danger;
    private CheckBox poi;
    private CheckBox fountain;
    private CheckBox floods;
    private CheckBox camp;
    private CheckBox wiki;
    private CheckBox nationalPark;
    private CheckBox heritageSite;
    private CheckBox upward;
    private CheckBox picnic;
    private CheckBox viewPoint;
    private CheckBox blockedRoad;
    private CheckBox inature;
    private CheckBox ruins;
    private CheckBox stars;
    private CheckBox restaurant;
    private CheckBox wifi;
    private CheckBox clunker;
    private CheckBox parksInspectorInfo;

    public MapItemsFilterViewAdapter(MapItemsFilter filter , View rootView){
        // fillView reads the parameter, not the field, so it does not matter that the field is
        // assigned afterwards.
        fillView( filter ,rootView);
        this.filter = filter;
    }

    /**
     * Every id must name a CheckBox inside rootView; a missing id gives null and the next
     * setChecked throws. Some ids differ from the field names: poi uses cbInfo, nationalPark uses
     * cbNational, stars uses cbStar and wifi uses cbWifi.
     */
    private void fillView(MapItemsFilter filter , View rootView){

        image = rootView.findViewById(R.id.cbImage);
        image.setChecked(filter.isImage());

        danger = rootView.findViewById(R.id.cbDanger);
        danger.setChecked(filter.isDanger());

        poi = rootView.findViewById(R.id.cbInfo);
        poi.setChecked(filter.isPoi());

        fountain = rootView.findViewById(R.id.cbFountain);
        fountain.setChecked(filter.isFountain());

        floods = rootView.findViewById(R.id.cbFloods);
        floods.setChecked(filter.isFloods());

        camp = rootView.findViewById(R.id.cbCamp);
        camp.setChecked(filter.isCamp());

        wiki = rootView.findViewById(R.id.cbWiki);
        wiki.setChecked(filter.isWiki());

        nationalPark = rootView.findViewById(R.id.cbNational);
        nationalPark.setChecked(filter.isNationalPark());

        heritageSite = rootView.findViewById(R.id.cbHeritage);
        heritageSite.setChecked(filter.isHeritageSite());

        upward = rootView.findViewById(R.id.cbUpward);
        upward.setChecked(filter.isUpward());

        picnic = rootView.findViewById(R.id.cbPicnic);
        picnic.setChecked(filter.isPicnic());

        viewPoint = rootView.findViewById(R.id.cbViewPoint);
        viewPoint.setChecked(filter.isViewPoint());

        blockedRoad = rootView.findViewById(R.id.cbBlockedRoad);
        blockedRoad.setChecked(filter.isBlockedRoad());

        inature = rootView.findViewById(R.id.cbInature);
        inature.setChecked(filter.isInature());

        ruins = rootView.findViewById(R.id.cbRuins);
        ruins.setChecked(filter.isRuins());

        stars = rootView.findViewById(R.id.cbStar);
        stars.setChecked(filter.isStars());

        restaurant = rootView.findViewById(R.id.cbRestaurant);
        restaurant.setChecked(filter.isRestaurant());

        // The wifi box stands for the filter's WifiSos flag, both here and in getMapItemsFilter.
        wifi = rootView.findViewById(R.id.cbWifi);
        wifi.setChecked(filter.isWifiSos());

        clunker = rootView.findViewById(R.id.cbClunker);
        clunker.setChecked(filter.isClunker());

        parksInspectorInfo = rootView.findViewById(R.id.cbParksInspectorInfo);
        parksInspectorInfo.setChecked(filter.isParksInspectorInfo());

    }

    /**
     * Builds a new MapItemsFilter from the current checkbox states only, so any toggles the user
     * made since construction are included. Each of the twenty flags is set from its box. Any
     * other property of MapItemsFilter keeps whatever a new instance starts with.
     */
    public MapItemsFilter getMapItemsFilter(){
        MapItemsFilter filter = new MapItemsFilter();

        filter.setCamp(camp.isChecked());
        filter.setDanger(danger.isChecked());
        filter.setFloods(floods.isChecked());
        filter.setFountain(fountain.isChecked());
        filter.setImage(image.isChecked());
        filter.setHeritageSite(heritageSite.isChecked());
        filter.setNationalPark(nationalPark.isChecked());
        filter.setPoi(poi.isChecked());
        filter.setUpward(upward.isChecked());
        filter.setWiki(wiki.isChecked());
        filter.setBlockedRoad(blockedRoad.isChecked());
        filter.setViewPoint(viewPoint.isChecked());
        filter.setPicnic(picnic.isChecked());
        filter.setInature(inature.isChecked());
        filter.setRuins(ruins.isChecked());
        filter.setStars(stars.isChecked());
        filter.setRestaurant(restaurant.isChecked());
        filter.setWifiSos(wifi.isChecked());
        filter.setClunker(clunker.isChecked());
        filter.setParksInspectorInfo(parksInspectorInfo.isChecked());

        return filter;
    }
}
