/*
 * Wraps a Maker whose connectionCreator is set before the wrapper is handed over; the Maker stays
 * mutable, so a later change is seen by whatever reads it afterwards.
 */
package params;

import connection.UrlConnection;

/** The downloader's set-up, read from its maker when the downloader starts. */
public final class InitialParams {

    public final Maker maker;

    public InitialParams(Maker maker) {
        this.maker = maker;
    }

    public static final class Maker {
        public UrlConnection.Creator connectionCreator;
    }
}
