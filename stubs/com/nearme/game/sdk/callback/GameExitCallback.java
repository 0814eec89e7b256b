/*
 * Stand-in for the game center SDK, a sign-in service (not the SDK): told when the player confirms leaving the game.
 */
package com.nearme.game.sdk.callback;

public interface GameExitCallback {
    void exitGame();
}
