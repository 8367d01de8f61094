import java.util.TimerTask;

final class FlagCheckTask extends TimerTask
{
    private final GameScreen owner;
    
    FlagCheckTask(final GameScreen owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        if (!((GameScreen2)this.owner).suspended) {
            // The state is read here, but no state needs any handling
            switch (((GameScreen2)this.owner).state) {
                default: {
                    break;
                }
            }
        }
    }
}
