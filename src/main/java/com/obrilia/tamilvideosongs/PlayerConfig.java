/*
 * Holds one static, app-wide list of AppModelicon entries, initially empty.
 */
package com.obrilia.tamilvideosongs;

import java.util.ArrayList;

public class PlayerConfig {

    public static  ArrayList<AppModelicon> videoList = new ArrayList<>();

}
