import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class LanguageTest {
	@Test
	public void aTapBelowTheRowsDoesNothingAndATapOnTheSixthLoadsPortugueseThenLogoAndSplashLeadToTheMenu() throws Exception {
		GameScreen game = Player.start();
		assertEquals(6, Player.get("langCount"));
		// a player reads the menu a while: time enough for the VM to compile the game loop
		Thread.sleep(2000);
		// y 280 lies below the six language rows, so the state must stay on the language menu.
		Player.tap(120, 280);
		assertEquals(GameScreen2.STATE_LANGUAGE, game.state);
		Player.action(Canvas.DOWN);
		assertEquals(1, Player.get("selectedLang"));
		// A tap picks the row it hits, here the sixth, even though DOWN had selected the second.
		Player.tap(120, 250);
		assertEquals(GameScreen2.STATE_LOGO, game.state);
		Player.waitFor(() -> game.state == GameScreen2.STATE_BLINK);
		Player.waitFor(() -> game.state == GameScreen2.STATE_MENU);
		assertEquals("Jogar", GameScreen2.strings[1]);
		// The menu opens on its first item, Play, at index 1.
		assertEquals(1, game.menuIndex);
	}
}
