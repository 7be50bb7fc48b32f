/*
 * Stand-in for the ad network SDK, an ad service that is not rebuilt here. There is no ad server:
 * nothing loads or shows.
 */
package com.facebook.ads;

public class AdError {
}
