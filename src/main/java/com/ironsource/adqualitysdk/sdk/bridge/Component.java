/*
 * Lifecycle and identity of an SDK component: loadData feeds it a components version and values,
 * initialize and destroy bracket its life, and the getters describe it by name, versions, package
 * and class.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * A part of the SDK that loads its data, describes itself and can be destroyed;
 * {@link ComponentManager} is the base of one.
 */
public interface Component {

    void loadData(String componentsVersion, List<Object> values);

    void destroy();

    String getVersion();

    String getSdkVersion();

    String getAdapterVersion();

    String getName();

    String getPackageName();

    String getClassName();

    void initialize();

    String getDescription();
}
