/*
 * Subclass of OruxTileInterceptor that adds no behaviour and only passes the root folder to the
 * parent constructor.
 */
package com.torlevo.torlevo.common;

import java.io.File;

public class IhmTileInterceptor extends OruxTileInterceptor {
    public IhmTileInterceptor(File rootFolder) {
        super(rootFolder);
    }
}
