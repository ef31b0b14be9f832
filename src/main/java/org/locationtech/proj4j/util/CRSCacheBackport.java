package org.locationtech.proj4j.util;

/**
 * Holder for backported JDK methods used by {@link CRSCache}.
 */
public final class CRSCacheBackport {
}
