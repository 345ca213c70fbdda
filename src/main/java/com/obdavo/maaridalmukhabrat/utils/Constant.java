/*
 * Holds one mutable static story string shared across the process; nothing here sets it.
 */
package com.obdavo.maaridalmukhabrat.utils;

import java.io.Serializable;

public class Constant implements Serializable {

    public static String story;

}
