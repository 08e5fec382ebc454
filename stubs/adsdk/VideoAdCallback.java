// Stand-in for the ad library's rewarded-video callback adsdk.VideoAdCallback: the events of AdCallback.
package adsdk;

public class VideoAdCallback extends adcallback.AdCallback {
}
