package tasks;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.playback.ui.AutoAdvanceController;
import app.playback.ui.NextUpPresenter;
import app.playback.ui.SettingsButtonPlugin;
import app.ui.controls.ControlsLayout;

/**
 * A player UI task posted to a handler; the kind picks the target's type and the step.
 * 13: ControlsLayout built off the main thread builds its controls here.
 * 16: one tick of the next-up countdown (NextUpPresenter); at zero, with auto-advance on, the
 *     next item plays.
 * 17: the side-seek indicator's hide delay ran out (AutoAdvanceController).
 * 18: SettingsButtonPlugin follows its submenus' visible and selected values.
 */
public final class PostedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public PostedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 13:
                ((ControlsLayout) this.target).buildControls();
                return;
            case 16: {
                NextUpPresenter presenter = (NextUpPresenter) this.target;
                if (presenter.countdownSeconds > 0) {
                    presenter.countdownTextLive.setValue(String.format(presenter.countdownFormat, presenter.countdownSeconds));
                    presenter.countdownSeconds--;
                    presenter.handler.postDelayed(this, 1000L);
                } else if (Boolean.TRUE.equals(presenter.autoAdvanceEnabled)) {
                    presenter.hideNextUp();
                    presenter.reportFeedShown(presenter.nextUpSeconds);
                    presenter.playItemAt(0);
                }
                return;
            }
            case 17:
                ((AutoAdvanceController) this.target).countdownLive.setValue(Boolean.FALSE);
                return;
            default: {
                SettingsButtonPlugin plugin = (SettingsButtonPlugin) this.target;
                plugin.qualityVisibleObserver = follow(plugin, plugin.qualityPresenter.qualityVisibleLive);
                plugin.audioVisibleObserver = follow(plugin, plugin.audioTracksSubmenu.audioVisibleState);
                plugin.rateVisibleObserver = follow(plugin, plugin.playbackRateSubmenu.visibleState);
                plugin.submenuVisibleObserver = follow(plugin, plugin.submenuView.qualityVisibleLive);
                plugin.selectedQualityObserver = follow(plugin, plugin.qualityPresenter.selectedQualityLive);
                plugin.audioSelectedObserver = follow(plugin, plugin.audioTracksSubmenu.selectedQualityLive);
                plugin.rateSelectedObserver = follow(plugin, plugin.playbackRateSubmenu.selectedQualityLive);
                plugin.submenuSelectedObserver = follow(plugin, plugin.submenuView.selectedQualityLive);
                plugin.updateSubmenuVisibility();
            }
        }
    }

    private static Observer follow(SettingsButtonPlugin plugin, MutableLiveData live) {
        Observer observer = value -> plugin.updateSubmenuVisibility();
        live.observeForever(observer);
        return observer;
    }
}
