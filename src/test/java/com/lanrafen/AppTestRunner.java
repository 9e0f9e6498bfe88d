package com.lanrafen;

import com.lanrafen.server.StubServer;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Runs the app in Robolectric against the stand-in server: the server starts (once) before the
 * application is created, and its classes (with Gson) are shared with the tests, which read and set its state.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        // Runs once per test class, before Robolectric creates any application.
        StubServer.start();
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Kept out of Robolectric's instrumenting class loader, these classes load once, so tests
        // and the server thread share the same static server state.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.lanrafen.server")
                .doNotAcquirePackage("com.google.gson")
                .build();
    }
}
