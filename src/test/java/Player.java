import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts the game's MIDlet in MicroEmulator's headless mode and plays it as the host would */
final class Player {
	static GameScreen game;

	static GameScreen start() throws InterruptedException {
		Headless.main(new String[] {"--resizableDevice", "240", "320", "--appclassloader", "system", "EMidlet"});
		waitFor(() -> current() instanceof GameScreen);
		game = (GameScreen) current();
		return game;
	}

	static Object current() {
		return Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			Thread.sleep(5);
		}
	}

	/** Presses the key the device has for a game action, such as Canvas.FIRE */
	static void action(int gameAction) {
		game.keyPressed(game.getKeyCode(gameAction));
	}

	static void key(int keyCode) {
		game.keyPressed(keyCode);
	}

	static void tap(int x, int y) {
		game.pointerPressed(x, y);
	}
}
