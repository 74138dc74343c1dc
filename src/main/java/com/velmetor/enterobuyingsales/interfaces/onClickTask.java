/*
 * Item-click callback that passes a View and a String position, with an optional String sId.
 */
package com.velmetor.enterobuyingsales.interfaces;

import android.view.View;

public interface onClickTask {

    void onItemClick(View view, String position);
    void onItemClick(View view, String position, String sId);
}
