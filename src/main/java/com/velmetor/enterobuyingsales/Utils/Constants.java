package com.velmetor.enterobuyingsales.Utils;

import android.os.Environment;

public class Constants {

    public static class File {
        // Picked files are copied here before they are compressed and uploaded.
        public static final String ROOT_DIR_PATH = Environment.getExternalStorageDirectory() + "/EnteroBuyingSales";
    }
}
