package com.velmetor.enterobuyingsales.Utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical LinearLayoutManager for lists shown inside dialogs, without predictive item
 * animations.
 */
public class WrapContentManager extends LinearLayoutManager {

    public WrapContentManager(Context context) {
        super(context);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
