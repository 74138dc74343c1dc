/*
 * Callback for route and lead clicks, each of which passes a date as a String.
 */
package com.velmetor.enterobuyingsales.interfaces;

public interface OnRouteLead {
    void onRouteClick(String date);
    void onLeadClick(String leaddate);
}
