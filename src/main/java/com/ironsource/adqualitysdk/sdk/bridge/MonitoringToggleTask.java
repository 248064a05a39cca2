package com.ironsource.adqualitysdk.sdk.bridge;

final class MonitoringToggleTask extends SafeTask {

    private ConfigManager.Loader owner;

    MonitoringToggleTask(ConfigManager.Loader holder) {
        this.owner = holder;
    }

    @Override
    public final void execute() {
        if (this.owner.getSettings().getMonitoring().isEnabled()) {
            if (!this.owner.isRunning()) {
                ConfigManager.Loader.getMonitor(this.owner).start();
            }
        } else {
            ConfigManager.Loader.getMonitor(this.owner).stop();
        }
    }
}
