// Stand-in for the AppLovin SDK type com.applovin.impl.tl: called members only.
package com.applovin.impl;

public class tl {
}
