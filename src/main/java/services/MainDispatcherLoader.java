package services;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

import services.m_2;

public final class MainDispatcherLoader {

    // Service lookup for the main dispatcher factory, resolved at build time to a fixed list
    public static Iterator loadDispatcherFactories() {
        try {
            // Always yields exactly one factory; any failure while building it surfaces as
            // ServiceConfigurationError, the same error type ServiceLoader lookups throw.
            return Arrays.asList(new m_2[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
