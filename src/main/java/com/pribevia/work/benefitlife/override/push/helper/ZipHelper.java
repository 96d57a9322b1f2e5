/*
 * Compresses a file or folder tree, or a flat list of files, into a ZIP archive, and extracts a
 * ZIP archive into a directory. Each public method reports success as a boolean and logs any
 * Throwable instead of passing it on. The recursive compress method walks folders depth-first and
 * names entries either as paths under the source's own name or as bare file names. Extraction
 * checks each entry's canonical path with isInside, logs and skips entries that fall outside the
 * destination, and keeps going after a failed entry.
 */
package com.pribevia.work.benefitlife.override.push.helper;

import com.pribevia.work.benefitlife.override.helper.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * ZIP压缩与解压帮助类
 */
public final class ZipHelper {

    /**
     * 私有化构造函数
     */
    private ZipHelper() {
    }

    /**
     * 默认缓冲区大小，单位：byte
     */
    private static final int BUFFER_SIZE = 10 * 1024;

    /**
     * 压缩，默认情况下，包括文件夹
     *
     * @param srdFile 待压缩文件或文件夹
     * @param dstFile 压缩后的文件名
     * @return 压缩是否成功
     */
    public static boolean zip(String srdFile, String dstFile) {
        // Folder structure is kept by default.
        return zip(srdFile, dstFile, true);
    }

    /**
     * 压缩
     *
     * @param srdFile         待压缩文件或文件夹
     * @param dstFile         压缩后的文件名
     * @param includeDirectory 是否包括文件夹
     * @return 压缩是否成功
     */
    public static boolean zip(String srdFile, String dstFile, boolean includeDirectory) {
        // The destination file is created or truncated before any source is read, and it stays in
        // place if compression then fails.
        try (ZipOutputStream outputStream = new ZipOutputStream(new FileOutputStream(dstFile))) {

            File srdFolder = new File(srdFile);
            // The source's own name is the first entry prefix: for "/data/logs" holding "a.txt",
            // the entry is "logs/a.txt" with includeDirectory true and "a.txt" with it false. A
            // source path that does not exist still returns true, giving one "logs/" entry or an
            // empty archive.
            compress(srdFolder, outputStream, srdFolder.getName(), includeDirectory);
            return true;
        } catch (Throwable cause) {
            Log.e(cause);
        }
        return false;
    }

    /**
     * 将一组文件压缩成一个ZIP包
     *
     * @param files   待收录文件列表
     * @param zipFile 压缩包名称
     * @return 压缩是否成功
     */
    public static boolean zip(List<File> files, String zipFile) {

        // Entries get bare file names, so two files with the same name make ZipOutputStream throw
        // a duplicate-entry ZipException, which ends the loop and returns false.
        try (ZipOutputStream zipToFile = new ZipOutputStream(new FileOutputStream(zipFile))) {

            for (File file : files) {
                // 构建缓冲区，用于读取内容
                byte[] bytes = new byte[BUFFER_SIZE];

                zipToFile.putNextEntry(new ZipEntry(file.getName()));

                FileInputStream fis = new FileInputStream(file);
                int pos;
                // read returns how many bytes it filled, so only bytes 0..pos are written; -1
                // marks the end of the file.
                while (-1 != (pos = fis.read(bytes))) {
                    zipToFile.write(bytes, 0, pos);
                }

                zipToFile.closeEntry();
                fis.close();
            }
            // An empty list still succeeds, with an archive that has no entries.
            return true;
        } catch (Throwable cause) {
            Log.e(cause);
        }
        return false;
    }

    /**
     * 解压，单个条目释放失败时记录日志并继续处理其余条目
     *
     * @param zipFile 压缩文件名称
     * @param dstDirectory  释放文件的目录
     * @return 解压是否成功
     */
    public static boolean unzip(String zipFile, String dstDirectory) {

        try {

            File file = new File(zipFile);
            // A missing or zero-length archive is turned into a Throwable so the outer catch logs
            // it and returns false.
            if (!file.exists() || 0 >= file.length()) {
                throw new Throwable("压缩文件不合法!");
            }

            File folderFile = new File(dstDirectory);
            if (!folderFile.exists()) {
                folderFile.mkdirs();
            }

            // This is the root that every entry path must resolve inside.
            File baseFolder = new File(String.format("%s%s", dstDirectory, File.separator));

            try (ZipFile zip = new ZipFile(zipFile)) {
            Enumeration<?> enumeration = zip.entries();
            while (enumeration.hasMoreElements()) {

                ZipEntry zipEntry = (ZipEntry) enumeration.nextElement();

                if (zipEntry.isDirectory()) {

                    // 如果是文件夹，执行创建文件夹
                    File entryFolder = new File(String.format("%s%s%s", dstDirectory, File.separator, zipEntry.getName()));
                    // A name such as "../x/" resolves outside the destination and is skipped, not
                    // fatal. An IOException from isInside is not caught per entry, so it aborts
                    // the whole extraction with false.
                    if (!isInside(baseFolder, entryFolder)) {
                        Log.e(new IOException(String.format("压缩条目路径不合法: %s", zipEntry.getName())));
                        continue;
                    }
                    entryFolder.mkdirs();
                    continue;
                }

                String fileName = zipEntry.getName();
                String filePath = String.format("%s%s%s", dstDirectory, File.separator, fileName);

                if (!isInside(baseFolder, new File(filePath))) {
                    Log.e(new IOException(String.format("压缩条目路径不合法: %s", fileName)));
                    continue;
                }

                // 如果指定文件的目录不存在,则创建之.
                File fileFolder = new File(filePath).getParentFile();
                // A file entry can come before any entry for its folder, so its parent folders are
                // created here.
                if (!fileFolder.exists()) {
                    fileFolder.mkdirs();
                }

                // A failure copying one entry is logged and the loop moves on; FileOutputStream
                // overwrites an existing file at the same path.
                try (BufferedInputStream bis = new BufferedInputStream(zip.getInputStream(zipEntry));
                     BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(filePath))) {
                    int pos;
                    byte[] bytes = new byte[BUFFER_SIZE];
                    while (-1 != (pos = bis.read(bytes))) {
                        bos.write(bytes, 0, pos);
                    }
                } catch (Throwable cause) {
                    Log.e(cause);
                }
            }
            }
            // True means the archive was opened and walked, not that every entry was written.
            return true;
        } catch (Throwable cause) {
            Log.e(cause);
        }
        return false;
    }

    /**
     * 判断目标文件是否位于基准目录之内
     *
     * @param base   基准目录
     * @param target 目标文件
     * @return 是否位于基准目录之内
     * @throws IOException 路径解析失败时抛出
     */
    private static boolean isInside(File base, File target) throws IOException {
        // Canonical paths resolve "..", "." and symbolic links: base "/out" and target
        // "/out/../etc/x" compare as "/out" and "/etc/x".
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        if (targetPath.equals(basePath)) {
            return true;
        }
        // The trailing separator keeps a sibling such as "/out2/a" from matching "/out".
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return targetPath.startsWith(basePath);
    }

    /**
     * ZIP压缩算法实现
     *
     * @param srdFile          压缩源文件或文件夹
     * @param zipOutputStream  ZIP输出流
     * @param sourceName       压缩源名称
     * @param includeDirectory 是否包括文件夹
     * @throws Throwable 压缩失败时抛出
     */
    private static void compress(File srdFile, ZipOutputStream zipOutputStream, String sourceName, boolean includeDirectory)
            throws Throwable {

        // 构建缓冲区，用于读取内容
        byte[] bytes = new byte[BUFFER_SIZE];

        // 源为文件夹的情况下，递归处理
        if (!srdFile.isFile()) {

            // listFiles returns null for an unreadable or missing path, so that case is treated
            // like an empty folder.
            File[] files = srdFile.listFiles();
            if (null == files || 0 == files.length) {
                // With includeDirectory false, empty folders leave no entry.
                if (includeDirectory) {

                    // 空文件夹写入目录条目
                    zipOutputStream.putNextEntry(new ZipEntry(String.format("%s/", sourceName)));
                    zipOutputStream.closeEntry();
                }
                return;
            }

            for (File file : files) {
                // With includeDirectory false, every nested file gets its bare name, so equal
                // names in different folders collide.
                compress(file, zipOutputStream, includeDirectory ? String.format("%s/%s", sourceName, file.getName()) : file.getName(), includeDirectory);
            }
            return;
        }

        // Entry names always use "/", whatever the platform separator is.
        zipOutputStream.putNextEntry(new ZipEntry(sourceName));

        FileInputStream fis = new FileInputStream(srdFile);
        int pos;
        while (-1 != (pos = fis.read(bytes))) {
            zipOutputStream.write(bytes, 0, pos);
        }

        zipOutputStream.closeEntry();
        fis.close();
    }
}
