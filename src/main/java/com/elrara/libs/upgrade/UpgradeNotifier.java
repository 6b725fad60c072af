/*
 * Process-wide Observable that tells observers a fresh upgrade config arrived;
 * UpgradeResponseHandler fires it before the listener runs.
 */
package com.elrara.libs.upgrade;

import java.util.Observable;

public class UpgradeNotifier extends Observable{

    private static UpgradeNotifier instance = null;

    private UpgradeNotifier() {
    }

    public static UpgradeNotifier getInstance(){
        if(instance == null){
            synchronized (UpgradeNotifier.class){
                if(instance == null)
                    instance = new UpgradeNotifier();
            }
        }
        return instance;
    }

    void notifyUpgradeChanged(){
        // Observable sends nothing unless the changed flag is set first.
        setChanged();
        notifyObservers();
    }

}
