/*
 * Brings the loader's monitor into line with the monitoring setting. It starts the monitor only
 * when monitoring is enabled and the loader is not already running, and stops it whenever
 * monitoring is disabled.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class MonitoringToggleTask extends SafeTask {

    private ConfigManager.Loader loader;

    MonitoringToggleTask(ConfigManager.Loader loader) {
        this.loader = loader;
    }

    @Override
    public final void execute() {
        if (this.loader.getSettings().getMonitoring().isEnabled()) {
            if (!this.loader.isRunning()) {
                ConfigManager.Loader.getMonitor(this.loader).start();
            }
        } else {
            ConfigManager.Loader.getMonitor(this.loader).stop();
        }
    }
}
