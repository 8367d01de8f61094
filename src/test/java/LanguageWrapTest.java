import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class LanguageWrapTest {
	@Test
	public void upFromTheFirstLanguageWrapsToTheLastAndDownFromTheLastToTheFirst() throws Exception {
		Player.start();
		Player.action(Canvas.UP);
		assertEquals(1, Player.get("selectedLang"));
		Player.action(Canvas.DOWN);
		assertEquals(0, Player.get("selectedLang"));
	}
}
