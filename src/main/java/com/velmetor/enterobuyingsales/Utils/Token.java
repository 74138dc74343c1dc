/*
 * Thin wrapper that forwards token saves and reads to SharedPreferencesHelper, which keeps the
 * value in its main preference file.
 */
package com.velmetor.enterobuyingsales.Utils;

import android.content.Context;

/**
 * Utility Class to set and get token Data.
 */
public class Token {

    public static  final String TOKEN = "Token";


    public static void saveToken(Context context, String token){
        SharedPreferencesHelper.saveToken(context, token);
    }

    public static String getToken(Context context){
        return SharedPreferencesHelper.getToken(context);
    }
}
