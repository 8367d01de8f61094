import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts the game's MIDlet in MicroEmulator's headless mode and plays it through the host's event queue */
final class Player {
	static GameScreen game;

	static GameScreen start() throws InterruptedException {
		Headless.main(new String[] {"--resizableDevice", "240", "320", "--appclassloader", "system", "EMidlet"});
		waitFor(() -> display().getCurrent() instanceof GameScreen);
		game = (GameScreen) display().getCurrent();
		return game;
	}

	static Display display() {
		return Display.getDisplay(MIDletBridge.getCurrentMIDlet());
	}

	/** Reads one of the game's private fields */
	static Object get(String field) throws ReflectiveOperationException {
		for (Class<?> type = game.getClass(); ; type = type.getSuperclass()) {
			try {
				java.lang.reflect.Field declared = type.getDeclaredField(field);
				declared.setAccessible(true);
				return declared.get(game);
			} catch (NoSuchFieldException inSuperclass) {
				if (type == GameScreen2.class) {
					throw inSuperclass;
				}
			}
		}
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

	/** Waits until the host's event thread has handled all that was sent to it */
	static void settle() throws InterruptedException {
		CountDownLatch handled = new CountDownLatch(1);
		display().callSerially(handled::countDown);
		if (!handled.await(20, TimeUnit.SECONDS)) {
			throw new AssertionError("the host's event thread is stuck");
		}
	}

	private static DisplayAccess host() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	static void key(int keyCode) throws InterruptedException {
		host().keyPressed(keyCode);
		settle();
	}

	/** Presses the key the device has for a game action, such as Canvas.FIRE */
	static void action(int gameAction) throws InterruptedException {
		key(game.getKeyCode(gameAction));
	}

	static void tap(int x, int y) throws InterruptedException {
		host().pointerPressed(x, y);
		settle();
	}
}
