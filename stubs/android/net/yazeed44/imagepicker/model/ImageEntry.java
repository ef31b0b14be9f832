// Stand-in for yazeed44's image picker (not available here): a picked image, known by its path.
package net.yazeed44.imagepicker.model;

public class ImageEntry {
    public final String path;

    private ImageEntry(String path) {
        this.path = path;
    }

    public static class Builder {
        private final String path;

        public Builder(String path) {
            this.path = path;
        }

        public ImageEntry build() {
            return new ImageEntry(path);
        }
    }
}
