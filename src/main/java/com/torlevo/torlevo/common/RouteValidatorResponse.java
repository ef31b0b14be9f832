/*
 * Holds one on-route state that never changes. Being Serializable, it can travel as an intent
 * extra, and its enum field is serializable by the language itself.
 */
package com.torlevo.torlevo.common;

import java.io.Serializable;

/**
 * Answer of the route validator for one location fix; sent as the "response" extra of the
 * "RouteValidatorStateChange" broadcast.
 */
public class RouteValidatorResponse implements Serializable {

    /**
     * Yes: on the route; No: off the route; YesAgain: back on the route after being off it.
     */
    public enum IsInRouteState {
        Yes, No, YesAgain
    }

    /**
     * Final, so a response cannot change after it is put into the broadcast.
     */
    private final IsInRouteState state;

    public RouteValidatorResponse(IsInRouteState state) {
        this.state = state;
    }

    public IsInRouteState getState() {
        return state;
    }
}
