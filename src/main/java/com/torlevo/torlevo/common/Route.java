package com.torlevo.torlevo.common;

/**
 * A route kept in bl.RoutesManager's list; no member of it is read yet.
 */
public class Route {
}
