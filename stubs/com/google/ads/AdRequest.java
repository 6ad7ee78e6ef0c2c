/*
 * Stand-in for the ad SDK's ad request, which no registry here serves. It carries nothing, since
 * the stand-in AdView loads no ads.
 */
package com.google.ads;

public class AdRequest {
}
