/*
 * Callback for comment, document, edit and withdraw actions, each keyed by an integer position.
 */
package com.velmetor.enterobuyingsales.interfaces;

public interface onClaimClick {
    void onCommentClick(int position);
    void onDocClick(int position);
    void onEditClick(int position);
    void onWithDrawClick(int position);
}
