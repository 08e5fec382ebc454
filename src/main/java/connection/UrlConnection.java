/*
 * Groups the types the downloader uses to build its connections.
 */
package connection;

/** The downloader's URL connections and their timeouts. */
public final class UrlConnection {

    /** Timeouts in ms; 0 means none. */
    public static final class Configuration {
        public int readTimeout;
        public int connectTimeout;
    }

    /** Makes the downloader's connections with a configuration. */
    public static final class Creator {
        /**
         * The given Configuration is kept itself, so later changes to its fields reach this
         * creator.
         */
        public final Configuration configuration;

        public Creator(Configuration configuration) {
            this.configuration = configuration;
        }
    }
}
