/*
 * Callback interface with one method, chooseFolder, which takes no input and returns nothing.
 */
package com.torlevo.torlevo.common;

public interface FolderChooser {
    void chooseFolder();
}
