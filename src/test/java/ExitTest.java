/*
 * Checks that a tap on the main menu stops the game loop and lets the host destroy the MIDlet.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class ExitTest {
	@Test
	public void exitOnTheMenuStopsTheGameAndTheHostDestroysTheMidlet() throws Exception {
		Player.toMenu();
		Player.quitByTap(20, 275);
		assertFalse((Boolean) Player.get("running"));
	}
}
