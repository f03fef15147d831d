/*
 * Shared API URL, page size and age limits.
 */
package com.app.preorder.app;

public class Constants {


    public static final String URL = "https://app.example/api/api/v1/";
    public final static String BASE_URL = URL;
    public static final int PAGE_SIZE = 20;

    /**
     * Evaluates to 5,184,000, which is 60 days when counted in seconds.
     */
    public final static int maxStale = 60 * 60 * 24 * 60;
    public final static int maxAge = 0;

}
