/*
 * Carries a tag, a target and a flag so that one Runnable type can hold several deferred service
 * actions. run dispatches on the tag and casts target to the type that its branch needs, so a tag
 * paired with the wrong target type fails with a ClassCastException when the task runs.
 */
package unnamed;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.service.MainService;

/**
 * The service's posted tasks: 0 switches the equalizer to value, 1 rebuilds the notification,
 * 2 re-applies the equalizer (target: the EqualizerController), 3 re-applies the loudness
 * enhancer on the effects' session.
 */
public final class DelayedToggleTask implements Runnable {
    public final int tag;
    public final Object target;
    public final boolean value;

    public DelayedToggleTask(int tag, Object target, boolean value) {
        this.tag = tag;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        // Tags other than 0 to 3 match no case, so the task does nothing. value is read only by
        // tag 0.
        switch (tag) {
            case 0:
                ((MainService) target).setEnabledState(0, value);
                return;
            case 1: {
                MainService service = (MainService) target;
                // Re-sends the service's current bass and virtualizer strengths before the
                // notification is marked as showing.
                service.updateEffectLevels(service.effects.bassStrength, service.effects.virtualizerStrength);
                service.handlers.notificationShowing = true;
                return;
            }
            case 2: {
                EqualizerController effects = (EqualizerController) target;
                effects.toggleEqualizer(effects.enabled);
                return;
            }
            case 3: {
                MainService service = (MainService) target;
                // Skipped while no listener is attached, so the loudness is not re-applied until
                // one exists.
                if (service.handlers.listener != null) {
                    service.handlers.listener.setLoudness(service.effects.audioSession);
                }
                return;
            }
        }
    }
}
