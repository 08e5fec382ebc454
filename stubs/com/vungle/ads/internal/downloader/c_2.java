// Stand-in for the Vungle SDK type com.vungle.ads.internal.downloader.c_2: called members only.
package com.vungle.ads.internal.downloader;

public class c_2 {
}
