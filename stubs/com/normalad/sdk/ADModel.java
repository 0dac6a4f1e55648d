// Stand-in for the banner ad SDK, which no registry here serves: a plain placeholder, no network.
package com.normalad.sdk;

/** The banner's look. */
public enum ADModel {
    AD_MODEL_LIGHT_MIDDLE
}
