// Stand-in for the AppLovin SDK type com.applovin.sdk.AppLovinBidTokenCollectionListener: called members only.
package com.applovin.sdk;

public interface AppLovinBidTokenCollectionListener {
}
