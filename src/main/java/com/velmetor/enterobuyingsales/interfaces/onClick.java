/*
 * Callback that passes the clicked View and its position to the implementer.
 */
package com.velmetor.enterobuyingsales.interfaces;

import android.view.View;

public interface onClick {
    void onItemClick(View view, int position);
}
