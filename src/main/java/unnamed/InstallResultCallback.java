package unnamed;

/** Sink for profile-installer diagnostics and result codes. */
public interface InstallResultCallback {
    void logCompressedDiagnostic();

    void reportResult(int resultCode, Object throwable);
}
