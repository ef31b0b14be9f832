/*
 * Shows a color picker and returns the chosen color as an Integer.
 */
package com.torlevo.torlevo.common;

public interface ColorChooser
{
    public void showColorChooser(ApplicationCallback<Integer> callback);

}
