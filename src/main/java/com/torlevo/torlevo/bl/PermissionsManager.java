/*
 * Stateless role check for whether a user may edit a POI.
 */
package com.torlevo.torlevo.bl;

/**
 * Rules of what a user role may do.
 */
public class PermissionsManager {

    /**
     * Moving a POI is for the "admin" and "writer" roles, compared ignoring case, the same roles
     * that may post for a business; a user with no role may not.
     */
    public static boolean canEditPoi(String userRole) {
        // The null check comes first, so a missing role returns false instead of failing. Values
        // such as "ADMIN" or "Writer" also pass.
        return userRole != null && (userRole.equalsIgnoreCase("admin") || userRole.equalsIgnoreCase("writer"));
    }
}
