package com.SoldaLia.Wallpaper.wallpapersapp;

/**
 * One wallpaper of the grid: the URL its image is loaded from.
 */
public class Custom_Items {
    private String url;

    /**
     * The URL is stored as given, with no check.
     */
    public Custom_Items(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
