package unnamed;

import android.os.Bundle;

/** Receives a bundle of runtime parameters (a codec's setParameters). */
public interface ParameterTarget {
    void applyParameters(Bundle params);
}
