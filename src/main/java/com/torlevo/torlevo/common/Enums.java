/*
 * Shared enum types for tracks, map items, activities and sorting. Several enums map each constant
 * to a localized string resource through a switch with a fallback. ActivityType also gives a label
 * for OSM and sorts a speed into a SpeedLevel using km/h bands specific to each activity. SortBy
 * carries a settable LatLng on its constants.
 */
package com.torlevo.torlevo.common;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.torlevo.torlevo.R;

public class Enums {

    public enum Duration {
        THREE_DAYS,
        TWO_DAYS,
        FULL_DAY,
        HALF_DAY,
        NEVER_MIND;
    }

    /**
     * The constants are lowercase, and name() and valueOf use exactly these spellings, so renaming
     * one changes any text produced from or parsed into it.
     */
    public enum TrackDiffLevel {
        moderate,
        hard,
        easy
    }

    public enum Area {
        GALIL_ELION_MAARAVI,
        JERUSALEM_MOUNT_SHFELA,
        MISHOR_GUSH_DAN,
        NEGEV_SOUTH_EILAT,
        NEGEV_NORTH,
        SHOMRON_BINYAMIN,
        DEAD_SEA_MIDBAR_YEHIDA,
        HERMON_GOLAN_ETZBA_GALIL,
        GALIL_BOT_AMAKIM_GILBOA,
        CARMEL_RAMOT_MENASHE,
        JLM,
        NEGEV_CENTER_MACHTESHIM,
        ALL
    }

    public enum Like {
        Like, Unlike;
    }

    public enum EventType {
        ApplicationOpen, TrackLinkClick, MapItemLinkClick, TrackOpen, TrackNavigate, RescuerCall, MapItemVisit;
    }

    public enum DifficultyLevel {
        Easy, Medium, Hard;

        /**
         * Medium maps to R.string.moderate, not a resource named medium. The return after the
         * switch is reached only by a constant with no case, and then gives the Easy text.
         */
        public String localized(Context context) {
            switch (this) {

                case Easy:
                    return context.getString(R.string.easy);
                case Medium:
                    return context.getString(R.string.moderate);
                case Hard:
                    return context.getString(R.string.hard);

            }
            return context.getString(R.string.easy);
        }
    }

    public enum ActivityType {
        OffRoading, Cycling, Running, Sailing, Walking, Driving, Motorcycling, Horsing;

        /**
         * Walking uses R.string.at_hinking. OffRoading returns the literal "4X4" rather than a
         * resource, and a constant without a case gets the same literal.
         */
        public String getLocalizedActivityType(Context context) {
            switch (this) {

                case Cycling:
                    return context.getString(R.string.at_cycling);
                case Driving:
                    return context.getString(R.string.at_driving);
                case Horsing:
                    return context.getString(R.string.at_horsing);
                case Running:
                    return context.getString(R.string.at_running);
                case Motorcycling:
                    return context.getString(R.string.at_motorcycling);
                case Walking:
                    return context.getString(R.string.at_hinking);
                case Sailing:
                    return context.getString(R.string.at_sailing);
                case OffRoading:
                    return "4X4";
            }

            return "4X4";
        }

        /**
         * Only OffRoading, Walking and Cycling have their own labels. Every other activity, such
         * as Running or Driving, gets "4WD".
         */
        public String getOsmType() {
            switch (this) {
                case OffRoading:
                    return "4WD";
                case Walking:
                    return "Hike";
                case Cycling:
                    return "Bike";
            }
            return "4WD";
        }

        /**
         * A negative speed gives Unknown before any conversion. Otherwise the speed goes through
         * AppUtills.toKmh and is matched against bands for this activity. For example, if toKmh
         * gives 9 km/h for Running, the result is Normal, since 8 < 9 <= 12.
         */
        public SpeedLevel getSpeedLevel(float speedInMetersPerSecond) {
            if (speedInMetersPerSecond < 0) {
                return SpeedLevel.Unknown;
            }

            double speedKmh = AppUtills.toKmh(speedInMetersPerSecond);
            switch (this) {
                case Walking:
                    // Each band's upper bound is inclusive: exactly 2 km/h is VerySlow and 2.1
                    // km/h is Slow. The lower-bound tests in the else-if branches only repeat what
                    // earlier branches already ruled out.
                    if (speedKmh <= 2) {
                        return SpeedLevel.VerySlow;
                    } else if (speedKmh > 2 && speedKmh <= 4) {
                        return SpeedLevel.Slow;
                    } else if (speedKmh > 4 && speedKmh <= 6) {
                        return SpeedLevel.Normal;
                    } else {
                        return SpeedLevel.Fast;
                    }

                // OffRoading and Motorcycling share the same bands: up to 15, 30 and 40 km/h, then
                // Fast.
                case OffRoading:
                case Motorcycling:
                    if (speedKmh <= 15) {
                        return SpeedLevel.VerySlow;
                    } else if (speedKmh > 15 && speedKmh <= 30) {
                        return SpeedLevel.Slow;
                    } else if (speedKmh > 30 && speedKmh <= 40) {
                        return SpeedLevel.Normal;
                    } else {
                        return SpeedLevel.Fast;
                    }
                case Running:
                    if (speedKmh <= 5) {
                        return SpeedLevel.VerySlow;
                    } else if (speedKmh > 5 && speedKmh <= 8) {
                        return SpeedLevel.Slow;
                    } else if (speedKmh > 8 && speedKmh <= 12) {
                        return SpeedLevel.Normal;
                    } else {
                        return SpeedLevel.Fast;
                    }
                case Driving:
                    if (speedKmh <= 25) {
                        return SpeedLevel.VerySlow;
                    } else if (speedKmh > 25 && speedKmh <= 40) {
                        return SpeedLevel.Slow;
                    } else if (speedKmh > 40 && speedKmh <= 60) {
                        return SpeedLevel.Normal;
                    } else {
                        return SpeedLevel.Fast;
                    }
                case Cycling:
                    if (speedKmh <= 7) {
                        return SpeedLevel.VerySlow;
                    } else if (speedKmh > 7 && speedKmh <= 15) {
                        return SpeedLevel.Slow;
                    } else if (speedKmh > 15 && speedKmh <= 20) {
                        return SpeedLevel.Normal;
                    } else {
                        return SpeedLevel.Fast;
                    }
            }
            // Reached by activities with no case in the switch, namely Sailing and Horsing.
            return SpeedLevel.Unknown;
        }
    }

    public enum SpeedLevel {
        VerySlow, Slow, Normal, Fast, Unknown
    }

    public enum SharingLevel {
        Group, Pending, Everyone, Track, Private
    }

    public enum MapItemType {
        Image, Danger, POI, Fountain, Floods, Camp, Wiki, NationalPark, PaidCamp, NationalCamp, HeritageSite,

        ViewPoint, Picnic, BlockedRoad, Upward, INature, Ruins, DirectionTurnRight,
        DirectionTurnLeft, DirectionStickLeft, DirectionStickRight, DirectionDanger,
        DirectionStraight, DirectionCustom, Star, Restaurant, Ynet, Haaretz, WifiSos, Clunker, RatagInspectorInfo;

        /**
         * Constants without a case, such as the Direction values, Star, Ynet, Haaretz and WifiSos,
         * reach default and show the POI text.
         */
        public String localizedString(Context context) {
            switch (this) {
                case Image:
                    return context.getString(R.string.image);
                case Danger:
                    return context.getString(R.string.danger);
                case POI:
                    return context.getString(R.string.poi);
                case Fountain:
                    return context.getString(R.string.fountain);
                case Floods:
                    return context.getString(R.string.floods);
                case Camp:
                    return context.getString(R.string.camp);
                case Wiki:
                    return context.getString(R.string.wiki);
                case NationalPark:
                    return context.getString(R.string.national_park);
                case PaidCamp:
                    return context.getString(R.string.paid_camp);
                case NationalCamp:
                    return context.getString(R.string.national_camp);
                case HeritageSite:
                    return context.getString(R.string.heritage_site);
                case Upward:
                    return context.getString(R.string.upward);
                case Picnic:
                    return context.getString(R.string.picnic_spot);
                case ViewPoint:
                    return context.getString(R.string.view_point);
                case BlockedRoad:
                    return context.getString(R.string.blocked_road);
                case INature:
                    return context.getString(R.string.i_nature);
                case Ruins:
                    return context.getString(R.string.ruins);
                case Restaurant:
                    return context.getString(R.string.restaurant);
                case Clunker:
                    return context.getString(R.string.clunker);
                case RatagInspectorInfo:
                    return context.getString(R.string.inspector_info);
                default:
                    return context.getString(R.string.poi);

            }
        }
    }

    public enum SortBy {
        Alphanumeric, Grade, Length, DifficultyLevel,Time,Reviews, DistanceFromMe;

        /**
         * Each enum constant exists once, so a LatLng set on a constant such as DistanceFromMe is
         * seen by every holder of that constant until it is replaced. It starts as null.
         */
        private LatLng ll;

        public LatLng getLl() {
            return ll;
        }

        public void setLl(final LatLng ll) {
            this.ll = ll;
        }
    }
}
