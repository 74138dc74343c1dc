/*
 * Callback for duplicating or removing the item at a given position.
 */
package com.velmetor.enterobuyingsales.interfaces;

public interface collectionClick {
    void onDuplicate(int position);
    void onRemove(int position);
}
