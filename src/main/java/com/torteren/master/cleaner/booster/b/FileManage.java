/*
 * Holds one file entry, a bitmap logo, name, path, a float count and a selection flag, with plain
 * getters and setters and no validation.
 */
package com.torteren.master.cleaner.booster.b;

import android.graphics.Bitmap;

public final class FileManage {
    /**
     * Logo, name and path start null, and their setters accept null.
     */
    private Bitmap fileLogo;
    private String fileName;
    /**
     * Primitive float, so it defaults to 0 and can never be null, unlike the boxed size in
     * AppInfo.
     */
    private float fileNum;
    private String filePath;
    /**
     * Defaults to false, so entries start unselected, unlike AppInfo and ScanBean.
     */
    private boolean isSelect;

    public final Bitmap getFileLogo() {
        return this.fileLogo;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final float getFileNum() {
        return this.fileNum;
    }

    public final String getFilePath() {
        return this.filePath;
    }

    public final boolean isSelect() {
        return this.isSelect;
    }

    public final void setFileLogo(Bitmap bitmap) {
        this.fileLogo = bitmap;
    }

    public final void setFileName(String str) {
        this.fileName = str;
    }

    public final void setFileNum(float f) {
        this.fileNum = f;
    }

    public final void setFilePath(String str) {
        this.filePath = str;
    }

    public final void setSelect(boolean z) {
        this.isSelect = z;
    }
}
