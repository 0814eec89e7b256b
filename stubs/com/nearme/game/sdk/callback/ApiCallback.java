/*
 * Stand-in for the game center SDK, a sign-in service (not the SDK): told of the answer to a call such as the login.
 */
package com.nearme.game.sdk.callback;

public interface ApiCallback {
    void onSuccess(String result);

    void onFailure(String result, int code);
}
