// Stand-in for the Yandex Mobile Ads SDK type com.monetization.ads.common.AdImpressionData: called members only.
package com.monetization.ads.common;

public class AdImpressionData {
}
