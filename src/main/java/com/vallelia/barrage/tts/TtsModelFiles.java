package com.vallelia.barrage.tts;

import android.content.Context;

import com.vallelia.barrage.baiduTTS.FileUtil;
import com.vallelia.barrage.constant.Constant;

import java.io.File;
import java.io.IOException;

/**
 * Copies the offline text and speech models named in Constant from assets into the speech folder
 * (FileUtil.createTmpDir), once, and gives their paths. The app ships the models of one voice.
 */
public class TtsModelFiles {

    private final String textModelFile;
    private final String speechModelFile;

    public TtsModelFiles(Context context, String voice) throws IOException {
        String dir = FileUtil.createTmpDir(context);
        textModelFile = copy(context, dir, Constant.TEXT_FILENAME);
        speechModelFile = copy(context, dir, Constant.MODEL_FILENAME);
    }

    private static String copy(Context context, String dir, String modelFile) throws IOException {
        String name = new File(modelFile).getName();
        String target = dir + name;
        FileUtil.copyFromAssets(context.getAssets(), name, target, false);
        return target;
    }

    public String getTextModelFile() {
        return textModelFile;
    }

    public String getSpeechModelFile() {
        return speechModelFile;
    }
}
