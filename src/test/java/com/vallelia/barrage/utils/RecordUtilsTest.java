/*
 * Checks the encode settings RecordUtils returns for a portrait and a landscape screen: the size
 * scaled to 720 on the short side, AVC, 30 fps and 5,000,000 bit/s. An AVC encoder is added to
 * Robolectric's codec list before each test.
 */
package com.vallelia.barrage.utils;

import static org.junit.Assert.assertEquals;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;

@RunWith(RobolectricTestRunner.class)
public class RecordUtilsTest {

    @Before
    public void setUp() {
        addAvcEncoder();
    }

    /** The AVC encoder that a device has; Robolectric's codec list starts empty. */
    public static void addAvcEncoder() {
        // 1920 by 1920 px covers both test screens in either orientation, so the encoder's size
        // limits do not reject them.
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1920);
        // The encoder offers only COLOR_FormatSurface, so it takes its frames from a Surface.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        MediaCodecInfo.CodecCapabilities capabilities = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(format).setIsEncoder(true)
                .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface}).build();
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder()
                .setName("test.avc.encoder").setIsEncoder(true).setCapabilities(capabilities).build());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-port-xxhdpi")
    public void portraitScalesTheScreenTo720Wide() {
        // At xxhdpi (3x) the screen is 1080 by 2340 px. Scaling to 720 wide gives 720 × 2340 /
        // 1080 = 1560, the height expected below.
        ConfigVideoEncode config = RecordUtils.INSTANCE.getVideoEncodeConfig(RuntimeEnvironment.getApplication());
        assertEquals(720, config.width);
        assertEquals(1560, config.height);
        assertEquals(MediaFormat.MIMETYPE_VIDEO_AVC, config.mimeType);
        assertEquals(30, config.framerate);
        assertEquals(5_000_000, config.bitrate);
    }

    @Test
    @Config(qualifiers = "w780dp-h360dp-land-xxhdpi")
    public void landscapeSwapsTheSides() {
        // In landscape the screen is 2340 by 1080 px. The short side becomes 720 and the long side
        // 1560, so the numbers swap compared with portrait.
        ConfigVideoEncode config = RecordUtils.INSTANCE.getVideoEncodeConfig(RuntimeEnvironment.getApplication());
        assertEquals(1560, config.width);
        assertEquals(720, config.height);
    }
}
