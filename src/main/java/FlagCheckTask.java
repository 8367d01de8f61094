import java.util.TimerTask;

/**
 * Runs on the scheduling Timer's background thread, so it reads owner's fields from there.
 */
final class FlagCheckTask extends TimerTask
{
    private final GameScreen owner;
    
    FlagCheckTask(final GameScreen owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        // Suspended ticks return without reading the state.
        if (!owner.suspended) {
            // The state is read here, but no state needs any handling
            switch (owner.state) {
                default: {
                    break;
                }
            }
        }
    }
}
