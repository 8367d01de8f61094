/*
 * Checks that the host starts the game on the language menu with the 240 by 320 screen Player asks
 * for.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest {
	@Test
	public void theHostStartsTheGameOnTheLanguageMenu() throws Exception {
		GameScreen game = Player.start();
		assertEquals(GameScreen2.STATE_LANGUAGE, game.state);
		assertEquals(240, game.getWidth());
		assertEquals(320, game.getHeight());
	}
}
