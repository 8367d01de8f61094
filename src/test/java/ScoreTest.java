/*
 * Checks that the best score is written to the BestScore record store when a round is left, and
 * that the next start reads it back and shows the high-score sprite only once it is beaten.
 */
import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;

public class ScoreTest {
	@Test
	public void theBestScoreIsSavedWhenARoundIsLeftAndReadBackAtTheNextStart() throws Exception {
		// A new user.home under target gives the file-based record stores a fresh directory, so
		// only this test's records are read back.
		System.setProperty("user.home", Files.createTempDirectory(Paths.get("target"), "home").toString());
		Player.start("--rms", "file");
		GameScreen game = Player.newRound();
		// The first round runs out; key 5 starts a second one, which scores before POUND leaves
		// it.
		Player.waitFor(() -> (Integer) Player.get("deathCount") >= 20);
		Player.key(Player.FIVE);
		Player.waitFor(() -> (Integer) Player.get("arcTimer") > 0);
		Player.action(Canvas.FIRE);
		Player.waitFor(() -> (Integer) Player.get("roundScore") > 0);
		Player.key(Player.POUND);

		ScoreStore store = new ScoreStore();
		store.open("BestScore");
		Vector records = store.readAll();
		store.close();
		// readAll returns records in write order: the best score first, then the text 1.
		assertEquals(2, records.size());
		int best = Integer.parseInt((String) records.elementAt(0));
		assertTrue(best > 0);
		assertEquals("1", records.elementAt(1));

		Player.quitByTap(20, 275);
		game = Player.start("--rms", "file");
		// After the restart, bestScore must equal the first record and gameOverFlag must be 1.
		assertEquals(best, game.bestScore);
		assertEquals(1, Player.get("gameOverFlag"));

		Player.newRound();
		Sprite highScore = (Sprite) Player.get("highScoreSprite");
		assertFalse(highScore.isVisible());
		Player.action(Canvas.FIRE);
		// The high-score sprite stays hidden until roundScore passes the saved best.
		Player.waitFor(() -> (Integer) Player.get("roundScore") > best && highScore.isVisible());
	}
}
