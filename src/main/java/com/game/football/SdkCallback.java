/*
 * Empty SdkStarter.Callback that GameApp passes to SdkStarter.start.
 */
package com.game.football;

import sdk.SdkStarter;

public final class SdkCallback implements SdkStarter.Callback {
}
