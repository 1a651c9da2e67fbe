// Stands for the R8-shortened name m that the decompiled code gives to utilcodex's FileUtils in a minified
// build; each member hands on to the real utilcodex 1.31.1 API.
package com.blankj.utilcode.util;

public final class m {
    private m() {
    }

    /** FileUtils.isDir */
    public static boolean c(String dirPath) {
        return FileUtils.isDir(dirPath);
    }

    /** FileUtils.createFileByDeleteOldFile: a new empty file at the path */
    public static boolean e(String filePath) {
        return FileUtils.createFileByDeleteOldFile(filePath);
    }

    /** FileUtils.createOrExistsDir */
    public static boolean h(String dirPath) {
        return FileUtils.createOrExistsDir(dirPath);
    }

    /** FileUtils.isFileExists */
    public static boolean l(String filePath) {
        return FileUtils.isFileExists(filePath);
    }

    /** FileUtils.getFileName */
    public static String m(String filePath) {
        return FileUtils.getFileName(filePath);
    }

    /** FileUtils.isFileExists */
    public static boolean o(String filePath) {
        return FileUtils.isFileExists(filePath);
    }
}
