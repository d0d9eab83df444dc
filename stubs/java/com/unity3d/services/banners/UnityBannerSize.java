/*
 * Stand-in for the Unity Ads SDK (com.unity3d.services.banners), which no registry serves: a
 * banner's size in dp.
 */
package com.unity3d.services.banners;

public class UnityBannerSize {

    private final int width;
    private final int height;

    public UnityBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
