// Stand-in for the AppLovin SDK type com.applovin.sdk.AppLovinAd: called members only.
package com.applovin.sdk;

public interface AppLovinAd {
}
