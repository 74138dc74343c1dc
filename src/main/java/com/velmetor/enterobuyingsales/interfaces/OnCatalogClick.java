/*
 * Callback that passes a clicked CatalogModel to whichever class implements it.
 */
package com.velmetor.enterobuyingsales.interfaces;

import com.velmetor.enterobuyingsales.Model.CatalogModel;

public interface OnCatalogClick {

    void onCataLogClick(CatalogModel catalogModel);

}
