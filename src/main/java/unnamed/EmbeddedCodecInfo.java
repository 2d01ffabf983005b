package unnamed;

import java.util.Set;

/** CodecInfo under the name the BidMachine-embedded media3 copy uses. */
public class EmbeddedCodecInfo extends CodecInfo {
    public EmbeddedCodecInfo(String mimeType, int maxWidth, int maxHeight, boolean hardwareAccelerated, Set<String> codecFamilies) {
        super(mimeType, maxWidth, maxHeight, hardwareAccelerated, codecFamilies);
    }
}
