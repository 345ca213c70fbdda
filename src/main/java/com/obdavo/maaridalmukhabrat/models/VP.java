package com.obdavo.maaridalmukhabrat.models;

/**
 * Reply of the purchase-code check (Api.VP); nothing reads a field of it, so it holds none.
 */
public class VP {
}
