package unnamed;

import android.media.MediaCodec;

/** Wraps the platform crypto info of one encrypted sample. */
public class CryptoData {
    public final MediaCodec.CryptoInfo platformInfo;

    public CryptoData(MediaCodec.CryptoInfo platformInfo) {
        this.platformInfo = platformInfo;
    }
}
