/*
 * Base Application that exposes the most recently created instance statically and requires
 * subclasses to supply a factory.
 */
package com.garleno.cloud;

import android.app.Application;

public abstract class AppCore extends Application {

    protected static AppCore instance;

    public abstract AbstractFactory getFactory();

    public static AppCore getInstance() {
        return instance;
    }

}
