/*
 * Checks that language selection wraps both ways over six entries and that FIRE loads the chosen
 * language's strings.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class LanguageWrapTest {
	@Test
	public void upFromTheFirstLanguageWrapsToTheLastAndDownFromTheLastToTheFirstAndFireLoadsTheChosenOne() throws Exception {
		Player.start();
		Player.action(Canvas.UP);
		assertEquals(5, Player.get("selectedLang"));
		Player.action(Canvas.DOWN);
		assertEquals(0, Player.get("selectedLang"));
		// From index 0 this selects index 1, whose strings FIRE must load as German.
		Player.action(Canvas.DOWN);
		Player.action(Canvas.FIRE);
		assertEquals("Spielen", GameScreen2.strings[1]);
	}
}
