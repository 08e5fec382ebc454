/*
 * Its one instance is created when the class loads; the class holds no other state.
 */
package download;

/** The app's downloader; GameApp reads instance at start so that it exists from then on. */
public final class DownloaderHolder {

    public static final DownloaderHolder instance = new DownloaderHolder();
}
