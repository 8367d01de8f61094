import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class LanguageTest {
	@Test
	public void downThenFireLoadsGermanThenLogoAndSplashLeadToTheMenu() throws Exception {
		GameScreen game = Player.start();
		assertEquals(2, Player.get("langCount"));
		// a player reads the menu a while: time enough for the VM to compile the game loop
		Thread.sleep(2000);
		Player.action(Canvas.DOWN);
		Player.action(Canvas.FIRE);
		assertEquals(GameScreen2.STATE_LOGO, game.state);
		Player.waitFor(() -> game.state == GameScreen2.STATE_BLINK);
		Player.waitFor(() -> game.state == GameScreen2.STATE_MENU);
		assertEquals("Spielen", GameScreen2.strings[1]);
		assertEquals(1, game.menuIndex);
	}
}
