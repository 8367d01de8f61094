import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/** The MIDlet the host starts: it shows the one GameScreen of the game */
public final class EMidlet extends MIDlet {
	private GameScreen gameScreen;

	protected void startApp() {
		// startApp runs again after every pause, so the screen is made only once and a resumed
		// round keeps its state.
		if (gameScreen == null) {
			gameScreen = new GameScreen(this);
		}
		Display.getDisplay(this).setCurrent(gameScreen);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}
}
