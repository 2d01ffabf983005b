// Stand-in for AndroidX Credentials (Play services)'s androidx.credentials.playservices.HiddenActivity.
package androidx.credentials.playservices;

/** c is a request-code constant. */
public class HiddenActivity {
    public static int c = 1;
}
