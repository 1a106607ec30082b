/*
 * Adds a public isServerOk flag and a static accessor that casts the AbsApp singleton to BaseApp.
 */
package com.bratetix.commonbase.application.base;

import com.bratetix.commonbase.application.abs.AbsApp;

public abstract class BaseApp extends AbsApp {
    public boolean isServerOk=false;
    public static BaseApp getBaseApp(){
        return (BaseApp) getAbsApp();
    }

}
