package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelayedFuture extends cu0
{
    public Bs inputFuture;
    public ScheduledFuture scheduledTimeout;
    
    // Releases the input future and cancels the timeout task
    @Override
    public final void f() {
        this.l(this.inputFuture);
        final ScheduledFuture scheduledTimeout = this.scheduledTimeout;
        if (scheduledTimeout != null) {
            scheduledTimeout.cancel(false);
        }
        this.inputFuture = null;
        this.scheduledTimeout = null;
    }
    
    // Describes the pending state
    @Override
    public final String d() {
        final Bs inputFuture = this.inputFuture;
        final ScheduledFuture scheduledTimeout = this.scheduledTimeout;
        if (inputFuture != null) {
            String string = Nc.u("inputFuture=[", inputFuture.toString(), "]");
            if (scheduledTimeout != null) {
                final long delay = scheduledTimeout.getDelay(TimeUnit.MILLISECONDS);
                if (delay > 0L) {
                    final StringBuilder sb = new StringBuilder();
                    sb.append(string);
                    sb.append(", remaining delay=[");
                    sb.append(delay);
                    string = sb.toString();
                }
            }
            return string;
        }
        return null;
    }
}
