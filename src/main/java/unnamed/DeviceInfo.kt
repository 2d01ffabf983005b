package unnamed

import android.os.Build

object DeviceInfo {
    @JvmField
    val SDK_INT: Int = Build.VERSION.SDK_INT
}
