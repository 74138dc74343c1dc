/*
 * Callback with five position-keyed actions: refresh, remove tile, message, delete and complete.
 */
package com.velmetor.enterobuyingsales.interfaces;

public interface onClickRefresh {
    void refreshFrag(int position);
    void removeTile(int position);
    void onMessageClick(int position);
    void delete(int position);
    void complete(int position);
}
