/*
 * Checks that a host pause and restart during a round leaves it suspended in the play state, that
 * STAR and then a tap each resume it, and that POUND afterwards quits.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class InterruptTest {
	@Test
	public void aRoundTheHostHidesIsSuspendedThenGoesOnWithStarOrATapAndExitsWithPound() throws Exception {
		GameScreen game = Player.newRound();
		for (int goOn = 0; goOn < 2; goOn++) {
			Player.interrupt();
			assertEquals(GameScreen2.STATE_PLAY, game.state);
			assertTrue(game.suspended);
			assertTrue((Boolean) Player.get("gameOver"));
			int arc = (Integer) Player.get("arcTimer");
			if (goOn == 0) {
				Player.key(Player.STAR);
			} else {
				Player.tap(20, 300);
			}
			// arcTimer rising past its value at the interruption shows the round runs again.
			Player.waitFor(() -> (Integer) Player.get("arcTimer") > arc);
		}
		Player.interrupt();
		Player.quitByKey(Player.POUND);
		assertFalse((Boolean) Player.get("running"));
	}
}
