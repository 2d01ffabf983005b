// Stand-in for AndroidX ProfileInstaller's androidx.profileinstaller.ProfileInstallReceiver.
package androidx.profileinstaller;

/** Receives profile-install requests and keeps the result code of the last one. */
public class ProfileInstallReceiver {
    public int resultCode;

    public void setResultCode(int code) {
        this.resultCode = code;
    }
}
