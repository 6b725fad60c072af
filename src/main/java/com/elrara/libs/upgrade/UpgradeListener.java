/*
 * Receives either an UpgradeInfo on success or a bare error signal that carries no detail.
 */
package com.elrara.libs.upgrade;

/**
 * Result of an upgrade config request.
 */
public interface UpgradeListener {

    void onSuccess(UpgradeInfo upgradeInfo);

    void onError();
}
