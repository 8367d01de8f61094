import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts the game's MIDlet in MicroEmulator's headless mode and plays it through the host's event queue */
final class Player {
	/**
	 * Key codes of the ITU keypad keys.
	 */
	static final int STAR = Canvas.KEY_STAR, POUND = Canvas.KEY_POUND, FIVE = Canvas.KEY_NUM5;
	static GameScreen game;

	static GameScreen start(String... hostArguments) throws InterruptedException {
		// These are 240 by 320 screen units, the size the tap coordinates assume. With the system
		// class loader the cast to GameScreen works, because the host and the tests then share one
		// GameScreen class.
		String[] arguments = {"--resizableDevice", "240", "320", "--appclassloader", "system", "EMidlet"};
		// Host arguments come first, and the fixed list ends with the MIDlet class name.
		String[] all = new String[hostArguments.length + arguments.length];
		System.arraycopy(hostArguments, 0, all, 0, hostArguments.length);
		System.arraycopy(arguments, 0, all, hostArguments.length, arguments.length);
		Headless.main(all);
		waitFor(() -> display().getCurrent() instanceof GameScreen);
		game = (GameScreen) display().getCurrent();
		return game;
	}

	/** Starts the game if need be and goes to the main menu, in English on the first start */
	static GameScreen toMenu() throws InterruptedException {
		// The game object outlives a test, so the emulator starts once, and each test picks up
		// from wherever the last one left the game.
		if (game == null) {
			start();
		}
		// On the language menu FIRE loads the first entry, English; from any other screen POUND
		// leads back to the menu.
		if (game.state == GameScreen2.STATE_LANGUAGE) {
			action(Canvas.FIRE);
		} else if (game.state != GameScreen2.STATE_MENU) {
			key(POUND);
		}
		waitFor(() -> game.state == GameScreen2.STATE_MENU);
		return game;
	}

	/** Starts a round from the main menu with its first item, Play */
	static GameScreen newRound() throws Exception {
		toMenu();
		// y 155 is the first menu row, Play.
		tap(20, 155);
		// A positive arc timer shows that the round's loop has started.
		waitFor(() -> game.state == GameScreen2.STATE_PLAY && (Integer) get("arcTimer") > 0);
		return game;
	}

	static Display display() {
		return Display.getDisplay(MIDletBridge.getCurrentMIDlet());
	}

	/** The colour the game paints at a point of the screen */
	static int pixel(int x, int y) throws InterruptedException {
		Image screen = Image.createImage(240, 320);
		// Paints on the host's event thread into an off-screen image of the screen's size; settle
		// waits for that paint to finish.
		display().callSerially(() -> game.paint(screen.getGraphics()));
		settle();
		int[] rgb = new int[1];
		screen.getRGB(rgb, 0, 1, x, y, 1, 1);
		// The mask drops the alpha byte, leaving 0xRRGGBB.
		return rgb[0] & 0xFFFFFF;
	}

	/** Reads one of the game's private fields */
	static Object get(String field) throws ReflectiveOperationException {
		// Walks up the superclasses as far as GameScreen2; a field missing there too is rethrown.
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

	interface Condition {
		boolean holds() throws Exception;
	}

	static void waitFor(Condition condition) throws InterruptedException {
		// The condition is polled every 5 ms for up to 20 s. Errors and runtime exceptions pass
		// through unchanged, and checked ones become an AssertionError.
		long end = System.currentTimeMillis() + 20000;
		try {
			while (!condition.holds()) {
				if (System.currentTimeMillis() > end) {
					throw new AssertionError("timed out");
				}
				Thread.sleep(5);
			}
		} catch (InterruptedException | RuntimeException | Error e) {
			throw e;
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Waits until the host's event thread has handled all that was sent to it, and the repaints that asked for */
	static void settle() throws InterruptedException {
		// The first round drains the events already queued, and the second the repaints they asked
		// for.
		for (int round = 0; round < 2; round++) {
			CountDownLatch handled = new CountDownLatch(1);
			display().callSerially(handled::countDown);
			if (!handled.await(20, TimeUnit.SECONDS)) {
				throw new AssertionError("the host's event thread is stuck");
			}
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
		// The key code comes from the device's own mapping for the game action.
		key(game.getKeyCode(gameAction));
	}

	static void tap(int x, int y) throws InterruptedException {
		host().pointerPressed(x, y);
		settle();
	}

	/** Presses a key that ends the game, and waits until the host has destroyed the MIDlet */
	static void quitByKey(int keyCode) throws InterruptedException {
		untilDestroyed(() -> host().keyPressed(keyCode));
	}

	static void quitByTap(int x, int y) throws InterruptedException {
		untilDestroyed(() -> host().pointerPressed(x, y));
	}

	private static void untilDestroyed(Runnable hostEvent) throws InterruptedException {
		// The MIDlet is captured before the event, so the wait ends as soon as the host holds any
		// other MIDlet, or none.
		Object midlet = MIDletBridge.getCurrentMIDlet();
		hostEvent.run();
		waitFor(() -> MIDletBridge.getCurrentMIDlet() != midlet);
	}

	/** The host pauses and starts the MIDlet again, as MicroEmulator's window does when it is minimised and restored */
	static void interrupt() throws Exception {
		MIDletBridge.getMIDletAccess().pauseApp();
		MIDletBridge.getMIDletAccess().startApp();
		settle();
	}

	/** Waits until the orbiting character faces into the range of angles, and launches it with FIRE */
	static void launchAt(int fromDegrees, int toDegrees) throws Exception {
		// Both bounds are exclusive.
		waitFor(() -> {
			float angle = (Float) get("trajectoryAngleDegrees");
			return angle > fromDegrees && angle < toDegrees;
		});
		action(Canvas.FIRE);
	}

	/**
	 * Launches the character when its flight, straight up or up to a side, would meet another circle,
	 * and waits until it lands; a round whose circles can't be reached is given up for a new one.
	 */
	static void launchToLand() throws Exception {
		// Each of up to ten rounds gets 4 s to aim; a launch that ends with retry shown starts a
		// new round.
		for (int round = 0; round < 10; round++) {
			if (aimedWithin(4000)) {
				action(Canvas.FIRE);
				waitFor(() -> game.moveBlocked || game.retryShown);
				if (game.moveBlocked) {
					return;
				}
			}
			newRound();
		}
		throw new AssertionError("no circle could be reached in ten rounds");
	}

	/** Waits up to the given time until the character faces a flight, up or up to a side, that meets another circle */
	private static boolean aimedWithin(long millis) throws Exception {
		// Each row holds an exclusive angle range in degrees and a side step in px per frame: 160
		// to 180 goes straight up, 100 to 140 steps +10, and 195 to 210 steps -10.
		int[][] flights = {{160, 180, 0}, {100, 140, 10}, {195, 210, -10}};
		for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(5)) {
			float angle = (Float) get("trajectoryAngleDegrees");
			for (int[] flight : flights) {
				if (angle > flight[0] && angle < flight[1] && reaches(flight[2])) {
					return true;
				}
			}
		}
		return false;
	}

	/** Whether a flight of 10 px a frame up, with the side step dx, from the character meets another circle */
	private static boolean reaches(int dx) throws Exception {
		Sprite character = game.playerSprite;
		// The flight starts from the character's centre.
		int x = character.getX() + character.getWidth() / 2, y = character.getY() + character.getHeight() / 2;
		// The flight is traced until it leaves the 240 px width or rises above y -15.
		for (; x > 0 && x < 240 && y > -15; x += dx, y -= 10) {
			for (int i = 2; i <= 4; i++) {
				Sprite circle = (Sprite) get("circleSprite" + i);
				// Checks whether a 30 by 30 box at (x, y) overlaps the circle's bounds; only
				// circles 2 to 4 are checked.
				if (x < circle.getX() + circle.getWidth() && circle.getX() < x + 30
						&& y < circle.getY() + circle.getHeight() && circle.getY() < y + 30) {
					return true;
				}
			}
		}
		return false;
	}
}
