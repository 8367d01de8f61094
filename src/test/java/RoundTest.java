/*
 * Checks a round from start to end: the countdown, launching and landing, leaving the screen, the
 * retry, pause and home controls, and POUND back to the menu. Each test starts its round from the
 * menu through Player, and waits on the game's fields rather than on fixed delays.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;

public class RoundTest {
	@Test
	public void aRoundJustBegunIsStillRunning300msLaterAndFireLaunchesTheCharacter() throws Exception {
		GameScreen game = Player.newRound();
		// A round ended by time reads arcTimer 360, as the countdown test shows, so a lower value
		// here means the countdown still runs.
		Thread.sleep(300);
		assertFalse(game.retryShown);
		assertTrue((Integer) Player.get("arcTimer") < 360);
		Player.action(Canvas.FIRE);
		assertTrue(game.moving);
		int score = (Integer) Player.get("roundScore");
		// The launch ends either with a landing that raises roundScore or with moveBlocked set.
		Player.waitFor(() -> (Integer) Player.get("roundScore") > score || game.moveBlocked);
	}

	@Test
	public void landingOnAnotherCircleCountsAndScrollsTheCirclesDown() throws Exception {
		GameScreen game = Player.newRound();
		Player.launchToLand();
		assertTrue((Integer) Player.get("roundScore") > 0);
		// Maps circleLandedOn to a sprite number: 1, 2 and 3 give circleSprite2, 3 and 4, and 4
		// gives circleSprite1; for example, 2 reads circleSprite3.
		int landedOn = new int[] {0, 2, 3, 4, 1}[(Integer) Player.get("circleLandedOn")];
		Sprite landed = (Sprite) Player.get("circleSprite" + landedOn);
		int y = landed.getY();
		// Once moveBlocked clears, the landed circle must sit at least 10 px lower, with
		// circleSprite1 above it.
		Player.waitFor(() -> !game.moveBlocked);
		assertTrue(landed.getY() >= y + 10);
		assertTrue((Boolean) Player.get("circlesRespawned"));
		assertTrue(((Sprite) Player.get("circleSprite1")).getY() < landed.getY());
		assertFalse(game.retryShown);
	}

	@Test
	public void theCountdownEndsTheRoundAndTheGameOverPopupFollows() throws Exception {
		GameScreen game = Player.newRound();
		Player.waitFor(() -> game.retryShown);
		// Left alone, the round ends with retryShown and arcTimer at exactly 360.
		assertEquals(360, Player.get("arcTimer"));
		Player.waitFor(() -> (Integer) Player.get("deathCount") >= 20 && Player.get("gameOverFlag").equals(1));
		// The colour is sampled only after deathCount reaches 20 and gameOverFlag is 1.
		assertEquals("the game-over popup", 0x3C3C5A, Player.pixel(25, 90));
	}

	@Test
	public void leavingTheScreenOnTheLeftExplodesTheCharacter() throws Exception {
		GameScreen game = Player.newRound();
		// A launch between 225 and 245 degrees must leave the left edge, ending with a four-frame
		// sprite at x 0.
		Player.launchAt(225, 245);
		Player.waitFor(() -> game.retryShown);
		assertEquals(4, game.playerSprite.getRawFrameCount());
		assertEquals(0, game.playerSprite.getX());
	}

	@Test
	public void afterARoundTheRetryIconOrKey5StartANewRoundAndTheHomeIconGoesToTheMenu() throws Exception {
		GameScreen game = Player.newRound();
		// Each round here is launched at once and waited on until the retry icon shows.
		Player.action(Canvas.FIRE);
		Player.waitFor(() -> game.retryShown);
		// The tap at (20, 300) must reset roundScore to 0 and start a new countdown; key 5 then
		// does the same.
		Player.tap(20, 300);
		assertFalse(game.retryShown);
		assertEquals(0, Player.get("roundScore"));
		Player.waitFor(() -> (Integer) Player.get("arcTimer") > 0);
		Player.action(Canvas.FIRE);
		Player.waitFor(() -> game.retryShown);
		Player.key(Player.FIVE);
		assertFalse(game.retryShown);
		Player.waitFor(() -> (Integer) Player.get("arcTimer") > 0);
		Player.action(Canvas.FIRE);
		Player.waitFor(() -> game.retryShown);
		// After a round, the icon at (220, 300) goes to the menu.
		Player.tap(220, 300);
		assertEquals(GameScreen2.STATE_MENU, game.state);
	}

	@Test
	public void starPausesTheRoundAndStarAgainResumesTheSameRound() throws Exception {
		GameScreen game = Player.newRound();
		// STAR sets both paused and suspended.
		Player.key(Player.STAR);
		assertTrue((Boolean) Player.get("paused"));
		assertTrue(game.suspended);
		int arc = (Integer) Player.get("arcTimer");
		Player.key(Player.STAR);
		Player.waitFor(() -> (Integer) Player.get("arcTimer") > arc);
		assertFalse((Boolean) Player.get("paused"));
	}

	@Test
	public void thePauseIconPausesThePlayIconResumesAndTheHomeIconGoesToTheMenu() throws Exception {
		GameScreen game = Player.newRound();
		// The icon at (220, 300) pauses during play and goes to the menu while paused; (20, 300)
		// resumes.
		Player.tap(220, 300);
		assertTrue((Boolean) Player.get("paused"));
		int arc = (Integer) Player.get("arcTimer");
		Player.tap(20, 300);
		Player.waitFor(() -> (Integer) Player.get("arcTimer") > arc);
		Player.tap(220, 300);
		assertTrue((Boolean) Player.get("paused"));
		Player.tap(220, 300);
		assertEquals(GameScreen2.STATE_MENU, game.state);
	}

	@Test
	public void poundDuringARoundGoesToTheMenu() throws Exception {
		GameScreen game = Player.newRound();
		Player.key(Player.POUND);
		assertEquals(GameScreen2.STATE_MENU, game.state);
		// POUND must leave the round suspended as well as return to the menu.
		assertTrue(game.suspended);
	}
}
