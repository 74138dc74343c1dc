/*
 * Reports how a file copy ended: the copied File on success, otherwise the Exception.
 */
package com.velmetor.enterobuyingsales.interfaces;

import java.io.File;

public interface OnFileCopiedListener {
    void onFileCopied(File copiedFile);
    void onFileCopyFailed(Exception error);
}
