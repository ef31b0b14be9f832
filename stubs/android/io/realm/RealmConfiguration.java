// Stand-in for Realm (io.realm; Android-only native library): the configuration builder the app
// calls. The in-memory store starts empty at the configured schema version, so there is never a
// file to migrate and the version and migration given are not used.
package io.realm;

public class RealmConfiguration {

    private RealmConfiguration() {
    }

    public static class Builder {
        /**
         * A negative version is accepted here, where Realm's builder throws
         * IllegalArgumentException for it.
         */
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
