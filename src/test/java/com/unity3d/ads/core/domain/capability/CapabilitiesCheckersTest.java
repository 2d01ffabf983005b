/*
 * Tests the capability checkers: a class-name probe, a checker that maps a fixed table of class
 * names to capabilities, a work-manager checker that also looks for a registered startup content
 * provider, and the gatherer that merges checker results. Each checker takes its class test as a
 * predicate, so the tests decide presence by name rather than by what is on the test classpath.
 */
package com.unity3d.ads.core.domain.capability;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Capability.*;

import android.app.Application;
import android.content.ComponentName;
import com.unity3d.services.core.properties.ApplicationContextProvider;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.Capabilities;
import unnamed.Capability;

@RunWith(RobolectricTestRunner.class)
public class CapabilitiesCheckersTest {
    /**
     * Set only by Probe's static initializer, so it reveals whether resolving the class ran that
     * initializer.
     */
    static boolean probeInitialized;

    static class Probe {
        static { probeInitialized = true; }
    }

    @Test
    public void resolvesClassesWithoutInitializingThem() {
        // Probe is resolved by name, and the flag staying false shows that the lookup loads the
        // class without initializing it.
        assertTrue(CapabilitiesCheckerKt.isClassResolvable(Probe.class.getName()));
        assertFalse(probeInitialized);
        assertFalse(CapabilitiesCheckerKt.isClassResolvable("okhttp3.NoSuchClient"));
    }

    @Test
    public void classPresenceReportsPresentClassesInTableOrder() {
        List<String> present = Arrays.asList("com.android.billingclient.api.BillingClient", "okhttp3.OkHttpClient",
                "org.chromium.net.impl.JavaCronetProvider");
        // The result follows the checker's own table order, not the order of the names given, and
        // lists only capabilities whose class is present.
        assertEquals(Arrays.asList(CAPABILITY_CRONET_FALLBACK_PROVIDER, CAPABILITY_OKHTTP3, CAPABILITY_BILLING_CLIENT),
                new ClassPresenceCapabilitiesChecker(present::contains).invoke());
        assertEquals(Collections.emptyList(), new ClassPresenceCapabilitiesChecker(name -> false).invoke());
    }

    @Test
    public void workManagerChecksClassesAndRegisteredStartupProvider() {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationContextProvider provider = new ApplicationContextProvider(app);
        // The test manifest registers no provider.
        assertEquals(Collections.emptyList(), new WorkManagerCapabilitiesChecker(provider, name -> false).invoke());
        assertEquals(Collections.singletonList(CAPABILITY_WORK_MANAGER_DATABASE_IMPL), new WorkManagerCapabilitiesChecker(provider,
                WorkManagerCapabilitiesChecker.WORK_DATABASE_IMPL::equals).invoke());

        // Registering the startup provider with the shadow package manager makes the third
        // capability appear after the two class-based ones.
        shadowOf(app.getPackageManager()).addProviderIfNotPresent(
                new ComponentName(app.getPackageName(), WorkManagerCapabilitiesChecker.STARTUP_PROVIDER_CLASS));
        assertEquals(Arrays.asList(CAPABILITY_WORK_MANAGER, CAPABILITY_WORK_MANAGER_DATABASE_IMPL, CAPABILITY_ANDROIDX_STARTUP_PROVIDER),
                new WorkManagerCapabilitiesChecker(provider, name -> true).invoke());
        // Without an application context the provider counts as absent.
        assertEquals(Collections.singletonList(CAPABILITY_WORK_MANAGER), new WorkManagerCapabilitiesChecker(
                new ApplicationContextProvider(null), WorkManagerCapabilitiesChecker.WORK_MANAGER::equals).invoke());
    }

    @Test
    public void gatherRunsCheckersOnceAndDropsDuplicatesInOrder() {
        AtomicInteger calls = new AtomicInteger();
        CapabilitiesChecker first = () -> { calls.incrementAndGet(); return Arrays.asList(CAPABILITY_OMID, CAPABILITY_OKHTTP3); };
        CapabilitiesChecker second = () -> { calls.incrementAndGet(); return Arrays.asList(CAPABILITY_OKHTTP3, CAPABILITY_CRONET, CAPABILITY_OMID); };
        // The gatherer must cache its result: the second invoke returns the same Capabilities
        // without running either checker again. A duplicate across checkers keeps the position of
        // its first occurrence.
        AndroidGatherQuickCapabilities gather = new AndroidGatherQuickCapabilities(Arrays.asList(first, second));

        Capabilities capabilities = gather.invoke();
        assertEquals(Arrays.<Capability>asList(CAPABILITY_OMID, CAPABILITY_OKHTTP3, CAPABILITY_CRONET), capabilities.getCapabilitiesList());
        assertSame(capabilities, gather.invoke());
        assertEquals(2, calls.get());
    }
}
