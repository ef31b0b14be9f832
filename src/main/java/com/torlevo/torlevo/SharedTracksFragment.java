/*
 * Deprecated TracksFragment whose refresh does nothing, so tracks never reload.
 */
package com.torlevo.torlevo;

@Deprecated
public class SharedTracksFragment extends TracksFragment {

    @Override
    protected void refreshTracks(boolean fromSwipe) {
    }
}
