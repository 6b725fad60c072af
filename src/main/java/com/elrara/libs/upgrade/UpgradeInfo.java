/*
 * Is the result of an upgrade check. The constructor compares the running version with the minimal
 * and latest versions and keeps only the derived type and the texts and urls to show.
 * compareVersion reads dotted versions as numbers, so "1.10" counts as newer than "1.9", unlike a
 * string comparison.
 */
package com.elrara.libs.upgrade;

/**
 * The upgrade config for the running version. The type is 0 for a forced upgrade, 1 for an
 * optional one and 2 when there is nothing to upgrade.
 */
public class UpgradeInfo {

    private final int upgradeType;
    private final String title;
    private final String downloadUrl;
    private final String description;
    private final String attachDownloadUrl;
    private final String attachDesc;

    /**
     * The three version strings and forceUpdate are used only to derive upgradeType and are not
     * kept.
     */
    public UpgradeInfo(String currentVersion, String minimalVersion, String latestVersion,
                       boolean forceUpdate, String title, String downloadUrl, String description,
                       String attachDownloadUrl, String attachDesc) {
        this.title = title;
        this.downloadUrl = downloadUrl;
        this.description = description;
        this.attachDownloadUrl = attachDownloadUrl;
        this.attachDesc = attachDesc;

        // Below the lowest version the upgrade is always forced; below the latest one the force
        // flag decides.
        if (compareVersion(currentVersion, minimalVersion) < 0) {
            upgradeType = 0;
        } else if (compareVersion(currentVersion, latestVersion) < 0) {
            upgradeType = forceUpdate ? 0 : 1;
        } else {
            upgradeType = 2;
        }
    }

    /**
     * Compares dotted versions part by part as numbers; a missing or non-numeric part counts as 0,
     * so an empty version is below every real one.
     */
    static int compareVersion(String v1, String v2) {
        // trim is called directly, so a null version throws NullPointerException here.
        String[] parts1 = v1.trim().split("\\.");
        String[] parts2 = v2.trim().split("\\.");
        // Runs to the longer length, so "1.0" and "1.0.0" compare equal, with the missing part
        // counting as 0.
        for (int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
            // Callers use only the sign. The value is the first differing part's difference: for
            // example, 1.10 against 1.9 gives 10 - 9 = 1.
            int diff = versionPart(parts1, i) - versionPart(parts2, i);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    /**
     * Each part is trimmed before parsing, so "1. 2" reads as 1 and 2.
     */
    private static int versionPart(String[] parts, int index) {
        if (index >= parts.length) {
            return 0;
        }
        try {
            return Integer.parseInt(parts[index].trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getUpgradeType() {
        return upgradeType;
    }

    public String getTitle() {
        return title;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getAttachDownloadUrl() {
        return attachDownloadUrl;
    }

    public String getAttachDesc() {
        return attachDesc;
    }
}
