/*
 * File utilities on java.io.File that never throw: each method catches Throwable, logs it and
 * returns false or a fallback value. The overloads that take any object convert it with
 * String.valueOf and delegate to the File versions. move and copy first prepare the destination
 * with verifyFile, which deletes an existing target or creates missing parent folders. buildCache
 * uses verifyFile the same way after inserting a cache folder into a path.
 */
package com.pribevia.work.benefitlife.override.api.base;

import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public final class FileHelper {
    
    private FileHelper() { }
    
    public static boolean exists(CharSequence path, Boolean... remove) {
        boolean state = false;
        String p = null;
        File f = null;
        try {
            // A null path becomes the text "null" and is checked as a relative file name.
            p = String.valueOf(path);
            f = new File(p);
            state = exists(f, remove);
        } catch (Throwable e) {
            Log.e(e);
        }
        return state;
    }
    
    public static boolean exists(File file, Boolean... remove) {
        boolean state = false;
        try {
            if (null != file) {
                state = file.exists();
                if (state) {
                    // When StringHandler.find yields true for the flags, a file of length 0 counts
                    // as missing.
                    if (StringHandler.find(false, remove) && 0 >= file.length()) {
                        state = false;
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return state;
    }

    public static <A, B> boolean move(A o, B n) {
        boolean state = false;
        String oldPath = null;
        String newPath = null;
        File oldFile = null;
        File newFile = null;
        try {
            oldPath = String.valueOf(o);
            newPath = String.valueOf(n);
            oldFile = new File(oldPath);
            newFile = new File(newPath);
            state = move(oldFile, newFile);
        } catch (Throwable e) {
            Log.e(e);
        }
        return state;
    }
    
    /**
     * Returns false when the source is missing, and true without renaming when
     * StringHandler.equals finds both the same; otherwise an existing destination is deleted
     * before renameTo.
     */
    public static boolean move(File o, File n) {
        boolean state  = false;
        try {
            state = exists(o);
            if (state) {
                if (!StringHandler.equals(o, n)) {
                    verifyFile(n, true);
                    state = o.renameTo(n);
                }
            }
        } catch (Throwable e) {
            state = false;
            Log.e(e);
        }
        return state;
    }

    public static <A, B> boolean copy(A o, B n) {
        boolean state = false;
        String oldPath = null;
        String newPath = null;
        File oldFile = null;
        File newFile = null;
        try {
            oldPath = String.valueOf(o);
            newPath = String.valueOf(n);
            oldFile = new File(oldPath);
            newFile = new File(newPath);
            state = copy(oldFile, newFile);
        } catch (Throwable e) {
            Log.e(e);
        }
        return state;
    }
    
    /**
     * Copies in 1 KB chunks, flushing after each one.
     */
    public static boolean copy(File o, File n) {
        boolean state  = true;
        try {
            state = exists(o);
            if(state) {
                if (!StringHandler.equals(o, n)) {
                    verifyFile(n, true);
                    state = false;
                    try (FileInputStream is = new FileInputStream(o);
                            FileOutputStream os = new FileOutputStream(n)) {
                        byte[] buffer = new byte[1024];
                        int nl = 0;
                        while (-1 != (nl = is.read(buffer))) {
                            os.write(buffer, 0, nl);
                            os.flush();
                        }
                        // Success is judged only by equal lengths, not by content.
                        state = o.length() == n.length();
                    } catch (Throwable e) {
                        state = false;
                        Log.e(e);
                    }
                }
            }
        } catch (Throwable e) {
            state = false;
            Log.e(e);
        }
        return state;
    }
    
    /**
     * 判断file是否完整
     * @param len 期望file的长度
     * @param file 文件路径，或者文件。
     * @return 长度是否与期望一致
     */
    public static <T> boolean verify(long len, T file) {
        long l = 0;
        File f = null;
        boolean s = false;
        try {
            if(file instanceof File) {
                f = (File) file;
            } else {
                f = new File(String.valueOf(file));
            }
            l = f.length();
            s = len == l;
        } catch (Throwable e) {
            Log.e(e);
        }
        return s;
    }
    
    public static File verifyFile(CharSequence path, Boolean... del) {
        return verifyFile(new File(String.valueOf(path)), del);
    }
    
    /**
     * If the file exists and the flag is set, it is deleted. If it is missing, a plain file at the
     * parent's place is removed and the parent folders are made. The same File is returned either
     * way; with no parent path, this step fails and the error is logged.
     */
    public static File verifyFile(File f, Boolean... del) {
        File file = f;
        try {
            if(exists(file)) {
                if(StringHandler.find(false, del)) {
                    file.delete();
                }
            } else {
                file = f;
                final File dir = file.getParentFile();
                try {
                    if(dir.exists()) {
                        if(dir.isFile()) {
                            dir.delete();
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
                if(!dir.exists()) {
                    dir.mkdirs();
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return file;
    }
    
    public static <T> String buildCache(T path, Boolean... del) {
        // Uses "/cache" as the inserted folder.
        return buildCache(path, "/cache", del);
    }
    
    public static <A, B> String buildCache(A path, B dir, Boolean... del) {
        String p = null;
        try {
            p = String.valueOf(path);
            // A path that already contains dir is returned unchanged, without calling verifyFile.
            if(!StringHandler.has(p, dir)) {
                final StringBuilder builder = new StringBuilder(p);
                // dir goes before the last slash: "/data/a.mp4" becomes "/data/cache/a.mp4"; with
                // no slash, index 0 turns "a.mp4" into "/cachea.mp4".
                builder.insert(Math.max(0, p.lastIndexOf("/")), dir);
                try {
                    p = String.valueOf(verifyFile(builder, del));
                } catch (Throwable e) {
                    // If preparing the location fails, the built path is still returned.
                    p = String.valueOf(builder);
                    Log.e(e);
                }
            }
        } catch (Throwable e) {
            p = String.valueOf(path);
            Log.e(e);
        }
        return p;
    }

}
