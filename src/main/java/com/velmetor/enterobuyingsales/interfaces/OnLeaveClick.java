/*
 * Callback for edit, delete and document actions, each identifying its item by position.
 */
package com.velmetor.enterobuyingsales.interfaces;

public interface OnLeaveClick {

    void onEdit(int position);
    void onDelete(int position);
    void onDocumentClick(int position);

}
