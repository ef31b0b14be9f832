/*
 * A link's address and display title, as package-visible fields.
 */
package com.torlevo.torlevo.common;

/** One link of a track's {@link ExternalUrls}. */
public class ExternalUrl {
    String url;
    String title;
}
