/*
 * Helpers for TTS file handling: build a private working directory, check that a file is readable,
 * create folders, and copy an asset out to a file. Everything is static. The working directory
 * path is computed once and kept for the life of the process.
 */
package com.vallelia.barrage.baiduTTS;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

    /**
     * Caches the working directory path; it stays null until the first createTmpDir call.
     */
    private static String mDBFilePath ;

    public static String createTmpDir(Context context) {
        // Only the first call reads the context and creates the folder. Later calls return the
        // cached path whatever context they pass.
        if (mDBFilePath ==null){
            mDBFilePath = context.getFilesDir() + File.separator + "baiduTTS/";
            File cacheDir = new File(mDBFilePath);
            if (!cacheDir.exists()){
                cacheDir.mkdirs();
            }
        }
        return mDBFilePath;
    }

    /**
     * 判断文件是否可读
     * @param filePath 检测文件的路径
     * @return file is readable
     */
    public static boolean fileCanRead(String filePath) {
        File modelFile = new File(filePath);
        if (!modelFile.canRead()) {
            return false;
        }
        return true;
    }

    /**
     * 根据文件路径，创建文件夹
     * @param dirPath 文件路径
     * @return 是否创建成功
     */
    public static boolean makeDir(String dirPath) {
        File file = new File(dirPath);
        if (!file.exists()) {
            boolean result = file.mkdirs();
            return result;
        }
        return true;
    }

    /**
     * 将assets里面的资源文件拷贝到本地
     * @param assetManager assetManager
     * @param sourcePath assets资源文件路径
     * @param targetPath 目标文件路径
     * @param allowOverride 已经存在的文件是否覆盖
     * @throws IOException IO错误
     */
    public static void copyFromAssets(
            AssetManager assetManager,
            String sourcePath,
            String targetPath,
            boolean allowOverride) throws IOException {
        File targetFile = new File(targetPath);

        // Copies when overriding is allowed or the target does not exist yet. Otherwise the
        // existing file is kept and the asset is never opened.
        if (allowOverride || (!allowOverride && !targetFile.exists())) {
            InputStream in = null;
            FileOutputStream out = null;
            try {
                in = assetManager.open(sourcePath);
                out = new FileOutputStream(targetPath);
                byte[] buff = new byte[1024];
                int i = 0;
                // read returns -1 at end of stream, which ends the loop. Each pass writes only the
                // i bytes actually read, so a short final chunk is not padded.
                while ((i = in.read(buff, 0, buff.length)) >= 0) {
                    out.write(buff, 0, i);
                }
            } finally {
                // The nested finally still closes the asset stream when closing the output stream
                // throws.
                try {
                    if (out != null) {
                        out.close();
                    }
                } finally {
                    if (in != null) {
                        in.close();
                    }
                }
            }
        }
    }

}
